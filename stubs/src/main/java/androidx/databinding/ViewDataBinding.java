// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base class of the generated bindings: maps the tagged views of a layout, observes the
 * Observable and LiveData inputs of executeBindings and rebinds on the main thread after changes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    // Key of the view tag that keeps a root's binding; 0x7fff.... is outside aapt's type range.
    private static final int BINDING_TAG_KEY = 0x7fff0001;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Registration[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the bindings at once, unlike the library's runnable, which waits for the root to be
     * attached to a window again when it is not attached.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (ViewDataBinding.this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private LifecycleOwner mLifecycleOwner;

    /**
     * The library throws IllegalStateException when the calling thread has no Looper; this stub
     * builds a binding on any thread.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new Registration[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    /** Remembers this binding on its root view so DataBindingUtil.bind/getBinding return it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (T) binding : null;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Observes LiveData inputs with this owner; rebinding waits until the owner is STARTED.
     * Without an owner LiveData inputs are not observed.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (Registration registration : mLocalFieldObservers) {
            if (registration != null) {
                registration.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs the pending bindings now (on the calling thread). */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules executePendingBindings once on the main thread (deferred until STARTED). */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // mOnStartListener runs the bindings on ON_START
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts a Choreographer frame callback on API 16 and up; this stub posts to
        // the main looper's Handler, so the rebind is not tied to a frame.
        mUIThreadHandler.post(mRebindRunnable);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, observable == null ? null : new ObservableRegistration(localFieldId, observable));
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        // observing delivers the current value at once; executeBindings reads it anyway
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, observable == null ? null : new LiveDataRegistration(localFieldId, observable));
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    /**
     * The callbacks registered here hold this binding strongly, unlike the library, whose weak
     * listeners let an unreferenced binding be collected while its Observable or LiveData lives
     * on.
     */
    private boolean updateRegistration(int localFieldId, Object target, Registration registration) {
        Registration old = mLocalFieldObservers[localFieldId];
        if (old != null && old.target == target) {
            return false;
        }
        if (old != null) {
            old.unregister();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (registration == null) {
            return false;
        }
        mLocalFieldObservers[localFieldId] = registration;
        registration.register();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private abstract static class Registration {
        final int localFieldId;
        final Object target;

        Registration(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void register();

        abstract void unregister();

        void setLifecycleOwner(LifecycleOwner owner) {
        }
    }

    private class ObservableRegistration extends Registration {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        };

        ObservableRegistration(int localFieldId, Observable target) {
            super(localFieldId, target);
        }

        @Override
        void register() {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void unregister() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    private class LiveDataRegistration extends Registration implements Observer<Object> {
        private LifecycleOwner owner;

        LiveDataRegistration(int localFieldId, LiveData<?> target) {
            super(localFieldId, target);
        }

        @SuppressWarnings("unchecked")
        private LiveData<Object> liveData() {
            return (LiveData<Object>) target;
        }

        @Override
        void register() {
            setLifecycleOwner(mLifecycleOwner);
        }

        @Override
        void unregister() {
            liveData().removeObserver(this);
            owner = null;
        }

        @Override
        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (owner != null) {
                liveData().removeObserver(this);
            }
            owner = newOwner;
            if (newOwner != null) {
                liveData().observe(newOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    /** Fills slot 0 from the root's layout tag, slot N from "binding_N" tags and the rest by id. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes and bindingComponent arguments are not passed on, so included layouts get
        // no nested bindings, as they would in the library.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    /**
     * The library returns at once for a view that already carries a binding; this walk maps such
     * views and descends into them too.
     */
    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            index = parseTagInt(tagString, tagString.lastIndexOf('_') + 1);
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tagString, BINDING_TAG_PREFIX.length());
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** Include layouts of a binding (the app's layouts have none; sIncludes stays null). */
    protected static class IncludedLayouts {
    }
}
