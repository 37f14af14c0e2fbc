// Stand-in for Kotlin's Function3 as renamed by R8 (Y6.p_2), the BLE write operation; written from its callers here.
package Y6;

public interface p_2 {
}
