/*
 * Connection for sgz URLs: connect() has nothing to do, and getInputStream looks up the URL's file
 * part in the reader, waiting while loading runs and returning null when there is no data.
 */
package com.cisco.nm.dice.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class SgzURLConnection extends URLConnection {
  private SgzReader    _rdr;

  SgzURLConnection(SgzReader rdr, URL url) {
    super(url);
    _rdr = rdr;
  }

  public void connect() {
  }

  public InputStream getInputStream() throws IOException {
    return _rdr.getEntryStream(getURL().getFile());
  }
}
