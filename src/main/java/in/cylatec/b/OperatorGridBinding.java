/*
 * Binds the operator selection layout. Its forty-two view ids are arranged as a section layout
 * followed by layout-and-image pairs for each operator, and they fill slots 1 to 42 of a
 * forty-three-slot array, with the root LinearLayout at slot 0. The constructor passes nineteen
 * ImageViews and then twenty-three LinearLayouts to OperatorGridBaseBinding, each cast from its
 * slot. A dirty flag, set by invalidateAll and cleared by executeBindings, is the only state,
 * since no variables or observed fields are bound.
 */
package in.cylatec.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.cylatec.R;

public class OperatorGridBinding extends OperatorGridBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * All bits are set at start, so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null; 
        sViewsWithIds = new SparseIntArray();
        // Four section layouts sit at slots 1, 14, 27 and 38. Each operator then takes a layout
        // slot followed directly by its image slot, for example layoutAirtelPrepaid at 2 and
        // imgAirtelPrepaid at 3.
        sViewsWithIds.put(R.id.layoutPrepaidOperators, 1); 
        sViewsWithIds.put(R.id.layoutAirtelPrepaid, 2); 
        sViewsWithIds.put(R.id.imgAirtelPrepaid, 3); 
        sViewsWithIds.put(R.id.layoutIdeaPrepaid, 4); 
        sViewsWithIds.put(R.id.imgIdeaPrepaid, 5); 
        sViewsWithIds.put(R.id.layoutVodafonePrepaid, 6); 
        sViewsWithIds.put(R.id.imgVodafonePrepaid, 7); 
        sViewsWithIds.put(R.id.layoutJioPrepaid, 8); 
        sViewsWithIds.put(R.id.imgJioPrepaid, 9); 
        sViewsWithIds.put(R.id.layoutBSNLNormalPrepaid, 10); 
        sViewsWithIds.put(R.id.imgBSNLNormalPrepaid, 11); 
        sViewsWithIds.put(R.id.layoutBSNLSpecialPrepaid, 12); 
        sViewsWithIds.put(R.id.imgBSNLSpecialPrepaid, 13); 
        // The DTH section starts at slot 14, so its pairs run from 15 to 26.
        sViewsWithIds.put(R.id.layoutDTHOperators, 14); 
        sViewsWithIds.put(R.id.layoutAirtelDTH, 15); 
        sViewsWithIds.put(R.id.imgAirtelDTH, 16); 
        sViewsWithIds.put(R.id.layoutDishTvDTH, 17); 
        sViewsWithIds.put(R.id.imgDishTvDTH, 18); 
        sViewsWithIds.put(R.id.layoutTataSkyDTH, 19); 
        sViewsWithIds.put(R.id.imgTataSkyDTH, 20); 
        sViewsWithIds.put(R.id.layoutVideoconDTH, 21); 
        sViewsWithIds.put(R.id.imgVideoconDTH, 22); 
        sViewsWithIds.put(R.id.layoutSunTvDTH, 23); 
        sViewsWithIds.put(R.id.imgSunTvDTH, 24); 
        sViewsWithIds.put(R.id.layoutBigTvDTH, 25); 
        sViewsWithIds.put(R.id.imgBigTvDTH, 26); 
        sViewsWithIds.put(R.id.layoutPostpaidOperators, 27); 
        sViewsWithIds.put(R.id.layoutAirtelPostpaid, 28); 
        sViewsWithIds.put(R.id.imgAirtelPostpaid, 29); 
        sViewsWithIds.put(R.id.layoutIdeaPostpaid, 30); 
        sViewsWithIds.put(R.id.imgIdeaPostpaid, 31); 
        sViewsWithIds.put(R.id.layoutVodafonePostpaid, 32); 
        sViewsWithIds.put(R.id.imgVodafonePostpaid, 33); 
        sViewsWithIds.put(R.id.layoutBSNLPostpaid, 34); 
        sViewsWithIds.put(R.id.imgBSNLPostpaid, 35); 
        sViewsWithIds.put(R.id.layoutDocomoPostpaid, 36); 
        sViewsWithIds.put(R.id.imgDocomoPostpaid, 37); 
        // The last section is at slot 38; its two pairs end at slot 42, the highest index.
        sViewsWithIds.put(R.id.layoutElectricityOperators, 38); 
        sViewsWithIds.put(R.id.layoutUPPCLRural, 39); 
        sViewsWithIds.put(R.id.imgUppclR, 40); 
        sViewsWithIds.put(R.id.layoutUPPCLUrban, 41); 
        sViewsWithIds.put(R.id.imgUppclU, 42); 
    }

    public OperatorGridBinding(DataBindingComponent bindingComponent, View root) {
        // Forty-three slots: the root plus the forty-two ids. The constructor reads up to
        // bindings[42], so this count must stay one above that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private OperatorGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the first ImageView is
        // bindings[16] from imgAirtelDTH and the first LinearLayout is bindings[15] from
        // layoutAirtelDTH. Adding a view therefore means inserting its slot at the matching
        // parameter position in the right list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16], (ImageView) bindings[29], (ImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[35], (ImageView) bindings[13], (ImageView) bindings[26], (ImageView) bindings[18], (ImageView) bindings[37], (ImageView) bindings[31], (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[24], (ImageView) bindings[20], (ImageView) bindings[40], (ImageView) bindings[42], (ImageView) bindings[22], (ImageView) bindings[33], (ImageView) bindings[7]
            , (LinearLayout) bindings[15], (LinearLayout) bindings[28], (LinearLayout) bindings[2], (LinearLayout) bindings[10], (LinearLayout) bindings[34], (LinearLayout) bindings[12], (LinearLayout) bindings[25], (LinearLayout) bindings[14], (LinearLayout) bindings[17], (LinearLayout) bindings[36], (LinearLayout) bindings[38], (LinearLayout) bindings[30], (LinearLayout) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[27], (LinearLayout) bindings[1], (LinearLayout) bindings[23], (LinearLayout) bindings[19], (LinearLayout) bindings[39], (LinearLayout) bindings[41], (LinearLayout) bindings[21], (LinearLayout) bindings[32], (LinearLayout) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag stores this binding on the
        // root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
