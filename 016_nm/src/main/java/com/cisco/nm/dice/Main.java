/*
 * Starts the engine from the command line. Default properties are loaded from a classpath
 * resource, and then command-line options override them. Usage can be printed at two points. The
 * first is before any setup. The second is after packages are registered, so that their own usages
 * can be included. An optional watchdog thread can also be started. The Engine is created and
 * published as the shared instance, each configured package is registered on it, and finally it is
 * started.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.Log;

/* dice.Main:
 * Main class of the DICE engine
 *
 * @see Engine
 */
public class Main {

   /**
    * Prints the name, version and build id, the command syntax and the Env usage, then exits the
    * JVM with status 0.
    */
   private static void usageHalt() {
      System.out.print(
            Version.NAME + " " + Version.VERSION + " (" + Version.BUILD_ID + ")\n"
            +"usage: dice.Main [<pkg>]...\n\n"
            + "E.g. \"dice.Main c6kmgr\"\n\n"
            + Env.instance().getUsage()
         );
      // On the early call from main0 no engine has been published yet, so no package usages can be
      // listed.
      if (Engine._Instance != null) {
         Engine._Instance.printPackageUsages();
      }
      System.exit(0);
   }

   public static void printThreads() {
      try {
         // activeCount is only an estimate, so enumerate fills at most n slots. Threads started in
         // between are dropped, and unfilled slots stay null, which the checks below skip.
         int n = Thread.activeCount();
         Thread[] ths = new Thread[n];
         Thread.enumerate(ths);
         StringBuffer sb = new StringBuffer();
         sb.append("+---------------------------\n");
         for (int i = 0; i < ths.length; i++) {
            Thread th = ths[i];
            String s = null;
            if (th != null) {
               s = th.getName();
            }
            if (s != null) {
               sb.append("| " +s+"\n");
            }
         }
         System.out.print(sb.toString());
      } catch (Exception ex) {
         Log.printStackTrace(ex);
      }
   }

   public static void main (String[] args) {
      main0(args);
   }

   /**
    * Any setup failure is logged and reported through Engine.showFatalError, but a failing package
    * registration is caught on its own so the remaining packages still register.
    */
   public static void main0 (String[] args) {
      try {
         // Init default properties
         Env.instance().load("/env.properties");

         // Scan the command line for options
         args = Env.instance().load((String[])args.clone());

         // Print the usage if asked before any initialization is done
         if (Env.printUsage) {
            // Exits before the engine or any thread exists.
            usageHalt();
         }

         // Start the watchdog thread
         if (Env.traceThreads) {
            Thread wdth = new Thread() {
               public void run() {
                  // Loops for the life of the JVM, listing thread names every ten seconds.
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

         // Start the engine
         Engine eng = new Engine(args);
         // Published before package registration so that the later usageHalt call can list package
         // usages.
         Engine._Instance = eng;

         for (int i = 0; i < Env.pkgsArr.length; i++) {
            try {
               // Each package gets its own copy of the arguments, so changes one makes do not
               // reach the next.
               eng.registerPkgByName(Env.pkgsArr[i], (String[])args.clone());
            } catch (Exception ex) {
               Log.printStackTrace(ex);
            }
         }

         if (Env.printPackageUsage) {
            // Exits after registration and before startup, so packages are described but never
            // run.
            usageHalt();
         }

         eng.startup();

      } catch (Exception ex) {
         Log.printStackTrace(ex);
         Engine.showFatalError(ex, null);
      }
   }

}
