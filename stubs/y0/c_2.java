// Stand-in for media3's Consumer (renamed y0.c_2); written from its callers here.
package y0;

public interface c_2 {
    void accept(Object value);
}
