/*
 * Declares the base type of the item_list_channel row binding: it keeps the bound Channel in mM,
 * which subclasses set through setM, and offers static factories. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.item_list_channel through ViewDataBinding.inflateInternal; bind wraps an already
 * inflated row the same way.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.model.Channel;

/**
 * Binding for item_list_channel. One Channel M fills the row; it exposes no named views.
 */
public abstract class ItemListChannelBinding extends ViewDataBinding {
  @Bindable
  protected Channel mM;

  /**
   * _localFieldCount is how many observable objects the subclass can register listeners for; the
   * row implementation passes 1, for its Channel.
   */
  protected ItemListChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations accept null and register for change events on M.
   */
  public abstract void setM(@Nullable Channel M);

  @Nullable
  public Channel getM() {
    return mM;
  }

  @NonNull
  public static ItemListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListChannelBinding>inflateInternal(inflater, R.layout.item_list_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached, so no parent's layout
    // params are applied to it.
    return ViewDataBinding.<ItemListChannelBinding>inflateInternal(inflater, R.layout.item_list_channel, null, false, component);
  }

  public static ItemListChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_list_channel layout for the cast to hold.
    return (ItemListChannelBinding)bind(component, view, R.layout.item_list_channel);
  }
}
