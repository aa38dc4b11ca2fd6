/*
 * Shared names for the monitor and threshold tables and their columns, row positions, severity
 * labels and codes, and device type tags. Interface fields are implicitly public static final, so
 * a class that implements this interface, as EmailMgr does, can use them unqualified.
 */
package com.cisco.nm.dcm.cs.platform.monitor.api;

public interface MonitorConstants {
     
     /* Table monitor */
     public final String OBJ_ID			 = "id";
     public final String TABLE_MONITOR 	 = "monitor";
     public final String COL_NAME		 = "name";
     public final String COL_TYPE		 = "type";
     public final String COL_PROTOCOL	 = "protocol";
     public final String COL_COLLECTING	 = "collecting";
     public final String COL_DESC		 = "description";
     public final String COL_STATUS_STRINGS	 = "status-strings";
     public final String COL_PLATFORM_SUPPORTED = "platform-supported";
     
     /* Table threshold */
     public final String TABLE_THRESHOLD	 = "threshold";
     public final String COL_MONITOR		 = "monitor";
     public final String COL_HIGH_WATERMARK	 = "high-watermark";
     public final String COL_LOW_WATERMARK	 = "low-watermark";
     public final String COL_RISING_EVENT 	 = "rising-event";
     public final String COL_FALLING_EVENT 	 = "falling-event";
     /**
      * COL_ISNOTIF and COL_ISNOTIFICATION below hold the same string, so both name the same
      * column.
      */
     public final String COL_ISNOTIF		 = "isNotification";
     
     
     public final String TABLE_OLDTHRESHOLD	 = "oldthreshold";
     public final String TABLE_THRESHOLDGROUP = "thresholdgroup";
     public final String TABLE_THRESHOLDDEVICES = "thresholddevices";
     public final String COL_DEFAULT_HIGH_WATERMARK = "default-high-watermark";
     
   
     /**
      * The "%" token joins two table names into one compound name; TABLE_TTG, for example,
      * evaluates to "thresholdgroup%threshold".
      */
     public final String THRESHOLDNAMETOKEN     = "%";
     public final String COL_SEVERITY     = "severity";
     public final String COL_ISRISINGFLAG     = "isRisingFlag";
     public final String COL_ISRISINGEVENT     = "isRisingEvent";
     public final String COL_ISNOTIFICATION     = "isNotification";
     public final String COL_ALARMID     = "alarmId";
     public final String TABLE_TTG     = "thresholdgroup"+ THRESHOLDNAMETOKEN +"threshold";
     public final String TABLE_DEFAULTTHRESHOLDS     = "defaultthreshold";
     public final String TABLE_THRESHOLDTRAPINFO 		= 	"thresholdgroup"+ THRESHOLDNAMETOKEN+ "trapinfo";
     /**
      * Holds the same string as TABLE_DEFAULTTHRESHOLDS.
      */
     public final String COL_DEFAULTTHRESHOLDS     = "defaultthreshold";
    // from db
    public final int MONITORINDEX		=1;
    public final int HIGH_WATERMARKINDEX=2;
    public final int LOW_WATERMARKINDEX	=3;
    public final int RISINGEVENTINDEX=	4;
    public final int FALLINGEVENTINDEX=5;
    public final int ISRISINGEVENTINDEX=6;
    public final int ALARMIDINDEX=8;
    
    public final String STR_SEV_CRITICAL = "critical";
    public final String STR_SEV_MAJOR = "major";
    public final String STR_SEV_MINOR = "minor";
    public final String STR_SEV_INFO = "info";
    
    /**
     * Numeric severity codes, in the same order as the severity strings above, from critical at
     * 1001 to info at 1004.
     */
    public final int CODE_CRITICAL = 1001;
    public final int CODE_MAJOR = 1002;
    public final int CODE_MINOR = 1003;
    public final int CODE_INFO = 1004;
    
    public final int CODEMINUSALARMSEV = 998;

    public final String ACE1_DEVTYPE = "ACE1";
    public final String ACE2_DEVTYPE = "ACE2";
    public final String ACE4710_DEVTYPE = "ACE4710";
    public final String CSS_DEVTYPE  = "CSS";
    
    public final String CSM_DEVTYPE = "CSM";
    /**
     * Each threshold device tag begins with a hyphen, unlike the plain device type names above.
     */
    public final String ACE_THRESH_DEVTYPE = "-ace"; 
    public final String ACET_THRESH_DEVTYPE = "-trinity";
	public final String SCIMITAR_THRESH_DEVTYPE = "-scimitar";
	public final String SCIMITARNODE_THRESH_DEVTYPE = "-scimitar-node";
    public final String CSS_THRESH_DEVTYPE = "-css"; 
    public final String CSM_THRESH_DEVTYPE = "-csm";
}
