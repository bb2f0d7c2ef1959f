/*
 * Abstract data binding base for the view pager layout; its constructor hands the binding
 * component, root and local field count to ViewDataBinding.
 */
package in.cylatec.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    protected ViewPagerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
    }
}
