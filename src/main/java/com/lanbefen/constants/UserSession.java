/*
 * Process-wide static state, written at sign-in and by screens and read anywhere without locking;
 * it lasts only as long as the app process.
 */
package com.lanbefen.constants;

/** The signed-in user and the screens' shared choices, kept while the app runs. */
public class UserSession {

    // filled from the sign-in reply
    public static String userName, username, userType, role, userRole, parentName, parentMobileNumber, emailId, email,
            mobileNumber, token, savedToken, profileImageUrl;
    /**
     * Boxed types stay null until the sign-in reply fills them, so unboxing one earlier throws
     * NullPointerException.
     */
    public static Integer userId, parentId;
    public static Double currentBalance, dmrBalance, outstanding, commission;

    // sent with requests
    public static String appVersion, androidVersion, androidToken, ipAddress, deviceId, transactionToken;

    // recharge limits and choices
    public static double maxAmount = 10000;
    public static String operatorCategory, operatorName,
            mappedOperatorName, serviceOperator, selectedOperator, prepaidOperatorId, dthOperatorId,
            postpaidOperatorId, electricityOperatorId, serviceType, menuOption, viewPagerName, notificationText;
    /**
     * An int, so it reads 0 until a screen sets it.
     */
    public static int selectedIconId;

    // balance transfer and reports
    public static String memberName, memberId, receiverId, selectedType, transferType;
}
