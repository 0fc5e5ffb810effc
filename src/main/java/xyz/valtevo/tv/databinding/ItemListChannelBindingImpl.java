package xyz.valtevo.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one Channel to a list row: its number (hidden when it has none), logo, name and the
 * "type - description" line. The root's selected state mirrors the channel's selected flag.
 */
public class ItemListChannelBindingImpl extends ItemListChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemListChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the LinearLayout root, 1 the number, 2 the logo, 3 the name and 4 the
        // info line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemListChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, m, at local index 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the null flag, which every mask below contains.
            mDirtyFlags = 0x40L;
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
            setM((xyz.valtevo.tv.model.Channel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable xyz.valtevo.tv.model.Channel M) {
        // Moves the change listener from the old Channel to M. Index 0 matches case 0 in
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
                return onChangeM((xyz.valtevo.tv.model.Channel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each field id to the bit of the view it affects: 8 number, 5 logo, 2 channelName. The
     * info line depends on channelInfo (1) and on the channelType (3) and description (4) it is
     * built from, so all three map to 0x10. 10 is selected.
     */
    private boolean onChangeM(xyz.valtevo.tv.model.Channel M, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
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
        java.lang.Integer mNumber = null;
        boolean mNumberNotNull = false;
        java.lang.String mNumberString = null;
        java.lang.String mLogo = null;
        java.lang.String mChannelName = null;
        java.lang.String mChannelInfo = null;
        boolean mSelected = false;
        xyz.valtevo.tv.model.Channel mM = this.mM;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x43L) != 0) {

                    if (mM != null) {
                        // read m.number
                        mNumber = mM.getNumber();
                    }
                    // read m.number != null
                    mNumberNotNull = (mNumber) != (null);
                    // A channel without a number (a source of another channel) shows no number.
                    if (mNumberNotNull) {
                        // read String.valueOf(m.number)
                        mNumberString = java.lang.String.valueOf(mNumber);
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (mM != null) {
                        // read m.logo
                        mLogo = mM.getLogo();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (mM != null) {
                        // read m.channelName
                        mChannelName = mM.getChannelName();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (mM != null) {
                        // read m.channelInfo
                        mChannelInfo = mM.getChannelInfo();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (mM != null) {
                        // read m.selected
                        mSelected = mM.isSelected();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView0.setSelected(mSelected);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView1, mNumberNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mNumberString);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setImageUrl(this.mboundView2, mLogo);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mChannelName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mChannelInfo);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): m.number
        flag 2 (0x4L): m.logo
        flag 3 (0x8L): m.channelName
        flag 4 (0x10L): m.channelInfo
        flag 5 (0x20L): m.selected
        flag 6 (0x40L): null
    flag mapping end*/
}
