/*
 * Holds seven string fields (the name parts, id, ID token, phone number and profile picture URI),
 * each set once in the constructor.
 */
package unnamed;

public final class GoogleIdTokenData {
    public final String displayName;
    public final String familyName;
    public final String givenName;
    public final String id;
    public final String idToken;
    public final String phoneNumber;
    public final String profilePictureUri;

    /**
     * The arguments follow the field order, and none is checked, so any of them may be null.
     */
    public GoogleIdTokenData(String displayName, String familyName, String givenName, String id, String idToken,
            String phoneNumber, String profilePictureUri) {
        this.displayName = displayName;
        this.familyName = familyName;
        this.givenName = givenName;
        this.id = id;
        this.idToken = idToken;
        this.phoneNumber = phoneNumber;
        this.profilePictureUri = profilePictureUri;
    }
}
