// Stand-in for Firebase datatransport's SQLiteEventStore (renamed persistence.EventStore); written from its callers here.
package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import metrics.ReasonCode;
import transport.TransportTarget;

public class EventStore {
    public final StoreConfig config;
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // "(id1,id2,...)" for an SQL IN clause.
    public static String toIdList(Iterable events) {
        StringBuilder builder = new StringBuilder("(");
        for (Object event : events) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(((PersistedEvent) event).id);
        }
        return builder.append(')').toString();
    }

    public ArrayList loadEvents(SQLiteDatabase database, TransportTarget target, int limit) {
        throw new UnsupportedOperationException("datatransport event storage is not available");
    }

    public void recordDropped(long count, ReasonCode reason, String logSource) {
        throw new UnsupportedOperationException("datatransport metrics storage is not available");
    }
}
