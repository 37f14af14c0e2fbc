// Stand-in for media3's Extractor (renamed extractor.ContentExtractor); written from its callers here.
package extractor;

public interface ContentExtractor {
}
