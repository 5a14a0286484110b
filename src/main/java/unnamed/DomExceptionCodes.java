/*
 * Builds a fixed map from twelve DomErrorKind values to IndexedFunction instances, once at class
 * initialisation. Because the map is a LinkedHashMap, iteration follows the array order, starting
 * at UNKNOWN_ERR and ending at TIMEOUT_ERR.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class DomExceptionCodes {
    public static final LinkedHashMap errorsByCode;

    static {
        // The array length must match the twelve slots filled below; any slot left unfilled would
        // reach putPairs as null.
        KeyValue[] entries = new KeyValue[12];
        entries[0] = new KeyValue(DomErrorKind.UNKNOWN_ERR, new IndexedFunction(26));
        entries[1] = new KeyValue(DomErrorKind.ABORT_ERR, new IndexedFunction(0));
        entries[2] = new KeyValue(DomErrorKind.ATTESTATION_NOT_PRIVATE_ERR, new IndexedFunction(16));
        entries[3] = new KeyValue(DomErrorKind.CONSTRAINT_ERR, new IndexedFunction(1));
        entries[4] = new KeyValue(DomErrorKind.DATA_ERR, new IndexedFunction(3));
        entries[5] = new KeyValue(DomErrorKind.INVALID_STATE_ERR, new IndexedFunction(10));
        entries[6] = new KeyValue(DomErrorKind.ENCODING_ERR, new IndexedFunction(4));
        entries[7] = new KeyValue(DomErrorKind.NETWORK_ERR, new IndexedFunction(12));
        entries[8] = new KeyValue(DomErrorKind.NOT_ALLOWED_ERR, new IndexedFunction(14));
        entries[9] = new KeyValue(DomErrorKind.NOT_SUPPORTED_ERR, new IndexedFunction(17));
        entries[10] = new KeyValue(DomErrorKind.SECURITY_ERR, new IndexedFunction(22));
        entries[11] = new KeyValue(DomErrorKind.TIMEOUT_ERR, new IndexedFunction(24));
        LinkedHashMap map = new LinkedHashMap<>(MapHelpers.initialCapacity(12));
        MapHelpers.putPairs(map, entries);
        // The field is assigned only after every pair has been put, so readers never see a partly
        // filled map.
        errorsByCode = map;
    }
}
