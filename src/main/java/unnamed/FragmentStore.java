package unnamed;

import java.util.HashMap;

// The manager's active fragments by their who.
public final class FragmentStore {
    public final HashMap<String, ScreenFragment> active = new HashMap<>();

    public final ScreenFragment findActiveFragment(String who) {
        // Returns null when no active fragment has that who.
        return active.get(who);
    }
}
