// Stand-in for GMS Api options (renamed options.ApiOptions); written from its callers here.
package options;

public class ApiOptions {
}
