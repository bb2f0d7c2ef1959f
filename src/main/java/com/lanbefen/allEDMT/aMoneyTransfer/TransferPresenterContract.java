/*
 * The transfer screen's two calls into its presenter: input validation and submission.
 */
package com.lanbefen.allEDMT.aMoneyTransfer;

/**
 * What the transfer screen asks of its presenter.
 */
public interface TransferPresenterContract {
    void submitTransfer();

    void validateInput();
}
