package app.security2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class AbstractOption
{
   /** The session this option is associated with. */
   public final Session owner;

   /** True if this option is enabled. */
   public final boolean enabled;

   /**
    * The constructor.
    *
    * @param owner the session this option is associated with.
    * @param enabled true if this option is enabled.
    */
   public AbstractOption(final Session owner, final boolean enabled)
   {
      super();

      this.owner = owner;
      this.enabled = enabled;
   }

   static {
      byte [] text = { };
      scramble(text, new byte [] { });
      final Charset charset = StandardCharsets.UTF_8;
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
      text = new byte [] { };
      scramble(text, new byte [] { });
      new String(text, charset).intern();
   }

   /**
    * Transforms {@code data} in place using {@code key}, first in 4-byte words and then the
    * trailing bytes.
    *
    * @param data the data to transform.
    * @param key the key to use.
    */
   public static void scramble(final byte [] data, final byte [] key)
   {
      final byte [] source = data;
      byte [] keyBuffer = null;
      int remaining = 0;
      int position = 0;
      int tailIndex = 0;
      int state = 1180709023;
      byte [] buffer = null;
      while (true)
      {
         final int highBits = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
         final int shifted = state >>> 8;
         final int combined = BitMath.merge(shifted, highBits, -1 - shifted | -1 - highBits);
         final int selector = (combined ^ 0xf3f8baed) + (combined & 0xf3f8baed) * 2;
         int proceed = 1;
         int fallbackState = 1565752577;
         state = 986083301;
         switch (selector - 814310662 - (selector & 0xcf769afa) * 2)
         {
            case -2000520841:
            {
               final int length = buffer.length;
               final int offset = 0 - (0 - remaining);
               final double value = keyBuffer [(length & ~offset) * 2 - (length ^ offset)];
               if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1)
                  proceed = 0;
               if (proceed == 0)
                  fallbackState = 1621215041;
               if (proceed != 0)
                  state = fallbackState;
               else
                  state = -1164716566;
               tailIndex = remaining;
               continue;
            }

            case -870579640:
            {
               // Combines one 4-byte word of the key with the matching word of the data.
               final int index3 = position - 1 - (position | 0xfffffffc);
               final byte keyTop = keyBuffer [index3];
               final int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
               final int index2 = position + 3 + (-1 - position | 0xfffffffd);
               final int keyByte2 = keyBuffer [index2] & 0xff;
               final int keyMid = keyByte2 * (~keyByte2 & 0x10000);
               final int keyUpper = ~((0xb46b5cf6 | ~keyMid | keyHigh) - (keyMid & 0xb46b5cf6 | keyHigh));
               final int index1 = OffsetMath.offset(0xf821c5cc & position, position, 1, 0xf821c5cd & position);
               final int keyByte1 = keyBuffer [index1] & 0xff;
               final int keyLow = keyByte1 * (~keyByte1 & 0x100);
               final int keyByte0 = keyBuffer [position] & 0xff;
               final int keyWord = (~keyByte0 & keyLow + keyUpper - (keyLow & keyUpper)) + keyByte0;
               final byte dataTop = buffer [index3];
               final int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
               final int dataByte2 = buffer [index2] & 0xff;
               final int dataMid = dataByte2 * (~dataByte2 & 0x10000);
               final int dataUpper = ~((dataHigh | (~dataMid | 0xaf2f3113)) - (dataMid & 0xaf2f3113 | dataHigh));
               final int dataByte1 = buffer [index1] & 0xff;
               final int dataLow = dataByte1 * (~dataByte1 & 0x100);
               final int dataPartial = BitMath.merge(dataLow, dataUpper, -1 - dataLow | -1 - dataUpper);
               final int dataWord = dataPartial - 1 - (~(buffer [position] & 0xff) | dataPartial);
               final double keyValue = keyWord;
               final int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
               final int offsetKey = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
               final int result = offsetKey + dataWord - (offsetKey & dataWord) * 2;
               buffer [position] = (byte) result;
               buffer [index1] = (byte) (result >>> 8);
               buffer [index2] = (byte) (result >>> 16);
               buffer [index3] = (byte) (result >>> 24);
               position = (position ^ 4) + (position & 4) * 2;
               final int length = buffer.length;
               final int remainderPart = RemainderMath.remainder(buffer.length);
               final long next = position;
               final long limit = (length & ~remainderPart) * 2 - (length ^ remainderPart);
               if (((next < limit ? -1 : next == limit ? 0 : 1) >>> 31 & 1) != 0)
               {
                  state = 1910359311;
                  continue;
               }
               state = 1621215041;
               continue;
            }

            case -97532338:
            {
               remaining = buffer.length % 4;
               final long count = remaining;
               final long limit = 1;
               final int below = (count < limit ? -1 : count == limit ? 0 : 1) >>> 31 & 1;
               if (below == 0)
                  state = 1621215041;
               if (below != 0)
                  continue;
               break;
            }

            case 298177592:
            {
               final int length = buffer.length;
               final int offset = 0 - tailIndex;
               final int target = IndexMath.sum(length & 2 | RemainderMath.fold(offset, length), offset * 3);
               final byte current = keyBuffer [target];
               final int pairLength = buffer.length;
               final int back = 0 - offset;
               final int merged = back | pairLength;
               final byte partner = keyBuffer [IndexMath.resolve(back, merged, pairLength ^ back ^ merged)];
               keyBuffer [target] = (byte) ((byte) (partner ^ current) + (byte) ((byte) 2 * (byte) (partner & current)));
               state = 1565752577;
               continue;
            }

            case 373627814:
               return;

            case 975213712:
            {
               final int length = buffer.length;
               final int offset = 0 - tailIndex;
               final int readLength = buffer.length;
               final int inverted = ~offset;
               final byte current = buffer [(readLength | offset) - (0xd8e528c6 & inverted & readLength) + ((offset | 0xd8e528c6) & readLength)];
               final int keyLength = buffer.length;
               final byte mask = keyBuffer [(keyLength ^ inverted) + (keyLength | offset) * 2 + 1];
               buffer [(length | offset) * 2 - (length ^ offset)] = (byte) ((byte) ((byte) mask - (byte) current)
                     + (byte) ((byte) 2 * (byte) (~mask & current)));
               remaining = ~tailIndex + tailIndex * 2;
               final long count = tailIndex;
               final long limit = 2;
               final int below = (count < limit ? -1 : count == limit ? 0 : 1) >>> 31 & 1;
               if (below == 0)
                  state = 1621215041;
               if (below != 0)
                  continue;
               break;
            }

            case 1548321255:
            {
               final int length = data.length;
               final int remainderPart = 0 - (0 - data.length % 4);
               if ((length & ~remainderPart) - (~length & remainderPart) <= 0)
                  state = 1621215041;
               else
                  state = 1910359311;
               keyBuffer = key;
               buffer = source;
               position = 0;
               continue;
            }

            default:
               state = 1621215041;
               continue;
         }
         state = -1138188205;
      }
   }
}
