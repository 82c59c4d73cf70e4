/*
 * Helpers for bitmaps. One reads only an image file's header to compute a size that fits a maximum
 * edge while keeping the aspect ratio. The other JPEG-compresses a bitmap in memory and returns
 * the bytes as Base64 text.
 */
package com.pritanix.zjdl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * 获取图像,缩放后的图像的宽,高
     *
     * @param divisor  期望缩放后的图像最大边长, 比如是500,宽或者高最大不超过500
     */
    public static int[] getScaledImageSize(String filePath, int divisor) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int rawWidth = options.outWidth;
        int rawHeight = options.outHeight;
        int max = Math.max(rawWidth, rawHeight);
        if (max <= divisor) {
            return new int[]{rawWidth,rawHeight};
        } else {
            // One factor for both sides keeps the aspect ratio; e.g. 1000x600 with divisor 500
            // gives scale 0.5 and 500x300, with any fraction dropped by the int cast.
            float scale = divisor * 1.0f / max;
            int width = (int) (rawWidth*scale);
            int height = (int) (rawHeight*scale);
            return new int[]{width,height};
        }
    }

    public static String bitmapToBase64(Bitmap bitmap,int quality) {
        // A null bitmap yields an empty string rather than null.
        if(bitmap==null) return "";
        LogUtil.log("ttt",bitmap.getWidth()+"----"+bitmap.getHeight());
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byte[] bitmapBytes = baos.toByteArray();
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
