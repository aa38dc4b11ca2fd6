package com.cisco.nm.dcm.cs.platform.sysinfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers shared by the /proc readers; every public reader calls checkLinux first.
 */
class Common {

  /**
   * Clock ticks per second, as defined in asm/param.h.
   */
  public static final int HZ = 100;

  /**
   * Check if the operating system is Linux. If it is not, throw 
   * UnsupportedOperationException.
   */
  public static void checkLinux() {
    final String OS = System.getProperty("os.name");
    // Compares case-insensitively; a null os.name also fails the test and is thrown.
    if (!"linux".equalsIgnoreCase(OS)) {
      throw new UnsupportedOperationException(
          "Unsupported OS: \"" + OS + "\"");
    }
  }

  /**
   * Convert from jiffies to seconds.
   * @param jiffies time in jiffies
   * @return time in seconds
   */
  public static long j2s(long jiffies)
  {
    // Rounds to the nearest second rather than truncating: with HZ 100, 149 jiffies gives 1 and
    // 150 gives 2.
    return Math.round(((double) jiffies)/((double) HZ));
  }

  /**
   * Parse the output from a /proc file or files similar in style to the
   * contents of /proc/meminfo.
   * @param   procFile          the file to be parsed
   * @param   keyIdx            specify which token of the output represents the
   *                            unique key
   * @throws  IOException
   * @return  map of values
   */
  public static Map<String, String[]> parse(String procFile, int keyIdx)
      throws FileNotFoundException, IOException {
    final File   fp = new File(procFile);
    // The stream is closed by the stream overload once parsing ends, and here as well if parsing
    // fails.
    final InputStream in = new FileInputStream(fp);
    try {
      return parse(in, keyIdx);
    } finally {
      in.close();
    }
  }

  /**
   * Parse the output from a input stream (in file format).
   * input (one line) to parse:
   * MemTotal:      4011168 kB
   * output:
   * [MemTotal] = [MemTotal, 4011168, kB]
   * 
   * @param in the stream to parse
   * @param keyIdx index of the token used as the key
   * @return map of the split lines by key
   * @throws FileNotFoundException
   * @throws IOException
   */
  public static Map<String, String[]> parse(InputStream in,
                                            int keyIdx)
      throws FileNotFoundException, IOException {
    String       line;
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    HashMap<String, String[]> map = new HashMap<String, String[]>();

    while ( (line = reader.readLine()) != null )
    {
      // Spaces, tabs and colons all separate tokens, so "MemTotal:      4011168 kB" becomes
      // [MemTotal, 4011168, kB].
      final String[] fields = line.split("[ \t:]+");
      // A line with fewer than keyIdx+1 tokens throws ArrayIndexOutOfBoundsException; a repeated
      // key keeps only the last line.
      map.put(fields[keyIdx], fields);
    }
    reader.close();  
    return map;
  }

  /**
   * get the value of as Long for a given field from a name/value pair
   * data structure.
   * @param map the map
   * @param key the key for the map
   * @param valueIdx the index of the value in the <String, String[]> map
   * @return a long value
   */
  public static long getLong(Map<String, String[]> map, String key,
                             int valueIdx)
  {
    // A missing key throws NullPointerException; the value is parsed as a long.
    return Long.parseLong(map.get(key)[valueIdx]);   
  }
  
  /**
   * Get a value from the map, parsed as a number (same as getLong).
   * @param map the map
   * @param key the key for the map
   * @param valueIdx the index of the value in the <String, String[]> map
   * @return the numeric value
   */
  public static long getString(Map<String, String[]> map, String key,
                               int valueIdx)
  {
    // Same behaviour as getLong despite the name: the value is parsed as a number, not returned as
    // text.
    return Long.parseLong(map.get(key)[valueIdx]);   
  }
}
