// Stand-in for the HTTP request library's cache settings (l.e_2), not the real library: answers kept
// as files under a directory, named by the md5 of url + form fields minus the excluded keys.
package l;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import l.f.b.b;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public class e_2 {
    public static b mode = b.ONLY_NETWORK;
    private static File dir;
    private static long maxBytes;
    private static final Set<String> excluded = new HashSet<>();

    /** Sets up the cache: its directory, size limit and mode. */
    public static void h(File cacheDir, long maxSize, b cacheMode) {
        dir = cacheDir;
        maxBytes = maxSize;
        mode = cacheMode;
    }

    /** Keys left out of the cache key. */
    public static void j(String... keys) {
        excluded.addAll(Arrays.asList(keys));
    }

    public static String key(String url, Map<String, String> fields) {
        StringBuilder key = new StringBuilder(url).append('?');
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!excluded.contains(field.getKey())) {
                key.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        return key.toString();
    }

    /** The cached answer for key, or null. */
    public static synchronized String read(String key) {
        File file = dir == null ? null : new File(dir, ByteString.encodeUtf8(key).md5().hex());
        if (file == null || !file.exists()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores body under key, then drops the oldest answers while the cache is over its size. */
    public static synchronized void write(String key, String body) {
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, ByteString.encodeUtf8(key).md5().hex())))) {
            sink.writeUtf8(body);
        } catch (IOException e) {
            e.printStackTrace();
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; total > maxBytes && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
