package unnamed;

import java.util.ArrayDeque;

// Newest first; holds at most 3 frames.
public final class ImageQueue {
    public final Object lock = new Object();
    public final ArrayDeque<ImageFrame> images = new ArrayDeque<>();

    public final ImageFrame removeLast() {
        // With newest first this drops the oldest frame; it returns null when empty.
        return images.pollLast();
    }
}
