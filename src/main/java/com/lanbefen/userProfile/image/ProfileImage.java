/*
 * Holds the image URL that Gson reads from the ImageUrl key of a reply.
 */
package com.lanbefen.userProfile.image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImage {

    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

}
