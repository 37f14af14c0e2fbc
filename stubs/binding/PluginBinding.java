// Stand-in: outside code the program calls; written from its callers here.
package binding;

// Used by DispatchHolder.
public class PluginBinding {
}
