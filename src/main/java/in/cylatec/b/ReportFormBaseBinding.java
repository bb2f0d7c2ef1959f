/*
 * Base binding for a report form with a date range, a type spinner, image views and a list. The
 * constructor passes the framework arguments to ViewDataBinding and copies nine of its twelve view
 * arguments into public final fields, some under new names, such as imgDTH into firstImage and
 * imgRecharge into secondImage.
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

public abstract class ReportFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout receiveTextLayout;

  @NonNull
  public final Button showButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout addUserLayout;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final TextView toDateText;

  /**
   * Parameters are positional: the root must be the fifth view argument, after three other
   * LinearLayouts and the button, and the types alone cannot catch a swap between the
   * LinearLayouts.
   */
  protected ReportFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout LayReceiveText, LinearLayout LaySpinner, Button btnShow,
      LinearLayout dateFieldBackground, LinearLayout rootLayout, ImageView imgDTH,
      ImageView imgRecharge, LinearLayout layoutAddUser, RecyclerView listv, Spinner spType,
      TextView txtFromDate, TextView txtToDate) {
    super(bindingComponent, root, localFieldCount);
    this.receiveTextLayout = LayReceiveText;
    this.showButton = btnShow;
    this.rootLayout = rootLayout;
    this.firstImage = imgDTH;
    this.secondImage = imgRecharge;
    this.addUserLayout = layoutAddUser;
    this.typeSpinner = spType;
    this.fromDateText = txtFromDate;
    this.toDateText = txtToDate;
  }
}
