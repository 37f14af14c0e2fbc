// Stand-in for media3 ExtensionLoader's ConstructorSupplier (renamed extensions.ContextProvider); written from its callers here.
package extensions;

import java.lang.reflect.Constructor;

public interface ContextProvider {
    Constructor loadConstructor() throws ReflectiveOperationException;
}
