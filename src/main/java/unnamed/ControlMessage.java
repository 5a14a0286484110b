package unnamed;

// Common base of the camera manager's requests.
public abstract class ControlMessage {
}
