/*
 * Adapts a Kotlin Function1 that takes a Boolean to the BooleanCallback interface, forwarding each
 * onValueChanged call to that function.
 */
package expandable.glue;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements BooleanCallback, FunctionAdapter {
    public final Function1<Boolean, Unit> function;

    public FunctionObserver(Function1<Boolean, Unit> function) {
        this.function = function;
    }

    @Override
    public Function<?> getFunctionDelegate() {
        // Exposes the wrapped function so that equals can compare adapters by their delegates.
        return this.function;
    }

    @Override
    public final void onValueChanged(boolean value) {
        // The boolean is boxed to a Boolean, and the Unit result is discarded.
        this.function.invoke(value);
    }

    /**
     * Matches any BooleanCallback that is also a FunctionAdapter when Intrinsics.areEqual accepts both functions;
     * hashCode uses only the function.
     */
    @Override
    public boolean equals(Object other) {
        return (other instanceof BooleanCallback) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        return this.function.hashCode();
    }
}
