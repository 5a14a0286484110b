/*
 * Component handle that can also supply its session setup.
 */
package unnamed;

public interface SessionConfigHolder extends ComponentHandle {
    SessionSetup getSessionConfiguration();
}
