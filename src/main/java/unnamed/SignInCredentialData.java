/*
 * Carries the values of a sign-in credential: id, display and split names, profile picture Uri,
 * password, ID token, phone number and key credential. Every field is final and taken as given by
 * the constructor, in parameter order, with no null checks, so any of them may be null.
 */
package unnamed;

import android.net.Uri;

public final class SignInCredentialData {
    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri profilePictureUri;
    public final String password;
    public final String idToken;
    public final String phoneNumber;
    public final KeyCredential keyCredential;

    public SignInCredentialData(String id, String displayName, String givenName, String familyName,
            Uri profilePictureUri, String password, String idToken, String phoneNumber,
            KeyCredential keyCredential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.idToken = idToken;
        this.phoneNumber = phoneNumber;
        this.keyCredential = keyCredential;
    }
}
