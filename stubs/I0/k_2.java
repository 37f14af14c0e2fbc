// Stand-in for a media3 HLS media chunk (renamed I0.k_2); written from its callers here.
package I0;

public class k_2 {
    public Object B;
}
