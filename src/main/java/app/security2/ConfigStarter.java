package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ConfigStarter extends DecodingBase {

  public final IntSettings config;

  static {
    byte[] encoded = {};
    decode(encoded, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    new String(encoded, charset).intern();
  }

  public ConfigStarter(
      TaskContext taskContext, IntentNotifier notifier, IntSettings config) {
    super(taskContext, notifier);
    this.config = config;
  }

  // Decodes data in place with key, word by word and then the trailing bytes.
  public static void decode(byte[] data, byte[] key) {
    byte[] input = data;
    byte[] keyBytes = null;
    int tailIndex = 0;
    int index = 0;
    int tail = 0;
    int state = -894652659;
    byte[] buffer = null;
    while (true) {
      int stateTerm = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
      int stateHigh = state >>> 8;
      int stateMix = stateHigh + stateTerm - (stateHigh & stateTerm);
      int scrambled = (stateMix ^ 0x56e7650f) + (stateMix & 0x56e7650f) * 2;
      int flag = 1;
      int nextState = 145880015;
      state = 1298988808;
      switch (scrambled - 1434379843 + (~scrambled & 0x557ee643) * 2) {
        case -1970406716:
          {
            int length = buffer.length;
            int negTail = 0 - tailIndex;
            int notNegTail = ~negTail;
            int targetIndex = (length | negTail) - (0x23ed3929 & notNegTail & length) + ((negTail | 0x23ed3929) & length);
            byte current = keyBytes[targetIndex];
            int bufferLength = buffer.length;
            byte other = keyBytes[(bufferLength ^ notNegTail) + (negTail | bufferLength) * 2 + 1];
            int negCurrent = (byte) 0 - (byte) current;
            keyBytes[targetIndex] = (byte) ((byte) ((byte) 2 * (byte) (other & ~negCurrent)) - (byte) (other ^ negCurrent));
            state = -34715366;
            continue;
          }
        case -1882653318:
          {
            int byte3Index = index - 1 - (index | 0xfffffffc);
            byte keyByte3 = (byte) keyBytes[byte3Index];
            int keyShift3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
            int byte2Index = index + 3 + (-1 - index | 0xfffffffd);
            int keyByte2 = keyBytes[byte2Index] & 0xff;
            int keyShift2 = keyByte2 * (~keyByte2 & 0x10000);
            int keyHigh = ~((0x45bca602 | ~keyShift2 | keyShift3) - (keyShift2 & 0x45bca602 | keyShift3));
            int byte1Index = MixMath.merge(0x29123d34 & index, index, 1, 0x29123d35 & index);
            int keyByte1 = keyBytes[byte1Index] & 0xff;
            int keyUpper = (~keyHigh & keyByte1 * (~keyByte1 & 0x100)) + keyHigh;
            int keyWord = keyUpper - 1 - (~(keyBytes[index] & 0xff) | keyUpper);
            byte dataByte3 = (byte) buffer[byte3Index];
            int dataShift3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
            int dataByte2 = buffer[byte2Index] & 0xff;
            int dataShift2 = dataByte2 * (~dataByte2 & 0x10000);
            int dataHigh = ~((dataShift3 | (~dataShift2 | 0xe56f6087)) - (dataShift2 & 0xe56f6087 | dataShift3));
            int dataByte1 = buffer[byte1Index] & 0xff;
            int dataShift1 = dataByte1 * (~dataByte1 & 0x100);
            int dataByte0 = buffer[index] & 0xff;
            int dataWord = (dataShift1 + dataHigh - (dataShift1 & dataHigh) & ~dataByte0) + dataByte0;
            double keyValue = keyWord;
            int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
            int xored = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
            int word = 659933421 - (xored & 2 | -1983400303 - xored);
            buffer[index] = (byte) word;
            buffer[byte1Index] = (byte) (word >>> 8);
            buffer[byte2Index] = (byte) (word >>> 16);
            buffer[byte3Index] = (byte) (word >>> 24);
            index = (index ^ 4) + (index & 4) * 2;
            int length = buffer.length;
            int negRemainder = 0 - buffer.length % 4;
            long position = index;
            long limit = (length ^ negRemainder) + (length & negRemainder) * 2;
            int inRange = 1 & (position < limit ? -1 : position == limit ? 0 : 1) >>> 31;
            if (inRange != 0) {
              state = 196573321;
            } else {
              state = 145880015;
            }
            if (inRange != 0) {
              state = -826922365;
            }
            continue;
          }
        case -625567707:
          return;
        case 172635213:
          {
            int length = buffer.length;
            int negTail = 0 - tail;
            double keyValue = (byte) keyBytes[(length ^ negTail) + (length & negTail) * 2];
            if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
              state = 196573321;
            } else {
              state = -34715366;
            }
            tailIndex = tail;
            continue;
          }
        case 614184219:
          {
            int length = buffer.length;
            int negTailIndex = 0 - tailIndex;
            int joined = JoinMath.join(negTailIndex, length);
            int bufferLength = buffer.length;
            byte dataByte = buffer[(bufferLength ^ negTailIndex) + (bufferLength & negTailIndex) * 2];
            int fullLength = buffer.length;
            int tailPos = 0 - negTailIndex;
            byte keyByte = keyBytes[(~tailPos & fullLength) * 2 - (fullLength ^ tailPos)];
            buffer[SumMath.sum(length & 2 | joined, negTailIndex * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
            tail = (0xebda5001 | tailIndex) + (0x1425affe | tailIndex);
            long position = tailIndex;
            long limit = 2;
            int inRange = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
            if (inRange != 0) {
              state = 196573321;
            }
            if (inRange != 0) {
              break;
            }
            continue;
          }
        case 835516413:
          {
            int length = data.length;
            int remainder = 0 - (0 - data.length % 4);
            if ((length ^ remainder) - (~length & remainder) * 2 <= 0) {
              flag = 0;
            }
            if (flag != 0) {
              nextState = 196573321;
            }
            if (flag != 0) {
              state = -826922365;
            } else {
              state = nextState;
            }
            keyBytes = key;
            buffer = input;
            index = 0;
            continue;
          }
        case 1888416065:
          {
            tail = buffer.length % 4;
            long count = tail;
            long minimum = 1;
            int belowMinimum = (count < minimum ? -1 : count == minimum ? 0 : 1) >>> 31 & 1;
            if (belowMinimum != 0) {
              state = 196573321;
            }
            if (belowMinimum != 0) {
              break;
            }
            continue;
          }
        default:
          state = 196573321;
          continue;
      }
      state = -518432968;
    }
  }

  @Override public final void initialize(Context context) {}
}
