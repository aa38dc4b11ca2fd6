package com.cisco.nm.dice;

import com.cisco.nm.dice.loader.SgzApplet;
import com.cisco.nm.util.Log;

import javax.swing.JApplet;

/**
 * Simple driver for DICE applications running in applets.
 *
 */
public class Applet
    extends SgzApplet {
    /** Stores the applet for later use */
    public static Applet _Applet;

    /**
     * helper
     *
     */
    private static void printUsage() {
        System.out.print("\n" + Env.instance().getUsage());

        if (Env.printPackageUsage)
            if (Engine._Instance != null) {
                Engine._Instance.printPackageUsages();
            }
    }


    /**
     * Called when applet starts running. Parses command line arguments and
     * registers packages before startup() command to Engine is invoked.
     * @see Engine#startup()
     */
    public void start(String[] args) {
        _Applet = this;

        // if launched second time, bring Engine to front and return
        if (com.cisco.nm.uid.engine.Engine.toFront()) {
            if (Env.verbose) {
                Log.println("relaunched");
            }
            return;
        }

        JApplet applet = getApplet();

        Env.instance().load("/env.properties");
        Env.instance().load(applet);
        Env.instance().load(args);

        if ((Env.hostname == null) && Env.connectBack) {
            Env.hostname = applet.getCodeBase().getHost();
        }

        if (Env.printUsage) {
            printUsage();
        }

        try {
            Engine eng = new Engine(args);
            Engine._Instance = eng;

            for (int i = 0; i < Env.pkgsArr.length; i++) {
                try {
                    eng.registerPkgByName(Env.pkgsArr[i], args);
                } catch (Exception ex) {
                    Log.printStackTrace(ex);
                }
            }

            if (Env.printPackageUsage) {
                printUsage();
            }

            eng.startup();
        } catch (Exception ex) {
            Log.printStackTrace(ex);
            Engine.showFatalError(ex, null);
        }
    }


    /** creates frame via other main function */
    public static void main(String[] args) {
        Main.main(args);
    }
}
