/*
 * Fetches the user's bank accounts and turns the reply into a view state. fetchBankDetails sends
 * an empty body with the device payload through BankDetailsSubmitter, with this presenter as the
 * listener. Replies arrive in onSuccess, onFailureResponse or onError. The encrypted ones are
 * decrypted, checked, and parsed into a list, or become an empty state or an error.
 */
package com.lanbefen.bankDetails;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.bankDetails.api.BankDetailsListener;
import com.lanbefen.bankDetails.api.BankDetailsSubmitter;
import com.lanbefen.bankDetails.model.BankAccountDetails;
import com.lanbefen.constants.Messages;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.tracking.InputValidator;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BankDetailsPresenter implements BankDetailsPresenter2, BankDetailsListener {
    private InputValidator logger = new InputValidator();
    /**
     * A second InputValidator, used only for the isValid gate on decrypted replies, while logger
     * only records them.
     */
    private InputValidator responseValidator = new InputValidator();
    private BankDetailsView view;

    public BankDetailsPresenter(BankDetailsView view) {
        this.view = view;
    }


    @Override
    public void fetchBankDetails() {
        BankDetailsSubmitter submitter = new BankDetailsSubmitter();
        submitter.listener = this;

        String deviceData = new EncryptedPayloadBuilder().getEncryptedPayload();
        // The request body is empty and the device payload is trimmed before sending.
        submitter.submitBankDetails("", deviceData.trim());
    }

    @Override
    public void onError(String message) {
        // Errors reported by the submitter itself go to the view's toast path rather than the
        // snackbar.
        view.showError2(message);
    }

    @Override
    public void onFailureResponse(String response) {
        try {
            logger.validate("Bank Details Fail Response", response);

            AesCipher cipher = new AesCipher();
            String decryptedResponse = cipher.decrypt(response);
            logger.validate("Bank Details Fail Response", decryptedResponse);
            // The decrypted failure text is passed to showEmpty; if decryption throws, the generic
            // message is passed instead.
            view.showEmpty(decryptedResponse);
        } catch (Exception e) {
            // handle error in response
            e.printStackTrace();
            view.showEmpty(Messages.genericErrorMessage);
        }
    }

    @Override
    public void onSuccess(String response) {
        try {
            logger.validate("Bank Details Response", response);
            AesCipher cipher = new AesCipher();

            String jsonResponse = cipher.decrypt(response);
            logger.validate("Bank Details Response", jsonResponse);

            // A reply that fails the isValid check gets a snackbar error rather than the empty
            // state.
            if(!responseValidator.isValid(jsonResponse))
            {
                view.showError(Messages.genericErrorMessage);
                return;
            }

            Gson gson = new Gson();
            Type bankDetailsTypeToken = new TypeToken<ArrayList<BankAccountDetails>>() {
            }.getType();
            ArrayList<BankAccountDetails> bankDetails = gson.fromJson(jsonResponse, bankDetailsTypeToken);

            // A null result or an empty array such as "[]" gives the empty state, so showBanks
            // always gets at least one account.
            if (bankDetails != null && bankDetails.size() > 0) {
                view.showBanks(bankDetails);
            } else {
                view.showEmpty(Messages.genericErrorMessage);
            }
        } catch (Exception e) {
            // handle error in response
            e.printStackTrace();
            view.showEmpty(Messages.genericErrorMessage);
        }
    }

}
