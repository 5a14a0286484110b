/*
 * JUnit checks of value-encoder singletons and of two generated message classes that are driven
 * through a single numbered dispatch(int, Object) entry. Every encoder rejects any input, naming
 * the value's class or null in the message, and writes nothing to the context. The message classes
 * answer numbered operations for the initialization flag, message info, a new instance, a builder
 * and the default instance registered with GeneratedMessage.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class EncoderTest {
    private static final ValueEncoder[] ENCODERS = {OneFieldEncoder.INSTANCE, ThreeFieldEncoder.INSTANCE,
            FourFieldEncoder.INSTANCE, FourFieldEncoderAlt.INSTANCE, ThrowingEncoder.INSTANCE,
            ModelEncoderRegistration.INSTANCE, ProtoModelEncoderRegistration.INSTANCE,
            CompactModelEncoderRegistration.INSTANCE};

    @Test
    public void encoderSingletonsLoad() {
        for (ValueEncoder encoder : ENCODERS) {
            assertNotNull(encoder);
        }
    }

    @Test
    public void encodersRefuseEveryValueNamingIt() {
        StringBuilder context = new StringBuilder();
        for (ValueEncoder encoder : ENCODERS) {
            // Each encoder must throw for a boxed Integer and for null; the shared builder is
            // checked after the loop to show that none of them wrote to it.
            assertTrue(assertThrows(RuntimeException.class, () -> encoder.encode(7, context))
                    .getMessage().contains("java.lang.Integer"));
            assertTrue(assertThrows(RuntimeException.class, () -> encoder.encode(null, context))
                    .getMessage().contains("null"));
        }
        assertEquals("", context.toString());
    }

    @Test
    public void messageDefaultsDefaultInstanceIsRegistered() {
        // Operation 6 returns the default instance, which must be the one registered in
        // DEFAULT_INSTANCES for this class.
        Object instance = new MessageDefaults().dispatch(6, null);
        assertSame(GeneratedMessage.DEFAULT_INSTANCES.get(MessageDefaults.class), instance);
    }

    @Test
    public void messageDefaultsOperations() {
        MessageDefaults message = new MessageDefaults();
        Object instance = message.dispatch(6, null);
        // Operation 1 returns the initialization flag as a byte, 2 returns null, 3 returns
        // MessageInfo, 4 a new instance, 5 a builder on the default instance, and 7 null.
        assertEquals((byte) 1, message.dispatch(1, null));
        assertNull(message.dispatch(2, message));
        MessageInfo info = (MessageInfo) message.dispatch(3, null);
        assertSame(instance, info.defaultInstance);
        assertEquals("", info.info);
        assertSame(VerifierHolder.DEFAULT_VERIFIER, info.objects[3]);
        Object fresh = message.dispatch(4, null);
        assertTrue(fresh instanceof MessageDefaults && fresh != instance);
        assertSame(instance, ((MessageBuilder) message.dispatch(5, null)).defaultInstance);
        assertNull(message.dispatch(7, null));
    }

    @Test
    public void protoMessageInstancesBuilderAndInfo() {
        ProtoMessage message = new ProtoMessage();
        Object instance = message.dispatch(6, null);
        assertSame(GeneratedMessage.DEFAULT_INSTANCES.get(ProtoMessage.class), instance);
        MessageInfo info = (MessageInfo) message.dispatch(3, null);
        assertSame(instance, info.defaultInstance);
        assertSame(FieldVerifiers.STATUS, info.objects[2]);
        Object fresh = message.dispatch(4, null);
        assertTrue(fresh instanceof ProtoMessage && fresh != instance);
        MessageBuilder builder = (MessageBuilder) message.dispatch(5, null);
        // The ProtoMessage builder has kind 9 and its own instance, separate from the default one.
        assertEquals(9, builder.kind);
        assertSame(instance, builder.defaultInstance);
        assertNotSame(instance, builder.instance);
    }

    @Test
    public void protoMessageMemoizesInitialized() {
        ProtoMessage message = new ProtoMessage();
        // A new ProtoMessage reports 2 for unknown; calling operation 2 with a non-null argument
        // stores 1, and calling it with null stores 0.
        assertEquals((byte) 2, message.dispatch(1, null));
        assertNull(message.dispatch(2, message));
        assertEquals((byte) 1, message.dispatch(1, null));
        message.dispatch(2, null);
        assertEquals((byte) 0, message.dispatch(1, null));
    }

    @Test
    public void protoMessageStatusAndUnknownFields() {
        ProtoMessage message = new ProtoMessage();
        // A new message has status code 1 and shares the empty unknown-field list.
        assertEquals(1, message.getStatusCode());
        assertSame(ProtoArrayList.EMPTY, message.getUnknownFields());
    }
}
