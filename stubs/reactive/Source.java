// Stand-in for RxJava's SingleSource (renamed); written from its callers here.
package reactive;

public interface Source {
}
