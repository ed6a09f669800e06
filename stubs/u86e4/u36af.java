// Stand-in for a renamed reactive library's source: 㐀 emits through the given emitter.
package u86e4;

public interface u36af<T> {
    void 㐀(u36ad<T> emitter) throws Exception;
}
