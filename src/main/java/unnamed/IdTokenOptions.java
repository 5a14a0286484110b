/*
 * Holds immutable options for requesting an ID token: a server client id, a nonce, whether to
 * filter to authorized accounts, a linked service id with its scopes, whether to ask for a
 * verified phone number, plus named flags and one extra string.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public final class IdTokenOptions {
    /**
     * Unparceling goes through a MultiTypeParcelCreator of kind 19; this class does not itself
     * implement Parcelable.
     */
    public static final Parcelable.Creator<IdTokenOptions> CREATOR = new MultiTypeParcelCreator(19);

    public final boolean supported;
    public final String serverClientId;
    public final String nonce;
    public final boolean filterByAuthorizedAccounts;
    public final String linkedServiceId;
    public final List<String> idTokenDepositionScopes;
    public final boolean requestVerifiedPhoneNumber;
    public final List<NamedFlag> flags;
    public final String extra;

    public IdTokenOptions(boolean supported, String serverClientId, String nonce,
            boolean filterByAuthorizedAccounts, String linkedServiceId, List<String> idTokenDepositionScopes,
            boolean requestVerifiedPhoneNumber, List<NamedFlag> flags, String extra) {
        // Both lists are stored as passed, not copied, so a caller that later changes a list
        // changes these options too.
        this.supported = supported;
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        this.linkedServiceId = linkedServiceId;
        this.idTokenDepositionScopes = idTokenDepositionScopes;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.flags = flags;
        this.extra = extra;
    }
}
