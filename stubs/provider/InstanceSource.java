// Stand-in: outside code the program calls; written from its callers here.
package provider;

// Used by DispatchHolder.
public class InstanceSource {
}
