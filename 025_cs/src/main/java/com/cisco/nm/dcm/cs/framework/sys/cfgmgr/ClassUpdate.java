package com.cisco.nm.dcm.cs.framework.sys.cfgmgr;

import java.util.HashMap;
import java.util.HashSet;

/**
 * This class contains a classindex update flag for each RMO class. Each
 * transaction holds a list of updated classes. After a successful commit or
 * flush of the transaction, the flags of these classes are set.
 */
public class ClassUpdate {
    /**
     * One flag per class name, shared by every transaction; all access goes through the
     * synchronized methods.
     */
    private static HashMap<String, Boolean> classIndexUpdateFlag = 
        new HashMap<String, Boolean>();


    // Set a classindex update
    public static synchronized void setClassIndexFlag(String cn) {
        classIndexUpdateFlag.put(cn, Boolean.TRUE);
    }

    // Set a batch of classindex update
    public static synchronized void setClassIndexFlag(HashSet<String> updatedClasses) 
    {
        // The size check is redundant for an empty set; a null set throws NullPointerException.
        if (updatedClasses.size() > 0) {
            for (String cn : updatedClasses) {
                classIndexUpdateFlag.put(cn, Boolean.TRUE);
            }
        }
    }

    // Reset the class index update flag and return the previous flag
    public static synchronized Boolean resetClassIndexFlag(String cn) {
        // Null result means the class was never flagged; the entry is then created as FALSE.
        Boolean status = classIndexUpdateFlag.get(cn);
        classIndexUpdateFlag.put(cn, Boolean.FALSE);
        return status;
    }

    // Reset class index flags, return true if at least one is true
    public static synchronized Boolean resetClassIndexFlag(String[] cns) {

        Boolean updateStatus = null;
        for (String cn : cns) {
            Boolean status = classIndexUpdateFlag.get(cn);
            classIndexUpdateFlag.put(cn, Boolean.FALSE);

            if (Boolean.TRUE.equals(status)) {
                updateStatus = true;
            } else if (updateStatus == null) {
                updateStatus = status;
            }
        }
        return updateStatus;
    }

}   // end of class ClassUpdate
