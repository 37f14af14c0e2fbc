// Stand-in: outside code the program calls; written from its callers here.
package h7;

// Used by InstallerScanTask.
public class n_2 {
}
