/*
 * Serves as both the factory and the handler for the sgz protocol, mapping a URL's host to the
 * SgzReader registered under it.
 */
package com.cisco.nm.dice.loader;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.HashMap;

class SgzURLStreamHandler extends URLStreamHandler implements URLStreamHandlerFactory
{
    private HashMap _readerMap = new HashMap();

    void registerReader(String key, SgzReader rdr)
    {
        // A later reader with the same key replaces the earlier one; a host with no reader yields
        // a connection holding null.
        _readerMap.put(key, rdr);
    }

    // NOTE: several threads may enter this method concurrently
    protected URLConnection openConnection(URL u) throws IOException
    {
        return new SgzURLConnection((SgzReader)_readerMap.get(u.getHost()), u);
    }

    public URLStreamHandler createURLStreamHandler(String protocol)
    {
        // Other protocols get null, leaving them to the default handlers.
        return "sgz".equals(protocol) ? this: null;
    }
}
