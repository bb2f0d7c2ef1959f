package com.lanbefen.fragment;

/**
 * The "Extras" menu of the field officer (FOS) roles: the super distributor's menu, whose cash
 * collection entries are the field officer's work.
 */
public class FosExtrasFragment extends SuperDistributorFragment {
}
