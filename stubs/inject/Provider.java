// Stand-in for Dagger's Provider (renamed); written from its callers here.
package inject;

public interface Provider {
    Object get();
}
