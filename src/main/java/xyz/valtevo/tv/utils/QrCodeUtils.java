package xyz.valtevo.tv.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtils {
    public static Bitmap generateQrCode(String content) {
        QRCodeWriter formatWriter = new QRCodeWriter();
        try {
            // Matrix and bitmap are both 150x150, so the loops must use the same bound.
            BitMatrix matrix = formatWriter.encode(content, BarcodeFormat.QR_CODE, 150, 150);
            Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.RGB_565);
            for (int i = 0; i < 150; i++) {
                for (int j = 0; j < 150; j++) {
                    // Both the matrix and setPixel take (x, y), so the image is not transposed.
                    bitmap.setPixel(i, j, matrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            ToastUtils.showToast(e.getMessage());
            return null;
        }
    }
}
