package com.cisco.nm.dcm.cs.platform.sysinfo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports /proc/meminfo values converted from kB to bytes.
 */
public class Memory {
  private Map<String, Long> result;
  /**
   * meminfo reports in kB; every value is multiplied by 1024 to give bytes.
   */
  private static final int units = 1024; // in bytes
  
  private long getLong(Map<String, String[]> map, String key) {
    final int valueIdx = 1;
    return Common.getLong(map, key, valueIdx);
  }
  
  /**
   * read /proc/meminfo and parse the output.
   * 
   * firmware-2.6> cat /proc/meminfo
   * MemTotal:         5090464 kB <---
   * MemFree:          5007360 kB <---
   * Buffers:             7244 kB
   * Cached:             37036 kB
   * SwapCached:             0 kB
   * Active:             26232 kB
   * Inactive:           19812 kB
   * HighTotal:              0 kB
   * HighFree:               0 kB
   * LowTotal:         5090464 kB
   * LowFree:          5007360 kB
   * SwapTotal:              0 kB
   * SwapFree:               0 kB
   * Dirty:                 68 kB
   * Writeback:              0 kB
   * AnonPages:          11308 kB
   * Mapped:             10308 kB
   * Slab:              153144 kB
   * PageTables:           680 kB
   * NFS_Unstable:           0 kB
   * Bounce:                 0 kB
   * CommitLimit:      2545232 kB
   * Committed_AS:      110176 kB
   * VmallocTotal:     4827016 kB
   * VmallocUsed:       266172 kB
   * VmallocChunk:     4501028 kB
   * 
   */
  public Map<String, Long> getInfo() throws IOException {
    Common.checkLinux();
    // Key index 0 means the map is keyed by the field name without its colon, e.g. "MemTotal".
    final Map<String, String[]> map = Common.parse("/proc/meminfo", 0);
    
    result = new LinkedHashMap<String, Long>();
    result.put("swap-free",          getLong(map, "SwapFree")  * units);
    result.put("swap-total",         getLong(map, "SwapTotal") * units);
    result.put("mem-total",          getLong(map, "MemTotal")  * units);
    result.put("mem-free-physical",  getLong(map, "MemFree")   * units);
    
    // calculate mem-free see man 1 free for explanation:
    // free memory plus buffers and page cache, which can be reclaimed.
    long mem_free = (getLong(map, "MemFree") + 
      getLong(map, "Buffers") + getLong(map, "Cached")) * units;
    // With the sample above, (5007360 + 7244 + 37036) kB = 5051640 kB, which is 5172879360 bytes.
    result.put("mem-free", mem_free);
    return result;
  }
   
  public static void main(String[] args) throws IOException {
    final Memory mem = new Memory();
    System.out.println(mem.getInfo());
  } 
}
