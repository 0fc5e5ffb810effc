/*
 * Base binding for the channel menu dialog layout. It exposes close and refresh buttons, a
 * FrameLayout named fragment and a TabLayout. Every inflate and bind method ends in
 * inflateInternal or bind with R.layout.dialog_channel_menu. The forms without a component take
 * DataBindingUtil's default component. No variables are declared, so the binding only hands out
 * these four views.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import xyz.valtevo.tv.R;

public abstract class DialogChannelMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TabLayout tab;

  /**
   * The views arrive already cast from the mapped bindings array and are stored as final fields;
   * _localFieldCount passes straight to ViewDataBinding.
   */
  protected DialogChannelMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, ImageButton btnRefresh, FrameLayout fragment, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRefresh = btnRefresh;
    this.fragment = fragment;
    this.tab = tab;
  }

  @NonNull
  public static DialogChannelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogChannelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogChannelMenuBinding>inflateInternal(inflater, R.layout.dialog_channel_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChannelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogChannelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<DialogChannelMenuBinding>inflateInternal(inflater, R.layout.dialog_channel_menu, null, false, component);
  }

  public static DialogChannelMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogChannelMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this binding type; the
    // component argument may be null.
    return (DialogChannelMenuBinding)bind(component, view, R.layout.dialog_channel_menu);
  }
}
