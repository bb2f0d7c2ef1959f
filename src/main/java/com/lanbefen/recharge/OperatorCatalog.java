/*
 * Supplies the operator choices for recharge pickers and maps numeric operator codes to icon
 * resources. Each getter builds a fresh list whose first entry is a "Select Operator" placeholder
 * with id "-1". The operators after it carry string ids that, once parsed to int, match codes
 * getOperatorIcon handles. getPrepaidOperators is static, while the other getters need an
 * instance.
 */
package com.lanbefen.recharge;

import in.cylatec.R;

import java.util.ArrayList;

public class OperatorCatalog {

    public static ArrayList<Object> sharedItems;

    static {
        new ArrayList<>();
    }


    public static ArrayList<OperatorItem> getPrepaidOperators() {
        ArrayList<OperatorItem> items = new ArrayList<>();
        // The placeholder takes index 0 with id "-1", so code reading a selection can tell
        // "nothing chosen" apart from a real operator.
        items.add(new OperatorItem("Select Operator","-1", R.mipmap.ic_shimmer_logo));
        items.add(new OperatorItem("AIRTEL","2",R.drawable.ic_airtel));
        items.add(new OperatorItem("IDEA","6",R.drawable.ic_idea));
        items.add(new OperatorItem("VODAFONE","21",R.drawable.ic_vodafone));
        items.add(new OperatorItem("JIO","15",R.drawable.ic_jio));
        // The two BSNL entries, like the two DOCOMO entries, share an icon but differ in id, so
        // only the id tells them apart.
        items.add(new OperatorItem("BSNL SPECIAL","37",R.drawable.ic_bsnl));
        items.add(new OperatorItem("BSNL NORMAL","7",R.drawable.ic_bsnl));
        items.add(new OperatorItem("DOCOMO","1",R.drawable.ic_docomo_svg));
        items.add(new OperatorItem("DOCOMO SPECIAL","39",R.drawable.ic_docomo_svg));
        return items;
    }

    /**
     * Returns a new list on each call, so a caller may change it without affecting later calls.
     */
    public ArrayList<OperatorItem> getPostpaidOperators() {
        ArrayList<OperatorItem> items = new ArrayList<>();
        items.add(new OperatorItem("Select Operator","-1",R.mipmap.ic_shimmer_logo));
        items.add(new OperatorItem("AIRTEL POSTPAID","34",R.drawable.ic_airtel));
        items.add(new OperatorItem("IDEA POSTPAID","32",R.drawable.ic_idea));
        items.add(new OperatorItem("VODAFONE POSTPAID","27",R.drawable.ic_vodafone));
        items.add(new OperatorItem("DOCOMO POSTPAID","31",R.drawable.ic_docomo_svg));
        items.add(new OperatorItem("BSNL POSTPAID","19",R.drawable.ic_bsnl));
        return items;
    }

    /**
     * The checks run top to bottom and each code appears once, so their order does not change the
     * result. Several codes share one icon: 2, 66, 34 and 56 all return ic_airtel. Anything
     * unmatched, including the placeholder's -1 after parsing, falls through to
     * R.drawable.operater.
     */
    public int getOperatorIcon(int op){
        if(op == 2) return R.drawable.ic_airtel;
        if(op == 66) return  R.drawable.ic_airtel;
        if(op == 6) return R.drawable.ic_idea;
        if(op == 67) return R.drawable.ic_idea;
        if(op == 21) return R.drawable.ic_vodafone;
        if(op == 68) return R.drawable.ic_vodafone;
        if(op == 37) return R.drawable.ic_bsnl;
        if(op == 7) return R.drawable.ic_bsnl;
        if(op == 70) return R.drawable.ic_bsnl;
        if(op == 1) return R.drawable.ic_docomo_svg;
        if(op == 39) return R.drawable.ic_docomo_svg;
        if(op == 15) return R.drawable.ic_jio;
        if(op == 69) return R.drawable.ic_jio;
        if(op == 4) return R.mipmap.airteltv;
        if(op == 73) return R.mipmap.airteltv;
        if(op == 28) return R.mipmap.dishtv;
        if(op == 71) return R.mipmap.dishtv;
        if(op == 5) return R.mipmap.tatasky;
        if(op == 72) return R.mipmap.tatasky;
        if(op == 8) return R.mipmap.videocon;
        if(op == 74) return R.mipmap.videocon;
        if(op == 30) return R.mipmap.sundirect;
        if(op == 29) return R.mipmap.bigtv;
        if(op == 64) return R.mipmap.upcl;
        if(op == 65) return R.mipmap.upcl;
//=========POSTPAID======================//
        if(op == 34) return R.drawable.ic_airtel;
        if(op == 32) return R.drawable.ic_idea;
        if(op == 27) return R.drawable.ic_vodafone;
        if(op == 31) return R.drawable.ic_docomo_svg;
        if(op == 19) return R.drawable.ic_bsnl;
        if(op == 56) return R.drawable.ic_airtel;
        if(op == 55) return R.drawable.ic_idea;
        if(op == 54) return R.drawable.ic_vodafone;
        if(op == 59) return R.mipmap.zingtv;

        // The electricity entry also ends up here: DGVCL's id 53 has no branch above, so it gets
        // this generic icon.
        return R.drawable.operater;
    }

    public ArrayList<OperatorItem> getDthOperators(){
        ArrayList<OperatorItem> items = new ArrayList<>();
        items.add(new OperatorItem("Select Operator","-1",R.mipmap.ic_shimmer_logo));
        // DTH ids line up with getOperatorIcon; for example "28" parsed to 28 returns
        // R.mipmap.dishtv, the same icon this entry carries.
        items.add(new OperatorItem("AIRTEL DTH","4",R.mipmap.airteltv));
        items.add(new OperatorItem("DISH TV","28",R.mipmap.dishtv));
        items.add(new OperatorItem("SUN TV","30",R.mipmap.sundirect));
        items.add(new OperatorItem("BIG TV","29",R.mipmap.bigtv));
        items.add(new OperatorItem("TATA SKY","5",R.mipmap.tatasky));
        items.add(new OperatorItem("Videocon D2H","8",R.mipmap.videocon));
        items.add(new OperatorItem("Zing TV","59",R.mipmap.zingtv));
        return items;
    }

    public ArrayList<OperatorItem> getElectricityOperators(){
        ArrayList<OperatorItem> items = new ArrayList<>();
        items.add(new OperatorItem("Select Operator","-1",R.mipmap.ic_shimmer_logo));
        items.add(new OperatorItem("DGVCL","53",R.mipmap.dgvcl));
        return items;
    }
}
