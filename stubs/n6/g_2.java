// Stand-in for RxJava's Observable (renamed n6.g_2, = reactive.Stream); written from its callers here.
package n6;

public abstract class g_2 extends reactive.Stream {
}
