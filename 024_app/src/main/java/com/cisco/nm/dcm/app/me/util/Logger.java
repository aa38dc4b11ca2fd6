/*
 * A single shared Logger writes log text to a file under a hub directory and keeps a properties
 * file of persisted name/value settings. The static methods all go through the instance that
 * getInstance creates lazily. initialize must run first. Until it does, the instance methods
 * throw, and the static wrappers print the stack trace instead, with getPersist returning the
 * default. Every persist write rewrites the whole properties file at once. When initialize finds a
 * log file larger than MAX_LOG_SIZE, it cuts it down to its last 2000 characters.
 */
package com.cisco.nm.dcm.app.me.util;

import com.cisco.nm.dcm.cs.platform.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Software logging is by no means a justification for 
 * sloppy software, by comparison, logging provides
 * a means to know what happened after the damage done
 */
public class Logger {
   /**
    * This is compared with File.length, so it is a size in bytes.
    */
   static final int MAX_LOG_SIZE = 2000000;
   static final String DEL = "\r\n";

   static Logger logger = null;
   public static Logger getInstance() {
      // The instance is created on first use and stays uninitialized until initialize is called on
      // it.
      if (logger == null)
         logger = new Logger();
      return logger;
   }

   public static String getHubDir() {
      return getInstance().hubDir;
   }

   public static String getLogDir() {
      return getInstance().hubDir + File.separator + "log";
   }

   public static String getDocDir() {
      return getInstance().hubDir + File.separator + "doc";
   }

   public static String getTmpDir() {
      return getInstance().hubDir + File.separator + "tmp";
   }

   public static String getPersistFile() {
      return getInstance().persistFile;
   }

   public static String getLogPath() {
      // Example: a hub directory "/hub" and log file "app.log" give "/hub/log/app.log".
      return getLogDir() + File.separator + getInstance().getLogFile();
   }

   public static String getPersistPath() {
      // The persist file sits directly in the hub directory, not under the log subdirectory.
      return getHubDir() + File.separator + getPersistFile();
   }

   public static void logAndPrint(String msg) {

      // The message goes to the console first, so it is still printed if the file write fails.
      System.out.print(msg);
      Logger.log(msg);
   }
   public static void loglnAndPrintln(String msg) {

      System.out.println(msg);
      Logger.logln(msg);
   }
   public static void logln(String msg) {
      // A bare "\n" is appended as the line ending.
      Logger.log(msg+"\n");
   }

   public static void log(String msg) {
      try {
         // Exceptions are swallowed here, including the one for an uninitialized logger, so
         // logging before initialize prints a stack trace for each message.
         getInstance().logging(msg);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public static int getPersist(String item, int defValue) {
      // Values are stored as text and parsed on read. A stored value that is not a number makes
      // Integer.parseInt throw NumberFormatException to the caller.
      return Integer.parseInt(getPersist(item, defValue+""));
   }

    public static long getPersist(String item, long defValue) {
      return Long.parseLong(getPersist(item, defValue+""));
   }

    public static boolean getPersist(String item, boolean defValue) {
      // Any stored text other than "true", in any letter case, reads as false.
      return new Boolean(getPersist(item, defValue+"")).booleanValue();
   }

    public static String getPersist(String item, String defValue) {
      try {
         return getInstance().getPersistItem(item, defValue);
      } catch (Exception ex) {
         ex.printStackTrace();
         return defValue;
      }
   }

   public static void setPersist(String item, int value) {
      // The typed setters store the value's decimal or "true"/"false" text through the String
      // overload.
      setPersist(item, value+"");
   }

   public static void setPersist(String item, long value) {
      setPersist(item, value+"");
   }

   public static void setPersist(String item, boolean value) {
      setPersist(item, value+"");
   }

   public static void setPersist(String item, String value) {
      try {
         getInstance().setPersistItem(item, value);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   //////////////////////////////////////////////////////

   protected String hubDir = null;
   protected String logFile =  null;
   protected String persistFile =  null;
   protected boolean initialized = false;
   /**
    * This is the in-memory copy of the persist file. It is loaded during initialize and saved in
    * full on each set.
    */
   protected Properties persistStore = new Properties();

   public boolean isInitialized() {
      return this.initialized;
   }

   public void initialize(String _hubDir, String _logFile,
                          String _persistFile) throws Exception {
       // All three names are required; a null name aborts before anything on disk is touched.
       if (_hubDir == null || _logFile == null || _persistFile == null)
          throw new Exception("logger file names not specified");
       
       this.hubDir = FileUtil.guaranteeFilePath(_hubDir);
       this.logFile = _logFile;
       this.persistFile = _persistFile;

       // load the persist file, or create it if missing
       String fname = this.getPersistPath();
       File file = new File(fname);
       // An existing persist file is loaded. Otherwise an empty one is created, and if that fails,
       // initialize throws with initialized still false.
       if (file.exists() && file.isFile()) {
           FileInputStream filestream = new FileInputStream(fname);
           try {
               this.persistStore.load(filestream); //load property data
           } finally {
               filestream.close();
           }
       } else {
           file = FileUtil.createFile(fname);
           if (file == null)
               throw new Exception("Cannot create log stream file: " + fname);            
       }
       
       // prune the old logs 
       try {
           File logf = new File(this.getLogPath());
           if (logf.exists() && 
               logf.length() > MAX_LOG_SIZE) {
                
               String log = (String) FileUtil.readFromFileObject(this.getLogPath());
               if (log != null) {
                   // leave the last 2K characters in it.
                   FileUtil.writeToFile(this.getLogPath(), 
                       log.substring(log.length() - 2000), true);           
               }
           }
       } catch (Throwable th) {
           th.printStackTrace();
       }
       // This flag is set only at the end, so a failure above leaves the logger unusable.
       this.initialized = true;
   }

   public void setLogFile(String _logFile) {
      // A null name is ignored; any other name redirects all later log writes.
      if (_logFile != null)
         this.logFile = _logFile;
   }

   public String getLogFile() {
      return this.logFile;
   }

   public void logging(String msg) throws Exception {
      if (!this.isInitialized())
         throw new Exception("Logger has not been initialized");
      FileUtil.writeToFile(this.getLogPath(), msg, false);
   }

   public void flushPersistFile() throws Exception {
      if (!this.isInitialized())
         throw new Exception("Logger has not been initialized");
       FileOutputStream fs = 
           new FileOutputStream(this.getPersistPath(), false);
       try {
           this.persistStore.store(fs, null);    
       } finally {
           fs.close();
       }
  }

  public void setPersistItem(String name, String value) throws Exception {
    if (!this.isInitialized())
        throw new Exception("Logger has not been initialized");

    this.persistStore.setProperty(name, value);
    // The value is changed in memory before the flush, so if the flush fails, it stays in memory
    // without being saved.
    this.flushPersistFile();
}

   public String getPersistItem(String name, String defValue) throws
           Exception {
      if (!this.isInitialized())
         throw new Exception("Logger has not been initialized");

      // The default is returned when the name has never been stored.
      return this.persistStore.getProperty(name, defValue);
   }
}
