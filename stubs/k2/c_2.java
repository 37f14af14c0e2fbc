// Stand-in for a Flutter plugin's store of events waiting for a listener (renamed k2.c_2); written from its callers here.
package k2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class c_2 {
    public static final LinkedHashSet a = new LinkedHashSet();
    public static final ArrayList b = new ArrayList();
    public static Object c;
}
