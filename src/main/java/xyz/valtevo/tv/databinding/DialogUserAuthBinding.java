/*
 * Gives typed access to the user-auth dialog's five views: two buttons, a TextView named editCode,
 * a GridLayout and an ImageView. The inflate overloads all resolve to R.layout.dialog_user_auth
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view already built from that
 * layout, and the forms without a component use DataBindingUtil's default.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;

public abstract class DialogUserAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextView editCode;

  @NonNull
  public final GridLayout grid;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * A subclass finds the five views and passes them in this order; mixing up the two Button
   * arguments would swap btnDel and btnVerify.
   */
  protected DialogUserAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDel, Button btnVerify, TextView editCode, GridLayout grid, ImageView ivQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.btnVerify = btnVerify;
    this.editCode = editCode;
    this.grid = grid;
    this.ivQrcode = ivQrcode;
  }

  @NonNull
  public static DialogUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogUserAuthBinding>inflateInternal(inflater, R.layout.dialog_user_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<DialogUserAuthBinding>inflateInternal(inflater, R.layout.dialog_user_auth, null, false, component);
  }

  public static DialogUserAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from dialog_user_auth.
    return (DialogUserAuthBinding)bind(component, view, R.layout.dialog_user_auth);
  }
}
