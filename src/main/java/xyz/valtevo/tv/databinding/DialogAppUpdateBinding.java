/*
 * Base binding for the app update dialog layout, exposing only its download button. Every inflate
 * and bind method ends in inflateInternal or bind with R.layout.dialog_app_update. The forms
 * without a component take DataBindingUtil's default component. The layout declares no variables,
 * so there are no setters or getters.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;

public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  /**
   * _localFieldCount comes from the concrete binding and is passed on unchanged.
   */
  protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches calling the deprecated form
    // directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
  }

  public static DialogAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogAppUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this binding type.
    return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
  }
}
