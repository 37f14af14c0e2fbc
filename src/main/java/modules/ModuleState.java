/*
 * Holds a module's ModuleConfig in one public mutable field.
 */
package modules;

import config.ModuleConfig;

public class ModuleState {
    public ModuleConfig config;
}
