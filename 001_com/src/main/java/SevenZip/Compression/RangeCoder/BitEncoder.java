/*
 * Encodes bits into a range Encoder with the same adaptive probability update as BitDecoder, so
 * both sides stay in step. Encode narrows Range, moves Low for a 1, adjusts Prob, and calls
 * ShiftLow once Range's top byte is clear. GetPrice estimates a bit's cost from a table built once
 * in the static block, without encoding anything.
 */
package SevenZip.Compression.RangeCoder;

import java.io.IOException;

public class BitEncoder
{
  static final int kNumBitModelTotalBits = 11;
  static final int kBitModelTotal = (1 << kNumBitModelTotalBits);
  static final int kNumMoveBits = 5;
  static final int kNumMoveReducingBits = 2;
  public static final int kNumBitPriceShiftBits = 6;
  
  int Prob;
  
  public void Init()
  {
	  Prob = kBitModelTotal >> 1;
  }
  
  public void Encode(Encoder encoder, int symbol) throws IOException
  {
    int newBound = (encoder.Range >>> kNumBitModelTotalBits) * Prob;
    if (symbol == 0)
    {
      encoder.Range = newBound;
      Prob += (kBitModelTotal - Prob) >> kNumMoveBits;
    }
    else
    {
      encoder.Low += newBound & 0xFFFFFFFFL;
      encoder.Range -= newBound;
      Prob -= (Prob) >> kNumMoveBits;
    }
	// want to convert "Range" to an unsigned int, but java won't let you do that
    if ((encoder.Range & Encoder.kTopValueMask) == 0)
    {
      encoder.Range <<= 8;
      encoder.ShiftLow();
    }
  }
  
  /**
   * Approximate cost, in 1/64 of a bit, of a symbol with probability index/512: index 256 (p=1/2)
   * gives 64, and index 1 gives 8*64+64 = 576.
   */
  private static int[] ProbPrices = new int[kBitModelTotal >>> kNumMoveReducingBits];
  static final int kNumBits = (kNumBitModelTotalBits - kNumMoveReducingBits);
  
  static
  {
    // Each pass fills one power-of-two band [2^(8-i), 2^(9-i)) at i whole bits plus a linear
    // fraction.
    for (int i = kNumBits - 1; i >= 0; i --)
    {
      // java has no unsigned types, convert to long first to make unsigned
      int start = (int)(0xFFFFFFFFL & (1 << (kNumBits - i - 1)));
      int  end =  (int)(0xFFFFFFFFL & (1 << (kNumBits - i)));
      for (int j = start; j < end; j ++)
        ProbPrices[j] = (i << kNumBitPriceShiftBits) +
            (((end - j) << kNumBitPriceShiftBits) >> (kNumBits - i - 1));
    }
  }
  
  public int GetPrice(int symbol)
  {
    // For symbol 1, (Prob-1)^-1 equals -Prob, so the index uses 2048-Prob, the chance of a 1:
    // Prob=1536 gives 512>>2 = 128, price 128 (2 bits).
    return ProbPrices[(((Prob - symbol) ^ ((-symbol))) & (kBitModelTotal - 1)) >> kNumMoveReducingBits];
  } 
}
