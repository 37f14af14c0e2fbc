// Stand-in for an RxAndroidBle mapper function (renamed d5.j_2); written from its callers here.
package d5;

public class j_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }
}
