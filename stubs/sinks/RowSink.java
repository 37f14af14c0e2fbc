// Stand-in: outside code the program calls; written from its callers here.
package sinks;

// Used by QueryBase.
public class RowSink {
}
