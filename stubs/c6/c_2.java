// Stand-in for a FlutterFirebase plugin (renamed c6.c_2); written from its callers here.
package c6;

public interface c_2 {
    void c();
}
