/*
 * Declares the binding for the item_list_movie_item layout: it holds one bindable Video in mM and
 * exposes no view fields. getM returns whatever was last stored, and setM is abstract, so a
 * subclass decides how the video reaches the views. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_list_movie_item, and the
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the component.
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
import xyz.valtevo.tv.entity.Video;

public abstract class ItemListMovieItemBinding extends ViewDataBinding {
  @Bindable
  protected Video mM;

  protected ItemListMovieItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setM(@Nullable Video M);

  @Nullable
  public Video getM() {
    return mM;
  }

  @NonNull
  public static ItemListMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated row, and the
    // caller adds the row to a parent later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListMovieItemBinding>inflateInternal(inflater, R.layout.item_list_movie_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it ends in inflateInternal with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no layout parameters from a container.
    return ViewDataBinding.<ItemListMovieItemBinding>inflateInternal(inflater, R.layout.item_list_movie_item, null, false, component);
  }

  public static ItemListMovieItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListMovieItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_list_movie_item layout.
    return (ItemListMovieItemBinding)bind(component, view, R.layout.item_list_movie_item);
  }
}
