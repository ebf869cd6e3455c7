// Stand-in for the HTTP request library's form request (l.f.i.r), not the real library: sends the
// fields as a form POST through OkHttp, falls back to the cache per l.e_2 and parses the answer with Gson.
package l.f.i;

import android.util.Log;

import charge.woefao.chongdian.entity.ApiConfig;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import h.a.a.g.a;
import l.e_2;
import l.f.b.b;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class r extends p {

    r(String url) {
        super(url);
    }

    /** Asks for the answer as an object of type. */
    public <T> Observable<T> b(Class<T> type) {
        return new Observable<>(this, type);
    }

    /** Sends the request; the observer hears on OkHttp's thread. */
    <T> void send(Class<T> type, a<T> observer) {
        String full = url.startsWith("http") ? url : ApiConfig.baseUrl + url;
        String key = e_2.key(full, fields);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        if (debug) {
            Log.d("http", "POST " + full + " " + fields);
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        client.newCall(new Request.Builder().url(full).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (Response res = response) {
                    body = res.body().string();
                    if (debug) {
                        Log.d("http", res.code() + " " + full + " " + body);
                    }
                    if (!res.isSuccessful()) {
                        throw new IOException("HTTP " + res.code());
                    }
                } catch (IOException e) {
                    fail(e);
                    return;
                }
                e_2.write(key, body);
                deliver(body);
            }

            private void fail(IOException e) {
                String cached = e_2.mode == b.REQUEST_NETWORK_FAILED_READ_CACHE ? e_2.read(key) : null;
                if (cached != null) {
                    deliver(cached);
                } else {
                    observer.onError(e);
                }
            }

            private void deliver(String body) {
                T value;
                try {
                    value = new Gson().fromJson(body, type);
                } catch (RuntimeException e) {
                    observer.onError(e);
                    return;
                }
                observer.d(value);
                observer.onComplete();
            }
        });
    }
}
