package unnamed;

import android.graphics.Bitmap;

public final class BitmapTransforms {
    // A new bitmap with the colours inverted; alpha is kept and the source left alone.
    public static Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // The XOR with 0x00ffffff flips red, green and blue and keeps alpha; for example,
            // 0xFF102030 becomes 0xFFEFDFCF.
            pixels[i] ^= 0x00ffffff;
        }
        Bitmap inverted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        inverted.setPixels(pixels, 0, width, 0, 0, width, height);
        return inverted;
    }
}
