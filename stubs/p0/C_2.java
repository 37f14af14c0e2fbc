// Stand-in for androidx lifecycle Observer (renamed p0.C_2); written from its callers here.
package p0;

public interface C_2 {
    void z(Object value);
}
