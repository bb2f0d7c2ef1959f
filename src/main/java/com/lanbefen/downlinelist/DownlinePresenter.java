/*
 * Operations the screen calls to load downlines and validate or submit transfers, plus response
 * callbacks.
 */
package com.lanbefen.downlinelist;

public interface DownlinePresenter {
    void hideProgress();

    void showAlert(String s);

    void loadDownlineList();

    void onErrorResponse(String s);

    void onDownlineListResponse(String s);

    void validateAndConfirm();

    void submitTransfer();

}
