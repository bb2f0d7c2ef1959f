/*
 * Packs the session's user ID, token, IP address and transaction token into JSON and returns it
 * AES-encrypted as Base64. Any exception yields an empty string, unless it comes from the last
 * validate call, which runs after encryption has already succeeded.
 */
package com.lanbefen.crypto;

import com.lanbefen.constants.UserSession;

import com.lanbefen.tracking.InputValidator;

import org.json.JSONObject;

public class EncryptedPayloadBuilder {

    public String getEncryptedPayload() {
        String encryptedData = "";
        InputValidator validator = new InputValidator();
        try {
            AesCipher c = new AesCipher();
            JSONObject ObjKey = new JSONObject();
            // A null session value leaves its key out, because put with null removes the key.
            ObjKey.put("UserID", UserSession.userId);
            ObjKey.put("Token", UserSession.token);
            ObjKey.put("IpAddress", UserSession.ipAddress);
            ObjKey.put("TransactionToken", UserSession.transactionToken);

            String keyValue = ObjKey.toString();
            validator.validate("KEY DATA", keyValue);
            encryptedData = c.encrypt(keyValue);
            validator.validate("KEY DATA encrypt", encryptedData);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }
}
