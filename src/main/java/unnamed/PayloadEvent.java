/*
 * Immutable event that pairs a payload with a priority, both required to be non-null. Equality and
 * hashing use both fields, and toString always reports the code as null.
 */
package unnamed;

public final class PayloadEvent extends EventBase {
    public final Object payload;
    public final EventPriority priority;

    public PayloadEvent(Object object, EventPriority priority) {
        if (object == null) {
            Errors.nullPointer("Null payload");
            // If Errors.nullPointer returns instead of throwing, "throw null" still raises a
            // NullPointerException, so construction cannot finish with a null payload.
            throw null;
        }
        this.payload = object;
        if (priority != null) {
            this.priority = priority;
        } else {
            Errors.nullPointer("Null priority");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventBase) {
            PayloadEvent other = (PayloadEvent) obj;
            if (this.payload.equals(other.payload) && this.priority.equals(other.priority)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003, so swapping payload and priority
        // values generally changes the result. The first product is a constant that wraps in int
        // arithmetic.
        return ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
