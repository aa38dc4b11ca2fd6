/*
 * Holds an entry's whole content in memory, read from the given stream in the constructor, so
 * every getInputStream call returns a separate stream over the same bytes. The given stream is not
 * closed here.
 */
package com.cisco.nm.tools.sgz.v2x;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

class ZipSrcEntry extends SrcEntry
{
    byte[] _data;

    static byte[] _Buf = new byte[0x1000];

    ZipSrcEntry(String name, InputStream inp)
    {
        super(name);
        byte[] data = new byte[2*_Buf.length];
        int dst = 0;
        try {
            for (;;) {
                int n = inp.read(_Buf);
                if (n < 0)
                    break;
                // Doubles the array until the chunk fits. With an 8192-byte array, dst 8000 and n
                // 4096, 12096 is not below 8192, so the array grows to 16384.
                while (dst + n >= data.length) {
                    byte[] ndata = new byte[2*data.length];
                    System.arraycopy(data, 0, ndata, 0, data.length);
                    data = ndata;
                }
                System.arraycopy(_Buf, 0, data, dst, n);
                dst += n;
            }
        } catch (Exception ex) {
            if (Sgz._Debug)
                ex.printStackTrace();
            throw new RuntimeException("Error reading entry " + name, ex);
        }
        _data = new byte[dst];
        System.arraycopy(data, 0, _data, 0, dst);
    }

    InputStream getInputStream() { return new ByteArrayInputStream(_data); }

    long getLength() { return _data.length; }
}
