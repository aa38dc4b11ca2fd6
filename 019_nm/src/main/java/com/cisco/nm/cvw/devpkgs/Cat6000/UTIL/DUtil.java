package com.cisco.nm.cvw.devpkgs.Cat6000.UTIL;

import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class DUtil implements Serializable
{
     int MaxValue=0; 
	public DUtil(int val) {
		MaxValue=val;
    }
    // for OctectString  
    public String OctetVal2RangeString(byte[] mibValue,String retVal)
    {
    	 // Each octet becomes eight characters, most significant bit first, so bit position n in
    	 // the result is string index n.
    	 retVal = OctetVal2bitString(mibValue,retVal);
    	 
	  	 Integer[] rangelist = new Integer[1000];
	  	 // The list is filled as lower/upper pairs from the highest run down; 1000 slots hold at
	  	 // most 500 runs.
	  	 rangelist = BitString2RangeList(retVal, rangelist);
	  	 
	  	 // conver to the range string 
	  	 retVal = "";
	  	 retVal = RangeList2RangeString(rangelist, retVal);
	  	 
	  	// The range string starts with a comma when it is not empty, so the first character is
	  	// dropped, e.g. ",3-5,9" becomes "3-5,9".
	  	if (retVal.compareTo("") == 0)
            return retVal;
         else
            return retVal.substring(1);
    }
	
	/**
	 * Any exception, including a null result or varbind list, counts as unsupported; only a clean
	 * first varbind counts as supported.
	 */
	public static boolean isMIBSupported (String OidtobeChked, DeviceContext dc)
	{
		try {
		    SnmpResult res = Snmp.snmpGet(dc, OidtobeChked);
		    if(res.varbindList().hasVbExceptionAt(0))
		    		return false;
		} catch ( NullPointerException nulle) {
			return false;
		}
		catch ( Exception e)
	    {
			return false;
	    }
		
		return true;
	   
	}
    /*****************************************************************************
	 *
	 *   Function:   String getports()
	 *
	 *   Purpose:    Converts a bit string of 16 modules with 64 ports each into a
	 *   		 port list like 1/1,1/3-8,2/1. A '1' marks a port belonging to a vlan
	 *   Parms:        data -- bitstring of 0 and 1's
	 *
	 *   Returns:    Ports in String format.
	 *
	 ******************************************************************************/
	
	public static String getports (String data) 
	{
         int index = 0;
         boolean firsttime = true;
         StringBuffer ports = new StringBuffer();
         String ret ="";
 		// Expects at least 16*64 = 1024 characters; module i covers indexes (i-1)*64 to i*64-1.
 		for (int i=1; i<=16 ;i++)
 		{
 			boolean previous = false;
 			int P_start = 0;
 			int P_end=0;
 			for (int j=1; j<=64 ;j++)
 	  	 	{	
 				try 
 				{
 					// A short string throws here; the exception is caught, printed, and the scan
 					// goes on, so missing positions act as zero.
 					if (data.charAt(index) == '1')
 	  			 	{
 	  			 		if (previous)
 	  			 		{  // If previous is also ONE,
 	  			 			P_end = j;
 	  			 		}else
 	  			 		{
 	  			 	     //keep a note of the PORT
 	  			 			P_start = j;
 	  			 			P_end = j;
 	  			 			previous = true;
 	  			 		}
 	  			 		// Create the PORT LIST FORMAT
 	  			 		if ((P_end - P_start)==0 && P_start > 0 )
 	  			 	  {
 	  			 		// A port number starts a new entry only when a run begins; later ones in
 	  			 		// the run only move P_end.
 	  			 		if (!firsttime) // for first Ev - ",x/y"
 	  			 			ports.append(",");
 	  			 		ports.append(i+"/"+P_start);
 	  			 		firsttime = false;
 	  			 	  }	
 	  			     }else // it is 0
 	  			 	  {
 	  			 			    // A zero closes a run of more than one port, e.g. ports 9 to 16
 	  			 			    // set give "1/9-16".
 	  			 			    if (P_end > P_start) 
 	  			 			    	ports.append("-" +P_end); // so on...
 	  			 			    previous = false;
 	  			 			    P_end = 0;
 	  			 			    P_start = 0;
 	  			 	  }
 	  			 	  
 				} catch (Exception ee)
 				{
 					System.out.println("INDEX:"+index);
 				}
 	  			 	  index++; 
 	  	 	}// j=1 to 64
 			// close a range that runs up to the last port of the module
 			if (P_end > P_start)
 				ports.append("-" +P_end);
 		}
 		// return String e.g 1/1,1/2,1/9-16,2/1,2/2,2/9-16 ...etc
 		return (ports.toString());
	}
	/*****************************************************************************
	 *
	 *   Function:   operState
	 *
	 *   Purpose:    Calculates Oper State
	 *
	 *   Parms:      b -- state bits in the first byte
	 *
	 *   Returns:    Oper State as a string
	 *
	 ******************************************************************************/
	
    public static String operState(byte[] b)
    {
    	StringBuffer sb = new StringBuffer();
    	// The flag is true once a name is written, so commas go only between names.
    	boolean firsttime = false;
        // Only b[0] is read; bit 0x80 is tested first, so the names come out from most to least
        // significant bit.
        if ((b[0] & 0x80) > 0) {
            if (firsttime) {
                sb.append(",");
            }
            firsttime = true;
            sb.append("LACP Activity");
        }

        if ((b[0] & 0x40) > 0) {
            if (firsttime) {
                sb.append(",");
            }
            firsttime = true;
            sb.append("LACP Timeout");

        }

        if ((b[0] & 0x20) > 0) {
            if (firsttime) {
                sb.append(",");
            }
            firsttime = true;
            sb.append("Aggregation");
        }

        if ((b[0] & 0x10) > 0) {
            if (firsttime) {
                sb.append(",");
            }
            firsttime = true;
            sb.append("Synchornization");
        }

        if ((b[0] & 0x08) > 0) {
            if (firsttime) {
                sb.append(",");
            }
            firsttime = true;
            sb.append("Collecting");
        }

        if ((b[0] & 0x04) > 0) {
            if (firsttime) {
                sb.append(",");
            }
            firsttime = true;
            sb.append("Distributing");
        }

        if ((b[0] & 0x02) > 0) {

            if (firsttime) {
                sb.append(",");
            }
            firsttime = true;
            sb.append("Defaulted");
        }

        if ((b[0] & 0x01) > 0) {

            if (firsttime) {
                sb.append(",");
            }
            firsttime = true;
            sb.append("Expired");
        }
        return sb.toString();
    }

	
    /*****************************************************************************
	 *
	 *   Function:   String RangeList2RangeString(Integer[], String)
	 *
	 *   Purpose:    Convert a range stored as ranges into a range specified
	 *               by a string ex. ,20-29,41,42,45-49.
	 *
	 *   Parms:      Range as a list of ranges.
	 *
	 *   Returns:    Range as a string with a leading comma.
	 *
	 *   Note:       The list is read from the top; the upper bound of each
	 *               range comes first.
	 *
	 ******************************************************************************/
	
	public String RangeList2RangeString(Integer[] list,String range)
	{
		int tlower, tupper;
	
		range = "";	
		
		 
		// Reads from index 999 down, so the list must have 1000 slots; a null skips one slot, a
		// value takes two.
		for(int j=999;j>0;) {
			if (list[j] == null)
				j--;
			else {
				// Pairs are read upper first, which matches BitString2RangeList putting each lower
				// bound below its upper.
				tupper = list[j--];
				tlower = list[j--];
			
				range += ","+ tlower;
				// Integer compares by reference here, but after unboxing into ints the compare is
				// by value.
				if (tlower != tupper )
				    range +=  "-" + tupper;
	 		}
	    }
		 
	 
		return range;
	}
	
	/*****************************************************************************
	 *
	 *   Function:   String RangeList2RangeString(Integer[], String, int)
	 *
	 *   Purpose:    Convert a range stored as ranges into a range specified
	 *               by a string ex. ,20-29,41,42,45-49.
	 *
	 *   Parms:      Range as a list of ranges, highest index to start from.
	 *
	 *   Returns:    Range as a string with a leading comma.
	 *
	 *   Note:       The list is read from the top; the upper bound of each
	 *               range comes first.
	 *
	 ******************************************************************************/
	
	public String RangeList2RangeString(Integer[] list,String range,int max)
	{
		int tlower, tupper;
	
		range = "";	
	
		 
		// Same as the other overload, but starts at max, so list must have at least max+1 slots.
		for(int j=max;j>0;) {
			if (list[j] == null)
				j--;
			else {
				tupper = list[j--];
				tlower = list[j--];
				
				range += ","+ tlower;
				if (tlower != tupper )
				    range +=  "-" + tupper;
	 		}
	    }
		 
	 
		return range;
	}

	    /*****************************************************************************
	    *
	    *   Function:   Integer[] BitString2RangeList(String, Integer[])
	    *
	    *   Purpose:    Convert a bit string into a list of ranges of the
	    *               positions set to 1, scanning from the end.
	    *
	    *   Parms:      Bit string, list to fill.
	    *
	    *   Returns:    Range as a list of lower/upper pairs.
	    *
	    ******************************************************************************/
	
	    public Integer[] BitString2RangeList(String bitString,
	                          Integer[] rangeList )
	    {
	        // Scans backwards; each pass finds the last '1' at or before lower, then the '0'
	        // before it.
	        int         lower = bitString.length();
	        int         upper = 0;
	        int         j = 0;
	
	        
	        while( lower >= 0 )
	        {
	            upper = bitString.lastIndexOf( '1', lower );
	
	            if( upper < 0 )
	                break;
	
	            // With no '0' before the run this gives -1, so the lower bound is 0 and the next
	            // pass stops the loop.
	            lower = bitString.lastIndexOf( '0', upper );
	            
	            // Stored as lower then upper, both string indexes; e.g. "0110" gives [1,2].
	            rangeList[j++] = new Integer( lower + 1 );
	            rangeList[j++] = new Integer( upper );
	
	              
	        }
	
	        return rangeList;
	    }

	   /*****************************************************************************
		*
		*   Function:   String OctetVal2bitString(byte[], String)
		*
	    *   Purpose:   Convert mtb OCtet val ( e.g "10" in Octect number into the equivalantt bit string e.g. 00010000 )
	    *
	    *   Parms:     MTB value Octect string	    
	    *
	    *   Returns:    bitString.
	    *
	    ******************************************************************************/
	

	    public String OctetVal2bitString(byte[] mibValue,String retVal ) 
	    {
	   	 	int i =0;
	   	 	String  zero;
	   		// An empty array gives an empty string, so callers see no ranges.
	   		if (mibValue.length <=0 )
	   		{
	   			retVal = "";
	   			return retVal;
	   		}
	   		// get the first 8 bit
	   		String prString = Integer.toBinaryString(mibValue[i] & 0xff);
	        zero = new String("00000000");
	        // Left-pads to eight characters, e.g. 0x10 gives "10000", padded to "00010000".
	        retVal = zero.substring(prString.length());        
	        retVal = retVal + prString; // first Octet is created
	 		for (i=1;i<mibValue.length;i++)
	 		{
	 			prString = Integer.toBinaryString(mibValue[i]& 0xff);
	 			if (prString.length()>8)
	 			{
	 				// get the last 8 bits
	 				retVal = retVal + prString.substring(prString.length()-8);
	 			}else // Add zeros if prString is < 8
	 			{
	 				retVal = retVal + zero.substring(prString.length());
	                retVal = retVal + prString;
	 			}
	 	   } // for (i=1;i<mibValue.length ;)
	 		
	 		// e.g RetVal: 00000000110010100000000011110000
	 		return retVal;
	    }

	    /*****************************************************************************
		*
		*   Function:   byte[] ReverseOctetVal()
		*
	    *   Purpose:   Converts an bit OCTET for 00001100 => 00110000 ( Ms --> LS etc ) 
	    *              and reverses the byte order
	    *
	    *   Parms:     MTB octet value
	    *
	    *   Returns:   Reverse Bit octet ( for pritning )
	    *
	    ******************************************************************************/
	    public byte[] ReverseOctetVal(byte[] mibValue )
	    {
	    	// Output length is MaxValue from the constructor; a mibValue longer than that
	    	// overflows the array.
	    	byte revByte[] = new byte[MaxValue];
	    	int i;
		    
		    for (i=0;i<MaxValue;i++) // set all
	        {
	   	     revByte[i] = 0;} 
	        
		    int cnt = 0;
	        for (i = mibValue.length-1;i>=0;i--)
	        {
	       	 // A zero byte takes its slot unchanged, since the array already holds zeros.
	       	 if (mibValue[i]==0) // zero byte stays zero
	       	 {
	       		 cnt++;continue;
	       	 }
	       	 // Moves bit k to bit 7-k, so 0x0C becomes 0x30, and writes bytes in reverse order.
	       	 revByte[cnt++] = (byte) ((mibValue[i] &0xff)<< 7 & 0x80 |(mibValue[i] &0xff) << 5 & 0x40 | 
			                 (mibValue[i] &0xff) << 3 & 0x20 |(mibValue[i] &0xff) << 1  & 0x10 | 
			                 (mibValue[i]&0xff) >> 1 & 0x08 | (mibValue[i]&0xff) >> 3 & 0x04|
			                 (mibValue[i] &0xff) >> 5  & 0x02 |(mibValue[i] &0xff) >> 7 & 0x01);
	        } 
     
	       return revByte;
	    }
		   
	  
	/*****************************************************************************
     *
     *   Function:   Integer[] RangeString2RangeList(String)
     *
     *   Purpose:    Convert a range specified by a string ex. 20-29,41,42, 45-49
     *
     *   Parms:      Range as a string.
     *
     *   Returns:    Range as a list of ranges.
     *
     *   Note:       Each range is stored as a lower/upper pair.
     *
     ******************************************************************************/

    public Integer[] RangeString2RangeList(String range) throws DevApiException
    {
		// Each token gives a lower/upper pair; a single number is stored twice, e.g. "41" gives
		// [41,41].
		StringTokenizer st = new StringTokenizer(range, ","); 
		int		numElements = st.countTokens();
		String		s;
		int		j=0, i;
		Integer[]	list = new Integer[1000];
	
		try {
		    for (i=0; i<numElements; i++) {
				 s = st.nextToken();
			
				 try {
	    		     if(s.indexOf('-') == -1){
		    			 list[j++] = new Integer(s.trim());//lo
		    			 list[j++] = new Integer(s.trim());//hi
			    	 } else {
			    		 // For "a-b" the text before the first '-' is the lower bound and after
			    		 // the last '-' is the upper.
			    		 list[j++] = new Integer(s.substring(0,s.indexOf('-')).trim());
			    		 list[j++] = new Integer(s.substring(s.lastIndexOf('-')+1).trim());
			    	 }
				 } catch (NumberFormatException ex) {
				    throw new DevApiException("Number out of range");
			     }
		    }
		    
		    return list;			
		} catch(NoSuchElementException ex) {
		    throw new IllegalArgumentException("Error in RangeString2RangeList");
		}
	}

    /*****************************************************************************
     *
     *   Function:   byte[] RangeList2HexList(Integer[], int)
     *
     *   Purpose:    Convert a range stored in a list of range into a hex string.
     *
     *   Parms:      Range as an list of ranges.
     *               Inclusive upper bounds.
     *
     *   Returns:    Range as a hex string.
     *
     ******************************************************************************/

    public byte[] RangeList2HexList(Integer[] list, int max)
        throws DevApiException
	{
      int           bitmask = 128;
	    int           bit, bytes, lo, hi;
	    byte[]        ByteVal;
	    int i=0;
	
	    ByteVal = new byte[128];
	    for(i=0;i<128;i++)
	    { 
	   	     ByteVal[i] = 0; //zero out 
	        } 
	    try {
			
		// Stops at the first null, so the list must be null-terminated within its length.
		for (i=0;list[i] != null;i+=2) {
		    lo = list[i].intValue();
		    hi = list[i+1].intValue();
		    
		    for (; lo <= hi; lo++) {
			bytes = lo / 8;
			bit = lo % 8;
			// Bit numbering is most significant first: value 0 sets 0x80 of byte 0, value 9 sets
			// 0x40 of byte 1.
			ByteVal[bytes] |= (bitmask >> bit);  
		    }

 		}
	    
	    } catch (ArrayIndexOutOfBoundsException ex) {
		// A value of 1024 or more runs past the 128 bytes and is reported here.
		throw new DevApiException("Invalid Number");
	    }	
        return ByteVal;
	}

    // return only a max/4 byte octet string
    public byte[] RangeList2HexListExt(Integer[] list, int max)
            throws DevApiException
    	{
          int           bitmask = 128;
    	    int           bit, bytes, lo, hi;
    	    byte[]        ByteVal;
    	    int i=0;
    	
    	    // The array holds max/4 bytes, so values must be below max*2; larger ones throw.
    	    ByteVal = new byte[max/4];
    	    for(i=0;i<max/4;i++)
    	    { 
    	   	     ByteVal[i] = 0; //zero out 
    	        } 
    	    try {
    			
    		for (i=0;list[i] != null;i+=2) {
    		    lo = list[i].intValue();
    		    hi = list[i+1].intValue();
    		    
    		    for (; lo <= hi; lo++) {
    			bytes = lo / 8;
    			bit = lo % 8;
    			ByteVal[bytes] |= (bitmask >> bit);  
    		    }

     		}
    	    
    	    } catch (ArrayIndexOutOfBoundsException ex) {
    		throw new DevApiException("Invalid Number");
    	    }	
            return ByteVal;
    	} 

    
	 //
	 // send reverse byte string;
	 //

    public byte[] RangeList2RevHexList(Integer[] list, int max)
    throws DevApiException
{
// The mask starts at 1 and shifts left, so value 0 sets the low bit of the last byte.
int           bitmask = 1;
int           bit, bytes, lo, hi;
byte[]        ByteVal;
int i=0;

ByteVal = new byte[128];
for(i=0;i<128;i++)
{ 
	ByteVal[i] = 0; //zero out 
} 
try {
	
   for (i=0;list[i] != null;i+=2) {
   lo = list[i].intValue();
   hi = list[i+1].intValue();
   
 
   
   for (; lo <= hi; lo++) {
 bytes = lo / 8;
 bit = lo % 8;
 // Bytes fill from the end: value 0 goes to byte 127 and value 8 to byte 126.
 ByteVal[127 - bytes] |= (bitmask << bit);  
   }

	}

} catch (ArrayIndexOutOfBoundsException arrEx) {
 DevApiException ex = new DevApiException("Invalid Number");
 // Unlike the other range encoders, this exception carries presentation 2.
 ex.setPresentation((byte) 2);
 throw ex;

}

return ByteVal;
}
	
	
	// Function to convert int into 2 digit hex value
	public String convertIntInto2DigHex(int val) {
		String tmp = Integer.toHexString(val);
		// Only pads single-digit values; values of 256 or more yield more than two digits.
		if(tmp.length() == 1) tmp = "0" + tmp;
		return tmp;
	}
	
	public String unusedFunction(String addr, int port) throws NumberFormatException {
		String val = "";
		StringTokenizer strTok = new StringTokenizer(addr,".");
		while(strTok.hasMoreElements()) {
			String str = strTok.nextToken();
			val += convertIntInto2DigHex(Integer.parseInt(str));
			val +=":";
		}
		// The port follows as two hex bytes, high first, e.g. 8080 gives "1f:90".
		val += convertIntInto2DigHex((port >> 8)&0xff) + ":" + convertIntInto2DigHex(port&0xff);
		return val;
	}
	
	public byte[] getFlowAddressComponent(String addr, int port) throws NumberFormatException {
		int i=0;
		byte[] t = new byte[6];
		StringTokenizer strTok = new StringTokenizer(addr,".");
		while(strTok.hasMoreElements()) {
			String str = strTok.nextToken();
			// Every dotted part is cut to its low eight bits.
			t[i] = (new Integer(str)).byteValue();
			i++;
			// At most four parts are read; the two port bytes go right after them.
			if ( i == 4) break;
		}
		// Fewer than four parts leave the port bytes earlier in the array and the later bytes
		// zero.
		t[i] = (byte)((port >> 8)&0xff);		
		t[++i] = (byte)(port&0xff);
		return t;
	}
	
	public String getAddrFromFlowAddressComponent(byte[] flows) {
		String addr = "";
		for (int i = 0; i < 4; i++) {
			addr += flows[i]&0xff;
			if (i != 3) addr += ".";
		}
		return addr;
	}

	public String getPortFromFlowAddressComponent(byte[] flows) {
		String port = "";
		
		if (flows.length == 6) {
			// A 6-byte value holds a big-endian port, e.g. 0x1F,0x90 gives 8080.
			int p = 256*(flows[4]&0xff) + (flows[5]&0xff);
			return new String(""+p);
			
		}
		else 
			for (int i = 4; i < 10; i++) {
				port += (flows[i]&0xff);
				if (i != 9) port += ":";
			}
		return port;
	}
	
	/********************************************************************************
	 * ** Reverses a OctetString from 01010101 to 10101010 *
	 * 
	 * ** param res byte - the byte to be reversed ** return byte - the reversed byte * 
	 * **
	 *******************************************************************************/
	
		public byte reverseByte(byte res)
		{
			 
			 // Mirrors the bits, moving bit k to bit 7-k, e.g. 0x01 becomes 0x80.
			 return(byte)(( ((res & 0xff)<< 7 & 0x80) |((res &0xff) << 5 & 0x40) 
			         | ((res &0xff) << 3 & 0x20) |((res &0xff) << 1  & 0x10) 
			         | ((res &0xff) >> 1 & 0x08) | ((res&0xff) >> 3 & 0x04)
			         | ((res &0xff) >> 5  & 0x02) |((res &0xff) >> 7 & 0x01) ) ) ;
			 
		}
    
    public Vector VlanString2VlanList(String str) throws DevApiException
    {
        Vector result = new Vector(4096);
        
        StringTokenizer st = new StringTokenizer(str, ","); 
        int		numElements = st.countTokens();
        String		s;
        String	 hStr, lStr;
        int		high= 0, low;
        int		i, k=0;
    
        try {
            for (i=0; i<numElements; i++) {
                 s = st.nextToken();
            		// Only "a-b" with both parts is taken; "a-" or "-b" throws the format error.
            		if(s.indexOf('-') != -1){
            			StringTokenizer st2 = new StringTokenizer(s.trim(), "-");
            			try {
                			lStr = st2.nextToken();
                			low = Integer.parseInt(lStr);
                			hStr = st2.nextToken();
                			high = Integer.parseInt(hStr);           			         			
                            
            			} catch ( NoSuchElementException excep) {  //check for null
            				throw new DevApiException("Invalid Number/Format.");
            			}
            			// Adds every VLAN from low to high inclusive; if low is above high nothing
            			// is added.
            			for (k= low; k <= high;k++)
                            result.addElement(new Integer(k));
            		}
            		else{
            			result.addElement(new Integer(s.trim()));
            			}          		
            	}
            
            return result;
        } catch (NumberFormatException ex) {
            throw new DevApiException("Invalid Number/Format.");
        }


    }
    // function to convert vector list( of vlans ) to vlan string
    public String VlanList2VlanString(Vector list)throws DevApiException
    {
        String str="";
        boolean flag = false;
        // get the first vlan
        int val1 = ((Integer)list.firstElement()).intValue();
        str = str + val1;
        int val2 ;
        // make a string
        for(int i=1;i<list.size();i++)
        {
            val2 = ((Integer)list.elementAt(i)).intValue();
            // if current is one plus the prev...we have a range...
            if( ((val1+1)==val2))
            {
                flag = true;
                val1 = val2;
                continue;
            }
               
            // we have got a range here so print the old one and start a new range
            if(flag)
            {
                str = str + "-";
                str = str + val1;
            }
            str = str + ",";
            str = str + val2;
            flag = false;
            val1 = val2;
        }
        // the string starting here is of the form 1,7-12,16-29,81,43-71
        // print the last trunk ..if there is a range ...
        if(flag)
        {
            str = str + "-";
            str = str + val1;
        }
        return(str);
    }

     // Function covert list into octect for snmp
	public byte[] VlanList2Octetval(Integer[] list,
		    int max) throws DevApiException {
		        int                     bitmask = 128;
		        int                     bit, bytes, lo;
		        byte[]                  ByteVal;
		        int i=0;
		        // Array size is max/8 bytes, so values must be below max rounded down to a
		        // multiple of 8.
		        ByteVal = new byte[max/8];
		        for(i=0;i<max/8;i++)
		        { 
		       	     ByteVal[i] = 0; //zero out 
		            } 
		        try {
		        	 // Every slot must be non-null; a null throws when it unboxes.
		        	 for (i=0;i<list.length; i++) {
						lo = list[i]; 
						bytes = lo / 8;
						bit = lo % 8;
						ByteVal[bytes] |= (bitmask >> bit);  
		 			}
		        } catch (ArrayIndexOutOfBoundsException ex) {
		            throw new DevApiException("Invalid Number");
		        }
		        return ByteVal;
		    }

	    

	    /*****************************************************************************
		 *
		 *   Function:   String OctetVal2RangeString(int base,byte[] val)
		 *
		 *   Purpose:    Convert a range stored as octet mib oject into a range specified
		 *               by a string ex. ,20-29,41,42,45-49.
		 *
		 *   Parms:      
		 *				base:	base initial number
		 *				val:	byte array
		 *
		 *   Returns:    String
		 *
		 ******************************************************************************/
	    
	    public String OctetVal2RangeString(int base,byte[] val)
		{
		   
		   int i=0;
		   String bitString = new String();
		   
		   bitString = OctetVal2bitString(val,bitString);
		   // OctetVal2bitString has already coped with an empty array; this return just stops
		   // before building ranges.
		   if (val.length <=0 )
	   		return "";
		   
		   Integer[] rangeList= new Integer[1024];
		   rangeList = BitString2RangeList(bitString,rangeList);
		
		   for(i=0;i<rangeList.length; i++) {
				if(rangeList[i] == null) continue;
				// Moves every bound by base, so bit 0 is reported as number base.
				rangeList[i] = new Integer(rangeList[i].intValue() + base);
			}
		   String RangeString = new String();
		   // The result keeps its leading comma, unlike the other overload.
		   RangeString = RangeList2RangeString(rangeList,RangeString,rangeList.length - 1);
		   return RangeString; 

		}
}
