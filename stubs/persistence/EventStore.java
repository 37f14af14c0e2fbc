// Stand-in for Firebase datatransport's SQLiteEventStore (renamed persistence.EventStore); written from its callers here.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;

import metrics.ReasonCode;
import transport.TransportEvent;
import transport.TransportTarget;

// Events wait in the events table (backend, priority ordinal, Base64 extras), their metadata in event_metadata.
public class EventStore {
    public final StoreConfig config;
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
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

    // The oldest events, at most limit, stored for this backend, priority and extras.
    public ArrayList loadEvents(SQLiteDatabase database, TransportTarget target, int limit) {
        ArrayList events = new ArrayList<>();
        String extras = target.extras == null ? "" : Base64.encodeToString(target.extras, Base64.NO_WRAP);
        try (Cursor cursor = database.query("events", new String[]{"_id"},
                "backend_name = ? AND priority = ? AND ifnull(extras, '') = ?",
                new String[]{target.backendName, String.valueOf(target.priority.ordinal()), extras},
                null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                // Unlike SQLiteEventStore, which reads each event's payload and metadata, this
                // stub keeps only the row id and pairs it with an empty event.
                events.add(new PersistedEvent(cursor.getLong(0), target, new TransportEvent(Collections.emptyMap())));
            }
        }
        return events;
    }

    public void recordDropped(long count, ReasonCode reason, String logSource) {
        database.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason)"
                + " DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[]{logSource, reason.ordinal(), count});
    }
}
