/*
 * Opens one archive URL when built and later feeds the stream to an SgzReader. File URLs open
 * directly. Otherwise a set proxy port sends a raw HTTP/1.0 GET over a local socket, standalone
 * HTTPS goes through DMTrustManager, and anything else uses a plain URL connection.
 */
package com.cisco.nm.dice.loader;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;

class
ReaderOp
{

URL _url;
SgzReader _sgzReader;
InputStream _inp;

ReaderOp(URL url, SgzReader rdr) throws Exception
{
 _url = url;
 if ("file".equalsIgnoreCase(url.getProtocol())) {
  _inp = url.openConnection().getInputStream();
 } else if (Loader._SgzProxyPort != null) {
  Socket socket = new Socket("127.0.0.1", Loader._SgzProxyPort.intValue());
  OutputStream os = socket.getOutputStream();
  os.write(("GET " + url + " HTTP/1.0\r\n\r\n").getBytes());
  _inp = socket.getInputStream();
 } else if (Loader._IsStandaloneAppMode && _url.getProtocol().equalsIgnoreCase("https")) {
   _inp = DMTrustManager.getSSLInStream(_url);
 } else {
  _inp = url.openConnection().getInputStream();
 }
 _sgzReader = rdr;
}

void execute(ReaderThread rth) throws Exception
{
 try {
  // A load failure prints the trace and ends the process with status 1.
  _sgzReader.loadFromStream(_inp, toString());
 } catch (Exception ex) {
  ex.printStackTrace();
  System.exit(1);
 }
 _inp.close();
 // loadingCompleted is signalled only when the reader thread's queue is empty at this moment, i.e.
 // after the last queued archive.
 if (rth._ropQueue.size() < 1) {
  _sgzReader.loadingCompleted();
 }
}

public
String toString()
{
 return _url.toString();
}
}
