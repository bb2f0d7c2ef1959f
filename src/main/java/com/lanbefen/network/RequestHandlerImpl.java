/*
 * Sends an encrypted GetNotification request through ScreenRouter and turns the replies into calls
 * on a ResponseListener. fetchNotifications registers this object as the router's
 * notificationScreen before sending. A reply is decrypted with AesCipher and then either forwarded
 * as text or parsed by Gson into a NotificationItem list. Decryption and parse errors in these
 * callbacks are printed and swallowed, so the listener hears nothing when one fails.
 */
package com.lanbefen.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ScreenRouter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.NotificationItem;
import com.lanbefen.remittance.sender.ComplaintCallback;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Also acts as the ScreenRouter callback for GetNotification, so replies come back through
 * ignoreFailureBody and parseResponse.
 */
public class RequestHandlerImpl implements RequestHandler, ComplaintCallback{

     /**
      * Receives every forwarded message and item list; it is set once by the constructor and must
      * be non-null before any reply arrives.
      */
     ResponseListener listener;


      public RequestHandlerImpl(ResponseListener listener){
          this.listener  = listener;
      }

    @Override
    public void fetchNotifications() {
        EncryptedPayloadBuilder payload = new EncryptedPayloadBuilder();
        String encryptData = payload.getEncryptedPayload();

        ScreenRouter sr = new ScreenRouter();
        // Set before sendRequest so the router has this object to call back when the reply comes.
        sr.notificationScreen = this;
        sr.sendRequest("", encryptData, "GetNotification");
    }


    @Override
    public void onMessage(String message) {
          listener.onMessage(message);
    }

    @Override
    public void onEncryptedMessage(String message) {
        // Response Data
        String textResult = null;
        AesCipher aesCipher = new AesCipher();
        try {
            // If decrypt throws, the catch below only prints the trace and onMessage is not
            // called.
            textResult = aesCipher.decrypt(message);
            listener.onMessage(textResult);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ignoreFailureBody(String payload) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        AesCipher aesCipher = new AesCipher();
        aesCipher.decrypt(payload).toString();
    }

    @Override
    public void parseResponse(String response) {
        // Response Data
        String textResult = null;
        AesCipher aesCipher = new AesCipher();
        Gson mGson = new Gson();
        try {
            // string response data
            textResult = aesCipher.decrypt(response);
            textResult.toString();
            // The TypeToken keeps the generic element type, so Gson builds NotificationItem
            // objects rather than maps; a JSON syntax error lands in the catch.
            ArrayList<NotificationItem> items = mGson.fromJson(textResult, new TypeToken<ArrayList<NotificationItem>>(){}.getType());
            if (items != null) {
                listener.onItemsLoaded(items);
                items.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
