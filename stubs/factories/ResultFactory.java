// Stand-in for Firebase's constant-value component factory (renamed factories.ResultFactory); written from its callers here.
package factories;

import components.ComponentFactory;

public class ResultFactory implements ComponentFactory {
    public final Object value;

    public ResultFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object createComponent(Object container) {
        return value;
    }
}
