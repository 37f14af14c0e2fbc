// Stand-in for Dagger's Provider under another name (renamed ble.TargetSdkProvider); written from its callers here.
package ble;

public interface TargetSdkProvider extends inject.Provider {
}
