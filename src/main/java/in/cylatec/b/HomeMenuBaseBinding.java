/*
 * Keeps nine service images in public fields under card names, as handed in by a subclass. The
 * fragment_home layout argument is dropped, and nothing is bound here.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the home menu binding. Each service image is kept under the card name the home
 * dashboard reads; the container is not kept.
 */
public abstract class HomeMenuBaseBinding extends ViewDataBinding {

    /**
     * Each card field is a plain reference to the image passed in, fixed at construction.
     */
    public final ImageView broadbandCard;
    public final ImageView dthCard;
    public final ImageView electricityCard;
    public final ImageView gasCard;
    /**
     * Holds the image passed as imgInsurance.
     */
    public final ImageView waterCard;
    public final ImageView landlineCard;
    public final ImageView moneyTransferCard;
    public final ImageView postpaidCard;
    public final ImageView mobileCard;

    /**
     * Subclasses must pass the container first, then the images in alphabetical order of their
     * ids, from imgBroadBand to imgRecharge.
     */
    protected HomeMenuBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout fragment_home, ImageView imgBroadBand, ImageView imgDTH
            , ImageView imgElectriCity, ImageView imgGas, ImageView imgInsurance
            , ImageView imgLandline, ImageView imgMoneyTransfer, ImageView imgPostpaid
            , ImageView imgRecharge) {
        super(bindingComponent, root, localFieldCount);
        this.broadbandCard = imgBroadBand;
        this.dthCard = imgDTH;
        // electricityCard holds imgElectriCity, with the name spelled as it is.
        this.electricityCard = imgElectriCity;
        this.gasCard = imgGas;
        this.waterCard = imgInsurance;
        this.landlineCard = imgLandline;
        this.moneyTransferCard = imgMoneyTransfer;
        this.postpaidCard = imgPostpaid;
        // mobileCard holds the image passed as imgRecharge.
        this.mobileCard = imgRecharge;
    }
}
