/*
 * Gson model in which only imageId is bound to JSON, under "ImageID". id and title are set only
 * through setters and have no getters.
 */
package com.lanbefen.dashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class ImageItem {

    @Expose
    @SerializedName("ImageID")
    private Integer imageId;
    private int id;
    private String title;

    static {
        // Only the constructor runs. The comparator instance is not kept anywhere.
        new ImageComparator();
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Stores nothing. A call with a primitive int, such as setImageId(5), resolves to this
     * overload rather than the Integer one.
     */
    public void setImageId(int imageId) {
    }
    /**
     * The only setImageId overload that stores a value. The String overload also leaves imageId
     * unchanged.
     */
    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }
    public void setImageId(String imageId) {
    }

    /**
     * Orders items by ascending imageId. A null imageId in the first argument throws
     * NullPointerException.
     */
    private static class ImageComparator implements Comparator<ImageItem> {
        @Override
        public int compare(final ImageItem o1, final ImageItem o2) {
            return o1.imageId.compareTo(o2.imageId);
        }}
}
