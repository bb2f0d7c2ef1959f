package com.lanbefen.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the state list reply. A missing name reads as empty and a missing id reads as 0.
 */
public class StateItem {

    @SerializedName("StateID")
    @Expose
    private Integer stateId;

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name != null ? name : "";
    }

    public Integer getStateId() {
        return stateId != null ? stateId : 0;
    }

    /** The text that the state suggestions show, match and put in the field. */
    @Override
    public String toString() {
        return getName();
    }

}
