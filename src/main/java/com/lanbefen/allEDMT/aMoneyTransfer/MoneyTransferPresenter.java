/*
 * Runs the money transfer screen. It checks the amount the view reports, then checks the
 * beneficiary and sender details held in SessionData. After that it builds a JSON request,
 * encrypts it with AesCipher and sends it through MoneyTransferApi, with itself set as the
 * callback. The API answers through handleTransferResponse, handleTransferFailure or onError, and
 * the first two decrypt the server body before choosing what the view shows. validateInput ends in
 * showConfirmTransfer only when every check passes, while submitTransfer repeats none of those
 * checks and reads the same view values and SessionData fields.
 */
package com.lanbefen.allEDMT.aMoneyTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.allEDMT.aMoneyTransfer.api.MoneyTransferApi;
import com.lanbefen.allEDMT.aMoneyTransfer.api.TransferCallback;
import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.SessionData;
import com.lanbefen.constants.UserSession;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.tracking.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransferPresenter implements TransferPresenterContract, TransferCallback
{
    private AppLogger logger = new AppLogger();
    /**
     * Receives every outcome of validation and of the network reply; set once in the constructor.
     */
    private MoneyTransferView view;

    public MoneyTransferPresenter(MoneyTransferView view)
    {
        this.view = view;
    }

    @Override
    public void submitTransfer()
    {
        // This builder output travels unchanged as the second argument of
        // MoneyTransferApi.submitTransfer, beside the encrypted request.
        String json = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher aes = new AesCipher();

        JSONObject request = new JSONObject();
        try
        {
            // The amount goes as the raw text from the view, not as the Double that validateInput
            // parsed and range-checked.
            request.put("Amount", view.getAmount());
            request.put("BeneficiaryId", SessionData.beneficiaryId);
            request.put("SenderMobileNumber", SessionData.senderMobileNumber);
            request.put("AccountNumber", SessionData.accountNumber);
            request.put("BeneficiaryName", SessionData.beneficiaryName);
            request.put("Bank", SessionData.bankName);
            request.put("SenderId", SessionData.senderId);
            request.put("SenderName", SessionData.senderName);
            request.put("IFSC", SessionData.ifsc);
            request.put("TransferType", view.getSelectedMode());

            String requestStr = request.toString();
            logger.log("transfer request", requestStr);

            // The plain JSON is logged above, before encryption; only the encrypted text r is
            // handed to the API.
            String r = aes.encrypt(requestStr);
            logger.log("encrypted String",r);

            // An empty encrypted result stops the send and shows a fetch error instead.
            if(r.equals(""))
                view.showFetchError();
            else
            {
                MoneyTransferApi api = new MoneyTransferApi();
                // The API reports back through this presenter's TransferCallback methods, so the
                // callback must be set before submitTransfer enqueues the call.
                api.callback = this;
                api.submitTransfer(r, json);
            }
        }
        catch (JSONException je)
        {
            // Failures while building or encrypting the request are only printed, and nothing is
            // sent.
            je.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void validateInput()
    {
        // The checks below run in a fixed order and stop at the first failure, so the view shows
        // one error at a time.
        if(!view.getAmount().trim().isEmpty() && !view.getAmount().trim().equals(""))
        {
            Double amt;
            try
            {
                amt = Double.parseDouble(view.getAmount());
            }
            catch (NumberFormatException nfe)
            {
                view.showAmountError();
                return;
            }
            // Balance is checked before the range, so 30000 with a dmrBalance of 20000 reports
            // insufficient balance, not the range error.
            if (amt > UserSession.dmrBalance)
            {
                view.showTransferFailure("Insufficient balance to transfer amount, please contact to admin.");
            }
            else if(amt > 25000 ||
                    amt < 5) //min amount is of 5 rs
            {
                // Both bounds are inclusive: 5 and 25000 pass, while 4.99 or 25000.01 land here.
                view.showError("Please enter amount between \u20b9 5 and \u20b9 25000");
            }
            else
            {
                InputValidator validator = new InputValidator();

                // After the mode, each SessionData field is checked in turn, and the first invalid
                // one is named in showFetchFailure.
                if(!validator.isValid(view.getSelectedMode().trim()))
                    view.showTypeError();
                else if(!validator.isValid(SessionData.beneficiaryId))
                    view.showFetchFailure("Beneficiary ID");
                else if(!validator.isValidMobile(SessionData.senderMobileNumber))
                    view.showFetchFailure("sender mobile number");
                else if(!validator.isValidAccountNumber(SessionData.accountNumber))
                    view.showFetchFailure("Beneficiary account number");
                else if(!validator.isValid(SessionData.beneficiaryName))
                    view.showFetchFailure("Beneficiary name");
                else if(!validator.isValid(SessionData.bankName))
                    view.showFetchFailure("Beneficiary bank name");
                else if(!validator.isValid(SessionData.senderId))
                    view.showFetchFailure("Sender ID");
                else if(!validator.isValid(SessionData.senderName))
                    view.showFetchFailure("Sender name");
                else if(!validator.isValidIfsc(SessionData.ifsc))
                    view.showFetchFailure("Beneficiary IFSCode");
                else
                    view.showConfirmTransfer();
            }
        }
        else
            view.showAmountError();
    }

    @Override
    public void handleTransferResponse(String response)
    {
        AesCipher aes = new AesCipher();
        try
        {
            // The server body arrives encrypted, and an empty result or an empty JSON list both
            // end in a fetch error.
            String resp = aes.decrypt(response);
            logger.log("getTransferResponse", resp);

            if(resp == null || resp.isEmpty() || resp.equals("[]"))
                view.showFetchError();
            else
            {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<TransferResponse>>() {}.getType();
                // Gson reads the reply as a list, but only its first element decides the outcome
                // below.
                ArrayList<TransferResponse> list = gson.fromJson(resp, type);

                // The status is compared without regard to case; any value other than SUCCESS
                // shows that element's own message as the failure.
                if(list.get(0).getStatus().toLowerCase().equalsIgnoreCase("SUCCESS".toLowerCase()))
                    view.showTransferSuccess(list.get(0));
                else
                    view.showTransferFailure(list.get(0).getMessage());
            }
        }
        catch (Exception e)
        {
            // Any exception, including a decrypt or JSON parse failure, falls back to the generic
            // fetch error.
            e.printStackTrace();
            view.showFetchError();
        }
    }

    @Override
    public void handleTransferFailure(String response)
    {
        AesCipher aes = new AesCipher();
        try
        {
            // On a FAILURE reply the decrypted text itself is shown to the user as the failure
            // message.
            String resp = aes.decrypt(response);
            logger.log("getTransferResponseFail", resp);

            if(resp == null || resp.isEmpty() || resp.equals("[]"))
                view.showFetchError();
            else
                view.showTransferFailure(resp);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            view.showFetchError();
        }
    }

    /**
     * Ends the progress and shows the error.
     */
    @Override
    public void onError(String errorMsg)
    {
        view.showError(errorMsg);
    }
}
