// Stand-in for media3's MediaPeriodId (renamed S0.G_2; the analytics side calls it source.PeriodId); written from its callers here.
package S0;

public class G_2 extends source.PeriodId {
    public Object a;

    // Index of the ad group the period plays, -1 for content.
    public int adGroupIndex = -1;

    // Whether the period is an ad.
    public boolean b() {
        return adGroupIndex != -1;
    }
}
