// Stand-in: outside code the program calls; written from its callers here.
package Z6;

// Used by InstallerScanTask, TypeTaggedHolder.
public interface i_2 {
}
