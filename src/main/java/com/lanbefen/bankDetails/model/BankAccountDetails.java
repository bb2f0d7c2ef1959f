/*
 * Holds one bank account's name, number, bank, branch and IFSC code as strings for Gson. Each
 * field is mapped by @SerializedName to the JSON key of the same spelling, and @Expose includes it
 * when Gson is set to require that annotation.
 */
package com.lanbefen.bankDetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccountDetails {
    /**
     * The argument is ignored and nothing is stored.
     */
    public void setPlaceholder(Integer placeholder) {
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    /**
     * The getter and setter use IfscCode in their names, but the field and its JSON key are
     * spelled IFSCCode.
     */
    public String getIfscCode() {
        return IFSCCode;
    }

    public void setIfscCode(String ifscCode) {
        IFSCCode = ifscCode;
    }

    @Expose
    @SerializedName("AccountName")
    private String AccountName;

    @Expose
    @SerializedName("AccountNo")
    private String AccountNo;

    @Expose
    @SerializedName("BankName")
    private String BankName;

    @Expose
    @SerializedName("BranchName")
    private String BranchName;

    @Expose
    @SerializedName("IFSCCode")
    private String IFSCCode;
}
