/*
 * Gson-mapped bank entry with a name and a default IFSC code and no setters. toString returns the
 * bank name alone, so it is null when BankName was missing from the JSON.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetails2 {
    @Expose
    @SerializedName("BankName")
    private String bankName;

    @Expose
    @SerializedName("DefaultIFSC")
    private String defaultIfsc;

    public String getBankName() {
        return bankName;
    }

    public String getDefaultIfsc() {
        return defaultIfsc;
    }

    /** The text that the suggestion list shows and filters on. */
    @Override
    public String toString() {
        return bankName;
    }
}
