// Stand-in for Play services' TaskCompletionSource (renamed q3.i_2); written from its callers here.
package q3;

import java.util.concurrent.CompletableFuture;

public class i_2 extends CompletableFuture<Object> {
    public void b(Object result) {
        complete(result);
    }

    public boolean d(Object result) {
        return complete(result);
    }

    public void a(Exception error) {
        completeExceptionally(error);
    }
}
