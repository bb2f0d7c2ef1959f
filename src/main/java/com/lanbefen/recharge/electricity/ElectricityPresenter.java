/*
 * Callbacks for the screen's button presses and for encrypted server replies, which the
 * implementation decrypts and passes back to the view.
 */
package com.lanbefen.recharge.electricity;

public interface ElectricityPresenter {
    void onRequestComplete();
    void onErrorMessage(String message);
    void onPayClicked();
    void onPaymentResult(String data);
    void onFetchClicked();
    void onFetchResult(String data);
    void onBillDetailsReceived(String encryptedData);

    void onResponseReceived(String encryptedData);
}
