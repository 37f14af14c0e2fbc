// Stand-in for Dagger's Provider under another name (renamed stream.ValueProvider); written from its callers here.
package stream;

public interface ValueProvider extends inject.Provider {
}
