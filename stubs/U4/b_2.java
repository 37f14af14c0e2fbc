// Stand-in for an RxAndroidBle Dagger dependency (renamed U4.b_2); written from its callers here.
package U4;

public interface b_2 {
}
