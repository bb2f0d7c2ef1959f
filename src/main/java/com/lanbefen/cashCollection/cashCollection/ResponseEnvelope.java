/*
 * Gson fills the fields through the SerializedName keys, and getters expose them read-only. A key
 * missing from the JSON leaves its field null. Data is read as a plain string.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.google.gson.annotations.SerializedName;

/**
 * A reply text that is itself JSON: {"Message":..., "Status":..., "Data":...}.
 */
public class ResponseEnvelope {
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;
    @SerializedName("Data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
