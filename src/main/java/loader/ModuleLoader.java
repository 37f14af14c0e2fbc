/*
 * Pairs a ScanComponents registry with LoaderSettings in two public fields, with no behaviour.
 */
package loader;

import app.security2.ScanComponents;

public class ModuleLoader {
    public ScanComponents registry;
    public LoaderSettings settings;
}
