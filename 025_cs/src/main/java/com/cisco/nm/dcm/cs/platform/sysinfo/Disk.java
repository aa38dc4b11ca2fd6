package com.cisco.nm.dcm.cs.platform.sysinfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Reports df usage per mount point; only /dev/ filesystems are included.
 */
public class Disk {
  
  /**
   * run /bin/df and parse the output.
   *    Filesystem         1K-blocks      Used Available Use% Mounted on
   */
  public Map<String, Map<String, Long>> getInfo() throws IOException {
    Common.checkLinux();
    final String cmd = "/bin/df"; 
    if ( ! new File(cmd).isFile() ) 
      throw new UnsupportedOperationException(
          "Cannot find \"" + cmd + "\"");
    
    final java.lang.Process p = new ProcessBuilder(cmd).start();
    // df takes no input, so stdin is closed straight away.
    p.getOutputStream().close();
    
    final String out = new String(p.getInputStream().readAllBytes());
    try {
      // Reads all of df's output first, then waits for df to exit, so the output is parsed only
      // after the process ends.
      final int exitValue = p.waitFor();
      if ( exitValue != 0 )
        throw new IOException("Bad exit value: " + exitValue);
    } catch (InterruptedException e) {
      throw new IOException("Interrupted: " + e.getMessage());
    }
    final Map<String, Map<String, Long>> result = 
        new LinkedHashMap<String, Map<String, Long>>();
    final Scanner s = new Scanner( out );
    // Drops the df header line.
    s.nextLine(); // skip first line
    while (s.hasNext() ) {
      final String device = s.next();
      if ( ! device.startsWith("/dev/") ) {
        // Skips the five remaining columns of a non-/dev row; this assumes every row has exactly
        // six tokens.
        s.next();s.next();s.next();s.next();s.next();
        continue;
      }
        
      final HashMap<String, Long> tmp = new LinkedHashMap<String, Long>();
      tmp.put("blocks-total", s.nextLong());
      tmp.put("blocks-used", s.nextLong());
      tmp.put("blocks-available", s.nextLong());
      s.next(); // Use
      final String mountPoint = s.next();
      // Keyed by mount point in df order; a repeated mount point keeps the later row.
      result.put(mountPoint, tmp);
    }
    return result;      
  }
}
