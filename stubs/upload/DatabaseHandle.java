// Stand-in for Firebase datatransport's Uploader (renamed upload.DatabaseHandle); written from its callers here.
package upload;

import persistence.EventStore;

public class DatabaseHandle {
    public EventStore eventStore;
    public EventStore metricsStore;
}
