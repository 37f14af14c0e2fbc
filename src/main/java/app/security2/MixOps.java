package app.security2;

// Used by ByteTransform2, DeviceReport, NullableStringHolder, QueryBase.
public class MixOps {
}
