/*
 * Fixed option lists for spinners; the arrays are final references, but any caller can still
 * reassign their elements.
 */
package com.lanbefen.constants;

/** Spinner entries of the report and request screens. */
public class BalanceTypes {

    public static final String[] TYPE_NAMES = {"Transfer", "Receive", "Wallet Report"};
    public static final String[] defaultTypes = {"Transfer", "Receive", "Wallet Report"};
    public static final String[] retailerTypes = {"Receive"};
    public static final String[] balanceTypes = {"Pending", "Accepted", "Rejected"};
    /**
     * Index 0 holds the prompt text, so real modes start at index 1.
     */
    public static final String[] payModes = {"Select Type", "Cash", "Bank Transfer", "Cash Deposit in Bank", "Credit"};
}
