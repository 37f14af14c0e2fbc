// Stand-in for Play services' SuccessContinuation (renamed tasks.ResultContinuation); written from its callers here.
package tasks;

public interface ResultContinuation {
    TaskSource continueWith(Object result);
}
