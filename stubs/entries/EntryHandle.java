// Stand-in for the handle kept in an entry payload's box (renamed entries.EntryHandle); written from its callers here.
package entries;

public interface EntryHandle {
    boolean isRetained();
}
