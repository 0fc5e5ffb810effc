/*
 * Declares the binding for the item_list_search_suggest layout, with the keyword TextView as
 * tvKeyword and one bindable String in mM. getM returns the string last stored, and setM is
 * abstract, so a subclass decides how the string reaches the view. Each factory passes
 * R.layout.item_list_search_suggest to ViewDataBinding.inflateInternal or bind, and the
 * non-deprecated ones supply DataBindingUtil.getDefaultComponent().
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

public abstract class ItemListSearchSuggestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKeyword;

  @Bindable
  protected String mM;

  protected ItemListSearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKeyword = tvKeyword;
  }

  public abstract void setM(@Nullable String M);

  @Nullable
  public String getM() {
    return mM;
  }

  @NonNull
  public static ItemListSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller is expected to
    // add the row itself.
    return ViewDataBinding.<ItemListSearchSuggestBinding>inflateInternal(inflater, R.layout.item_list_search_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no container layout parameters are applied.
    return ViewDataBinding.<ItemListSearchSuggestBinding>inflateInternal(inflater, R.layout.item_list_search_suggest, null, false, component);
  }

  public static ItemListSearchSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_list_search_suggest layout.
    return (ItemListSearchSuggestBinding)bind(component, view, R.layout.item_list_search_suggest);
  }
}
