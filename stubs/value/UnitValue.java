// Stand-in: outside code the program calls; written from its callers here.
package value;

// Used by BiometricUtils.
public class UnitValue {
}
