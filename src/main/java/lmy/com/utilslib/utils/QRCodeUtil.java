/*
 * Renders QR codes into Android bitmaps with ZXing, and reshapes bitmaps into rounded rectangles
 * or circles. createQRCodeBitmap encodes the text into a bit matrix and maps each module either to
 * a fixed colour or to the matching pixel of a scaled pattern image. It builds an ARGB_8888 bitmap
 * from that pixel array and, when a logo is given, hands the result to addLogo to paint the logo
 * over its centre. The two shape methods are independent of it: each scales its source through a
 * BitmapShader onto a new canvas of the requested size and can stroke a white border.
 */
package lmy.com.utilslib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * @Description: Android中生成自定义样式的二维码
 */

public class QRCodeUtil {


    /**
     *
     * @param content               输入的内容.
     * @param widthPix              生成的二维码宽度.
     * @param heightPix             生成的二维码高度.
     * @param character_set         字符设置
     * @param error_correction      容错级别
     * @param margin                边距
     * @param color_black           二维码颜色
     * @param color_white           二维码背景颜色
     * @param logoBitmap            logo二维码中心到图片
     * @param logoPercent           logo占二维码大小的比例
     * @param roate_bmp             二维码色块的背景图片，色块取其对应像素的颜色
     * @return
     */

    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white,
                                            Bitmap logoBitmap, float logoPercent,
                                            Bitmap roate_bmp) {
        // Null or empty content yields null before any encoding work.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int h, w;
        // Only negative sizes are rejected here; zero passes this check, and w and h always equal
        // widthPix and heightPix below.
        if (heightPix >= 0 && widthPix >= 0) {
            h = heightPix;
            w = widthPix;
        } else {
            return null;
        }
        // Only WriterException is caught, logged and turned into null; any other runtime exception
        // from encoding or bitmap creation reaches the caller.
        try {
            /** 1.设置二维码相关配置,生成BitMatrix对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            /** 字符转码格式设置 */
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when its string is non-empty, so ZXing uses its own
                // defaults for an omitted charset, error-correction level or margin.
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            /** 容错级别设置 */
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            /** 空白边距设置 */
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            // The pattern image is resized to exactly w by h with nearest-neighbour sampling, so
            // getPixel(x, y) in the loop stays in bounds for every module coordinate; the
            // parameter is reassigned, and the caller's bitmap is not drawn on.
            if (roate_bmp != null) {
                roate_bmp = Bitmap.createScaledBitmap(roate_bmp, w, h, false);
            }
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            // Fills the array row by row, placing pixel (x, y) at index y * width + x; with
            // widthPix 300, pixel (5, 2) goes to index 605.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //bitMatrix.get(x,y)方法返回true的时候是黑色色块，false的时候是白色色块
                    if (bitMatrix.get(x, y)) {
                        // Dark modules take the pattern image's colour at the same coordinate when
                        // one is given, otherwise color_black; light modules always take
                        // color_white.
                        if (roate_bmp != null) {
                            // 从图片中读取ARGB颜色
                            pixels[y * w + x] = roate_bmp.getPixel(x, y);
                        } else {
                            pixels[y * widthPix + x] = color_black;
                        }
                    } else {
                        pixels[y * widthPix + x] = color_white;   //白色块
                    }
                }
            }

            /**4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix because the array holds the rows back to back with no
            // padding.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            /** 添加logo **/
            if(logoBitmap!=null){
                // addLogo draws onto a new bitmap, so in this branch the plain QR bitmap is not
                // returned.
                return addLogo(bitmap, logoBitmap, logoPercent);
            }else{
                return bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给二维码添加logo
     *
     * @param src
     * @param logo
     * @return
     */
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap src,
                                  @Nullable Bitmap logo,
                                  float logoPercent) {
        // A null source gives null and a null logo returns the source itself, so neither case
        // makes a copy.
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        //传值不合法时使用0.2F
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = 0.2F;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // Draws onto a fresh bitmap of the same size, so the source is left untouched; the QR code
        // goes down first and the logo on top.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        //logo大小为二维码整体大小的logoPercent倍
        float scaleSize = logoPercent;
        //相对于父View的缩放比
        //两个乘积即为在bitmap中的缩放比例
        canvas.scale(srcWidth * scaleSize / logoWidth, srcHeight * scaleSize / logoHeight, srcWidth / 2, srcHeight / 2);
        // The canvas was scaled about its centre, so the logo, drawn at natural size and centred,
        // ends up logoPercent of the code's width and height. For a 400-pixel code, a 100-pixel
        // logo and 0.2, the factor is 400 * 0.2 / 100 = 0.8, and the logo drawn from 150 to 250
        // maps to 160 to 240. Width and height scale separately, so a logo whose aspect ratio
        // differs from the code's is stretched.
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }


    /**
     *  Shader 圆角图
     * @param bitmap 要处理的图
     * @param reqWidth 目标宽，单位：px
     * @param reqHeight 目标高，单位：px
     * @param round_rectangle 圆角大小值，单位:px
     * @param border 边设置值，单位:px
     * @return
     */
    public static Bitmap getRoundBitmapByShader(Bitmap bitmap, int reqWidth, int reqHeight,
                                                int round_rectangle, int border) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        /**  缩放比例 */
        Matrix matrix = new Matrix();
        // Width and height scale independently so the source fills exactly reqWidth by reqHeight
        // and can be stretched; a 100x50 source and a 200x200 target give factors 2 and 4.
        matrix.setScale(reqWidth * 1.0f / width, reqHeight * 1.0f / height);

        /** 圆角模式 */
        Bitmap roundBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats the edge pixels, which matters only where the drawn shape reaches past the
        // scaled image.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // 只是用来缩小的
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        /** 画一个矩形，定宽高，画到画布中 */
        RectF rect = new RectF(border, border, reqWidth - border, reqHeight - border);
        // The rectangle is inset by border on every side; with reqWidth 200 and border 4 the image
        // fills 4 to 196, and its corners round with radius round_rectangle on both axes.
        canvas.drawRoundRect(rect, round_rectangle, round_rectangle, paint);
        /**
         *  含有边设置就画边
         */
        if (border > 0) {
            // The stroke is centred on the rectangle's outline, so half its width lies over the
            // image and half in the inset margin.
            Paint paint_border = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint_border.setColor(Color.WHITE);
            paint_border.setStyle(Paint.Style.STROKE);
            paint_border.setStrokeWidth(border);
            canvas.drawRoundRect(rect, round_rectangle, round_rectangle, paint_border);
        }
        return roundBitmap;
    }


    /**
     *  Shader 圆形图
     * @param bitmap 要处理的图
     * @param reqWidth 目标宽，单位：px
     * @param reqHeight 目标高，单位：px
     * @param border 边设置值，单位:px
     * @return
     */
    public static Bitmap getCircleBitmapByShader(Bitmap bitmap, int reqWidth, int reqHeight,
                                                 int border) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        /**  缩放比例 */
        Matrix matrix = new Matrix();
        matrix.setScale(reqWidth * 1.0f / width, reqHeight * 1.0f / height);

        /** 圆角模式 */
        Bitmap roundBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        /** 宽高不想等时取小值为半径*/
        int r = reqHeight > reqWidth ?
                reqWidth / 2 : reqHeight / 2;

        // The radius is half the smaller requested side: a 300x200 target gives r = 100, centred
        // at (150, 100), so the circle fits the shorter dimension.
        Canvas canvas = new Canvas(roundBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // 只是用来缩小的
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        /** 画一个圆，定宽高，画到画布中 */
        canvas.drawCircle(reqWidth / 2, reqHeight / 2,
                r - border, paint);
        /**
         *  含有边设置就画边
         */
        if (border > 0) {
            // The white ring uses the same radius, r - border, as the filled disc and straddles
            // its edge; with r 100 and border 6 the disc has radius 94 and the stroke covers radii
            // 91 to 97.
            Paint paint_border = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint_border.setColor(Color.WHITE);
            paint_border.setStyle(Paint.Style.STROKE);
            paint_border.setStrokeWidth(border);
            canvas.drawCircle(reqWidth / 2, reqHeight / 2,
                    r - border, paint_border);
        }
        return roundBitmap;
    }



}
