/*
 * Static helpers that open help pages, start or exec other applets through Env._SgzAppletContext,
 * and watch a target's exec status. Help requests go to _DiceEnv when one is set, and otherwise to
 * a page served by the context's built-in HTTP server. Launch URLs pass through normalizeURL, and
 * a non-null sgzTarget is appended to the arguments as "sgzTarget=...". The wait methods poll
 * getExecStatus every 500 ms until the status changes, for up to Env.modelTimeout seconds.
 */
package com.cisco.nm.dice;

import com.cisco.nm.dice.api.DiceEnv;
import com.cisco.nm.dice.loader.SgzApplet;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.IOException;
import java.net.URL;

public class Launcher {
  
  /**
   * Base URL returned by enableHttpd on the first internal help request; it is cached so the
   * server is enabled only once.
   */
  private static String _helpUrlPrefix;
  
  /**
   * When non-null, launchHelp hands each help tag to it instead of the internal help server.
   */
  public static DiceEnv _DiceEnv;
			    	    
  public static void showDocument(URL url, String target) throws Exception { SgzApplet.getApplet().getAppletContext().showDocument(url, target); }  
			    
  public static void launchHelp(String tag) throws Exception {
    if (Env.traceLaunch) Log.println("tag = " + tag);
    // A null tag stays null so that the help index is shown; otherwise Env.helpTagPrefix is put in
    // front of it.
    if (tag != null && Env.helpTagPrefix != null) tag = Env.helpTagPrefix + tag; 
    if (_DiceEnv != null) {
      if (Env.traceLaunch) Log.println("DiceEnv.launchHelp(" + tag + ")"); 
      _DiceEnv.launchHelp(tag);
    } else {
      if (Env.traceLaunch) Log.println("launchHelpInternally(" + tag + ")");
      launchHelpInternally(tag);
    }
  }

  public static void launchHelpInternally(String tag) throws Exception {
    if (_helpUrlPrefix == null) {
      _helpUrlPrefix = Env._SgzAppletContext.enableHttpd(true);
      if (Env.traceLaunch) Log.println("turning on HTTP server: " + _helpUrlPrefix);
    }
    // A null or empty tag gives prefix + "/" + Env.helpIndex; otherwise the URL is prefix + "/" +
    // Env.helpTagPrefixPath + "?" + tag.
    URL u = new URL(_helpUrlPrefix + "/" +
        (tag != null && tag.length() >= 1 ?
            Env.helpTagPrefixPath + "?" + tag : Env.helpIndex));
    if (Env.debug) Log.println(u.toString());
    SgzApplet.getApplet().getAppletContext().showDocument(
        u, Env.appName + "_Help");
  }
  
  /**
   * Returns false for every URL.
   */
  public static boolean diceAppExists(String url) {
    return false;
  }
  
  private static URL normalizeURL(String url) throws Exception {
    if (Env.sgzLaunchOverrideSource != null && (url.startsWith("http://") || url.startsWith("https://"))) {
      int p = url.indexOf("://");
      int q = url.indexOf("/", p + 3);
      if (q > -1) {
        url = url.substring(0, p + 3) + Env.sgzLaunchOverrideSource + url.substring(q);
      }
    }
    // A string without a colon is treated as relative and resolved against the applet's code base.
    if (url.indexOf(':') > -1) {
      return new URL(url);
    } else {
      return new URL(SgzApplet.getApplet().getCodeBase(), url);
    }
  }
  
  public static void launchDiceApp(String url, String sgzTarget, String[] args) throws Exception {
    URL u = normalizeURL(url);
              
    // The target reaches the started applet as an extra "sgzTarget=..." argument; the array
    // returned by Helper.append replaces args.
    if (sgzTarget != null) args = Helper.append(args, "sgzTarget=" + sgzTarget);

    if (Env.traceLaunch) Log.println(Env.appName + ": launching DICE App: " + u + " sgzTarget=" + sgzTarget + " args=" + Str.quoted(args));
    // The class to run is always com.cisco.nm.dice.Applet.
    Env._SgzAppletContext.launchApplet(u, sgzTarget, Applet.class.getName(), args);
  }
  
  public static void execSgzApp(String url, String sgzTarget, String dynapplet, String[] args) throws Exception {
    URL u = normalizeURL(url);
              
    if (sgzTarget != null) args = Helper.append(args, "sgzTarget=" + sgzTarget);

    if (Env.traceLaunch) Log.println(Env.appName + ": execing SGZ App: " + u + " sgzTarget=" + sgzTarget + " args=" + Str.quoted(args));
    // Unlike launchDiceApp, the URL is passed as a string and the caller chooses the class through
    // dynapplet.
    Env._SgzAppletContext.execApplet(u.toString(), sgzTarget, dynapplet, args);
  }
  
  public static void setExecStatusVisible() {
    if (Env._SgzAppletContext == null) return;
    if (Env.traceLaunch) Log.println(Env.appName + ": setExecStatusVisible");
    Env._SgzAppletContext.setExecStatus(2);
  }
  
  public static ExecStatus getExecStatus(String sgzTarget) {
    // Returns null when there is no applet context; otherwise the context's status value is mapped
    // through ExecStatus.lookupEnum.
    if (Env._SgzAppletContext == null) return null;
    ExecStatus estat = ExecStatus.lookupEnum(Env._SgzAppletContext.getExecStatus(sgzTarget));
    if (Env.traceLaunch) Log.println(Env.appName + ": getExecStatus --> " + estat);
    return estat;
  }
  
  /**
   * Polls twice a second and returns the first status that differs by identity from the one read
   * on entry. With Env.modelTimeout at 60 the deadline is 60000 ms away, which allows about 120
   * polls; a value of 0 or less waits without limit.
   */
  public static ExecStatus waitForExecStatusChange(String sgzTarget) throws Exception {
    if (Env._SgzAppletContext == null) return null;
    if (Env.traceLaunch) Log.println(Env.appName + ": waitForExecStatusChange()");
    // modelTimeout is given in seconds
    long timeoutTS = System.currentTimeMillis() + Env.modelTimeout * 1000L;
    ExecStatus stat0 = getExecStatus(sgzTarget);
    do {
      Thread.sleep(500);
      ExecStatus stat = getExecStatus(sgzTarget);
      if (stat != stat0) {
        if (Env.traceLaunch) Log.println(Env.appName + ": " + sgzTarget + " changed exec status " + stat);
        return stat;
      }
    } while (Env.modelTimeout <= 0 || System.currentTimeMillis() <= timeoutTS);
      throw new TimeoutException("while waiting for " + sgzTarget);
  }
  
  public static void waitForExecStatusVisible(String sgzTarget) throws Exception {
    if (Env._SgzAppletContext == null) return;
    if (Env.traceLaunch) Log.println(Env.appName + ": waitForExecStatusVisible(" + sgzTarget + ")");
    ExecStatus stat; 
    // Returns at once if the status is already VISIBLE. Otherwise it follows each status change
    // until VISIBLE, or throws IOException once the status becomes ERROR; each wait for a change
    // can also time out.
    if (getExecStatus(sgzTarget) == ExecStatus.VISIBLE) {
      if (Env.traceLaunch) Log.println(Env.appName + ": " + sgzTarget + " exec status already visible");
    } else {
      do {
        stat = waitForExecStatusChange(sgzTarget);
        if (Env.traceLaunch) Log.println(Env.appName + ": " + sgzTarget + " got exec status " + stat);
        if (stat == ExecStatus.VISIBLE) return;
      } while (stat != ExecStatus.ERROR);
      throw new IOException("got error exec status");
    }
  }

  public static void main(String[] args) {
    try {
      // args[0] is the app URL and the optional args[1] is the override host used by normalizeURL;
      // any failure prints the stack trace and exits with status 1.
      if (args.length > 1) Env.sgzLaunchOverrideSource = args[1];
      launchDiceApp(args[0], null, null);
    } catch (Exception ex) {
      ex.printStackTrace();
      System.exit(1);
    }
  }
  
} // Launcher
