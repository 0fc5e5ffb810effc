/*
 * Declares the binding for the item_list_movie layout, with its cover image, area text and name
 * text as final fields and the Movie shown by them in mM. The inflate and bind overloads share one
 * path. Those without a component fill in DataBindingUtil's default component and call the
 * deprecated variants. Those variants inflate or bind R.layout.item_list_movie through
 * ViewDataBinding. A subclass passes the three views found in the layout to the constructor and
 * implements setM.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.model.Movie;

/**
 * Binding for item_list_movie: the cover, name and area line of one Movie M.
 */
public abstract class ItemListMovieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a subclass sets it through setM; getM returns it as last stored.
   */
  @Bindable
  protected Movie mM;

  /**
   * The three views are assigned once here and, being final, stay the same for the binding's whole
   * life.
   */
  protected ItemListMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvArea, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvArea = tvArea;
    this.tvName = tvName;
  }

  /**
   * Null is accepted, so a row can be unbound from any Movie.
   */
  public abstract void setM(@Nullable Movie M);

  @Nullable
  public Movie getM() {
    return mM;
  }

  @NonNull
  public static ItemListMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemListMovieBinding>inflateInternal(inflater, R.layout.item_list_movie, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemListMovieBinding>inflateInternal(inflater, R.layout.item_list_movie, null, false, component);
  }

  public static ItemListMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_list_movie layout for the cast to hold.
    return (ItemListMovieBinding)bind(component, view, R.layout.item_list_movie);
  }
}
