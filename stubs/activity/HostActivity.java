// Stand-in: outside code the program calls; written from its callers here.
package activity;

// Used by DispatchHolder.
public class HostActivity {
}
