/*
 * Callback that receives the parsed list of balances once a reply arrives.
 */
package com.lanbefen.balance;

import com.lanbefen.model.BalanceInfo;

import java.util.ArrayList;

public interface BalanceListener {
    void onBalanceLoaded(ArrayList<BalanceInfo> balanceList);
}
