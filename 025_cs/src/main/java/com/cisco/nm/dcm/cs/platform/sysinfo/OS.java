package com.cisco.nm.dcm.cs.platform.sysinfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The operating system: its name, version and architecture, the processors, and on Linux the
 * seconds since boot from /proc/uptime.
 */
class OS {

  public Map<String, Object> getInfo() {
    final Map<String, Object> map = new LinkedHashMap<String, Object>();
    map.put("name", System.getProperty("os.name"));
    map.put("version", System.getProperty("os.version"));
    map.put("arch", System.getProperty("os.arch"));
    map.put("processors", Integer.valueOf(Runtime.getRuntime().availableProcessors()));
    final File uptime = new File("/proc/uptime");
    if (uptime.canRead()) {
      try {
        final InputStream in = new FileInputStream(uptime);
        try {
          map.put("uptime", Long.valueOf((long) Double.parseDouble(new Scanner(in).next())));
        } finally {
          in.close();
        }
      } catch (IOException ex) {
        // no uptime then
      }
    }
    return map;
  }
}
