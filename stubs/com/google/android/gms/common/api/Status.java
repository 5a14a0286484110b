// Stand-in for Play services' com.google.android.gms.common.api.Status: a result status.
package com.google.android.gms.common.api;

/**
 * Holds no code here; Play services' Status carries a status code.
 */
public final class Status {
}
