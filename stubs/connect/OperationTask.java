// Stand-in for RxAndroidBle's connect-operation callable (renamed, merged kinds); written from its callers here.
package connect;

public class OperationTask {
    private final ConnectionOperation operation;
    private final int kind;

    public OperationTask(ConnectionOperation operation, int kind) {
        this.operation = operation;
        this.kind = kind;
    }
}
