/*
 * Wraps ObjectUtil serialization for stored blobs. Checked exceptions become RuntimeExceptions
 * whose message carries the given name.
 */
package com.cisco.nm.dcm.cs.framework.persist;

import com.cisco.nm.dcm.cs.platform.util.ObjectUtil;

import java.io.IOException;

public class PsUtil {
  
  public static byte[] objectToByteArray(String name, Object obj) {
    if (obj == null) return null;
    
    byte[] blob = null;
    try {
      blob = ObjectUtil.objectToByteArray(obj);
    } catch (IOException ex) {
      throw new RuntimeException("Cannot convert object to byte array for " + name, ex);
    }
    return blob;
  }
  
  public static Object byteArrayToObject(String name, byte[] blob) {
    // Null and zero-length blobs both read back as null, which matches objectToByteArray returning
    // null for a null object.
    if (blob == null || blob.length == 0) return null;
    
    Object obj = null;
    try {
      obj = ObjectUtil.byteArrayToObject(blob);
    } catch (IOException ex) {
      throw new RuntimeException("Cannot convert byte array to object for " + name, ex);
    } catch (ClassNotFoundException ex) {
      throw new RuntimeException("Cannot find java class for " + name);
    }
    return obj;
  }

}
