/*
 * Typed binding for activity_main that exposes twelve views as final fields and one bindable view
 * model. Views arrive through the protected constructor and never change. The MainViewModel sits
 * in mVm and is read back through getVm, while setVm is left to the subclass. The static inflate
 * and bind overloads resolve R.layout.activity_main through ViewDataBinding, with the shorter
 * forms supplying DataBindingUtil.getDefaultComponent().
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.activity.MainViewModel;

/**
 * Binding for activity_main. View fields are fixed at construction; the view model lives in mVm
 * and is changed through setVm.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, not a Button.
   */
  @NonNull
  public final LinearLayout btnAction;

  @NonNull
  public final Button btnChangeSource;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLeft;

  /**
   * An ImageButton, unlike the plain Buttons around it.
   */
  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnRefreshChannel;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final FrameLayout main;

  /**
   * The com.tencent.smtt.sdk WebView, not android.webkit.WebView, so its API follows that SDK.
   */
  @NonNull
  public final WebView webview;

  @Bindable
  protected MainViewModel mVm;

  /**
   * Views are matched to fields by position, so two Buttons passed in swapped order would still
   * compile and be wired to the wrong fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAction, Button btnChangeSource, Button btnExit, Button btnLeft,
      ImageButton btnLock, Button btnMenu, Button btnRefresh, Button btnRefreshChannel,
      Button btnRight, Button btnSetting, FrameLayout main, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnChangeSource = btnChangeSource;
    this.btnExit = btnExit;
    this.btnLeft = btnLeft;
    this.btnLock = btnLock;
    this.btnMenu = btnMenu;
    this.btnRefresh = btnRefresh;
    this.btnRefreshChannel = btnRefreshChannel;
    this.btnRight = btnRight;
    this.btnSetting = btnSetting;
    this.main = main;
    this.webview = webview;
  }

  /**
   * Implementations accept null and observe the view model's LiveData once a lifecycle
   * owner is set.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates activity_main with the default component; with attachToRoot true, the tree is also
   * added to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * No parent: the layout is inflated detached, as with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps an already inflated activity_main root in its binding.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_main layout for the cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
