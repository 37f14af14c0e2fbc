package app.security2;

// Used by ByteTransform2, NullableStringHolder, PublicKeyStore, QueryBase.
public class IndexOps {
}
