/*
 * Authorization error kinds; an authorize failure is the only one defined.
 */
package unnamed;

public enum AuthErrorCode {
    AUTHORIZE_FAILURE
}
