/*
 * Binds the activity_movie_video layout: it keeps references to the lock, menu and refresh
 * buttons, a progress bar and a com.tencent.smtt.sdk WebView, together with the
 * MovieVideoViewModel that the layout reads. Callers get an instance through inflate, which builds
 * a new view tree from the layout, or through bind, which wraps an existing one. The overloads
 * without a component argument supply DataBindingUtil's default component. setVm is abstract, so
 * how a newly set view model reaches the views is decided by a concrete subclass.
 */
package xyz.valtevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.activity.MovieVideoViewModel;

public abstract class ActivityMovieVideoBinding extends ViewDataBinding {
    /**
     * Bindable so the layout's expressions can read it; the constructor leaves it null, so getVm
     * returns null until a view model has been stored here.
     */
    @Bindable
    protected MovieVideoViewModel mVm;

    @NonNull
    public final ImageButton btnLock;

    @NonNull
    public final Button btnMenu;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webview;

    /**
     * Stores the views exactly as the binding machinery found them; the view model is not set
     * here.
     */
    protected ActivityMovieVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageButton btnLock, Button btnMenu, Button btnRefresh, ProgressBar progressBar,
                                        WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLock = btnLock;
        this.btnMenu = btnMenu;
        this.btnRefresh = btnRefresh;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    public abstract void setVm(@Nullable MovieVideoViewModel vm);

    @Nullable
    public MovieVideoViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMovieVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMovieVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMovieVideoBinding>inflateInternal(inflater, R.layout.activity_movie_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMovieVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMovieVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a container.
        return ViewDataBinding.<ActivityMovieVideoBinding>inflateInternal(inflater, R.layout.activity_movie_video, null, false, component);
    }

    /**
     * Meant for a view tree inflated from activity_movie_video; the layout id passed along picks
     * the binding that is built.
     */
    public static ActivityMovieVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMovieVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMovieVideoBinding)bind(component, view, R.layout.activity_movie_video);
    }
}
