// Stand-in for a renamed reactive library's consumer: RxJava 2's Consumer under the renamed name.
package u86e4;

import io.reactivex.functions.Consumer;

public interface u36c2<T> extends Consumer<T> {
}
