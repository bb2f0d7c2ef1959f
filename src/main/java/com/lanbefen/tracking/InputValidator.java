package com.lanbefen.tracking;

public class InputValidator {

    boolean enabled = true;

    /**
     * Requires str1 to be non-null. Returns true only when both strings hold non-whitespace text;
     * a null str2 gives false.
     */
    private boolean areNonBlank(String str1, String str2) {
        if (str1.trim().length() <= 0 || str2 == null) {
            return false;
        }
        if (str2.trim().length() > 0) {
            return true;
        }
        return false;
    }

    public void validate(String code, String mobile) {
        if (enabled) {
            areNonBlank(code, mobile);
        }
    }
}
