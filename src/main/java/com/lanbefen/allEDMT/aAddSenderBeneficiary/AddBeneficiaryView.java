/*
 * Falls into three groups: the get methods read the form, each showXError flags one field during
 * validation, and the remaining show calls present decrypted replies; submitRegistration tells the
 * view that validation passed.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary;

import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.AddBeneficiaryResponse;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.BankDetails2;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;

import java.util.List;

/**
 * Screen side of adding a sender or a beneficiary: the form's values and the ways to show results.
 */
public interface AddBeneficiaryView {
    String getMobileNumber();

    String getFirstName();

    String getIfscCode();

    String getBankName();

    String getAccountNumber();

    String getSenderName();

    void showMobileError();

    void showSenderNameError();

    void showFirstNameError();

    void showBankNameError();

    void showAccountNumberError();

    void showIfscError();

    /**
     * Called by validateSender and validateBeneficiary only after every check passes.
     */
    void submitRegistration();

    void showRegistrationResponse(AddBeneficiaryResponse response);

    void showRegistrationSuccess(String message);

    void showBeneficiaryDetails(TransferResponse response);

    /**
     * The presenter uses this for sender refusals and for any beneficiary OTP refusal other than
     * an invalid OTP.
     */
    void showErrorAndFinish(String message);

    void showNetworkError();

    void showFetchError(String entity);

    void showErrorMessage(String error);

    void showSnackbarMessage(String message);

    void refreshSenders();

    void showFinishDialog(String message);

    void showOtpResendDialog(String message);

    /**
     * Called only with a non-null parsed bank list.
     */
    void showBankSuggestions(List<BankDetails2> bankDetailsList);

    void showVerifyButton();
}
