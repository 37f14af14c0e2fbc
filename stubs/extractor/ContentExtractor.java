// Stand-in: outside code the program calls; written from its callers here.
package extractor;

// Used by DispatchHolder.
public class ContentExtractor {
}
