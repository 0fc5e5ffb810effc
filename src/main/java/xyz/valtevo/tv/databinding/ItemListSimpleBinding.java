/*
 * Declares the binding for the item_list_simple layout, exposing label and value TextViews and one
 * bindable Option in mM. getM returns the last Option given to the abstract setM, whose subclass
 * fills the two views. The factories all pass R.layout.item_list_simple to
 * ViewDataBinding.inflateInternal or bind, and the non-deprecated overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.model.Option;

public abstract class ItemListSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected Option mM;

  /**
   * The subclass passes both TextViews in already cast. Their order here, label then value, is the
   * order the subclass must follow.
   */
  protected ItemListSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  public abstract void setM(@Nullable Option M);

  @Nullable
  public Option getM() {
    return mM;
  }

  @NonNull
  public static ItemListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row only takes layout parameters from root, and the caller
    // attaches it.
    return ViewDataBinding.<ItemListSimpleBinding>inflateInternal(inflater, R.layout.item_list_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the row starts without container layout parameters.
    return ViewDataBinding.<ItemListSimpleBinding>inflateInternal(inflater, R.layout.item_list_simple, null, false, component);
  }

  public static ItemListSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an item_list_simple layout.
    return (ItemListSimpleBinding)bind(component, view, R.layout.item_list_simple);
  }
}
