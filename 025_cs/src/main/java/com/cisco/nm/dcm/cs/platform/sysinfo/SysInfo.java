/*
 * Implements the SysInfoMBean management interface by delegating each query to a new instance of
 * the matching reader (Process, Memory, Disk, LoadAvg, OS), or to the ANM singleton for versions.
 * getSysInfo combines load average, memory and current-process data with a timestamp into one
 * ordered map. The circular buffer methods look buffers up through the CircularBufferManager
 * singleton, and no state is kept between calls.
 */
package com.cisco.nm.dcm.cs.platform.sysinfo;

import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SysInfo implements SysInfoMBean {

  public Map<String, Long> getProcessInfo() throws IOException {
    return new Process().getInfo(); 
  }  
  
  public Map<String, Long> getMemoryInfo() throws IOException {
    return new Memory().getInfo(); 
  } 
   
  public Map<String, Map<String, Long>> getDiskInfo() throws IOException {
    return new Disk().getInfo();
  }
  
  public Map<String, Double> getLoadAvg() throws java.io.FileNotFoundException {
    return new LoadAvg().getLoadAvg();
  }
  
  public Map<String, String> getLoadAvgInfo() throws IOException {
    return new LoadAvg().getInfo();
  }
  
  public Map<String, Object> getOSInfo() {
    return new OS().getInfo();
  }
  
  /**
   * Reads the load average first, then memory, then the process; any IOException aborts the whole
   * call with no partial map. Keys keep insertion order: loadavg, memory, process, time.
   */
  public Map<String, Object> getSysInfo() throws IOException {
    final Map<String, Object> map      = new LinkedHashMap<String, Object>();
    final SysInfo sysInfo              = this;
    final Map<String, String> loadAvg  = sysInfo.getLoadAvgInfo();
    final Map<String, Long> memInfo    = sysInfo.getMemoryInfo();
    
    final Map<String, Long> procInfo   = sysInfo.getProcessInfo();
    final Date date                    = new Date();
  
    map.put("loadavg", loadAvg);
    map.put("memory",  memInfo);
    map.put("process", procInfo);
    map.put("time",    date);
  
    return map;
  }
      
  public static void main(String[] args) throws IOException {
    SysInfo si = new SysInfo();
    
    System.out.println("Process: "  + si.getProcessInfo());
    System.out.println("Memory: "   + si.getMemoryInfo());
    System.out.println("Disk: "     + si.getDiskInfo());
    
    
    // Properties must be loaded before cs.pidfile.directory is read. Each pid file found is then
    // reported on its own, with its path built as directory/name.
    PropertyManager pm =PropertyManager.getInstance();
    pm.loadProperties("cs.properties");
    String pidFileDir = pm.getProperty("cs.pidfile.directory");
    
    final Process p = new Process();
    final List<String> pidFiles = p.getPidFiles(pidFileDir);
 
    for (String pidFile : pidFiles) {
      System.out.println(pidFile + ": " + p.getInfo(pidFileDir+"/"+pidFile));
    }
   
  }

  public String showCircularBuffer(String name) {
	    CircularBufferManager manager = CircularBufferManager.getCircularBufferManager();
	    CircularBuffer buffer = manager.getCircularBuffer(name);
	    // The dump length is the buffer's own getSize() value.
	    return buffer.toString(buffer.getSize());
  }

  public List<String> showCircularBufferNames() {
	CircularBufferManager manager = CircularBufferManager.getCircularBufferManager(); 
        DataSet blist = manager.getBufferList();
        LinkedList l = new LinkedList();
        // Each key of the manager's buffer list becomes a name through toString.
        for (Object key : blist.keySet())
		l.add(key.toString());
        return l;
  }

  public String getFullVersion() {
	  return ANM.getInstance().getFullVersion();
  }
  
  public String getVersion() {
	  return ANM.getInstance().getVersion();
  }

}
