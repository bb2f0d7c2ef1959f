/*
 * Gson mapping of a reply that carries an operator name, a numeric status and a list of customer
 * records. Each record holds a name, plan, balance, monthly recharge, next recharge date and its
 * own status.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerRecordsResponse {

    @Expose
    @SerializedName("operator")
    private String operator;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Starts as null, so a reply without a "records" key makes getRecords return null rather than
     * an empty list.
     */
    @Expose
    @SerializedName("records")
    private List<CustomerRecord> records = null;

    public String getOperator() {
        return operator;
    }

    public List<CustomerRecord> getRecords() {
        return records;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Declared as an inner class, so each instance belongs to an enclosing response; all of its
     * values are strings.
     */
    public class CustomerRecord {

        @Expose
        @SerializedName("MonthlyRecharge")
        private String monthlyRecharge;
        @Expose
        @SerializedName("Balance")
        private String balance;
        @Expose
        @SerializedName("customerName")
        private String customerName;
        /**
         * Uses the same JSON key as the outer status but is read as a string, so the two values
         * are not interchangeable.
         */
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("NextRechargeDate")
        private String nextRechargeDate;
        @Expose
        @SerializedName("planname")
        private String planName;

        public String getBalance() {
            return balance;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMonthlyRecharge() {
            return monthlyRecharge;
        }

        public String getNextRechargeDate() {
            return nextRechargeDate;
        }

        public String getPlanName() {
            return planName;
        }

        public String getStatus() {
            return status;
        }

    }
}
