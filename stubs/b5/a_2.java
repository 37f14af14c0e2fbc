// Stand-in for an RxAndroidBle Dagger-built object (renamed b5.a_2); written from its callers here.
package b5;

public class a_2 {
    public final U4.b_2 dependency;

    public a_2(U4.b_2 dependency) {
        this.dependency = dependency;
    }
}
