/*
 * An empty request object passed to ReadSession.read; it carries no fields.
 */
package unnamed;

public final class ReadRequest {
}
