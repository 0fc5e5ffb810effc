/*
 * Shows a QR code whose link carries the user's token name and value, and closes itself when the
 * user is not logged in or has no current VIP time. Opening it clears the activity's channel
 * cache. Every close reloads the channel list, so the list is fetched fresh once the dialog goes
 * away.
 */
package xyz.valtevo.tv.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogCustomChannelBinding;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.User;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.UserRepository;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.utils.QrCodeUtils;
import xyz.valtevo.tv.utils.ToastUtils;
import xyz.valtevo.tv.utils.UserUtils;

public class CustomChannelDialog extends BaseDialogFragment<DialogCustomChannelBinding> {

  public CustomChannelDialog() {
    super(R.layout.dialog_custom_channel);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_BaseDialog);
  }

  @Override
  public void initView() {
    // The link is built by plain string concatenation, with the token name and value as the
    // tokenName and tokenValue query parameters.
    Bitmap bitmap =
        QrCodeUtils.generateQrCode(
            "https://admin.example"
                + "/live/channel/custom?tokenName="
                + UserUtils.getTokenName()
                + "&tokenValue="
                + UserUtils.getTokenValue());
    // Glide.with(this) ties the image load to this fragment's lifecycle.
    Glide.with(this).load(bitmap).into(getBinding().ivQrcode);
  }

  @Override
  public void initData() {
    // The user check is asynchronous, and the channel cache below is cleared straight away, before
    // its result arrives.
    BaseRepository
        .getInstance(UserRepository.class)
        .getLoginUser()
        .observe(
            getViewLifecycleOwner(),
            new Observer<Result<User>>() {
              @Override
              public void onChanged(Result<User> userResult) {
                userResult
                    .onSuccess(
                        new Consumer<User>() {
                          @Override
                          public void accept(User user) {
                            // A null user counts as not logged in.
                            if (user == null) {
                              dismiss();
                              ToastUtils.showToast("当前用户未登录");
                              return;
                            }
                            Long vipExpireTime = user.getVipExpireTime();
                            // The test is strictly greater than, so an expiry equal to the current
                            // millisecond still counts as valid; for example, expiry 5000 at now
                            // 5000 keeps the dialog open.
                            if (vipExpireTime == null
                                || System.currentTimeMillis() > vipExpireTime) {
                              // 当前用户不是VIP用户
                              ToastUtils.showToast("请先赞赏本App");
                              dismiss();
                            }
                          }
                        })
                    .onFailure(
                        new Consumer<Throwable>() {
                          @Override
                          public void accept(Throwable throwable) {
                            // A failed user lookup only shows the error; the dialog stays open.
                            ToastUtils.showToast(throwable.getMessage());
                          }
                        });
              }
            });

    ((MainActivity) requireActivity()).getMainViewModel().clearChannelCache();
  }

  // DialogFragment clears the dialog's own dismiss listener when dismiss() is called, so the
  // reload goes here, where every way of closing arrives.
  @Override
  public void onDismiss(@NonNull DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    ((MainActivity) requireActivity()).getMainViewModel().loadChannelList();
  }
}
