/*
 * Decides whether an IOS version string is one the application accepts, and pulls the version out
 * of raw "show version" text. isSupported parses the string with IosVersion; when its _minor2 is
 * -1 it falls back to getMinor2 on _minor2Str, then tries three accepted ranges in turn.
 * getVersion runs the ShowVersion regex parser over the text, and main prints a verdict for sample
 * strings or for the command-line arguments.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.version;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.IosVersion;

import java.io.ByteArrayInputStream;

// this class checks if this version of IOS is supported by the application.
public class VersionCheck 
{
    //
    // cope with suffixes like '8', 'ebs', 'snt'
    //
    private static int getMinor2(String minor2)
    {
        // Only the leading digit run is kept, so "8ebs" gives 8 and "snt" gives an empty string.
        String subStr = new String();
        for( int i=0 ; i < minor2.length() && Character.isDigit(minor2.charAt(i)); i++ )
        {
             subStr = subStr + minor2.charAt(i);
        }

        // An empty digit run, or one too long for an int, makes parseInt throw; the exception is
        // swallowed and -1 is returned.
        try {
            int ver = Integer.parseInt(subStr);
            return ver;
        } catch (Exception ex) {}

        return -1;
    }  
    
    
    public static boolean isSupported (String version)
    {
        // This flag bypasses every check, even the empty-string test below.
        if (Descr.ignoreIOSVersion)
            return true;
    
        if (Helper.isEmpty(version))
            return false;

        /*
         * supported versions are 12.2(14)SXx/SYx or greater, 12.1(13) or greater, and 12.3
         */
        IosVersion iosver = new IosVersion(version);
    
        if (Descr.traceVersionCheck)
            Log.println("version = " + iosver.toString());
    
        // A minor2 of -1 can never pass the first two range tests, but the 12.3 test ignores
        // minor2.
        int     minor2   = iosver._minor2;
        if (iosver._minor2 == -1)
            minor2 = getMinor2(iosver._minor2Str);

        if (Descr.traceVersionCheck)
            Log.println("minor2 = " + minor2);
    
        if (Descr.traceVersionCheck)
            Log.println("_suffix = " + iosver._suffix);

        // 12.2(14)SX or greater
        if ( iosver._major >= 12
                && iosver._minor >= 2
                && minor2 >= 14
                && ((iosver._suffix.startsWith("SX")
                || iosver._suffix.startsWith("SY"))) )  
            return true;

        // 12.1(13) or greater
        if ( iosver._major >= 12
                && iosver._minor == 1
                && minor2 >= 13 )
            return true;

        // 12.3 
        if ( iosver._major >= 12
                && iosver._minor == 3)
                return true;

        return false;
    }
    
    //
    // get from - show version
    //
    public static String getVersion(String shVersion) throws Exception
    {
        // Empty output yields null without running the parser.
        if (Helper.isEmpty(shVersion))
            return null;
        
        ShowVersion sv = new ShowVersion();    
        sv.load(new ByteArrayInputStream(shVersion.getBytes()));
        return sv._version;
    }

    
    public static void main(String args[]) 
    {
        // Defaults when no arguments are given; 12.1(1)SX fails because 1 is below both 14 and 13,
        // and 11.1(1)SX fails on the major number, so both print "not supported".
        String sample[] = { "12.1(1)SX", "11.1(1)SX" };
        
        if (args.length != 0)
            sample = args;
        
        for(int n = 0, max=sample.length; n < max; n++) 
            System.out.println(sample[n] + " is " + (VersionCheck.isSupported(sample[n]) ? "supported" : "not supported"));
    }
}
