/*
 * Holds two mutable static int icon ids readable from anywhere.
 */
package com.lanbefen.recharge;

public class IconIds {
    public static int primaryIconId = 2131230824;
    public static int secondaryIconId = 2131230978;

}
