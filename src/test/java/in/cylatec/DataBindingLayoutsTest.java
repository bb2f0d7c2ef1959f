/*
 * Checks the generated data binding code against the layouts. It reads the mapper's private table
 * of layout ids and inflates each layout through DataBindingUtil. It then compares the binding
 * class with the one the mapper returns for a freshly inflated view, and checks that the root
 * tag's name leads back to the same layout id. Every view field and every mapped id must also be
 * found in the inflated tree. The fixed count of 69 makes adding or removing a bound layout fail
 * until the number is changed.
 */
package in.cylatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout that DataBinderMapperImpl handles inflates through DataBindingUtil into the binding
 * class that the mapper builds for it, with every view the binding maps found.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        // The table is private and static, so it is read by reflection with a null receiver.
        Field lookupField = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        assertEquals(69, lookup.size());
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (int i = 0; i < lookup.size(); i++) {
            int layoutId = lookup.keyAt(i);
            String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            // The class the mapper names for this layout, asked of it directly on a fresh view.
            View fresh = inflater.inflate(layoutId, null, false);
            // getDataBinder is given a null component, which is enough to learn which class the
            // mapper builds.
            assertSame(name, mapper.getDataBinder(null, fresh, layoutId).getClass(), binding.getClass());
            // Bound layouts carry a root tag of the form layout/<name>_0, the key getLayoutId
            // looks up, so the resource name must map back to the same id.
            assertEquals(name, layoutId, mapper.getLayoutId("layout/" + name + "_0"));
            assertNotNull(name, binding.getRoot());
            // Walks from the generated implementation class up through its binding base class and
            // stops before ViewDataBinding, so only generated fields are checked and the base
            // class's own fields are not.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Made accessible first, since the static id tables are private.
                    f.setAccessible(true);
                    // A null instance View field means the binding did not find that view in the
                    // layout.
                    if (!Modifier.isStatic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                        assertNotNull(name + ": " + c.getSimpleName() + "." + f.getName(), f.get(binding));
                    } else if (Modifier.isStatic(f.getModifiers()) && f.getType() == SparseIntArray.class && f.get(null) != null) {
                        // The ids the binding maps, also those whose views no field keeps.
                        SparseIntArray ids = (SparseIntArray) f.get(null);
                        // keyAt gives the view id that is looked up; valueAt, the binding's slot,
                        // only labels the failure message.
                        for (int j = 0; j < ids.size(); j++) {
                            assertNotNull(name + ": view of slot " + ids.valueAt(j), binding.getRoot().findViewById(ids.keyAt(j)));
                        }
                    }
                }
            }
        }
    }
}
