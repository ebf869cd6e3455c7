/*
 * Builds one OkHttpClient with a cookie store file under the external cache directory, 10-second
 * connect, read and write timeouts, and the SSL settings taken from a.c(). It passes the client to
 * p.m, then calls p.p and the l.e_2 setup with a cache folder in the same directory.
 */
package charge.woefao.chongdian.d;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.b.b;
import l.f.i.p;
import l.f.l.a;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    public static void init(Application context) {
        File cookieStore = new File(context.getExternalCacheDir(), "RxHttpCookie");
        //配置ssl认证
        a.c sslConfig = a.c();
        //配置OkHttpClient
        OkHttpClient okHttp = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cookieStore))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslConfig.a, sslConfig.b)
                .build();
        //初始化RxHttp
        p.m(okHttp);
        //调试
        p.p(true, true);
        //配置缓存目录及大小
        File cache = new File(context.getExternalCacheDir(), "RxHttpCache");

        // 100 * 1000L evaluates to 100000.
        l.e_2.h(cache, 100 * 1000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");
    }
}
