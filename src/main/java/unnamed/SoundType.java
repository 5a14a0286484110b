/*
 * Enum of system sound types, each tied to a fixed encoded name. `fromEncodedName` maps a string
 * back to its constant.
 */
package unnamed;

/**
 * Predefined system sound types.
 */
public enum SoundType {
    CLICK("SystemSoundType.click"),

    TICK("SystemSoundType.tick"),

    ALERT("SystemSoundType.alert");

    private final String encodedName;

    SoundType(String encodedName) {
        this.encodedName = encodedName;
    }

    public static SoundType fromEncodedName(String encodedName) throws NoSuchFieldException {
        // Linear, case-sensitive search over all constants: "SystemSoundType.tick" returns TICK,
        // and any string without an exact match throws NoSuchFieldException.
        for (SoundType sound : SoundType.values()) {
            if (sound.encodedName.equals(encodedName)) {
                return sound;
            }
        }
        throw new NoSuchFieldException(Helpers.concat("No such SoundType: ", encodedName));
    }
}
