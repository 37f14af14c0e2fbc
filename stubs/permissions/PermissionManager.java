// Stand-in: outside code the program calls; written from its callers here.
package permissions;

// Used by DispatchHolder.
public class PermissionManager {
}
