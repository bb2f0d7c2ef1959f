/*
 * Gson fills these fields by their SerializedName keys. A key missing from the reply leaves its
 * boxed field null, so getTotalCount and the Double getters can return null.
 */
package com.lanbefen.report.salesSummaryReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The successful sales of one operator in the date range: how many, their total and the commission on them. */
public class SalesSummaryItem {

    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("OperatorName")
    private String operatorName;
    @Expose
    @SerializedName("TotalCount")
    private Integer totalCount;
    @Expose
    @SerializedName("TotalAmount")
    private Double totalAmount;
    @Expose
    @SerializedName("Commission")
    private Double commission;

    public String getServiceName() {
        return serviceName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getCommission() {
        return commission;
    }
}
