/*
 * The screen side of the beneficiary flow, driven only by the presenter. It reports results,
 * errors and validation failures, and it provides the sender mobile number that requests use.
 */
package com.lanbefen.beneficiary;

import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.remittance.model.Beneficiary;
import com.lanbefen.remittance.model.SenderDetails;

import java.util.List;

public interface BeneficiaryView {

    void showBeneficiaryNotFound();

    void showSenderMobileError();

    void searchSender();

    String getSenderMobile();

    void showRequestError();

    void showVerifyResult(TransferResponse transferResponse);

    void showSenderDetails(SenderDetails senderDetails);

    void showBeneficiaries(List<Beneficiary> list);

    void onError(String message);

    void hideProgress();

    void showOtpSent(String message);

    void showOtpInvalid(String message);

    /**
     * Receives the label of the field that failed a check, such as "SenderID.".
     */
    void showValidationError(String field);

    void showSenderResponse(String response);

    void showOtpVerifyResult(String response);

    void showSenderNotFound();
}
