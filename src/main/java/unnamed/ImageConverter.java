/*
 * Converts a media image to an ML Kit InputImage by way of a bitmap, passing the rotation through
 * unchanged.
 */
package unnamed;

import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

public final class ImageConverter {
    public final InputImage convert(Image mediaImage, int rotationDegrees) {
        return InputImage.fromBitmap(FrameBitmaps.of(mediaImage), rotationDegrees);
    }
}
