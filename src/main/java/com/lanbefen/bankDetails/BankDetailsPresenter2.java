/*
 * A single-method contract, so both screens can start the same fetch.
 */
package com.lanbefen.bankDetails;

/** Loads the company's bank accounts (the bank details screen and the balance request's bank list). */
public interface BankDetailsPresenter2 {
    void fetchBankDetails();
}
