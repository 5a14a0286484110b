/*
 * Converts a camera frame into an opaque ARGB bitmap. It reads Y, U and V for each pixel from the
 * image planes and applies a YUV-to-RGB formula in floating point.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public final class FrameBitmaps {
    public static Bitmap toBitmap(ImageProxyFrame frame) {
        return of(frame.source.getMediaImage());
    }

    // A YUV_420_888 camera frame as an ARGB_8888 bitmap, not rotated.
    public static Bitmap of(Image image) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Unsupported image format: " + image.getFormat());
        }
        Image.Plane[] planes = image.getPlanes();
        int width = image.getWidth();
        int height = image.getHeight();
        // width * height ints, one packed ARGB pixel for each position, in row order.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = sample(planes[0], x, y);
                // Chroma is sampled at half resolution in both directions, so each U,V pair serves
                // a 2x2 block; subtracting 128 centres it on zero.
                int u = sample(planes[1], x / 2, y / 2) - 128;
                int v = sample(planes[2], x / 2, y / 2) - 128;
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                // Alpha is fixed at 0xff; for example, luma 100 with u=v=0 gives r=g=b=100, which
                // packs to 0xff646464.
                pixels[y * width + x] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int sample(Image.Plane plane, int x, int y) {
        ByteBuffer buffer = plane.getBuffer();
        // Stride-based addressing skips row padding and follows interleaved chroma; & 0xff turns
        // the signed byte into 0..255.
        return buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xff;
    }

    private static int clamp(float value) {
        // Rounds, then limits the result to 0..255; for example, 300.4 becomes 255 and -3.2
        // becomes 0.
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
