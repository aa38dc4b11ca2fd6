/*
 * A file node whose subclasses supply a content stream; getContentsAsBuffer drains that stream in
 * reads of up to 1024 bytes into a byte array.
 */
package com.cisco.nm.resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileResource extends Resource {

  public FileResource(ResourceContext context, DirectoryResource parent, String name) {
    super(context, parent, name);
  }
  
  public abstract InputStream getContents();
  
  /**
   * An IOException ends reading quietly and returns the bytes read so far, and the stream is
   * closed either way; getContents must not return null.
   */
  public byte[] getContentsAsBuffer() {
    InputStream is = getContents(); 
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    try {
      byte[] buffer = new byte[1024];
      int size = 0;
      while ((size = is.read(buffer)) != -1) {
        outputStream.write(buffer, 0, size);
      }
    }
    catch (IOException ex) {
    }
    finally {
      try {
        is.close();
      }
      catch (Exception ex) {
      }
    }
    return outputStream.toByteArray();
  }
  
}
