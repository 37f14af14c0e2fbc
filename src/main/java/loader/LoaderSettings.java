/*
 * Holds a loader's parent link, value box, module state, enabled flag and listener list as public
 * fields, with no behaviour of its own.
 */
package loader;

import box.ValueBox;
import modules.ModuleListeners;
import modules.ModuleState;

public class LoaderSettings {
    public LoaderSettings parent;
    public ValueBox reference;
    public ModuleState module;
    public boolean enabled;
    public ModuleListeners listeners;
}
