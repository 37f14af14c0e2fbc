// Stand-in for Dagger's Provider under another name (renamed provider.InstanceSource); written from its callers here.
package provider;

public interface InstanceSource extends inject.Provider {
}
