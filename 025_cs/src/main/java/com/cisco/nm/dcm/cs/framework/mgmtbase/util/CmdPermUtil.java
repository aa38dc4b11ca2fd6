package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommand;
import com.cisco.nm.dcm.cs.framework.sys.acmgr.Permission;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Given a command/field, provides the permission with which it is available.
 * 
 * This class also caches the command access mode for different commands.
 * 
 */
public class CmdPermUtil {
    /**
     * Filter tags list categories joined by this, e.g. "Q:A".
     */
    private static String TAG_DELIM = ":";
    /**
     * Cache for cmds->mode, keyed by rmoCn + '/' + cmd
     */
    private static Hashtable<String, Integer> cmdModes = new Hashtable<String, Integer>();
    
    /**
     * A command Category to Mode Hashtable.
     * (all | Q | C | A | D -> NO_ACCESS_INT, QUERY_INT, CONFIGURE_INT, ACTION_INT, DEBUG_INT)
     * 
     */
    private static Hashtable cmdCategoryPermission = null; 
    
    static {
    	cmdCategoryPermission = new Hashtable();
    	
    	// Values are Permission constants; the smallest among a tag's categories wins.
    	cmdCategoryPermission.put("all", Permission.NO_ACCESS_INT);
    	cmdCategoryPermission.put("Q", Permission.QUERY_INT);
    	cmdCategoryPermission.put("C", Permission.CONFIGURE_INT);
    	cmdCategoryPermission.put("A", Permission.ACTION_INT);
    	cmdCategoryPermission.put("D", Permission.DEBUG_INT);
    }
    


    
    /**
     * @param rmoCn a concatenation of the DC (application) and the name of the class of the RMO
     * @param cmd the input command
     * @param mdo the metadata object for the RMO being accessed
     * @return an integer representing the permission like NO_ACCESS_INT, QUERY_INT, CONFIGURE_INT or DEBUG_INT
     */
    public static int getCmdPermission(String rmoCn, String cmd, MDMObject mdo) {
        int perm = 0;

        // Results are cached per class and command without regard to mdo, so the first metadata
        // seen for a key decides the answer.
        String cacheKey = rmoCn + '/' + cmd;
        
        // Check and put are separate steps, so two threads may both compute; the same value is
        // stored either way.
        if (cmdModes.containsKey(cacheKey)) {
            perm = cmdModes.get(cacheKey).intValue();
        }
        else {
        	// -1 means the metadata gave no usable tag; the MgmtCommand default then applies.
        	perm = getCmdPermissionFromMD(cmd, mdo);
        	if (perm == -1) {
        		perm = MgmtCommand.getPermission(cmd);
        	}
        	cmdModes.put(cacheKey, Permission.convertToInteger(perm));
        }
        return perm;
    }
    
    /**
     * Given a command, will go through the metadata object to extract the entry corresponding to the entire command and then
     * Use the filter tag to determine the permission mode like Q:A:D or C
     * @param cmd the command being executed
     * @param mdo the metadata object for the RMO being accessed
     * @return an integer representing the permission
     */
    private static int getCmdPermissionFromMD(String cmd, MDMObject mdo) {
    	int perm = -1;
    	if (mdo != null) {
	    	// Splits on whitespace; every prefix of the command is looked up, e.g. "show run all"
	    	// checks "show", "show run", then "show run all".
	    	StringTokenizer st = new StringTokenizer(cmd);
		    int stCount = st.countTokens();
		   
		    String[] cmdArray = new String[stCount];
		    
		    for (int i = 0; i < stCount; i++) {
		    	cmdArray[i] = st.nextToken();
		    	String[] tempCmdArray = new String[i+1];
	    		for(int j = 0; j <= i; j++) {
	    			tempCmdArray[j] = cmdArray[j];
	    		}
	    		String filterTag = mdo.getFilterTag(tempCmdArray);
	    		if (filterTag != null) {
	    			int tempPermission = getCmdCategoryPermission(filterTag);
	    			if (tempPermission != -1) {
	    				// Keeps the smallest permission over all prefixes that have a tag.
	    				if (perm == -1 || perm > tempPermission) {
	    					perm = tempPermission;
	    				}
	    			}
	    		}
			}
    	}
    	
		return perm;
    }
    
    /**
     * Returns the smallest value among the tag's categories, or -1 for an empty tag; for "Q:C" the
     * result is the lesser of QUERY_INT and CONFIGURE_INT.
     */
    private static int getCmdCategoryPermission(String filterTag) {
    	StringTokenizer stok = new StringTokenizer(filterTag, TAG_DELIM);
    	int perm = -1;
    	while (stok.hasMoreTokens()) {
    		// An unknown category gives null from the table and fails here.
    		int tempPermission = ((Integer) cmdCategoryPermission.get(stok.nextToken())).intValue();
    		if (perm == -1 || perm > tempPermission) {
    			perm = tempPermission;
    		}
    	}
    	return perm;
    }
    
    public static void main(String[] args) {
    }

}
