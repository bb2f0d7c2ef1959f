/*
 * Handles the beneficiary and sender requests behind the screen. Each request method validates its
 * inputs in a fixed order, mostly from static SessionData fields. It then builds a JSON body,
 * encrypts it with AesCipher and hands it to a request helper, with this presenter set as that
 * helper's listener. Each reply callback decrypts the response, logs it and rejects null, empty or
 * "[]" bodies as a request error. It then either parses the body with Gson or matches a phrase in
 * it, and routes the result to one BeneficiaryView method. Exceptions are caught and only printed,
 * so the view gets no callback in that case.
 */
package com.lanbefen.beneficiary;

import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.SessionData;
import com.lanbefen.constants.UserSession;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.callback.BeneficiaryRequester;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.callback.TransferListener;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.tracking.AppLogger;
import com.lanbefen.remittance.api.BeneficiaryRequests;
import com.lanbefen.remittance.model.Beneficiary;
import com.lanbefen.remittance.model.SenderDetails;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryPresenter implements BeneficiaryApiCallback, TransferListener {
    /**
     * Every outgoing request, and every decrypted reply, is logged under a tag for its step.
     */
    private AppLogger logger = new AppLogger();
    /**
     * The only consumer of results. Each path through a method ends in at most one view call.
     */
    private BeneficiaryView view;

    public BeneficiaryPresenter(BeneficiaryView view) {
        this.view = view;
    }

    @Override
    public void showError(String message) {
        // Logs the message first, then shows it unchanged.
        this.logger.log("errorAlert", message);
        this.view.onError(message);
    }

    @Override
    public void verifyBeneficiaryAccount(String beneficiaryName, String accountNumber, String ifscCode) {
        InputValidator inputValidator = new InputValidator();
        // Only the first failing check is reported. For example, if the sender name and the
        // account number are both blank, the view gets only "Sender name.".
        if (!inputValidator.isNonBlank(SessionData.senderName)) {
            this.view.showValidationError("Sender name.");
        } else if (!inputValidator.isNonBlank(SessionData.senderId)) {
            this.view.showValidationError("SenderID.");
        } else if (!inputValidator.isNonBlank(SessionData.bankName)) {
            this.view.showValidationError("Bank name.");
        } else if (!inputValidator.isValidMobile(SessionData.senderMobile)) {
            this.view.showValidationError("Sender Mobile Number.");
        } else if (!inputValidator.isNonBlank(beneficiaryName)) {
            this.view.showValidationError("Beneficiary name.");
        } else if (!inputValidator.isNonBlank(accountNumber)) {
            this.view.showValidationError("Beneficiary account number.");
        } else if (inputValidator.isNonBlank(ifscCode)) {
            // A new ID payload is built for each request and sent next to the encrypted body.
            String encryptedID = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher aesCipher = new AesCipher();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("BeneficiaryName",beneficiaryName);
                jsonObject.put("Bank",SessionData.bankName);
                jsonObject.put("SenderName",SessionData.senderName);
                jsonObject.put("AccountNumber", accountNumber);
                jsonObject.put("SenderId",SessionData.senderId);
                jsonObject.put("SenderMobileNumber", SessionData.senderMobile);
                jsonObject.put("IFSC", ifscCode);
                jsonObject.put("IPAddress", UserSession.ipAddress);
                String requestString = jsonObject.toString();
                this.logger.log("verify initially bene Account request", requestString);
                String encryptedString = aesCipher.encrypt(requestString);
                // An empty string from encrypt is treated as a failed encryption, so nothing is
                // sent.
                if (encryptedString.equals("")) {
                    this.view.showRequestError();
                } else {
                    BeneficiaryRequests beneficiaryRequests = new BeneficiaryRequests();
                    // The verify and resend requests register through senderView. The list, delete
                    // and sender-details requests register through view.
                    beneficiaryRequests.senderView = this;
                    beneficiaryRequests.verifyBeneficiaryAccount(encryptedString, encryptedID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            this.view.showValidationError("IFSCode.");
        }
    }

    @Override
    public void resendOtp(String senderName, String senderMobile, String accountNumber, String ifscCode) {
        InputValidator inputValidator = new InputValidator();
        // The session must hold a sender ID, a valid mobile, a valid pin code and a beneficiary
        // ID. Of the parameters, senderName, accountNumber and ifscCode are only checked and never
        // sent.
        if (!inputValidator.isNonBlank(SessionData.senderId)) {
            this.view.showValidationError("SenderID.");
        } else if (!inputValidator.isValidMobile(SessionData.senderMobile)) {
            this.view.showValidationError("Sender mobile number.");
        } else if (!inputValidator.isValidPinCode(SessionData.senderPinCode)) {
            this.view.showValidationError("Sender PinCode.");
        } else if (!inputValidator.isNonBlank(SessionData.beneficiaryId)) {
            this.view.showValidationError("Beneficiary ID.");
        } else if (!inputValidator.isNonBlank(senderName)) {
            this.view.showValidationError("Beneficiary name.");
        } else if (!inputValidator.isNonBlank(accountNumber)) {
            this.view.showValidationError("Account number.");
        } else if (inputValidator.isNonBlank(ifscCode)) {
            inputValidator.isNonBlank(senderMobile);
            String encryptedID = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher aesCipher = new AesCipher();
            JSONObject jsonObject = new JSONObject();
            try {
                // The body carries only these two IDs. The key is spelled "BenficiaryID" on the
                // wire, the same spelling verifyResendOtp uses.
                jsonObject.put("SenderID", SessionData.senderId);
                jsonObject.put("BenficiaryID", SessionData.beneficiaryId);
                String requestString = jsonObject.toString();
                this.logger.log("resend OTP request", requestString);
                String encryptedString = aesCipher.encrypt(requestString);
                if (encryptedString.equals("")) {
                    this.view.showRequestError();
                } else {
                    BeneficiaryRequests beneficiaryRequests = new BeneficiaryRequests();
                    beneficiaryRequests.senderView = this;
                    beneficiaryRequests.resendSenderOtp(encryptedString, encryptedID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            this.view.showValidationError("IFSCode.");
        }
    }

    @Override
    public void validateSenderMobile() {
        // The mobile number is trimmed before it is checked. Only a valid number starts
        // searchSender; anything else shows the mobile error.
        if (new InputValidator().isValidMobile(this.view.getSenderMobile().trim())) {
            this.view.searchSender();
        } else {
            this.view.showSenderMobileError();
        }
    }

    @Override
    public void onSenderDetails(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("senderDetailsResponse", senderDetailsResStr);
            String str = "[]";
            // A decrypted "[]" counts as an empty result and is rejected before Gson sees it.
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
                return;
            }
            SenderDetails senderDetails = new Gson().fromJson(senderDetailsResStr, SenderDetails.class);
            // Gson returns null for a body such as the JSON literal null, which the empty checks
            // above do not catch.
            if (senderDetails == null) {
                this.view.showRequestError();
                return;
            }
            this.view.showSenderDetails(senderDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchBeneficiaries() {
        // The check uses SessionData.senderMobile, while the body sends whatever number the view
        // currently holds.
        if (new InputValidator().isValidMobile(SessionData.senderMobile)) {
            String encryptedID = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher aesCipher = new AesCipher();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SenderMobileNumber", this.view.getSenderMobile());
                String dataToBeEncrypted = jsonObject.toString();
                this.logger.log("request", dataToBeEncrypted);
                dataToBeEncrypted = aesCipher.encrypt(dataToBeEncrypted);
                this.logger.log("encrypted String", dataToBeEncrypted);
                if (dataToBeEncrypted.equals("")) {
                    this.view.showRequestError();
                } else {
                    BeneficiaryRequests beneficiaryRequests = new BeneficiaryRequests();
                    beneficiaryRequests.view = this;
                    beneficiaryRequests.viewBeneficiaryList(dataToBeEncrypted, encryptedID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // The progress indicator is hidden before the error appears, because no request will
            // follow.
            this.view.hideProgress();
            this.view.showSenderMobileError();
        }
    }

    @Override
    public void onError(String response) {
        // Unlike the other failure callbacks, this one passes the response through without
        // decrypting it.
        this.view.onError(response);
    }

    @Override
    public void deleteBeneficiary() {
        InputValidator inputValidator = new InputValidator();
        if (!inputValidator.isNonBlank(SessionData.senderId)) {
            this.view.showValidationError("SenderID.");
        } else if (inputValidator.isNonBlank(SessionData.deleteBeneficiaryId)) {
            String encryptedID = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher aesCipher = new AesCipher();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SenderId", SessionData.senderId);
                jsonObject.put("BeneficiaryId", SessionData.deleteBeneficiaryId);
                String requestString = jsonObject.toString();
                this.logger.log("beneficiary delete request", requestString);
                String encryptedString = aesCipher.encrypt(requestString);
                if (encryptedString.equals("")) {
                    this.view.showRequestError();
                } else {
                    BeneficiaryRequests beneficiaryRequests = new BeneficiaryRequests();
                    beneficiaryRequests.view = this;
                    beneficiaryRequests.deleteBeneficiary(encryptedString, encryptedID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            this.view.showValidationError("Beneficiary ID.");
        }
    }

    @Override
    public void onAccountVerifyRefused(String failureResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String verifyBeneAccountFailResponse = aesCipher.decrypt(failureResponse);
            this.logger.log("verifyBeneAccountFailResponse", verifyBeneAccountFailResponse);
            // A null decrypt result is replaced by a fixed message, so the user still sees an
            // error.
            if (verifyBeneAccountFailResponse == null) {
                verifyBeneAccountFailResponse = "Unable to verify beneficiary account";
            }
            this.view.onError(verifyBeneAccountFailResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchSenderDetails() {
        // No input check is made here. The body key is "MobileNumber", where the list request uses
        // "SenderMobileNumber".
        String encryptedID = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MobileNumber", this.view.getSenderMobile());
            String dataToBeEncrypted = jsonObject.toString();
            this.logger.log("request", dataToBeEncrypted);
            dataToBeEncrypted = aesCipher.encrypt(dataToBeEncrypted);
            this.logger.log("encrypted String", dataToBeEncrypted);
            if (dataToBeEncrypted.equals("")) {
                this.view.showRequestError();
                return;
            }
            BeneficiaryRequests beneficiaryRequests = new BeneficiaryRequests();
            beneficiaryRequests.view = this;
            beneficiaryRequests.selectSenderDetails(dataToBeEncrypted, encryptedID);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onDeleteFailure(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("senderDetailsFailResponse", senderDetailsResStr);
            // A null decrypt result becomes a fixed delete-failure message. Any other text is
            // shown as it is.
            if (senderDetailsResStr == null) {
                senderDetailsResStr = "Unable to delete beneficiary";
            }
            this.view.onError(senderDetailsResStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSenderDetailsFailure(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("senderDetailsFailResponse", senderDetailsResStr);
            String str = "[]";
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
            } else if (senderDetailsResStr.toLowerCase().contains("Sender not found".toLowerCase())) {
                this.view.showSenderNotFound();
            } else {
                this.view.onError(senderDetailsResStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccountVerified(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("verifyBeneAccountResponse", senderDetailsResStr);
            String str = "[]";
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
                return;
            }
            TransferResponse beneficiary = (TransferResponse) new Gson()
                    .fromJson(senderDetailsResStr, new TypeToken<TransferResponse>() {}.getType());
            // The status is compared without regard to case, so "success" also counts as success.
            // Any other status shows the server's own message.
            if (beneficiary.getStatus().equalsIgnoreCase("SUCCESS")) {
                this.view.showVerifyResult(beneficiary);
            } else {
                this.view.onError(beneficiary.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSenderOtpRefused(String response) {
    }

    @Override
    public void onBeneficiaryOtpAccepted(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("getVerifyOTPResponse", senderDetailsResStr);
            String str = "[]";
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                // An accepted OTP is shown as the raw decrypted text; no parsing is done.
                this.view.showRequestError();
            } else {
                this.view.showOtpVerifyResult(senderDetailsResStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSenderOtpAccepted(String response) {
    }

    @Override
    public void onOtpResendRefused(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("getResendOTPResponse", senderDetailsResStr);
            String str = "[]";
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
            } else {
                // Any non-empty refusal text is shown as an error.
                this.view.onError(senderDetailsResStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOtpResent(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("getResendOTPResponse", senderDetailsResStr);
            String str = "[]";
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
            } else if (senderDetailsResStr.toLowerCase().contains("OTP has been sent on your registered mobile number".toLowerCase())) {
                this.view.showOtpSent(senderDetailsResStr);
            } else {
                this.view.onError(senderDetailsResStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeneficiaryOtpRefused(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("getVerifyOTPFailResponse", senderDetailsResStr);
            String str = "[]";
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
            } else if (senderDetailsResStr.toLowerCase().contains("OTP invalid".toLowerCase())) {
                this.view.showOtpInvalid(senderDetailsResStr);
            } else {
                this.view.showOtpVerifyResult(senderDetailsResStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void verifyResendOtp(String otp) {
        InputValidator inputValidator = new InputValidator();
        // Both IDs come from the session, set when a row's resend-OTP button is tapped. Only the
        // OTP comes from the caller.
        if (!inputValidator.isNonBlank(SessionData.senderId)) {
            this.view.showValidationError("SenderID.");
        } else if (!inputValidator.isNonBlank(SessionData.beneficiaryId)) {
            this.view.showValidationError("Beneficiary ID.");
        } else if (inputValidator.isNonBlank(otp)) {
            String encryptedID = new EncryptedPayloadBuilder().getEncryptedPayload();
            AesCipher aesCipher = new AesCipher();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("OTP", otp);
                jsonObject.put("SenderID", SessionData.senderId);
                jsonObject.put("BenficiaryID", SessionData.beneficiaryId);
                String dataToBeEncrypted = jsonObject.toString();
                // the OTP is masked in the logged copy of the request
                JSONObject logObject = new JSONObject(dataToBeEncrypted);
                logObject.put("OTP", "****");
                this.logger.log("resendOTP Verification request", logObject.toString());
                // The encrypted text is built from the string made before masking, so the request
                // still carries the real OTP.
                dataToBeEncrypted = aesCipher.encrypt(dataToBeEncrypted);
                if (dataToBeEncrypted.equals("")) {
                    this.view.showRequestError();
                } else {
                    // The OTP goes through BeneficiaryRequester, registered as transferListener,
                    // rather than through BeneficiaryRequests.
                    BeneficiaryRequester beneficiaryRequester = new BeneficiaryRequester();
                    beneficiaryRequester.transferListener = this;
                    beneficiaryRequester.submitBeneficiaryOtp(dataToBeEncrypted, encryptedID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            this.view.showValidationError("OTP.");
        }
    }

    @Override
    public void onBeneficiaryDeleted(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("senderDetailsResponse", senderDetailsResStr);
            String str = "[]";
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
            } else {
                // A successful delete is reported by passing the raw decrypted reply to
                // showSenderResponse.
                this.view.showSenderResponse(senderDetailsResStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeneficiaryListRefused(String senderDetailsResponse) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(senderDetailsResponse);
            this.logger.log("senderDetailsFailResponse", senderDetailsResStr);
            String str = "[]";
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
            } else if (senderDetailsResStr.toLowerCase().contains("Beneficiary not found".toLowerCase())) {
                this.view.showBeneficiaryNotFound();
            } else {
                this.view.onError(senderDetailsResStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeneficiaryListResponse(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String senderDetailsResStr = aesCipher.decrypt(response);
            this.logger.log("senderDetailsResponse", senderDetailsResStr);
            String str = "[]";
            // An empty list arrives as "[]" and stops here as a request error, so
            // showBeneficiaries is never called with an empty list.
            if (senderDetailsResStr == null || senderDetailsResStr.isEmpty() || senderDetailsResStr.equals(str)) {
                this.view.showRequestError();
                return;
            }
            List<Beneficiary> beneficiaries = (List) new Gson()
                    .fromJson(senderDetailsResStr, new TypeToken<List<Beneficiary>>() {}.getType());
            // A body that Gson maps to null is reported as a validation error on "beneficiary
            // list.".
            if (beneficiaries == null) {
                this.view.showValidationError("beneficiary list.");
            } else {
                this.view.showBeneficiaries(beneficiaries);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
