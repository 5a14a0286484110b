/*
 * Tests a block-based parcel format: small helpers write headers, object blocks and fields into
 * one shared Parcel through ParcelWriter, then read rewinds it and decodes it with a
 * MultiTypeParcelCreator chosen by a kind number. Every begin returns a start value that the
 * matching end needs, and blocks nest like brackets. Tests that write a second input first clear
 * the parcel with setDataSize(0). Other tests cover round trips of ComplianceOptions and
 * EmptyParcelable, array creation by kind, putting a ResultReceiver into an Intent, signature
 * lookup through Robolectric's PackageManager, and a credential exception.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.ResultReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.common.Transport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with its own empty
     * parcel.
     */
    private final Parcel p = Parcel.obtain();

    /**
     * The returned start must be handed to end for this same block; closing blocks out of order
     * would give the reader wrong sizes.
     */
    private int begin(int id) {
        return ParcelWriter.beginObject(id, p);
    }

    private void end(int start) {
        ParcelWriter.finishObject(start, p);
    }

    /**
     * The size written in the header comes from the caller and is not checked against the 4 bytes
     * the int takes, so tests can pair a header with a different payload.
     */
    private void putInt(int id, int size, int v) {
        ParcelWriter.writeHeader(p, id, size);
        p.writeInt(v);
    }

    /**
     * Strings go in through begin and end, the form the nested-list test calls the long header.
     */
    private void putString(int id, String v) {
        int s = begin(id);
        p.writeString(v);
        end(s);
    }

    /**
     * Rewinding to 0 makes decoding start at the first header, whatever the write position is. The
     * kind picks what gets built: the casts below show 13 gives AuthorizationOutcome, 8
     * InvocationRecord, 27 ConnectionOutcome and 26 a Transport.
     */
    private Object read(int kind) {
        p.setDataPosition(0);
        return new MultiTypeParcelCreator(kind).createFromParcel(p);
    }

    /**
     * fail() throws an AssertionError, which this catch does not take, so the test fails if
     * nothing is thrown or if the wrong message comes back.
     */
    private void assertRefused(int kind, String message) {
        try {
            read(kind);
            fail();
        } catch (ParcelParseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void complianceOptionsRoundTrip() {
        ComplianceOptions o = new ComplianceOptions(3, 4, 5, true);
        o.writeToParcel(p, 0);
        // 40 bytes is the 8-byte empty object shown in emptyParcelableRoundTrip plus 32 bytes for
        // the four fields.
        assertEquals(40, p.dataSize());
        p.setDataPosition(0);
        ComplianceOptions back = ComplianceOptions.CREATOR.createFromParcel(p);
        assertEquals(o, back);
        assertEquals(o.hashCode(), back.hashCode());
        assertEquals("ComplianceOptions{callerProductId=3, dataOwnerProductId=4, processingReason=5, isUserData=true}",
                back.toString());
    }

    @Test
    public void emptyParcelableRoundTrip() {
        new EmptyParcelable().writeToParcel(p, 0);
        p.setDataPosition(0);
        // The low 16 bits, 0x4F45, are 20293, the id these tests pass to begin for every object
        // block, and the high 16 bits are all set; the next int, 0, is the size of the empty body.
        assertEquals(0xFFFF4F45, p.readInt());
        assertEquals(0, p.readInt());
        p.setDataPosition(0);
        assertNotNull(EmptyParcelable.CREATOR.createFromParcel(p));
        // Decoding consumes exactly the 8 header bytes and nothing after them.
        assertEquals(8, p.dataPosition());
    }

    @Test
    public void readsKindsWithNestedListsAndDefaults() {
        // Outer outcome block: field 1 is a string, field 4 a string list, 99 and 98 are unknown,
        // and 5 holds a nested account block whose field 10 is a scope list.
        int block = begin(20293);
        putString(1, "code");
        int list = begin(4);
        p.writeStringList(Arrays.asList("email", "profile"));
        end(list);
        putInt(99, 4, 7); // unknown id: skipped
        putString(98, "skipped too"); // and one with the long header
        int nested = begin(5);
        int account = begin(20293);
        putString(4, "a@b.c");
        // The scope list is written by hand as two ints of value 1 followed by the string, the
        // layout the reader must turn into one scope with scopeUri "openid".
        int scopes = begin(10);
        p.writeInt(1);
        p.writeInt(1);
        p.writeString("openid");
        end(scopes);
        end(account);
        end(nested);
        end(block);
        AuthorizationOutcome out = (AuthorizationOutcome) read(13);
        assertEquals("code", out.serverAuthCode);
        // No field for the access token is written, so it keeps the reader's default of null.
        assertNull(out.accessToken);
        assertEquals(Arrays.asList("email", "profile"), out.grantedScopes);
        GoogleSignInAccount a = out.account;
        assertEquals("a@b.c", a.email);
        assertEquals("openid", a.grantedScopes.get(0).scopeUri);
        // Ending exactly at dataSize shows the unknown fields and the end of every nested block
        // were all consumed.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void invocationRecordDefaultsLatencyToMinusOne() {
        int block = begin(20293);
        putInt(1, 4, 42);
        end(block);
        InvocationRecord r = (InvocationRecord) read(8);
        assertEquals(42, r.methodKey);
        // No latency field was written, so -1 is the reader's default and does not come from the
        // parcel.
        assertEquals(-1, r.latencyMillis);
    }

    @Test
    public void connectionOutcomeOptionalInt() {
        int block = begin(20293);
        putInt(5, 4, 9);
        end(block);
        assertEquals(Integer.valueOf(9), ((ConnectionOutcome) read(27)).optionalCode);
        // Resetting the size to 0 empties the parcel for the next input.
        p.setDataSize(0);
        block = begin(20293);
        // A size-0 header for field 5 stands for an absent optional int, which reads back as null.
        ParcelWriter.writeHeader(p, 5, 0);
        end(block);
        assertNull(((ConnectionOutcome) read(27)).optionalCode);
        p.setDataSize(0);
        block = begin(20293);
        ParcelWriter.writeHeader(p, 5, 8);
        p.writeLong(9);
        end(block);
        // The message gives the wrong size both in decimal and in hex.
        assertRefused(27, "Expected size 4 got 8 (0x8)");
    }

    @Test
    public void refusesBadBlocks() {
        // The first header is a field header, but the reader needs an object header first.
        putInt(1, 4, 1); // no object header
        assertRefused(3, "Expected object header");
        p.setDataSize(0);
        ParcelWriter.writeHeader(p, 20293, 40); // size past the parcel's end
        // The block claims 40 body bytes, but nothing follows its header.
        assertRefused(3, "Size read is invalid");
        p.setDataSize(0);
        // A block of 6 bytes ends partway through the 8 bytes that putInt writes.
        ParcelWriter.writeHeader(p, 20293, 6); // block ends inside its int field
        putInt(1, 4, 5);
        assertRefused(3, "Overread");
        p.setDataSize(0);
        int block = begin(20293);
        // Field 1 is read as an int, so a header claiming 8 bytes is refused even though the block
        // itself is consistent.
        ParcelWriter.writeHeader(p, 1, 8);
        p.writeLong(5);
        end(block);
        assertRefused(3, "Expected size 4 got 8");
    }

    @Test
    public void decodesTransportName() {
        // Kind 26 reads a single string and maps it to a Transport; an unknown name gives null
        // rather than an exception.
        p.writeString("nfc");
        assertEquals(Transport.NFC, read(26));
        p.setDataSize(0);
        p.writeString("carrier-pigeon");
        assertNull(read(26));
    }

    @Test
    public void newArrayFollowsKind() {
        // The array's element type follows the kind; kind -4 gives StringArrayResult arrays of the
        // requested length, including length 0.
        assertTrue(new MultiTypeParcelCreator(1).newArray(2) instanceof GoogleSignInAccount[]);
        assertTrue(new MultiTypeParcelCreator(26).newArray(1) instanceof Transport[]);
        assertEquals(3, new MultiTypeParcelCreator(-4).newArray(3).length);
        assertTrue(new MultiTypeParcelCreator(-4).newArray(0) instanceof StringArrayResult[]);
        assertTrue(ComplianceOptions.CREATOR.newArray(1) instanceof ComplianceOptions[]);
    }

    @Test
    public void resultReceiverGoesIntoIntent() {
        Intent intent = new Intent();
        ResultReceiverIntents.sendResultViaIntent(new ResultReceiver(null) { }, intent, "signIn");
        assertEquals("signIn", intent.getStringExtra("TYPE"));
        assertEquals(1, intent.getIntExtra("ACTIVITY_REQUEST_CODE", 0));
        // The extra reads back as a plain ResultReceiver, not as the anonymous subclass that was
        // passed in.
        assertEquals(ResultReceiver.class, intent.getParcelableExtra("RESULT_RECEIVER").getClass());
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.getFlags());
        assertEquals(Arrays.asList(7, 20), Arrays.asList(ResultReceiverIntents.requestCodes.toArray()));
    }

    @Test
    public void statusFailureCarriesStatus() {
        Status status = new Status();
        assertSame(status, new StatusFailure(status).status);
    }

    @Test
    public void fetchesSigningCertificates() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "x.signed";
        info.signatures = new Signature[] {new Signature("0a0b")};
        // Installing through the shadow is what lets the real getPackageManager lookup find the
        // package; a name that was never installed throws NameNotFoundException.
        shadowOf(pm).installPackage(info);
        assertArrayEquals(info.signatures, new SignatureFetcher(0).fetchSignatures(pm, "x.signed"));
        assertThrows(PackageManager.NameNotFoundException.class,
                () -> new SignatureFetcher(0).fetchSignatures(pm, "x.absent"));
    }

    @Test
    public void providerConfigurationException() {
        GetCredentialProviderConfigurationException e = new GetCredentialProviderConfigurationException("no provider");
        // The exception carries a fixed type string, whatever message it is given.
        assertEquals("androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", e.type);
        assertEquals("no provider", e.getMessage());
    }
}
