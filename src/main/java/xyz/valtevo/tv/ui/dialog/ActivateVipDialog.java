/*
 * Shows a payment QR code and waits for the order to be paid. When the view is set up, it asks the
 * user repository to create an order. On success it binds the pay info to the layout, draws the QR
 * string into a bitmap, and starts a background thread that polls the order repository every 1.5
 * seconds. Polling stops when the order reports status 1, when a lookup returns nothing, or when
 * the dialog is no longer resumed. A paid order sets the shared VIP flag and closes the dialog on
 * the UI thread. Each resume reloads the logged-in user for display, and each stop reloads it only
 * to recompute that flag.
 */
package xyz.valtevo.tv.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogActivateVipBinding;
import xyz.valtevo.tv.model.Order;
import xyz.valtevo.tv.model.PayResponse;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.User;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.OrderRepository;
import xyz.valtevo.tv.repo.UserRepository;
import xyz.valtevo.tv.utils.ToastUtils;
import xyz.valtevo.tv.utils.UserUtils;

public class ActivateVipDialog extends BaseDialogFragment<DialogActivateVipBinding> {

  public ActivateVipDialog() {
    super(R.layout.dialog_activate_vip);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle has to run before the dialog window is built, which is why it is called in onCreate
    // rather than in initView.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_BaseDialog);
  }

  @Override
  public void initView() {
    // 设置Dialog的大小
    setWindowSize();
    // 创建订单
    BaseRepository
        .getInstance(UserRepository.class)
        .createOrder()
        .observe(
            getViewLifecycleOwner(),
            new Observer<Result<PayResponse>>() {
              @Override
              public void onChanged(Result<PayResponse> payResponseResult) {
                payResponseResult
                    .onSuccess(
                        new Consumer<PayResponse>() {
                          @Override
                          public void accept(PayResponse payResponse) {
                            // 生成二维码
                            generateQrCode(payResponse.getQrcode());
                            // The pay info is bound before polling starts; polling needs only the
                            // pay order id and returns at once if that id is null.
                            getBinding().setPayInfo(payResponse);
                            // 循环获取订单状态
                            loopGetOrderStatus(payResponse.getPayOrderId());
                          }
                        })
                    .onFailure(
                        new Consumer<Throwable>() {
                          @Override
                          public void accept(Throwable throwable) {
                            // Without an order there is nothing to pay, so the dialog closes and
                            // the error message is shown as a toast.
                            dismiss();
                            ToastUtils.showToast(throwable.getMessage());
                          }
                        });
              }
            });
  }

  /**
   * Fetches the logged-in user and recomputes UserUtils.IS_VIP, which is true only when an expiry
   * time exists and is later than the current time in milliseconds. For example, expiry 1000 with
   * now 999 gives true, and now 1000 gives false. With onlyRefreshUser set, the user is not bound
   * to the layout, so only the flag changes. A null user leaves the flag as it was.
   */
  private void getLoginUser(boolean onlyRefreshUser) {
    BaseRepository
        .getInstance(UserRepository.class)
        .getLoginUser()
        .observe(getViewLifecycleOwner(), new Observer<Result<User>>() {
          @Override
          public void onChanged(Result<User> userResult) {
            userResult
                .onSuccess(
                    new Consumer<User>() {
                      @Override
                      public void accept(User user) {
                        if (!onlyRefreshUser) {
                          getBinding().setUser(user);
                        }
                        if (user != null) {
                          UserUtils.IS_VIP =
                              user.getVipExpireTime() != null
                                  && System.currentTimeMillis() < user.getVipExpireTime();
                        }
                      }
                    })
                .onFailure(
                    new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                      }
                    });
          }
        });
  }

  /**
   * getOrder(...).getOrNull() is read directly rather than observed, so the request runs on a
   * worker thread instead of the main thread. The loop checks interruption and isResumed() before
   * each 1.5 second sleep, so it ends once the dialog leaves the resumed state.
   */
  private void loopGetOrderStatus(Long payOrderId) {
    if (payOrderId == null) {
      return;
    }
    new Thread(
            () -> {
              while (!Thread.interrupted() && isResumed()) {
                try {
                  Thread.sleep(1500L);
                } catch (InterruptedException ignore) {
                }
                // Any null result ends polling without a message, whether the request failed or
                // the order was missing; the dialog stays open.
                Order order =
                    BaseRepository
                        .getInstance(OrderRepository.class)
                        .getOrder(payOrderId)
                        .getOrNull();
                Log.i(TAG, "getOrder: " + order);
                if (order == null) {
                  // 获取订单失败
                  break;
                }
                // Only status 1 is treated as paid; every other status keeps the loop polling.
                if (order.getStatus() == 1) {
                  // 支付成功
                  UserUtils.IS_VIP = true;
                  // The toast and dismiss() are UI work, so they are posted to the activity's main
                  // thread instead of running on the polling thread.
                  requireActivity().runOnUiThread(() -> {
                    ToastUtils.showToast("赞赏成功，可使用自定义功能");
                    dismiss();
                  });
                  break;
                }
              }
            })
        .start();
  }

  @Override
  public void onResume() {
    super.onResume();
    getLoginUser(false);
  }

  @Override
  public void onStop() {
    super.onStop();
    // The stop path re-reads the user without binding it, only to recompute IS_VIP from the expiry
    // time the server returns.
    getLoginUser(true);
  }

  /**
   * Encodes the string as a 150x150 QR matrix and copies it pixel by pixel into an RGB_565 bitmap,
   * set cells black and the rest white. The bitmap is then loaded into the QR image view through
   * Glide. An encoding failure shows its message as a toast and leaves the image view unchanged.
   */
  private void generateQrCode(String code) {
    // 生成二维码
    QRCodeWriter codeWriter = new QRCodeWriter();
    try {
      int width = 150;
      int height = 150;
      // 使用ZXing库生成二维码
      BitMatrix bitMatrix = codeWriter.encode(code, BarcodeFormat.QR_CODE, width, height);

      // 将二维码矩阵转换为Bitmap对象
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
      for (int x = 0; x < width; x++) {
        for (int y = 0; y < height; y++) {
          int pixel = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
          bitmap.setPixel(x, y, pixel);
        }
      }
      // 将二维码显示在ImageView上
      Glide.with(requireContext()).load(bitmap).into(getBinding().ivQrcode);
    } catch (WriterException e) {
      ToastUtils.showToast(e.getMessage());
    }
  }

  @Override
  public void initData() {
  }
}
