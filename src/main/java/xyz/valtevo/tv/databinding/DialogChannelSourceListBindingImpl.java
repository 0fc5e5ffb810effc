/*
 * Binds a Channel's name into the TextView of the source-list dialog. The constructor maps three
 * views, passes the RecyclerView up, and keeps the root LinearLayout and the TextView. setM and
 * the Channel's change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the lock and copies getChannelName into the TextView;
 * setVariable routes id 6 to setM.
 */
package xyz.valtevo.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.valtevo.tv.R;

public class DialogChannelSourceListBindingImpl extends DialogChannelSourceListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rv_channel is listed here; the TextView takes slot 1 and the root slot 0, which
        // makes the three slots passed to mapBindings.
        sViewsWithIds.put(R.id.rv_channel, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogChannelSourceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogChannelSourceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which setM fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests the mask 0x7, so a change to
                // m, to its name, or a full refresh each redraws the text.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of variable m
        if (6 == variableId) {
            // Any other id leaves variableSet false, telling the caller that this layout has no
            // such variable.
            setM((xyz.valtevo.tv.model.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable xyz.valtevo.tv.model.Channel M) {
        // Registers the new channel as observed field 0 in place of any earlier one, so its
        // property changes arrive in onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 marks m itself as changed; the lock guards the flags, which the change
            // callbacks and executeBindings also touch.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 6, the m variable, changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeM((xyz.valtevo.tv.model.Channel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(xyz.valtevo.tv.model.Channel M, int fieldId) {
        // fieldId 0 means all of the channel's properties changed and sets 0x1; fieldId 2 sets
        // 0x2, the channelName bit in the flag mapping; any other property returns false and
        // triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that lands during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMChannelName = null;
        // Read once into a local so the null check and the getter use the same object.
        xyz.valtevo.tv.model.Channel mM = this.mM;

        // Example: after setM(channel) the flags are 0x1, and 0x1 & 0x7 is non-zero, so the name
        // is read; if m is null the name stays null and null is passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mM != null) {
                    // read m.channelName
                    mMChannelName = mM.getChannelName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mMChannelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): m.channelName
        flag 2 (0x4L): null
    flag mapping end*/
}
