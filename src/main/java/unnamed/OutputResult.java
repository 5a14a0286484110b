/*
 * Value wrapper around a possibly null result. A null result hashes to 0, and equality is decided
 * by `Equality.areEqual`.
 */
package unnamed;

public final class OutputResult {
    public final Object result;

    public OutputResult(Object result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof OutputResult) {
            OutputResult o = (OutputResult) other;
            return Equality.areEqual(result, o.result);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public String toString() {
        return "OutputResult(result=" + result + ')';
    }
}
