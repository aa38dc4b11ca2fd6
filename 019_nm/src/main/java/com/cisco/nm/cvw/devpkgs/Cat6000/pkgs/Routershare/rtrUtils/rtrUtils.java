package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.rtrUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class provides utility methods for the
 * Cat6000/pkgs/Routershare packages
 */

public class rtrUtils implements Serializable
{
   /*---- Constants for the various device models ----*/
   public static final int cisco7000         =       8;
   public static final int cisco7010         =      12;
   public static final int cisco7202         =     194;
   public static final int cisco7204         =     125;
   public static final int cisco7206         =     108;

   public static final int cisco7204VXR      =     223;
   public static final int cisco7206VXR      =     222;
   public static final int cisco7505         =      48;
   public static final int cisco7507         =      45;
   public static final int cisco7513         =      46;
   public static final int cisco7576         =     204;
   public static final int cisco7507z        =     288;
   public static final int cisco7513z        =     289;
   public static final int cisco7507mx       =     290;
   public static final int cisco7513mx       =     291;
   public static final int cisco7120Quadt1   =     259;
   public static final int cisco7120T3       =     260;
   public static final int cisco7120E3       =     261;
   public static final int cisco7120At3      =     262;
   public static final int cisco7120Ae3      =     263;
   public static final int cisco7120Smi3     =     264;
   public static final int cisco7140Dualt3   =     265;
   public static final int cisco7140Duale3   =     266;
   public static final int cisco7140Dualat3  =     267;
   public static final int cisco7140Dualae3  =     268;
   public static final int cisco7140Dualmm3  =     269;
   public static final int cisco7140Octt1    =     276;
   public static final int cisco7140Dualfe   =     277;
   public static final int ciscoOlympus      =     358;
   public static final int cisco7401ASR      =     403;
   public static final int cisco7304         =     439;
   public static final int cisco7411         =     476;

   public static int ciscoSysType = 0;

   /**
    * Converts TIme Interval to Days Hours Mts Seconds
    *
    * @return String string containing days hours mts seconds
    */
   public static String TimeIntervalToDHMS(long timeInterval)
   {
       // Input counts hundredths of a second. For example, 360012 gives " 0 days : 01 hrs : 00 mts
       // : 00.12 sec".
       int  msec  = (int) (timeInterval % 100);
       long min_n2 = timeInterval / 100;
       int  sec   = (int) (min_n2 % 60);
       long min_n = min_n2 / 60;
       int  mm    =  (int)(min_n % 60);
       long hh_n  = min_n / 60;
       int  Hour  = (int) ( hh_n % 24);
       // Days are not wrapped; the fields below them are zero-padded to two digits.
       int  day   =  (int) (hh_n / 24);

       String sHour = (Hour >= 10)?(new StringBuffer().append("").append(Hour).toString())
                          : (new StringBuffer().append("0").append(Hour).toString());

       String sMin  = (mm >= 10)?(new StringBuffer().append("").append(mm).toString()) : 
                                 (new StringBuffer().append("0").append(mm).toString());

       String sSec  = (sec >= 10) ? (new StringBuffer().append("").append(sec).toString()) :
                                   (new StringBuffer().append("0").append(sec).toString());

       String sMsec = (msec >= 10) ? (new StringBuffer().append(".").append(msec).toString()) :
                                   (new StringBuffer().append(".0").append(msec).toString());

       StringBuffer Box = new StringBuffer().append(" ").append(day).append(" days : ");
       Box.append(sHour).append(" hrs : ");
       Box.append(sMin).append(" mts : ");
       Box.append(sSec).append(sMsec).append(" sec");
       return Box.toString();
   }

   /**
    *        Converts the Table value in a given SNMP scalar
    *        clock and date into the following format <br>
    *        Sun Jan 02 00:00:00 PST 1977
    *        <p>
    *        @param src byte array containing the date and time
    *        @return String string containing formated date time
    */
   public static String convDateTime(byte[] src)
   {
       int mm=0, day=0, Hour=0, Min=0, Sec=0;
       int yhundredth=0, yunit=0;
       Locale locale = new Locale("en","US");
       // Only the first 7 bytes are read. A shorter array throws ArrayIndexOutOfBoundsException.
       for(int i = 0; i < 7; i++)
       {
           Byte bb = new Byte(src[i]);
           switch(i)
           {
               case 0:
                    // Year is two bytes, high then low, both made unsigned. For example, 7 and 209
                    // give 7*256+209 = 2001.
                    yhundredth = isoverflow(bb.intValue()); 
                    break;
               case 1:
                    yunit = isoverflow(bb.intValue());
                    break;
               case 2:
                    // Source month is 1-based, but Date wants 0-11.
                    mm = isoverflow(bb.intValue()) - 1;
                    break;
               case 3:
                    day = isoverflow(bb.intValue());
                    break;
               case 4:
                    Hour = isoverflow(bb.intValue());
                    break;
               case 5:
                    Min = isoverflow(bb.intValue());
                    break;
               case 6:
                    Sec = isoverflow(bb.intValue()); 
                    break;
               default:
                    break;
           }
       }
       // The deprecated Date constructor takes the year minus 1900 and uses the default time zone.
       int yy = (yhundredth*256 + yunit - 1900);
       Date resultdate = new Date(yy,mm,day,Hour,Min,Sec);
       String strDateOut = new String(resultdate.toString());
       return (strDateOut);
    }

    /**
     * Checks for the signed or unsigned value
     *
     * @param b value for which signed/unsigned value is to be converted
     * @return int value of the signed/unsigned value
     */
    public static int isoverflow(int b)
    {
        if(b < 0)
        {
            // Maps a signed byte value -128..-1 to 128..255. For example, -47 becomes 209.
            return b + 256;
        }
        else
        {
            return b;
        }
    }

    /**  
     * If the input byte is negative converts it into corresponding
     * unsigned value
     *
     * @return long Returns the corresponding unsigned value for the byte
     * @param bVal byte argument whose signed value needs to be converted
     * into unsigned form
     */     
    public static long IfSignedThenUnsigned(byte bVal)
    {
        // Same mapping as isoverflow, but it returns a long so that shifts by 256^3 in callers do
        // not overflow int.
        long longVal = (bVal < 0)?(256L + ((long)bVal)):bVal;
        return(longVal);
    }

    /**
     * Method converts 8 bytes of an NTP timestamp first 4 bytes
     * representing integer part and second 4 bytes representing
     * the decimal part into a String formatted date
     *
     * @param baTStamp byte array containing NTP time stamp string
     */
    public static String NTPTimeStampToDateString(byte[] baTStamp)
    {
        long lIntegerPart = 0, lDecimalPart = 0, multifactor = 1;

        // An all-zero stamp returns the text "unreachable" instead of a date.
        if((baTStamp[0] == (byte)0) && (baTStamp[1] == (byte)0) &&
           (baTStamp[2] == (byte)0) && (baTStamp[3] == (byte)0) &&
           (baTStamp[4] == (byte)0) && (baTStamp[5] == (byte)0) &&
           (baTStamp[6] == (byte)0) && (baTStamp[7] == (byte)0))
        {
            return("unreachable");
        }

        // Bytes are big-endian: byte 0 is most significant, bytes 0-3 hold seconds and bytes 4-7
        // hold the fraction.
        for(int i = 3; i >= 0; i--)
        {
            switch(i)
            {
                case 3:
                    lIntegerPart  += (IfSignedThenUnsigned(baTStamp[i]));
                    lDecimalPart  += (IfSignedThenUnsigned(baTStamp[i + 4]));
                    break;

                case 2:
                    lIntegerPart  += ((IfSignedThenUnsigned(baTStamp[i]))*256L);
                    lDecimalPart  += ((IfSignedThenUnsigned(baTStamp[i + 4]))*256L);
                    break;

                case 1:
                    lIntegerPart  += ((IfSignedThenUnsigned(baTStamp[i]))*256L*256L);
                    lDecimalPart  += ((IfSignedThenUnsigned(baTStamp[i + 4]))*256L*256L);
                    break;

                case 0:
                    lIntegerPart  += ((IfSignedThenUnsigned(baTStamp[i]))*256L*256L*256L);
                    lDecimalPart  += ((IfSignedThenUnsigned(baTStamp[i + 4]))*256L*256L*256L);
                    break;
                default:
                    break;
            }
        }
        // The fraction is scaled by 1000 and then divided by 2^32 to give milliseconds. For
        // example, fraction 2147483648 becomes 2147483648000, and dividing by 2^32 gives 500.
        lDecimalPart = lDecimalPart*1000L;
        lIntegerPart = lIntegerPart*1000L;

        String sDecimalPart   = new StringBuffer().append("").append(lDecimalPart).toString();
        int iLenDecimalPart   = sDecimalPart.length() - 3;
        long lDenomVal = 1;

        for(int j = 1; j <= iLenDecimalPart; j++)
        {
            lDenomVal *= 10;
        }

        long lDateOffset    = (lIntegerPart) + (lDecimalPart/4294967296L);
        // Offsets count from 1900-01-01 00:00:00 GMT; getTime() gives that as milliseconds
        // relative to 1970. Milliseconds left in the Calendar from getInstance are not cleared by
        // set(), so they are cleared separately.
        Calendar cCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cCal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cCal.set(1900, 0, 1, 0, 0, 0);
        cCal.set(Calendar.MILLISECOND, 0);
        Date dDate          = cCal.getTime();
        long lOffToOrigin   = dDate.getTime();
        lDateOffset = lDateOffset + lOffToOrigin;
        dDate.setTime(lDateOffset);
        return(dDate.toString());
    }

    /**
     * Method converts signed unsigned long timestamp into
     * a String formatted date
     *
     * @param lTStamp long time stamp
     * @return String string format of the date corresponding to the
     * input argument long value
     */
    public static String LongTStampToDateString(long lTStamp)
    {
        // Input is seconds since 1900-01-01 GMT, converted to milliseconds before the origin is
        // added.
        long lDateOffset     = lTStamp * 1000L;
        Calendar cCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cCal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cCal.set(1900, 0, 1, 0, 0, 0);
        cCal.set(Calendar.MILLISECOND, 0);
        Date dDate           = cCal.getTime();
        long lOffToOrigin    = dDate.getTime();
        lDateOffset          = lDateOffset + lOffToOrigin;
        dDate.setTime(lDateOffset);
        return(dDate.toString());
    }

    /** 
     * Exponent function
     *
     * @return long containing result
     * @param iBase base
     * @param iExp exponent
     */
    public static long CalExp(int iBase, int iExp)
    {
        long lValue = 1;
        // A zero base returns 1 for any exponent. An exponent of 0 or below also returns 1.
        if(iBase == 0)
        {
            return(1);
        }

        for(int i = 1; i <= iExp; i++)
        {
            lValue *= iBase;
        }
        return(lValue);
    }

    /**
     * Calculates the fractional value from the given
     * fraction value and its byte position
     *
     * @return double fractional value
     * @param iDecPos byte position
     * @param bDec byte for which fractional value needs to be calculated
     */
    public static double CalDec(byte bDec, int iDecPos)
    {
        int iMSBIsolator = 0x01;
        byte bDecCopy = bDec;
        double dDecValue = 0.0;
        int iIsBitSet;

        // Bits are read from the lowest upward, and the lowest bit gets the smallest weight
        // 2^-(8*(pos+1)). For example, with pos 0 byte 0x01 gives 1/256 and 0x80 gives 1/2. With
        // pos 1, byte 0x80 gives 1/512.
        for(int i = (8*(iDecPos+1)); i >= 1 + (iDecPos*8); i--)
        {
            // Only bit 0 is tested, so the sign bits that the arithmetic shift brings in are
            // counted on later passes.
            iIsBitSet = bDecCopy & iMSBIsolator;
            if(iIsBitSet == 1)
            {
                dDecValue = dDecValue + (1.0/CalExp(2, i));
            }
            bDecCopy = (byte)(bDecCopy >> 1);
            iIsBitSet = 0;
        }
        return(dDecValue);
    }

    /**
     * Rounds decimal to specified digits
     *
     * @return double containing rounded decimal
     * @param dDecVal value to round decimal
     * @param iDecPrecision number of decimal digits to keep
     */
    public static double RoundDecimal(double dDecVal, int iDecPrecision)
    {
        // For example, 3.14159 with precision 2 becomes 314.159, which rounds to 314 and gives
        // 3.14.
        long lExpVal = CalExp(10, iDecPrecision);
        dDecVal      = dDecVal * lExpVal;
        long lConvdDec = Math.round(dDecVal);
        return((double)lConvdDec/((double)lExpVal));
    }

    /**
     * Converts and NTP TimeStamp value register into Milliseconds
     *
     * @param baTVal byte array containing time stamp in byte form
     * @param bIsSigned flag indicating whether the input byte should
     * be considered as signed value or unsigned value
     * @return String containing string format of the time stamp value
     */
    public static String NTPTValToMilliSecsString(byte[] baTVal,
                                                  boolean bIsSigned)
    {
        int iIntegerPart1 = 0;
        int iIntegerPart2 = 0;
        int i;
        double dDecimalPart = 0;
        // Bytes 0-1 are a 16-bit integer part, high then low, and bytes 2-3 are the fraction
        // passed to CalDec with positions 0 and 1.
        for(i = 0; i <= 1; i++)
        {
            switch(i)
            {
                case 0:
                    if(bIsSigned)
                    {
                        // In signed mode the high byte keeps its sign, so -1 gives -256.
                        iIntegerPart1 = (baTVal[i])*256;
                    }
                    else
                    {
                        iIntegerPart1 = ((int)IfSignedThenUnsigned(baTVal[i]))*256;
                    }
                    dDecimalPart = dDecimalPart + CalDec(baTVal[i+2], i);
                    break;
                case 1:
                    iIntegerPart2 = (int)IfSignedThenUnsigned(baTVal[i]);
                    dDecimalPart = dDecimalPart + CalDec(baTVal[i+2], i);
                    break;
                default:
                    break;
            }
        }
        // With a negative high part, the low byte is still added. For example, bytes -1 and 5 give
        // -256+5 = -251 before the fraction is added.
        double dFinalIntegerPart = (bIsSigned && (iIntegerPart1 < 0))?(iIntegerPart1+iIntegerPart2):
                                        (iIntegerPart1+iIntegerPart2);
        dFinalIntegerPart   = dFinalIntegerPart  + dDecimalPart;
        // Seconds become milliseconds, rounded to two decimal places.
        dFinalIntegerPart   = dFinalIntegerPart  * 1000.0;
        dFinalIntegerPart   = RoundDecimal(dFinalIntegerPart, 2);
        return(new StringBuffer().append("").append(dFinalIntegerPart).toString());
    }

    /** 
     * A flag and method indicating if the hash key is of type Integer
     * or String
     *
     * @return boolean
     */
    public static boolean hashKeyIntType()
    {
        // Reads the static set by the last IsEntityOrOldChassis call; before any call it is 0,
        // which gives true.
        if(ciscoSysType == cisco7304)
        {
            return false;
        }
        return true;
    } 

    /**
     * Method indicating if entity mib related functionalities
     * or physical entity related functionalities need to be called
     *
     * @param imageString image contents holding the IOS version
     * @param iDevNo device number
     * @return int 1 if entity mib is to be used, 2 otherwise
     */                                                                        
    public static int IsEntityOrOldChassis(String[] imageString,int iDevNo)
    {
        // Sets the shared static read by hashKeyIntType, so this call must come before
        // hashKeyIntType. It is set even when imageString is null.
        ciscoSysType = iDevNo;
        // Stays 2 when imageString is null, the model has no entry, or the version is below the
        // threshold.
        int flag = 2;
        try
        {
            if(null != imageString)
            {
                String sIOSVersion = GetIOSVersion(imageString);

                NIOSVersionStruct nSplitIOSVerObj = SplitIOSVersion(sIOSVersion);

                if(UseEntityDiscovery(iDevNo, nSplitIOSVerObj))
                {
                    flag = 1;
                }
            }
        }
        catch(Exception ex)
        {
           // Any parse or comparison failure selects entity MIB (1), not the old chassis path.
           flag = 1;//  Falling back to entity mib in case of an exception
           ex.printStackTrace();
        }
        return (flag);
    }

    /** 
     * Method indicates whether Entity MIB needs to be used for
     * a given model of the device.
     *
     * @return boolean indicating if entity mib is to be used
     * @param iDevNo device number
     * @param nSplitIOSVerObj NIOSVersionStruct structure
     */
    private static boolean UseEntityDiscovery(int iDevNo, NIOSVersionStruct nSplitIOSVerObj)
                                               throws Exception
    {
        boolean flag = false;
        try
        {
            // Models without a case leave flag false, which means the old chassis path.
            switch(iDevNo)
            {
                case cisco7206:
                    NIOSVersionStruct[] naIOSVersion_7206 = { 
                                            new NIOSVersionStruct(12.2F, 8.0F, "T", 7)
                                                            };

                    flag = nSplitIOSVerObj.GreaterThanOrEqualTo(naIOSVersion_7206);
                    break;

                case cisco7202:
                    NIOSVersionStruct[] naIOSVersion_7202 = { 
                                            new NIOSVersionStruct(12.2F, 8.0F, "T", 7)
                                                            };

                    flag = nSplitIOSVerObj.GreaterThanOrEqualTo(naIOSVersion_7202);
                    break;

                case cisco7204:
                    NIOSVersionStruct[] naIOSVersion_7204 = { 
                                            new NIOSVersionStruct(12.2F, 8.0F, "T", 7)
                                                            };

                    flag = nSplitIOSVerObj.GreaterThanOrEqualTo(naIOSVersion_7204);
                    break;

                // This model needs 12.2(20)S or higher on an S train; the other listed models need
                // 12.2(8)T or higher on a T train.
                case cisco7304:
                    NIOSVersionStruct[] naIOSVersion = { 
                                            new NIOSVersionStruct(12.2F, 20.0F, "S", 7)
                                                        };

                    flag = nSplitIOSVerObj.GreaterThanOrEqualTo(naIOSVersion);
                    break;

                case cisco7204VXR:
                    NIOSVersionStruct[] naIOSVersion_7204VXR = { 
                                            new NIOSVersionStruct(12.2F, 8.0F, "T", 7)
                                                            };

                    flag = nSplitIOSVerObj.GreaterThanOrEqualTo(naIOSVersion_7204VXR);
                    break;

                case cisco7206VXR:
                    NIOSVersionStruct[] naIOSVersion_7206VXR = { 
                                            new NIOSVersionStruct(12.2F, 8.0F, "T", 7)
                                                            };

                    flag = nSplitIOSVerObj.GreaterThanOrEqualTo(naIOSVersion_7206VXR);
                    break;
            }
            return (flag);
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
           throw ex;
        }
    }

    /** 
     * Method splits IOS Version String into separate fields and
     * embeds them into a structure NIOSVersionStruct. This structure
     * is later used to determine if entity MIB should be used or
     * not.
     *
     * @return NIOSVersionStruct structure containing split fields of
     * soft ios version string
     * @param sIOSVersion iosversion
     */
    private static NIOSVersionStruct SplitIOSVersion(String sIOSVersion) throws Exception
    {
        NIOSVersionStruct nSplitIOSVerObj = null;
        try
        {
            int iEntryVerifyFlag = 0;
            int iIndexStartBrace = sIOSVersion.indexOf("(");
            int iIndexEndBrace   = sIOSVersion.indexOf(")");

            float  fIOSMajor = 0; float fIOSMinor = 0;
            String sIOSTrain = "";

            if(iIndexStartBrace != -1)
            {
                // Text before "(" must parse as a float, for example "12.2" from "12.2(8)T".
                // Otherwise NumberFormatException is thrown.
                fIOSMajor = new Float(sIOSVersion.substring(0, iIndexStartBrace)).floatValue();
                iEntryVerifyFlag |= 1;
            }

            if((iIndexStartBrace != -1) && (iIndexEndBrace != -1))
            {
                // A minor with letters, such as "8a" in "12.2(8a)T", does not parse as a float and
                // throws.
                fIOSMinor = new Float(sIOSVersion.substring(iIndexStartBrace+1, iIndexEndBrace)).floatValue();
                iEntryVerifyFlag |= 2;
            }

            if(iIndexEndBrace != -1)
            {
                // Everything after ")" becomes the train. For example, "12.2(8)T" gives major
                // 12.2, minor 8, train "T" and flags 7. An empty string gives 0, 0, "" and flags
                // 0.
                sIOSTrain = sIOSVersion.substring(iIndexEndBrace+1);
                iEntryVerifyFlag |= 4;
            }

            nSplitIOSVerObj =  new NIOSVersionStruct(fIOSMajor, fIOSMinor, sIOSTrain, iEntryVerifyFlag);
        }
        catch(Exception ex)
        {
           ex.printStackTrace();
           throw ex;
        }
        return (nSplitIOSVerObj);
    }

    /** 
     * Method extracts IOS Version from the image strings
     *
     * @return String containing ios version string
     * @param imageString image contents
     */
    private static String GetIOSVersion(String[] imageString) throws Exception
 {
        try
        {
          String iosversion;
          for(int i=0;i<imageString.length;i++)
          {
            if(imageString[i].indexOf("CW_VERSION")!=-1)
            {
              // The value ends at the first space. If a comma sits before the space, it ends there
              // instead.
              int specialchar=imageString[i].indexOf(" ");
              // When the line has no comma, the space end is kept. When there is no space either,
              // the end is -1 and the lastIndexOf("$") branch decides it.
              if(imageString[i].indexOf(",")!=-1 && imageString[i].indexOf(",")<specialchar)
                specialchar=imageString[i].indexOf(",");
              if(specialchar==-1)
                specialchar=imageString[i].lastIndexOf("$");
              // Starts one character after "CW_VERSION" to skip the separator. An end before that
              // start throws StringIndexOutOfBoundsException, which is rethrown.
              iosversion=imageString[i].substring(imageString[i].indexOf("CW_VERSION")+"CW_VERSION".length()+1,specialchar);
              return(iosversion);
            }
          }
          // No "CW_VERSION" line gives "", which SplitIOSVersion turns into major 0, so no model
          // threshold is met.
          return "";
        }    
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw ex;
        }
    }
}
