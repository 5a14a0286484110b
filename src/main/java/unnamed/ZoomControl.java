/*
 * Zoom contract covering sensor bounds, zoom limits, and setting or clearing a ratio on a request.
 */
package unnamed;

import android.graphics.Rect;

public interface ZoomControl {
    Rect getSensorArraySize();

    float getMinZoom();

    float getMaxZoom();

    PendingResult clearZoomRatio(RequestControl builder);

    PendingResult applyZoomRatio(float zoomRatio, RequestControl builder);
}
