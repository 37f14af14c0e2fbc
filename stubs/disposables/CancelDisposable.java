// Stand-in: outside code the program calls; written from its callers here.
package disposables;

// Used by DeviceWrapper.
public class CancelDisposable {
}
