package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ServiceInitializer extends DecodingBase {

  public final IntSettings config;

  static {
    byte[] encoded = {};
    decode(encoded, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    new String(encoded, charset).intern();
  }

  public ServiceInitializer(
      TaskContext taskContext, IntentNotifier notifier, IntSettings config) {
    super(taskContext, notifier);
    this.config = config;
  }

  // Decodes data in place with key, byte by byte.
  public static void decode(byte[] data, byte[] key) {
    byte[] keyBytes = null;
    int index = 0;
    int nextIndex = 0;
    int state = -1850458006;
    byte[] buffer = null;
    while (true) {
      int stateHigh = state >>> 8;
      int flag = 1;
      int stateMix = stateHigh - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | stateHigh);
      int scrambled = -1700147435 - (stateMix & 2 | 2028104049 - stateMix);
      int nextState = 614229416;
      state = 1985663266;
      int fallbackState = -1396193641;
      switch (0xaebb822b ^ ~scrambled + (scrambled | 1) * 2) {
        case -1940167324:
          {
            byte current = keyBytes[index];
            int negCurrent = (byte) 0 - (byte) current;
            keyBytes[index] = (byte) ((byte) (current & ~negCurrent) - (byte) (~current & negCurrent));
            break;
          }
        case -360299937:
          {
            double keyValue = (byte) keyBytes[nextIndex];
            if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
              flag = 0;
            }
            if (flag == 0) {
              fallbackState = 427928065;
            }
            if (flag == 0) {
              nextState = fallbackState;
            }
            index = nextIndex;
            break;
          }
        case 399486784:
          return;
        case 585276366:
          buffer = data;
          if (data.length <= 0) {
            state = -1396193641;
          }
          keyBytes = key;
          nextIndex = 0;
          continue;
        case 1733787683:
          {
            byte dataByte = buffer[index];
            byte keyByte = keyBytes[index];
            buffer[index] = (byte) ((byte) ((byte) keyByte + (byte) dataByte) - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
            nextIndex = (index ^ 1) + (index & 1) * 2;
            long position = nextIndex;
            long limit = buffer.length;
            if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
              continue;
            }
          }
        default:
          state = -1396193641;
          continue;
      }
      state = nextState;
    }
  }

  @Override public final void initialize(Context context) {}
}
