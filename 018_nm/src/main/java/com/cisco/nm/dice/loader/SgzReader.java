/*
 * Reads an archive made of a 17-byte header followed by chunks, and keeps its named entries in
 * memory. The header holds a 16-byte fingerprint and a version byte. Each chunk has a 4-byte
 * little-endian length and a compression byte, and decodes to a run of entries; each entry is a
 * 2-byte name length, the name, a 4-byte data length and the data. One thread runs loadFromStream
 * and calls storeEntry for each entry, while other threads call retrieveEntry, which waits on this
 * object's monitor until the name arrives or loadingCompleted is called. The reader registers
 * itself with the sgz URL handler under its fingerprint so that getEntryURL results resolve back
 * to its entries.
 */
package com.cisco.nm.dice.loader;

import com.cisco.nm.util.sgz.LengthLimitedInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import org.apache.tools.bzip2.CBZip2InputStream;

public class SgzReader {
  static final boolean DEBUG = false;

  private String _inpName;
  private Hashtable _entryTab = new Hashtable();
  /**
   * Running count of bytes read through read(), counted after decompression.
   */
  private long _bytesRead;

  JPClassLoader _ctx;

  /**
   * _fingerprint holds 32 lowercase hex digits made from the first 16 header bytes;
   * _sgzUrlHostname is that string plus "/", the key used to register with the URL handler.
   */
  String _fingerprint, _sgzUrlHostname;
  /**
   * Set once the signature entry passes Verifier.init; from then on each stored entry is checked
   * against the digest table.
   */
  boolean _hasSignature;

  /**
   * After this the entry table is gone, so the reader must not be used for lookups or stores.
   */
  void destruct() {
    _ctx = null;
    _entryTab = null;
  }

  /**
   * With tracing on, an anonymous subclass logs calls with the milliseconds since the previous
   * message, for example "SgzReader.retrieveEntry@12: name". It buffers messages until
   * loadingCompleted prints them, then prints new ones directly.
   */
  static SgzReader New(JPClassLoader ctx) {
    SgzReader rdr = null;
    if (!Loader._TraceLoading) {
      rdr = new SgzReader();
    } else {
      rdr = new SgzReader() {
        Vector msgVec = new Vector();
        long tPrev = System.currentTimeMillis();

        private void appMsg(String method, String msg) {
          long t = System.currentTimeMillis();
          String s = "SgzReader." + method + "@" + (t - tPrev) + ": " + msg;
          tPrev = t;
          if (msgVec == null)
            System.out.println(s);
          else
            msgVec.addElement(s);
        }

        void loadFromStream(InputStream inp, String inpname) throws Exception {
          appMsg("loadFromStream", inpname);
          super.loadFromStream(inp, inpname);
        }

        synchronized JarEntry retrieveEntry(String name) {
          appMsg("retrieveEntry", name);
          return super.retrieveEntry(name);
        }

        synchronized void loadingCompleted() {
          super.loadingCompleted();
          appMsg("loadingCompleted", "done");

          if (msgVec != null) {
            for (Enumeration e = msgVec.elements(); e.hasMoreElements(); ) {
              System.out.println(e.nextElement());
            }
          }

          msgVec = null;
        }
      };
    }

    rdr._ctx = ctx;
    return rdr;
  }

  /**
   * Loops because a single read may return fewer bytes than asked for, e.g. 10 and then 7 for a
   * request of 17. The result is below nofBytes only at end of stream, and callers compare it with
   * the expected count to detect truncation.
   */
  static int readBytes(InputStream inp, byte[] buf, int ofs, int nofBytes) throws IOException {
    int bytesRead = 0;

    while (nofBytes > 0) {
      int n = inp.read(buf, ofs, nofBytes);

      if (n < 0) break;

      bytesRead += n;
      ofs += n;
      nofBytes -= n;
    }

    return bytesRead;
  }

  static int readBytes(InputStream inp, byte[] buf) throws IOException {
    return readBytes(inp, buf, 0, buf.length);
  }

  private int read(InputStream inp, byte[] buf, int ofs, int nofBytes) throws IOException {
    int bytesRead = readBytes(inp, buf, ofs, nofBytes);
    _bytesRead += bytesRead;
    return bytesRead;
  }

  void loadFromStream(InputStream inp, String inpname) throws Exception {
    _inpName = inpname;

    if (Loader._Verbose) _ctx.println("SgzReader: reading...");

    byte[] buf = new byte[1024];

    if (readBytes(inp, buf, 0, 17) != 17)
      throw new IOException("unable to read SGZ header");

    // A server error response begins with a status line rather than a header, so the first 17
    // bytes are tested for a 404 status.
    if (new String(buf, 0, 17).startsWith("HTTP/1.0 404")) {
      _ctx.setExecStatus(3);
      throw new IOException("unable to read SGZ from " + inpname);
    }

    Loader.updateStatus(2, 0);

    byte[] fingerprintBytes = new byte[16];
    System.arraycopy(buf, 0, fingerprintBytes, 0, 16);
    _fingerprint = toHex(fingerprintBytes);

    _sgzUrlHostname = _fingerprint + "/";

    // Registration happens before any entry is read, so URLs can be built and opened while loading
    // runs; the lookups behind them wait for the entries.
    Loader._SgzUrlStreamHandler.registerReader(_sgzUrlHostname, this);

    // The version is stored offset by 100; a byte value of 101 gives version 1.
    int version = buf[16] - 100;

    if (Loader._Verbose) _ctx.println("SgzReader: SGZ v" + version);

    if (Loader._CacheDir != null) {
      String fn = Loader._CacheDir + "/" + _fingerprint + ".sgz";
      File f = new File(fn);

      // The cached file is named by fingerprint. It replaces the network stream, and its own 17
      // header bytes are skipped.
      if (f.exists()) {
        if (Loader._Verbose) _ctx.println("SgzReader: using cached archive " + fn);

        inp.close();
        Loader.updateStatus(3, 0);
        inp = new FileInputStream(f);
        inp.read(buf, 0, 17);
      } else {
        Loader.updateStatus(4, 0);
        if (Loader._Verbose) _ctx.println("SgzReader: storing archive " + fn + " in cache");

        // The 17 header bytes already consumed are passed to the caching stream first, because the
        // rest of the archive is read through it.
        CachingInputStream cis = new CachingInputStream(fn, inp);
        cis.write(buf, 0, 17);
        inp = cis;
      }
    }

    int totalSize = 0;

    for (; ; ) {
      if (readBytes(inp, buf, 0, 5) != 5)
        throw new IOException("unable to read chunk header");

      // get4 yields an unsigned value, and the int cast turns values of 2^31 and up negative;
      // bytes FF FF FF FF give -1, the end marker.
      int dataLen = (int) get4(buf, 0);
      byte compression = buf[4];

      if (Loader._Verbose)
        _ctx.println(
            "SgzReader: chunk dataLen=" + dataLen + " compression=" + compression);

      // a negative chunk length marks the end of the archive
      if (dataLen < 0) {
        inp.close();
        Loader.updateStatus(7, 0);
        return;
      }

      totalSize = dataLen;
      InputStream linp = new LengthLimitedInputStream(inp, dataLen);
      InputStream cis;

      // 0 means stored, 2 bzip2, 3 LZMA; any other value, 1 included, is read as gzip.
      switch (compression) {
        case 0:
          cis = linp;
          break;
        case 2:
          cis = new CBZip2InputStream(linp);
          break;
        case 3:
          cis = LzmaWrapper.getLzmaInputStream(linp);
          break;
        default:
          cis = new GZIPInputStream(linp);
      }

      // Ends when any read falls short, meaning the chunk's data is used up. An entry cut off part
      // way is not stored.
      for (; ; ) {
        if (read(cis, buf, 0, 2) != 2) break;

        int fnlen = get2(buf, 0);

        // Doubles until the name fits: a 3000-byte name grows 1024 to 2048 and then 4096.
        for (; buf.length < fnlen; ) {
          buf = new byte[2 * buf.length];
        }

        if (read(cis, buf, 0, fnlen) != fnlen) break;

        // Decoded with the platform default charset.
        String fn = new String(buf, 0, fnlen);

        if (read(cis, buf, 0, 4) != 4) break;

        int datalen = (int) get4(buf, 0);

        StoredJarEntry e = new StoredJarEntry();

        // A negative data length leaves _data null, so getEntryStream returns null for that name.
        if (datalen >= 0) {
          e._data = new byte[datalen];
          if (read(cis, e._data, 0, datalen) != datalen) break;
        }

        // For example, totalSize 1000 and available() 250 give 100 * 750 / 1000 = 75.
        int perRemain = (int) (100L * (totalSize - linp.available()) / totalSize);

        storeEntry(fn, e);

        Loader.updateStatus(4, perRemain);
      }
    }
  }

  /**
   * Wakes all waiters so that lookups for names never stored return null instead of waiting
   * forever.
   */
  synchronized void loadingCompleted() {
    _loadingCompleted = true;
    Loader.updateStatus(5, 0);

    if (_awaitingNameSet.isEmpty()) return;

    notifyAll();
    _awaitingNameSet.clear();
  }

  /**
   * Makes lookups wait again, for a further load into the same table.
   */
  synchronized void restartLoading() {
    _loadingCompleted = false;
  }

  /**
   * Names that threads are waiting for; storeEntry calls notifyAll only when the name it stores is
   * in this set.
   */
  private HashSet _awaitingNameSet = new HashSet();
  private boolean _loadingCompleted;

  /**
   * The signature entry is never put in the table. Entries stored before it are not checked here.
   * Verification runs before the duplicate check, so each entry, duplicates included, uses up the
   * next digest in table order.
   */
  private synchronized void storeEntry(String name, JarEntry entry) {
    if (name.equals(Verifier.SIG_FILENAME)) {
      if (Verifier.init(entry._data)) {
        _hasSignature = true;
        if (Loader._Verbose) _ctx.println("SgzReader: SGZ is signed");
      }
    } else {
      if (_hasSignature) {
        entry._isSigned = Verifier.verify(entry._data);

        if (Loader._Verbose && !entry._isSigned) _ctx.println("SgzReader: signing failed for " + name);
      }

      // the first entry stored under a name wins
      if (_entryTab.get(name) != null) {
        return;
      }

      _entryTab.put(name, entry);

      if (_awaitingNameSet.contains(name)) notifyAll();
    }
  }

  /**
   * Checks again after each wake-up, because notifyAll wakes every waiter whatever name was
   * stored. Once loading has completed it returns whatever is present, possibly null. An exception
   * from wait is printed and the wait starts over.
   */
  synchronized JarEntry retrieveEntry0(String name) {
    for (; ; ) {
      Object o = _entryTab.get(name);

      if (_loadingCompleted) {
        return (JarEntry) o;
      }

      if (o != null) {
        return (JarEntry) o;
      }

      // wait until the entry has been stored or loading has completed
      _awaitingNameSet.add(name);

      try {
        wait();
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      _awaitingNameSet.remove(name);
    }
  }

  /**
   * Returns null for a missing name. An entry not marked as signed prints a message and ends the
   * JVM with System.exit(0).
   */
  JarEntry retrieveEntry(String name) {
    JarEntry e = retrieveEntry0(name);
    if (e == null) {
      if (Loader._Verbose) _ctx.println("SgzReader: no such entry " + name);
    } else if (!e._isSigned) {
      System.out.println("SgzReader: unsigned entry " + name);
      System.exit(0);
    }
    return e;
  }

  byte[] getEntryBytes(String name) {
    JarEntry entry = retrieveEntry(name);
    return entry != null ? entry.getBytes() : null;
  }

  InputStream getEntryStream(String name) {
    JarEntry entry = retrieveEntry(name);
    return (entry != null && entry._data != null) ? entry.getStream() : null;
  }

  /**
   * Calls retrieveEntry, so it waits and applies the signature check. The URL carries the
   * registered host key and the entry name as its file; opening it goes through the handler back
   * to this reader. Any construction error yields null.
   */
  URL getEntryURL(String name) {
    try {
      return (retrieveEntry(name) == null)
          ? null
          : new URL(
              "sgz",
              _sgzUrlHostname,
              -1,
              name,
              Loader._SgzUrlStreamHandler);
    } catch (Exception ex) {
    }

    return null;
  }

  void removeEntry(String name) {
    _entryTab.remove(name);
  }

  /**
   * Little-endian: bytes 0x34, 0x12 give 0x1234.
   */
  static int get2(byte[] buf, int ofs) {
    return (buf[ofs + 0] & 0xFF) | ((buf[ofs + 1] & 0xFF) << 8);
  }

  /**
   * Little-endian and unsigned: bytes 0x01, 0x00, 0x00, 0x80 give 0x80000001 as a positive long.
   */
  static long get4(byte[] buf, int ofs) {
    return ((long) (buf[ofs + 0] & 0xFF))
        | (((long) (buf[ofs + 1] & 0xFF)) << 8)
        | (((long) (buf[ofs + 2] & 0xFF)) << 16)
        | (((long) (buf[ofs + 3]  & 0xFF)) << 24);
  }

  /**
   * Masking undoes sign extension, so byte 0xFF passed as -1 gives "ff".
   */
  static String toHex1(int v) {
    return Integer.toHexString((v >> 4) & 0xF) + Integer.toHexString(v & 0xF);
  }

  static String toHex(byte[] buf) {
    return (buf == null) ? null : toHex(buf, 0, buf.length);
  }

  /**
   * Produces 2 * len lowercase hex digits.
   */
  static String toHex(byte[] buf, int off, int len) {
    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < len; i++)
      sb.append(toHex1(buf[off + i]));

    return sb.toString();
  }
}
