/*
 * Loads and saves documents, stores one preference file, and opens help. A document is found by
 * the string form of its DiceDocId. The whole-array methods loadDiceDoc and saveDiceDoc are built
 * on the two stream methods. The preference file's location is worked out once and kept in
 * _prefFile. Closing the last container of a device manager also closes that manager.
 */
package com.cisco.nm.dice.api;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.loader.SgzApplet;
import com.cisco.nm.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * A simple implementation of the DiceEnv interface.
 * This implementation simply loads documents named by the DiceDocId
 * parameter either from the URL or from the local file system. 
 */
public class SimpleDiceEnvImpl
  implements DiceEnv
{

  public InputStream getDiceDocInputStream (DiceDocId docId) throws Exception {
    String name = docId.toString();
    if ( name.startsWith("http://") || name.startsWith("https://")) {
      return new URL(name).openStream();
    } else {
      return new FileInputStream(name);
    }
  } //-- getDiceDocInputStream

  public OutputStream getDiceDocOutputStream (DiceDocId docId) throws Exception {
    return new FileOutputStream(docId.toString());
  } //-- getDiceDocOutputStream

  /**
   * Reads until read returns -1 and copies only the n bytes each call filled, so a short read adds
   * no stale buffer bytes. The input is closed even when a read throws.
   */
  public byte[] loadDiceDoc (DiceDocId docId) throws Exception {
    InputStream in = getDiceDocInputStream(docId);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      int n;
      byte[] buf = new byte[1024];
      while ( (n=in.read(buf)) >= 0) {
        baos.write(buf,0,n);
      }
    } finally {
      in.close();
    }
    baos.close();
    return baos.toByteArray();
  }

  public void saveDiceDoc (DiceDocId docId, byte[] docData) 
    throws Exception 
  {
    // For a file path, FileOutputStream truncates any existing content before the whole array is
    // written.
    OutputStream out = getDiceDocOutputStream(docId);
    try {
      out.write(docData);
    } finally {
      out.close();
    }
  }

  private File _prefFile;
  private static final String REG_FILENAME = "a9205dcfd4a6f7c2cbe8be01566ff84a.reg";

  /**
   * Resolved on first use. The directory is the loader's cache directory, or sgzcache/cvdm-1.0
   * under the user's home when that returns null, and it is created if absent.
   */
  private File getPrefFile () throws Exception{
    if (_prefFile == null) {
      String cacheDir = SgzApplet.getCacheDir();
      if (cacheDir == null) {
        cacheDir = System.getProperty("user.home") + "/sgzcache/cvdm-1.0";
      }
      File dir = new File (cacheDir);
      if (!dir.exists()) {
        dir.mkdirs();
      }
      _prefFile = new File(dir,REG_FILENAME);
    }
    return _prefFile;
  }

  /**
   * Return the contents of the preference file previously
   * saved by calling the savePreferences() method.
   * Returns null otherwise.
   */
  public byte[] loadPreferences () throws Exception {
    File f = getPrefFile();
    if (null != f && f.exists()) {
      if (Env.traceRegistry) {
        Log.println("loading preferences from " + f);
      }
      FileInputStream fin = new FileInputStream(f);
      try {
        // Reads in a loop because one read may return fewer bytes than asked. If the file ends
        // early, for example a length of 10 but only 6 bytes before -1, the array is trimmed to
        // those 6 bytes.
        byte[] data = new byte[(int)f.length()];
        int off = 0;
        int n;
        while (off < data.length && (n = fin.read(data, off, data.length - off)) >= 0) {
          off += n;
        }
        if (off < data.length) {
          byte[] copy = new byte[off];
          System.arraycopy(data, 0, copy, 0, off);
          data = copy;
        }
        return data;
      } finally {
        fin.close();
      }
    }
    if (Env.traceRegistry) {
      Log.println("non-existing preference file " + f);
    }
    return null;
  } //-- loadPreferences

  /**
   * Save the data parameter into the preference file.
   */
  public void savePreferences (byte[] data) throws Exception {
    File f = getPrefFile();
    if (Env.traceRegistry) {
      Log.println("saving preferences into " + f);
    }
    FileOutputStream fout = new FileOutputStream(f);
    try {
      fout.write(data);
    } finally {
      fout.close();
    }
  } //-- savePreferences

  public void launchHelp (String tag) throws Exception {
    Launcher.launchHelpInternally(tag);
  }

  public void diceContainerClosed (DeviceManager dm, DiceContainer dev) {
    // Closes the manager once its last container is gone. While containers remain open, nothing
    // happens.
    if (dm.getNofDiceContainers() < 1) {
      dm.close();
    }
  }

  public void deviceManagerClosed (DeviceManager dm) {
  }

}
