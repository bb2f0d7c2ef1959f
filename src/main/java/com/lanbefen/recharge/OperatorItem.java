/*
 * Holds one operator choice: a display name, a string id such as "-1" or "21", and an icon
 * resource id, all set by the constructor.
 */
package com.lanbefen.recharge;

public class OperatorItem {

    Integer iconResId;
     String name;
     String id;

    public OperatorItem(String  name,String id,Integer iconresId) {
        this.name = name;
        this.id = id;
        this.iconResId = iconresId;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

}
