// Stand-in for Play services' OnCompleteListener (renamed q3.a_2); written from its callers here.
package q3;

public interface a_2 {
    void m(h_2 task);
}
