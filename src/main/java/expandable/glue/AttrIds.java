/*
 * Exposes one shared, fixed array of thirteen consecutive integer ids.
 */
package expandable.glue;

public final class AttrIds {
    // Styleable attribute resource ids.
    public static final int[] ATTRS = {2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439,
            2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445};
}
