/*
 * Scans a QR code from one still photo. onCreate gets the camera permission if needed, takePhoto
 * asks the system camera to write into a cache file, and onActivityResult decodes that file, or
 * the returned thumbnail, and passes the text back through setResult before finishing. The file
 * path is rebuilt in every onCreate, so it stays the same if the activity is recreated while the
 * camera is open. Every path ends in finish(), with RESULT_OK only when a code was read.
 */
package com.garletro.muniu.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码：用系统相机拍一张照片，识别其中的二维码，把文字放在 "qr_scan_result" 里返回。
 */
public class CaptureActivity extends AppCompatActivity {

    private static final int TAKEPHOTO_REQUEST = 200;
    private static final int CAMERA_PERM_REQUEST = 201;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        photoFile = new File(dir, "qr_scan.jpg");
        // Only the first creation starts the camera or the permission request; after recreation,
        // the pending camera result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERM_REQUEST);
            }
        }
    }

    private void takePhoto() {
        // Deleting the old file lets photoFile.length() > 0 later prove that this capture wrote
        // it, since a missing file has length 0.
        photoFile.delete();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, TAKEPHOTO_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an interrupted request with no results, finishes without setResult, so the
        // caller gets RESULT_CANCELED.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the camera returns anything but RESULT_OK, no result is set and the default
        // RESULT_CANCELED reaches the caller.
        if (resultCode == RESULT_OK) {
            // 相机写了文件就读文件，否则用结果里的缩略图
            Bitmap bitmap = photoFile.length() > 0 ? decodePhoto()
                    : data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            String text = bitmap == null ? null : decodeQrCode(bitmap);
            if (text != null) {
                setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", text));
            } else {
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    /**
     * 大照片按比例缩小到长边约 1600 像素，足够识别二维码。
     */
    private Bitmap decodePhoto() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodePhoto(options);
        // A first pass reads only the size, then integer division picks the sample size. For
        // example, a 4000×3000 photo gives 4000 / 1600 = 2 and decodes at about 2000×1500, while
        // any photo up to 3199 pixels long keeps a sample size of 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1600);
        options.inJustDecodeBounds = false;
        return decodePhoto(options);
    }

    private Bitmap decodePhoto(BitmapFactory.Options options) {
        try {
            InputStream in = new FileInputStream(photoFile);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            // A failed read returns null, which onActivityResult treats as no code found.
            return null;
        }
    }

    private static String decodeQrCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Copies the ARGB pixels row by row, with a stride equal to the width, for the luminance
        // source.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // 比起 QRCodeReader，它会试多组定位图形，数据区里像定位图形的码也能识别
            return new QRCodeMultiReader().decodeMultiple(binaryBitmap, hints)[0].getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
