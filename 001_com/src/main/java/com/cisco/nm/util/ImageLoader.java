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

    /**
     * The shared buffer is only kept across calls and grows as needed, which is why this method is
     * synchronized.
     */
    private static synchronized Image loadImage(InputStream inp) throws Exception {
	int dst = 0;
	// Reading stops once available() reports 0, which can happen before the end of the stream, so
	// the image can come back truncated.
	while (inp.available() > 0) {
	    // The buffer doubles when full and is never shrunk.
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
	byte[] imageBytes = new byte[dst];
	System.arraycopy(_Buf, 0, imageBytes, 0, dst);
	return _Tk.createImage(imageBytes);
    }
    
    public static Image loadImage(URL url) {
	if (UtilEnv.verbose)
	    Log.println("loadImage " + url);
	try {
	    InputStream inp = url.openStream();
	    Image img = loadImage(inp);
	    inp.close();
	    return img;
	} catch(Exception ex) {
	    // Any failure is logged and null is returned; the stream is left open after a failure.
	    Log.println("while loading url = " + url);
	    ex.printStackTrace();
	    return null;
	}
    }
}
