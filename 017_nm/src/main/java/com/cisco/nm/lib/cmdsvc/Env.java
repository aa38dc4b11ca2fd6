package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

/** This class implements the global environment for cmdsvc */
public class Env {

    /**
     * Forwards to LogWrapper, so logging for the whole command service can be configured through
     * this class.
     */
    static public void setLogType(LogWrapper plw) {
        LogWrapper.setLogType(plw) ;
    }

    /**
     * These switches are global to the JVM and are checked before each log call. Only error
     * logging is on unless a caller changes it.
     */
    static public boolean _err = true;
    static public boolean _trace;
    static public boolean _dbg;
    static public boolean _ver;
    static public boolean _TraceRecPlay;
    static public boolean _Record;
    static public boolean _Playback;
    static public String _CliImage;

    /**
     * These defaults are shared by every session. Their units are whatever the session code that
     * reads them expects.
     */
    static public long _deliverTimeout = 600;
    static public long _loginTimeout = 5000;
    static public long _accessTimeout = 10000;

    /**
     * Each Platform copies this value when it is constructed. The built-in platforms are created
     * when Platform is first loaded, so a later change does not reach them.
     */
    static public SessionWriter _defaultWriter = SessionWriter.Char;

    /**
     * Platform.getPlatform matches these names without regard to case, so no two may differ only
     * in case.
     */
    public static final String _UnknownPlatform = "unknown";
    public static final String _SolarisPlatform = "solaris";
    public static final String _PIXOSPlatform = "pixos";
    public static final String _NAMPlatform = "nam";
    public static final String _NAM2Platform = "nam2";
    public static final String _LinuxPlatform = "linux";
    public static final String _IOSsslPlatform = "ios-ssl";
    public static final String _IOSmwamPlatform = "ios-mwam";
    public static final String _IOSwlsmPlatform = "ios-wlsm";
    public static final String _IOSwebvpnPlatform = "ios-webvpn";
    public static final String _IOSPlatform = "ios";
    public static final String _IDSPlatform = "ids";
    public static final String _CatOSPlatform = "catos";

    /**
     * Platform toString methods return these descriptions. They are not final, so they can be
     * changed at run time.
     */
    public static String _UnknownPlatform_Desc = "Unknown Platform";
    public static String _SolarisPlatform_Desc = "Solaris";
    public static String _PIXOSPlatform_Desc = "PIX OS";
    public static String _NAMPlatform_Desc = "NAM";
    public static String _NAM2Platform_Desc = "NAM-2";
    public static String _LinuxPlatform_Desc = "Linux";
    public static String _IOSsslPlatform_Desc = "IOS SSL";
    public static String _IOSmwamPlatform_Desc = "IOS MWAM";
    public static String _IOSwlsmPlatform_Desc = "IOS WLSM";
    public static String _IOSwebvpnPlatform_Desc = "IOS WebVPN";
    public static String _IOSPlatform_Desc = "IOS";
    public static String _IDSPlatform_Desc = "IDS";
    public static String _CatOSPlatform_Desc = "Catalyst OS";

} // Env
