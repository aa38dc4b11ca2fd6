/*
 * Decodes single bits from a range-coded stream with an adaptive probability. Each Decode splits
 * the decoder's Range in proportion to Prob and picks the bit from where Code falls. It then moves
 * Prob toward that bit and reads one more byte whenever Range drops below 2^24. Init must run
 * before the first Decode.
 */
package SevenZip.Compression.RangeCoder;

import java.io.IOException;

public class BitDecoder
{
  public static final int kNumBitModelTotalBits = 11;
  public static final int kBitModelTotal = (1 << kNumBitModelTotalBits);
  static final int kNumMoveBits = 5;

  /**
   * Chance of a 0, scaled to 2048; Init sets 1024, and a decoded 0 raises it by (2048-1024)>>>5 =
   * 32 to 1056.
   */
  int Prob;
  
  public final void Init()
  {
	  Prob = kBitModelTotal >>> 1;    
  }
  
  public final int Decode(Decoder rangeDecoder) throws IOException
  {
	// Java's int is signed, so values are compared as unsigned by widening to long
	int newBound = (rangeDecoder.Range >>> kNumBitModelTotalBits) * Prob;
	
	// Code below the bound means bit 0, which keeps the lower part of the interval.
	if ((0xFFFFFFFFL & rangeDecoder.Code) < (0xFFFFFFFFL & newBound))
    {
      rangeDecoder.Range = newBound;
      Prob += (kBitModelTotal - Prob) >>> kNumMoveBits;
      if ((rangeDecoder.Range & ~((1 << 24) - 1)) == 0)
      {
        rangeDecoder.Code = (rangeDecoder.Code << 8) | rangeDecoder.Stream.read();
        rangeDecoder.Range <<= 8;
      }
      return 0;
    }
    else
    {
      rangeDecoder.Range -= newBound;
      rangeDecoder.Code -= newBound;
      Prob -= (Prob) >>> kNumMoveBits;
      if ((rangeDecoder.Range & ~((1 << 24) - 1)) == 0)
      {
        rangeDecoder.Code = (rangeDecoder.Code << 8) | rangeDecoder.Stream.read();
        rangeDecoder.Range <<= 8;
      }
      return 1;
    }
  }
}
