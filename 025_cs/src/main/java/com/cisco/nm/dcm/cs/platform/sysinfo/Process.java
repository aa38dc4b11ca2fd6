package com.cisco.nm.dcm.cs.platform.sysinfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Reports memory, CPU time and uptime of a process from /proc/<pid>/status, /proc/<pid>/stat and
 * /proc/stat.
 */
public class Process {
  
  /**
   * get process information for the current process.
   * @throw IOException
   */
  public Map<String, Long> getInfo() throws IOException {
    Common.checkLinux();
    final int pid = getPid();
    return getInfo(pid);  
  }
  
  private int getPid() throws IOException {
    // /proc/self resolves to the JVM's own process.
    final Map<String, String[]> map = Common.parse("/proc/self/status", 0);
    final int valueIdx = 1;
    return Integer.parseInt(map.get("Pid")[valueIdx]);
  }
  
  /**
   * get a list of pid files in a given directory.
   * 
   * @param pidfileDirectory directory to scan for *.pid files
   * @return a list of pid files (as strings)
   */
  public List<String> getPidFiles(String pidfileDirectory) throws IOException {
    final ArrayList<String> list = new ArrayList<String>();
    final File dir = new File(pidfileDirectory);
 
    if ( ! dir.isDirectory() ) 
      throw new IOException(
          "Pid file direcotory does not exist: \"" + pidfileDirectory + "\"");
     
    // Returns bare file names, not paths; callers must prefix the directory themselves.
    final String[] files = dir.list();
    for (String file : files) {
      if (file.endsWith(".pid")) {
        list.add(file);
      }
    }
    return list;
  }
  
  /**
   * Get process information from a pidfile.
   * @param   pidfile path of the file holding the pid
   * @throws  IOException 
   *          If the pidfile cannot be read or access permissions are 
   *          insufficient.
   * @return map of information about the process.
   */
  public Map<String, Long> getInfo(String pidfile) throws IOException {
    final File fp = new File(pidfile);
    if ( ! fp.exists() )
      throw new IOException("Pid file does not exist: \"" + pidfile + "\"");
    
    if ( ! fp.canRead() )
      throw new IOException("Pid file not readable: \"" + pidfile + "\"");
    
    final Scanner s = new Scanner(fp);
    int pid;
    try {
      // Only the first integer in the pidfile is read; a non-numeric first token throws
      // InputMismatchException, a subclass of NoSuchElementException, and is reported the same
      // way.
      pid = s.nextInt(); 
    } catch (NoSuchElementException ex) {
	  throw new IOException("Pid not in pidfile: \"" + pidfile + "\"");
    } finally {
      s.close();
    }
    return getInfo(pid);  
  }
  
  /**
   * get process information given a pid.
   * 
   * see Documentation/filesystems/proc.txt in the kernel sources
   * on status information about the process.
   * 
   * from /proc/<pid>/status
   * e.g. cat /proc/self/status
   * Name:   cat
   * State:  R (running)
   * Tgid:   7352
   * Pid:    7352
   * PPid:   7269
   * TracerPid:      0
   * Uid:    0       0       0       0
   * Gid:    0       0       0       0
   * FDSize: 256
   * Groups: 0
   * VmPeak:  98444 kB
   * VmSize:  98444 kB
   * VmLck:       0 kB
   * VmHWM:     424 kB
   * VmRSS:     424 kB
   * VmData:    216 kB
   * VmStk:      88 kB
   * VmExe:      44 kB
   * VmLib:    1620 kB
   * VmPTE:      36 kB
   * Threads:        1
   * SigQ:   0/16382
   * SigPnd: 0000000000000000
   * ShdPnd: 0000000000000000
   * SigBlk: 0000000000000000
   * SigIgn: 0000000000000000
   * SigCgt: 0000000000000000
   * CapInh: 0000000000000000
   * CapPrm: 00000000ffffffff
   * CapEff: 00000000fffffeff
   * Cpus_allowed:   00000001
   * Cpus_allowed_list:      0
   * Mems_allowed:   00000000,00000001
   * Mems_allowed_list:      0
   * voluntary_ctxt_switches:        3
   * nonvoluntary_ctxt_switches:     0
   * 
   * 
   * @throw IOException
   */
  public Map<String, Long> getInfo(int pid) throws IOException {
    Common.checkLinux();

    // Indices count tokens after splitting on spaces and colons; the comm field in parentheses is
    // assumed to be one token, so a name containing spaces shifts all of them.
    int startTimeIdx = 21;
    int uTimeIdx     = 13;
    int sTimeIdx     = 14;

    final HashMap<String, Long> result = new LinkedHashMap<String, Long>();
 
    Map<String, String[]> map;
   
    try {
      // A missing status file returns an empty map instead of throwing.
      map = Common.parse("/proc/" + pid + "/status", 0);
    } catch (java.io.FileNotFoundException ex) {
      // the process must have died!
      return result;
    }
    
    final int units = 1024; // kbytes to bytes
    final int valueIdx = 1; 
    
    result.put("vm-size",          Long.parseLong(map.get("VmSize")[valueIdx])  * units);
    result.put("vm-rss",           Long.parseLong(map.get("VmRSS")[valueIdx])   * units);
    result.put("thread-count",     Long.parseLong(map.get("Threads")[valueIdx]));
    result.put("pid",              Long.parseLong(map.get("Pid")[valueIdx]));
    result.put("ppid",             Long.parseLong(map.get("PPid")[valueIdx]));
    
    /*
     * from /proc/<pid>/stat
     * e.g. cat /proc/self/stat | sed s/')'/' '/1 |
     * 3681 (sshd   40803 40337 3681 26624 40337 83888 2408 ...
     * 
     * The values are as follows (used by top):
     *---
     *       utime  %lu
     *              Amount of time that this process has been scheduled in
     *              user mode, measured in clock ticks (divide by
     *              sysconf(_SC_CLK_TCK)).  This includes guest time,
     *              guest_time (time spent running a virtual CPU, see
     *              below), so that applications that are not aware of the
     *              guest time field do not lose that time from their
     *              calculations.
     *      stime  %lu
     *             Amount of time that this process has been scheduled in
     *             kernel mode, measured in clock ticks (divide by
     *             sysconf(_SC_CLK_TCK)).
     *      vsize  %lu
     *             Virtual memory size in bytes.
     *---
     */
    
    map = Common.parse("/proc/"+pid+"/stat", 0);
    // The start time is in jiffies since boot, converted to seconds.
    long startTime = Common.j2s(Long.parseLong(map.get(""+pid)[startTimeIdx])); 
    // User plus system ticks, e.g. 300 + 120 = 420 ticks, which is reported as 4 seconds of
    // cpu-time.
    final long cpuUsage = Long.parseLong(map.get("" + pid)[uTimeIdx]) + 
    	                  Long.parseLong(map.get("" + pid)[sTimeIdx]);
    result.put("cpu-time",Common.j2s(cpuUsage));
    
    map = Common.parse("/proc/stat", 0);
    // btime is the boot time in seconds since the epoch.
    final long bootTime =  Long.parseLong(map.get("btime")[1]);
    // Seconds the process has been alive: now minus (boot time + start offset).
    final long upTime = ((System.currentTimeMillis()/1000)) - 
                        (bootTime + startTime);
    
    result.put("up-time", upTime);
    // Divides ticks by seconds, so with HZ 100 the result is roughly a percentage: 420 ticks over
    // 10 s gives 42; an upTime of 0 yields Long.MAX_VALUE through the double division.
    result.put("%cpu", (long)((cpuUsage + 0.5)/upTime));
    
    return result;      
  }
  
  public static void main(String[] args) throws IOException {
    Process proc = new Process();
    System.out.println(proc.getPidFiles("/tmp/")); 
    System.out.println(proc.getInfo(3801));   
    System.out.println(proc.getInfo(1));
  }

}
