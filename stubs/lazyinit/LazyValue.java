// Stand-in for Dagger's Lazy (renamed lazyinit.LazyValue); written from its callers here.
package lazyinit;

public interface LazyValue {

    Object get();
}
