/*
 * Keeps one public key in SecurePrefs as a no-wrap Base64 string of its encoded form and rebuilds
 * it on demand through a KeyFactory. The preference name and the algorithm name are held as byte
 * arrays that decode turns into text in place, each paired with a key array of the same length.
 * savePublicKey and loadPublicKey build the preference name from identical arrays, so a key
 * written by one is found by the other. decode is a loop over a state value whose switch holds a
 * setup case, a case that rewrites one whole 4-byte word per visit, and cases for the bytes after
 * the last whole word.
 */
package app.security2;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public final class PublicKeyStore {
  /**
   * Built from the Context given to the constructor; every read and write of the stored key goes
   * through this one object.
   */
  public final SecurePrefs prefs;

  // Decodes and interns the class's strings once at load time.
  static {
    byte[] first = {};
    decode(first, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    new String(first, charset).intern();
    byte[] second = {};
    decode(second, new byte[]{});
    new String(second, charset).intern();
  }

  public PublicKeyStore(Context ctx) {
    this.prefs = new SecurePrefs(ctx);
  }

  // Decodes the data bytes in place with the key bytes, one 4-byte word at a time.
  public static void decode(byte[] data, byte[] key) {
    // The setup case points out at this same array, so every write lands in the caller's data
    // array.
    byte[] source = data;
    byte[] out = null;
    int pos = 0;
    int tail = 0;
    int rest = 0;
    // Each case steers the loop by assigning state, and the switch key is recomputed from state at
    // the top of every turn; the case that holds only a return is the sole way out.
    int state = -1389089525;
    byte[] keyBytes = null;
    while (true) {
      int shifted = state >>> 8;
      int flag = 1;
      int folded = shifted - 1
          - (~((state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000)) | shifted);
      int masked = folded & 2 | -2104218099 - folded;
      // state and pending get fallback values on each turn, so a case that breaks instead of
      // continuing ends up with the value assigned after the switch.
      state = -2024148284;
      int pending = 1522413725;
      switch (1911905970 - masked + (~(1643061898 - masked) & 0xeff9c3d8) * 2) {
        case -1823706763: {
          // With pos a multiple of 4, third works out to pos + 2 and second to pos + 1: for pos =
          // 8, notPos | 0xfffffffd is -1, so third = 8 + 3 - 1 = 10.
          int top = Mixer.merge(0x7ef3fee8 & pos, pos, 3, 0x7ef3feeb & pos);
          byte keyTop = (byte) keyBytes[top];
          int notPos = -1 - pos;
          int third = pos + 3 + (notPos | 0xfffffffd);
          int keyThird = keyBytes[third] & 0xff;
          // keyThird is in 0..255, so bit 16 of its complement is always set and the product is
          // keyThird << 16; keySecondShifted uses bit 8 the same way, moving its byte 8 bits.
          int keyThirdShifted = keyThird * (~keyThird & 0x10000);
          int keyUpper = keyThirdShifted - 1
              - (~((keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000))
                  | keyThirdShifted);
          int second = pos + 2 + (notPos | 0xfffffffe);
          int keySecond = keyBytes[second] & 0xff;
          int keySecondShifted = keySecond * (~keySecond & 0x100);
          int keyPartial = ~((keyUpper | (~keySecondShifted | 0x7003ce98)) - (keySecondShifted & 0x7003ce98 | keyUpper));
          int keyFirst = keyBytes[pos] & 0xff;
          int keyWord = Combiner.join(keyPartial, keyFirst, -1 - keyPartial | -1 - keyFirst);
          byte dataTop = (byte) out[top];
          // Equals dataTop << 24 for either sign: a non-negative byte has bit 24 clear and the
          // second product gives dataTop * 0x1000000, while a negative byte has it set and the
          // first product gives the same value.
          int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
          int dataThird = out[third] & 0xff;
          int dataThirdShifted = dataThird * (~dataThird & 0x10000);
          int dataUpper = ~((dataHigh | (~dataThirdShifted | 0x6d04865b)) - (dataThirdShifted & 0x6d04865b | dataHigh));
          int dataSecond = out[second] & 0xff;
          int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
          int dataPartial = Mixer.merge(0xa2169ab9 & ~dataUpper & dataSecondShifted, dataSecondShifted, dataUpper,
              (dataUpper | 0xa2169ab9) & dataSecondShifted);
          int dataFirst = out[pos] & 0xff;
          int dataWord = ~((~dataPartial | 0xcb4557bf | dataFirst) - (dataPartial & 0xcb4557bf | dataFirst));
          double keyValue = keyWord;
          // Any comparison with NaN is false, so the ternary yields 1, 1 >>> 31 is 0 and
          // keyShifted equals keyWord.
          int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
          int word = WordOps.blend(keyShifted, dataWord, (~dataWord | keyShifted) * 2);
          // The result is written back lowest byte first, the same lane order used when the bytes
          // were read.
          out[pos] = (byte) word;
          out[second] = (byte) (word >>> 8);
          out[third] = (byte) (word >>> 16);
          out[top] = (byte) (word >>> 24);
          // (x ^ 4) + 2 * (x & 4) equals x + 4 for any x: pos 8 gives 12 + 0, pos 4 gives 0 + 8.
          pos = (pos ^ 4) + (pos & 4) * 2;
          int length = out.length;
          int negRem = 0 - out.length % 4;
          long current = pos;
          long limit = IndexOps.sum(length & 2 | Padding.offset(negRem, length), negRem * 3);
          // below is the sign bit of the comparison, so it is 1 only while pos is under limit.
          int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
          if (below != 0) {
            state = 1522413725;
          } else {
            state = -1993570078;
          }
          if (below != 0) {
            continue;
          }
          state = 2143844109;
          continue;
        }
        case -1116522636: {
          int length = out.length;
          // back equals tail, and 2(a & ~b) - (a ^ b) = a - b makes index length - tail. The other
          // read reduces to the same index, so the byte there becomes (o ^ k) + 2(o & k) = o + k,
          // twice its old value mod 256 (0x21 becomes 0x42).
          int back = 0 - (0 - tail);
          int notBack = ~back;
          int index = (length & notBack) * 2 - (length ^ back);
          byte keyByte = keyBytes[index];
          int lengthForOther = out.length;
          byte otherByte = keyBytes[(notBack & lengthForOther) - (back & ~lengthForOther)];
          keyBytes[index] = (byte) ((byte) (otherByte ^ keyByte) + (byte) ((byte) 2 * (byte) (otherByte & keyByte)));
          continue;
        }
        case -743683086: {
          int length = out.length;
          int negRest = 0 - rest;
          // The index reduces to length - rest. The NaN comparison is false and gives 1, so flag
          // stays 1, both state changes are skipped and tail simply takes rest.
          double keyValue = (byte) keyBytes[(length | negRest) - (0x62a9adf9 & ~negRest & length)
              + ((negRest | 0x62a9adf9) & length)];
          if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
            flag = 0;
          }
          if (flag == 0) {
            state = -1993570078;
          }
          if (flag == 0) {
            state = 805318515;
          }
          tail = rest;
          continue;
        }
        case 52657964: {
          // rest is the number of bytes after the last whole word, 0 to 3; an 18-byte array gives
          // 2.
          rest = out.length % 4;
          long current = rest;
          long limit = 1;
          if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
            state = -1993570078;
            continue;
          }
          break;
        }
        case 82963314: {
          int length = data.length;
          int negRem = 0 - data.length % 4;
          // length ^ ~negRem is -(length ^ negRem) - 1, so the test reduces to length + negRem,
          // the bytes in whole words: 18 bytes give 16, while arrays shorter than 4 give 0 and
          // clear flag.
          if ((length ^ ~negRem) + (length | negRem) * 2 + 1 <= 0) {
            flag = 0;
          }
          if (flag == 0) {
            pending = -1993570078;
          }
          if (flag != 0) {
            state = pending;
          } else {
            state = 2143844109;
          }
          // From here on the loop works on the caller's arrays directly, starting at the first
          // word.
          keyBytes = key;
          out = source;
          pos = 0;
          continue;
        }
        case 773710557:
          return;
        case 1276874167: {
          int length = out.length;
          int negTail = 0 - tail;
          int back = 0 - negTail;
          int lengthForData = out.length;
          int combined = back | lengthForData;
          byte dataByte = out[IndexOps.pick(back, combined, lengthForData ^ back ^ combined)];
          int lengthForKey = out.length;
          byte keyByte = keyBytes[IndexOps.sum(Padding.offset(negTail, lengthForKey) | lengthForKey & 2, negTail * 3)];
          // The write goes to (length & ~back) * 2 - (length ^ back) = length - tail, and 2(k | d)
          // - k - d equals k ^ d: for d = 0x5A and k = 0x0F the byte becomes 0x55.
          out[(length & ~back) * 2 - (length ^ back)] =
              (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | dataByte)) - (byte) keyByte) - (byte) dataByte);
          // 0xf3749c95 is the complement of 0xc8b636a, and the sum works out to tail - 1: tail 0
          // gives -1, tail 2 gives 1.
          rest = (0xc8b636a ^ tail) + (tail | 0xf3749c95) * 2 - -210461547;
          long current = tail;
          long limit = 2;
          if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
            state = -1993570078;
            continue;
          }
          break;
        }
        default:
          state = -1993570078;
          continue;
      }
      state = -90985124;
    }
  }

  public final void savePublicKey(PublicKey pub) {
    // getEncoded gives the key's standard encoded form, which loadPublicKey reads back as an X.509
    // spec; NO_WRAP keeps the stored value on one line.
    String base64 =
        Base64.encodeToString(pub.getEncoded(), Base64.NO_WRAP);
    // Decoded in place into the preference name; loadPublicKey builds the same name from identical
    // arrays, so any change here has to be repeated there.
    byte[] prefKey = {77, 104, 51, 50, -123, 123, -116, -55, -15, 69, -29, 14, 95, 33, 98, 20, 2, -127, -14, 46};
    decode(prefKey, new byte[]{36, 6, 71, 87, -30, 9, -27, -67, -120, 26, -109, 123, 61, 77, 11, 119, 93, -22, -105, 87});
    Charset charset = StandardCharsets.UTF_8;
    this.prefs.write(new String(prefKey, charset).intern(), base64);
  }

  public final PublicKey loadPublicKey() {
    SecurePrefs prefs = this.prefs;
    byte[] prefKey = {77, 104, 51, 50, -123, 123, -116, -55, -15, 69, -29, 14, 95, 33, 98, 20, 2, -127, -14, 46};
    decode(prefKey, new byte[]{36, 6, 71, 87, -30, 9, -27, -67, -120, 26, -109, 123, 61, 77, 11, 119, 93, -22, -105, 87});
    Charset charset = StandardCharsets.UTF_8;
    // Returns null when nothing has been saved, before any Base64 or key parsing.
    if (!prefs.contains(new String(prefKey, charset).intern())) {
      return null;
    }

    byte[] readKey = {77, 104, 51, 50, -123, 123, -116, -55, -15, 69, -29, 14, 95, 33, 98, 20, 2, -127, -14, 46};
    decode(readKey, new byte[]{36, 6, 71, 87, -30, 9, -27, -67, -120, 26, -109, 123, 61, 77, 11, 119, 93, -22, -105, 87});
    // Base64.decode sits outside the try, so a malformed stored string throws
    // IllegalArgumentException to the caller instead of producing null.
    byte[] raw = Base64.decode(prefs.read(new String(readKey, charset).intern()), Base64.NO_WRAP);

    try {
      // These are the same algorithm bytes and key that regenerateKeys in SecureKeyManager decodes
      // when it creates the pair.
      byte[] algorithm = {-43, -14, 78};
      decode(algorithm, new byte[]{-121, -95, 15});
      KeyFactory kf = KeyFactory.getInstance(new String(algorithm, charset).intern());
      X509EncodedKeySpec spec = new X509EncodedKeySpec(raw);
      return kf.generatePublic(spec);
    } catch (Exception e) {
      return null;
    }
  }
}
