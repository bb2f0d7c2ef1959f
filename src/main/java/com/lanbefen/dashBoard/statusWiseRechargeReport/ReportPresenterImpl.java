/*
 * Builds the status-wise recharge report request and receives its reply. The view calls
 * validateAndLoad. When that passes, the view's loadReport runs its own checks and then calls back
 * into loadReport here. That step wraps the view's dates in JSON, encrypts them with AesCipher,
 * and passes them to ReportFetcher along with a payload from EncryptedPayloadBuilder and the
 * chosen status. Because this class is the fetcher's callback, only onError and the Secondary
 * methods act. They decrypt the reply and either show a list of OperatorSummary items or show text
 * through the view.
 */
package com.lanbefen.dashBoard.statusWiseRechargeReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.tracking.InputValidator;
import com.lanbefen.constants.Messages;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.dashBoard.model.OperatorSummary;
import com.lanbefen.dashBoard.reportFetch.ReportCallback;
import com.lanbefen.dashBoard.reportFetch.ReportFetcher;
import com.lanbefen.tracking.DebugLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class ReportPresenterImpl implements ReportPresenter,ReportCallback {
    private ReportView view;
    private InputValidator validator = new InputValidator();
    private DebugLogger  logger = new DebugLogger();

    /**
     * Package-private, so the screen in this package creates it and passes itself as the view for
     * the presenter's whole life.
     */
    ReportPresenterImpl(ReportView view) {
        this.view = view;
    }

    @Override
    public void loadReport() {
        try {

            // The request carries only the two dates; the recharge status travels as a separate
            // argument to the fetcher.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FromDate", view.getFromDate());
            jsonObject.put("ToDate",view.getToDate());

            String requestStr = jsonObject.toString();
            logger.log("GetStatusWiseRechargeReportRequest",requestStr);
            AesCipher  aesCipher = new AesCipher();
            // The encrypted JSON is sent in the fetcher's first argument slot.
            String userNameS = aesCipher.encrypt(requestStr);
            logger.log("GetStatusWiseRechargeReportRequest",userNameS);
            // If encryption yields nothing valid, a toast is shown and no request is sent.
            if(!validator.isValid(userNameS)){
                view.showToastMessage("Unable to fetch data");
                return;
            }
            EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
            ReportFetcher reportFetcher = new ReportFetcher();
            // The callback must be set before the fetch, because the fetcher's response handlers
            // call it.
            reportFetcher.callback = this;
            reportFetcher.fetchReportByStatus(userNameS,encryptedPayloadBuilder.getEncryptedPayload().trim(),view.getRechargeStatus());

        } catch (Exception e) {
            e.printStackTrace();
            view.showToastMessage("Unable to fetch data");
        }

    }

    @Override
    public void validateAndLoad() {
        if (!validator.isValid(view.getFromDate())) {
            view.showInvalidParam("from date");
        } else if (!validator.isValid(view.getToDate())) {
            view.showInvalidParam("to date");
        } else if (!validator.isValid(view.getRechargeStatus())) {
            view.showInvalidParam("recharge status");
        } else  {
            view.loadReport();
        }

    }

    @Override
    public void onError(String message) {
        // Errors from the fetcher, whether transport or unusable replies, appear in a dialog
        // rather than a toast.
        view.showDialogMessage(message);
    }

    @Override
    public void onSecondaryFailure(String encryptedResponse) {
        try {
            logger.log("StatusWiseRechargeReportFailResponse",encryptedResponse);
            AesCipher  aesCipher = new AesCipher();
            String response = aesCipher.decrypt(encryptedResponse);
            logger.log("StatusWiseRechargeReportFailResponse",encryptedResponse);
            if(!validator.isValid(response)){
                view.showToastMessage(Messages.DATA_ERROR);
                return;
            }
            // For a FAILURE reply, the decrypted server text itself is shown to the user.
            view.showToastMessage(response);

        } catch (Exception e) {
            e.printStackTrace();
            view.showToastMessage(Messages.DATA_ERROR);
        }

    }

    @Override
    public void onSecondarySuccess(String encryptedResponse) {
        try {
            logger.log("StatusWiseRechargeReportResponse",encryptedResponse);
            AesCipher  aesCipher = new AesCipher();
            String response = aesCipher.decrypt(encryptedResponse);
            logger.log("StatusWiseRechargeReportResponse",response);
            if(!validator.isValid(response)){
                view.showToastMessage(Messages.DATA_ERROR);
                return;
            }


            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds OperatorSummary objects
            // instead of untyped maps.
            Type listType = new TypeToken<ArrayList<OperatorSummary>>() {
            }.getType();
            ArrayList<OperatorSummary> result = gson.fromJson(response, listType);

            // A null result and an empty list both show DATA_ERROR, so a day with no records
            // appears as an error rather than an empty list.
            if (result == null) {

                view.showToastMessage(Messages.DATA_ERROR);
                return;
            }

            if (result.size() <= 0) {
                view.showToastMessage(Messages.DATA_ERROR);
                return;
            }

            view.showReportList(result);



        } catch (Exception e) {
            e.printStackTrace();
            view.showToastMessage(Messages.DATA_ERROR);
        }
    }

    /**
     * Left empty because fetchReportByStatus reports only through the Secondary methods and
     * onError.
     */
    @Override
    public void onPrimarySuccess(String encryptedResponse) {

    }

    @Override
    public void onTertiaryFailure(String encryptedResponse) {

    }

    @Override
    public void onPrimaryFailure(String encryptedResponse) {

    }

    @Override
    public void onTertiarySuccess(String encryptedResponse) {

    }
}
