/*
 * Looks up the public static _id string of a class by name and turns each lookup failure into a
 * CliException with a readable message; main prints the result for a single command-line argument.
 */
package com.cisco.nm.dcm.app.cli;

import java.lang.reflect.Field;

/**
 * Prints the version id (_id field) of a class.
 */
public class CliWhich {

	public static final String _id = "$Header$";

	public CliWhich() {
	}

        public static String getID(String className) throws CliException {
            String theID = null;

            // Only classes visible to the system class loader are found; any others end as
            // ClassNotFoundException.
            ClassLoader cl = ClassLoader.getSystemClassLoader();

            try
            {
                Class c = cl.loadClass(className);
                // getField sees public fields only, inherited ones included, so a class without
                // its own _id reports a public superclass _id.
                Field id = c.getField("_id");
                // Reading an instance field with a null target throws NullPointerException, caught
                // below; a non-String _id fails the cast and lands in the generic handler.
                theID = (String) id.get(null);
            }
            catch (ClassNotFoundException classNotFound)
            {
                throw new CliException("\"" + className + "\" not found.");
            }
            catch (NoSuchFieldException noIdField)
            {
                throw new CliException("Information not available for \"" + className + "\".");
            }
            catch (SecurityException noSecurity)
            {
                throw new CliException("Cannot access information in \"" + className + "\".");
            }
            // Thrown if _id is not a static field.
            catch (NullPointerException illegalField)
            {
                throw new CliException("Improper version definition in \"" + className + "\".");
            }
            catch (Exception otherError)
            {
                throw new CliException(otherError.getMessage() + ".");
            }

            return theID;
        }

	public static void main(String[] args) {
            if (args.length != 1) {
                System.err.println("USAGE: Which <class name>");
                return;
            }

            try
            {
                System.out.println(getID(args[0]));
            }
            catch (Exception e)
            {
                System.err.println("CliWhich - Caught Exception - " + e);
                e.printStackTrace(System.err);
            }
	}

}
