// Stand-in for kotlin.jvm.functions.Function0 (renamed functions.PackageScanner); the real kotlin-stdlib interface.
package functions;

public interface PackageScanner extends kotlin.jvm.functions.Function0<Object> {
}
