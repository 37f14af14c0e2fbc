// Stand-in for an unidentified library source type; written from its callers here.
package app.flush;

public class FlushSource {
}
