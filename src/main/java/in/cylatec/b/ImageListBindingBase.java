/*
 * Exposes two buttons, three EditTexts and three ImageViews as public final fields. A subclass
 * passes these in through the constructor, which assigns each one once after handing the binding
 * component, root and field count to ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ImageListBindingBase extends ViewDataBinding {

    public final Button btnPrimary;

    public final Button btnSecondary;

    public final EditText editFirst;

    public final EditText editSecond;

    public final EditText editThird;

    public final ImageView imgFirst;

    public final ImageView imgSecond;

    public final ImageView imgThird;

    /**
     * Arguments of the same type are matched only by position. For instance, imgFirst, imgSecond
     * and imgThird are the three ImageViews after refreshLayout, not the ImageView passed as
     * mobNumText.
     */
    protected ImageListBindingBase(Object bindingComponent, View root, int localFieldCount, Button btnPrimary, Button btnSecondary, EditText editFirst, EditText editSecond, EditText editThird, RecyclerView listView, ImageView mobNumText, SwipeRefreshLayout refreshLayout, ImageView imgFirst, ImageView imgSecond, ImageView imgThird, TextView txtOldBalance, TextView txtRewText, TextView txtRewTxAmountInWords, TextView txtToDate) {
        super(bindingComponent, root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;

        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.imgThird = imgThird;
    }
}
