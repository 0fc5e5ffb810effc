/*
 * Gives typed access to the search-list dialog's three views: a ProgressBar, a RecyclerView for
 * results and a TextView for errors. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.dialog_search_list. The bind overloads wrap an
 * existing view from that layout, and the overloads lacking a component pass DataBindingUtil's
 * default.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import xyz.valtevo.tv.R;

public abstract class DialogSearchListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMovie;

  @NonNull
  public final TextView tvError;

  /**
   * The subclass passes the three views in this order after finding them, together with its count
   * of observed fields.
   */
  protected DialogSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView rvMovie, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvMovie = rvMovie;
    this.tvError = tvError;
  }

  @NonNull
  public static DialogSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<DialogSearchListBinding>inflateInternal(inflater, R.layout.dialog_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned view.
    return ViewDataBinding.<DialogSearchListBinding>inflateInternal(inflater, R.layout.dialog_search_list, null, false, component);
  }

  public static DialogSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_search_list.
    return (DialogSearchListBinding)bind(component, view, R.layout.dialog_search_list);
  }
}
