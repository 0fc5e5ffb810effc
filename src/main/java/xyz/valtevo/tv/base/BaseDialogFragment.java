/*
 * Base for data-binding dialog fragments: DialogFragment inflates the layout id given to the
 * constructor, and once the view exists onViewCreated runs the subclass's initView and then
 * initData. Subclasses can size the window from the screen size minus fixed margins. showAllowLoss
 * adds the dialog with an immediate commit that still works after the activity state has been
 * saved.
 */
package xyz.valtevo.tv.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

/**
 * 自定义基础Dialog Fragment类
 * 提供了默认的视图初始化和窗口大小设置
 *
 * @param <T> 数据绑定的布局文件类型
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    // 默认比例因子
    private static final float DEFAULT_RATIO = 1.0F;
    // 默认垂直和水平边距
    private static final int DEFAULT_MARGIN_VERTICAL_SIZE = 80;
    /**
     * Both margins are in pixels and are subtracted from the scaled screen size in setWindowSize.
     */
    private static final int DEFAULT_MARGIN_HORIZONTAL_SIZE = 150;
    protected final String TAG = getClass().getSimpleName();

    // 构造方法，使用指定的布局资源ID
    public BaseDialogFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 获取布局文件绑定的实例
     *
     * @return 绑定的布局文件实例
     */
    public T getBinding() {
        // Throws IllegalStateException if called before the view is created or after it is
        // destroyed; each call binds the view again.
        return DataBindingUtil.bind(requireView());
    }

    /**
     * 视图创建完成后的回调方法
     *
     * @param view              创建的视图
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    /**
     * 设置窗口尺寸为默认值
     */
    public void setWindowSize() {
        setWindowSize(DEFAULT_RATIO, DEFAULT_MARGIN_VERTICAL_SIZE, DEFAULT_MARGIN_HORIZONTAL_SIZE);
    }

    /**
     * 设置窗口尺寸
     *
     * @param ratio           宽高比例因子
     * @param marginVerticalSize   垂直边距
     * @param marginHorizontalSize 水平边距
     */
    public void setWindowSize(float ratio, int marginVerticalSize, int marginHorizontalSize) {
        // With the defaults on a 1920×1080 screen, the width is 1920×1.0−150 = 1770 and the height
        // 1080×1.0−80 = 1000 pixels. The dialog must already exist, so call this from onStart or
        // later.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setLayout(
                (int) (screenWidth * ratio) - marginHorizontalSize,
                (int) (screenHeight * ratio) - marginVerticalSize);
    }

    /**
     * 显示Dialog，允许丢失
     *
     * @param manager FragmentManager对象
     */
    public void showAllowLoss(FragmentManager manager) {
        try {
            // Sets, by reflection, the same private DialogFragment flags that show() sets, so the
            // fragment is treated as shown normally. If a field is not found, the error is printed
            // and the commit below still runs.
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException exception) {
            exception.printStackTrace();
        }
        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException exception) {
            exception.printStackTrace();
        }
        // The fragment is tagged with the subclass's simple name and added at once;
        // commitNowAllowingStateLoss does not throw when the state is already saved, so this can
        // run from a broadcast that arrives after onSaveInstanceState.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // 添加Dialog到活动
        fragmentTransaction.add(this, getClass().getSimpleName());
        // 允许丢失提交
        fragmentTransaction.commitNowAllowingStateLoss();
    }

}
