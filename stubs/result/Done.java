// Stand-in for kotlin.Unit (renamed result.Done); delegates to kotlin-stdlib.
package result;

public class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
