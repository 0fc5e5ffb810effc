/*
 * Base binding for the VIP activation dialog layout. It exposes the QR code image view and holds
 * two bindable variables, payment info and user. Their setters are abstract and left to the
 * concrete binding. Every inflate and bind method ends in inflateInternal or bind with
 * R.layout.dialog_activate_vip. The forms without a component fill in DataBindingUtil's default
 * component.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.model.PayResponse;
import xyz.valtevo.tv.model.User;

public abstract class DialogActivateVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcode;

  /**
   * Protected so that the concrete binding can store it before rebinding; null until setPayInfo is
   * called.
   */
  @Bindable
  protected PayResponse mPayInfo;

  @Bindable
  protected User mUser;

  /**
   * _localFieldCount is supplied by the subclass and passed on unchanged to ViewDataBinding.
   */
  protected DialogActivateVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
  }

  public abstract void setPayInfo(@Nullable PayResponse payInfo);

  /**
   * Returns whatever was last passed to setPayInfo, which may be null.
   */
  @Nullable
  public PayResponse getPayInfo() {
    return mPayInfo;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static DialogActivateVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogActivateVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<DialogActivateVipBinding>inflateInternal(inflater, R.layout.dialog_activate_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivateVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogActivateVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<DialogActivateVipBinding>inflateInternal(inflater, R.layout.dialog_activate_vip, null, false, component);
  }

  public static DialogActivateVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogActivateVipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogActivateVipBinding)bind(component, view, R.layout.dialog_activate_vip);
  }
}
