/*
 * The contract the presenter uses to read form inputs and to drive progress, field errors, bill
 * details, messages and result dialogs; ElectricityFragment implements it.
 */
package com.lanbefen.recharge.electricity;

public interface ElectricityView {
    void showConsumerError();
    void showMobileError();
    String getMobileNumber();
    String getOperatorId();
    void hideProgress();
    void showBillDetails( BillDetails billRecord);
    void showMessage(String message);
    void showProgress();
    void showResultDialog(String data);

    void showAmountError();
    String getPin();
    String getConsumerNumber();
    String getServiceId();
    String getAmount();

    Integer getOperatorCode();

    void showOperatorError();
}
