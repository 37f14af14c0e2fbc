// Stand-in for Sentry's JsonObjectDeserializer (renamed json.NumberDeserializer); written from its callers here.
package json;

public class NumberDeserializer {
}
