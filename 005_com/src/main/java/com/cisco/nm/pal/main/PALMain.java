/*
 * Command-line entry that runs one PAL action. It reads the PAL home from a system property,
 * points log4j at its configuration and turns each argument after device id and action name into a
 * string Value. It then initializes PALFactory, invokes the action and prints the result. The
 * factory is disposed in a finally block. The exit status is 1 when the home is unset, arguments
 * are too few or the action throws PALException, and 0 after a successful run.
 */
package com.cisco.nm.pal.main;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.client.PALException;
import com.cisco.nm.pal.client.PALFactory;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class PALMain {

    public static final String PAL_HOME_PROPERTY = "com.cisco.nm.pal.PALHome";
    public static final String LOG4J_PROPERTIES = "log4j.properties";

    public static void main(String [] args) throws Exception {

        String palHome = System.getProperty(PAL_HOME_PROPERTY);
        if (palHome == null || palHome.length() == 0) {
            System.err.println("Error: " + PAL_HOME_PROPERTY + " must be set.");
            System.exit(1);
        }
        initLog4J(palHome);

        // usage() exits the JVM, so args[0] and args[1] below are read only when at least two
        // arguments exist.
        if (args.length < 2) {
            usage();
        }

        String deviceId = args[0];
        String actionName = args[1];

        List<Value> params = new ArrayList<Value>();
        // Every extra argument is passed as a string Value in command-line order, e.g. "r1 pkg.act
        // 5 x" passes "5" and "x".
        for (int i=2; i<args.length; i++) {
            params.add(new Value(args[i]));
        }

        PALException exception = null;
        try {
            PALFactory.initialize(palHome);
            String result = PALFactory.getInstance().invokeAction(
                    new FunctionContext(), deviceId, actionName, params.toArray(new Value[] {})).asString();
            System.out.println("Result of action " + actionName + ":\n" + result);
        } catch (PALException pex) {
            exception = pex;
        } finally {
            // Errors from dispose are swallowed so they cannot replace the action's outcome.
            try {
                PALFactory.dispose();
            } catch (Exception ex) {
                // ignore
            }
        }

        if (exception != null) {
            System.err.println("Error: " + exception.getMessage());
            System.exit(1);
        }
        System.exit(0);
    }

    private static void usage() {
        System.err.println("Usage: ");
        System.err.println(" runPal <deviceID> <actionName> [<param1Value> <param2Value> ...]");
        System.exit(1);
    }

    /**
     * Sets log4j.configuration to the file URL of <palHome>/conf/log4j.properties; the file's
     * existence is not checked.
     */
    public static void initLog4J(String palHome) throws MalformedURLException {
        File log4JPropertiesFile = new File(palHome+"/conf/"+LOG4J_PROPERTIES);
        System.setProperty("log4j.configuration", log4JPropertiesFile.toURI().toURL().toString());
    }
}
