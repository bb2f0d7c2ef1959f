/*
 * Gson fills the fields from the report's JSON keys through SerializedName; there are no setters,
 * so an entry is read-only once parsed.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import com.google.gson.annotations.SerializedName;

/**
 * One cash collection of the report.
 */
public class CashCollectionEntry {
    @SerializedName("ID")
    private Integer id;
    @SerializedName("MemberName")
    private String memberName;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * Boxed, so it is null when the key is absent; the report row shows it with two decimals.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("Remark")
    private String remark;
    /**
     * Shown as received, as the row's date text.
     */
    @SerializedName("DOC")
    private String doc;

    public String getMemberName() {
        return memberName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Double getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getDoc() {
        return doc;
    }
}
