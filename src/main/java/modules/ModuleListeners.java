/*
 * Holds one raw ArrayList of entries, created empty with each instance and never replaced.
 */
package modules;

import java.util.ArrayList;

public class ModuleListeners {
    public final ArrayList entries = new ArrayList();
}
