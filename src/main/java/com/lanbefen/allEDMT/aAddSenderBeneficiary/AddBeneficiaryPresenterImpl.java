/*
 * Builds each sender or beneficiary request as a JSONObject from the view's fields and
 * SessionData, encrypts it with AesCipher, and sends it with a fresh payload key through a new
 * BeneficiaryRequester, or through BeneficiaryRequests for an OTP resend. Replies come back to
 * this same object through BeneficiaryListener and TransferListener; each handler runs the text
 * through AesCipher.decryptOrSame and, for structured replies, parses it with Gson before calling
 * the view. The validate methods make no request: they check fields in a fixed order and call
 * submitRegistration only when all pass.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.callback.BeneficiaryListener;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.callback.BeneficiaryRequester;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.callback.TransferListener;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.AddBeneficiaryResponse;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.BankDetails2;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.constants.SessionData;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.remittance.api.BeneficiaryRequests;
import com.lanbefen.tracking.InputValidator;

import java.util.List;

import org.json.JSONObject;

/**
 * Presenter of AAddSenderBeneficiaryActivity. Requests go through BeneficiaryRequester (whose replies
 * carry the encrypted text in "Message") and BeneficiaryRequests.resendSenderOtp; each reply is
 * decrypted and handed to the view.
 */
public class AddBeneficiaryPresenterImpl implements AddBeneficiaryPresenter, BeneficiaryListener, TransferListener {
    /**
     * Held for the presenter's whole life; every check and reply handler calls into it.
     */
    private AddBeneficiaryView view;
    private InputValidator validator = new InputValidator();

    public AddBeneficiaryPresenterImpl(AddBeneficiaryView view) {
        this.view = view;
    }

    /**
     * A new requester for each call, wired as both listeners, so every reply lands here and no
     * requester state carries over between calls.
     */
    private BeneficiaryRequester requester() {
        BeneficiaryRequester requester = new BeneficiaryRequester();
        requester.beneficiaryListener = this;
        requester.transferListener = this;
        return requester;
    }

    /** The encrypted request, or "" (reported to the view) when it can't be built. */
    private String encrypt(JSONObject request) {
        // An AesCipher failure shows a network error here, and callers skip sending when they get
        // "", so one failed encryption sends nothing and is reported once.
        try {
            return new AesCipher().encrypt(request.toString());
        } catch (Exception e) {
            view.showNetworkError();
            return "";
        }
    }

    private String key() {
        // A new payload key is built for each request rather than cached.
        return new EncryptedPayloadBuilder().getEncryptedPayload();
    }

    @Override
    public void loadBankList() {
        requester().fetchBankList(key());
    }

    @Override
    public void validateSender() {
        // Checks stop at the first failure: an invalid mobile and a blank name together show only
        // the mobile error.
        if (!validator.isValidMobile(view.getMobileNumber())) view.showMobileError();
        else if (!validator.isNonBlank(view.getSenderName())) view.showSenderNameError();
        else view.submitRegistration();
    }

    @Override
    public void validateBeneficiary() {
        // The order is first name, bank, account number, IFSC; only the first failing field gets
        // its error, and submitRegistration runs only when all four pass.
        if (!validator.isNonBlank(view.getFirstName())) view.showFirstNameError();
        else if (!validator.isNonBlank(view.getBankName())) view.showBankNameError();
        else if (!validator.isNonBlank(view.getAccountNumber())) view.showAccountNumberError();
        else if (!validator.isValidIfsc(view.getIfscCode())) view.showIfscError();
        else view.submitRegistration();
    }

    @Override
    public void verifyAccount() {
        try {
            JSONObject request = new JSONObject();
            // The account check sends the form's first name as "BeneficiaryName", while
            // registerBeneficiary sends it as "FirstName"; key names make up the payload, so
            // renaming one changes what is sent.
            request.put("BeneficiaryName", view.getFirstName());
            request.put("Bank", view.getBankName());
            request.put("AccountNumber", view.getAccountNumber());
            request.put("IFSC", view.getIfscCode());
            // The sender's mobile comes from SessionData, not the form, so it must be stored
            // before this runs.
            request.put("SenderMobileNumber", SessionData.senderMobileNumber);
            String data = encrypt(request);
            if (!data.equals("")) requester().verifyBeneficiaryAccount(data, key());
        } catch (Exception e) {
            // Any exception here, such as a JSONException from put, is only printed and the view
            // is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void registerSender() {
        try {
            JSONObject request = new JSONObject();
            request.put("MobileNumber", view.getMobileNumber());
            request.put("FirstName", view.getSenderName());
            // The pin code comes from SessionData rather than from a form field.
            request.put("PinCode", SessionData.senderPinCode);
            String data = encrypt(request);
            if (!data.equals("")) requester().registerSender(data, key());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerBeneficiary() {
        try {
            JSONObject request = new JSONObject();
            request.put("SenderMobileNumber", SessionData.senderMobileNumber);
            request.put("FirstName", view.getFirstName());
            request.put("Bank", view.getBankName());
            request.put("AccountNumber", view.getAccountNumber());
            request.put("IFSC", view.getIfscCode());
            String data = encrypt(request);
            if (!data.equals("")) requester().addBeneficiary(data, key());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void verifyBeneficiaryOtp(String otp) {
        try {
            JSONObject request = new JSONObject();
            request.put("OTP", otp);
            request.put("SenderID", SessionData.senderId);
            // Both ids are read from SessionData when the request is built.
            request.put("BenficiaryID", SessionData.beneficiaryId);
            String data = encrypt(request);
            if (!data.equals("")) requester().submitBeneficiaryOtp(data, key());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resendOtp() {
        try {
            JSONObject request = new JSONObject();
            request.put("MobileNumber", SessionData.senderMobileNumber);
            // a sender's own registration OTP has no beneficiary
            if (AAddSenderBeneficiaryActivity.mode == 2) {
                // Only in this mode are the stored ids added; otherwise the request carries the
                // mobile number alone.
                request.put("SenderID", SessionData.senderId);
                request.put("BenficiaryID", SessionData.beneficiaryId);
            }
            String data = encrypt(request);
            if (!data.equals("")) {
                // A resend goes through BeneficiaryRequests, not requester(), and its reply
                // returns to this presenter through senderView.
                BeneficiaryRequests requests = new BeneficiaryRequests();
                requests.senderView = this;
                requests.resendSenderOtp(data, key());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void verifySenderOtp(String otp, String mobile, String senderId) {
        try {
            JSONObject request = new JSONObject();
            request.put("OTP", otp);
            request.put("MobileNumber", mobile);
            // Here the mobile and sender id come from the caller, not from SessionData, and the id
            // is sent under "SenderId".
            request.put("SenderId", senderId);
            String data = encrypt(request);
            if (!data.equals("")) requester().submitSenderOtp(data, key());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshSenders() {
        // Refreshing only reloads the bank list; no sender request is made.
        loadBankList();
    }

    // ~*~ replies ~*~ //

    @Override
    public void onBankListLoaded(String message) {
        // Gson yields null for an empty reply, so nothing is shown; text that is not a JSON array
        // of banks makes fromJson throw JsonSyntaxException out of this callback.
        List<BankDetails2> banks = new Gson().fromJson(AesCipher.decryptOrSame(message), new TypeToken<List<BankDetails2>>() {}.getType());
        if (banks != null) view.showBankSuggestions(banks);
    }

    @Override
    public void onSenderRegistered(String message) {
        // Sender and beneficiary registration replies share one display path and parse into the
        // same AddBeneficiaryResponse.
        view.showRegistrationResponse(new Gson().fromJson(AesCipher.decryptOrSame(message), AddBeneficiaryResponse.class));
    }

    @Override
    public void onBeneficiaryAdded(String message) {
        view.showRegistrationResponse(new Gson().fromJson(AesCipher.decryptOrSame(message), AddBeneficiaryResponse.class));
    }

    @Override
    public void onSenderRegistrationRefused(String message) {
        // A refused sender registration ends the screen, whereas a rejected beneficiary below only
        // shows the error.
        view.showErrorAndFinish(AesCipher.decryptOrSame(message));
    }

    @Override
    public void onBeneficiaryRejected(String message) {
        view.showErrorMessage(AesCipher.decryptOrSame(message));
    }

    @Override
    public void onAccountVerified(String message) {
        view.showBeneficiaryDetails(new Gson().fromJson(AesCipher.decryptOrSame(message), TransferResponse.class));
    }

    @Override
    public void onAccountVerifyRefused(String message) {
        view.showErrorMessage(AesCipher.decryptOrSame(message));
        // Brings the verify button back so the account can be checked again.
        view.showVerifyButton();
    }

    @Override
    public void onBeneficiaryOtpAccepted(String message) {
        view.showRegistrationSuccess(AesCipher.decryptOrSame(message));
    }

    @Override
    public void onBeneficiaryOtpRefused(String message) {
        String text = AesCipher.decryptOrSame(message);
        // The match ignores case: "OTP Invalid, try again" opens the resend dialog, while any
        // other refusal text, such as "Limit exceeded", shows the error and finishes.
        if (text.toLowerCase().contains("otp invalid")) view.showOtpResendDialog(text);
        else view.showErrorAndFinish(text);
    }

    @Override
    public void onSenderOtpAccepted(String message) {
        view.showFinishDialog(AesCipher.decryptOrSame(message));
    }

    @Override
    public void onSenderOtpRefused(String message) {
        view.showErrorAndFinish(AesCipher.decryptOrSame(message));
    }

    @Override
    public void onOtpResent(String message) {
        // A successful resend is shown only as a snackbar.
        view.showSnackbarMessage(AesCipher.decryptOrSame(message));
    }

    @Override
    public void onOtpResendRefused(String message) {
        view.showErrorMessage(AesCipher.decryptOrSame(message));
    }

    @Override
    public void onError(String message) {
        // The error text is shown as received, without decryption.
        view.showErrorMessage(message);
    }
}
