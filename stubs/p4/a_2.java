// Stand-in for Firebase's Provider (renamed p4.a_2); written from its callers here.
package p4;

public interface a_2 {
    Object get();
}
