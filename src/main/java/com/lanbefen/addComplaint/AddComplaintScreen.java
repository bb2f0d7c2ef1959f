/*
 * Complaint form contract: submit sends the form, and the reply text arrives through the success
 * or failure callback.
 */
package com.lanbefen.addComplaint;

public interface AddComplaintScreen {

    void showMessage(String message);

    void hideLoading();

    void submit();

    void onSubmitSuccess(String response);

    void onSubmitFailure(String response);
}
