package com.lanbefen.recharge;

public class OperatorItem {

    Integer iconResId;
     String name;

    /**
     * The id argument is accepted but not stored; only the name and icon are kept.
     */
    public OperatorItem(String  name,String id,Integer iconresId) {
        this.name = name;
        this.iconResId = iconresId;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

}
