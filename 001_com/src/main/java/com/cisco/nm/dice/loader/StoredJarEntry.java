/*
 * Keeps an entry's bytes in memory; each getStream call returns a fresh stream over the same
 * array.
 */
package com.cisco.nm.dice.loader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

class StoredJarEntry extends JarEntry
{
     byte[]         getBytes()
     {
          return _data;
     }

     InputStream   getStream()
     {
          return new ByteArrayInputStream(_data);
     }
}
