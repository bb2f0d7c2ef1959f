/*
 * String constants matched against the server's user type text. Several names share one text, so
 * RECHARGE, RETAILER, leafRole, RECEIVE_ONLY and ROLE_RETAILER_1 are interchangeable. Each text
 * must match the server's spelling exactly, including the space in API User.
 */
package com.lanbefen.constants;

/**
 * Server UserType values that the screens compare the signed-in user's type with:
 * "Admin", "SuperDistributor", "Distributor", "Retailer", "API User", "FOS", "Customer".
 */
public class UserRole {

    public static final String ADMIN = "Admin";
    public static final String RETAILER = "Retailer";
    public static final String API_USER = "API User";
    public static final String CUSTOMER = "Customer";
    public static final String distributor = "Distributor";

    // user types that may not sign in to the app
    public static final String restrictedRole = "Guest";
    public static final String deniedRole = "Blocked";

    // home tabs
    public static final String RECHARGE = "Retailer";
    /**
     * HOME_A and HOME_B hold the two distributor texts, and BALANCE_A and BALANCE_B hold the Admin
     * and FOS texts.
     */
    public static final String HOME_A = "Distributor";
    public static final String HOME_B = "SuperDistributor";
    public static final String BALANCE_A = "Admin";
    public static final String BALANCE_B = "FOS";

    // activation: a distributor activates retailers, the upper roles activate distributors
    public static final String FIRST_ROLE = "Distributor";
    public static final String SECOND_ROLE = "SuperDistributor";
    public static final String THIRD_ROLE = "Admin";

    /**
     * TOP_LEVEL and balanceTransferRole both equal ADMIN, and leafRole with secondLeafRole covers
     * the same two types as ROLE_RETAILER_1 with ROLE_RETAILER_2.
     */
    public static final String TOP_LEVEL = "Admin";
    public static final String RECEIVE_ONLY = "Retailer";
    public static final String leafRole = "Retailer";
    public static final String secondLeafRole = "API User";
    public static final String balanceTransferRole = "Admin";

    public static final String ROLE_RETAILER_1 = "Retailer";
    public static final String ROLE_RETAILER_2 = "API User";
    public static final String ROLE_ADMIN_DIST_1 = "Admin";
    public static final String ROLE_ADMIN_DIST_2 = "Distributor";
    public static final String ROLE_SUPER_DIST = "SuperDistributor";
    /**
     * The three FOS names hold one identical text, so any of them matches the same user type.
     */
    public static final String ROLE_FOS_1 = "FOS";
    public static final String ROLE_FOS_2 = "FOS";
    public static final String ROLE_FOS_3 = "FOS";
}
