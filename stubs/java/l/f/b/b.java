// Stand-in for the HTTP request library's cache modes (l.f.b.b), not the real library.
package l.f.b;

public enum b {
    /** Never reads the cache. */
    ONLY_NETWORK,
    /** Reads the cached answer of the same request when the network call fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
