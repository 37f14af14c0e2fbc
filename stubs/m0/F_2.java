// Stand-in for an AndroidX callback taking a t.r_2 (renamed m0.F_2); written from its callers here.
package m0;

public interface F_2 {
    void a(t.r_2 value);
}
