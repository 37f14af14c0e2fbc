// Stand-in for Flutter's MethodCall (renamed app.plugin.MethodInvocation); written from its callers here.
package app.plugin;

public class MethodInvocation {
    public String method;
    public Object arguments;

    public MethodInvocation(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
