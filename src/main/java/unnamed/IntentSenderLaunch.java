/*
 * Pairs a who string with the request code of an intent-sender launch.
 */
package unnamed;

public final class IntentSenderLaunch {
    public final String who;
    public final int requestCode;

    public IntentSenderLaunch(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
