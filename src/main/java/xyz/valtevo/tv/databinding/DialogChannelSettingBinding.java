/*
 * Gives typed access to the channel-setting dialog's two views, a FragmentContainerView and a
 * RecyclerView, and the ways to create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_channel_setting. Overloads without a
 * component pass DataBindingUtil's default one, and those without a parent pass null and false.
 * bind wraps a view that was already inflated from that layout.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import xyz.valtevo.tv.R;

public abstract class DialogChannelSettingBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final RecyclerView rvAbout;

  /**
   * A subclass finds the views and passes them in here; the count tells the parent how many
   * observable fields that subclass tracks.
   */
  protected DialogChannelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragment, RecyclerView rvAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.rvAbout = rvAbout;
  }

  @NonNull
  public static DialogChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<DialogChannelSettingBinding>inflateInternal(inflater, R.layout.dialog_channel_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root parameters are not resolved against a container and
    // the view starts detached.
    return ViewDataBinding.<DialogChannelSettingBinding>inflateInternal(inflater, R.layout.dialog_channel_setting, null, false, component);
  }

  public static DialogChannelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChannelSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_channel_setting, since the layout id
    // decides which binding class is built.
    return (DialogChannelSettingBinding)bind(component, view, R.layout.dialog_channel_setting);
  }
}
