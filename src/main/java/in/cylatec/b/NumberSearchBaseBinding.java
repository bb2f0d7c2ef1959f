/*
 * Abstract data binding base for the number search screen holding the show button, search field,
 * no-data image and result list as public final references.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NumberSearchBaseBinding extends ViewDataBinding {

    public final Button showButton;
    public final EditText searchNumberEdit;
    public final ImageView noDataImage;
    public final RecyclerView resultList;

    protected NumberSearchBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button showButton, EditText searchNumberEdit, ImageView imgDataNotFound, RecyclerView resultList) {
        super(bindingComponent, root, localFieldCount);
        this.showButton = showButton;
        this.searchNumberEdit = searchNumberEdit;
        // The parameter is named imgDataNotFound but is stored as noDataImage.
        this.noDataImage = imgDataNotFound;
        this.resultList = resultList;
    }
}
