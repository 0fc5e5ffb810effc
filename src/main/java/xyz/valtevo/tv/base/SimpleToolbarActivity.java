/*
 * Lets a subclass supply its own container layout: createBinding sets it as content and inflates
 * the page layout straight into its root.
 */
package xyz.valtevo.tv.base;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleToolbarActivity<V extends ViewDataBinding, T extends ViewDataBinding> extends BaseToolbarActivity<V> {

    protected T toolbarBinding;

    @Override
    public V createBinding(int layoutId) {
        toolbarBinding = DataBindingUtil.setContentView(this, getToolbarContainerLayoutId());
        // The cast requires the container layout's root view to be a ViewGroup; otherwise a
        // ClassCastException is thrown.
        return DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), (ViewGroup) toolbarBinding.getRoot(), true);
    }

    public abstract int getToolbarContainerLayoutId();
}
