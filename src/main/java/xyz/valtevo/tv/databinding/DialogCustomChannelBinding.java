/*
 * Gives typed access to the custom-channel dialog, whose one exposed view is an ImageView named
 * ivQrcode. Its inflate and bind methods all resolve to R.layout.dialog_custom_channel through
 * ViewDataBinding. The shorter overloads fill in DataBindingUtil's default component, and those
 * without a parent pass null and false.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;

public abstract class DialogCustomChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcode;

  /**
   * A concrete subclass finds the ImageView and passes it in, along with its count of observed
   * fields.
   */
  protected DialogCustomChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
  }

  @NonNull
  public static DialogCustomChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<DialogCustomChannelBinding>inflateInternal(inflater, R.layout.dialog_custom_channel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is returned detached.
    return ViewDataBinding.<DialogCustomChannelBinding>inflateInternal(inflater, R.layout.dialog_custom_channel, null, false, component);
  }

  public static DialogCustomChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_custom_channel.
    return (DialogCustomChannelBinding)bind(component, view, R.layout.dialog_custom_channel);
  }
}
