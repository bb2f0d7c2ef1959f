/*
 * onSuccess gets both the body and a message, so the screen can show the message without reading
 * the body.
 */
package com.lanbefen.userProfile.upload;

/** What ProfileImageUploader reports: a SUCCESS body with its message, a FAILURE body, or an error text. */
public interface UploadCallback {
    void onSuccess(String body, String message);
    void onFailure(String body);
    void onError(String message);
}
