package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.platform.util.SystemInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The class contains database related routines preceding ESE starts running
 */
public class DbPreclude {

    static private boolean isDllLoaded = false;

    static {
        if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            try {
                System.loadLibrary("ems");
                isDllLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                System.out.println("Warning: ems.dll not in java.library.path");
            }
        }
    }

    // Method
    // ---------------

    /**
     *  The db engine is up and running?
     */
    public static boolean isEngineRunning() 
    throws Exception {

        return SystemInfo.isProcessRunning("mysqld.exe");
    }

    /**
     *  Shutting down the DBe's engine
     */
    public static boolean shutdownIfAny() 
    throws Exception {

        // Maximum time to wait for the shutdown, in milliseconds
        int maxWait = Integer.getInteger("inkra.mdb.engine.shutdown.time", 600000);

        if (!isEngineRunning())
            return true;

        String shutdownCmd = getShutdownCmd();
        if (shutdownCmd == null)
            return false;

        // Launch mysqladmin utility to shutdown DB engine
        if (execOsCmd(shutdownCmd + " " + getShutdownCmdArgs(), true) == null)
            return false;

        // Giving the DB full time to shutdown
        for (int i = 0; i < maxWait; i += 1000) {
            if (!isEngineRunning())
                return true;
            try {Thread.sleep(1000);} catch (InterruptedException ex) {}
        }

        return !isEngineRunning();
    }

    /**
     *  Starting up the DBe's engine if it is not up and running 
     */
    public static boolean startIfNot()
    throws Exception {
        String inkraCfgPath = EseUtil.getEseAttr().getDbEngDir() + File.separator + "CiscoMySql.cfg";

        return startIfNot(EseUtil.getEseAttr().getDbEngDir(), inkraCfgPath);
    }

    /**
     *  Starting up the DBe's engine if it is not up and running 
     */
    public static boolean startIfNot(String dbEngDir, String inkraCfgPath)
    throws Exception {
        if (isEngineRunning())
            return true;

        // Launch mysqld
        if (dbEngDir != null && inkraCfgPath != null) {
            final String cmd = "\"" + dbEngDir + File.separator + "mysqld.exe" + "\" " +
                               "--defaults-file=\"" + inkraCfgPath + "\"";

            Runtime.getRuntime().exec(cmd);

            // Brief pause to allow the engine to stand firm before any further provision
            Thread.sleep(3000);

            startMonitor();
        } else {
            throw new Exception("dbEngDir=" + dbEngDir + ", inkraCfgPath=" + inkraCfgPath);
        }

        return isEngineRunning();
    }

    public static String execOsCmd(String cmdline,
                                   boolean destroy) {
        if (cmdline == null)
            return null;

        try {
            StringBuffer stBuf = new StringBuffer();
            Process p = Runtime.getRuntime().exec(cmdline);
            BufferedReader input = new BufferedReader(
                new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = input.readLine()) != null)
                if (line.trim().length() > 0)
                    stBuf.append(line + "\n");
            input.close();

            if (destroy)
                try {
                    p.waitFor();
                    p.destroy();
                } catch (Exception ex){}

            return stBuf.toString();
        } catch(Exception ex) {return null;}
    }

    /**
     *  Starting the monitor so that when the EMS server goes down, so does the DBe
     *  either in normal shutdown sequence or an abrupt Ctrl-C style kill
     */
    public static void startMonitor()
    throws Exception {
        if (!isDllLoaded) return;

        String shutdownCmd = getShutdownCmd();
        if (shutdownCmd != null)
            startProcessMonitor(shutdownCmd, getShutdownCmdArgs());
    }

    /**
     *  Native function
     */
    static synchronized native void startProcessMonitor(
        String shutdownCmd, String shutdownCmdArgs)
    throws Exception;

    // Private Methods
    // ---------------

    private static String getShutdownCmd() {
        if (EseUtil.getEseAttr().getDbEngDir() != null) {
            StringBuffer cmd = new StringBuffer("\"");
            cmd.append(EseUtil.getEseAttr().getDbEngDir());
            cmd.append(File.separator);
            cmd.append("mysqladmin"); // Use mysqladmin utility to shutdown DB engine
            cmd.append("\"");

            return cmd.toString();
        }

        return null;
    }

    private static String getShutdownCmdArgs() {
        return "-u root shutdown";
    }

}
