// Stand-in for the HTTP request library's file-backed cookie jar (l.f.e.a), not the real library:
// keeps OkHttp's cookies in one file, one "domain<TAB>cookie" line each, read on first use.
package l.f.e;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class a implements CookieJar {
    private final File file;
    private List<Cookie> cookies;

    public a(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        List<Cookie> all = load();
        for (Cookie cookie : list) {
            all.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            all.add(cookie);
        }
        long now = System.currentTimeMillis();
        all.removeIf(old -> old.expiresAt() < now);
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            for (Cookie cookie : all) {
                sink.writeUtf8(cookie.domain() + "\t" + cookie + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> found = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : load()) {
            if (cookie.expiresAt() >= now && cookie.matches(url)) {
                found.add(cookie);
            }
        }
        return found;
    }

    private List<Cookie> load() {
        if (cookies == null) {
            cookies = new ArrayList<>();
            if (file.exists()) {
                try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                    for (String line; (line = source.readUtf8Line()) != null; ) {
                        String[] parts = line.split("\t", 2);
                        Cookie cookie = Cookie.parse(HttpUrl.get("http://" + parts[0] + "/"), parts[1]);
                        if (cookie != null) {
                            cookies.add(cookie);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cookies;
    }
}
