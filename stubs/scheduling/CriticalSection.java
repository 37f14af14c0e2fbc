// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection (renamed scheduling.CriticalSection); written from its callers here.
package scheduling;

public interface CriticalSection {
    Object execute();
}
