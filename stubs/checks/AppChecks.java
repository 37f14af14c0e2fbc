// Stand-in: outside code the program calls; written from its callers here.
package checks;

// Used by PackageScanTask, QueryBase.
public class AppChecks {
}
