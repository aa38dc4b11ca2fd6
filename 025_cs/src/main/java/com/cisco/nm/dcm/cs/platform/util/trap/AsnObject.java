package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** AsnObject.
 *
 * An ASN.1 value that writes itself in BER: a tag, a length and size() content bytes.
 */
public abstract class AsnObject {

  /** Returns the number of content bytes the object writes after its header. */
  public abstract int size();

  /** Writes the object, header and content, to the stream. */
  public abstract void write(OutputStream out) throws IOException;

  /** Writes a BER header: the tag and the length, in short or long form. */
  void AsnBuildHeader(OutputStream out, byte type, int length) throws IOException {
    out.write(type);
    if (length < 0x80) {
      out.write(length);
      return;
    }
    int n = 0;
    for (int l = length; l > 0; l >>= 8) n++;
    out.write(0x80 | n);
    for (int i = n - 1; i >= 0; i--) out.write((length >> (8 * i)) & 0xff);
  }

  /** The number of bytes a header for content of this length takes. */
  static int headerSize(int length) {
    int n = 1;
    if (length >= 0x80) for (int l = length; l > 0; l >>= 8) n++;
    return n + 1;
  }

  /** The whole encoding, header and content. */
  byte[] toBytes() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    write(out);
    return out.toByteArray();
  }
}
