// Stand-in: outside code the program calls; written from its callers here.
package actions;

// Used by DispatchHolder.
public class FrameworkActionMode {
}
