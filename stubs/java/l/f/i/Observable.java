// Own class standing in for the HTTP request library's answer stream (what r.b(Class) gives), not the
// real library: a request plus the class its answer becomes, bound to a lifecycle by g.
package l.f.i;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import h.a.a.g.a;

public class Observable<T> {
    private final r request;
    private final Class<T> type;

    Observable(r request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds delivery to life. */
    public f_2<T> g(h_2 life) {
        return new f_2<>(this, life);
    }

    /** Sends the request; observer hears on OkHttp's thread. */
    public void subscribe(a<T> observer) {
        request.send(type, observer);
    }
}
