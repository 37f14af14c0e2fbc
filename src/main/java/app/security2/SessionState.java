/*
 * Two yes/no queries, isReady and isFailed, each able to throw ConfigException.
 */
package app.security2;

public interface SessionState {
    boolean isReady() throws ConfigException;

    boolean isFailed() throws ConfigException;
}
