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

/**
 * Base binding for the report form. LaySpinner, dateFieldBackground and listv are passed in but
 * not stored, so they have no fields.
 */
public abstract class ReportFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LayReceiveText;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgDTH;

  @NonNull
  public final ImageView imgRecharge;

  @NonNull
  public final LinearLayout layoutAddUser;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  /**
   * Subclasses must pass views in this exact order. Only the nine views with fields above are
   * kept.
   */
  protected ReportFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout LayReceiveText, LinearLayout LaySpinner, Button btnShow,
      LinearLayout dateFieldBackground, LinearLayout rootLayout, ImageView imgDTH,
      ImageView imgRecharge, LinearLayout layoutAddUser, RecyclerView listv, Spinner spType,
      TextView txtFromDate, TextView txtToDate) {
    super(bindingComponent, root, localFieldCount);
    this.LayReceiveText = LayReceiveText;
    this.btnShow = btnShow;
    this.rootLayout = rootLayout;
    this.imgDTH = imgDTH;
    this.imgRecharge = imgRecharge;
    this.layoutAddUser = layoutAddUser;
    this.spType = spType;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }
}
