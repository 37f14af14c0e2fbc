// Stand-in for a database plugin's operation over a Flutter method call (a QueryBase of type 5); written from its callers here.
package callbacks;

import android.view.View;

import app.plugin.MethodInvocation;
import app.security2.QueryBase;

import java.util.Map;

public class CallOperation extends QueryBase {
    public final MethodInvocation call;
    public final QueryCallback result;

    public CallOperation(MethodInvocation call, QueryCallback result) {
        super(5);
        this.call = call;
        this.result = result;
    }

    @Override
    public String getOperation() {
        return call.method;
    }

    @Override
    public Object getArgument(String key) {
        return ((Map) call.arguments).get(key);
    }

    @Override
    public QueryCallback getDelegate() {
        return result;
    }

    // The view members belong to the other role merged into QueryBase, not to an operation.
    @Override
    public View getViewAt(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReady() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isFinished() {
        throw new UnsupportedOperationException();
    }
}
