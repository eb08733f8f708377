/*
 * Offers camera or gallery from a three-item dialog and starts the matching activity for a result
 * on the host activity. The host must forward its onActivityResult here, and results with other
 * request codes are ignored. The returned image is cropped to a centred square, scaled down when
 * large, and handed to the callback set through setOnImageCroped. The callback gets null when the
 * user cancels or no image could be read.
 */
package cn.valvoria.niceteeth.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

import cn.valvoria.niceteeth.common.MyCallBackWithParam;

/**
 * 头像选择：拍照或从相册选择图片，裁剪成正方形后通过回调返回Bitmap（取消时返回null）。
 * 拍照、相册的结果需要由Activity的onActivityResult转给本对象。
 */
public class CropImageDialog {

    public static final int REQUEST_CODE_CAMERA = 1001;
    public static final int REQUEST_CODE_GALLERY = 1002;
    /** 裁剪后头像的最大边长 */
    private static final int MAX_SIZE = 300;

    private Activity mActivity;
    private MyCallBackWithParam mOnImageCroped;

    public CropImageDialog(Activity activity) {
        mActivity = activity;
    }

    public void setOnImageCroped(MyCallBackWithParam callBack) {
        mOnImageCroped = callBack;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing the third item, cancel, only dismisses the dialog.
                        dialog.dismiss();
                        if (which == 0) {
                            mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
                        } else if (which == 1) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            mActivity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
                        }
                    }
                })
                .show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CAMERA && requestCode != REQUEST_CODE_GALLERY)
            return;
        Bitmap picked = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            // With no output file given, the camera puts its picture as a small bitmap in the
            // "data" extra.
            if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null) {
                picked = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_CODE_GALLERY && data.getData() != null) {
                picked = decode(data.getData());
            }
        }
        // The callback fires for every camera or gallery result, cancellations included, so it
        // must accept null.
        if (mOnImageCroped != null)
            mOnImageCroped.onCall(picked == null ? null : cropSquare(picked));
    }

    /**
     * Reads the picked content URI through the content resolver. Any failure, including an
     * undecodable stream, gives null.
     */
    private Bitmap decode(Uri uri) {
        try {
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 取图片中间的正方形，边长超过MAX_SIZE时缩小 */
    private static Bitmap cropSquare(Bitmap src) {
        // Example: a 400×600 image gives size 400 at offset (0,100) and is then scaled to 300×300.
        // A 200×100 image gives a 100×100 square at (50,0), kept as is.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);
        return size > MAX_SIZE ? Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true) : square;
    }
}
