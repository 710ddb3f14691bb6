/*
 * A single-method callback that hands a boolean value to its implementer.
 */
package expandable.glue;

public interface BooleanCallback {
    void onValueChanged(boolean value);
}
