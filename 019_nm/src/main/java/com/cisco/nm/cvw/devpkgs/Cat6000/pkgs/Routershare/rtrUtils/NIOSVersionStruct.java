package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.rtrUtils;

import java.io.Serializable;

/**
 * This class defines a structure used to represent
 * the IOS version in a structured format
 */
public class NIOSVersionStruct implements Serializable
{
   /**
    * Compared with == against the table entries in rtrUtils; a parsed "12.2" gives the same float
    * as the 12.2F literal, so equal text means equal values.
    */
   private float  _fIOSMajor;
   private float  _fIOSMinor;
   /**
    * Matched by prefix, so an entry with train "T" also accepts "T1" or "TX".
    */
   private String _sIOSTrain;
   /**
    * Bit mask of the fields that were parsed: 1 = major, 2 = minor, 4 = train. The comparison
    * never reads it.
    */
   private int    _iEntries;

    /**
     * This is a NIOSVersionStruct constructor
     */
   NIOSVersionStruct(float fIOSMajor, float fIOSMinor, String sIOSTrain, int iEntries)
   {
       this._fIOSMajor = fIOSMajor;
       this._fIOSMinor = fIOSMinor;
       this._sIOSTrain = sIOSTrain;
       this._iEntries  = iEntries;
   }

    /**
     * The method checks if version of the current NIOSVersionStruct object
     * is greater than or equals to the version represented in the
     * NIOSVersionStruct array passed as argument
     */
   public boolean GreaterThanOrEqualTo(NIOSVersionStruct[] nSplitIOSVer)
                                               throws Exception{
       boolean flag = false;
       try
       {
           // Returns true on the first entry that matches. An empty array gives false.
           for(int i = 0; i < nSplitIOSVer.length; i++)
           {
               // Same major needs minor >= and a train prefix match. For example, 12.2(13)T
               // against 12.2(8)T is true.
               if ( ( _fIOSMajor == nSplitIOSVer[i]._fIOSMajor ) && 
                    ( _fIOSMinor >= nSplitIOSVer[i]._fIOSMinor ) && 
                    ( _sIOSTrain.startsWith(nSplitIOSVer[i]._sIOSTrain) ))
               {
                   flag = true;
                   break;
               }
               else if ( ( _fIOSMajor > nSplitIOSVer[i]._fIOSMajor ) &&
                         ( _sIOSTrain.startsWith(nSplitIOSVer[i]._sIOSTrain) ) ) 
               {
                   flag = true;
                   break;
               }
           }
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
           // Rethrown after logging, so IsEntityOrOldChassis can fall back to entity MIB.
           throw ex;
       }
       return flag;
   }
}
