/*
 * Base for a named source item that supplies its content as a stream and its length; toString
 * returns the name.
 */
package com.cisco.nm.tools.sgz.v2x;

import java.io.IOException;
import java.io.InputStream;

abstract class SrcEntry
{
    boolean _isExcluded;
    String _name;

    SrcEntry(String name) { _name = name; }

    String getName() { return _name; }

    abstract InputStream getInputStream()
        throws IOException;

    abstract long getLength();

    public String toString() { return _name; }
}
