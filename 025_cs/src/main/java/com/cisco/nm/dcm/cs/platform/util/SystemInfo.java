/*
 * Gives access to process id, CPU time and CPU usage through native methods on one lazily created
 * shared instance, and checks whether a named process runs through a static native lookup. The
 * instance can be built only when the OS name starts with "windows". Its constructor calls the
 * native init and turns a link failure into UnsupportedOperationException.
 */
package com.cisco.nm.dcm.cs.platform.util;

import java.io.IOException;

/** 
* System information class for process id and cpu usage
*/
public class SystemInfo {
    
    // get the process id
    public synchronized native int getProcessId();
    
    // get the Cpu time
    public synchronized native long getProcessCpuTime() throws Exception;
    
    // get the Cpu usage
    public synchronized native double getProcessCpuUsage() throws Exception;

    private synchronized native void init();
    private static native int getProcessId(String proc) throws Exception;

	public static final String _id = "$Header$";
   
    // obtain the singleton SystemInfo instance
    public static synchronized SystemInfo getSystemInfo()
        throws UnsupportedOperationException{
            // The method is static synchronized, so concurrent first calls cannot create two
            // instances; if the constructor throws, systemInfo stays null and the next call tries
            // again.
            if ( systemInfo != null)
                return systemInfo;
            else{
                systemInfo = new SystemInfo();
                return systemInfo;
            }
    }
    
    // determine if a specified process is running
    public static synchronized boolean isProcessRunning(String proc)
        throws IllegalArgumentException, IOException {
            
        if (proc == null || proc.length() == 0){
            throw new IllegalArgumentException("process name must be specified");
        }
        int iPid = 0;
        try{
            // The native lookup's result is read as a flag: any non-zero id counts as running, and
            // any exception it raises is rethrown as IOException with its message.
            iPid = getProcessId(proc);
        }catch (Exception e){
            throw new IOException("Failed to get process id, " + e.getMessage());
        }
        if (iPid != 0)
            return true;
        else
            return false;
     
    }
    
    
    private SystemInfo()
        throws UnsupportedOperationException {
        // The name is lowercased so the "windows" prefix test ignores case.
        String OSName = 
                java.lang.System.getProperty("os.name").toLowerCase();
        // currently this is the only supported operating system
        if (!OSName.startsWith("windows")){
            throw new UnsupportedOperationException(
                OSName + " operating system not supported");
        }else{
            try{
                // An UnsatisfiedLinkError from init is reported as UnsupportedOperationException,
                // so callers of getSystemInfo get the same exception type for a wrong OS and for a
                // failed native link.
                init();
            }catch (UnsatisfiedLinkError e){
                throw new UnsupportedOperationException(
                    "native library not loaded");
            }
            
        }
    }
        
    private static SystemInfo systemInfo = null;

}
