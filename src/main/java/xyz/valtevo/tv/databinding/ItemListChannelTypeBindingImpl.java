package xyz.valtevo.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows a ChannelType's name in the root TextView and mirrors its selected flag on the root.
 */
public class ItemListChannelTypeBindingImpl extends ItemListChannelTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemListChannelTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemListChannelTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, m, at local index 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the null flag, which every mask below contains.
            mDirtyFlags = 0x8L;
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
        // 6 is the id of variable m; other ids return false.
        if (6 == variableId) {
            setM((xyz.valtevo.tv.model.ChannelType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable xyz.valtevo.tv.model.ChannelType M) {
        // Moves the change listener from the old ChannelType to M. Index 0 matches case 0 in
        // onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((xyz.valtevo.tv.model.ChannelType) object, fieldId);
        }
        return false;
    }

    private boolean onChangeM(xyz.valtevo.tv.model.ChannelType M, int fieldId) {
        // fieldId 0 means every property changed; 7 is name and 10 is selected.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mName = null;
        boolean mSelected = false;
        xyz.valtevo.tv.model.ChannelType mM = this.mM;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                    if (mM != null) {
                        // read m.name
                        mName = mM.getName();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // A null m leaves the row unselected.
                    if (mM != null) {
                        // read m.selected
                        mSelected = mM.isSelected();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, mName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setSelected(mSelected);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): m.name
        flag 2 (0x4L): m.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
