// Stand-in for RxAndroidBle's connect-operation callable (renamed, merged kinds); written from its callers here.
package connect;

import connection.ConnectionState;

import java.util.concurrent.Callable;

public class OperationTask implements Callable {
    private final ConnectionOperation operation;
    private final int kind;

    public OperationTask(ConnectionOperation operation, int kind) {
        this.operation = operation;
        this.kind = kind;
    }

    // Kind 1: the connection is up; gives the stored gatt.
    @Override
    public Object call() {
        operation.stateHolder.relay.accept(ConnectionState.CONNECTED);
        return operation.gattHolder.reference.get();
    }
}
