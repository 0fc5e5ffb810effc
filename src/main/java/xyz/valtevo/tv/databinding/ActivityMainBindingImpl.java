/*
 * Connects the main screen's layout to a MainViewModel: it shows or hides the loading overlay, the
 * channel banner (number, logo, name, info) and the on-screen control buttons according to the
 * view model's LiveData values. Change notifications arrive through onFieldChange, which only sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those
 * bits, reads just the values whose bits are set and writes just the views whose masks match.
 * Slots 0 to 4 observe the loading, show-actions, current-channel, lock-mode and show-channel-info
 * LiveData, and slot 5 observes the current Channel object itself. Bit 0x2000 is the full-refresh
 * bit set by invalidateAll and is part of every view mask.
 */
package xyz.valtevo.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.model.Channel;
import xyz.valtevo.tv.ui.activity.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place the views with these ids into slots 14 to 19 of the bindings array;
     * slots 0 to 13 are found through the views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 14);
        sViewsWithIds.put(R.id.btn_exit, 15);
        sViewsWithIds.put(R.id.btn_menu, 16);
        sViewsWithIds.put(R.id.btn_change_source, 17);
        sViewsWithIds.put(R.id.btn_refresh_channel, 18);
        sViewsWithIds.put(R.id.btn_setting, 19);
    }

    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Slot 2: its visibility, indeterminate mode and progress all follow the view model's loading
     * state.
     */
    @NonNull
    private final ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Shows the channel number as text and is set to gone when there is no channel or its number
     * is null.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the channel logo loaded from its URL and is set to gone when that URL is null.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 20 views, which the private
     * constructor casts into fields.
     */
    public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of observation slots, matching the local field ids 0 to
        // 5 that onFieldChange dispatches on.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.Button) bindings[17]
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[11]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[19]
                , (android.widget.FrameLayout) bindings[0]
                , (com.tencent.smtt.sdk.WebView) bindings[14]
                );
        // The tags were needed only so mapBindings could find these views; once the references are
        // held, the tags are reset to null.
        this.btnAction.setTag(null);
        this.btnLeft.setTag(null);
        this.btnLock.setTag(null);
        this.btnRefresh.setTag(null);
        this.btnRight.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // starting value of -1 with the full-refresh bit, so the first executeBindings writes
        // every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 alone already matches every read and write mask
                // in executeBindings, so any other pending bits would add nothing.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit left by the
            // constructor before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the one routed to setVm; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (12 == variableId) {
            setVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of every LiveData read mask, so a new view model causes all
            // observation slots to be pointed at its LiveData on the next pass.
            mDirtyFlags |= 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row can share one pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings, and each case casts object to the type registered in that slot.
        // Returning true marks the binding dirty and leads to a rebind; false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadingState((androidx.lifecycle.LiveData<xyz.valtevo.tv.ui.activity.MainViewModel.LoadingState>) object, fieldId);
            case 1 :
                return onChangeVmShowActions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCurrentChannel((androidx.lifecycle.LiveData<xyz.valtevo.tv.model.Channel>) object, fieldId);
            case 3 :
                return onChangeVmLockMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmShowChannelInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmCurrentChannelGetValue((xyz.valtevo.tv.model.Channel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData's value as a whole changed; only that sets 0x1, which drives
     * the loading overlay.
     */
    private boolean onChangeVmLoadingState(androidx.lifecycle.LiveData<xyz.valtevo.tv.ui.activity.MainViewModel.LoadingState> VmLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds both the arrow and action button visibility and btnLock's visibility.
     */
    private boolean onChangeVmShowActions(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentChannel(androidx.lifecycle.LiveData<xyz.valtevo.tv.model.Channel> VmCurrentChannel, int fieldId) {
        // Besides a whole-value change (0x4), ids 8 and 5 set the same bits as the Channel
        // object's own handler does: 0x80 for the number and 0x100 for the logo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates btnLock's selected state and, through the 0x204a mask, the arrow and action
     * buttons.
     */
    private boolean onChangeVmLockMode(androidx.lifecycle.LiveData<java.lang.Boolean> VmLockMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of the 0x2074 mask, which re-evaluates whether the channel banner container
     * is shown.
     */
    private boolean onChangeVmShowChannelInfo(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowChannelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each Channel property id is routed to the bit of the one view that shows it, so editing one
     * property rewrites only that view. Example: id 2 sets 0x200, and only the 0x2264 mask for the
     * name text matches it. Ids 4, 3 and 1 all set 0x400 and rewrite the info text. Id 0 sets
     * 0x20, which is in every channel mask and refreshes the whole banner.
     */
    private boolean onChangeVmCurrentChannelGetValue(xyz.valtevo.tv.model.Channel VmCurrentChannelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm may be null; every getter call below is guarded, and a null view model yields the
        // same empty values as an unset LiveData.
        MainViewModel vm = this.mVm;
        int vmLoadingStateProgress = 0;
        boolean vmCurrentChannelGetValueNumberNotNull;
        boolean vmLoadingStateIsShow;
        String vmLoadingStateShowText;
        boolean vmLoadingStateProgressVisible;
        boolean vmShowActionsSafeUnbox;
        String vmCurrentChannelGetValueChannelName;
        boolean vmCurrentChannelGetValueNotNull;
        LiveData<Boolean> vmLockMode;
        Boolean vmLockModeGetValue;
        String vmCurrentChannelGetValueLogo;
        boolean vmCurrentChannelGetValueLogoNotNull;
        String vmCurrentChannelGetValueNumberString;
        boolean vmLoadingStateIsIndeterminate;
        boolean vmLoadingStateError;
        String vmCurrentChannelGetValueChannelInfo;
        boolean vmLockModeSafeUnbox;

        // 0x3fff covers bits 0x1 through 0x2000. If none of them is set, the final else branch
        // leaves every value at its empty default.
        if ((dirtyFlags & 0x3fffL) != 0) {
            vmCurrentChannelGetValueNumberNotNull = true;
            // 0x2041 means a loading-state change, a new view model or a full refresh.
            // Re-registering slot 0 moves its observer to the LiveData that vm returns now.
            if ((dirtyFlags & 0x2041L) != 0) {
                LiveData<MainViewModel.LoadingState> vmLoadingState = vm != null ? vm.getLoadingState() : null;
                updateLiveDataRegistration(0, vmLoadingState);
                MainViewModel.LoadingState vmLoadingStateGetValue = vmLoadingState != null ? vmLoadingState.getValue() : null;
                // With no loading state, the overlay's flags are false and its text is null.
                // vmLoadingStateProgress keeps its initial 0, though, so the bar's visibility
                // check below still yields true. Example: a progress of -1 also keeps the bar
                // visible.
                if (vmLoadingStateGetValue != null) {
                    vmLoadingStateIsShow = vmLoadingStateGetValue.isShow();
                    vmLoadingStateIsIndeterminate = vmLoadingStateGetValue.isIndeterminate();
                    vmLoadingStateError = vmLoadingStateGetValue.isError();
                    vmLoadingStateProgress = vmLoadingStateGetValue.getProgress();
                    vmLoadingStateShowText = vmLoadingStateGetValue.getShowText();
                } else {
                    vmLoadingStateIsShow = false;
                    vmLoadingStateIsIndeterminate = false;
                    vmLoadingStateError = false;
                    vmLoadingStateShowText = null;
                }
                // the progress bar is hidden for progress values of -2 and below
                vmLoadingStateProgressVisible = vmLoadingStateProgress > -2;
            } else {
                vmLoadingStateProgress = 0;
                vmLoadingStateShowText = null;
                vmLoadingStateIsShow = false;
                vmLoadingStateProgressVisible = false;
                vmLoadingStateIsIndeterminate = false;
                vmLoadingStateError = false;
            }
            // 0x204a means show-actions, lock-mode, a new view model or a full refresh, because
            // the arrow and action buttons depend on both values. The result is recorded as 0x8000
            // (shown) or 0x4000 (hidden), so lock mode is consulted further down only when the
            // actions are shown.
            if ((dirtyFlags & 0x204aL) != 0) {
                LiveData<Boolean> vmShowActions = vm != null ? vm.getShowActions() : null;
                updateLiveDataRegistration(1, vmShowActions);
                vmShowActionsSafeUnbox = ViewDataBinding.safeUnbox(vmShowActions != null ? vmShowActions.getValue() : null);
                if (vmShowActionsSafeUnbox) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            } else {
                vmShowActionsSafeUnbox = false;
            }
            // 0x3ff4 covers every bit a channel view depends on. Slot 2 follows the LiveData and
            // slot 5 follows the Channel it currently holds, so replacing the channel and editing
            // it both come back through onFieldChange.
            if ((dirtyFlags & 0x3ff4L) != 0) {
                LiveData<Channel> vmCurrentChannel = vm != null ? vm.getCurrentChannel() : null;
                updateLiveDataRegistration(2, vmCurrentChannel);
                Channel vmCurrentChannelGetValue = vmCurrentChannel != null ? vmCurrentChannel.getValue() : null;
                updateRegistration(5, vmCurrentChannelGetValue);
                // Each channel text is read only when its own mask matches; otherwise it stays
                // null, and its view is not written either, since the write uses the same mask.
                // Example: a change setting 0x200 reads the name, while 0x200 & 0x2464 is 0, so
                // the info text is neither read nor written.
                vmCurrentChannelGetValueChannelName = (dirtyFlags & 0x2264L) != 0 && vmCurrentChannelGetValue != null
                        ? vmCurrentChannelGetValue.getChannelName() : null;
                vmCurrentChannelGetValueChannelInfo = (dirtyFlags & 0x2464L) != 0 && vmCurrentChannelGetValue != null
                        ? vmCurrentChannelGetValue.getChannelInfo() : null;
                // A null URL, including the case of no channel at all, makes the logo-present flag
                // false.
                if ((dirtyFlags & 0x2164L) != 0) {
                    vmCurrentChannelGetValueLogo = vmCurrentChannelGetValue != null ? vmCurrentChannelGetValue.getLogo() : null;
                    vmCurrentChannelGetValueLogoNotNull = vmCurrentChannelGetValueLogo != null;
                } else {
                    vmCurrentChannelGetValueLogo = null;
                    vmCurrentChannelGetValueLogoNotNull = false;
                }
                // Records 0x20000 when a channel is present or 0x10000 when there is none, so the
                // show-channel-info LiveData is read only when there is a channel to describe.
                if ((dirtyFlags & 0x2074L) != 0) {
                    vmCurrentChannelGetValueNotNull = vmCurrentChannelGetValue != null;
                    if (vmCurrentChannelGetValueNotNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                } else {
                    vmCurrentChannelGetValueNotNull = false;
                }
                if ((dirtyFlags & 0x3064L) != 0 && vmCurrentChannelGetValue != null) {
                    vmCurrentChannelGetValue.getDescription();
                }
                // safeUnbox turns a null number into 0, so the text becomes "0", but the not-null
                // flag turns false and the number view is set to gone. Example: a number of 7
                // gives the text "7" with the view visible.
                if ((dirtyFlags & 0x20e4L) != 0) {
                    Integer vmCurrentChannelGetValueNumber = vmCurrentChannelGetValue != null ? vmCurrentChannelGetValue.getNumber() : null;
                    int vmCurrentChannelGetValueNumberSafeUnbox = ViewDataBinding.safeUnbox(vmCurrentChannelGetValueNumber);
                    if (vmCurrentChannelGetValueNumber == null) {
                        vmCurrentChannelGetValueNumberNotNull = false;
                    }
                    vmCurrentChannelGetValueNumberString = String.valueOf(vmCurrentChannelGetValueNumberSafeUnbox);
                } else {
                    vmCurrentChannelGetValueNumberNotNull = false;
                    vmCurrentChannelGetValueNumberString = null;
                }
                if ((dirtyFlags & 0x2864L) != 0 && vmCurrentChannelGetValue != null) {
                    vmCurrentChannelGetValue.getChannelType();
                }
            } else {
                vmCurrentChannelGetValueNumberNotNull = false;
                vmCurrentChannelGetValueChannelName = null;
                vmCurrentChannelGetValueChannelInfo = null;
                vmCurrentChannelGetValueLogo = null;
                vmCurrentChannelGetValueLogoNotNull = false;
                vmCurrentChannelGetValueNumberString = null;
                vmCurrentChannelGetValueNotNull = false;
            }
            // The lock-mode LiveData and its raw value are kept in outer variables so the
            // action-button check below can reuse them.
            if ((dirtyFlags & 0x2048L) != 0) {
                vmLockMode = vm != null ? vm.getLockMode() : null;
                updateLiveDataRegistration(3, vmLockMode);
                vmLockModeGetValue = vmLockMode != null ? vmLockMode.getValue() : null;
                vmLockModeSafeUnbox = ViewDataBinding.safeUnbox(vmLockModeGetValue);
            } else {
                vmLockMode = null;
                vmLockModeGetValue = null;
                vmLockModeSafeUnbox = false;
            }
        } else {
            // Nothing this layout reads has changed, so all values take their defaults. No view
            // write below runs either, because every write mask lies within 0x3fff.
            vmLoadingStateProgress = 0;
            vmLoadingStateShowText = null;
            vmCurrentChannelGetValueNumberNotNull = false;
            vmLoadingStateIsShow = false;
            vmLoadingStateProgressVisible = false;
            vmLockMode = null;
            vmShowActionsSafeUnbox = false;
            vmCurrentChannelGetValueChannelName = null;
            vmLoadingStateIsIndeterminate = false;
            vmLoadingStateError = false;
            vmCurrentChannelGetValueChannelInfo = null;
            vmCurrentChannelGetValueNotNull = false;
            vmLockModeGetValue = null;
            vmLockModeSafeUnbox = false;
            vmCurrentChannelGetValueLogo = null;
            vmCurrentChannelGetValueLogoNotNull = false;
            vmCurrentChannelGetValueNumberString = null;
        }

        // while the actions are shown, the arrow and action buttons are visible unless lock mode is on
        boolean vmActionButtonsVisible;
        // Reached only when show-actions was true. Slot 3 is registered again here because the
        // 0x2048 block may not have run, and when there is no LiveData, the raw value read earlier
        // is the fallback. Example: lock mode true gives false, and the three buttons go away;
        // lock mode false shows them.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (vm != null) {
                vmLockMode = vm.getLockMode();
            }
            updateLiveDataRegistration(3, vmLockMode);
            vmLockModeSafeUnbox = ViewDataBinding.safeUnbox(vmLockMode != null ? vmLockMode.getValue() : vmLockModeGetValue);
            vmActionButtonsVisible = !vmLockModeSafeUnbox;
        } else {
            vmActionButtonsVisible = false;
        }
        boolean vmShowChannelInfoSafeUnbox;
        // Read only when the current channel is non-null, as recorded by 0x20000.
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData<Boolean> vmShowChannelInfo = vm != null ? vm.getShowChannelInfo() : null;
            updateLiveDataRegistration(4, vmShowChannelInfo);
            vmShowChannelInfoSafeUnbox = ViewDataBinding.safeUnbox(vmShowChannelInfo != null ? vmShowChannelInfo.getValue() : null);
        } else {
            vmShowChannelInfoSafeUnbox = false;
        }
        // Resets results whose inputs were not evaluated or whose precondition failed: the buttons
        // need show-actions to be true, and the banner needs a channel, whatever the channel-info
        // LiveData holds.
        if ((dirtyFlags & 0x204aL) == 0 || !vmShowActionsSafeUnbox) {
            vmActionButtonsVisible = false;
        }
        if ((dirtyFlags & 0x2074L) == 0 || !vmCurrentChannelGetValueNotNull) {
            vmShowChannelInfoSafeUnbox = false;
        }

        // Each group of views is written only when its mask shares a bit with the snapshot, so
        // untouched views keep their current state.
        if ((dirtyFlags & 0x204aL) != 0) {
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.btnAction, vmActionButtonsVisible);
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.btnLeft, vmActionButtonsVisible);
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.btnRight, vmActionButtonsVisible);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            // Unlike the arrow and action buttons, btnLock is not hidden by lock mode; its
            // selected state mirrors lock mode instead.
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.btnLock, vmShowActionsSafeUnbox);
        }
        if ((dirtyFlags & 0x2048L) != 0) {
            this.btnLock.setSelected(vmLockModeSafeUnbox);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // btnRefresh appears only when the loading state reports an error; the overlay
            // container, the progress bar and the status text follow the same state.
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.btnRefresh, vmLoadingStateError);
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView1, vmLoadingStateIsShow);
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView2, vmLoadingStateProgressVisible);
            this.mboundView2.setIndeterminate(vmLoadingStateIsIndeterminate);
            this.mboundView2.setProgress(vmLoadingStateProgress);
            TextViewBindingAdapter.setText(this.mboundView3, vmLoadingStateShowText);
        }
        if ((dirtyFlags & 0x2074L) != 0) {
            // The banner container is gone when there is no channel; otherwise it follows the
            // show-channel-info LiveData.
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView5, vmShowChannelInfoSafeUnbox);
        }
        if ((dirtyFlags & 0x20e4L) != 0) {
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView6, vmCurrentChannelGetValueNumberNotNull);
            TextViewBindingAdapter.setText(this.mboundView6, vmCurrentChannelGetValueNumberString);
        }
        // Visibility and URL are written together, so for a channel without a logo, the view is
        // gone and setImageUrl receives null.
        if ((dirtyFlags & 0x2164L) != 0) {
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView7, vmCurrentChannelGetValueLogoNotNull);
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setImageUrl(this.mboundView7, vmCurrentChannelGetValueLogo);
        }
        if ((dirtyFlags & 0x2264L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, vmCurrentChannelGetValueChannelName);
        }
        // Channel property ids 4, 3 and 1 all reach this write through bit 0x400.
        if ((dirtyFlags & 0x2464L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, vmCurrentChannelGetValueChannelInfo);
        }
    }
}
