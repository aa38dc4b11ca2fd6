package com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk;

import java.lang.reflect.Field;

public class ReflectionHelper {

    private static ReflectionHelper instance =  null;


    public static synchronized ReflectionHelper getInstance() {
        if (instance == null)
            instance = new ReflectionHelper();
        return instance;
    }


    private ReflectionHelper() {}


    /**
     * Return the member variable asked for from the class asked for.
     * <p>
     * @param c - Class or any superclass of c
     * @param fname - the name of the field
     * @return The Field or NoSuchFieldException is thrown.
     */
    public Field getDeclaredField(Class c, String fname)
        throws SecurityException, NoSuchFieldException
    {
        return c.getDeclaredField(fname);
    }


    /**
     * Return the member variable asked for from the class asked for
     * optionally climbing the super class chain if climb == true.
     * <p>
     * Basically, this is the same as getDeclaredField(), but will climb up the
     * class chain if the field isn't declared in the current class.
     * <p>
     * @param c - Class or any superclass of c
     * @param fname - the name of the field
     * @param climb - true to climb up the super class chain, if necessary, to
     * find the field
     * @return The Field or NoSuchFieldException is thrown if the field is not
     * found.
     */
    public Field getDeclaredField(Class c, String fname, boolean climb)
        throws NoSuchFieldException
    {
        // Remembers the last failure so the caller gets the NoSuchFieldException from the topmost
        // class tried.
        NoSuchFieldException ex = null;
        while (c != null) {
            try {
                // getDeclaredField sees fields of any visibility but only those declared directly
                // in c, hence the climb.
                return getDeclaredField(c, fname);
            } catch (NoSuchFieldException e) {
                ex = e;
                if (climb == false)
                    break;
                c = c.getSuperclass();
            }
        }
        // Reached only after at least one failed lookup or when c was null at entry; with a null
        // c, ex is still null and throw null raises NullPointerException.
        throw ex;
    }

}
