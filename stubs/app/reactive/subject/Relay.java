// Stand-in for RxRelay's BehaviorRelay; written from its callers here.
package app.reactive.subject;

public interface Relay {
    void emit(Object value);
}
