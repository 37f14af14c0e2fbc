// Stand-in: outside code the program calls; written from its callers here.
package options;

// Used by DispatchHolder.
public class ApiOptions {
}
