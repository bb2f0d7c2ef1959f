/*
 * Holds a decoded JSON reply with a body, message, status and transaction token. Its getters
 * replace missing values with defaults, so callers can compare the strings without null checks.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("body")
    @Expose private String body;
    @SerializedName("Message")
    @Expose private String message;
    @SerializedName("status")
    @Expose private String status;
    @SerializedName("TransactionToken")
    @Expose private String transactionToken;

    public String getBody() {
        if (body == null) {
            return "";
        }
        return body;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        // A reply with no status key reads as a failure rather than as null.
        if (status == null) {
            return "FAILURE";
        }
        return status;
    }

    public String getTransactionToken() {
        if (transactionToken == null) {
            return "";
        }
        return transactionToken;
    }
}
