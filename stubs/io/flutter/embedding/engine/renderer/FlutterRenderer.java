// Stand-in for the Flutter engine's renderer: keeps the display listeners attached to it
package io.flutter.embedding.engine.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

public class FlutterRenderer {
    public final Set<Object> listeners = new LinkedHashSet<>();

    // Adds a display listener.
    public void addIsDisplayingFlutterUiListener(Object listener) {
        // Flutter's renderer calls a new listener at once if already displaying; this one never
        // does.
        listeners.add(listener);
    }

    // Removes a display listener.
    public void removeIsDisplayingFlutterUiListener(Object listener) {
        listeners.remove(listener);
    }
}
