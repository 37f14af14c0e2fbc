// Stand-in: outside code the program calls; written from its callers here.
package view;

// Used by DispatchHolder.
public class InsetsHelper {
}
