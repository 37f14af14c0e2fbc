// Stand-in for the device-fingerprinting library's lazy signal set (renamed features.FeatureManager); written from its callers here.
package features;

import kotlin.Lazy;

public class FeatureManager {
    public Lazy<Feature> o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a0;
}
