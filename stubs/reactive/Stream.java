// Stand-in for RxJava's Observable (renamed); written from its callers here.
package reactive;

public abstract class Stream extends StreamSource {
}
