/*
 * Holds the two balances Gson reads from the CurrentBalance and DMRBalance keys; the boxed Doubles
 * stay null when a key is absent.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceInfo {

    @Expose
    @SerializedName("CurrentBalance")
    private Double currentBalance;
    @Expose
    @SerializedName("DMRBalance")
    private Double dmrBalance;

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }

}
