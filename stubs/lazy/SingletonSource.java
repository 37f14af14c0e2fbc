// Stand-in for Dagger's Provider under another name (renamed lazy.SingletonSource); written from its callers here.
package lazy;

public interface SingletonSource extends inject.Provider {
}
