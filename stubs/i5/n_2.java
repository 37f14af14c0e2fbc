// Stand-in for an RxAndroidBle state query (renamed i5.n_2); written from its callers here.
package i5;

public interface n_2 {
    boolean a();
}
