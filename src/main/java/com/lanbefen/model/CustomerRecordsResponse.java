package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

import java.util.List;

public class CustomerRecordsResponse {

    @a_2
    @c_2("operator")
    private String operator;
    @a_2
    @c_2("status")
    private Integer status;
    @a_2
    @c_2("records")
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

    public class CustomerRecord {

        @a_2
        @c_2("MonthlyRecharge")
        private String monthlyRecharge;
        @a_2
        @c_2("Balance")
        private String balance;
        @a_2
        @c_2("customerName")
        private String customerName;
        @a_2
        @c_2("status")
        private String status;
        @a_2
        @c_2("NextRechargeDate")
        private String nextRechargeDate;
        @a_2
        @c_2("planname")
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
