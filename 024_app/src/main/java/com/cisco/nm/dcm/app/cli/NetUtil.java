package com.cisco.nm.dcm.app.cli;

import java.util.StringTokenizer;

public class NetUtil
{

    /**
     * Convevt IP address address in string format
     *
     * @param IpAddrStr  IP address in string
     * @param newByte    receives the IP address bytes
     */
    private static void ParseIPStr(String IpAddrStr, byte[] newByte)
    {
	// Characters other than digits and dots are skipped; a fifth dotted part writes past the
	// 4-byte array and throws ArrayIndexOutOfBoundsException.
	int     val = 0;
	int     bytePos = 0;
	char    ch;

	int     len = IpAddrStr.length();
	for (int i = 0; i < len; i++) 
	{
	    ch = IpAddrStr.charAt(i);
	    if (ch >= '0' && ch <= '9') 
	    {
		        // Values above 255 are truncated by the byte cast; for example 256 stores 0.
		        val *= 10;
			val += ch - '0';
	    }
	    else if (ch == '.') 
	    {
		        // a dot is found. save the value
			newByte[bytePos++] = (byte) val;
			val = 0;
	    }
	}

	newByte[bytePos++] = (byte) val;
    }
    
    private static void ParseHexStr(String AddrStr, long [] RetVal)
    {
        int i = 0;
        
    	StringTokenizer tokenstr = new StringTokenizer (AddrStr,":");
        // Each colon-separated field is parsed as hex; more than RetVal.length fields throws, and
        // a non-hex field throws NumberFormatException.
        while (tokenstr.hasMoreTokens())
            RetVal[i++] = (long)Integer.parseInt(tokenstr.nextToken(),16);
    }



    /**
     * Convevt IP address in an integer format
     *
     * @param IpAddrStr  IP address in string
     * @return    IP address in integer
     */
    public static int ipstr2int(String IpAddrStr) 
    {
	byte[] addrbyte= new byte [4];
        ParseIPStr (IpAddrStr, addrbyte);

	int     Addr = ((int)addrbyte[3]&0x000000ff);
                Addr |= (((int)addrbyte[2] << 8)&0x0000ff00);
                Addr |= (((int)addrbyte[1] << 16)&0x00ff0000);
                Addr |= (((int)addrbyte[0] << 24)&0xff000000);

	return Addr;
    }

    /**
     * Convevt integer to a IP address.
     */
    public static String ipint2str(int IPAddr) 
    {
      int pos = 0;
      char [] addr = new char[16];

      for (int i = 3; i >= 0; --i)
      {
        boolean prevDigitNonzero = false;
        // The unsigned shift plus the mask extracts one octet, highest first; leading zeros are
        // suppressed, so 5 prints "5" and 105 prints "105".
        int digit, val = (IPAddr >>> (i * 8)) & 0xff;

        digit = val / 100;

        if (digit > 0)
        {
          addr[pos++] = (char)(digit + 48);
          prevDigitNonzero = true;
        }

        val -= digit * 100;
        digit = val / 10;

        if (digit > 0 || prevDigitNonzero) 
           addr[pos++] = (char)(digit + 48);

        digit = val % 10;

        addr[pos++] = (char)(digit + 48);
        addr[pos++] = '.';
      }

      --pos;
      addr[pos] = 0;

      return String.copyValueOf (addr, 0, pos);
    }


    /**
     * Convevt integer to a IP address and append it to the buffer.
     */
    public static void ipint2str(StringBuffer buffer, int IPAddr) 
    {
      int pos = 0;
      char [] addr = new char[16];

      for (int i = 3; i >= 0; --i)
      {
        boolean prevDigitNonzero = false;
        int digit, val = (IPAddr >>> (i * 8)) & 0xff;

        digit = val / 100;

        if (digit > 0)
        {
          addr[pos++] = (char)(digit + 48);
          prevDigitNonzero = true;
        }

        val -= digit * 100;
        digit = val / 10;

        if (digit > 0 || prevDigitNonzero) 
           addr[pos++] = (char)(digit + 48);

        digit = val % 10;

        addr[pos++] = (char)(digit + 48);
        addr[pos++] = '.';
      }

      --pos;
      addr[pos] = 0;

      buffer.append (addr, 0, pos);
    }

     /**
     * Convert IP address in integer format to a byte array
     *
     * @param Addr  IP address in integer
     * @return    IP address bytes, most significant first
     */
 
   public static byte[] ipint2byte (int Addr) 
   {
	byte[] ipstr = new byte[4]; 

	// Casting to byte keeps the low 8 bits, so octets above 127 come out negative.
	ipstr[0] = (byte)((Addr & 0xff000000) >> 24);
	ipstr[1] = (byte)((Addr & 0x00ff0000) >> 16);
	ipstr[2] = (byte)((Addr & 0x0000ff00) >> 8);
	ipstr[3] = (byte)(Addr & 0x000000ff);

	return ipstr;
   }
 
    /**
     * Convert IP address in string format to a string in ftpaddress format
     *
     * @param IpAddrStr  IP address in string
     * @return    ftp-type IPAddr in byte stream
     */
 
    public static byte[] ipstr2ftpstr(String IpAddrStr) 
    {
	int     i = 0, j = IpAddrStr.length();
	byte[]  ftpaddr = IpAddrStr.getBytes();

	for(i = 0; i < j; i++)
	    if (ftpaddr[i] == '.')
		ftpaddr[i] = ',';

	return ftpaddr;
    }


    public static long macstr2long(String MacAddr)
    {
      long[] Addr = new long[6];

      ParseHexStr(MacAddr, Addr);

      long RetAddr;
      // Addr[0] is the first and most significant field; for example "00:1a:2b:3c:4d:5e" gives
      // 0x001A2B3C4D5E.
      RetAddr = Addr[5] & 0x00000000000000ff;
      RetAddr |= Addr[4] << 8 & 0x000000000000ff00;
      RetAddr |= Addr[3] << 16 & 0x0000000000ff0000;
      RetAddr |= Addr[2] << 24 & 0x00000000ff000000;
      RetAddr |= Addr[1] << 32 & 0x000000ff00000000L;
      RetAddr |= Addr[0] << 40 & 0x0000ff0000000000L;
      return RetAddr;
    }
  
    public static String maclong2str (long MacAddr)
    {
        // Fields are not zero-padded, so 0x0a prints "a"; the first field is not masked, so bits
        // above 48 would show up in it.
        return new String (Long.toHexString(MacAddr >> 40)+":"+ 
                           Long.toHexString((MacAddr >> 32)&0x00000000000000ff)+":"+
                           Long.toHexString((MacAddr >> 24)&0x00000000000000ff)+":"+
                           Long.toHexString((MacAddr >> 16)&0x00000000000000ff)+":"+
                           Long.toHexString((MacAddr >> 8)&0x00000000000000ff)+":"+
                           Long.toHexString((MacAddr & 0xff))); 
    }

    public static boolean IsNetmaskValid (int netmask) 
    {
	boolean isZero = true;
	int maskdata = 1;
	// Scanning from bit 0, the mask is valid only if all set bits are contiguous up to bit 31; for
	// example 0xFFFFFF00 passes and 0xFF00FF00 fails. Zero also passes.
	for (int i = 0; i < 32; i++) 
	{
		if (isZero) 
		{
			if ((netmask & maskdata) != 0) 	isZero=false;
		}
		else 
		{
			if ((netmask & maskdata) == 0) return false;
		}
		maskdata <<= 1;
	}
	return true;
    }
}
