/*
 * Checks strings and files. The text checks reject null, trim the input, then require non-blank
 * content or a fixed pattern, and isValidFile requires an existing regular file.
 */
package com.lanbefen.tracking;

import java.io.File;

public class InputValidator {

    boolean enabled = true;

    /**
     * str1 must be non-null because it is trimmed before any null test; str2 may be null, and then
     * the result is false.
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

    public void log(String tag, String message) {
        validate(tag, message);
    }

    public boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    public boolean isNonBlank(String text) {
        return isValid(text);
    }

    public boolean isValidMobile(String mobile) {
        return mobile != null && mobile.trim().matches("[0-9]{10}");
    }

    public boolean isValidPinCode(String pinCode) {
        return pinCode != null && pinCode.trim().matches("[0-9]{6}");
    }

    public boolean isValidAccountNumber(String accountNumber) {
        // Six to eighteen digits, so "123456" passes and "12345" does not.
        return accountNumber != null && accountNumber.trim().matches("[0-9]{6,18}");
    }

    public boolean isValidIfsc(String ifsc) {
        // Four letters, a literal zero, then six letters or digits, as in "ABCD0123456".
        return ifsc != null && ifsc.trim().matches("[A-Za-z]{4}0[A-Za-z0-9]{6}");
    }

    public boolean isValidFile(File file) {
        return file != null && file.isFile();
    }
}
