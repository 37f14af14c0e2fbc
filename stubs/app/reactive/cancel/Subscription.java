// Stand-in for RxJava's Disposable; written from its callers here.
package app.reactive.cancel;

public interface Subscription {
}
