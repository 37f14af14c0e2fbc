// Stand-in for a GMS Api client builder (renamed clientapi.ClientApi); written from its callers here.
package clientapi;

public class ClientApi {
}
