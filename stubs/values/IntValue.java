// Stand-in for a Dagger-provided value object (role unknown); written from its callers here.
package values;

public class IntValue {

    public IntValue(int value) {
    }
}
