/*
 * Uploads a profile photo as JPEG for the logged-in user and reports the result through
 * UploadCallback. The request is queued asynchronously, and each reply leads to at most one of
 * onSuccess, onFailure or onError.
 */
package com.lanbefen.userProfile.upload;

import com.lanbefen.api.RechargeService;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.tracking.InputValidator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

public class ProfileImageUploader {

    /**
     * Must be set before uploadImage is called, as every result branch calls it.
     */
    public UploadCallback image = null;

    public void uploadImage(File file) {
        RechargeService service = RechargeService.retrofit.create(RechargeService.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        Call<ApiResponse> call = service.uploadProfileImage(String.valueOf(UserSession.userId), requestFile);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    InputValidator log = new InputValidator();
                    // Any status other than 200, or a 200 with no body, is reported as the generic
                    // error.
                    if (response.code() == 200) {
                        if (response.body() == null) {
                            image.onError(Messages.GENERIC_ERROR);
                        } else {
                            // SUCCESS or FAILURE count only with a non-empty body; otherwise the
                            // raw status text goes to onError, so a SUCCESS with an empty body
                            // ends in onError("SUCCESS").
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                                log.validate("onResponseBody", response.body().getBody());
                                image.onSuccess(response.body().getBody(), response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                                log.validate("onResponseBodyF", response.body().getBody());
                                image.onFailure(response.body().getBody());
                            } else {
                                log.validate("onResponseBodyElse", response.body().getBody());
                                image.onError(response.body().getStatus());
                            }
                        }
                    } else {
                        image.onError(Messages.GENERIC_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                InputValidator log = new InputValidator();
                log.validate("onFailure", t.getMessage());
                // A network failure or unreadable reply reaches the caller only as the generic
                // error message.
                image.onError(Messages.GENERIC_ERROR);
            }
        });
    }

}
