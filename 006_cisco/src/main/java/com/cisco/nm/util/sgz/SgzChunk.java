/*
 * Holds one chunk of an archive, either being built for writing or being parsed after reading. To
 * write, the compression constructor reserves a 5-byte header in a byte buffer and wraps that
 * buffer in the chosen compressor; addEntry appends records, and getData closes the compressor and
 * fills in the header. Each record is a 2-byte name length, the name bytes, a 4-byte data length
 * (-1 for null data) and the data. To read, readNext parses a header, limits the stream to the
 * chunk's bytes and wraps it in the matching decompressor; getNextEntry then returns records until
 * that limited stream runs out.
 */
package com.cisco.nm.util.sgz;

import com.cisco.nm.util.ByteUtil;
import com.cisco.nm.util.lzma.LzmaInputStream;
import com.cisco.nm.util.lzma.LzmaOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.tools.bzip2.CBZip2InputStream;
import org.apache.tools.bzip2.CBZip2OutputStream;

class SgzChunk
{
    SgzChunk()
    {
    }
    SgzChunk(byte compression)
    throws IOException
    {
        _compression = compression;

        _baos = new ByteArrayOutputStream();
        // Placeholder for the header that getData overwrites once the compressed length is known.
        _baos.write(new byte[HDR_SIZE]); // reserve space for the len & compression

        switch (_compression)
        {
        case SgzFile.NO_COMPRESSION:
            _cos = _baos;
            break;
        case SgzFile.BZIP2_COMPRESSION:
            _cos = new CBZip2OutputStream(_baos);
            break;
        case SgzFile.LZMA_COMPRESSION:
            _cos = new LzmaOutputStream(_baos);
            break;
        case SgzFile.GZIP_COMPRESSION:
        // Any compression ID not listed falls back to gzip, the same fallback readNext uses.
        default:
            _cos = new GZIPOutputStream(_baos);
        }
    }

    void addEntry(SgzEntry e)
    throws IOException
    {
        byte[] buf = new byte[4];

        // Encoded with the platform default charset, and getNextEntry decodes with the default
        // too, so writer and reader must share it.
        byte[] name = e.name.getBytes();
        int fnlen = name.length;
        ByteUtil.set2(buf, 0, fnlen);
        _cos.write(buf, 0, 2);

        _cos.write(name, 0, fnlen);

        if (e.data == null)
        {
            // A length of -1 marks null data, kept apart from an empty array (length 0);
            // getNextEntry turns -1 back into null.
            ByteUtil.set4(buf, 0, -1);
            _cos.write(buf, 0, 4);
        }
        else
        {
            ByteUtil.set4(buf, 0, e.data.length);
            _cos.write(buf, 0, 4);
            _cos.write(e.data);
        }
    }
    byte[] getData()
    throws IOException
    {
        // The result is cached; the first call closes the compressor, so addEntry must not be
        // called after it.
        if (_data == null)
        {
            int dataLen;
            if (_cos != null)
            {
                _cos.close();
                _data = _baos.toByteArray();
                // The length excludes the header: a 100-byte buffer gives a data length of 95.
                dataLen = _data.length - HDR_SIZE;
            }
            else
            {
                // A chunk made with the no-argument constructor has no compressor and becomes a
                // header-only chunk with length -1, which readNext takes as the end-of-chunks
                // marker.
                _data = new byte[HDR_SIZE];
                dataLen = -1;
            }
            ByteUtil.set4(_data, 0, dataLen);
            _data[4] = _compression;
        }
        return _data;
    }

    /**
        @returns chunk to be read or null
    */
    static SgzChunk readNext(InputStream inp)
    throws IOException
    {
        byte[] hdr = new byte[HDR_SIZE];
        // A single read must fill all 5 header bytes; a short read is reported as an error.
        if (inp.read(hdr) != hdr.length)
            throw new IOException("unable to read chunk");
        int dataLen = (int)ByteUtil.get4(hdr, 0);
        if (dataLen < 0)
        {
            if (SgzFile._Debug)
                System.out.println("end-of-chunks");
            return null;
        }
        SgzChunk ch = new SgzChunk();
        // Read buffer starts at 128 bytes and is doubled in getNextEntry when a name is longer.
        ch._buf = new byte[128];
        ch._compression = hdr[4];
        if (SgzFile._Debug)
        {
            System.out.println("chunk: dataLen="
                + dataLen + " compression="
                + SgzFile.getCompressionName(ch._compression));
        }
        // The limit stops the decompressor from reading past this chunk's dataLen bytes into the
        // next chunk header.
        ch._inp = new LengthLimitedInputStream(inp, dataLen);
        switch(ch._compression)
        {
        case SgzFile.NO_COMPRESSION:
            break;
        case SgzFile.BZIP2_COMPRESSION:
            ch._inp = new CBZip2InputStream(ch._inp);
            break;
        case SgzFile.LZMA_COMPRESSION:
            ch._inp = new LzmaInputStream(ch._inp);
            break;
        case SgzFile.GZIP_COMPRESSION:
        default:
            ch._inp = new GZIPInputStream(ch._inp);
        }
        return ch;
    }

    /**
     * Loops until nofBytes have been read into the start of _buf or the stream ends, returning the
     * count actually read, which can be short; nofBytes must not exceed _buf.length.
     */
    private int read(int nofBytes)
    throws IOException
    {
        int ofs = 0;
        int n;
        while (nofBytes > 0)
        {
            n = _inp.read(_buf, ofs, nofBytes);
            if (n < 0)
                break;
            ofs += n;
            nofBytes -= n;
        }
        return ofs;
    }

    SgzEntry getNextEntry()
    throws IOException
    {
        // Too few bytes means the chunk's stream is used up, and null tells the caller there are
        // no more entries here.
        if (read(2) != 2)
            return null;
        int fnlen = ByteUtil.get2(_buf, 0);
        // Doubles until the name fits; e.g. a 300-byte name grows the buffer 128 to 256 to 512.
        while (_buf.length < fnlen)
            _buf = new byte[2*_buf.length];
        if (read(fnlen) != fnlen)
            return null;
        SgzEntry e = new SgzEntry(new String(_buf, 0, fnlen));
        if (read(4) != 4)
            return null;
        int datalen = (int)ByteUtil.get4(_buf, 0);
        e.compression = _compression;
        if (datalen >= 0)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int remaining = datalen;
            int n;
            for (remaining = datalen; remaining > 0; remaining -= n)
            {
                // Data is copied in pieces of at most the buffer size, so a large entry needs no
                // buffer of its own size.
                n = (remaining <= _buf.length)
                    ? read(remaining)
                    : read(_buf.length);
                // If the stream ends early the loop stops and the entry keeps only the bytes read
                // so far.
                if (n <= 0)
                    break;
                baos.write(_buf, 0, n);
            }
            e.data = baos.toByteArray();
        }
        else
        {
            e.data = null;
        }
        return e;
    }
    
    private static final int    HDR_SIZE = 5; // chunkLength (4 bytes) + Compression byte

    byte            _compression;

    ByteArrayOutputStream _baos;
    OutputStream    _cos;

    byte[]          _data;

    private byte[]  _buf; // for reading only
    private InputStream _inp; // for reading only
}
