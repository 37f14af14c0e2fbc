// Stand-in for Firebase datatransport's Priority (renamed priority.Priority); written from its callers here.
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
