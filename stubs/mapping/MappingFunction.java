// Stand-in for an RxAndroidBle lambda (renamed, merged kinds; kind 19 filters the CONNECTED state); written from its callers here.
package mapping;

public class MappingFunction {
    private final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }
}
