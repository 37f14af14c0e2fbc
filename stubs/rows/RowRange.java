// Stand-in: outside code the program calls; written from its callers here.
package rows;

// Used by QueryBase.
public class RowRange {
}
