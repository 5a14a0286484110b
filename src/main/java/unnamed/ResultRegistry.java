/*
 * Groups activity-result state: pending and parsed results, launched keys, callbacks, containers
 * and maps between keys and request codes. Every field is final and starts empty, so they are only
 * mutated, never replaced.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultRegistry {
    public final Bundle pendingResults = new Bundle();
    public final HashMap<String, Object> parsedResults = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final HashMap<String, Integer> keyRequestCodes = new HashMap<>();
    public final HashMap<Integer, String> requestCodeKeys = new HashMap<>();
    public final HashMap<String, Object> callbacks = new HashMap<>();
    public final HashMap<String, Object> lifecycleContainers = new HashMap<>();
}
