// Stand-in for ML Kit's BarcodeScanner: decodes with ZXing; the task ends with a List of com.google.zxing.Result.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.TaskImpl;
import unnamed.TaskResult;

/**
 * This is a class with a public constructor, while in ML Kit BarcodeScanner is an interface whose
 * instances come from BarcodeScanning.getClient().
 */
public class BarcodeScanner {
    private volatile boolean closed;

    public TaskResult process(InputImage image) {
        TaskImpl task = new TaskImpl();
        if (closed) {
            task.setException(new IllegalStateException("This detector is already closed!"));
            return task;
        }
        Bitmap bitmap = image.getBitmapInternal();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int turn = 0; turn < image.getRotationDegrees() / 90; turn++) {
            // A quarter turn clockwise: (x, y) moves to (height - 1 - y, x).
            int[] turned = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + height - 1 - y] = pixels[y * width + x];
                }
            }
            pixels = turned;
            int swap = width;
            width = height;
            height = swap;
        }
        // No BarcodeScannerOptions narrow the formats, so every format ZXing's MultiFormatReader
        // knows is tried.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            task.setResult(Arrays.asList(new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(binary, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE))));
        } catch (NotFoundException e) {
            task.setResult(List.of());
        }
        return task;
    }

    public void close() {
        closed = true;
    }
}
