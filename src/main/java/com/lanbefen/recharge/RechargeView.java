package com.lanbefen.recharge;

import com.lanbefen.model.TransactionRecord;

import java.util.ArrayList;

/**
 * Screen operations a recharge presenter calls. The getters return the current input text, and the
 * setters prefill fields.
 */
public interface RechargeView {
    String getOperatorName();
    String getMobileNumber();
    void showLoading();
    void hideLoading();
    void clearInputs();
    String getAmount();
    void clearFields();
    void showMessage(String message);
    void finishScreen();
    void showToast(String message);
    void showPlans(ArrayList<TransactionRecord> plans);

    void hideDialog();
    String getPlanCode();
    String getCustomerId();

    /**
     * Untyped list, matching the type of OperatorCatalog.sharedItems.
     */
    void showOperators(ArrayList<Object> operatorItems);
    void refreshList();
    void showEmptyState();
    void setAmount(String amount);
    void setOperatorName(String name);
    void setMobileNumber(String mobile);
    void setTitle(String screenTitle);

    void openReport();

    String  getCustomerName();

    void goBack();

    void onSubmit();
}
