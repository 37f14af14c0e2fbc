package app.security2;

// Used by DeferredConfig, DeviceWrapper, PackageScanTask.
public class ConfigRegistry {
}
