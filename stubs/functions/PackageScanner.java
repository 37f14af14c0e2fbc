// Stand-in: outside code the program calls; written from its callers here.
package functions;

// Used by PackageScanTask.
public interface PackageScanner {
}
