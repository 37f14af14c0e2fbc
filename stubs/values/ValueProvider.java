// Stand-in for an int supplier (renamed values.ValueProvider); written from its callers here.
package values;

public interface ValueProvider {
    int getValue();
}
