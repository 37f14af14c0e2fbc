// Stand-in for javax.inject.Provider, which also serves the other provider names; written from its callers here.
package app.inject;

import app.provide.LazyProvider;
import app.provide.alt.ValueProvider;
import app.provide.system.ServiceProvider;

public interface InstanceProvider extends LazyProvider, ValueProvider, ServiceProvider {
}
