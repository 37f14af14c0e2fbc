// Stand-in for Firebase's constant-value component factory (renamed factories.ResultFactory); written from its callers here.
package factories;

public class ResultFactory {
    public final Object value;

    public ResultFactory(Object value) {
        this.value = value;
    }
}
