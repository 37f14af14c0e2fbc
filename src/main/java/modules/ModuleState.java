package modules;

// Used by j_2.
public class ModuleState {
}
