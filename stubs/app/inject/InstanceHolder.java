// Stand-in for Dagger's InstanceFactory; written from its callers here.
package app.inject;

public class InstanceHolder {
    public Object value;
}
