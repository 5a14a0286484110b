/*
 * Holds an ID-token credential's account id, token, names, profile picture and phone number as
 * immutable fields.
 */
package unnamed;

import android.net.Uri;

public final class IdTokenCredentialData {
    public final String id;
    public final String idToken;
    public final String displayName;
    public final String familyName;
    public final String givenName;
    public final Uri profilePictureUri;
    public final String phoneNumber;

    public IdTokenCredentialData(String id, String idToken, String displayName, String familyName,
            String givenName, Uri profilePictureUri, String phoneNumber) {
        // Only id and idToken are checked: a null in either throws NullPointerException from
        // isEmpty, and an empty one throws IllegalArgumentException; the other fields may be null
        // or empty.
        if (id.isEmpty() || idToken.isEmpty()) {
            throw new IllegalArgumentException("id and idToken should not be empty");
        }
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.familyName = familyName;
        this.givenName = givenName;
        this.profilePictureUri = profilePictureUri;
        this.phoneNumber = phoneNumber;
    }
}
