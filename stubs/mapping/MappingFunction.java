// Stand-in for an RxAndroidBle lambda (renamed, merged kinds; kind 19 filters the CONNECTED state); written from its callers here.
package mapping;

import connection.ConnectionState;
import functions.Predicate;

public class MappingFunction implements Predicate {
    private final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value == ConnectionState.CONNECTED;
    }
}
