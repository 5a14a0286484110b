/*
 * Maps cursor names to Android system pointer icon types, in a table built once when the class
 * loads, and carries a kind and a value that decide its role. The same class either produces a
 * StoreSchema from a Context supplied by another ValueProvider, or sets the pointer icon of a
 * View. get() casts value to ValueProvider and activateSystemCursor casts it to View, so calling
 * the method that does not match how value was built fails with ClassCastException.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;
import java.util.HashMap;

// Kind 21: value provides the Context; get() builds a new StoreSchema on it.
// Other kinds: the mouse-cursor plugin; value is the View whose pointer it sets.
public final class DelegatingProvider implements ValueProvider {
    /**
     * Cursor name to PointerIcon type; the static block fills it once and later code only reads
     * it.
     */
    private static final HashMap<String, Integer> CURSORS = new HashMap<>();
    public final int kind;
    public final Object value;

    static {
        // Alternating name and type entries. Several names share one type: resizeLeft,
        // resizeRight, resizeColumn and resizeLeftRight all give the horizontal double arrow, and
        // move and allScroll both give all-scroll.
        Object[] pairs = {"alias", PointerIcon.TYPE_ALIAS, "allScroll", PointerIcon.TYPE_ALL_SCROLL,
            "basic", PointerIcon.TYPE_ARROW, "cell", PointerIcon.TYPE_CELL, "click", PointerIcon.TYPE_HAND,
            "contextMenu", PointerIcon.TYPE_CONTEXT_MENU, "copy", PointerIcon.TYPE_COPY,
            "forbidden", PointerIcon.TYPE_NO_DROP, "grab", PointerIcon.TYPE_GRAB,
            "grabbing", PointerIcon.TYPE_GRABBING, "help", PointerIcon.TYPE_HELP, "move", PointerIcon.TYPE_ALL_SCROLL,
            "none", PointerIcon.TYPE_NULL, "noDrop", PointerIcon.TYPE_NO_DROP, "precise", PointerIcon.TYPE_CROSSHAIR,
            "text", PointerIcon.TYPE_TEXT, "resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW,
            "resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW,
            "resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW,
            "resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW,
            "resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW, "resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW,
            "resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW,
            "resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW,
            "resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW,
            "resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW,
            "resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW,
            "resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW,
            "resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW,
            "resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW,
            "verticalText", PointerIcon.TYPE_VERTICAL_TEXT, "wait", PointerIcon.TYPE_WAIT,
            "zoomIn", PointerIcon.TYPE_ZOOM_IN, "zoomOut", PointerIcon.TYPE_ZOOM_OUT};
        // Steps by two so pairs[i] is the name and pairs[i + 1] its type; a repeated name would
        // keep the later type.
        for (int i = 0; i < pairs.length; i += 2) {
            CURSORS.put((String) pairs[i], (Integer) pairs[i + 1]);
        }
    }

    public DelegatingProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        // No caching: each call builds a new StoreSchema and asks the inner provider for its
        // Context again.
        return new StoreSchema((android.content.Context) ((ValueProvider) value).get());
    }

    // An unknown cursor name shows the basic arrow.
    public final void activateSystemCursor(String kind) {
        View view = (View) value;
        int type = CURSORS.getOrDefault(kind, PointerIcon.TYPE_ARROW);
        // getSystemIcon loads the icon through the view's own Context; for example "text" gives
        // TYPE_TEXT.
        view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), type));
    }
}
