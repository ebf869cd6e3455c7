/*
 * Holds four fixed integer identifiers, set once when the class initializes.
 */
package app.theme;

public final class ThemeResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;
    public static final int fourthResId;

    public ThemeResourceIds() {
        super();
    }

    static {
        // The first two values, like the last two, differ by exactly one.
        firstResId = 2131231140;
        secondResId = 2131231141;
        thirdResId = 2131231249;
        fourthResId = 2131231250;
    }
}
