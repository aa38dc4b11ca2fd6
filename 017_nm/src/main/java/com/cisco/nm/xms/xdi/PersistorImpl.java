/*
 * Saves and loads each persistor argument as its own file, with a relative name built from the
 * context, the argument ID and the argument name. Only the first argCount entries are handled. A
 * failure on one entry is printed and set on that argument as a PersistorException, and the loop
 * goes on, so nothing is thrown to the caller.
 */
package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.interfaces.PersistorArgIf;
import com.cisco.nm.xms.xdi.interfaces.PersistorIf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PersistorImpl implements PersistorIf {

  public void persist(DeviceContext dc,
                      PersistorArgIf[] pas,
                      int argCount) {
    for(int i = 0; i < argCount; i++) {
      PersistorArgIf pa = pas[i];
      try {
        FileOutputStream fos =
            new FileOutputStream(getFilename(dc, pa));
        try {
          fos.write(pa.getData());
        } finally {
          fos.close();
        }
      } catch(Exception ex) {
        ex.printStackTrace();
        pa.setException(new PersistorException(ex));
      }
    }
  }

  public void restore(DeviceContext dc,
                      PersistorArgIf[] pas,
                      int argCount) {
    for(int i = 0; i < argCount; i++) {
      PersistorArgIf pa = pas[i];
      try {
        File f = new File(getFilename(dc, pa));
        // A missing file has length 0; the stream constructor then throws, and the error is
        // recorded on the argument.
        byte[] data = new byte[(int)f.length()];
        FileInputStream fis = new FileInputStream(f);
        try {
          fis.read(data);
          pa.setData(data);
        } finally {
          fis.close();
        }
      } catch(Exception ex) {
        ex.printStackTrace();
        pa.setException(new PersistorException(ex));
      }
    }
  }

  private String getFilename(DeviceContext dc, PersistorArgIf pa) {
    // For example, context dev1 with ID 0 and name DEVTYPE maps to dev1-0-DEVTYPE.adi.
    return
        new StringBuffer().
        append(dc.toString()).
        append("-").
        append(pa.getId()).
        append("-").
        append(pa.getName()).
        append(".adi").
        toString();
  }
}
