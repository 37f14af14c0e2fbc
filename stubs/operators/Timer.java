// Stand-in for RxJava's delayed Observable (renamed); written from its callers here.
// Here it is the connection-state relay of a GATT callback, delayed by nothing: each state reaches the observers at once.
package operators;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import reactive.Source;

public class Timer implements Source {
    private final List<r6.c_2> observers = new CopyOnWriteArrayList<>();

    @Override
    public AtomicReference<Object> subscribe(r6.c_2 observer) {
        observers.add(observer);
        return new AtomicReference<>();
    }

    public void emit(Object value) {
        for (r6.c_2 observer : observers) {
            observer.accept(value);
        }
    }
}
