// Stand-in for an RxAndroidBle Dagger-built object (renamed d5.q_2); written from its callers here.
package d5;

public class q_2 {
}
