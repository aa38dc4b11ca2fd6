/*
 * Holds the features package's run options as public static fields: flags default to false and the
 * subdevice string to null. Companion fields with _ALIAS and _DESCR suffixes give a short name and
 * help text for the option of the same base name. A single instance, created lazily, records the
 * device and a fixed version string when init is called, and then runs the base package's OS
 * version check.
 */
package com.cisco.nm.dice.pkgs.features;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.PkgDescr;

public class Descr
  extends PkgDescr
{
    
    public static boolean verbose = false;
    public static String verbose_ALIAS = "v";
    public static String verbose_DESCR = "show messages";
   
    public static boolean debug = false;
    public static String debug_ALIAS = "d"; 
    public static String debug_DESCR = "show debugging messages";
   
    /**
     * Null means no subdevice was given. The help text shows the accepted form, where the
     * credentials before '@' are optional.
     */
    public static String subdevice = null;
    public static String subdevice_DESCR = "[username[:loginpw[:enablepw]]@]hostname of subdevice (example purpose)";

    
    public static boolean ignoreIOSVersion = false;
    public static String ignoreIOSVersion_DESCR = "ignore IOS version check to launch CVDM";

    
    public static boolean prepopulateDAARep = false;
    public static String prepopulateDAARep_ALIAS = "P";
    public static String prepopulateDAARep_DESCR = "prepopulate the DAA repository from devel.daa";
    
    public static boolean acl = false;
    public static String acl_DESCR = "show acl data model";
    
    public static boolean traceBGPDM = false;
    public static String traceBGPDM_DESCR = "trace BGP data model";
    
    /**
     * Unlike most options here, this flag has no _DESCR or _ALIAS companion.
     */
    public static boolean shipdhcpbinding = false;
    
       public static boolean traceVRFDM = false;
    public static String traceVRFDM_DESCR = "trace VRF data model";
    
    public static boolean traceVRFUI = false;
    public static String traceVRFUI_DESCR = "trace VRF UI";
    
    public static boolean traceDNSDM = false;
    public static String traceDNSDM_DESCR = "trace DNS data model";
    
    public static boolean traceTIMERANGEDM = false;
    public static String traceTIMERANGEDM_DESCR = "trace Time Range UI";
    
    
    public static boolean traceDNSUI = false;
    public static String traceDNSUI_DESCR = "trace DNS UI";
    
    public static boolean traceMPCDM = false;
    public static String traceMPCDM_DESCR = "trace MPC data model";
    
    public static boolean traceOnlyL3_4MPCDM = false;
    public static String traceOnlyL3_4MPCDM_DESCR = "trace only l3-l4 ClassMaps and Policy Maps in MPC data model";
    
     public static byte END = 0;
    
    
    /**
     * Resource path of a grammar directory. It is a constant, so it cannot be changed at run time
     * like the options above.
     */
    public static final String GRAMMAR_DIR = "/com/cisco/nm/dice/pkgs/vpnmgr/dm/grammar/";    
    

    public Device _device;
    public String _apVersion;
    
     
    
    /**
     * The device and version are stored before the base package's OS version check runs. The
     * version is the same fixed string on every call, whatever device is passed.
     */
    public void init(Device device) 
    {
      _device = device;
      _apVersion = "12.2(17B)SXA";
      com.cisco.nm.dice.pkgs.base.Descr.checkOSVersion();
    } 

    private Descr()
    {}

    private static Descr _Instance = null;

    /**
     * The constructor is private, so this is the only way to get an instance. It is created on the
     * first call and the same one is returned on every later call.
     */
    public static Descr getInstance()
    {
	if ( _Instance == null )
	_Instance = new Descr();

	return _Instance;
    }

}///:~ class Descr
