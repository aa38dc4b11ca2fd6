package com.cisco.commonui.utils;

import java.util.Map;

/**
 * Methods that check if the arguments are valid. This class makes
 * the code a lot easier to read.
 */
public class Args {
    public Args() {
    }

    /**
     * Check to make sure the argument isn't null.
     *
     * @param argument Argument to test for null value.
     */
    public static void checkForNull(Object argument) {
        checkNullArg(null, argument, null);
    }

    /**
     * Check to make sure the argument isn't null.
     *
     * @param argument Argument to test for null value.
     * @param msg Message to place in exception, if null.
     * @see <code>IllegalArgumentException</code>
     */
    public static void checkNullArg(Object argument, String msg) {
        checkNullArg(null, argument, msg);
    }

    /**
     * Check to make sure the argument isn't null.
     *
     * @param source Source of the check.
     * @param argument Argument to test for null value.
     * @param msg Message to place in exception, if null.
     * @see <code>IllegalArgumentException</code>
     */
    public static void checkNullArg(Object source, Object argument,
                                    String msg) {
        if (argument == null) {
            String srcClass =
                (source != null) ? source.getClass().getName() + "." : "";

            if (msg == null)
                msg = "Null argument";

            throw new IllegalArgumentException(srcClass + msg);
        }
    }

    /**
     * Check to make sure the argument isn't null, naming the method and
     * argument in the exception message.
     */
    public static void checkNullArg(Object source, Object argument,
                                    String methodName, String argName) {
        if (argument == null) {
            String className = (source != null) ?
                source.getClass().getName() + "." : "";
            throw new IllegalArgumentException(className + methodName +
                                                " received null " + argName);
        }
    }

    /**
     * Check to make sure the argument isn't an empty string
     *
     * @param argument Argument to test for empty string ("").
     * @param msg Message to place in exception, if empty.
     * @see <code>IllegalArgumentException</code>
     */
    public static void checkEmptyStringArg(String argument, String msg) {
        if (argument.equals(Consts.EMPTY_STRING))
            throw new IllegalArgumentException(msg);
    }

    /**
     * Check to see if a key exists in a hash; throws if it does.
     *
     * @param hash Map to test for key.
     * @param key Key to test.
     * @param msg Message to place in exception.
     * @see <code>IllegalArgumentException</code>
     */
    public static void checkHashKeyExists(Map hash, String key, String msg) {
        if (hash.containsKey(key))
            throw new IllegalArgumentException(msg);
    }

    /**
     * Check to see if a key exists in a hash; throws if it doesn't.
     *
     * @param hash Map to test for key.
     * @param key Key to test.
     * @param msg Message to place in exception.
     * @see <code>IllegalArgumentException</code>
     */
    public static void checkHashKeyDoesntExist(Map hash, String key,
                                               String msg) {
        if (!hash.containsKey(key))
            throw new IllegalArgumentException(msg);
    }
}
