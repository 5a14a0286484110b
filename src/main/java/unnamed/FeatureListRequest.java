/*
 * An immutable carrier for a feature list, an urgent flag, a session id and a calling package
 * name. The list reference is stored as given, not copied.
 */
package unnamed;

import java.util.List;

public final class FeatureListRequest {
    public final List<FeatureItem> features;
    public final boolean urgent;
    public final String sessionId;
    public final String callingPackage;

    public FeatureListRequest(List<FeatureItem> features, boolean urgent, String sessionId,
            String callingPackage) {
        this.features = features;
        this.urgent = urgent;
        this.sessionId = sessionId;
        this.callingPackage = callingPackage;
    }
}
