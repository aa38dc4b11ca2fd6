package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.IOException;
import java.io.OutputStream;

/** AsnTimeticks.  
*
 * A timestamp value.  Consists of an unsigned integer.
 *
 */
public class AsnTimeticks extends AsnObject {

	/**  Returns the size of the exploded form of the Object.
   *
   * @return the size of the object when it is converted into bytes.
   */
  public  int size() {
		// Minimal two's-complement length of the value's low 32 bits; the loop starts at bit 24,
		// so bits above 31 are never counted.
		int shift;
		int empty;
		int sign;

    if (value < 0) {
      // negative values are padded with 0xff bytes
			empty = 0xff;
			sign = 0x80;
    } else {
			empty = 0;
			sign = 0;
		}
		shift = 24;
    while (shift > 0 && ((value >> shift) & 0xff) == empty) shift -= 8;
    // Keep one padding byte when the top kept bit disagrees with the sign. Example: 200 gives
    // shift 0, bit 0x80 is set, so 2 bytes; 127 stays 1 byte.
    if (((value >> shift) & 0x80) != sign) shift += 8;
    // shift counts bits, so shift/8 + 1 is the byte count; the result ranges from 1 to 5.
    return (shift >> 3) + 1;
  }

  /** Writes the value of the object out to an OutputStream.
   *
   * @param write The OutputStream to write to
   * @exception IOException
   */
  public  void write(OutputStream write) throws IOException {
		// Length computation must match size() exactly, or the header length and the bytes written
		// disagree.
		int shift;
		int empty;
		int sign;

    if (value < 0) {
      // negative values are padded with 0xff bytes
			empty = 0xff;
			sign = 0x80;
		} else {
			empty = 0;
			sign = 0;
		}
		shift = 24;
    while (shift > 0 && ((value >> shift) & 0xff) == empty) shift -= 8;
    if (((value >> shift) & 0x80) != sign) shift += 8;
		// Tag 67 is the BER application tag for TimeTicks; the header is written before the
		// content bytes.
		AsnBuildHeader(write, (byte) 67, (shift >> 3) + 1);
    // Content is written big-endian, highest kept byte first.
    while (shift >= 0) {
      write.write((byte) ((value >> shift) & 0xff));
			shift -= 8;
		}
	}

  /** Creates a new AsnTimeticks object containing the provided value.
   *
   * @param v The value to be contained within the new object
   */
  public AsnTimeticks(long v) {
    value = v;
  }

  /** Returns the value contained within the AsnTimeticks object.
   *
   * @return The value contained within the object.
   */
  public long value() {
    return value;
  }

  public String toString() {
    return String.valueOf(value);
  }

  private long value;
}
