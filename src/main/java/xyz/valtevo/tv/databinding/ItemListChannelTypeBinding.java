/*
 * Declares the binding for the item_list_channel_type layout, made of static inflate and bind
 * entry points built on ViewDataBinding plus the ChannelType kept in mM. Each overload without a
 * component fetches DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin inflates or binds R.layout.item_list_channel_type. Subclasses implement setM to store the
 * value, and getM reads it back.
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
import xyz.valtevo.tv.model.ChannelType;

/**
 * Binding for item_list_channel_type, whose root TextView shows one ChannelType M.
 */
public abstract class ItemListChannelTypeBinding extends ViewDataBinding {
  /**
   * Null until setM runs; getM returns whatever was last set.
   */
  @Bindable
  protected ChannelType mM;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the implementation passes
   * 1, for M.
   */
  protected ItemListChannelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations accept null and register for change events on M.
   */
  public abstract void setM(@Nullable ChannelType M);

  @Nullable
  public ChannelType getM() {
    return mM;
  }

  @NonNull
  public static ItemListChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ItemListChannelTypeBinding>inflateInternal(inflater, R.layout.item_list_channel_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is neither attached nor given layout parameters from a container.
    return ViewDataBinding.<ItemListChannelTypeBinding>inflateInternal(inflater, R.layout.item_list_channel_type, null, false, component);
  }

  public static ItemListChannelTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListChannelTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_list_channel_type layout for the cast to hold.
    return (ItemListChannelTypeBinding)bind(component, view, R.layout.item_list_channel_type);
  }
}
