package com.cisco.nm.dcm.cs.platform.doe;

import java.util.Hashtable;

/**
 * This class keeps a per-thread lookup of "user data" made available to each DOE.
 * After the user data is retrieved, the corresponding entry is removed.<br/><br/>
 *
 * The user data is transferred from one thread to the other through a table
 * (Hashtable) of userdata indexed by the Thread.
 */
public class DOE_UserSecurityTable {
    private static Hashtable userDataTable = new Hashtable();

    /**
     * Method to store userData in the userdata table indexed by the current thread.
     * @param userData An object representing some security information
     */
    public static void putUserData(Object userData) {
        if (userData != null)
            userDataTable.put(Thread.currentThread(), userData);
    }

    /**
     * Returns and removes the userdata for the current thread.
     * @return An object which represents some userdata.
     */
    public static Object getUserData() {
        return userDataTable.remove(Thread.currentThread());
    }
}
