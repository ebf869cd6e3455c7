// Stand-in for the reactive library's observer (h.a.a.g.a), not the real library: d(value) gets the
// answer, then onComplete(); onError(t) gets a failure.
package h.a.a.g;

public abstract class a<T> {
    public abstract void onComplete();

    public abstract void onError(Throwable throwable);

    public abstract void d(T value);
}
