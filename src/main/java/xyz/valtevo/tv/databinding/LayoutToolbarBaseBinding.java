/*
 * Declares the binding for the layout_toolbar_base layout, exposing its AppBarLayout as appbar,
 * its MaterialToolbar as toolbar and a LinearLayout as container, all as final fields. There is no
 * bindable variable, so the binding only gives typed access to these views. Every factory passes
 * R.layout.layout_toolbar_base to ViewDataBinding.inflateInternal or bind, and the non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import xyz.valtevo.tv.R;

public abstract class LayoutToolbarBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A subclass supplies the three views already cast, in the order appbar, container, toolbar.
   * Each is assigned once and cannot be replaced.
   */
  protected LayoutToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout container, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // inflated view to a parent.
    return ViewDataBinding.<LayoutToolbarBaseBinding>inflateInternal(inflater, R.layout.layout_toolbar_base, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so no container layout parameters are applied.
    return ViewDataBinding.<LayoutToolbarBaseBinding>inflateInternal(inflater, R.layout.layout_toolbar_base, null, false, component);
  }

  public static LayoutToolbarBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a layout_toolbar_base layout.
    return (LayoutToolbarBaseBinding)bind(component, view, R.layout.layout_toolbar_base);
  }
}
