/*
 * A fixed two-entry array: index 0 is Debit and index 1 is Credit.
 */
package com.lanbefen.constants;

/** The purchase report's types: "Debit" lists the balance sent, "Credit" the balance received. */
public class TransactionTypes {

    public static final String[] types = {"Debit", "Credit"};
}
