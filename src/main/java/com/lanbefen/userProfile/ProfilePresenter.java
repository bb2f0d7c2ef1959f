/*
 * Drives the profile-picture upload between a ProfileView and a ProfileImageUploader.
 * submitProfile gates on the view's chosen file and asks the view to confirm; the view then calls
 * uploadCapturedImage, which registers this presenter as the uploader's callback. The uploader's
 * results come back through onSuccess, onError and onFailure, where payloads are decrypted with
 * AesCipher and handed to the matching view method.
 */
package com.lanbefen.userProfile;

import com.google.gson.Gson;

import com.lanbefen.tracking.InputValidator;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.tracking.EventLogger;
import com.lanbefen.userProfile.image.ProfileImage;
import com.lanbefen.userProfile.upload.ProfileImageUploader;
import com.lanbefen.userProfile.upload.UploadCallback;

import java.io.File;

public class ProfilePresenter implements  PresenterContract, UploadCallback {
    private ProfileView view;
    private InputValidator validator = new InputValidator();
    private EventLogger logger = new EventLogger();

    public ProfilePresenter(ProfileView profileView) {
       this.view = profileView;
    }

    public void submitProfile()
    {
        // A file the validator rejects stops here with a prompt instead of the confirmation
        // dialog.
        if(!validator.isValidFile(view.getProfileImageFile()))
        {
            view.showUploadPrompt("Please upload at least one document");
            return;
        }
        view.showConfirmDialog();
    }

    public void uploadCapturedImage(File profileImageFile)
    {
        logger.validate("CapturedImage", profileImageFile.getName());
        ProfileImageUploader imageUploader = new ProfileImageUploader();
        // Registers this presenter as the receiver of the upload results before the upload starts.
        imageUploader.image = this;
        imageUploader.uploadImage(profileImageFile);
    }

    @Override
    public void onError(String msg) {
        // Passes the text on as is, unlike onSuccess and onFailure, which decrypt first.
        view.showUploadPrompt(msg);
    }

    @Override
    public void onSuccess(String key, String message) {
        try {
            logger.validate("UploadProfilePicture", key + " :- ");
            // key holds the encrypted JSON for a ProfileImage; both it and message are decrypted
            // with fresh AesCipher instances before parsing.
            String result = new AesCipher().decrypt(key);
            message = new AesCipher().decrypt(message);
            ProfileImage profileImage = new Gson().fromJson(result, ProfileImage.class);
            logger.validate("UploadProfilePicture", profileImage + " :- ");
            view.showUploadResult(profileImage, message);
        }
        catch (Exception e){
            e.printStackTrace();
            view.showError("Unable to fetch/receive document upload status");
        }
    }

    @Override
    public void onFailure(String message) {
        try {
            logger.validate("UploadProfilePicture", message + " :- ");
            message = new AesCipher().decrypt(message);
            logger.validate("UploadProfilePicture", message + " :- ");
            // A refusal goes to onUploadRefused with the decrypted text, not to showError.
            view.onUploadRefused(message);
        }
        catch (Exception e){
            e.printStackTrace();
            view.showError("Unable to fetch/receive document upload status");
        }
    }
}
