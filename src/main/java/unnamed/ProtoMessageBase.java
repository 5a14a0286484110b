/*
 * Abstract message base that adds an extension field set on top of the generated message class.
 */
package unnamed;

public abstract class ProtoMessageBase
        extends GeneratedMessage
        implements MessageContract
{
    protected ExtensionFields extensionSet;
}
