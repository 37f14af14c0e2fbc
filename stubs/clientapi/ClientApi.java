// Stand-in: outside code the program calls; written from its callers here.
package clientapi;

// Used by DispatchHolder.
public class ClientApi {
}
