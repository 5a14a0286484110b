// Stand-in for Play services' com.google.android.gms.fido.common.Transport: the WebAuthn transports.
package com.google.android.gms.fido.common;

import unnamed.TransportParseException;

public enum Transport {
    USB("usb"), NFC("nfc"), BLUETOOTH_LOW_ENERGY("ble"), HYBRID("hybrid"), INTERNAL("internal");

    public final String value;

    Transport(String name) {
        this.value = name;
    }

    // Looks a transport up by its WebAuthn name.
    public static Transport fromString(String name) throws TransportParseException {
        for (Transport t : values()) {
            if (t.value.equals(name)) {
                return t;
            }
        }
        throw new TransportParseException("Transport " + name + " not supported");
    }
}
