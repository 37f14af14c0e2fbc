// Stand-in for bleshadow Dagger's Factory (renamed e2.b_2); written from its callers here.
package e2;

public interface b_2 extends f2.a_2 {
}
