/*
 * Checks for a newer app version when its data loads and lets the user open the matching download
 * link in an external app. initData stores the update from the app repository, or null, and
 * reports the outcome as a toast. The download button does nothing until an update has been
 * stored. Which link opens depends on the Android version and, on older versions, on whether
 * X5Utils reports a 32-bit ABI.
 */
package xyz.valtevo.tv.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogAppUpdateBinding;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.Update;
import xyz.valtevo.tv.repo.AppRepository;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.utils.ToastUtils;
import xyz.valtevo.tv.utils.X5Utils;

public class AppUpdateDialog extends BaseDialogFragment<DialogAppUpdateBinding> {

  /**
   * Set from each check result with getOrNull(); while it is null, the download button's click is
   * ignored.
   */
  private Update update;

  public AppUpdateDialog() {
    super(R.layout.dialog_app_update);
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
    // 设置跳转到浏览器下载APP
    getBinding()
        .btnDownload
        .setOnClickListener(
            view -> {
              if (update != null) {
                try {
                  // 高于Android 12时直接打开通用下载地址
                  if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    openExternal(update.getUrl());
                  } else {
                    // On API level S and below, the link is chosen by ABI: 32-bit devices get the
                    // armeabi build and all others get the arm64-v8a build.
                    if (X5Utils.INSTANCE.is32BitAbi(requireContext())) {
                      openExternal(update.getUrlX5Armeabi());
                    } else {
                      openExternal(update.getUrlX5Arm64v8a());
                    }
                  }
                } catch (Exception e) {
                  // If choosing an ABI-specific link throws, the generic url is opened instead.
                  openExternal(update.getUrl());
                }
              }
            });
  }

  /**
   * Opens the url with ACTION_VIEW. If no activity can handle it, startActivity throws and the
   * message is shown in a toast instead of crashing the dialog.
   */
  private void openExternal(String url) {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      ToastUtils.showToast("正在跳转浏览器下载页面");
    } catch (Exception e) {
      ToastUtils.showToast("此设备没有浏览器App，请下载浏览器后重试: " + e.getMessage());
    }
  }

  @Override
  public void initData() {
    // 检查App版本
    BaseRepository
        .getInstance(AppRepository.class)
        .checkUpdate()
        .observe(
            getViewLifecycleOwner(),
            new Observer<Result<Update>>() {
              @Override
              public void onChanged(Result<Update> updateResult) {
                // Failure is checked first, then a null value means the app is already current; a
                // found update is announced with its version code.
                update = updateResult.getOrNull();
                if (!updateResult.isSuccessful()) {
                  ToastUtils.showToast("检查更新失败: " + updateResult.getThrowable().getMessage());
                } else if (update == null) {
                  ToastUtils.showToast("已是最新版本");
                } else {
                  // 发现新版本
                  ToastUtils.showToast("发现新版本: " + update.getVersionCode());
                }
              }
            });
  }
}
