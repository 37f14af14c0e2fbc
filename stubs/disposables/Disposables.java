// Stand-in for RxJava's DisposableHelper (renamed); written from its callers here.
package disposables;

import java.util.concurrent.atomic.AtomicReference;

public class Disposables {
    public static void replace(AtomicReference<Object> field, Object disposable) {
        field.set(disposable);
    }
}
