/*
 * Binds the VIP activation dialog's four text views to a PayResponse and a User. setPayInfo and
 * setUser store the value, set dirty bit 0x1 or 0x2 and request a rebind. executeBindings then
 * rebuilds only the texts of the variable that changed. Bit 0x4 stands for full invalidation and
 * refreshes both groups. No observable fields are watched, so only the setters or invalidateAll
 * trigger updates.
 */
package xyz.valtevo.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xyz.valtevo.tv.R;

public class DialogActivateVipBindingImpl extends DialogActivateVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The QR code view has an id but no expression, so it sits in slot 5 apart from the bound
        // text views.
        sViewsWithIds.put(R.id.iv_qrcode, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private long mDirtyFlags = -1L;

    public DialogActivateVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogActivateVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings, 0x5 and 0x6, so invalidation
                // rebuilds the payment and user texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is payInfo and id 11 is user; any other id returns false.
        if (9 == variableId) {
            setPayInfo((xyz.valtevo.tv.model.PayResponse) variable);
        }
        else if (11 == variableId) {
            setUser((xyz.valtevo.tv.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayInfo(@Nullable xyz.valtevo.tv.model.PayResponse PayInfo) {
        this.mPayInfo = PayInfo;
        synchronized(this) {
            // Marks only the payment texts; the user texts keep their current values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable xyz.valtevo.tv.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The variables are read once into locals before the texts are built.
            xyz.valtevo.tv.model.PayResponse payInfo = mPayInfo;
            xyz.valtevo.tv.model.User user = mUser;
            java.lang.String payInfoMoney = null;
            java.lang.Integer payInfoExpireDay = null;
            java.lang.String userVipExpireTimeStr = null;
            java.lang.String userOpenId = null;
            java.lang.String moneyText = null;
            java.lang.String expireDayPrefix = null;
            java.lang.String expireDayText = null;
            java.lang.String vipExpireTimeText = null;
            java.lang.String userOpenIdText = null;

        // For example, money "30" and expireDay 7 give "支付金额: 30" and "可使用7天"; a null payInfo
        // gives "支付金额: null" and "可使用null天".
        if ((dirtyFlags & 0x5L) != 0) {



                if (payInfo != null) {
                    // read payInfo.money
                    payInfoMoney = payInfo.getMoney();
                    // read payInfo.expireDay
                    payInfoExpireDay = payInfo.getExpireDay();
                }
                // read ("支付金额: ") + (payInfo.money)
                moneyText = ("支付金额: ") + (payInfoMoney);
                // read ("可使用") + (payInfo.expireDay)
                expireDayPrefix = ("可使用") + (payInfoExpireDay);
                // read ((("可使用") + (payInfo.expireDay))) + ("天")
                expireDayText = (expireDayPrefix) + ("天");
        }
        // A null user gives "用户: null" and "到期时间: null", since concatenation turns null into
        // "null".
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.getVipExpireTimeStr()
                    userVipExpireTimeStr = user.getVipExpireTimeStr();
                    // read user.getOpenId()
                    userOpenId = user.getOpenId();
                }
                // read ("到期时间: ") + (user.vipExpireTimeStr)
                vipExpireTimeText = ("到期时间: ") + (userVipExpireTimeStr);
                // read ("用户: ") + (user.openId)
                userOpenIdText = ("用户: ") + (userOpenId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView1 shows the amount and mboundView2 the days.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, moneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, expireDayText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView3 shows the open id and mboundView4 the expiry time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userOpenIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vipExpireTimeText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): payInfo
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
