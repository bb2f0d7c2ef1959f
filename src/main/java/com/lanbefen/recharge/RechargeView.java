package com.lanbefen.recharge;

import com.lanbefen.model.TransactionRecord;

import java.util.ArrayList;

/**
 * Screen operations a recharge presenter calls: it reads the inputs, the operator and the service
 * id, shows errors, dialogs and results, and loads and opens plans, R-offers and customer info.
 */
public interface RechargeView {
    String getNumberInput();
    String getOperatorId();
    void showConfirmAmountError();
    void showConfirmDialog();
    void loadROffers();
    String getServiceId();
    void hideProgress();
    void showMessage(String message);
    void showProgress();
    void showRechargeResult(String message);
    void showPlans(ArrayList<TransactionRecord> plans);

    void showOperatorError();
    String getConfirmAmountInput();
    String getSelectedOperatorName();

    /**
     * Untyped list, matching the type of OperatorCatalog.sharedItems.
     */
    void showOperators(ArrayList<Object> operatorItems);
    void loadCustomerInfo();
    void loadPlans();
    void openPlansBrowser(String plansResponse);
    void openROffers(String rOffersResponse);
    void clearAmountsAndShowMessage(String message);
    void showCustomerInfo(String customerInfoJson);

    void showAmountError();

    String  getAmountInput();

    void showNumberError();

    void showSelectOperatorMessage();
}
