// Stand-in for the lifecycle-binding library's bound stream (com.rxjava.rxlife.f_2), not the real
// library: a(observer) sends the request and hands each event to the observer through the binding.
package com.rxjava.rxlife;

import h.a.a.g.a;
import l.f.i.Observable;

public class f_2<T> {
    private final Observable<T> source;
    private final h_2 life;

    public f_2(Observable<T> source, h_2 life) {
        this.source = source;
        this.life = life;
    }

    public void a(a<T> observer) {
        source.subscribe(new a<T>() {
            @Override
            public void onComplete() {
                life.deliver(observer::onComplete);
            }

            @Override
            public void onError(Throwable throwable) {
                life.deliver(() -> observer.onError(throwable));
            }

            @Override
            public void d(T value) {
                life.deliver(() -> observer.d(value));
            }
        });
    }
}
