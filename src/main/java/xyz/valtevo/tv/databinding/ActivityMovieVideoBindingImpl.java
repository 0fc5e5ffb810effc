/*
 * Binds a movie-playback screen's views to a MovieVideoViewModel: a lock button, two overlay
 * layouts, a thumbnail, a title text and a progress bar. Changes arrive in two ways: through
 * setVm, or through six LiveData values that the binding observes. Each change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock. It reads only the values the bits cover, re-registers the LiveData observers and
 * pushes the results into the views. The flag mapping at the end names each bit.
 */
package xyz.valtevo.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;

public class ActivityMovieVideoBindingImpl extends ActivityMovieVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions go to slots 7 to 9 of the bindings array; these
        // indexes must match the casts in the private constructor.
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.btn_menu, 8);
        sViewsWithIds.put(R.id.btn_refresh, 9);
    }
    /**
     * Views bound by expressions but not exposed as public fields, taken from slots 0, 1, 3, 4 and
     * 5.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.TextView mboundView5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMovieVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 10 views, covering
        // slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMovieVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, 0 to 5, that onFieldChange and
        // updateLiveDataRegistration use; btnLock comes from slot 6, the progress bar from slot 2
        // and the web view from slot 7.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ProgressBar) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[7]
            );
        // Each bound view's tag is cleared once the view has been located, and the root gets the
        // binding's own tag.
        this.btnLock.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings, so a full invalidation
                // recomputes every value and rebinds every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a base bit or a leftover derived one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id this layout knows; any other id returns false and leaves the
        // binding unchanged.
        if (12 == variableId) {
            setVm((xyz.valtevo.tv.ui.activity.MovieVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable xyz.valtevo.tv.ui.activity.MovieVideoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is also in every mask, so a new view model causes all six LiveData values
            // to be fetched from it again and observed in place of the old ones.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, from 0 for lockMode to 5
        // for currentMovieItem; returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLockMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmShowMovieInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCurrentMovie((androidx.lifecycle.LiveData<xyz.valtevo.tv.model.Movie>) object, fieldId);
            case 4 :
                return onChangeVmIsShowProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmCurrentMovieItem((androidx.lifecycle.LiveData<xyz.valtevo.tv.entity.Video>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLockMode(androidx.lifecycle.LiveData<java.lang.Boolean> VmLockMode, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handlers below follow the same pattern; each sets its own bit: progress 0x2,
     * showMovieInfo 0x4, currentMovie 0x8, isShowProgress 0x10, currentMovieItem 0x20.
     */
    private boolean onChangeVmProgress(androidx.lifecycle.LiveData<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMovieInfo(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowMovieInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentMovie(androidx.lifecycle.LiveData<xyz.valtevo.tv.model.Movie> VmCurrentMovie, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentMovieItem(androidx.lifecycle.LiveData<xyz.valtevo.tv.entity.Video> VmCurrentMovieItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set marks fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Every local starts as null, false or 0, so a null vm or an unset LiveData leaves
            // views with empty text, false states and zero progress.
            androidx.lifecycle.LiveData<java.lang.Boolean> vmLockMode = null;
            java.lang.Boolean vmLockModeGetValue = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxVmLockModeGetValue = false;
            androidx.lifecycle.LiveData<java.lang.Integer> vmProgress1 = null;
            java.lang.Integer vmProgressGetValue = null;
            int vmProgress = 0;
            androidx.lifecycle.LiveData<java.lang.Boolean> vmShowMovieInfo = null;
            java.lang.Boolean vmShowMovieInfoGetValue = null;
            boolean vmShowMovieInfoUnboxed = false;
            androidx.lifecycle.LiveData<xyz.valtevo.tv.model.Movie> vmCurrentMovie1 = null;
            xyz.valtevo.tv.model.Movie vmCurrentMovie = null;
            boolean vmCurrentMovieNotNull = false;
            java.lang.String vmCurrentMovieThumbUrl = null;
            java.lang.String vmCurrentMovieTitle = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowProgress = null;
            java.lang.Boolean vmIsShowProgressGetValue = null;
            boolean vmIsShowProgressUnboxed = false;
            androidx.lifecycle.LiveData<xyz.valtevo.tv.entity.Video> vmCurrentMovieItem1 = null;
            xyz.valtevo.tv.entity.Video vmCurrentMovieItem = null;
            java.lang.String vmCurrentMovieItemName = null;
            java.lang.String movieTitleText = null;
            boolean vmCurrentMovieNotNullShowMovieInfo = false;
            boolean notLockMode = false;
            boolean movieInfoVisible = false;
            xyz.valtevo.tv.ui.activity.MovieVideoViewModel vm = mVm;

        // 0xff covers the eight base bits; the derived bits 0x100 to 0x800 are only set inside
        // this method.
        if ((dirtyFlags & 0xff) != 0) {


            // 0xc1 is lockMode (0x1) plus a vm change (0x40) and full invalidation (0x80).
            if ((dirtyFlags & 0xc1) != 0) {

                    if (vm != null) {
                        // read vm.lockMode
                        vmLockMode = vm.getLockMode();
                    }
                    // This call runs even when vmLockMode is null, so a slot that held an old
                    // LiveData is switched to the new one or cleared.
                    updateLiveDataRegistration(0, vmLockMode);


                    if (vmLockMode != null) {
                        // read vm.lockMode.getValue()
                        vmLockModeGetValue = vmLockMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.lockMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmLockModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLockModeGetValue);
            }
            if ((dirtyFlags & 0xc2) != 0) {

                    if (vm != null) {
                        // read vm.progress
                        vmProgress1 = vm.getProgress();
                    }
                    updateLiveDataRegistration(1, vmProgress1);


                    if (vmProgress1 != null) {
                        // read vm.progress.getValue()
                        vmProgressGetValue = vmProgress1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progress.getValue())
                    vmProgress = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressGetValue);
            }
            if ((dirtyFlags & 0xc4) != 0) {

                    if (vm != null) {
                        // read vm.showMovieInfo
                        vmShowMovieInfo = vm.getShowMovieInfo();
                    }
                    updateLiveDataRegistration(2, vmShowMovieInfo);


                    if (vmShowMovieInfo != null) {
                        // read vm.showMovieInfo.getValue()
                        vmShowMovieInfoGetValue = vmShowMovieInfo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showMovieInfo.getValue())
                    vmShowMovieInfoUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmShowMovieInfoGetValue);
            }
            // 0xed is 0x80, 0x40, 0x20, 0x8, 0x4 and 0x1; the current movie is needed whenever the
            // title text or the overlay visibility may change, and both depend on it.
            if ((dirtyFlags & 0xed) != 0) {

                    if (vm != null) {
                        // read vm.currentMovie
                        vmCurrentMovie1 = vm.getCurrentMovie();
                    }
                    updateLiveDataRegistration(3, vmCurrentMovie1);


                    if (vmCurrentMovie1 != null) {
                        // read vm.currentMovie.getValue()
                        vmCurrentMovie = vmCurrentMovie1.getValue();
                    }


                    // 0xcd covers movie, showMovieInfo and lockMode changes; a non-null movie sets
                    // derived bit 0x200 so that showMovieInfo is read, and a null movie sets
                    // 0x100, where the result is simply false.
                    if ((dirtyFlags & 0xcd) != 0) {
                            // read vm.currentMovie != null
                            vmCurrentMovieNotNull = (vmCurrentMovie) != (null);
                            if((dirtyFlags & 0xcd) != 0) {
                                if(vmCurrentMovieNotNull) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                            }
                    }

                    // 0xc8: the thumbnail depends only on the movie itself.
                    if ((dirtyFlags & 0xc8) != 0) {

                            if (vmCurrentMovie != null) {
                                // read vm.currentMovie.getThumbUrl()
                                vmCurrentMovieThumbUrl = vmCurrentMovie.getThumbUrl();
                            }
                    }
                    // With a null movie, the title stays null and the concatenation yields "null -
                    // ".
                    if ((dirtyFlags & 0xe8) != 0) {

                            if (vmCurrentMovie != null) {
                                // read vm.currentMovie.getTitle()
                                vmCurrentMovieTitle = vmCurrentMovie.getTitle();
                            }


                            // read (vm.currentMovie.getTitle()) + (" - ")
                            vmCurrentMovieTitle = (vmCurrentMovieTitle) + (" - ");
                    }
            }
            if ((dirtyFlags & 0xd0) != 0) {

                    if (vm != null) {
                        // read vm.isShowProgress
                        vmIsShowProgress = vm.isShowProgress;
                    }
                    updateLiveDataRegistration(4, vmIsShowProgress);


                    if (vmIsShowProgress != null) {
                        // read vm.isShowProgress.getValue()
                        vmIsShowProgressGetValue = vmIsShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowProgress.getValue())
                    vmIsShowProgressUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowProgressGetValue);
            }
            // For example, title "A" and item name "E1" give "A - E1", and a null item gives "A -
            // null".
            if ((dirtyFlags & 0xe8) != 0) {

                    if (vm != null) {
                        // read vm.currentMovieItem
                        vmCurrentMovieItem1 = vm.currentMovieItem;
                    }
                    updateLiveDataRegistration(5, vmCurrentMovieItem1);


                    if (vmCurrentMovieItem1 != null) {
                        // read vm.currentMovieItem.getValue()
                        vmCurrentMovieItem = vmCurrentMovieItem1.getValue();
                    }


                    // A null item leaves the name null, which the concatenation below turns into
                    // "null".
                    if (vmCurrentMovieItem != null) {
                        // read vm.currentMovieItem.getName()
                        vmCurrentMovieItemName = vmCurrentMovieItem.getName();
                    }


                    // read ((vm.currentMovie.getTitle()) + (" - ")) + (vm.currentMovieItem.getName())
                    movieTitleText = (vmCurrentMovieTitle) + (vmCurrentMovieItemName);
            }
        }
        // A change to the movie alone does not match 0xc4, so showMovieInfo is read here as well
        // when the movie is present.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.showMovieInfo
                    vmShowMovieInfo = vm.getShowMovieInfo();
                }
                updateLiveDataRegistration(2, vmShowMovieInfo);


                if (vmShowMovieInfo != null) {
                    // read vm.showMovieInfo.getValue()
                    vmShowMovieInfoGetValue = vmShowMovieInfo.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showMovieInfo.getValue())
                vmShowMovieInfoUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmShowMovieInfoGetValue);
        }

        // The result is true only when the movie is non-null and showMovieInfo is true; true sets
        // bit 0x800 so that lockMode is read, and false sets 0x400, where visibility is false.
        if ((dirtyFlags & 0xcd) != 0) {

                // read vm.currentMovie != null ? vm.showMovieInfo.getValue() : false
                vmCurrentMovieNotNullShowMovieInfo = ((vmCurrentMovieNotNull) ? (vmShowMovieInfoUnboxed) : (false));
                if((dirtyFlags & 0xcd) != 0) {
                    if(vmCurrentMovieNotNullShowMovieInfo) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }

        // lockMode is read again because the 0xc1 block does not run when only the movie or
        // showMovieInfo changed.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.lockMode
                    vmLockMode = vm.getLockMode();
                }
                updateLiveDataRegistration(0, vmLockMode);


                if (vmLockMode != null) {
                    // read vm.lockMode.getValue()
                    vmLockModeGetValue = vmLockMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.lockMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLockModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLockModeGetValue);
                // read !(vm.lockMode.getValue())
                notLockMode = !androidxDatabindingViewDataBindingSafeUnboxVmLockModeGetValue;
        }

        // For example, with a movie present, showMovieInfo true and lockMode true, the result is
        // false and both overlays are hidden.
        if ((dirtyFlags & 0xcd) != 0) {

                // read (vm.currentMovie != null ? vm.showMovieInfo.getValue() : false) ? !(vm.lockMode.getValue()) : false
                movieInfoVisible = ((vmCurrentMovieNotNullShowMovieInfo) ? (notLockMode) : (false));
        }
        if ((dirtyFlags & 0xc4) != 0) {

            // The lock button's visibility follows showMovieInfo alone, whether or not a movie is
            // set or lock mode is on.
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.btnLock, vmShowMovieInfoUnboxed);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            // The selected state mirrors lockMode, false when it is unset.
            this.btnLock.setSelected(androidxDatabindingViewDataBindingSafeUnboxVmLockModeGetValue);
        }
        if ((dirtyFlags & 0xcd) != 0) {

            // Both overlay layouts always share the same visibility value.
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView1, movieInfoVisible);
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView3, movieInfoVisible);
        }
        if ((dirtyFlags & 0xc8) != 0) {

            // The URL may be null when no movie is set.
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setImageUrl(this.mboundView4, vmCurrentMovieThumbUrl);
        }
        if ((dirtyFlags & 0xe8) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, movieTitleText);
        }
        if ((dirtyFlags & 0xd0) != 0) {

            // Visibility and progress value have separate masks, so one can change without the
            // other being rebound.
            xyz.valtevo.tv.utils.databinding.DataBindingComponent.setVisibleOrGone(this.progressBar, vmIsShowProgressUnboxed);
        }
        if ((dirtyFlags & 0xc2) != 0) {

            this.progressBar.setProgress(vmProgress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.lockMode
        flag 1 (0x2L): vm.progress
        flag 2 (0x4L): vm.showMovieInfo
        flag 3 (0x8L): vm.currentMovie
        flag 4 (0x10L): vm.isShowProgress
        flag 5 (0x20L): vm.currentMovieItem
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.currentMovie != null ? vm.showMovieInfo.getValue() : false
        flag 9 (0x200L): vm.currentMovie != null ? vm.showMovieInfo.getValue() : false
        flag 10 (0x400L): (vm.currentMovie != null ? vm.showMovieInfo.getValue() : false) ? !(vm.lockMode.getValue()) : false
        flag 11 (0x800L): (vm.currentMovie != null ? vm.showMovieInfo.getValue() : false) ? !(vm.lockMode.getValue()) : false
    flag mapping end*/
}
