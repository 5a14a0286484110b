/*
 * Contract for wrapping and unwrapping keys as bytes, deleting the underlying key and creating a
 * cipher for a context.
 */
package unnamed;

import android.content.Context;

import java.security.Key;

import javax.crypto.Cipher;

public interface KeyWrapper {
    Key unwrapKey(byte[] encrypted) throws Exception;

    byte[] wrapKey(Key key) throws Exception;

    void deleteKey() throws Exception;

    Cipher createCipher(Context context) throws Exception;
}
