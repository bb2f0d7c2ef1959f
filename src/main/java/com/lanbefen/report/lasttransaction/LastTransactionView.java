/*
 * What the presenter drives: showPlans gets the parsed list, and showMessage gets decrypted or
 * router text.
 */
package com.lanbefen.report.lasttransaction;

import com.lanbefen.model.TransactionRecord;

import java.util.ArrayList;

/** A screen that lists the user's last transactions. */
public interface LastTransactionView {
    void showPlans(ArrayList<TransactionRecord> transactions);
    void showMessage(String message);
}
