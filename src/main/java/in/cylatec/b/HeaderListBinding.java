/*
 * Stores four views that a subclass finds and passes in, under new names, and computes nothing
 * itself. Callers read them straight from the public fields.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the notification history binding: the clear-history header, the list and the no-data footer.
 */
public abstract class HeaderListBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    /**
     * headerText holds the view passed as btnClearHistory, so the clear-history control is reached
     * through this field.
     */
    public final TextView headerText;
    public final RecyclerView recyclerList;
    /**
     * Holds lytNoDataFound, the view shown when the list has nothing to show.
     */
    public final LinearLayout footerLayout;

    /**
     * The argument order differs from the field order: the clear-history text view comes before
     * the layout.
     */
    protected HeaderListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView btnClearHistory, LinearLayout rootLayout, RecyclerView listView, LinearLayout lytNoDataFound) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = rootLayout;
        this.headerText = btnClearHistory;
        this.recyclerList = listView;
        this.footerLayout = lytNoDataFound;
    }
}
