// Stand-in for Play services' RuntimeExecutionException (renamed q3.f_2); written from its callers here.
package q3;

public class f_2 extends RuntimeException {
    public f_2(Exception cause) {
        super(cause);
    }
}
