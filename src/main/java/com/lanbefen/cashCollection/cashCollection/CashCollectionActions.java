/*
 * Three calls from the screen: validate then confirm, load data, and submit.
 */
package com.lanbefen.cashCollection.cashCollection;

/**
 * What the cash collection screen asks of its presenter.
 */
public interface CashCollectionActions {
    void validateAndConfirm();

    void loadData();

    void submit();
}
