// Stand-in for a value supplier that may fail (renamed suppliers.Supplier); written from its callers here.
package suppliers;

public interface Supplier {
    Object get() throws Exception;
}
