/*
 * Validates the complaint form through ComplaintView, sends the request and handles the reply.
 * submit runs isInputValid, which shows the first error it finds and stops. Only when the form
 * passes does submitComplaint put the values into a JSON object, encrypt it with AesCipher and
 * give it to ScreenRouter along with an encrypted token. onSubmitSuccess and onSubmitFailure
 * decrypt the reply they receive and pass it to showSuccess or showFailure.
 */
package com.lanbefen.addComplaint;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;

public class ComplaintPresenterImpl implements AddComplaintScreen {
    ComplaintView view;
    public ComplaintPresenterImpl(ComplaintView view){
        this.view=view;
    }
    @Override
    public void showMessage(String message) {
        // Any message goes through showFailure, which also clears the form.
        view.showFailure(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void submit() {
        if (isInputValid()) {
             submitComplaint();
        }
    }

    private void submitComplaint(){
        String encryptedToken = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject passdata;
        passdata = new JSONObject();

        try {
            boolean isRecharge=false;
            if(view.getSubject().equalsIgnoreCase("Prepaid")){
             isRecharge=true;
            }
            passdata.put("Subject",view.getSubject());
            passdata.put("CustomerNumber",view.getCustomerNumber());
            // The transaction number names the recharge complained about; 0 for a complaint on none.
            passdata.put("RechargeID",view.getTransactionNo().isEmpty() ? "0" : view.getTransactionNo());
            passdata.put("OperatorID",view.getOperatorId());
            // A blank amount is sent as the string 0; otherwise the trimmed text is sent, still as
            // a string.
            passdata.put("Amount",view.getAmount().isEmpty() ? "0" : view.getAmount());
            passdata.put("ComplaintType","Manual");
            passdata.put("Description", view.getDescription());
            String encryptedComplaintData=aesCipher.encrypt(passdata.toString());
            // An empty encryption result sends nothing and shows the user no message.
            if(!encryptedComplaintData.equals("")){

                ScreenRouter screenRouter=new ScreenRouter();
                screenRouter.addComplaintScreen=this;
                screenRouter.sendRequest(encryptedComplaintData,encryptedToken,"AddComplaint");
            }
        } catch (JSONException e) {
            // Errors here are only printed; no message is shown and the form keeps its values.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitSuccess(String response) {

        AesCipher aesCipher=new AesCipher();
        try {
            String apiResponseMessage=aesCipher.decrypt(response);
            // A null decryption shows nothing, and an exception is only printed, so in those cases
            // the form is not cleared.
            if(apiResponseMessage!=null){
                view.showSuccess(apiResponseMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitFailure(String response) {

        AesCipher aesCipher=new AesCipher();
        try {
            String apiResponseMessage=aesCipher.decrypt(response);
            if(apiResponseMessage!=null){
                view.showFailure(apiResponseMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Checks the subject first, then, for each group of subjects, the customer number, operator,
     * transaction number, amount and description in that order. The placeholder test is a
     * case-insensitive match with select subject. Other needs only a description. Other, Prepaid
     * and DTH are matched with a case-sensitive contains, while Postpaid and Electricity need an
     * exact case-insensitive match. Any other subject passes with no further check.
     */
    public boolean isInputValid(){
        if(view.getSubject().equalsIgnoreCase("Select Subject".toLowerCase())){
            view.showSubjectError();
            return false;
        }

        else if(view.getSubject().contains("Other")){
            if(view.getDescription().isEmpty()){
                view.showDescriptionError();
                return false;
            }
        }
        else if(view.getSubject().contains("Prepaid") || view.getSubject().equalsIgnoreCase("Postpaid") || view.getSubject().contains("DTH") ||view.getSubject().equalsIgnoreCase("Electricity")){
            if(view.getCustomerNumber().isEmpty()){
                view.showCustomerNumberError();
                return false;
            }

             else if(view.getOperatorPosition() <=0){
                view.showOperatorError();
                return false;
            }


             else if(view.getTransactionNo().isEmpty()){
                 view.showTransactionNoError();
                 return false;
             }
             else if(view.getAmount().isEmpty()){
                 view.showAmountError();
                 return false;
             }
             else if(view.getDescription().isEmpty()){
                 view.showDescriptionError();
                 return false;
             }
        }
        return true;
    }
}
