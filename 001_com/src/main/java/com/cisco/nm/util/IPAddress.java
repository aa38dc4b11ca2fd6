package com.cisco.nm.util;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 *  The fundamental class to represent an IP address.
 */
public class IPAddress  implements Cloneable, Serializable {

    public static final String WILD_ANY_STR = "0.0.0.0";
    public static final IPAddress WILD_ANY = new IPAddress(WILD_ANY_STR);

    public static final String ALL_1S_STR = "255.255.255.255";
    public static final IPAddress ALL_1S = new IPAddress(ALL_1S_STR);

    public static final String LOOP_BACK_START_STR = "127.0.0.0";
    public static final IPAddress LOOP_BACK_START = new IPAddress(LOOP_BACK_START_STR);

    public static final String LOOP_BACK_END_STR = "127.255.255.255";
    public static final IPAddress LOOP_BACK_END = new IPAddress(LOOP_BACK_END_STR);

    // Class A is taken to begin from 1.
    public static final String CLASS_A_START_STR = "1.0.0.0";
    public static final IPAddress CLASS_A_START = new IPAddress(CLASS_A_START_STR);

    public static final String CLASS_B_START_STR = "128.0.0.0";
    public static final IPAddress CLASS_B_START = new IPAddress(CLASS_B_START_STR);

    public static final String CLASS_C_START_STR = "192.0.0.0";
    public static final IPAddress CLASS_C_START = new IPAddress(CLASS_C_START_STR);

    public static final String CLASS_C_END_STR = "223.255.255.255";
    public static final IPAddress CLASS_C_END = new IPAddress(CLASS_C_END_STR);

    private static final String _errorStr = "Cannot construct IP address from string ";

    private int[] bytes;
    private boolean _isNull;
    private int intValue;
    private long unsignedIntValue;

    /**
     * Constructs the first IP address of the subnet (the address
     * with all the host bits set to 0 and also called the SUBNET
     * address) specified by <code>addr</code> which is the
     * IP address in any subnet to which a host is assigned.
     * @param addr The IP address in any subnet to which a host is
     *                      assigned.
     * @param nm The netmask of the subnet
     *
     * @exception NumberFormatException If the conditions above are
     *                                  not met.
     */
    public IPAddress(IPAddress addr, Netmask nm) throws NumberFormatException {
	bytes = new int[4];
	_isNull = false;
	bytes[0] = addr.getByte(0) & nm.getByte(0);
	bytes[1] = addr.getByte(1) & nm.getByte(1);
	bytes[2] = addr.getByte(2) & nm.getByte(2);
	bytes[3] = addr.getByte(3) & nm.getByte(3);
	intValue = (bytes[0] << 24) + (bytes[1] << 16) + (bytes[2] << 8) + bytes[3];
	unsignedIntValue = ((long)bytes[0] << 24) + ((long)bytes[1] << 16) + ((long)bytes[2] << 8) + bytes[3];
    }

    /**
     *  Constructs an IPAddress object out of a stringized IP address.
     *
     *  For example, JAVA code
     *      <PRE>
     *             IPAddress ip0 = new IPAddress("255.255.254.16");
     *      </PRE>
     *  would construct an IPAddress object with IP address 255.255.254.16.
     *
     * @param s A stringized IP address
     * @exception NumberFormatException If 's' does not represent a
     *                   legitimate stringized IP address.
     */
    public IPAddress(String s) throws NumberFormatException {
	// A null string is rejected here, so the null and empty branch below is never reached by a
	// call with null or a blank string.
	if (!isLegalIPAddress(s)) {
	    throw new NumberFormatException(_errorStr+s);
	}
	bytes = new int[4];
	_isNull = false;
	s = s.trim();
	if ((s == null) || s.equals("")) {
	     _isNull = true;
	     return;
	}	
        if (s.equals(WILD_ANY_STR) || s.equals("0")) {
            intValue = 0;
            unsignedIntValue = 0;
            return;
        }
	StringTokenizer st = new StringTokenizer(s, ".");
	for (int i = 0; i < 4; i++) {
	    if (!st.hasMoreTokens()) {
		throw new NumberFormatException(_errorStr+s);
	    }
	    int value = Integer.parseInt(st.nextToken(), 10);
	    if (value < 0 || value > 255) {
		throw new NumberFormatException(_errorStr+s);
	    } else {
		bytes[i] = value;
	    }
	}
	intValue = (bytes[0] << 24) + (bytes[1] << 16) + (bytes[2] << 8) + bytes[3];
	unsignedIntValue = ((long)bytes[0] << 24) + ((long)bytes[1] << 16) + ((long)bytes[2] << 8) + bytes[3];
	// Any fifth token is rejected, though validation above has already limited the input to four
	// tokens.
	if (st.hasMoreTokens()) {
	    throw new NumberFormatException(_errorStr+s);
	}
    }


    /**
     * Constructs an IPAddress object out of integer values.
     *
     * @exception NumberFormatException If the resulting IP address
     *                   is illegal.
     */
    public IPAddress(int b0, int b1, int b2, int b3) throws NumberFormatException {
	bytes = new int[4];
	_isNull = false;
	if ((b0 < 0 || b0 > 255) || (b1 < 0 || b1 > 255) || (b2 < 0 || b2 > 255) || (b3 < 0 || b3 > 255)) {
	    throw new NumberFormatException(_errorStr + b0 + "." + b1 + "." + b2 + "." + b3);
	}
	bytes[0] = b0;
	bytes[1] = b1;
	bytes[2] = b2;
	bytes[3] = b3;
	intValue = (bytes[0] << 24) + (bytes[1] << 16) + (bytes[2] << 8) + bytes[3];   
	unsignedIntValue = ((long)bytes[0] << 24) + ((long)bytes[1] << 16) + ((long)bytes[2] << 8) + bytes[3];
    }

 
    /**
     * Constructs an IPAddress object out of an integer.
     *
     */
    public IPAddress(int iip) {
        bytes = new int[4];
        intValue = iip;
        bytes[3] = iip & 255;
        // The unsigned shift keeps the sign bit from filling in the higher octets.
        iip = iip >>> 8;
        bytes[2] = iip & 255;
        iip = iip >>> 8;
        bytes[1] = iip & 255;
        iip = iip >>> 8;
        bytes[0] = iip & 255;
	unsignedIntValue	= ((long)bytes[0] << 24) + ((long)bytes[1] << 16) + ((long)bytes[2] << 8) + bytes[3];
     }


    /**
     * Constructs an NULL IPAddress object.
     *
     */
    public IPAddress() {
	bytes = new int[4];
	_isNull = true;
    }


    /**
     * Creates a clone of this IPAddress object.
     */
    public Object clone() {
	try {
	    // The octet array is copied so that setByte on the clone leaves the original unchanged;
	    // the other fields are copied by super.clone.
	    IPAddress newObj = (IPAddress)super.clone();
	    newObj.bytes = new int[4];
	    newObj.bytes[0] = bytes[0];
	    newObj.bytes[1] = bytes[1];
	    newObj.bytes[2] = bytes[2];
	    newObj.bytes[3] = bytes[3];
	    return newObj;
	} catch (CloneNotSupportedException e) {
	    // can never happen
	    return this;
	}
    }


    /**
     * Provides a stringized version of this IPAddress object.
     */
    public String toString() {
	String s = String.valueOf(bytes[0])
		   +"."+String.valueOf(bytes[1])
		   +"."+String.valueOf(bytes[2])
		   +"."+String.valueOf(bytes[3]);
	return s;
    }


    // Public members
    public int getByte(int pos) {
	return bytes[pos];
    }

    public boolean isNull() {
        return _isNull;
    }
    
    /**
     * Sets value to null.
     */
    public void setNull() {
	bytes[0] = 0;
	bytes[1] = 0;
	bytes[2] = 0;
	bytes[3] = 0;
	intValue = 0;
	unsignedIntValue = 0;
	_isNull = true;	
    }


    /**
     * Sets a byte (specified by <code>pos</code>, start
     * from 0) to have a new integral value specified by <code>value</code>.
     *
     * @exception NumberFormatException If <code>value</code> is not
     *               between 0 and 255.
     * @exception ArrayIndexOutOfBoundsException If <code>pos</code>
     *               is not between 0 and 3 (inclusive).
     */
    public void setByte(int pos, int value) throws NumberFormatException {
	if (value >= 0 && value <= 255) {	    
	    // The value is stored before the range of pos is checked by the array, so a bad pos leaves
	    // the cached values unchanged.
	    bytes[pos] = value;
            // Both cached values are rebuilt after every octet change so comparisons stay in step
            // with the octets.
            intValue = (bytes[0] << 24) + (bytes[1] << 16) + (bytes[2] << 8) + bytes[3];
	    unsignedIntValue = ((long)bytes[0] << 24) + ((long)bytes[1] << 16) + ((long)bytes[2] << 8) + bytes[3];
	} else {
	    throw new NumberFormatException("Cannot set ip address with "+value+" at position "+pos);
	}
    }


    /**
     * Returns an IPAddress object which represents the first IP address
     * of an subnet specifed by <code>this</code> IP address and the
     * netmask <code>b</code>.
     *
     */
    public IPAddress getBeginningAddress(Netmask b) {
	int ip = intValue;
	int nm = b.getIntValue();
	int bip = ip & nm;
	// The same object is returned when it is already the subnet address, so callers that change
	// the result can change this address.
	if (bip == ip) {
	    return this;
	} else {
	    return new IPAddress(bip);
	}
    }
    
   /**
    * Returns the first host address of the subnet specified by
    * <code>this</code> IP address and the netmask <code>b</code>.
    */
   public IPAddress getBeginningHostAddress(Netmask b) {
    
   	if (b.equals(Netmask.HOST_MASK)) {
    		return this;
    	} else {
		IPAddress ip = getBeginningAddress(b);
		// For a /32 mask the address itself is the only host; otherwise the first host is the
		// subnet address plus one.
		return new IPAddress(ip.getIntValue()+1);
	}
    
   }


    /**
     * Returns an IPAddress object which represents the last IP address
     * of a subnet specifed by <code>this</code> IP address and the
     * netmask <code>b</code>.
     *
     */
    public IPAddress getFinalAddress(Netmask b) {
	int ip = intValue;
	int nm = b.getIntValue();
	IPAddress returnAddress = new IPAddress(ip | (~nm));
	return returnAddress;
    }


    /**
     * Returns an IPAddress object which represents the last host address
     * of a subnet specifed by <code>this</code> IP address and the
     * netmask <code>b</code>.
     *
     */
    public IPAddress getFinalHostAddress(Netmask b) {
    
	if (b.equals(Netmask.HOST_MASK)) {
		return this;
    	} else {
            IPAddress ip = getFinalAddress(b);
            return new IPAddress(ip.getIntValue() - 1);
    	}
    }
    
    /**
     * Returns a long value which specifies the number of IP
     * address between this and that.  Both <code>this</code>
     * and <code>that</code> are assumed to be in the same
     * subnet.
     *
     */
    public long getRangeCount(IPAddress that) {
	return that.unsignedIntValue - unsignedIntValue + 1;
    }


    /**
     * Determines whether <code>this</code> IP address is the same
     * as the specified IP address.
     */
    public boolean equals(String val) {
        return toString().equals(val);
    }

    /**
     * Determines whether <code>this</code> IP address is the same
     * as the specified IP address.
     */
    public boolean equals(IPAddress b) {
	if (b == null) return false;
	if (_isNull && b.isNull())
	    return true;
	else 
	    return (unsignedIntValue == b.unsignedIntValue);
    }
    public boolean equals(Object b) {
	if (!(b instanceof IPAddress)) {
	    return false;
	}
	return equals((IPAddress)b);
    }

    public int hashCode() {
        // The text form is equal for equal addresses, so this agrees with equals, including null
        // and 0.0.0.0.
        return toString().hashCode();
    }

    public boolean greaterThanOrEqual(IPAddress b) {
	return unsignedIntValue >= b.unsignedIntValue;
    }

    public boolean greaterThan(IPAddress b) {
	return unsignedIntValue > b.unsignedIntValue;
    }

    public boolean lessThan(IPAddress b) {
	return  unsignedIntValue < b.unsignedIntValue;
    }

    public boolean lessThanOrEqual(IPAddress b) {
	return unsignedIntValue <= b.unsignedIntValue;
    }


    /**
     * Returns an integer which represents this IP address.
     */
    public int getIntValue() {
	return intValue;
    }


    public long getUnsignedIntValue() {
	return unsignedIntValue;
    }
    

    // Returns the number of dots in s, counting at most 4.
    private static int findIPDots(final String s)
    {
        int j=0;
        int i=0, length = s.length();
        String dot = ".";
        do {
            j = s.indexOf(dot,j);

            i++;
        }
        while (++j>=1 && j<=length && i<5);
        i--;
        return i;
    }


    /**
     * Determines whether a particular given string is a legitimate
     * IP address.
     */
    public static boolean isLegalIPAddress(String s) {
	if (s == null) return false;
	s = s.trim();
	if (s.equals("")) return false;
        // 0 allowed!!
        if (s.equals(WILD_ANY_STR) || s.equals("0")) return true;
        
        // StringTokenizer skips empty tokens, so counting dots separately rejects inputs like
        // "1..2.3.4" that would still give four tokens.
        if (findIPDots(s)!=3) return false;
        
        StringTokenizer st = new StringTokenizer(s, ".");
        // must be 4 octets
        if (st.countTokens() != 4) return false;
        for (int i = 0; i < 4; i++) {
	    int value;
	    try {
		// parseInt accepts a leading sign, so "+1" passes and "-0" is read as 0.
		value = Integer.parseInt(st.nextToken(), 10);
	    } catch (NumberFormatException e) {
		return false;
	    }
	    if ((value < 0) || (value > 255)) return false;
	}
	return true;
    }

    public static IPAddress makeLegalIPAddress(String s) {
        if (!isLegalIPAddress(s)) return null;
        s = s.trim();
        if ((s == null) || s.equals("")) return null;

        if (s.equals(WILD_ANY_STR) || s.equals("0")) return new IPAddress(WILD_ANY_STR);

        StringTokenizer st = new StringTokenizer(s, ".");
        for (int i = 0; i < 4; i++) {
            if (!st.hasMoreTokens()) {
		return null;
	    }
	    int value;
	    try {
		value = Integer.parseInt(st.nextToken(), 10);
	    } catch (NumberFormatException e) {
		return null;
	    }
	    if (value < 0 || value > 255) {
		return null;
	    }
	}
        IPAddress ip = new IPAddress(s);
        return ip;
    }
    
    /**
     * Constructs the the highest IP address of the subnet specified 
     * by <code>addr</code> which is the IP address in any subnet 
     * to which host is assigned.
     * @param addr The IP address in any subnet to which host is
     *                      assigned.
     * @param nm The netmask of the subnet
     *
     * @exception NumberFormatException If the conditions above are
     *                                  not met.
     */

    public static IPAddress makeHiAddrInRange(IPAddress addr, Netmask nm) throws NumberFormatException {
	int [] b = new int[4];    
        b[0] = addr.getByte(0) | ((nm.getByte(0)) ^ 255);
        b[1] = addr.getByte(1) | ((nm.getByte(1)) ^ 255);
        b[2] = addr.getByte(2) | ((nm.getByte(2)) ^ 255);
        b[3] = addr.getByte(3) | ((nm.getByte(3)) ^ 255);
        return new IPAddress(b[0],b[1],b[2],b[3]);   
        
     }
   
  /**
   * Determines whether <code>this</code> IP address is within the private
   * address ranges 10.x.x.x, 172.16.x.x - 172.31.x.x and 192.168.x.x.
   */
  public boolean isPrivateAddr(){
     // Each range is compared inclusive at both ends.
     IPAddress startClassAPri = new IPAddress("10.0.0.0");
     IPAddress endClassAPri = new IPAddress("10.255.255.255");
     IPAddress startClassBPri = new IPAddress("172.16.0.0");
     IPAddress endClassBPri = new IPAddress("172.31.255.255");
     IPAddress startClassCPri = new IPAddress("192.168.0.0");
     IPAddress endClassCPri = new IPAddress("192.168.255.255");
     if (((greaterThanOrEqual(startClassAPri)) &&
 	       (lessThanOrEqual(endClassAPri))) ||
	      ((greaterThanOrEqual(startClassBPri)) &&
	       (lessThanOrEqual(endClassBPri)))  ||
	      ((greaterThanOrEqual(startClassCPri)) &&
	       (lessThanOrEqual(endClassCPri))))
         return true;
     else
         return false;
  } 

  /**
   * Determines whether <code>this</code> IP address is valid address for any device 
   * that could be of type host,  printer, server etc.
   */
 public boolean isValidHost(Netmask mask){
 
     // do not allow 0.0.0.0/0.0.0.0 which is wild card address
     
     if (mask == null) return false;	        
     // The mask is compared against the address constants through equals(Object), so the result
     // depends on Netmask being an IPAddress.
     if ( equals(WILD_ANY) || equals(ALL_1S) 
         || mask.equals(WILD_ANY) || mask.equals(ALL_1S) )
         return false;
     // netmask should be legal and contiguous
     if ( ! Netmask.isLegalNetmask(mask)) return false;
     
     // Computing the subnet and broadcast addresses requires a legal mask, which was checked
     // first.
     IPAddress ntwk = getSubnet(mask);
     IPAddress bcastAddr = getBroadcastAddr(mask);
     // do not allow network addr and broadcast addr
     if ( equals(ntwk) || equals(bcastAddr) ) return false;
     
     // do not allow class D,E and loopback addresses
     if ( ! (isClassA() || isClassB() || isClassC()) ) return false;
     // Loopback lies inside the class A range, so it has to be excluded separately.
     if (isLoopbackAddr()) return false;
     if (isAddrStartWith255()) return false;
     return true;	     
    }

  /**
   * Determines whether <code>this</code> IP address is valid address for any device 
   * that could be of type host,  printer, server etc.
   */
 public boolean isValidHost(Netmask mask, boolean allowSlash31subnet){
 
     // do not allow 0.0.0.0/0.0.0.0 which is wild card address
     
     if (mask == null) return false;	        
     if ( equals(WILD_ANY) || equals(ALL_1S) 
         || mask.equals(WILD_ANY) || mask.equals(ALL_1S) )
         return false;
     // netmask should be legal and contiguous
     if ( ! Netmask.isLegalNetmask(mask)) return false;
     
     IPAddress ntwk = getSubnet(mask);
     IPAddress bcastAddr = getBroadcastAddr(mask);
     // do not allow network addr and broadcast addr
     if( allowSlash31subnet) {
          // below a /31 mask, the subnet number and broadcast addr cannot be hosts
          if ( mask.getMaskLength() < 31 ) {
              if ( equals(ntwk) || equals(bcastAddr) ) return false;
          }        
     }
     else {
          if ( equals(ntwk) || equals(bcastAddr) ) return false;
     }
     
     // do not allow class D,E and loopback addresses
     if ( ! (isClassA() || isClassB() || isClassC()) ) return false;
     if (isLoopbackAddr()) return false;
     if (isAddrStartWith255()) return false;
     return true;	     
    }

  /**
   * Determines whether <code>this</code> IP address is valid address for any device 
   * that could be of type host,  printer, server etc.
   */
  public boolean isValidHost(){
  
      // do not allow 0.0.0.0 and 255.255.255.255
      
      if ( equals(WILD_ANY) || equals(ALL_1S) )
          return false;
      
      
      // do not allow class D,E and loopback addresses
      if ( ! (isClassA() || isClassB() || isClassC()) ) return false;
      if (isLoopbackAddr()) return false;
      if (isAddrStartWith255()) return false;
      return true;	     
     }

    public boolean isValidLoopbackIntfIP(Netmask mask){
      
        // do not allow 0.0.0.0 and 255.255.255.255
        
        if ( equals(WILD_ANY) || equals(ALL_1S) )
            return false;
        
        // do not allow class D,E and loopback addresses
        if ( ! (isClassA() || isClassB() || isClassC()) ) return false;
        if (isLoopbackAddr()) return false;
        return true;	     
       }
    
    public IPAddress getSubnet(Netmask mask){
        IPAddress subnet = new IPAddress(this, mask);
        return subnet;
    }
    
    public IPAddress getBroadcastAddr(Netmask mask){
        Netmask reverseMask = mask.reverseMask();
        int reverseMaskInt = reverseMask.getIntValue();
        // OR with the inverted mask sets all host bits, giving the same result as getFinalAddress.
        return new IPAddress(intValue | reverseMaskInt);
    }
    
    public boolean isClassA(){
              
         if((this.greaterThanOrEqual(CLASS_A_START)) &&
             (this.lessThan(CLASS_B_START))) 
             return true;
         else
             return false; 
    }
     
    public boolean isClassB(){
          
          if((this.greaterThanOrEqual(CLASS_B_START)) &&
              (this.lessThan(CLASS_C_START))) 
              return true;
          else
              return false;
      }

     public boolean isClassC(){
         
         if((this.greaterThanOrEqual(CLASS_C_START)) &&
             (this.lessThanOrEqual(CLASS_C_END))) 
             return true;
         else
             return false;
      }
     
     public boolean isClassAorBorC(){
         
         if((this.greaterThanOrEqual(CLASS_A_START)) &&
             (this.lessThanOrEqual(CLASS_C_END))) 
             return true;
         else
             return false;
      }
     
     public boolean isLoopbackAddr(){
         
         if((this.greaterThanOrEqual(LOOP_BACK_START)) &&
             (this.lessThanOrEqual(LOOP_BACK_END))) 
             return true;
         else
             return false;
      }

      public boolean isAddrStartWith255(){
         IPAddress addrStartWith255 = new IPAddress("255.0.0.0");
         if((this.greaterThanOrEqual(addrStartWith255)) )
             return true;
         else
             return false;
      }
      
     /**
      * zero subnet means that its the first subnet in the block formed by the classful mask
      * and the address is the network address of the subnet.
      */
     public boolean isSubnetZeroAddress(Netmask mask){
         
         if (mask == null ) return false;
        
         Netmask classBasedMask = Netmask.getClassBasedMaskFromIP(this);
         // A mask no longer than the classful one makes no subnets, so there is no zero subnet.
         if(mask.getMaskLength() <= classBasedMask.getMaskLength() ) return false;
         
         IPAddress classBasedSubnet  = getSubnet(classBasedMask);
         IPAddress givenSubnet = getSubnet(mask); 
         
         // A /31 or /32 never counts as a zero subnet.
         if ( mask.getMaskLength() < 31) {
             if ( classBasedSubnet.equals(givenSubnet)) return true;
         }
         return false;
     }
     
     
     public static boolean verifyAddress(IPAddress ntwk, Netmask netMask, IPAddress addrToBeVerified){
             
             if ((ntwk == null) || (netMask == null) || (addrToBeVerified == null)) return false;
             
             IPAddress networkBeginAddr = ntwk.getSubnet(netMask);
             IPAddress networkEndAddr = ntwk.getBroadcastAddr(netMask);
             
             // address to be verified should be greater than or equal to
             // begin addr and less than or equal to end addr
             if ( addrToBeVerified.greaterThanOrEqual(networkBeginAddr) && 
                  addrToBeVerified.lessThanOrEqual(networkEndAddr) )
                   return true;
             else
                   return false;
                                     
        }
     
     public static boolean verifyHostAddress(IPAddress ntwk, Netmask netMask, IPAddress addrToBeVerified){
         
         if ((ntwk == null) || (netMask == null) || (addrToBeVerified == null)) return false;
         
         IPAddress networkBeginAddr = ntwk.getSubnet(netMask);
         IPAddress networkEndAddr = ntwk.getBroadcastAddr(netMask);
         
         // address to be verified should be greater than networkaddr 
         // and less than broadcast addr of network
         if ( addrToBeVerified.greaterThan(networkBeginAddr) && 
              addrToBeVerified.lessThan(networkEndAddr) )
               return true;
         else
               return false;
                                 
    }
     
     /**
      * Returns true when the two ranges overlap at all, including a shared edge, and false when
      * either argument is null.
      */
     public static boolean verifyNetwork(IPAddress ntwk1, Netmask netMask1, 
                                         IPAddress ntwk2, Netmask netMask2){
         if ((ntwk1 == null) || (netMask1 == null) ||
              (ntwk2 == null) || (netMask2 == null)){ 
             return false;
         }
         
         IPAddress ntwk1BeginAddr = ntwk1.getSubnet(netMask1);
         IPAddress ntwk1EndAddr = ntwk1.getBroadcastAddr(netMask1);
         IPAddress ntwk2BeginAddr = ntwk2.getSubnet(netMask2);
         IPAddress ntwk2EndAddr = ntwk2.getBroadcastAddr(netMask2);
         
         // Ranges are disjoint only when one ends before the other begins.
         if (ntwk1EndAddr.lessThan(ntwk2BeginAddr) ||
             (ntwk2EndAddr.lessThan(ntwk1BeginAddr))){
             return false;
         }               
         else
             return true;
    }
    
    /** Test if network2 is within range of network1.
        @param ntwk1 network 1.
        @param netMask1 network mask 1.
        @param ntwk2 network 2.
        @param netMask2 network mask 2.
    */
    public static boolean containsNetwork(IPAddress ntwk1, Netmask netMask1, 
                                         IPAddress ntwk2, Netmask netMask2){
        if ( ntwk1 == null || netMask1 == null || ntwk2 == null || netMask2 == null) {
            return false;
        }
        
        IPAddress ntwk1BeginAddr = ntwk1.getSubnet(netMask1);
        IPAddress ntwk1EndAddr = ntwk1.getBroadcastAddr(netMask1);
        IPAddress ntwk2BeginAddr = ntwk2.getSubnet(netMask2);
        IPAddress ntwk2EndAddr = ntwk2.getBroadcastAddr(netMask2);
        
        // Equal networks count as contained.
        if (ntwk2BeginAddr.greaterThanOrEqual(ntwk1BeginAddr) &&
             (ntwk2EndAddr.lessThanOrEqual(ntwk1EndAddr))){
                return true;
            }
        return false;
        
    }
     
     
 }
