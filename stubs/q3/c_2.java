// Stand-in for Play services' Continuation (renamed q3.c_2); written from its callers here.
package q3;

public interface c_2 {
    Object e(h_2 task) throws Exception;
}
