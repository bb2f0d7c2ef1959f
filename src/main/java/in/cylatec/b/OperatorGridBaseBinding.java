/*
 * Keeps the operator tiles and the four section containers of the operator grid as public final
 * LinearLayout fields. Each is assigned once from its matching layout* argument when a concrete
 * binding calls the constructor. The class adds no behaviour of its own. Dirty tracking and the
 * other abstract ViewDataBinding methods must be supplied by the subclass.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the operator grid binding. Each operator tile and each section is kept under the name
 * the operator screen reads; the images are not kept.
 */
public abstract class OperatorGridBaseBinding extends ViewDataBinding {

    public final LinearLayout airtelDth;
    public final LinearLayout airtelPostpaid;
    public final LinearLayout airtelPrepaid;
    public final LinearLayout bsnlNormalPrepaid;
    public final LinearLayout bsnlPostpaid;
    public final LinearLayout bsnlSpecialPrepaid;
    public final LinearLayout bigTv;
    public final LinearLayout dthLayout;
    public final LinearLayout dishTv;
    public final LinearLayout docomoPostpaid;
    public final LinearLayout electricityLayout;
    public final LinearLayout ideaPostpaid;
    public final LinearLayout ideaPrepaid;
    public final LinearLayout jioPrepaid;
    public final LinearLayout postpaidLayout;
    public final LinearLayout prepaidLayout;
    public final LinearLayout sunTv;
    public final LinearLayout tataSky;
    public final LinearLayout uppclRural;
    public final LinearLayout uppclUrban;
    public final LinearLayout videoconD2h;
    public final LinearLayout vodafonePostpaid;
    public final LinearLayout vodafonePrepaid;

    /**
     * Arguments are matched by position. The nineteen ImageView arguments come first, followed by
     * twenty-three LinearLayouts in the order written. Every tile shares the LinearLayout type, so
     * a swapped argument still compiles and silently stores one operator's tile under another
     * operator's field. Any subclass call must follow this exact sequence.
     */
    protected OperatorGridBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imgAirtelDTH, ImageView imgAirtelPostpaid, ImageView imgAirtelPrepaid
            , ImageView imgBSNLNormalPrepaid, ImageView imgBSNLPostpaid
            , ImageView imgBSNLSpecialPrepaid, ImageView imgBigTvDTH, ImageView imgDishTvDTH
            , ImageView imgDocomoPostpaid, ImageView imgIdeaPostpaid, ImageView imgIdeaPrepaid
            , ImageView imgJioPrepaid, ImageView imgSunTvDTH, ImageView imgTataSkyDTH
            , ImageView imgUppclR, ImageView imgUppclU, ImageView imgVideoconDTH
            , ImageView imgVodafonePostpaid, ImageView imgVodafonePrepaid
            , LinearLayout layoutAirtelDTH, LinearLayout layoutAirtelPostpaid
            , LinearLayout layoutAirtelPrepaid, LinearLayout layoutBSNLNormalPrepaid
            , LinearLayout layoutBSNLPostpaid, LinearLayout layoutBSNLSpecialPrepaid
            , LinearLayout layoutBigTvDTH, LinearLayout layoutDTHOperators
            , LinearLayout layoutDishTvDTH, LinearLayout layoutDocomoPostpaid
            , LinearLayout layoutElectricityOperators, LinearLayout layoutIdeaPostpaid
            , LinearLayout layoutIdeaPrepaid, LinearLayout layoutJioPrepaid
            , LinearLayout layoutPostpaidOperators, LinearLayout layoutPrepaidOperators
            , LinearLayout layoutSunTvDTH, LinearLayout layoutTataSkyDTH
            , LinearLayout layoutUPPCLRural, LinearLayout layoutUPPCLUrban
            , LinearLayout layoutVideoconDTH, LinearLayout layoutVodafonePostpaid
            , LinearLayout layoutVodafonePrepaid) {
        super(bindingComponent, root, localFieldCount);
        // Each field takes the layout* argument with the same operator in its name; the field
        // names mostly drop the layout prefix and the DTH suffix.
        this.airtelDth = layoutAirtelDTH;
        this.airtelPostpaid = layoutAirtelPostpaid;
        this.airtelPrepaid = layoutAirtelPrepaid;
        this.bsnlNormalPrepaid = layoutBSNLNormalPrepaid;
        this.bsnlPostpaid = layoutBSNLPostpaid;
        this.bsnlSpecialPrepaid = layoutBSNLSpecialPrepaid;
        // bigTv takes layoutBigTvDTH and videoconD2h takes layoutVideoconDTH. Like the other DTH
        // tiles, their field names drop the DTH suffix.
        this.bigTv = layoutBigTvDTH;
        // The four section containers sit among the tiles in the argument list. dthLayout,
        // electricityLayout, postpaidLayout and prepaidLayout take layoutDTHOperators,
        // layoutElectricityOperators, layoutPostpaidOperators and layoutPrepaidOperators.
        this.dthLayout = layoutDTHOperators;
        this.dishTv = layoutDishTvDTH;
        this.docomoPostpaid = layoutDocomoPostpaid;
        this.electricityLayout = layoutElectricityOperators;
        this.ideaPostpaid = layoutIdeaPostpaid;
        this.ideaPrepaid = layoutIdeaPrepaid;
        this.jioPrepaid = layoutJioPrepaid;
        this.postpaidLayout = layoutPostpaidOperators;
        this.prepaidLayout = layoutPrepaidOperators;
        this.sunTv = layoutSunTvDTH;
        this.tataSky = layoutTataSkyDTH;
        // uppclRural and uppclUrban take the two tiles whose image arguments are imgUppclR and
        // imgUppclU. Their order in the argument list decides which is which.
        this.uppclRural = layoutUPPCLRural;
        this.uppclUrban = layoutUPPCLUrban;
        this.videoconD2h = layoutVideoconDTH;
        this.vodafonePostpaid = layoutVodafonePostpaid;
        this.vodafonePrepaid = layoutVodafonePrepaid;
    }
}
