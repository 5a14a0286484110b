/*
 * Robolectric test of the RSA key wrapper in ChannelHandler, run against an in-memory device key
 * store installed first. Constructing a handler creates a certificate under an alias built from
 * the package name and the options' suffix, and a second construction reuses it. The test then
 * wraps and unwraps an AES key, and checks that after deletion both operations fail with messages
 * naming the alias.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;

import java.security.cert.X509Certificate;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeystoreTest {
    @Test
    public void aesKeyWrapsWithTheStoredRsaKey() throws Exception {
        DeviceKeyStore.install();
        Context context = RuntimeEnvironment.getApplication();
        ChannelHandler wrapper = new ChannelHandler(context, new StorageOptions("_t"));
        String alias = context.getPackageName() + ".FlutterSecureStoragePluginKeyOAEP_t";
        X509Certificate certificate = (X509Certificate) DeviceKeyStore.ENTRIES.get(alias)[1];
        assertEquals("CN=" + alias, certificate.getSubjectX500Principal().getName());
        assertEquals(1, certificate.getSerialNumber().intValue());
        new ChannelHandler(context, new StorageOptions("_t"));
        // The second construction with the same suffix leaves the stored certificate untouched.
        assertSame(certificate, DeviceKeyStore.ENTRIES.get(alias)[1]);

        // A 16-byte AES key; the check is only that unwrapping returns an equal key.
        SecretKey aes = new SecretKeySpec(new byte[16], "AES");
        byte[] wrapped = wrapper.wrapKey(aes);
        assertEquals(aes, wrapper.unwrapKey(wrapped));
        // For this wrapper createCipher returns null.
        assertNull(wrapper.createCipher(context));

        wrapper.deleteKey();
        assertEquals("No certificate found under alias: " + alias, assertThrows(Exception.class, () -> wrapper.wrapKey(aes)).getMessage());
        assertEquals("No key found under alias: " + alias, assertThrows(Exception.class, () -> wrapper.unwrapKey(wrapped)).getMessage());
    }
}
