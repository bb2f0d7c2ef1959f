/*
 * Gson target for one bill record: the Billamount, CustomerName and Duedate JSON keys fill three
 * string fields, which stay null when a key is absent.
 */
package com.lanbefen.recharge.electricity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillDetails {

    @SerializedName("Billamount")
    @Expose
    private String billAmount;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("Duedate")
    @Expose
    private String dueDate;

    public String getBillAmount() {
        return billAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDueDate() {
        return dueDate;
    }

}
