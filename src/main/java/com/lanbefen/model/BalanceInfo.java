package com.lanbefen.model;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

public class BalanceInfo {

    @a_2
    @c_2("CurrentBalance")
    private Double currentBalance;
    @a_2
    @c_2("DMRBalance")
    private Double dmrBalance;

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }

}
