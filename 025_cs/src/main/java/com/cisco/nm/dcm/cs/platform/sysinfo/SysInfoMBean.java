package com.cisco.nm.dcm.cs.platform.sysinfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Management interface; the MBean naming convention pairs it with the SysInfo class.
 */
public interface SysInfoMBean {
  public Map<String, Object> getOSInfo();
  public Map<String, Long> getProcessInfo() throws IOException; 
  public Map<String, Long> getMemoryInfo() throws IOException; 
  public Map<String, Map<String, Long>> getDiskInfo() throws IOException; 
  public Map<String, String> getLoadAvgInfo() throws IOException;
  public String getVersion();
  public String getFullVersion();
  /**
   * Throws when the name is not registered.
   */
  public String showCircularBuffer(String name); // dump contents of a circular buffer as string
  public List<String> showCircularBufferNames(); // names of all circular buffers
}
