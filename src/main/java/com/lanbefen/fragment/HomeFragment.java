package com.lanbefen.fragment;

import androidx.fragment.app.Fragment;

/**
 * The home screen's page as HomeTransactionAdapter names it: a host whose rows offer no complaint.
 */
public class HomeFragment extends Fragment {
}
