package com.cisco.nm.packages;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetUnloadable;
import com.cisco.nm.resource.ResourceMgmt;
import com.cisco.nm.workflow.util.XDELogger;

/**
 * Class to unload function sets in packages
 */
public class PackageRepositoryUnloader implements Runnable {

  /**
   * The package repository to unload
   */
  private PackageRepository packageRespostory;
  
  /**
   * The thread that unloads the packages
   */
  private Thread unloadingThread;
  
  /**
   * Flag indicating whether unloader is running
   */
  private boolean running = true;
  
  /**
   * Constructor
   * @param packageRespostory the package repository to unload 
   */
  public PackageRepositoryUnloader(PackageRepository packageRespostory) {
    this.packageRespostory = packageRespostory;
  }

  /**
   * Start the unloader
   */
  public void start() {
    // When unloading is turned off, neither the first pass nor the periodic thread runs.
    if (!ResourceMgmt.instance().getUnloadUnusedFunctions()) {
      // Do nothing
      return;
    }
    // Unload the functions right away
    int unloadedSets = 0;
    // Every unloadable set is unloaded once at start, whether or not it was used recently.
    for (Package pack : this.packageRespostory.getPackages()) {
      for (FunctionRegistrySet set : pack.getFunctionSets()) {
        if (set instanceof FunctionRegistrySetUnloadable) {
          FunctionRegistrySetUnloadable unloadableSet = (FunctionRegistrySetUnloadable)set;
          unloadableSet.unloadRegistrySet();
          unloadedSets++;
        }
      }
    }
    XDELogger.logger.info("Unloaded " + unloadedSets + " function sets");

    // Check if we should start function to wait around and unload intermediately
    if (ResourceMgmt.instance().getUnloadUnusedFunctionsTime() > 0) {
      this.unloadingThread = new Thread(this, "XDE PackageRepository Unloading Thread");
      this.unloadingThread.start();
    }
  }
  
  private static int WAIT_TIME = 50000;
  /**
   * Stop the unloader
   */
  public void stop() {
    if (this.unloadingThread != null) {
      // The flag is cleared before notify, so the woken thread sees it and leaves its loop.
      running = false;
      synchronized (this) {
        notify();
      }
      try {
        this.unloadingThread.join(WAIT_TIME);
      } catch (InterruptedException e) { 
        // Do nothing
      }
      this.unloadingThread = null;
    }
  }

  /**
   * Unload periodically
   */
  @Override
  public void run() {
    while (running) {
      try {
        synchronized (this) {
          // The thread wakes every 5 seconds or on stop, and stop ends it early.
          wait(5000);
        }
      } catch (InterruptedException e) {}

      if (running) {
        int unloadedSets = 0;
        long currentTime = System.currentTimeMillis();
        // The setting is in seconds, so 30 gives 30000 ms.
        long timeoutTime = ResourceMgmt.instance().getUnloadUnusedFunctionsTime() * 1000L;
        for (Package pack : this.packageRespostory.getPackages()) {
          for (FunctionRegistrySet set : pack.getFunctionSets()) {
            if (set instanceof FunctionRegistrySetUnloadable) {
              FunctionRegistrySetUnloadable unloadableSet = (FunctionRegistrySetUnloadable)set;
              // A set is unloaded only when it is still loaded and has been idle longer than the
              // timeout.
              if (!unloadableSet.getSetUnloaded() && (currentTime - unloadableSet.getSetLastUsedTime() > timeoutTime)) {
                unloadableSet.unloadRegistrySet();
                unloadedSets++;
              }
            }
          }
        }
        if (unloadedSets > 0) {
          XDELogger.logger.info("Unloaded " + unloadedSets + " function sets");
        }
      }
    }
  }
}
