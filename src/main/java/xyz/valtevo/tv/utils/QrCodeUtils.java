/*
 * Draws text as a 150 by 150 QR code bitmap. ZXing encodes the content into a bit matrix of that
 * size, and each cell is copied into one black or white pixel.
 */
package xyz.valtevo.tv.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtils {
    public static Bitmap generateQrCode(String content) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 150, 150);
            Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.RGB_565);
            for (int x = 0; x < 150; x++) {
                for (int y = 0; y < 150; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // On a WriterException the message is shown as a toast and null is returned, so
            // callers must check for null.
            ToastUtils.showToast(e.getMessage());
            return null;
        }
    }
}
