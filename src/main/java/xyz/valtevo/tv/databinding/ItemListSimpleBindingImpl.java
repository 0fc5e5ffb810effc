/*
 * Shows an Option as two texts: its label in tvLabel and its value in tvValue, inside a root
 * LinearLayout. setM stores the option and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings, run by the library's rebind pass, snapshots and clears the flags under the
 * lock, reads both getters when either bit is set, and writes them to the views. A null option
 * leaves both strings null, and null is passed to setText for each view.
 */
package xyz.valtevo.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListSimpleBindingImpl extends ItemListSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout has no field in the superclass, so its reference is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root, 1 the label and 2 the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemListSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes tvLabel and index 2 becomes tvValue, matching the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared and the root tag is set, so the first pass binds even
        // without a setM call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces the all-ones start value with 0x2, and that value still
            // falls inside executeBindings' mask 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable; other ids return false, and a non-Option value under id 6
        // fails the cast.
        if (6 == variableId) {
            setM((xyz.valtevo.tv.model.Option) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable xyz.valtevo.tv.model.Option M) {
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are zeroed under the lock, so a setM that arrives afterwards sets a new bit
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMLabel = null;
        java.lang.String mMValue = null;
        xyz.valtevo.tv.model.Option M = mM;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: an Option with label "Size" and value "10" puts "Size" in tvLabel and
                // "10" in tvValue; with a null Option both stay null.
                if (M != null) {
                    // read M.label
                    mMLabel = M.getLabel();
                    // read M.value
                    mMValue = M.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, mMLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, mMValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): M
        flag 1 (0x2L): null
    flag mapping end*/
}
