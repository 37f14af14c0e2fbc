// Stand-in for a Flutter embedding interface of PlatformPlugin whose methods are unknown (renamed K5.i_2); written from its callers here.
package K5;

public interface i_2 {
}
