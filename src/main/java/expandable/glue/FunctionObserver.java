package expandable.glue;

public final class FunctionObserver implements BooleanCallback, ia.c_2 {
    public final ha.b_2 function;

    public FunctionObserver(ha.b_2 function) {
        this.function = function;
    }

    @Override
    public z9.a_2 a() {
        return this.function;
    }

    @Override
    public final void onValueChanged(boolean value) {
        this.function.invoke(value);
    }

    /**
     * Matches any BooleanCallback that is also an ia.c_2 when v4.f_2.a accepts both functions;
     * hashCode uses only the function.
     */
    @Override
    public boolean equals(Object other) {
        return (other instanceof BooleanCallback) && (other instanceof ia.c_2) && v4.f_2.a(this.function, ((ia.c_2) other).a());
    }

    @Override
    public int hashCode() {
        return this.function.hashCode();
    }
}
