/*
 * Decodes an n-bit number as a path through a binary tree of BitDecoders indexed from 1. Node m's
 * children are 2m and 2m+1, so each bit prefix has its own probability. Decode takes the most
 * significant bit first, and ReverseDecode takes the least significant first. The static variant
 * works the same way on a slice of a shared array that starts at startIndex.
 */
package SevenZip.Compression.RangeCoder;

import java.io.IOException;

public class BitTreeDecoder
{
  BitDecoder[] Models;
  int NumBitLevels;
  
  public BitTreeDecoder(int numBitLevels)
  {
    NumBitLevels = numBitLevels;
    // Index 0 stays null and is never read, since m starts at 1.
    Models = new BitDecoder[1 << numBitLevels];
    for (int i = 1; i < (1 << NumBitLevels); i++)
      Models[i] = new BitDecoder();
  }
  
  public final void Init()
  {
    for (int i = 1; i < (1 << NumBitLevels); i++)
      Models[i].Init();
  }
  
  public final int Decode(Decoder rangeDecoder) throws IOException
  {
	int m = 1;
	for (int bitIndex = NumBitLevels; bitIndex > 0; bitIndex--)
		m = (m << 1) + Models[m].Decode(rangeDecoder);
	// After n bits m lies in [2^n, 2^(n+1)); removing the leading 1 turns bits 1,0,1 (m=13) into
	// 5.
	return m - (1 << NumBitLevels);  
  }
  
  public final int ReverseDecode(Decoder rangeDecoder) throws IOException
  {
    int m = 1;
    int symbol = 0;
    for (int bitIndex = 0; bitIndex < NumBitLevels; bitIndex++)
    {
      int bit = Models[m].Decode(rangeDecoder);
      m <<= 1;
      m += bit;
      // Bits land at rising positions, so bits 1,0,0 give 1.
      symbol |= (bit << bitIndex);
    }
    return symbol;
  }
  
  public final static int ReverseDecode(BitDecoder[]Models, int startIndex,
                                        Decoder rangeDecoder, int NumBitLevels) throws IOException
  {
    int m = 1;
    int symbol = 0;
    for (int bitIndex = 0; bitIndex < NumBitLevels; bitIndex++)
    {
      int bit = Models[startIndex + m].Decode(rangeDecoder);
      m <<= 1;
      m += bit;
      symbol |= (bit << bitIndex);
    }
    return symbol;
  }
}
