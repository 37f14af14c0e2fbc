/*
 * Declares a constructor taking a module state, a value box, a module config and an enabled flag.
 */
package modules;

import box.ValueBox;
import config.ModuleConfig;

public class ModuleBinding {
    public ModuleBinding(ModuleState module, ValueBox reference, ModuleConfig config, boolean enabled) {
    }
}
