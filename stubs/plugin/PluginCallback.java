// Stand-in: outside code the program calls; written from its callers here.
package plugin;

// Used by TaskDispatcher.
public class PluginCallback {
}
