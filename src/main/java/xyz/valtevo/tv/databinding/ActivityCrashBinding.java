/*
 * Holds direct references to the three buttons and the log text view of the activity_crash layout,
 * and offers the static ways to get an instance. The inflate overloads build a new view tree from
 * that layout, while bind wraps a view tree that already exists. In both cases, the overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the work. The class is abstract, so instances come from the binding
 * machinery rather than from calling the constructor directly.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;

public abstract class ActivityCrashBinding extends ViewDataBinding {
    @NonNull
    public final Button btnMp;

    @NonNull
    public final Button btnRestart;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final TextView tvLog;

    /**
     * Receives views that were already located in the root and stores them as given; it does not
     * look anything up itself.
     */
    protected ActivityCrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnMp, Button btnRestart, Button btnUpdate, TextView tvLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMp = btnMp;
        this.btnRestart = btnRestart;
        this.btnUpdate = btnUpdate;
        this.tvLog = tvLog;
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a container.
        return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, null, false, component);
    }

    /**
     * Meant for a view tree inflated from activity_crash; the layout id passed along tells the
     * binding machinery which binding to build for it.
     */
    public static ActivityCrashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCrashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCrashBinding)bind(component, view, R.layout.activity_crash);
    }
}
