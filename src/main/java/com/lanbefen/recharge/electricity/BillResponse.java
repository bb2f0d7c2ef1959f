/*
 * Gson wrapper for a decrypted bill reply; records stays null when the JSON has no "records" key.
 */
package com.lanbefen.recharge.electricity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillResponse {
    @SerializedName("records")
    @Expose
    private ArrayList<BillDetails> records = null;

    public ArrayList<BillDetails> getRecords() {
        return records;
    }

}
