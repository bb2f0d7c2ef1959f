/*
 * Contract for notification requests: fetchNotifications starts the call, parseResponse turns an
 * encrypted reply into items, and ignoreFailureBody decrypts a failure body, passing crypto and
 * encoding exceptions to its caller.
 */
package com.lanbefen.network;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface RequestHandler {

     void ignoreFailureBody(String payload) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException ;

     void parseResponse(String response);

     void fetchNotifications();
}
