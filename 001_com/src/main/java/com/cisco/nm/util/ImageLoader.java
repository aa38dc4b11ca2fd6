/*
 * Loads an image from a URL by reading the whole stream into one static buffer, then hands an
 * exact-length copy of the bytes to the default AWT toolkit. The URL method opens and closes the
 * stream and turns any failure into null. The stream reader is synchronized because every call
 * shares that buffer.
 */
package com.cisco.nm.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.EOFException;
import java.io.InputStream;
import java.net.URL;

/**
 * Image loader.
 */
public class ImageLoader {
    private static Toolkit _Tk = Toolkit.getDefaultToolkit();
    private static byte[] _Buf = new byte[16384];

    private static synchronized Image loadImage(InputStream inp) throws Exception {
	int dst = 0;
	// Reading continues until the end of the stream is reached.
	while (true) {
	    // When the buffer is full it doubles, for example from 16384 to 32768 bytes, and the
	    // larger size is kept for later calls.
	    while (dst >= _Buf.length) {
		if (UtilEnv.debug)
		    Log.println("increasing buffer size to " + (2 * _Buf.length));
		byte[] nbuf = new byte[2 * _Buf.length];
		System.arraycopy(_Buf, 0, nbuf, 0, _Buf.length);
		_Buf = nbuf;
	    }
	    try {
		int n = inp.read(_Buf, dst, _Buf.length - dst);
		if (n >= 0) {
		    dst += n;
		} else {
		    break;
		}
	    } catch(EOFException ex) {
		break;
	    }
	}
	// Only the first dst bytes belong to this image, because the buffer may still hold bytes from
	// an earlier, larger image.
	byte[] imageBytes = new byte[dst];
	System.arraycopy(_Buf, 0, imageBytes, 0, dst);
	return _Tk.createImage(imageBytes);
    }
    
    public static Image loadImage(URL url) {
	if (UtilEnv.verbose)
	    Log.println("loadImage " + url);
	try {
	    InputStream inp = url.openStream();
	    try {
		Image img = loadImage(inp);
		return img;
	    } finally {
		inp.close();
	    }
	} catch(Exception ex) {
	    // Any failure is logged and null is returned.
	    Log.println("while loading url = " + url);
	    ex.printStackTrace();
	    return null;
	}
    }
}
