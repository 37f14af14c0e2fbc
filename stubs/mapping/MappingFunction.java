// Stand-in: outside code the program calls; written from its callers here.
package mapping;

// Used by DeviceWrapper.
public class MappingFunction {
}
