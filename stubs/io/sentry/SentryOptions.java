// Stand-in for Sentry's SentryOptions (obfuscated members where called so); written from its callers here.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public class SentryOptions {
    private String dsn;
    private String release;
    private String environment = "production";
    private Object profilesSampler;
    private Double profilesSampleRate;
    private Object tracesSampler;
    private Double tracesSampleRate;
    private Boolean enableTracing;
    // Sentry's default monitor never downsamples.
    private io.sentry.backpressure.IBackpressureMonitor backpressureMonitor = () -> 0;
    // The logger set is wrapped in the diagnostic logger (DispatchHolder kind 18); none is set at first.
    private ILogger logger = new app.plugin.DispatchHolder(this, null);
    private ISerializer serializer = new JsonSerializer(this);
    private long flushTimeoutMillis = 15000;
    private int maxQueueSize = 30;
    private String cacheDirPath;
    private final List<String> inAppIncludes = new ArrayList<>();
    private final List<String> inAppExcludes = new ArrayList<>();
    /**
     * Null by default, unlike Sentry, which starts with an envelope reader.
     */
    private Object envelopeReader;
    private String outboxPath;
    private long shutdownTimeoutMillis = 2000;
    private String spotlightConnectionUrl;
    private boolean attachStacktrace = true;
    private SentryLevel diagnosticLevel = SentryLevel.DEBUG;
    private boolean debug;

    public Object getProfilesSampler() {
        return profilesSampler;
    }

    public Double getProfilesSampleRate() {
        return profilesSampleRate;
    }

    public Object getTracesSampler() {
        return tracesSampler;
    }

    public Double getTracesSampleRate() {
        return tracesSampleRate;
    }

    public Boolean getEnableTracing() {
        return enableTracing;
    }

    public io.sentry.backpressure.IBackpressureMonitor getBackpressureMonitor() {
        return backpressureMonitor;
    }

    public ILogger getLogger() {
        return logger;
    }

    public ISerializer getSerializer() {
        return serializer;
    }

    public long getFlushTimeoutMillis() {
        return flushTimeoutMillis;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public List<String> getInAppIncludes() {
        return inAppIncludes;
    }

    public List<String> getInAppExcludes() {
        return inAppExcludes;
    }

    public Object getEnvelopeReader() {
        return envelopeReader;
    }

    /**
     * Returns only what setOutboxPath stored; Sentry derives it as an outbox folder under the
     * cache dir.
     */
    public String getOutboxPath() {
        return outboxPath;
    }

    /**
     * Parses the DSN again on each call; Sentry parses it once and keeps it.
     */
    public Dsn retrieveParsedDsn() {
        return new Dsn(dsn);
    }

    public String getRelease() {
        return release;
    }

    public String getEnvironment() {
        return environment;
    }

    public long getShutdownTimeoutMillis() {
        return shutdownTimeoutMillis;
    }

    public String getSpotlightConnectionUrl() {
        return spotlightConnectionUrl;
    }

    public boolean isAttachStacktrace() {
        return attachStacktrace;
    }

    public SentryLevel getDiagnosticLevel() {
        return diagnosticLevel;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    /**
     * Wraps even a null logger; Sentry uses its no-op logger for null.
     */
    public void setLogger(ILogger logger) {
        this.logger = new app.plugin.DispatchHolder(this, logger);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDiagnosticLevel(SentryLevel diagnosticLevel) {
        this.diagnosticLevel = diagnosticLevel;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    public void setOutboxPath(String outboxPath) {
        this.outboxPath = outboxPath;
    }

    public void setSpotlightConnectionUrl(String spotlightConnectionUrl) {
        this.spotlightConnectionUrl = spotlightConnectionUrl;
    }

    public void setTracesSampleRate(Double tracesSampleRate) {
        this.tracesSampleRate = tracesSampleRate;
    }

    public void setProfilesSampleRate(Double profilesSampleRate) {
        this.profilesSampleRate = profilesSampleRate;
    }

    public void setEnableTracing(Boolean enableTracing) {
        this.enableTracing = enableTracing;
    }
}
