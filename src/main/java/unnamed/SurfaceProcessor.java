/*
 * releaseIfIdle sets released only when a release was requested and no surfaces remain open.
 */
package unnamed;

public final class SurfaceProcessor {
    public int openSurfaceCount;
    public boolean releaseRequested;
    public boolean released;

    public final void releaseIfIdle() {
        if (releaseRequested && openSurfaceCount == 0) {
            released = true;
        }
    }
}
