// Stand-in for Firebase Remote Config's ConfigContainer (renamed app.security.ConfigContainer); written from its callers here.
package app.security;

public class ConfigContainer {
}
