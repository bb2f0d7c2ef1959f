/*
 * Declares the callbacks a profile screen gives its presenter: confirmation and result dialogs,
 * prompts, errors, and access to the chosen image file.
 */
package com.lanbefen.userProfile;

import com.lanbefen.userProfile.image.ProfileImage;

import java.io.File;

public interface ProfileView {

    void showConfirmDialog();
    void showUploadResult(ProfileImage profileImage, String message);
    void showUploadPrompt(String message);
    void showError(String message);
    File getProfileImageFile();
    void onUploadRefused(String message);
}
