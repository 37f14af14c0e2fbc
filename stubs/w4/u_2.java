// Stand-in for Sentry's TracesSamplingDecision (renamed w4.u_2); written from its callers here.
package w4;

public class u_2 {
    public final Boolean sampled;
    public final Double sampleRate;
    public final Boolean profileSampled;
    public final Double profileSampleRate;

    public u_2(Boolean sampled, Double sampleRate, Boolean profileSampled, Double profileSampleRate) {
        this.sampled = sampled;
        this.sampleRate = sampleRate;
        this.profileSampled = profileSampled;
        this.profileSampleRate = profileSampleRate;
    }
}
