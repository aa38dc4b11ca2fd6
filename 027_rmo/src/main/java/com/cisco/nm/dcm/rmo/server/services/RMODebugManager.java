/*
 * Provides a sticky debug service object whose handler runs text-named management commands. The
 * commands inspect, empty and resize named circular buffers, show or reset monitor statistics,
 * set, clear and list JVM system properties, and dump JVM figures and thread stacks.
 * RMODebugManager only supplies a DebugMgrCmdHandler. Its processMgmtReq matches the command
 * string and calls one private onCmd method, which either returns a DataSet for the response or
 * throws. A MgmtException is placed in the response as is; any other exception is logged with its
 * stack trace and wrapped as a software error.
 */
package com.cisco.nm.dcm.rmo.server.services;

import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.CfgManager;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorContainer;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.system.JVM;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This is the Manager for Debug commands.
 */
public class RMODebugManager extends RMOBase 
{
  public static final String name = "debugmgr";
    
  // CTOR
  public RMODebugManager(String nodeId, String arg)
  {
    super(nodeId, arg);
  }

  protected MgmtCmdHandler getClassCmdHandler()
  {
    // A new handler bound to this service object is built on each call.
    return new DebugMgrCmdHandler(this);
  }
  
  /**
   * RMO is the only service object of its type. Meta file may be
   * left-alone after node restart.
   */
  public boolean isSticky()
  {
    return true;
  }
  
  public static class DebugMgrCmdHandler extends GenericRMOCmdHandler 
  {
    public DebugMgrCmdHandler(RMOBase rmo)
    {
      super(rmo);
    }
    
    /**
     * Sample execConfig ()
     */
    public void execConfig(ConfigEntries changedConfig)
        throws MgmtException
    {
      // Only echoes the changed entries to standard output between banner lines; none of them is
      // acted on here.
      System.out.println("\n---DebugMgr:execConfig: applying configuration changes---");
      System.out.println(changedConfig.toString(true));
      System.out.println("---------------------------------------------------------\n");
    }
    
    public MgmtCommandEvent.Response processMgmtReq(MgmtCommandEvent.Request req)
    {
      String command  = req.getCommand();
      // The response is built up front with the command name, so every branch, including both
      // error branches, returns this same object.
      MgmtCommandEvent.Response resp = new MgmtCommandEvent.Response(command);
      
      try {
        // Matching is exact and case-sensitive, and each matched branch returns at once, so at
        // most one handler runs. Void handlers leave the response without an attribute set.
        if (command.equals("dump buffer")) {
          resp.setAttrSet(onCmdDumpBuffer(req));
          return resp;
        } 
        
        if (command.equals("dump buffer-list")) {
          resp.setAttrSet(onCmdDumpBufferList(req));
          return resp;
        }
        
        if (command.equals("empty buffer")) {
          onCmdEmptyBuffer(req);
          return resp;
        }
        
        if (command.equals("resize buffer")) {
          onCmdResizeBuffer(req);
          return resp;
        }
        
        if (command.equals("show stats")) {
          resp.setAttrSet(onCmdShowStats(req));
          return resp;
        }

        if (command.equals("reset stats")) {
          onCmdResetStats(req);
          return resp;
        }
        
        // The property, status and JVM commands receive the raw argument string rather than the
        // whole request.
        if (command.equals("set-property")) {
          onCmdSetProperty(req.getArg());
          return resp;
        }
        
        if (command.equals("unset-property")) {
          onCmdUnsetProperty(req.getArg());
          return resp;
        }
        
        if (command.equals("show-property")) {
          resp.setAttrSet(onCmdShowProperty(req.getArg()));
          return resp;
        }
        
        if (command.equals("show status")) {
          resp.setAttrSet(onCmdShowStatus(req.getArg()));
          return resp;
        }

        if (command.equals("rmoid-to-name")) {
          resp.setAttrSet(onCmdShowDisplayName(req.getArg()));
          return resp;
        }

        if (command.equals("dump jvm")) {
          resp.setAttrSet(onCmdDumpJVM(req.getArg()));
          return resp;
        }

        if (command.equals("dump stack-trace")) {
          resp.setAttrSet(onCmdDumpStackTrace(req.getArg()));
          return resp;
        }

        if (command.equals("top")) {
          resp.setAttrSet(onCmdTop(req.getArg()));
          return resp;
        }

        if (command.equals("gc")) {
          resp.setAttrSet(onCmdGarbageCollection(req.getArg()));
          return resp;
        }

        // Any command not listed here goes to the generic handler in the superclass.
        return super.processMgmtReq(req);
      } catch (MgmtException cmdError) {
        // expected exceptions.
        resp.setException(cmdError);
        return resp;
      } catch (Exception unknownError) {
        // unexpected exceptions.
        warning("Failed in handling command: " + command + " with arg " + req.getArg() + ": " + unknownError.getMessage());
        warning(StackTrace.asString(unknownError));
        resp.setException(new Exception("software error: " + unknownError.getMessage()));
        return resp;
      }
    }

    private DataSet onCmdDumpBuffer(MgmtCommandEvent.Request req) throws MgmtException.InvalidCmdException {
      // The argument is "name [length]". For example, "trace 50" dumps buffer trace with dumpLen
      // 50, and "trace" alone keeps dumpLen at -1. A non-numeric length makes parseInt throw
      // NumberFormatException, which surfaces as a software error, not an invalid command.
      final String[] args = Utils.splitStr(req.getArg());
      if (args.length == 0 || args.length > 2) {
        throw new MgmtException.InvalidCmdException("Invalid argument number: " + req.getArg());
      }
    	
      final String bufferName = args[0];
      int dumpLen = -1;
      if (args.length > 1 ) {
        dumpLen = Integer.parseInt(args[1]);
      }
      final CircularBuffer buffer = CircularBufferManager.getCircularBufferManager().getCircularBuffer(bufferName, false);
      // A null lookup result is reported as an invalid command naming the buffer.
      if (buffer != null) {
        final DataSet ds = new DataSet();
        // The dump text becomes a single key with a null value.
        ds.put(buffer.toString(dumpLen), null);
        return ds;
      }
      throw new MgmtException.InvalidCmdException("Cannot find buffer " + bufferName);
    }
    
    private DataSet onCmdDumpBufferList(MgmtCommandEvent.Request req) {
      return CircularBufferManager.getCircularBufferManager().getBufferList();
    }
    
    private void onCmdEmptyBuffer(MgmtCommandEvent.Request req) throws MgmtException.InvalidCmdException {
      // The whole argument is used as the buffer name without splitting.
      final String bufferName = req.getArg();
      final CircularBuffer buffer = CircularBufferManager.getCircularBufferManager().getCircularBuffer(bufferName, false);
      if (buffer != null) {
        buffer.emptyBuffer();
      } else {
        throw new MgmtException.InvalidCmdException("Cannot find buffer " + bufferName);
      }
    }

    private void onCmdResizeBuffer(MgmtCommandEvent.Request req) throws MgmtException.InvalidCmdException {
      final String[] args = Utils.splitStr(req.getArg());
      // Requires exactly two tokens. For example, "trace 200" passes 200 to resize. A non-numeric
      // size fails in parseInt, the same way as in dump buffer.
      if (args.length != 2) {
        throw new MgmtException.InvalidCmdException("Invalid argument number: " + req.getArg());
      }
    	
      final String bufferName = args[0];
      int bufferLen = Integer.parseInt(args[1]);
      final CircularBuffer buffer = CircularBufferManager.getCircularBufferManager().getCircularBuffer(bufferName, false);
      if (buffer != null) {
        buffer.resize(bufferLen);
      } else {
        throw new MgmtException.InvalidCmdException("Cannot find buffer " + bufferName);
      }      
    }
    
    private DataSet onCmdShowStats(MgmtCommandEvent.Request req) throws MgmtException.CmdExecException {
      DataSet ds = new DataSet();
      
      // With no argument, only the container names are returned, as keys with null values.
      // Otherwise the first token names the container and an optional second token picks one stat
      // from its dump.
      if (StringUtil.isEmptyString(req.getArg())) {
        Set <String> set = MonitorPool.getInstance().getContainerList();
        Iterator <String> iter = set.iterator();
        while (iter.hasNext()) {
          String s = iter.next();
          ds.put(s, null);
        }
      } else {
        String args[] = Utils.splitStr(req.getArg());
              
        if (!MonitorPool.getInstance().hasContainer(args[0])) {
          throw new MgmtException.CmdExecException("Can't find container " + args[0]);
        }
        
        MonitorContainer container = MonitorPool.getInstance().getContainer(args[0]);
        DataSet ds0 = container.dump();
        if (args.length == 1) {
          ds = ds0;
        } else {
          // A stat whose value in the dump is null is reported as missing, the same as an absent
          // one.
          if (ds0.get(args[1]) == null) {
            throw new MgmtException.CmdExecException("Can't find stat " + args[1]);
          }
          ds.put(args[1], ds0.get(args[1]));
        }
      }
      return ds;
    }
    
    private void onCmdResetStats(MgmtCommandEvent.Request req) throws MgmtException.CmdExecException, MgmtException.InvalidCmdException {      
      // Unlike show stats, reset has no listing form and rejects an empty argument.
      if (StringUtil.isEmptyString(req.getArg())) {
        throw new MgmtException.InvalidCmdException("Missing container name");
      }
                
      String args[] = Utils.splitStr(req.getArg());
      
      if (!MonitorPool.getInstance().hasContainer(args[0])) {
        throw new MgmtException.CmdExecException("Can't find container " + args[0]);
      }
      
      MonitorContainer container = MonitorPool.getInstance().getContainer(args[0]);
      if (args.length == 1) {
        // A null name array is passed when only the container is given. Otherwise a one-element
        // array holds the second token; tokens past the second are ignored.
        container.resetMonitorData(null);
      } else {
        String[] names = new String[1];
        names[0] = args[1];
        container.resetMonitorData(names);        
      }
    }
    
    private void onCmdSetProperty(String arg) throws MgmtException.InvalidCmdException {
      String strs[] = Utils.splitStr(arg);
      // Any token count other than two, name then value, is rejected.
      if (strs.length != 2) {
        throw new MgmtException.InvalidCmdException("Invalid command argument.");
      }
      
      // The property is set for the whole JVM process, so any code reading system properties sees
      // it.
      System.setProperty(strs[0], strs[1]);      
    }
    
    private void onCmdUnsetProperty(String arg) throws MgmtException.InvalidCmdException {
      String strs[] = Utils.splitStr(arg);
      if (strs.length != 1) {
        throw new MgmtException.InvalidCmdException("Invalid command argument.");
      }
      
      System.clearProperty(strs[0]);      
    }
    
    private DataSet onCmdShowProperty(String arg) throws MgmtException.InvalidCmdException {
      String strs[] = Utils.splitStr(arg);
      // Exactly one token becomes a case-sensitive key prefix, so "java.vm" lists only keys
      // starting with it. Zero tokens, or two or more, leave prefix null and list every property.
      String prefix = null;
      
      if (strs.length == 1) {
        prefix = strs[0];
      }
      
      DataSet ds = new DataSet();
      
      for (Map.Entry e : System.getProperties().entrySet()) {
        if (prefix == null || ((String)e.getKey()).startsWith(prefix)) {
          ds.put(e.getKey(), e.getValue());
        }
      }
      
      return ds;      
    }

    private DataSet onCmdShowStatus(String arg) throws MgmtException {
      // Only "cfgmgr" is accepted. Because the literal's equals is called, a null argument gets
      // the invalid-argument error, not a NullPointerException.
      if ("cfgmgr".equals(arg))
        return CfgManager.getCfgManager().getStatus();
      else
        throw new MgmtException.InvalidCmdException("Unknown command argument: " + arg);
    }

    private DataSet onCmdShowDisplayName(String rmoId) throws MgmtException {
      DataSet ds = new DataSet();
      // The display name for the given id becomes the single key.
      ds.put(NamingServices.getInstance().getDisplayName(rmoId), null);
      return ds;
    }

    private DataSet onCmdDumpJVM(String filterKey) {
      DataSet ds = new DataSet();
      // Each call builds a new JVM helper and reports eight labelled values; the argument is not
      // consulted.
      JVM jvm = new JVM();
      ds.put("JVM Name", jvm.getJavaVMName());
      ds.put("JVM Vendor", jvm.getJavaVMVendor());
      ds.put("JVM Version", jvm.getJavaVMVersion());
      ds.put("OS Name", jvm.getOSName());
      ds.put("OS Version", jvm.getOSVersion());
      ds.put("CPU Usage", jvm.getCpuUsage());
      ds.put("Mem Usage", jvm.getMemoryUsage());
      ds.put("Active Threads Count", jvm.getActiveThreadCount());
      return ds;
    }

    private DataSet onCmdGarbageCollection(String arg) {
      DataSet ds = new DataSet();
      JVM jvm = new JVM();
      // Whatever the collector call returns becomes the single key.
      ds.put(jvm.runGarbageCollector(), null);
      return ds;
    }

    private DataSet onCmdDumpStackTrace(String filterKey) {
      DataSet ds = new DataSet();

      // Each thread's numbered stack is printed to standard output. The returned DataSet stays
      // empty, so the response carries no attributes.
      Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
      for (Map.Entry<Thread, StackTraceElement[]> entry : threads.entrySet()) {
        Thread thr = entry.getKey();
        StringBuffer buf = new StringBuffer();
        buf.append("Thread ").append(thr.toString()).append('\n');
        StackTraceElement[] elems = entry.getValue();
        if (elems != null) {
          int i = 1;
          for (StackTraceElement elem : elems) {
            buf.append("  ").append(i++).append(": ").
                append(elem.toString()).append('\n');
          }
        }
        System.out.println(buf.toString());
      }

      return ds;
    }

    private DataSet onCmdTop(String args) {
      boolean noStack = false;
      boolean fullStack = false;
      String filterKey = null;
      // "-nostack" and "-fullstack" are flags; any other token becomes a lowercase name filter,
      // and the last such token wins. For example, "-nostack Pool" lists only threads whose
      // toString contains "pool" in any case, with no frames.
      String[] strs = Utils.splitStr(args);
      if (strs.length > 0) {
        for (String arg : strs) {
          if ("-nostack".equals(arg))
            noStack = true;
          else if ("-fullstack".equals(arg))
            fullStack = true;
          else
            filterKey = arg.toLowerCase();
        }
      }

      DataSet ds = new DataSet();
      StringBuffer buf = new StringBuffer();

      Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
      for (Map.Entry<Thread, StackTraceElement[]> entry : threads.entrySet()) {
        Thread thr = entry.getKey();
        String thrName = thr.toString();
        // Matching is a case-insensitive substring test on Thread.toString, which includes more
        // than the bare thread name.
        if (filterKey != null &&
            thrName.toLowerCase().indexOf(filterKey) == -1)
          continue;

        buf.append("Thread ").append(thrName).append('\n');
        StackTraceElement[] elems = entry.getValue();
        if (elems != null && !noStack) {
          // By default at most 10 frames are shown. A 25-frame stack prints 10 frames, then "Skip
          // 15 lines." "-fullstack" or a stack of 10 or fewer frames prints every frame with no
          // skip line.
          int len = 10;
          if (fullStack || len > elems.length)
            len = elems.length;
          
          for (int i = 0; i < len; i++) {
            buf.append("  ").append(i+1).append(": ").
                append(elems[i].toString()).append('\n');
          }
          if (elems.length > len)
            buf.append("  ").append("Skip ").append(elems.length - len).
                append(" lines.\n");
        }
        buf.append('\n');
      }
      // The whole report becomes one key with a null value.
      ds.put(buf.toString(), null);
      return ds;
    }
  }
  
}
