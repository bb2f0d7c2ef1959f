package com.lanbefen.bankDetails;

import b.a.b.e_2;
import b.a.b.x.a_2;

import com.lanbefen.bankDetails.api.BankDetailsListener;
import com.lanbefen.bankDetails.api.BankDetailsSubmitter;
import com.lanbefen.bankDetails.model.BankAccountDetails;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.ResponseValidator;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.tracking.InputValidator;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BankDetailsPresenter implements BankDetailsPresenter2, BankDetailsListener {
    private InputValidator logger = new InputValidator();
    private ResponseValidator responseValidator = new ResponseValidator();
    private BankDetailsView view;

    public BankDetailsPresenter(BankDetailsView view) {
        this.view = view;
    }


    @Override
    public void fetchBankDetails() {
        BankDetailsSubmitter submitter = new BankDetailsSubmitter();
        submitter.listener = this;

        String deviceData = new EncryptedPayloadBuilder().getEncryptedPayload();
        submitter.submitBankDetails("", deviceData.trim());
    }

    @Override
    public void handleMessage(String message) {
        view.showError2(message);
    }

    @Override
    public void onFailure(String response) {
        try {
            logger.validate("Bank Details Fail Response", response);

            AesCipher cipher = new AesCipher();
            String decryptedResponse = cipher.decrypt(response);
            logger.validate("Bank Details Fail Response", decryptedResponse);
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

            if(!responseValidator.isValid(jsonResponse))
            {
                view.showError(Messages.genericErrorMessage);
                return;
            }

            e_2 gson = new e_2();
            Type bankDetailsTypeToken = new a_2<ArrayList<BankAccountDetails>>() {
            }.b();
            ArrayList<BankAccountDetails> bankDetails = gson.a(jsonResponse, bankDetailsTypeToken);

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
