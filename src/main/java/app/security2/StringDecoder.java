package app.security2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringDecoder {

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
    byte[] fourth = {};
    decode(fourth, new byte[]{});
    new String(fourth, charset).intern();
    byte[] fifth = {};
    decode(fifth, new byte[]{});
    new String(fifth, charset).intern();
  }

  // Decodes data in place with key, word by word and then the trailing bytes.
  public static void decode(byte[] data, byte[] key) {
    byte[] input = data;
    byte[] buffer = null;
    int index = 0;
    int tailIndex = 0;
    int tail = 0;
    int state = -1389089525;
    byte[] keyBytes = null;
    while (true) {
      int stateHigh = state >>> 8;
      int flag = 1;
      int stateMix = stateHigh - 1 - (~((state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000)) | stateHigh);
      int scrambled = stateMix & 2 | -2104218099 - stateMix;
      state = -2024148284;
      int nextState = 1522413725;
      switch (1911905970 - scrambled + (~(1643061898 - scrambled) & 0xeff9c3d8) * 2) {
        case -1823706763:
          {
            int byte3Index = MixMath.merge(0x7ef3fee8 & index, index, 3, 0x7ef3feeb & index);
            byte keyByte3 = (byte) keyBytes[byte3Index];
            int notIndex = -1 - index;
            int byte2Index = index + 3 + (notIndex | 0xfffffffd);
            int keyByte2 = keyBytes[byte2Index] & 0xff;
            int keyShift2 = keyByte2 * (~keyByte2 & 0x10000);
            int keyHigh = keyShift2 - 1
                - (~((keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000)) | keyShift2);
            int byte1Index = index + 2 + (notIndex | 0xfffffffe);
            int keyByte1 = keyBytes[byte1Index] & 0xff;
            int keyShift1 = keyByte1 * (~keyByte1 & 0x100);
            int keyUpper = ~((keyHigh | (~keyShift1 | 0x7003ce98)) - (keyShift1 & 0x7003ce98 | keyHigh));
            int keyByte0 = keyBytes[index] & 0xff;
            int keyWord = BlendMath.blend(keyUpper, keyByte0, -1 - keyUpper | -1 - keyByte0);
            byte dataByte3 = (byte) buffer[byte3Index];
            int dataShift3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
            int dataByte2 = buffer[byte2Index] & 0xff;
            int dataShift2 = dataByte2 * (~dataByte2 & 0x10000);
            int dataHigh = ~((dataShift3 | (~dataShift2 | 0x6d04865b)) - (dataShift2 & 0x6d04865b | dataShift3));
            int dataByte1 = buffer[byte1Index] & 0xff;
            int dataShift1 = dataByte1 * (~dataByte1 & 0x100);
            int dataUpper = MixMath.merge(0xa2169ab9 & ~dataHigh & dataShift1, dataShift1, dataHigh, (dataHigh | 0xa2169ab9) & dataShift1);
            int dataByte0 = buffer[index] & 0xff;
            int dataWord = ~((~dataUpper | 0xcb4557bf | dataByte0) - (dataUpper & 0xcb4557bf | dataByte0));
            double keyValue = keyWord;
            int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
            int word = FoldMath.fold(shiftedKey, dataWord, (~dataWord | shiftedKey) * 2);
            buffer[index] = (byte) word;
            buffer[byte1Index] = (byte) (word >>> 8);
            buffer[byte2Index] = (byte) (word >>> 16);
            buffer[byte3Index] = (byte) (word >>> 24);
            index = (index ^ 4) + (index & 4) * 2;
            int length = buffer.length;
            int negRemainder = 0 - buffer.length % 4;
            long position = index;
            long limit = SumMath.sum(length & 2 | JoinMath.join(negRemainder, length), negRemainder * 3);
            int inRange = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
            if (inRange != 0) {
              state = 1522413725;
            } else {
              state = -1993570078;
            }
            if (inRange != 0) {
              continue;
            }
            state = 2143844109;
            continue;
          }
        case -1116522636:
          {
            int length = buffer.length;
            int tailPos = 0 - (0 - tailIndex);
            int notTailPos = ~tailPos;
            int targetIndex = (length & notTailPos) * 2 - (length ^ tailPos);
            byte current = keyBytes[targetIndex];
            int bufferLength = buffer.length;
            byte other = keyBytes[(notTailPos & bufferLength) - (tailPos & ~bufferLength)];
            keyBytes[targetIndex] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
            continue;
          }
        case -743683086:
          {
            int length = buffer.length;
            int negTail = 0 - tail;
            double keyValue = (byte) keyBytes[(length | negTail) - (0x62a9adf9 & ~negTail & length) + ((negTail | 0x62a9adf9) & length)];
            if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
              flag = 0;
            }
            if (flag == 0) {
              state = -1993570078;
            }
            if (flag == 0) {
              state = 805318515;
            }
            tailIndex = tail;
            continue;
          }
        case 52657964:
          {
            tail = buffer.length % 4;
            long count = tail;
            long minimum = 1;
            if (((count < minimum ? -1 : count == minimum ? 0 : 1) >>> 31 & 1) != 0) {
              state = -1993570078;
              continue;
            }
            break;
          }
        case 82963314:
          {
            int length = data.length;
            int negRemainder = 0 - data.length % 4;
            if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
              flag = 0;
            }
            if (flag == 0) {
              nextState = -1993570078;
            }
            if (flag != 0) {
              state = nextState;
            } else {
              state = 2143844109;
            }
            keyBytes = key;
            buffer = input;
            index = 0;
            continue;
          }
        case 773710557:
          return;
        case 1276874167:
          {
            int length = buffer.length;
            int negTailIndex = 0 - tailIndex;
            int tailPos = 0 - negTailIndex;
            int bufferLength = buffer.length;
            int combined = tailPos | bufferLength;
            byte dataByte = buffer[SumMath.select(tailPos, combined, bufferLength ^ tailPos ^ combined)];
            int fullLength = buffer.length;
            byte keyByte = keyBytes[SumMath.sum(JoinMath.join(negTailIndex, fullLength) | fullLength & 2, negTailIndex * 3)];
            buffer[(length & ~tailPos) * 2 - (length ^ tailPos)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | dataByte))
                - (byte) keyByte) - (byte) dataByte);
            tail = (0xc8b636a ^ tailIndex) + (tailIndex | 0xf3749c95) * 2 - -210461547;
            long position = tailIndex;
            long limit = 2;
            if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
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

}
