/*
 * Base binding for a report list screen. The constructor passes the framework arguments to
 * ViewDataBinding and copies seven view arguments into public final fields under new names, such
 * as btnShow into actionButton, iftDTH into logoImage and listv into recyclerList.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReportListBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final Spinner typeSpinner;
    @NonNull
    public final TextView fromDateText;
    @NonNull
    public final TextView toDateText;

    /**
     * Arguments are positional. Two LinearLayouts are accepted, and listLayout is taken from the
     * fourth view argument, layoutList.
     */
    protected ReportListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    LinearLayout LaySpinner, Button btnShow, ImageView iftDTH, LinearLayout layoutList,
                                    RecyclerView listv, Spinner spType, TextView txtFromDate, TextView txtToDate) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = btnShow;
        this.logoImage = iftDTH;
        this.listLayout = layoutList;
        this.recyclerList = listv;
        this.typeSpinner = spType;
        this.fromDateText = txtFromDate;
        this.toDateText = txtToDate;
    }
}
