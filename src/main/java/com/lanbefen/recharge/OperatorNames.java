/*
 * Display names of operators, held in public non-final statics, so an assignment anywhere at run
 * time changes what every later reader sees.
 */
package com.lanbefen.recharge;

/** Names of the operators that NewRechargeActivity's operator dialogs offer. */
public class OperatorNames {
    public static String airtel = "Airtel", idea = "Idea", vodafone = "Vodafone", bsnl = "BSNL Normal",
            docomo = "Docomo", bsnlSpecial = "BSNL Special", docomoSpecial = "Docomo Special",
            telenorTopup = "Telenor Topup", telenorSpecial = "Telenor Special", jio = "Jio", mtnlTopup = "MTNL Topup",
            aircel = "Aircel", airtelDth = "Airtel DTH", tataSky = "Tata Sky", dishTv = "Dish TV",
            videocon = "Videocon D2H", sunDirect = "Sun TV", bigTv = "Big TV";
}
