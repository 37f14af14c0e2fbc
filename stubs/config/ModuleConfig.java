// Stand-in: outside code the program calls; written from its callers here.
package config;

// Used by j_2.
public class ModuleConfig {
}
