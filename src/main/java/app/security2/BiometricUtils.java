/*
 * Static helpers used around biometric authentication: starting a coroutine block, rethrowing
 * fatal errors, resolving a theme attribute, replacing a text span, turning a CryptoObjectHolder
 * into a BiometricPrompt.CryptoObject, a few integer formulas, and creating a key-store-backed AES
 * cipher wrapped in a holder that wrapForBiometricPrompt can convert. The class also declares
 * abstract operations on PendingFuture and FutureWaiter whose behaviour each subclass supplies.
 * The static helpers keep no shared state.
 */
package app.security2;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.SpannableStringBuilder;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import kotlin.jvm.functions.Function2;

import biometric.CryptoObjectFactory;
import biometric.IdentityCredentialFactory;
import biometric.KeyStoreHelper;
import kotlin.coroutines.Continuation;
import crypto.CryptoObjectHolder;
import future.FutureListener;
import future.FutureWaiter;
import future.PendingFuture;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class BiometricUtils {
    // Runs the block for the given receiver; a failure is reported to completion and rethrown.
    public static void startCancellable(Function2 block, Continuation receiver, Continuation completion) {
        // The block must be a BaseContinuationImpl: create builds the coroutine, intercepted wraps
        // it for its dispatcher, and resuming with Unit starts it. A failed cast also lands in the
        // catch below.
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(((BaseContinuationImpl) block).create(receiver, completion)), Unit.INSTANCE);
            return;
        } catch (Throwable e) {
            // The completion first receives the failure as a Result, and the exception is then
            // rethrown so the caller sees it too.
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }

    // Rethrows errors that must never be swallowed.
    public static void throwIfFatal(Throwable throwable) {
        // Any other throwable returns normally so the caller can handle it. Only these three kinds
        // escape.
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        }
        if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        }
        if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    public abstract String describe();

    /**
     * These abstract operations take a PendingFuture or a FutureWaiter and leave to each subclass
     * how its fields are read and swapped.
     */
    public abstract void putNext(FutureWaiter waiter, FutureWaiter next);

    public abstract boolean casListeners(PendingFuture future, FutureListener expected, FutureListener update);

    public abstract boolean casValue(PendingFuture future, Object expected, Object update);

    public abstract boolean casWaiters(PendingFuture future, FutureWaiter expected, FutureWaiter update);

    public abstract void putThread(FutureWaiter waiter, Thread thread);

    // Resolves an attribute against the activity animation style.
    public static int resolveResourceId(Context ctx, int id) {
        // A single attribute is requested, so index 0 holds it. The -1 default comes back when the
        // style does not define it.
        TypedArray ta = ctx.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{id});
        int result = ta.getResourceId(0, -1);
        // The TypedArray is recycled before returning, after its value has been read.
        ta.recycle();
        return result;
    }

    // Removes an identical exclusive span of the same type before setting the new one.
    public static void replaceSpan(SpannableStringBuilder ssb, Object span, int start, int end) {
        // Only spans of the new span's exact class that touch the range are fetched. Removing them
        // later does not change this returned array.
        Object[] spans = ssb.getSpans(start, end, span.getClass());

        for (Object existing : spans) {
            // Only a span with the same start, the same end and the exclusive-exclusive flag is
            // removed. Overlapping or differently flagged spans of the type stay.
            if (ssb.getSpanStart(existing) == start && ssb.getSpanEnd(existing) == end &&
                ssb.getSpanFlags(existing) == SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE) {
                ssb.removeSpan(existing);
            }
        }
        ssb.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static BiometricPrompt.CryptoObject wrapForBiometricPrompt(CryptoObjectHolder crypto) {
        // The checks run in a fixed order: cipher, then signature, then mac, then identity
        // credential, and the first non-null one is wrapped. A null holder or one with all of them
        // null gives null.
        if (crypto != null) {
            Cipher cipher = (Cipher) crypto.cipher;
            if (cipher != null) {
                return CryptoObjectFactory.fromCipher(cipher);
            }
            Signature signature = (Signature) crypto.signature;
            if (signature != null) {
                return CryptoObjectFactory.fromSignature(signature);
            }
            Mac mac = (Mac) crypto.mac;
            if (mac != null) {
                return CryptoObjectFactory.fromMac(mac);
            }
            // Below API R the identity credential is ignored even when it is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                IdentityCredential credential = (IdentityCredential) crypto.identityCredential;
                if (credential != null) {
                    return IdentityCredentialFactory.fromIdentityCredential(credential);
                }
            }
        }
        return null;
    }

    public static int mixIndex(int x, int y) {
        // For example, mixIndex(2, 3) = -8 + 1 - 3 = -10.
        return -4 * x + 1 - y;
    }

    public static int mod4(int n) {
        // The result equals n % 4 and keeps the sign of n, for example mod4(-7) = -3 and mod4(7) =
        // 3.
        return 0 - (0 - n % 4);
    }

    public static int combine(int a, int b, int c, int d) {
        return a + b + c - d;
    }

    // Generates a throwaway AES key in the Android key store and wraps an encrypting cipher for it.
    public static CryptoObjectHolder createFakeCryptoObject() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The key store has to be loaded before getKey can find the generated key. The null
            // argument passes no load parameters.
            keyStore.load(null);

            String keyName = "androidxBiometric";
            KeyGenParameterSpec.Builder builder = KeyStoreHelper.newBuilder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            KeyStoreHelper.setBlockModeCbc(builder);
            KeyStoreHelper.setPaddingPkcs7(builder);

            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            KeyGenParameterSpec spec = KeyStoreHelper.buildSpec(builder);
            KeyStoreHelper.initGenerator(keyGenerator, spec);

            keyGenerator.generateKey();
            // The password is null because the key is looked up under the fixed alias just
            // generated.
            SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Encrypt mode is chosen on a cipher set to match the key's CBC block mode and PKCS7
            // padding.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return new CryptoObjectHolder(cipher);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | CertificateException |
                 KeyStoreException | InvalidKeyException | InvalidAlgorithmParameterException |
                 UnrecoverableKeyException | IOException | NoSuchProviderException e) {
            // Only the listed checked exceptions are caught, so the caller gets null and a
            // warning. Unchecked exceptions propagate.
            Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e);
            return null;
        }
    }
}
