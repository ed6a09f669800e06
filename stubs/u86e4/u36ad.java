// Stand-in for a renamed reactive library's emitter: 㐩 hands on the next value.
package u86e4;

public interface u36ad<T> {
    void 㐩(T value);
}
