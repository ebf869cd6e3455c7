/*
 * Holds three fixed integer identifiers, set once when the class initializes.
 */
package app.resources;

public final class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    public ResourceIds() {
        super();
    }

    static {
        // Set here rather than inline, so these are not compile-time constants.
        firstResId = 2131230923;
        secondResId = 2131231179;
        thirdResId = 2131231304;
    }
}
