// Stand-in for kotlin.Unit (renamed value.UnitValue); delegates to kotlin-stdlib.
package value;

public class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
