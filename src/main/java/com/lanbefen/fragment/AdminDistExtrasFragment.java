package com.lanbefen.fragment;

/**
 * The "Extras" menu of the admin and distributor roles: the super distributor's menu (requests,
 * downline, cash collection and their reports).
 */
public class AdminDistExtrasFragment extends SuperDistributorFragment {
}
