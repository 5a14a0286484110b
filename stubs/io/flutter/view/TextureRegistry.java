// Stand-in for the Flutter engine's TextureRegistry: a producer handing out a real Surface of the size asked.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    class SurfaceProducer {
        private final SurfaceTexture texture = new SurfaceTexture(0);
        private Surface surface;
        /**
         * Never called here; Flutter's producer calls it when its surface changes.
         */
        private Callback callback;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            texture.setDefaultBufferSize(width, height);
        }

        public Surface getSurface() {
            if (surface == null || !surface.isValid()) {
                surface = new Surface(texture);
            }
            return surface;
        }

        public interface Callback {
        }
    }
}
