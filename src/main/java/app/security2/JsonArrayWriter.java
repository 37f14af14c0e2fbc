package app.security2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts data to JSONArray.
 */
public final class JsonArrayWriter implements JsonSerializable
{
   public final int kind;
   public final Object array;

   public JsonArrayWriter(LinkedHashSet<ResultCollector> array)
   {
      this.kind = 0;
      this.array = array;
   }

   public JsonArrayWriter(int [] array)
   {
      this.kind = 1;
      final byte [] text = { };
      forwardMix(text, new byte [] { });
      final Charset charset = StandardCharsets.UTF_8;
      new String(text, charset).intern();
      this.array = array;
   }

   /**
    * Mixes {@code data} in place with {@code key}, byte by byte.
    *
    * @param data the data to transform.
    * @param key the key to use.
    */
   public static void reverseMix(byte [] data, byte [] key)
   {
      byte [] keyBuffer = null;
      int index = 0;
      int position = 0;
      int state = -1850458006;
      byte [] buffer = null;
      for (;;)
      {
         final int shifted = state >>> 8;
         int proceed = 1;
         final int mixed = shifted - 1 - (~((0x1000000 & state) * (state | 0x1000000) +
               (0xfeffffff & state) * (~state & 0x1000000)) | shifted);
         final int selector = -1700147435 - (mixed & 2 | 2028104049 - mixed);
         int nextState = 614229416;
         state = 1985663266;
         int fallbackState = -1396193641;
         switch (0xaebb822b ^ ~selector + (selector | 1) * 2)
         {
            case -1940167324:
            {
               final byte value = keyBuffer [index];
               final int negated = (byte) 0 - (byte) value;
               keyBuffer [index] = (byte) ((byte) (value & ~negated) - (byte) (~value & negated));
               break;
            }

            case -360299937:
            {
               final double value = keyBuffer [position];
               if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1)
                  proceed = 0;
               if (proceed == 0)
                  fallbackState = 427928065;
               if (proceed == 0)
                  nextState = fallbackState;
               index = position;
               break;
            }

            case 399486784:
               return;

            case 585276366:
               buffer = data;
               if (data.length <= 0)
                  state = -1396193641;
               keyBuffer = key;
               position = 0;
               continue;

            case 1733787683:
            {
               final byte current = buffer [index];
               final byte mask = keyBuffer [index];
               buffer [index] = (byte) ((byte) ((byte) mask + (byte) current) - (byte) ((byte) 2 * (byte) (mask & current)));
               position = (index ^ 1) + (index & 1) * 2;
               final long next = position;
               final long length = buffer.length;
               if (((next < length ? -1 : next == length ? 0 : 1) >>> 31 & 1) != 0)
                  continue;
            }
            // falls through once the end of the data is reached

            default:
               state = -1396193641;
               continue;
         }
         state = nextState;
      }
   }

   /**
    * Transforms {@code data} in place using {@code key}, first in 4-byte words and then the
    * trailing bytes.
    *
    * @param data the data to transform.
    * @param key the key to use.
    */
   public static void forwardMix(byte [] data, byte [] key)
   {
      final byte [] source = data;
      byte [] keyBuffer = null;
      int tailIndex = 0;
      int position = 0;
      int remaining = 0;
      int state = -894652659;
      byte [] buffer = null;
      for (;;)
      {
         final int highBits = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
         final int shifted = state >>> 8;
         final int combined = shifted + highBits - (shifted & highBits);
         final int selector = (combined ^ 0x56e7650f) + (combined & 0x56e7650f) * 2;
         int proceed = 1;
         int fallbackState = 145880015;
         state = 1298988808;
         switch (selector - 1434379843 + (~selector & 0x557ee643) * 2)
         {
            case -1970406716:
            {
               final int length = buffer.length;
               final int offset = 0 - tailIndex;
               final int inverted = ~offset;
               final int target = (length | offset) - (0x23ed3929 & inverted & length) + ((offset | 0x23ed3929) & length);
               final byte current = keyBuffer [target];
               final int pairLength = buffer.length;
               final byte partner = keyBuffer [(pairLength ^ inverted) + (offset | pairLength) * 2 + 1];
               final int negated = (byte) 0 - (byte) current;
               keyBuffer [target] = (byte) ((byte) ((byte) 2 * (byte) (partner & ~negated)) - (byte) (partner ^ negated));
               state = -34715366;
               continue;
            }

            case -1882653318:
            {
               // Combines one 4-byte word of the key with the matching word of the data.
               final int index3 = position - 1 - (position | 0xfffffffc);
               final byte keyTop = keyBuffer [index3];
               final int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
               final int index2 = position + 3 + (-1 - position | 0xfffffffd);
               final int keyByte2 = keyBuffer [index2] & 0xff;
               final int keyMid = keyByte2 * (~keyByte2 & 0x10000);
               final int keyUpper = ~((0x45bca602 | ~keyMid | keyHigh) - (keyMid & 0x45bca602 | keyHigh));
               final int index1 = OffsetMath.offset(0x29123d34 & position, position, 1, 0x29123d35 & position);
               final int keyByte1 = keyBuffer [index1] & 0xff;
               final int keyPartial = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
               final int keyWord = keyPartial - 1 - (~(keyBuffer [position] & 0xff) | keyPartial);
               final byte dataTop = buffer [index3];
               final int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
               final int dataByte2 = buffer [index2] & 0xff;
               final int dataMid = dataByte2 * (~dataByte2 & 0x10000);
               final int dataUpper = ~((dataHigh | (~dataMid | 0xe56f6087)) - (dataMid & 0xe56f6087 | dataHigh));
               final int dataByte1 = buffer [index1] & 0xff;
               final int dataLow = dataByte1 * (~dataByte1 & 0x100);
               final int dataByte0 = buffer [position] & 0xff;
               final int dataWord = (dataLow + dataUpper - (dataLow & dataUpper) & ~dataByte0) + dataByte0;
               final double keyValue = keyWord;
               final int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
               final int mixedWord = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
               final int result = 659933421 - (mixedWord & 2 | -1983400303 - mixedWord);
               buffer [position] = (byte) result;
               buffer [index1] = (byte) (result >>> 8);
               buffer [index2] = (byte) (result >>> 16);
               buffer [index3] = (byte) (result >>> 24);
               position = (position ^ 4) + (position & 4) * 2;
               final int length = buffer.length;
               final int negatedRemainder = 0 - buffer.length % 4;
               final long next = position;
               final long limit = (length ^ negatedRemainder) + (length & negatedRemainder) * 2;
               final int below = 1 & (next < limit ? -1 : next == limit ? 0 : 1) >>> 31;
               if (below != 0)
                  state = 196573321;
               else
                  state = 145880015;
               if (below != 0)
                  state = -826922365;
               continue;
            }

            case -625567707:
               return;

            case 172635213:
            {
               final int length = buffer.length;
               final int offset = 0 - remaining;
               final double value = keyBuffer [(length ^ offset) + (length & offset) * 2];
               if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1)
                  state = 196573321;
               else
                  state = -34715366;
               tailIndex = remaining;
               continue;
            }

            case 614184219:
            {
               final int length = buffer.length;
               final int offset = 0 - tailIndex;
               final int folded = RemainderMath.fold(offset, length);
               final int readLength = buffer.length;
               final byte current = buffer [(readLength ^ offset) + (readLength & offset) * 2];
               final int keyLength = buffer.length;
               final int back = 0 - offset;
               final byte mask = keyBuffer [(~back & keyLength) * 2 - (keyLength ^ back)];
               buffer [IndexMath.sum(length & 2 | folded, offset * 3)] = (byte) ((byte) ((byte) mask + (byte) current)
                     - (byte) ((byte) 2 * (byte) (mask & current)));
               remaining = (0xebda5001 | tailIndex) + (0x1425affe | tailIndex);
               final long count = tailIndex;
               final long limit = 2;
               final int below = (count < limit ? -1 : count == limit ? 0 : 1) >>> 31 & 1;
               if (below != 0)
                  state = 196573321;
               if (below != 0)
                  break;
               continue;
            }

            case 835516413:
            {
               final int length = data.length;
               final int remainderPart = 0 - (0 - data.length % 4);
               if ((length ^ remainderPart) - (~length & remainderPart) * 2 <= 0)
                  proceed = 0;
               if (proceed != 0)
                  fallbackState = 196573321;
               if (proceed != 0)
                  state = -826922365;
               else
                  state = fallbackState;
               keyBuffer = key;
               buffer = source;
               position = 0;
               continue;
            }

            case 1888416065:
            {
               remaining = buffer.length % 4;
               final long count = remaining;
               final long limit = 1;
               final int below = (count < limit ? -1 : count == limit ? 0 : 1) >>> 31 & 1;
               if (below != 0)
                  state = 196573321;
               if (below != 0)
                  break;
               continue;
            }

            default:
               state = 196573321;
               continue;
         }
         state = -518432968;
      }
   }

   /**
    * Renders the held data into {@code JSONObject} {@code out}.
    *
    * @param out the JSONObject to render into.
    *
    * @throws JSONException if rendering of the array failed.
    */
   @Override
   public void writeTo(final JSONObject out) throws JSONException
   {
      final Object data = array;

      switch (kind)
      {
         case 0:
         {
            final byte [] text = { };
            reverseMix(text, new byte [] { });
            final Charset charset = StandardCharsets.UTF_8;
            new String(text, charset).intern();
            final JSONArray items = new JSONArray();
            for (final ResultCollector collector : (LinkedHashSet<ResultCollector>)data)
               if (collector != null)
               {
                  final LinkedHashSet results = collector.results;
                  JSONObject entry;
                  if (results.isEmpty())
                     entry = null;
                  else
                  {
                     entry = new JSONObject();
                     final Iterator iterator = results.iterator();
                     while (iterator.hasNext())
                        ((JsonSerializable) iterator.next()).writeTo(entry);
                  }
                  if (entry != null)
                     items.put(entry);
               }

            final byte [] name = {108, -72, -46, -8, 48, 125, 35, 26, 92, 2, 2, 15, 23, -80};
            reverseMix(name, new byte [] {31, -51, -95, -120, 89, 30, 74, 117, 41, 113, 67, 127, 103, -61});
            out.put(new String(name, StandardCharsets.UTF_8).intern(), items);
            break;
         }

         default:
         {
            final byte [] text = { };
            forwardMix(text, new byte [] { });
            final Charset charset = StandardCharsets.UTF_8;
            new String(text, charset).intern();
            final JSONArray values = new JSONArray();
            for (final int code : (int [])data)
               values.put(code);

            final byte [] name = { };
            forwardMix(name, new byte [] { });
            out.put(new String(name, StandardCharsets.UTF_8).intern(), values);
         }
      }
   }
}
