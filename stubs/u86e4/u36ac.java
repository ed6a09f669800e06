// Stand-in for a renamed reactive library's stream: hands on to RxJava 2's Observable.
package u86e4;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class u36ac<T> {
    private final Observable<T> observable;

    private u36ac(Observable<T> observable) {
        this.observable = observable;
    }

    /** A stream of the callable's result. */
    public static <T> u36ac<T> 㐀(Callable<T> callable) {
        return new u36ac<>(Observable.fromCallable(callable));
    }

    /** A stream of what the source hands to its emitter. */
    public static <T> u36ac<T> 㐀(u36af<T> source) {
        return new u36ac<>(Observable.create(emitter -> source.㐀(emitter::onNext)));
    }

    public u36ac<T> subscribeOn(Scheduler scheduler) {
        return new u36ac<>(observable.subscribeOn(scheduler));
    }

    public u36ac<T> observeOn(Scheduler scheduler) {
        return new u36ac<>(observable.observeOn(scheduler));
    }

    public Disposable 㐀(u36c2<T> onNext, u36c2<Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }
}
