// Stand-in for androidx.credentials' Play services provider: R8's forwarders of its success lambdas.
package androidx.credentials.playservices;

import unnamed.Lambda1;

public final class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(Lambda1 callback, Object result) {
        callback.invoke(result);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(Lambda1 callback, Object result) {
        callback.invoke(result);
    }
}
