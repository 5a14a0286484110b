/*
 * Value pairing one back callback with its owner. Equality needs both parts to be equal, and the
 * hash is `31 * callback.hashCode() + owner.hashCode()`. Both fields must be non-null, or `equals`
 * and `hashCode` throw NullPointerException.
 */
package unnamed;

/**
 * Binds a registered on back pressed callback to its owner.
 */
public final class OnBackPressedCallbackInfo {
    public final BackCallback callback;
    public final CallbackOwner owner;

    public OnBackPressedCallbackInfo(BackCallback callback, CallbackOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnBackPressedCallbackInfo)) return false;
        OnBackPressedCallbackInfo that = (OnBackPressedCallbackInfo) o;
        return callback.equals(that.callback) && owner.equals(that.owner);
    }

    @Override
    public int hashCode() {
        return 31 * callback.hashCode() + owner.hashCode();
    }

    @Override
    public String toString() {
        return "OnBackPressedCallbackInfo(" +
                "callback=" + callback +
                ", owner=" + owner +
                ')';
    }
}
