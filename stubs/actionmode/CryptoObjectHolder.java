// Stand-in: outside code the program calls; written from its callers here.
package actionmode;

// Used by DispatchHolder.
public class CryptoObjectHolder {
}
