/*
 * Represents one archive download. The constructor loads a matching signature resource into an
 * ExtSig, then opens the archive: from a file, through a local proxy socket, over HTTPS with Basic
 * authorization in standalone mode, or by a plain URL connection. ReaderThread later calls
 * execute, which hands the stream and signature to the SgzReader. When no other operations are
 * queued at that point, execute also tells the reader that loading is complete.
 */
package com.cisco.nm.dice.loader;

import com.cisco.nm.tools.sgz.v2x.ExtSig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

class ReaderOp {
    private static final String SIG_RES = "pdm.sig";

    URL _url;
    InputStream _inp;
    ExtSig _xsig;
    SgzReader _sgzReader; // context

    ReaderOp(URL url, SgzReader rdr) throws Exception {
        _url = url;
	_xsig = new ExtSig();
	readXSig(url);
        _inp = open(url);
	_sgzReader = rdr;
    }

    private InputStream open(URL url) throws Exception {
	InputStream inp = null;
	try {
	    if ("file".equalsIgnoreCase(url.getProtocol())) {
                inp = url.openConnection().getInputStream();
	    } else if (Loader._SgzProxyPort != null) {
                Socket socket = new Socket("127.0.0.1",
                    Loader._SgzProxyPort.intValue());
                OutputStream os = socket.getOutputStream();
                os.write(("GET " + url + " HTTP/1.0\r\n\r\n").getBytes());
        	inp = socket.getInputStream();
	    } else if (Loader._IsStandaloneAppMode &&
			url.getProtocol().equalsIgnoreCase("https")) {
		HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
                conn.setRequestProperty("Authorization",
				Loader.getHttpAutorizationProperty());
		inp = conn.getInputStream();
	    } else {
        	inp = url.openConnection().getInputStream();
	    }
	    return inp;
	}
	catch (Throwable e) {
	    throw e;
	}
    }

    private void readXSig(URL url) {
	String path = url.getPath();
	int p = path.lastIndexOf('/');
	String name = p < 0 ? path : path.substring(p + 1);
	int q = name.lastIndexOf('.');
	// The resource name is the last path segment with its extension swapped for .sig, e.g.
	// /app/core.sgz gives core.sig; a name without a dot just gets .sig appended. A missing
	// resource is only logged, and _xsig stays unparsed.
	String rn = (q < 0 ? name : name.substring(0, q)) + ".sig";	
	InputStream in = ExtSig.class.getClassLoader().getResourceAsStream(rn);
	if (in == null) {
	    System.out.println("ReaderOp.readXSig: ERROR: no such resource " + rn);
	} else {
	    System.out.println("ReaderOp.readXSig: reading resource " + rn);
            _xsig.parse(new InputStreamReader(in));
	}
    }

    void execute(ReaderThread rth) throws Exception {
	try {
	    // A load failure prints its trace and ends the process with status 1.
	    _sgzReader.setExtSig(_xsig).loadFromStream(_inp, toString());
	} catch (Exception ex) {
	    ex.printStackTrace();
	    System.exit(1);
	}
        _inp.close();
        // Completion is signalled only when the reader thread's queue is empty at this moment,
        // which is after the last queued archive.
        if (rth._ropQueue.size() < 1) {
    	    _sgzReader.loadingCompleted();
	}
    }

    public String toString() {
	return _url.toString();
    }

    /**
     * Create signature URL by replacing a trailing .sgz string at the end
     * if the original URL with .sig.
     * @param sgzUrl - original URL
     * @return signature URL
     */
    public static URL mkSigUrl(URL sgzUrl) throws MalformedURLException {
        String fn = sgzUrl.getFile();
        if (fn.endsWith(".sgz")) {
            fn = fn.substring(0, fn.length() - 3) + "sig";
        }
        return new URL(sgzUrl.getProtocol(), sgzUrl.getHost(),
                sgzUrl.getPort(), fn);
    }
}
