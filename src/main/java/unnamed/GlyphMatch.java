package unnamed;

import java.nio.ByteBuffer;

public final class GlyphMatch {
    // 0 unchecked, 1 no glyph, 2 has a glyph.
    public int glyphState;
    private final Metadata metadata;

    public GlyphMatch(Metadata metadata) {
        this.metadata = metadata;
    }

    public final Metadata metadata() {
        return metadata;
    }

    // A flatbuffer table: position is the table start, its vtable lies at position - int there.
    public static final class Metadata {
        public final ByteBuffer buffer;
        public final int position;

        public Metadata(ByteBuffer buffer, int position) {
            this.buffer = buffer;
            this.position = position;
        }

        // The field's offset in the table, or 0 when the vtable does not hold it.
        public final int fieldOffset(int vtableOffset) {
            // The int at position is a signed offset back to the vtable, e.g. table 100 holding 12
            // gives vtable 88.
            int vtable = position - buffer.getInt(position);
            // The vtable's first short is its byte length; an offset at or past it means the field
            // is absent.
            return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
        }
    }
}
