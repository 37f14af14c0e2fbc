// Stand-in for RxJava's ObservableOnSubscribe under another name (renamed reactive.EmitterSource); written from its callers here.
package reactive;

public interface EmitterSource extends app.flush.FlushTask {
}
