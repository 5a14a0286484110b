/*
 * Encodes method calls and result envelopes by building JSONObject or JSONArray values and handing
 * them to the shared JSON message codec, and decodes them back the same way.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The JSON method codec: a call is {"method", "args"}, success is [result], error is
// [code, message, details].
public final class JsonCodecs implements MethodCodec {
    public static final JsonCodecs METHOD_CODEC = new JsonCodecs();

    @Override
    public final ByteBuffer encodeMethodCall(MethodCallRecord call) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", call.method);
            // A null arguments value wraps to JSONObject.NULL, which decodeMethodCall turns back
            // into null.
            map.put("args", JSONObject.wrap(call.arguments));
            return JsonCodecHolder.INSTANCE.encode(map);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public final MethodCallRecord decodeMethodCall(ByteBuffer message) {
        try {
            // A payload that is not a JSON object, or lacks a string method, becomes
            // IllegalArgumentException; missing args decode as null.
            JSONObject map = (JSONObject) JsonCodecHolder.INSTANCE.decode(message);
            Object args = map.opt("args");
            return new MethodCallRecord(map.getString("method"), args == JSONObject.NULL ? null : args);
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid method call: " + e.getMessage(), e);
        }
    }

    @Override
    public final ByteBuffer encodeSuccessEnvelope(Object result) {
        return JsonCodecHolder.INSTANCE.encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public final ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        // Code is put as is, and wrap keeps a null message or details as JSONObject.NULL, so the
        // array always has three entries.
        return JsonCodecHolder.INSTANCE.encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    @Override
    public final Object decodeEnvelope(ByteBuffer envelope) {
        JSONArray array = (JSONArray) JsonCodecHolder.INSTANCE.decode(envelope);
        // A one-element array is a success; any other length is raised as an error from its code
        // and message, e.g. ["bad","oops",null] throws IllegalStateException with "bad: oops".
        if (array.length() == 1) {
            Object result = array.opt(0);
            return result == JSONObject.NULL ? null : result;
        }
        throw new IllegalStateException(array.opt(0) + ": " + array.opt(1));
    }
}
