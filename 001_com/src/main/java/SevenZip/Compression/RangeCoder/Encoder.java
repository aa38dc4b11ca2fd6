/*
 * Turns the interval narrowed by BitEncoder and EncodeDirectBits into bytes. Low is the interval
 * start, with a carry bit above bit 31, and Range is its width as an unsigned 32-bit value.
 * ShiftLow holds the newest byte in _cache and counts pending 0xFF bytes in _ffNum until a later
 * carry is settled. Output is buffered in 16 KiB blocks; SetStream must come first because it
 * allocates the buffer, and FlushData then FlushStream write out the tail.
 */
package SevenZip.Compression.RangeCoder;

import java.io.IOException;
import java.io.OutputStream;

public class Encoder
{
  static final int kNumTopBits = 24;
  static final int kTopValue = (1 << kNumTopBits);
  public static final int kTopValueMask = 0xFF000000; // equivalent to ~(kTopValue - 1)
  
  
  public long  Low;
  public int Range;
  int _cache;
  int _ffNum;
  
  OutputStream Stream;
  
  long curPosition;
  
  public void SetStream(OutputStream stream)
  {
    Stream = stream;
    buffer = new byte[kBufferSize];
    bufferPos = 0;
  }
  
  public void ReleaseStream()
  {
    Stream = null;
    buffer = null;
  }
  
  public void Init()
  {
    curPosition = 0;
    Low = 0;
    // -1 is 0xFFFFFFFF unsigned, the full interval.
    Range = -1;
    _cache = 0;
    _ffNum = 0;
  }
  
  public void FlushData() throws IOException
  {
    // Five shifts write the cached byte and all four bytes of Low.
    for (int i = 0; i < 5; i++)
      ShiftLow();
  }
  
  public void FlushStream() throws IOException
  {
    if (bufferPos >= 1)
      Stream.write(buffer, 0, bufferPos);
    Stream.flush();
  }
  
  static final int kBufferSize = 1 << 14;
  byte[] buffer;
  int bufferPos;
  
  public void writeStream(int val) throws IOException
  {
    buffer[bufferPos++] = (byte)val;
    if (bufferPos == kBufferSize)
    {
      Stream.write(buffer);
      bufferPos = 0;
    }
  }
  
  public void ShiftLow() throws IOException
  {
    // A byte is settled when Low's top byte is below 0xFF or a carry reached bit 32. The carry is
    // then added to the cached byte and turns each pending 0xFF into 0x00 through the byte cast.
    // Otherwise the byte is 0xFF, can still take a carry, and is only counted.
    if (Low < 0xFF000000L || (int)(Low>>32) == 1)
    {
      writeStream(_cache + (int)(Low >> 32));
      curPosition ++;
      while (_ffNum != 0)
      {
        writeStream(0xFF + (int)(Low >> 32));
        curPosition ++;
        _ffNum --;
      }
      _cache = (int)(Low) >> 24;
    }
    else
      _ffNum++;
    
    // Keeps bits 0 to 23 and moves them up, dropping the byte just handled and the carry.
    Low = (Low & 0x00FFFFFF) << 8;
  }
  
  public void EncodeDirectBits(int v, int numTotalBits) throws IOException
  {
    for (int i = numTotalBits - 1; i >= 0; i --)
    {
      // Each direct bit halves Range with no probability model; a 1 takes the upper half.
      Range >>>= 1;
      if (((v >> i) & 1) == 1)
        Low += Range & 0xFFFFFFFFL;
      if ((Range & kTopValueMask) == 0)
      {
        Range <<= 8;
        ShiftLow();
      }
    }
  }
  
  public long GetProcessedSizeAdd()
  {
    // Bytes written so far plus 0xFF bytes still pending.
    return _ffNum + 
            curPosition;
  }
}
