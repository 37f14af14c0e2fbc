// Stand-in: outside code the program calls; written from its callers here.
package compat;

// Used by DispatchHolder.
public class PermissionCompat {
}
