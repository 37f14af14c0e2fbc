/*
 * An empty type that ModuleState exposes as config and that ModuleBinding takes as an argument.
 */
package config;

public class ModuleConfig {
}
