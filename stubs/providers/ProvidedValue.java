// Stand-in for a Dagger-provided object built around an instance (role unknown); written from its callers here.
package providers;

public class ProvidedValue {

    public ProvidedValue(Object value) {
    }
}
