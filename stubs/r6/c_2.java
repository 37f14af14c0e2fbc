// Stand-in for RxJava's Consumer (renamed r6.c_2); written from its callers here.
package r6;

public interface c_2 {
    void accept(Object value);
}
