/*
 * Shows the settings fragment beside an about list of device and account details. The list starts
 * with the Android release and SDK level, the WebView version and the X5 kernel version. When
 * UserUtils reports a login, the user is fetched and a user ID row and an expiry row are appended.
 * The shared VIP flag is recomputed from that user's expiry time at the same point.
 */
package xyz.valtevo.tv.ui.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseAdapter;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogChannelSettingBinding;
import xyz.valtevo.tv.databinding.ItemListSimpleBinding;
import xyz.valtevo.tv.model.Option;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.User;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.UserRepository;
import xyz.valtevo.tv.ui.fragment.setting.SettingFragment;
import xyz.valtevo.tv.utils.UserUtils;
import xyz.valtevo.tv.utils.WebViewUtils;

public class ChannelSettingDialog extends BaseDialogFragment<DialogChannelSettingBinding> {

  public ChannelSettingDialog() {
    super(R.layout.dialog_channel_setting);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_BaseDialog);
  }

  @Override
  public void initView() {
    // 设置Dialog的大小
    setWindowSize();
    // Uses replace rather than add, so running initView again does not stack a second
    // SettingFragment in the container.
    getChildFragmentManager().beginTransaction().replace(R.id.fragment, new SettingFragment()).commit();

    List<Option> options = new ArrayList<>();
    Option version = new Option();
    version.setLabel("Android版本");
    // Shows the release string followed by the API level in parentheses, for example 13(33).
    version.setValue(Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")");
    options.add(version);
    Option webviewVersion = new Option();
    webviewVersion.setLabel("WebView版本");
    webviewVersion.setValue(String.valueOf(WebViewUtils.INSTANCE.getWebViewVersionNumber()));
    options.add(webviewVersion);
    Option x5Kernel = new Option();
    x5Kernel.setLabel("X5内核版本");
    x5Kernel.setValue(String.valueOf(QbSdk.getTbsVersion(getContext())));
    options.add(x5Kernel);
    // The adapter returned by submitData is kept in baseAdapter so the user rows can later be
    // appended to its data list.
    BaseAdapter<ItemListSimpleBinding, Option> baseAdapter = new BaseAdapter<ItemListSimpleBinding, Option>() {
      @Override
      public ItemListSimpleBinding onCreateBinding(
              @NonNull LayoutInflater layoutInflater,
              @Nullable ViewGroup viewGroup,
              int viewType
      ) {
        return ItemListSimpleBinding.inflate(layoutInflater, viewGroup, false);
      }

      @Override
      public void onBindView(
              @NonNull ItemListSimpleBinding itemListSimpleBinding,
              @NonNull Option option, int position
      ) {
        itemListSimpleBinding.setM(option);
      }
    }.submitData(options);
    getBinding().rvAbout.setAdapter(baseAdapter);

    if (UserUtils.isLogin()) {
      BaseRepository
              .getInstance(UserRepository.class)
              .getLoginUser()
              .observe(
                      getViewLifecycleOwner(), new Observer<Result<User>>() {
                        @Override
                        public void onChanged(Result<User> userResult) {
                          User user = userResult.getOrNull();
                          if (user != null) {
                            // VIP holds only while an expiry time exists and is still in the
                            // future.
                            UserUtils.IS_VIP = user.getVipExpireTime() != null
                                    && System.currentTimeMillis() < user.getVipExpireTime();
                            Option uid = new Option();
                            uid.setLabel("用户ID");
                            uid.setValue(user.getOpenId());
                            // Rows are added to the adapter's existing list in place, so it grows
                            // from three rows to five.
                            baseAdapter.getData().add(uid);
                            Option vipExpireTime = new Option();
                            vipExpireTime.setLabel("到期时间");
                            vipExpireTime.setValue(user.getVipExpireTimeStr());
                            baseAdapter.getData().add(vipExpireTime);
                            // Needed because the rows went into the data list directly rather than
                            // through submitData, so the RecyclerView would not otherwise redraw.
                            getBinding().rvAbout.getAdapter().notifyDataSetChanged();
                          }
                        }
                      }
              );
    }
  }

  @Override
  public void initData() {
  }
}
