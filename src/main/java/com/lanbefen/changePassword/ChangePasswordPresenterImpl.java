/*
 * Turns what the screen holds into encrypted server requests, and turns encrypted replies back
 * into messages for the screen. Each request method reads fields from the view and puts them into
 * a JSONObject. It encrypts that object's text with AesCipher and hands the result to a fresh
 * ScreenRouter, setting this presenter as changePasswordScreen before the send. Replies arrive as
 * text on handleResponse or handleFailure, which decrypt them and pass them to the view.
 * validateInputs checks fields in a fixed order and reaches showConfirmDialog only when all of
 * them pass. The view is the only state kept between calls.
 */
package com.lanbefen.changePassword;

import common.json.parse.ResponseParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.api.ScreenRouter;
import com.lanbefen.tracking.InputValidator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenterImpl implements  ChangePasswordPresenter
{
    com.lanbefen.changePassword.ChangePasswordView view;
    InputValidator logger = new InputValidator();


    public ChangePasswordPresenterImpl(com.lanbefen.changePassword.ChangePasswordView view)
    {
        this.view=view;
    }

    /**
     * Uses matches(), so the whole string must fit: 8 to 20 characters with at least one digit,
     * one lowercase letter, one uppercase letter and one of @#$%^&+=!*. For example, Abcdef1!
     * passes with 8 characters, abcdef1! fails for lack of an uppercase letter, and Abc1!x fails
     * at 6 characters.
     */
    private boolean isValidPassword(String password)
    {
        String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!*]).{8,20})";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();

    }

    @Override
    public void changePassword()
    {
        // The builder's payload goes to sendRequest as its second argument, whereas
        // changeInitialPassword sends an empty string there.
        EncryptedPayloadBuilder e = new EncryptedPayloadBuilder();
        String s= e.getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject change_password_object = new JSONObject();
        try
        {
            change_password_object.put("OldPassword", view.getOldPin());
            change_password_object.put("Password",view.getNewPin());
            String requestString=change_password_object.toString();
            //encrypted function call
            String encrypted=aesCipher.encrypt(requestString);
            logger.validate("encrypted String", encrypted);
            // An empty cipher result stops here: nothing is sent and progress is not shown.
            if(!encrypted.equals(""))
            {
                ScreenRouter router=new ScreenRouter();
                router.changePasswordScreen =this;
                router.sendRequest(encrypted,s,"ChangePassword");
                // Progress is shown as soon as sendRequest returns.
                showProgress();
            }

        } catch (JSONException e1) {
            // Failures are only printed to the stack trace, so the view gets no message and no
            // progress indicator.
            e1.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void changeInitialPassword()
    {
        AesCipher aesCipher = new AesCipher();
        JSONObject change_password_object = new JSONObject();
        try
        {
            // Unlike changePassword and changePin, this request also carries the view's user name
            // under MobileNo.
            change_password_object.put("MobileNo",view.getUserName());
            change_password_object.put("OldPassword", view.getOldPin());
            change_password_object.put("Password",view.getNewPin());

            String requestString=change_password_object.toString();
            //encrypted function call

            String encrypted=aesCipher.encrypt(requestString);
            logger.validate("encrypted String", encrypted);
            if(!encrypted.equals(""))
            {
                ScreenRouter router=new ScreenRouter();
                router.changePasswordScreen =this;
                router.sendRequest(encrypted,"","ChangeInitialPassword");
                showProgress();
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }


    }

    /**
     * Builds the same OldPassword and Password body as changePassword; only the request name given
     * to the router differs.
     */
    @Override
    public void changePin()
    {
        EncryptedPayloadBuilder e = new EncryptedPayloadBuilder();
        String s= e.getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject change_password_object = new JSONObject();
        try
        {
            change_password_object.put("OldPassword", view.getOldPin());
            change_password_object.put("Password",view.getNewPin());
            String requestString=change_password_object.toString();
            //encrypted function call
            String encrypted=aesCipher.encrypt(requestString);
            logger.validate("encrypted String", encrypted);
            if(!encrypted.equals(""))
            {
                ScreenRouter router=new ScreenRouter();
                router.changePasswordScreen =this;
                router.sendRequest(encrypted,s,"ChangePin");
                showProgress();
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideProgress()
    {
        view.hideProgress();
    }

    @Override
    public void showMessage(String message)
    {
        view.showMessage(message);
    }

    @Override
    public void validateInputs()
    {


        // Checks stop at the first failure, in this order: old value blank, new value blank, new
        // value not matching the pattern, confirm blank, confirm not equal to new. The blank
        // checks and the pattern use trimmed text, but the final comparison does not. A new value
        // of Abcdef1! with a trailing space therefore passes the pattern yet fails against a
        // confirm of Abcdef1!.
        if (view.getOldPin().trim().isEmpty() || view.getOldPin().trim().length() <= 0)
        {
            view.onOldPinEmpty();
        }
        else if (view.getNewPin().trim().isEmpty() || view.getNewPin().trim().length() <= 0)
        {
            view.onNewPinEmpty();
        }
        else if(!isValidPassword(view.getNewPin().trim()))
        {
            view.onInvalidPinFormat();
        }
        else if (view.getConfirmPin().trim().isEmpty() || view.getConfirmPin().trim().length() <= 0)
        {
            view.onConfirmPinEmpty();
        }
        else if (!view.getConfirmPin().equals(view.getNewPin()))
        {
            view.showMessage("New and confirmation passwords should be same");
        }
        else
        {
            // Only reached when every check passes, and no request is sent from here.
            view.showConfirmDialog();
        }


    }

    @Override
    public void requestPinReset(String mobileNo) {
        // The mobile number is the only field, and there is no empty-cipher check, so progress is
        // shown whenever sendRequest returns without throwing.
        String s = new EncryptedPayloadBuilder().getEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try
        {
            object.put("MobileNumber",mobileNo);
            String requestString=object.toString();
            String encrypted=aesCipher.encrypt(requestString);
            logger.validate("encrypted String",encrypted);
            ScreenRouter router=new ScreenRouter();
            router.changePasswordScreen =this;
            router.sendRequest(encrypted,s,"ChangePin");
            showProgress();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void showProgress()
    {
        view.showProgress();

    }


    @Override
    public void handleResponse(String response)
    {
        AesCipher aesCipher = new AesCipher();
        new ResponseParser();
        // If decrypt throws, r is still empty and the catch shows an empty message. If
        // onChangeSuccess throws instead, the already decrypted text is shown as an error. Neither
        // path hides progress.
        String r="";
        try
        {
            r=aesCipher.decrypt(response);
            view.onChangeSuccess(r);
        }
        catch (Exception ex)
        {
            view.showMessage(r);
        }

    }

    @Override
    public void handleFailure(String response)
    {
        AesCipher aesCipher = new AesCipher();
        String errorResponse = "";
        try
        {
            // The decrypted text is shown as the error; when decryption throws, the catch shows
            // the empty initial string instead.
            errorResponse = aesCipher.decrypt(response);
            logger.validate("ChangePasswordFailureResponse", errorResponse);
            view.showMessage(errorResponse);

        }
        catch (Exception ex)
        {
            view.showMessage(errorResponse);
        }
    }

    @Override
    public void openLogin()
    {
        view.openLogin();
    }
}
