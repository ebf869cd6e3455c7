// Stand-in for the debug switch lib.common.config.DebugConfig, not the real library. Called members only.
package lib.common.config;

public class DebugConfig {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        DebugConfig.debug = debug;
    }
}
