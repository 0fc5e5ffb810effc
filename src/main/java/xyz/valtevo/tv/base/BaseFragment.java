/*
 * Base for data-bound fragments. The layout id given to the constructor is inflated by Fragment
 * itself. Once the view exists, onViewCreated calls initView and then initData, which every
 * subclass must supply. getBinding binds the fragment's view, or returns the binding already on
 * it, on each call.
 */
package xyz.valtevo.tv.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * 自定义基础Fragment类
 *
 * @param <T> 数据绑定的布局文件类型
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * Holds the concrete subclass's simple name, not BaseFragment.
     */
    protected final String TAG = getClass().getSimpleName();

    // 构造方法，使用指定的布局资源ID
    public BaseFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 获取布局文件绑定的实例
     *
     * @return 绑定的布局文件实例
     */
    public T getBinding() {
        // Only valid once the view exists, because requireView throws otherwise.
        return DataBindingUtil.bind(requireView());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that initData can use the views it set up.
        initView();
        initData();
    }

    /**
     * 初始化视图的抽象方法
     */
    public abstract void initView();

    /**
     * 初始化数据的抽象方法
     */
    public abstract void initData();
}
