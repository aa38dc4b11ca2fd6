/*
 * Abstract archive entry that holds raw bytes and a signed flag; subclasses supply byte and stream
 * access.
 */
package com.cisco.nm.dice.loader;

import java.io.InputStream;

abstract class JarEntry implements ResourceInfo
{
  byte[] _data;
  boolean _isSigned;

  abstract byte[] getBytes();

  abstract InputStream getStream();

  public boolean isSigned() {
    return _isSigned;
  }
}
