/*
 * Gives typed access to the movie-list dialog, exposing its RecyclerView as rvMovie. The inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.dialog_movie_list. The bind
 * overloads wrap a view that was already inflated from it, and the forms without a component use
 * DataBindingUtil's default.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import xyz.valtevo.tv.R;

public abstract class DialogMovieListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMovie;

  /**
   * Receives the RecyclerView found by the subclass and the count of fields it observes.
   */
  protected DialogMovieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMovie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMovie = rvMovie;
  }

  @NonNull
  public static DialogMovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<DialogMovieListBinding>inflateInternal(inflater, R.layout.dialog_movie_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMovieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned view has no parent yet.
    return ViewDataBinding.<DialogMovieListBinding>inflateInternal(inflater, R.layout.dialog_movie_list, null, false, component);
  }

  public static DialogMovieListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMovieListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_movie_list.
    return (DialogMovieListBinding)bind(component, view, R.layout.dialog_movie_list);
  }
}
