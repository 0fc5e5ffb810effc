/*
 * Hosts each subclass's page layout inside a shared toolbar layout. createBinding sets that
 * toolbar layout as the content view and installs its toolbar as the support action bar. It then
 * inflates the layout from getLayoutId() into the toolbar layout's container and returns that page
 * binding. The accessors expose the toolbar parts. Tapping the home (up) item finishes the
 * activity. toolbarBinding is only assigned inside createBinding, so the accessors and initView
 * depend on it having run first.
 */
package xyz.valtevo.tv.base;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.databinding.LayoutToolbarBaseBinding;

public abstract class BaseToolbarActivity<V extends ViewDataBinding> extends BaseActivity<V> {

    private LayoutToolbarBaseBinding toolbarBinding;

    public LayoutToolbarBaseBinding getToolBarBinding() {
        return toolbarBinding;
    }

    public Toolbar getToolBar() {
        return toolbarBinding.toolbar;
    }

    public AppBarLayout getAppBarLayout() {
        return toolbarBinding.appbar;
    }

    /**
     * Throws NullPointerException when no support action bar has been installed yet, so setTitle
     * and showBackButton share that precondition.
     */
    public ActionBar requireActionBar() {
        return Objects.requireNonNull(getSupportActionBar());
    }

    public void showBackButton(boolean show) {
        requireActionBar().setDisplayHomeAsUpEnabled(show);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbarBinding.toolbar);
    }

    @Override
    public V createBinding(int layoutId) {
        toolbarBinding = DataBindingUtil.setContentView(this, R.layout.layout_toolbar_base);
        setSupportActionBar(toolbarBinding.toolbar);
        // Passing true attaches the inflated page under toolbarBinding.container, so the returned
        // binding's root is already in the hierarchy.
        return DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), toolbarBinding.container, true);
    }

    @Override
    public void setTitle(CharSequence title) {
        requireActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that showBackButton(true) displays; it is consumed by
        // closing this activity rather than passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
