/*
 * Pulls one named SQL script out of a classpath text resource: the script is the text after its
 * bracketed name, up to the next "[" or the end of the resource, and any failure is rethrown as a
 * DcmEmsException.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.net.URL;

public class StmtLoader {
    public static final String SRC_SNAPSHOT = "/" + StmtLoader.class.getPackage().getName().replace('.', '/') + "/tablesnapshot.sql";


    public static final String SCRIPT_ALARMHIST = "[ALARMHIST]";
    public static final String SCRIPT_ALARMACTIVE = "[ALARMACTIVE]";
    public static final String SCRIPT_LOG = "[LOG]";

    private static final String NEXT_START = "[";
    
    public static String getScript(String src, String scriptName) throws DcmEmsException {
        try {
            // The leading "/" in SRC_SNAPSHOT makes src an absolute path.
            URL url = StmtLoader.class.getResource(src);
            String str = EseUtil.getTextResource(url);
            
            int pos = str.indexOf(scriptName);
            if (pos < 0) throw new Exception("The SQL stmt doesn't exist: " + scriptName);
            
            pos += scriptName.length();
            // The script ends at the next "[", so script text must not contain that character;
            // e.g. "[LOG] select 1 [ALARMACTIVE] ..." yields " select 1 " with its whitespace
            // kept.
            int pos2 = str.indexOf(NEXT_START, pos);
            
            if (pos2 < 0)
                return str.substring(pos);
            else
                return str.substring(pos, pos2);
        } catch (Throwable th) { 
            throw new DcmEmsException(th.getMessage(), th);
        }
    }
}
