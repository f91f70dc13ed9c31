package com.lanvaza.plant.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lanvaza.app.AppWrapper;
import com.lanvaza.plant.R;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.ToastMaster;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BitmapUtil {
    private static final String TAG = BitmapUtil.class.getSimpleName();
    private static final int MAX_EDGE = 1280;

    /**
     * Scales the picture down to at most MAX_EDGE pixels on its longer edge and writes it as a JPEG
     * into the cache; returns the new file's path, or the given one when it can't be read.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_EDGE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // Sampling halves the size only while the result stays at least MAX_EDGE long, so the rest
        // is scaled here.
        int longerEdge = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longerEdge > MAX_EDGE) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_EDGE / longerEdge,
                    bitmap.getHeight() * MAX_EDGE / longerEdge, true);
        }
        File file = new File(AppWrapper.getInstance().getAppContext().getCacheDir(),
                "compressed_" + System.currentTimeMillis() + ".jpg");
        try {
            writeJpeg(bitmap, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.e(TAG, "compress image failed", e);
            return path;
        }
    }

    /**
     * Darkens the lower part of the picture so that text over it stays readable.
     */
    public static Bitmap addGradient(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int height = result.getHeight();
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, height / 2f, 0, height, 0x00000000, 0x99000000, Shader.TileMode.CLAMP));
        new Canvas(result).drawRect(0, height / 2f, result.getWidth(), height, paint);
        return result;
    }

    /**
     * Downloads the picture into the device's gallery, under the given title or its file name.
     */
    public static void saveImage(Context context, String url, String title) {
        Context appContext = context.getApplicationContext();
        load(appContext, url)
                .map(bitmap -> MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap,
                        title != null ? title : Uri.parse(url).getLastPathSegment(), null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> ToastMaster.showToastMsg(uri != null ? R.string.image_saved : R.string.image_save_failed),
                        throwable -> ToastMaster.showToastMsg(R.string.image_save_failed));
    }

    /**
     * Downloads the picture and offers it to the apps that can receive an image.
     */
    public static void shareImage(Context context, String url) {
        load(context.getApplicationContext(), url)
                .flatMap(bitmap -> Observable.fromCallable(() -> {
                    File file = new File(context.getCacheDir(), "share.jpg");
                    writeJpeg(bitmap, file);
                    return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> {
                    Intent intent = new Intent(Intent.ACTION_SEND)
                            .setType("image/jpeg")
                            .putExtra(Intent.EXTRA_STREAM, uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent, null));
                }, throwable -> ToastMaster.showToastMsg(R.string.image_save_failed));
    }

    private static Observable<Bitmap> load(Context context, String url) {
        return Observable.fromCallable(() -> Picasso.with(context).load(url).get()).subscribeOn(Schedulers.io());
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
