/*
 * Reads /proc/loadavg, after checking for Linux, in three views: all five fields as strings, the
 * three averages as doubles, or the process counts and highest pid as longs. Each public method
 * opens the file, hands the stream to a private parser that reads whitespace-separated tokens with
 * Scanner, and closes the stream in finally. The parsers accept any stream, which main uses to run
 * them on a fixed sample line.
 */
package com.cisco.nm.dcm.cs.platform.sysinfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

public class LoadAvg {
 

  /**
   * example /proc/loadavg:
   * 0.25 0.23 0.24 2/290 19864
   * 
   * Parse the output
   */
  public Map<String, String> getInfo() throws IOException
  {
    Common.checkLinux();
    final File   fp = new File("/proc/loadavg");
    final InputStream in = new FileInputStream(fp);
    // The stream is closed here once _getInfo has read it.
    try {
      return _getInfo(in);
    } finally {
      // A failing close here propagates as IOException, whereas getLoadAvg and getProcInfo ignore
      // it through closeQuietly.
      in.close();
    }
  }
  
  /**
   * get information from input stream.
   * @param in stream with /proc/loadavg content
   * @return a map of the fields as strings
   */
  private Map<String, String> _getInfo(InputStream in)
  {
    // Fewer than five tokens make a next() call throw NoSuchElementException.
    final Scanner s = new Scanner(in);
    final LinkedHashMap<String, String> map = 
      new LinkedHashMap<String, String>();
    map.put("1-minute-avg",  s.next());
    map.put("5-minute-avg",  s.next());
    map.put("15-minute-avg", s.next());
    // The fourth token has the form running/total, e.g. "2/290" gives running 2 and total 290. A
    // token without a slash makes tmp[1] throw ArrayIndexOutOfBoundsException.
    final String[] tmp = s.next().split("/");
    map.put("running-processes", tmp[0]);
    map.put("total-processes", tmp[1]);
    map.put("highest-pid", s.next());
    return map;
  }
  
  public Map<String, Double> getLoadAvg() throws java.io.FileNotFoundException {
    Common.checkLinux();
    final File   fp = new File("/proc/loadavg");
    final InputStream in = new FileInputStream(fp);
    try {
      return _getLoadAvg(in);
    } finally {
      closeQuietly(in);
    }
  }

  /**
   * A close failure is ignored so that a result already parsed is still returned.
   */
  private static void closeQuietly(InputStream in) {
    try {
      in.close();
    } catch (IOException e) {
      // nothing more can be done with a failed close
    }
  }
  
  private Map<String, Double> _getLoadAvg(InputStream in) {
    final Scanner s = new Scanner(in);
    final LinkedHashMap<String, Double> map = 
      new LinkedHashMap<String, Double>();
    // Only the first three tokens are read; the rest of the line stays unread.
    map.put("1-minute-avg",  s.nextDouble());
    map.put("5-minute-avg",  s.nextDouble());
    map.put("15-minute-avg", s.nextDouble());
    return map;
  }
  
  public Map<String, Long> getProcInfo() throws java.io.FileNotFoundException {
    Common.checkLinux();
    final File   fp = new File("/proc/loadavg");
    final InputStream in = new FileInputStream(fp);
    try {
      return _getProcInfo(in);
    } finally {
      closeQuietly(in);
    }
  }
  
  /**
   * @param in stream with /proc/loadavg content
   * @return a map of type <String, Long>
   */
  private Map<String, Long> _getProcInfo(InputStream in) {
    final Scanner s = new Scanner(in);
    final LinkedHashMap<String, Long> map = new LinkedHashMap<String, Long>();
    
    // skip the load avg entries
    for (int i = 0; i < 3; i++)
      s.next();
    
    // With the averages skipped, this token is running/total. For the sample line, "2/278" gives
    // running 2 and total 278, and highest pid 11435 follows.
    final String tmp[] = s.next().split("/");
    map.put("running-processes", Long.parseLong(tmp[0]));
    map.put("total-processes",   Long.parseLong(tmp[1]));
    map.put("highest-pid",       s.nextLong());
    
    return map;
  }
  
  public static void main(String[] args) {
    final String input =  "0.32 0.38 0.23 2/278 11435";
    InputStream in; 
    
    //
    // getInfo
    //
    in = new ByteArrayInputStream(input.getBytes());
    
    Map<String, String> map = new LoadAvg()._getInfo(in);
    System.out.println(map);
    
    //
    // getLoadAvg
    //
    in = new ByteArrayInputStream(input.getBytes());
    Map<String, Double> map1 = new LoadAvg()._getLoadAvg(in);
    System.out.println(map1);
    
    //
    // getProcInfo
    //
    in = new ByteArrayInputStream(input.getBytes());
    Map<String, Long> map2 = new LoadAvg()._getProcInfo(in);
    System.out.println(map2); 
  }
}
