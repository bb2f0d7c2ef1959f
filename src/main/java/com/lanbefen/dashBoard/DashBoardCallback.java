/*
 * Declares the callbacks through which a dashboard view receives recharge and discount summaries
 * to show, plus plain messages and error text.
 */
package com.lanbefen.dashBoard;

import com.lanbefen.dashBoard.model.DiscountSummary;
import com.lanbefen.dashBoard.model.RechargeStatusSummary;

public interface DashBoardCallback {
    void showRechargeSummary(RechargeStatusSummary rechargeStatusSummary);
    void showDiscountSummary(DiscountSummary discountSummary);
    void showMessage(String message);
    void showError(String error);
}
