package com.cisco.nm.dice.pkgs.c6kmgr.dm.version;

import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.FileInputStream;

/**
 * Reads "show version" output and holds the captured values in the public fields below. Each field
 * shares its name with one of the _RE patterns above, less the suffix, so rename both together.
 */
public class ShowVersion extends SimpleRegExpParser {

    // cisco RSP1 (R4700) processor (revision 0) with 32768K bytes of memory.
    public static final String _deviceModel_RE=".*cisco\\s+(\\S+).*processor.*";

    // IOS (tm) GS Software (RSP-P-M), Version 11.0, RELEASE SOFTWARE (fc1)
    public static final String _version_RE=".*ios.*software.*version\\s+([^,]+).*";
    
    // BOOTFLASH: RSP Software (RSP-BOOT-M), Version 10.2(8)),  RELEASE SOFTWARE (fc1)
    public static final String _bootFrom_RE="(BOOT[a-z]*: .*)";
        
    // soob1 uptime is 36 minutes
    public static final String _uptime_RE=".*uptime is (.*)";

    // System returned to ROM by reload
    public static final String _restartReason_RE="(System returned .*)";
    
    // cisco RSP1 (R4700) processor (revision 0) with 32768K bytes of memory.
    public static final String _processorMem_RE=".*processor.*with\\s+(\\S+)\\s+bytes.*";

    // Configuration register is 0x2100    
    public static final String _cfgReg_RE=".*Configuration register\\D+([x0-9a-f]+).*";

    // 32768K bytes of Flash Internal SIMM (Sector size 256K).    
    public static final String _flashMem_RE="([0-9]+)K bytes of Flash.*";
    
    // System image file is "slot0:ip-rsp-12.95ca.bin"
    public static final String _imageFile_RE=".*System image file is \"(.+)\"";
    
    /**
     * Left null until load has run; a value is set only from the captured text.
     */
    public String  _deviceModel;
    public String  _version;
    public String  _bootFrom;
    public String  _uptime;
    public String  _restartReason;
    public String  _processorMem;
    public Integer _cfgReg;
    public String  _flashMem;
    public String  _imageFile;

    // marks the end of the parsed fields
    byte END;

    /*=============================================================
     * the main method
     *=============================================================
     */
    public static void main(String args[]) {
        for( int i = 0; i < args.length; i++ ) {
            // Each file gets its own try, so one unreadable file is logged and the rest are still
            // read.
            try {
                ShowVersion ycmThis   = null;
                ycmThis   = new ShowVersion();
                // Set before load so it covers this parse.
                ycmThis._verbose = true;
                
                FileInputStream fs = new FileInputStream(args[i]);
                try {
                    ycmThis.load(fs);
                } finally {
                    fs.close();
                }
                System.out.println("Version is:"+ycmThis._version); 
                System.out.println("deviceModel is:"+ycmThis._deviceModel); 
            }
            catch (Exception e) {
                Log.printStackTrace(e);
            }
        }
    }
}
