// Stand-in for javax.inject.Provider as bleshadow renames it (f2.a_2, = inject.Provider); written from its callers here.
package f2;

public interface a_2 extends inject.Provider {
}
