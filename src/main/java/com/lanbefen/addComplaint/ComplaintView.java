/*
 * The contract the presenter uses to read the complaint form: most inputs have a getter paired
 * with an error method, plus success and failure callbacks that show the outcome.
 */
package com.lanbefen.addComplaint;

public interface ComplaintView {
    String getDescription();

    void showDescriptionError();

    String getCustomerNumber();

    void showCustomerNumberError();

    String getSubject();

    void showSubjectError();

    Integer getOperatorPosition();

    int getOperatorId();

    void showOperatorError();

    String getTransactionNo();

    void showTransactionNoError();

    String getAmount();

    void showAmountError();

    void showSuccess(String message);

    void showFailure(String message);
}
