package xyz.valtevo.tv.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;

/**
 * 自定义基础Dialog类
 *
 * @param <T> 数据绑定的布局文件类型
 */
public class BaseDialog<T extends ViewDataBinding> extends Dialog {

    /**
     * 获取布局文件绑定的实例
     *
     * @return 绑定的布局文件实例
     */
    public T getBinding() {
        // 找到Dialog的根布局并进行数据绑定
        ViewGroup dialogRoot = findViewById(android.R.id.content);
        // The content view must already be set, because this binds the first child of the dialog's
        // content frame; each call binds again instead of keeping the result.
        return DataBindingUtil.bind(dialogRoot.getChildAt(0));
    }

    /**
     * Unwraps nested ContextWrappers down to an Activity, or else to the innermost base context.
     */
    private Context getBaseContext(Context context) {
        // For example, a ContextThemeWrapper around an Activity unwraps once and returns the
        // Activity, while a chain ending in a non-Activity context returns that innermost context.
        if (context instanceof ContextWrapper && !(context instanceof Activity)) {
            return getBaseContext(((ContextWrapper) context).getBaseContext());
        }
        return context;
    }

    public Activity getActivity() {
        Context context = getBaseContext(getContext());
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            // Null when the dialog was built from a context that leads to no Activity, such as the
            // application context.
            return null;
        }
    }

    // 构造方法重载，提供不同的参数配置选项
    public BaseDialog(@NonNull Context context) {
        // Defaults to the shared base dialog theme.
        this(context, R.style.Theme_BaseDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置窗口最大尺寸
     */
    public void setMaxWidth() {
        Window window = getWindow();
        // The window fills the screen in height as well as width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
