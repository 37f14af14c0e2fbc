// Stand-in: outside code the program calls; written from its callers here.
package menu;

// Used by DispatchHolder.
public class Checker {
}
