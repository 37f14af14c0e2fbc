// Stand-in: outside code the program calls; written from its callers here.
package scan;

// Used by DeviceWrapper.
public interface ScanRecordView {
}
