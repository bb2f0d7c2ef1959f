/*
 * Abstract base that exposes the data-not-found image and the list as public final fields. Both
 * are set once in the constructor, after ViewDataBinding is initialised with the binding
 * component, root and local field count.
 */
package in.cylatec.b;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLogoBindingBase extends ViewDataBinding {

    public final ImageView imgDataNotFound;

    public final RecyclerView listView;

    protected ListLogoBindingBase(Object _bindingComponent, View _root
            , int _localFieldCount, ImageView imgDataNotFound, ImageView imgLoginLogo
            , RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDataNotFound = imgDataNotFound;
        this.listView = listView;
    }
}
