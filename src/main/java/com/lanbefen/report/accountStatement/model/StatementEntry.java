/*
 * Holds one account-statement row as Gson maps it from JSON, with each field bound to a
 * capitalised key by @SerializedName. The getters expose the fields under other names: getDate
 * returns the DOC value, getCommission the DiscountAmount, getUser the ModifiedID, and the two
 * CrDr getters the credit/debit markers. Numeric fields are boxed Doubles, so a key missing from
 * the JSON leaves its field null, and callers must check before unboxing.
 */
package com.lanbefen.report.accountStatement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatementEntry {
  @Expose
  @SerializedName("OpeningBalance")
  private Double openingBalance;

  @Expose
  @SerializedName("ClosingBalance")
  private Double closingBalance;

  @Expose
  @SerializedName("TransactionAmount")
  private Double transactionAmount;
  @Expose
  @SerializedName("DiscountAmount")
  private Double discountAmount;

  @Expose
  @SerializedName("ConsumerNumber")
  private String consumerNumber;

  @Expose
  @SerializedName("DOCType")
  private String docType;

  @Expose
  @SerializedName("AmountCreditDebit")
  private String amountCreditDebit;


  @Expose
  @SerializedName("CommissionCreditDebit")
  private String commissionCreditDebit;

  public String getAmountCrDr() {
    return amountCreditDebit;
  }


  public Double getClosingBalance() {
    return closingBalance;
  }

  @Expose
  @SerializedName("TransactionDescription")
  private String transactionDescription;

  public String getCommissionCrDr() {
    return commissionCreditDebit;
  }

  public String getConsumerNo() {
    return consumerNumber;
  }

  public String getDate() {
    return doc;
  }

  public String getType() {
    return docType;
  }

  public Double getCommission() {
    return discountAmount;
  }

  public Double getGst() {
    return gst;
  }

  public String getUser() {
    return modifiedId;
  }

  public Double getOpeningBalance() {
    return openingBalance;
  }

  public Double getTds() {
    return tds;
  }

  public Double getAmount() {
    return transactionAmount;
  }

  public String getDescription() {
    return transactionDescription;
  }

  /**
   * Filled from the DOC key and returned by getDate as a raw string; no date parsing happens in
   * this class.
   */
  @Expose
  @SerializedName("DOC")
  private String doc;


  @Expose
  @SerializedName("ModifiedID")
  private String modifiedId;

  @Expose
  @SerializedName("GST")
  private Double gst;

  @Expose
  @SerializedName("TDS")
  private Double tds;

}
