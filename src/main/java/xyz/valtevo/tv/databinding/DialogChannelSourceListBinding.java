/*
 * Declares the source-list dialog binding: one RecyclerView plus a bindable Channel variable named
 * m. getM returns the stored field, while setM is left to the concrete subclass, which is also
 * expected to watch the channel and refresh the views. The static inflate and bind methods go
 * through ViewDataBinding with R.layout.dialog_channel_source_list, filling in the default
 * component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.model.Channel;

public abstract class DialogChannelSourceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChannel;

  @Bindable
  protected Channel mM;

  protected DialogChannelSourceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChannel = rvChannel;
  }

  /**
   * Implementations store the value in mM and schedule a rebind; the annotation allows null.
   */
  public abstract void setM(@Nullable Channel M);

  @Nullable
  public Channel getM() {
    // Returns whatever setM last stored, or null before any call.
    return mM;
  }

  @NonNull
  public static DialogChannelSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChannelSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChannelSourceListBinding>inflateInternal(inflater, R.layout.dialog_channel_source_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChannelSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChannelSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the view.
    return ViewDataBinding.<DialogChannelSourceListBinding>inflateInternal(inflater, R.layout.dialog_channel_source_list, null, false, component);
  }

  public static DialogChannelSourceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChannelSourceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_channel_source_list.
    return (DialogChannelSourceListBinding)bind(component, view, R.layout.dialog_channel_source_list);
  }
}
