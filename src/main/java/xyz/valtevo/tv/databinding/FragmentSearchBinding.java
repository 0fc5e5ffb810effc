/*
 * Typed access to the search layout's views: three buttons, a GridLayout, a RecyclerView and a
 * TextView, each held in a final field that the constructor sets once. Subclasses pass the views
 * found in the inflated tree. Callers get an instance through the inflate overloads, which build
 * the tree from fragment_search, or through bind on an existing root.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import xyz.valtevo.tv.R;

/**
 * Binding for fragment_search: the on-screen keyboard grid with its keyword and edit buttons,
 * and the suggestion list.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final GridLayout grid;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView tvKeyword;

  /**
   * The views arrive in alphabetical order of their field names, and subclasses must pass them in
   * that order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnDelete, Button btnHistory, GridLayout grid,
      RecyclerView rvSearchList, TextView tvKeyword) {
    // The local field count tells the base class how many observables to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnHistory = btnHistory;
    this.grid = grid;
    this.rvSearchList = rvSearchList;
    this.tvKeyword = tvKeyword;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    // Finds the binding already attached to view, or creates one from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_search layout for the cast to hold.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
