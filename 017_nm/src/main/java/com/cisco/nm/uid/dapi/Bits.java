package com.cisco.nm.uid.dapi;

import java.io.Serializable;

/**
 * Bit string stored most significant bit first. Bit 0 is the 0x80 bit of byte 0.
 */
public class Bits implements Serializable
{
   private byte[] _bs;
   private int[] _indices;
   private String[] _labels;
   private int _length;

   /**
	* Constructs a Bits object representing a raw bit string of length <code>length</code>.
	*/
   public Bits(int length)
   {
	  _length = length;
	  _bs = newBitString(length);
   }

   /**
	* Constructs a Bits object representing the raw bit string represented by an array of bytes. 
	*/
   public Bits(byte[] bs)
   {
	  // Shares the caller's array rather than copying it. The length is 8 bits per byte.
	  _length = bs.length << 3;
	  _bs = bs;
   }

   /**
	* Constructs a Bits object representing a designer bit string.  The element index of the array corresponds 
	* to the bit index.
	*/
   public Bits(String[] labels)
   {
	  _length = labels.length;
	  _bs = newBitString(_length);
	  _labels = labels;
   }

   /**
	* Constructs a Bits object representing a designer bit string.  The element index of the array corresponds 
	* to the bit index.
	*/
   public Bits(byte[] bs, String[] labels, int[] indices)
   {
	  _length = indices.length;
	  _bs = bs;
	  _labels = labels;
	  _indices = indices;
   }

   public Bits(Bits b)
   {
	  _length = b._length;
      // Copies the bytes, but labels and indices stay shared with the source.
      _bs = new byte[b._bs.length];
	  System.arraycopy(b._bs, 0, _bs, 0, _bs.length);
	  _labels = b._labels;
	  _indices = b._indices;
   }

   public byte[] getBitString() { return _bs; }
   public int length() { return _length; }
   public void set(int index) { if (_indices != null) set(_bs, _indices[index]); else set(_bs, index); }
   public void clear(int index) { if (_indices != null) clear(_bs, _indices[index]); else clear(_bs, index); }
   public boolean test(int index) { if (_indices != null) return test(_bs, _indices[index]); else return test(_bs, index); }

   /**
    * Lists the set bits separated by ';', as labels when present or as indices otherwise. Returns
    * an empty string when no bit is set.
    */
   public String toString()
   {
	  StringBuffer sb = new StringBuffer();
	  for (int i = 0, n = length(); i < n; ++i) 
	  {
		 if (test(i))
		 {
			if (_labels != null) sb.append(_labels[i]); 
			else sb.append(i); 
			for (++i; i < n; ++i)
			{
			   if (test(i)) { sb.append(';'); if (_labels != null) sb.append(_labels[i]); else sb.append(i); }
			}
			break;
		 }
	  }
	  return sb.toString();
   }

   public String toBinString()
   {
	  StringBuffer sb = new StringBuffer();
	  for (int i = 0, n = _length; i < n; ++i)
	  {
		 // Puts a '-' between groups of four, e.g. "1010-0000" for 8 bits.
		 if ((i > 0) && ((i % 4) == 0)) sb.append("-");
		 sb.append(test(i)?'1':'0');
	  }
	  return sb.toString();
   }

   /**
    * Rounds up to whole bytes, e.g. 10 bits gives 2 bytes.
    */
   public static byte[] newBitString(int size) { return new byte[(size + 7) / 8]; }

   /**
    * For index 10, this is byte 1 with mask 128 >> 2 = 0x20.
    */
   public static void set(byte[] bs, int index) { bs[index / 8] |= 128 >> (index % 8); }
   public static void setAll(byte[] bs)
   {
	  // Also sets the padding bits beyond length in the last byte.
	  for (int i = 0, n = bs.length; i < n; ++i) bs[i] = (byte)255;
   }

   public static void clear(byte[] bs, int index) { bs[index / 8] &= ~(128 >> (index % 8)); }
   public static void clearAll(byte[] bs)
   {
	  for (int i = 0, n = bs.length; i < n; ++i) bs[i] = 0;
   }

   public static boolean test(byte[] bs, int index) { return (bs[index / 8] & (128 >> (index % 8))) != 0; }

   public static String toHexString(byte[] bs)
   {
	  StringBuffer sb = new StringBuffer();
	  // Each byte gives two digits, so {0x05, 0x1f} gives "051f".
	  for (int i = 0, n = bs.length; i < n; ++i) sb.append(Integer.toString((bs[i] & 0xff) | 0x100, 16).substring(1));
	  return sb.toString();
   }

   public static String toBinString(byte[] bs)
   {
	  StringBuffer sb = new StringBuffer();
	  for (int i = 0, n = bs.length << 3; i < n; ++i)
	  {
		 if ((i > 0) && ((i % 4) == 0)) sb.append("-");
		 sb.append(test(bs, i)?'1':'0');
	  }
	  return sb.toString();
   }
}
