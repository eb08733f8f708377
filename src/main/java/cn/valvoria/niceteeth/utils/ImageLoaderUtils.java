/*
 * Loads remote images into ImageViews. load sets an optional placeholder, records the URL as the
 * view's latest request in a weak map, and downloads on a new thread. The decoded bitmap is posted
 * to the main thread and applied only if the view still waits for that same URL. This way a slow
 * answer for an older request cannot overwrite a newer one. The weak keys let views that are no
 * longer referenced drop out of the map.
 */
package cn.valvoria.niceteeth.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 图片加载：先显示占位图，在后台线程下载图片，下载完成后在主线程设置到ImageView。
 */
public class ImageLoaderUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The URL each view waits for. Callers keep their own objects in the views' tags, so the
     * latest URL is kept here instead; a late answer for an older URL is dropped.
     */
    private static final Map<ImageView, String> sPending = new WeakHashMap<ImageView, String>();

    public static void load(ImageView imageView, String url) {
        load(imageView, url, 0);
    }

    /**
     * A placeholder id of 0 means no placeholder, so the view keeps whatever it showed.
     */
    public static void load(final ImageView imageView, final String url, int placeholderResId) {
        if (placeholderResId != 0)
            imageView.setImageResource(placeholderResId);
        // An empty URL clears the pending entry, so a download from an earlier call that finishes
        // later is dropped.
        if (TextUtils.isEmpty(url)) {
            sPending.remove(imageView);
            return;
        }
        sPending.put(imageView, url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // A failed download leaves the placeholder shown and the pending entry in place.
                if (bitmap == null)
                    return;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check runs on the main thread, the same thread that writes the map
                        // in load. Removing the entry once applied means a repeated answer for the
                        // same URL is not applied twice.
                        if (url.equals(sPending.get(imageView))) {
                            sPending.remove(imageView);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Any final status other than 200 yields null instead of trying to decode an error
            // body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}
