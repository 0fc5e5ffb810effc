/*
 * Binds one Movie to a list row of five views: a cover image, a title, a details line, an
 * introduction text and the root ConstraintLayout. setM stores the movie and sets bit 0x1 of
 * mDirtyFlags, while invalidateAll replaces the flags with bit 0x2. On the library's next rebind
 * pass, executeBindings takes and clears the flags and, if either bit was set, reads the Movie
 * getters and pushes the values into the views. The constructor calls invalidateAll last, so the
 * first pass fills the views even before any movie is set.
 */
package xyz.valtevo.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListMovieBindingImpl extends ItemListMovieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemListMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's bound views into an array of five, indices 0 to 4,
        // which the private constructor casts by position; the two nulls mean there are no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemListMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Each collected view's tag is cleared once it has been mapped, and setRootTag then ties
        // this binding to root.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvArea.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, which drops the all-ones start value;
            // executeBindings still runs fully because 0x2 falls inside its mask 0x3.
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
        // Only variable id 6 maps to the movie, and any other id returns false without touching
        // the binding. A non-Movie object passed under id 6 fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setM((xyz.valtevo.tv.model.Movie) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable xyz.valtevo.tv.model.Movie M) {
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(6) informs listeners on this binding, and requestRebind schedules
        // executeBindings instead of updating the views on this call.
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
        // The flags are read and zeroed under the same lock setM uses. A setM that lands after
        // this point sets a fresh bit and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMCategory = null;
        java.lang.String mMThumbUrl = null;
        java.lang.String mMDirector = null;
        xyz.valtevo.tv.model.Movie M = mM;
        java.lang.String mMIntroduction = null;
        java.lang.String mMTitle = null;
        java.lang.String mMArea = null;
        java.lang.String mMYear = null;
        java.lang.String mMYearMMAreaMMCategoryMMDirector = null;

        // Example: year "2020", area "US", category "Drama" and director "X" give the details line
        // "2020 - US - Drama - X". With a null movie every string stays null, and Java
        // concatenation then yields "null - null - null - null".
        if ((dirtyFlags & 0x3L) != 0) {

            if (M != null) {
                // read M.category
                mMCategory = M.getCategory();
                // read M.thumbUrl
                mMThumbUrl = M.getThumbUrl();
                // read M.director
                mMDirector = M.getDirector();
                // read M.introduction
                mMIntroduction = M.getIntroduction();
                // read M.title
                mMTitle = M.getTitle();
                // read M.area
                mMArea = M.getArea();
                // read M.year
                mMYear = M.getYear();
            }
            // read ((((M.year + " - ") + M.area) + " - ") + M.category) + " - "
            mMYearMMAreaMMCategoryMMDirector = (((((mMYear) + (" - ")) + (mMArea)) + (" - ")) + (mMCategory)) + (" - ");
            // read ((((M.year + " - ") + M.area) + " - ") + M.category) + " - " + M.director
            mMYearMMAreaMMCategoryMMDirector = mMYearMMAreaMMCategoryMMDirector + (mMDirector);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail URL goes to the Glide binding component with two null extra arguments.
            // The title, details line and introduction go to their text views.
            com.drake.engine.databinding.GlideDataBindingComponent.loadImageWithHolder(this.ivCover, mMThumbUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mMIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, mMYearMMAreaMMCategoryMMDirector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): M
        flag 1 (0x2L): null
    flag mapping end*/
}
