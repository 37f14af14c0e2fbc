/*
 * Creates an encrypt/decrypt key pair under a fixed alias in a given KeyStore, replacing any
 * earlier entry, and hands the public half to PublicKeyStore so it is kept in preferences as well.
 * verifyRoundTrip checks a pair by encrypting a payload with the public key and decrypting it with
 * the private one. initialize runs a check task built from this object and the context through
 * BaseCheck, reports the result, and sends a message through the delegate when the result looks
 * tampered. Alias, algorithm, provider, padding and transformation names are byte arrays decoded
 * in place just before use, by this class's decode or by DecodingBase.decodeBytes.
 */
package app.security2;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.core.BaseCheck;
import app.core.IntentNotifier;
import app.core.TaskContext;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

public final class SecureKeyManager extends DecodingBase {
  /**
   * Built from the application Context passed to the constructor; regenerateKeys writes the new
   * public key to it.
   */
  public final PublicKeyStore keyStorage;

  public final DeferredConfig listener;

  // Decodes and interns the class's strings once at load time.
  static {
    byte[] first = {};
    decode(first, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    new String(first, charset).intern();
    byte[] second = {};
    decode(second, new byte[]{});
    new String(second, charset).intern();
    byte[] third = {};
    decode(third, new byte[]{});
    new String(third, charset).intern();
  }

  public SecureKeyManager(TaskContext taskContext, IntentNotifier delegate, Context appContext,
      DeferredConfig listener) {
    super(taskContext, delegate);
    this.keyStorage = new PublicKeyStore(appContext);
    this.listener = listener;
  }

  // Decodes the data bytes in place with the key bytes, one 4-byte word at a time.
  public static void decode(byte[] data, byte[] key) {
    // The setup case points out at this same array, so decoding changes the caller's data in
    // place.
    byte[] source = data;
    byte[] out = null;
    int state = -585497720;
    int tail = 0;
    int pos = 0;
    int rest = 0;
    byte[] keyBytes = null;
    while (true) {
      // spread is state << 24 for either value of bit 24, the same identity used for the top bytes
      // below.
      int spread = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
      int shifted = state >>> 8;
      int folded = ~((~shifted | 0xf1cb17fb | spread) - (shifted & 0xf1cb17fb | spread));
      int masked = -1081514022 - (folded & 2 | -10362931 - folded);
      int next = Mixer.select(masked | 0xe67a7917, masked, -428181225);
      state = 2100390411;
      switch (next) {
        case -1819084085: {
          int length = out.length;
          int negTail = 0 - tail;
          int lengthForData = out.length;
          int back = 0 - negTail;
          // dataByte, keyByte and the write all use index length - tail: the three forms reduce to
          // a - b, a + n and a + n with n = -tail. The new byte 2(k | d) - k - d is k ^ d, so d =
          // 0x5A with k = 0x0F becomes 0x55.
          byte dataByte = out[(lengthForData & ~back) - (~lengthForData & back)];
          int lengthForKey = out.length;
          byte keyByte = keyBytes[(lengthForKey | negTail) - (0x9bfb9859 & ~negTail & lengthForKey)
              + ((negTail | 0x9bfb9859) & lengthForKey)];
          out[(length | negTail) * 2 - (length ^ negTail)] =
              (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | dataByte)) - (byte) keyByte) - (byte) dataByte);
          // rest becomes tail - 1: tail 3 gives 4 - (2 | 2) = 2, tail 2 gives 4 - (3 | 2) = 1,
          // tail 1 gives 4 - (4 | 0) = 0.
          rest = 4 - (5 - tail | tail & 2);
          long current = tail;
          long limit = 2;
          int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
          if (below == 0) {
            state = -897645243;
          }
          if (below != 0) {
            continue;
          }
          break;
        }
        case -1350640889: {
          int length = data.length;
          int negRem = 0 - data.length % 4;
          int hasBody;
          // The test value reduces to length + negRem, the bytes in whole words; 18 bytes give 16
          // and hasBody 1, while lengths under 4 give 0.
          if ((length | negRem) - (0x3831aa16 & ~negRem & length) + ((negRem | 0x3831aa16) & length) <= 0) {
            hasBody = 0;
          } else {
            hasBody = 1;
          }
          keyBytes = key;
          out = source;
          pos = 0;
          state = hasBody != 0 ? -1469476344 : hasBody != 0 ? -897645243 : 1251644638;
          continue;
        }
        case -477594107: {
          int length = out.length;
          int negTail = 0 - tail;
          // index and the second read both reduce to length - tail, so keyByte and otherByte are
          // the same byte k. With x = -k, the sum is (x | k) + (x & k) - 2x = k - x = 2k, so 0x21
          // becomes 0x42.
          int index = (length | negTail) - (0xe14783f0 & ~negTail & length) + ((negTail | 0xe14783f0) & length);
          byte keyByte = keyBytes[index];
          int lengthForOther = out.length;
          byte otherByte = keyBytes[(negTail | lengthForOther) * 2 - (lengthForOther ^ negTail)];
          int negated = (byte) 0 - (byte) keyByte;
          int either = negated | otherByte;
          keyBytes[index] = (byte) ((byte) ((byte) either - (byte) ((byte) 2 * (byte) negated))
              + (byte) (otherByte ^ negated ^ either));
          state = -1057239115;
          continue;
        }
        case 769572960:
          return;
        case 783648904: {
          // For pos a multiple of 4, -1 - pos has its low two bits set, the OR gives -1 and top is
          // pos + 3; third is pos + 2 and second pos + 1, so pos = 8 covers bytes 8 to 11.
          int top = pos + 4 + (-1 - pos | 0xfffffffc);
          byte keyTop = (byte) keyBytes[top];
          // keyHigh is keyTop << 24 for either sign of keyTop; the third and second bytes are
          // moved 16 and 8 bits by multiplying by a complement bit that is always set for values
          // 0..255.
          int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
          int posBit = pos & 2;
          int third = pos + 2 - posBit;
          int keyThird = keyBytes[third] & 0xff;
          int keyThirdShifted = keyThird * (~keyThird & 0x10000);
          int keyUpper = ~((0x1bdaa809 | ~keyThirdShifted | keyHigh) - (keyThirdShifted & 0x1bdaa809 | keyHigh));
          int second = pos + 1 - (pos & 1);
          int keySecond = keyBytes[second] & 0xff;
          int keySecondShifted = keySecond * (~keySecond & 0x100);
          int keyPartial = ~((keyUpper | (~keySecondShifted | 0x4f34c9ef)) - (keySecondShifted & 0x4f34c9ef | keyUpper));
          int keyFirst = keyBytes[pos] & 0xff;
          int keyWord = Combiner.join(keyPartial, keyFirst, -1 - keyPartial | -1 - keyFirst);
          byte dataTop = (byte) out[top];
          int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
          int dataThird = out[third] & 0xff;
          int dataThirdShifted = dataThird * (~dataThird & 0x10000);
          int dataUpper = Mixer.merge(0x622bed86 & ~dataHigh & dataThirdShifted, dataThirdShifted, dataHigh,
              (dataHigh | 0x622bed86) & dataThirdShifted);
          int dataSecond = out[second] & 0xff;
          int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
          int dataPartial = ~((dataUpper | (~dataSecondShifted | 0x853f6546)) - (dataSecondShifted & 0x853f6546 | dataUpper));
          int dataFirst = out[pos] & 0xff;
          int dataWord = Combiner.join(dataPartial, dataFirst, -1 - dataPartial | -1 - dataFirst);
          double keyValue = keyWord;
          // Any comparison with NaN is false, so the ternary yields 1, the shift amount is 0 and
          // keyShifted equals keyWord.
          int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
          // a + b - 2(a & b) is a ^ b, so each data word is XORed with its key word: 6 and 3 give
          // 9 - 4 = 5.
          int word = keyShifted + dataWord - (keyShifted & dataWord) * 2;
          out[pos] = (byte) word;
          out[second] = (byte) (word >>> 8);
          out[third] = (byte) (word >>> 16);
          out[top] = (byte) (word >>> 24);
          // posBit is 0 when pos is a multiple of 4, so this is -11 - (-15 - pos) = pos + 4.
          pos = -11 - (-15 - pos | posBit);
          int length = out.length;
          int aligned = Padding.align(out.length);
          long current = pos;
          // limit reduces to length - aligned, and below is 1 only while pos is under it.
          long limit = (length & ~aligned) * 2 - (length ^ aligned);
          int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
          if (below != 0) {
            state = -897645243;
          } else {
            state = 1251644638;
          }
          // When below is 1 this assignment replaces the one just made, so that one takes effect
          // only when below is 0.
          if (below != 0) {
            state = -1469476344;
          }
          continue;
        }
        case 1758587480: {
          int length = out.length;
          int negRest = 0 - rest;
          // The index reduces to length - rest. The NaN comparison is false and gives 1, so the
          // else branch is always taken before tail takes rest.
          double keyValue = (byte) keyBytes[(length | negRest) - (0x310b7971 & ~negRest & length)
              + ((negRest | 0x310b7971) & length)];
          if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
            state = -897645243;
          } else {
            state = -1057239115;
          }
          tail = rest;
          continue;
        }
        case 2013813686: {
          // rest counts the bytes after the last whole word, 0 to 3; 20 bytes give 0 and 3 bytes
          // give 3.
          rest = out.length % 4;
          long current = rest;
          long limit = 1;
          int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
          if (below == 0) {
            state = -897645243;
          }
          if (below != 0) {
            continue;
          }
          break;
        }
        default:
          state = -897645243;
          continue;
      }
      state = -2079636786;
    }
  }

  /**
   * Both ciphers are built from identical byte arrays, so encryption and decryption share one
   * transformation, and the payload is UTF-8 in both directions. A private key that does not match
   * leads either to an exception or to unequal text, and both end in false.
   */
  public static boolean verifyRoundTrip(PublicKey pub, KeyStore.PrivateKeyEntry entry, String payload) {
    try {
      byte[] encTransform = {-13, -68, -71, 32, 91, 9, -79, 55, -57, -102, 102, 69, -14, -81, -26, 69, 6, -55, -122, 18};
      decode(encTransform, new byte[]{-95, -17, -8, 15, 30, 74, -13, 24, -105, -47, 37, 22, -61, -1, -121, 33, 98, -96, -24, 117});
      Charset charset = StandardCharsets.UTF_8;
      Cipher enc = Cipher.getInstance(new String(encTransform, charset).intern());
      enc.init(Cipher.ENCRYPT_MODE, pub);
      byte[] out = enc.doFinal(payload.getBytes(charset));

      byte[] decTransform = {-13, -68, -71, 32, 91, 9, -79, 55, -57, -102, 102, 69, -14, -81, -26, 69, 6, -55, -122, 18};
      decode(decTransform, new byte[]{-95, -17, -8, 15, 30, 74, -13, 24, -105, -47, 37, 22, -61, -1, -121, 33, 98, -96, -24, 117});
      Cipher dec = Cipher.getInstance(new String(decTransform, charset).intern());
      dec.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
      byte[] back = dec.doFinal(out);

      return payload.equals(new String(back, charset));
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public final void initialize(Context context) {
    // checkResult is always reported under a decoded key. The incomplete and tampered tests are
    // independent, so one result can trigger both the issue report and the delegate message, which
    // is sent with a null first argument.
    DeviceFlags checkResult = BaseCheck.evaluate(new io.sentry.android.core.KeyPairCheckTask(this, context));
    int level = BuildFlags.value;
    byte[] reportKey = {-4, 66, -127, -50, 20, 76, 78, 94, -39, 119, 76, 125, 65, -128, 56, 108};
    DecodingBase.decodeBytes(reportKey, new byte[]{-46, 48, -28, -3, 95, 88, 96, 10, -22, 89, 61, 47, 55, -104, 126, 1});
    Charset charset = StandardCharsets.UTF_8;
    reportResult(new String(reportKey, charset).intern(), checkResult);
    if (checkResult.isIncomplete()) {
      byte[] issueKey = {};
      DecodingBase.decodeBytes(issueKey, new byte[]{});
      reportIssue(new String(issueKey, charset).intern());
    }
    if (checkResult.looksTampered()) {
      byte[] message = {44, 116, 127, -27, 32, -113, 63, 26, -7, 11, -102, -81, -39, -80, 56, -128, 107, -38, 20, -1, -24, -103, 104, -54, -42, 100};
      DecodingBase.decodeBytes(message, new byte[]{71, 17, 6, -106, 84, -32, 77, 127, -39, 96, -1, -42, -7, -64, 89, -23, 25, -6, 96, -98, -123, -23, 13, -72, -77, 0});
      delegate.sendForCode(null, new String(message, charset).intern());
    }
  }

  @Override
  public final void start() { }

  /**
   * Any exception or NoSuchMethodError below ends the method quietly; if it comes after
   * deleteEntry, the old entry is gone and the stored public key keeps its earlier value.
   */
  public final void regenerateKeys(KeyStore ks) {
    try {
      byte[] aliasBytes = {83, -17, -112, 41, -38, -79, -119, -31, -15, 82, -85, 56, 83, 120, -28, 51, -54, 30};
      decode(aliasBytes, new byte[]{58, -127, -28, 76, -67, -61, -32, -107, -120, 13, -64, 93, 42, 39, -108, 82, -93, 108});
      Charset charset = StandardCharsets.UTF_8;
      if (ks.containsAlias(new String(aliasBytes, charset).intern())) {
        byte[] deleteAliasBytes = {83, -17, -112, 41, -38, -79, -119, -31, -15, 82, -85, 56, 83, 120, -28, 51, -54, 30};
        decode(deleteAliasBytes, new byte[]{58, -127, -28, 76, -67, -61, -32, -107, -120, 13, -64, 93, 42, 39, -108, 82, -93, 108});
        ks.deleteEntry(new String(deleteAliasBytes, charset).intern());
      }

      byte[] algorithmBytes = {-43, -14, 78};
      decode(algorithmBytes, new byte[]{-121, -95, 15});
      String algorithm = new String(algorithmBytes, charset).intern();
      byte[] providerBytes = {26, 43, 46, 44, -86, 120, -101, 119, 83, 75, 56, 6, 20, -108, -60};
      decode(providerBytes, new byte[]{91, 69, 74, 94, -59, 17, -1, 60, 54, 50, 107, 114, 123, -26, -95});
      KeyPairGenerator kpg = KeyPairGenerator.getInstance(algorithm, new String(providerBytes, charset).intern());
      byte[] keyAliasBytes = {83, -17, -112, 41, -38, -79, -119, -31, -15, 82, -85, 56, 83, 120, -28, 51, -54, 30};
      decode(keyAliasBytes, new byte[]{58, -127, -28, 76, -67, -61, -32, -107, -120, 13, -64, 93, 42, 39, -108, 82, -93, 108});
      String keyAlias = new String(keyAliasBytes, charset).intern();
      // The spec allows encryption and decryption with a 2048-bit key, exactly one encryption
      // padding and no user authentication, so verifyRoundTrip can use the private key without any
      // authentication step.
      KeyGenParameterSpec.Builder builder =
          new KeyGenParameterSpec.Builder(keyAlias,
              KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setKeySize(2048);
      String[] paddings = new String[1];
      byte[] paddingBytes = {-126, 69, -84, -5, 88, -30, 36, 5, -55, 99, 62, -3};
      decode(paddingBytes, new byte[]{-46, 14, -17, -88, 105, -78, 69, 97, -83, 10, 80, -102});
      paddings[0] = new String(paddingBytes, charset).intern();
      KeyGenParameterSpec spec =
          builder.setEncryptionPaddings(paddings).setUserAuthenticationRequired(false).build();

      kpg.initialize(spec);
      KeyPair pair = kpg.generateKeyPair();
      PublicKey pub = pair.getPublic();

      byte[] checkAliasBytes = {83, -17, -112, 41, -38, -79, -119, -31, -15, 82, -85, 56, 83, 120, -28, 51, -54, 30};
      decode(checkAliasBytes, new byte[]{58, -127, -28, 76, -67, -61, -32, -107, -120, 13, -64, 93, 42, 39, -108, 82, -93, 108});
      // The public key is saved only when ks reports the alias after generation, so PublicKeyStore
      // is left unchanged if no entry appears there.
      if (ks.containsAlias(new String(checkAliasBytes, charset).intern())) {
        keyStorage.savePublicKey(pub);
      }

    } catch (Exception | NoSuchMethodError ignored) { }
  }
}
