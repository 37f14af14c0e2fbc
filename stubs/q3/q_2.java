// Stand-in for Play services' Task implementation (renamed q3.q_2); written from its callers here.
package q3;

public class q_2 extends h_2 {
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public Object e;
    public Exception f;

    // Returns the result of the completed task, rethrowing its failure.
    public Object f() {
        synchronized (a) {
            if (!c) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (f != null) {
                throw new f_2(f);
            }
            return e;
        }
    }
}
