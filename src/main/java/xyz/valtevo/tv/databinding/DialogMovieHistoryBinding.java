/*
 * Gives typed access to the movie-history dialog, exposing its RecyclerView as rvMovie. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_movie_history.
 * Each bind overload wraps an existing view from that layout, and the overloads that take no
 * component pass DataBindingUtil's default one.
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

public abstract class DialogMovieHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMovie;

  /**
   * The subclass hands over the RecyclerView it found, plus the number of fields it observes.
   */
  protected DialogMovieHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMovie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMovie = rvMovie;
  }

  @NonNull
  public static DialogMovieHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMovieHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogMovieHistoryBinding>inflateInternal(inflater, R.layout.dialog_movie_history, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMovieHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMovieHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view comes back unattached and the caller adds it.
    return ViewDataBinding.<DialogMovieHistoryBinding>inflateInternal(inflater, R.layout.dialog_movie_history, null, false, component);
  }

  public static DialogMovieHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMovieHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view built from dialog_movie_history.
    return (DialogMovieHistoryBinding)bind(component, view, R.layout.dialog_movie_history);
  }
}
