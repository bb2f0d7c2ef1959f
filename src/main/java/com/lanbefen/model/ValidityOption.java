/*
 * Holds one validity string, read by Gson from the JSON key "1 MONTHS"; it is null if that key is
 * absent.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidityOption {
    @SerializedName("1 MONTHS")
    @Expose
    private String validity;


    public String getValidity() {
        return validity;
    }
}
