// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.autonavi.gbl.map.model.MapResourceParam;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Host-side helpers that the map asks for resources and text glyphs.
 */
public class MapHelper {
    private static final MapAssetHelper sAssetHelper = new MapAssetHelper();
    private static final TextTextureHelper sTextHelper = new TextTextureHelper();

    public static MapAssetHelper getMapAssetHelper() {
        return sAssetHelper;
    }

    public static TextTextureHelper getTextTextureHelper() {
        return sTextHelper;
    }

    public static class MapAssetHelper {
        /**
         * The named file from the app's assets, or null when it is missing.
         */
        public byte[] requireResource(Context context, MapResourceParam param) {
            try (InputStream in = context.getAssets().open(param.resName)) {
                return in.readAllBytes();
            } catch (IOException e) {
                return null;
            }
        }
    }

    public static class TextTextureHelper {
        private static final float TEXT_SIZE = 24f;

        /**
         * The glyph drawn in a square of size by size alpha pixels.
         */
        public byte[] getCharBitmap(int character, int size) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(size);
            new Canvas(bitmap).drawText(new String(Character.toChars(character)), 0, size - paint.descent(), paint);
            ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(pixels);
            return pixels.array();
        }

        /**
         * The width in pixels of each character, at most 255.
         */
        public byte[] getCharsWidths(short[] characters) {
            Paint paint = new Paint();
            paint.setTextSize(TEXT_SIZE);
            byte[] widths = new byte[characters.length];
            for (int i = 0; i < characters.length; i++) {
                widths[i] = (byte) Math.min(255, Math.round(paint.measureText(String.valueOf((char) characters[i]))));
            }
            return widths;
        }
    }
}
