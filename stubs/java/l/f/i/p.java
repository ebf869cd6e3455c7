// Stand-in for the HTTP request library's request entry class (l.f.i.p), not the real library:
// holds the shared OkHttpClient and the debug switch, starts form POSTs and collects their fields.
package l.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class p {
    static OkHttpClient client;
    static boolean debug;

    final String url;
    final Map<String, String> fields = new LinkedHashMap<>();

    p(String url) {
        this.url = url;
    }

    /** Sets the client every request goes out through. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Turns logging of requests and answers on or off; the second flag (segmented logs) is ignored. */
    public static void p(boolean on, boolean segment) {
        debug = on;
    }

    /** Starts a form POST to url, relative urls resolving against ApiConfig.baseUrl when sent. */
    public static r n(String url) {
        return new r(url);
    }

    public p d(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }
}
