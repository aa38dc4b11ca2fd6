/*
 * Starts the DICE engine from the command line. It loads property defaults and command-line
 * settings into Env and, if requested, starts a thread that prints thread names every 10 seconds.
 * It then builds the Engine, registers each package named in Env.pkgsArr and calls startup. Any
 * exception that escapes is logged and reported through Engine.showFatalError.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.Log;

/**
 * Entry-point of the DICE executable.
 */
public class Main {
  
  /**
   * Prints usage, and also the package usages once an Engine exists, then exits with status 0.
   */
  private static void usageHalt() {
    System.out.print("DICE 1.2 (builduser_20070319_170338)\n" +
        "usage: dice.Main [<pkg>]...\n\n" +
        "E.g. \"dice.Main c6kmgr\"\n\n" +
        Env.instance().getUsage());
    if (Engine._Instance != null) {
      Engine._Instance.printPackageUsages();
    }
    System.exit(0);
  }
  
  public static void printThreads() {
    try {
      int n = Thread.activeCount();
      Thread[] ths = new Thread[n];
      // Thread.enumerate can fill fewer slots than activeCount reported, so null entries are
      // skipped.
      Thread.enumerate(ths);
      StringBuffer sb = new StringBuffer();
      sb.append("+---------------------------\n");
      for (int i=0; i < ths.length; i++) {
        Thread th = ths[i];
        String s = null;
        if (th != null) {
          s = th.getName();
        }
        if (s != null) {
        	sb.append("| " + s + "\n");
        }
      }
      System.out.print(sb.toString());
    } catch (Exception ex) {
      Log.printStackTrace(ex);
    }
  }
  
  public static void main(String args[]) {
    main0(args);
  }
  
  public static void main0(String args[]) {
    try {
      Env.instance().load("/env.properties"); //load property defaults
      // Command-line settings are applied after the file defaults so they override them; the array
      // that Env returns is used as args from here on.
      args = Env.instance().load(args.clone());
      if (Env.printUsage) usageHalt();

      if (Env.traceThreads) {
        Thread wdth = new Thread() {
        	public void run() {
        		while (true) {
        			try {
        				Thread.sleep(10000);
        				printThreads();
        			} catch (Exception ex) {
        				Log.printStackTrace(ex);
        			}
	        	}
        	}
        };
        wdth.setName("watch dog");
        wdth.start();
      }
      
      Engine eng = new Engine(args);
      // Set before package registration so that usageHalt can print package usages.
      Engine._Instance = eng;

      //register packages
      for (int i=0; i < Env.pkgsArr.length; i++) {
        try {
          // A package that fails to register is logged, and the remaining packages are still
          // registered.
          eng.registerPkgByName(Env.pkgsArr[i], args.clone());
        } catch (Exception ex) {
          Log.printStackTrace(ex);
        }
      }

      // Checked after registration so that the usages of registered packages are included.
      if (Env.printPackageUsage) usageHalt();

      eng.startup();
    } catch (Exception exc) {
      Log.printStackTrace(exc);
      Engine.showFatalError(exc, null);
    }
  } // main0
  
} // Main
