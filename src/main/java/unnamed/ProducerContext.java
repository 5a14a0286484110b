/*
 * An ElementSender under another name, declaring no members of its own.
 */
package unnamed;

public interface ProducerContext extends ElementSender {
}
