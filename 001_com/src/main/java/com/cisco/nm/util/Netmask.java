package com.cisco.nm.util;

/**
 * Class for manipulating netmasks.
 */
 public class Netmask extends IPAddress {

    public static final String HOST_MASK_STR    = "255.255.255.255";
    public static final String CLASS_A_MASK     = "255.0.0.0";
    public static final String CLASS_B_MASK     = "255.255.0.0";
    public static final String CLASS_C_MASK     = "255.255.255.0";
    public static final int    HOST_MASK_INT    = 0xffffffff;
    /**
     * Built during class setup, so the IPAddress string constructor must accept this string or the
     * class fails to load.
     */
    public static final Netmask  HOST_MASK        = new Netmask(HOST_MASK_STR);
    public static final String WILD_MASK_STR    = "0.0.0.0";
    public static final int    WILD_MASK_INT    = 0;
    public static final Netmask  WILD_MASK        = new Netmask(WILD_MASK_STR);

    /** Construct a Netmask object from a string of 4 octets
        separated by periods.
        @throws NumberFormatException if invalid string IP address */
    public Netmask(String s) throws NumberFormatException {
	super(s);
    }

    /** Construct a Netmask object from 4 integers, one per octet. */
    public Netmask(int octet0, int octet1, int octet2, int octet3) {
	super(octet0,octet1,octet2,octet3);
    }

    /** Construct a Netmask object from an IPAddress object. */
    public Netmask(IPAddress mask) {
	// A null mask gives 0.0.0.0.
	this((mask != null ? mask.getByte(0) : 0),
	     (mask != null ? mask.getByte(1) : 0),
	     (mask != null ? mask.getByte(2) : 0),
	     (mask != null ? mask.getByte(3) : 0));
    }

    /*! Construct a new Netmask. */
    public Netmask() {}

    /**
       Construct a NetMask from an Integer. 

       @param maskInt the integer value of the netmask to create.
    */
    public Netmask(int maskInt) {
	super(maskInt);
    }
    
    /**
       Tests whether this netmask is 255.255.255.255.

       @return true if this Netmask is 255.255.255.255
    */
    public boolean isHost() {
	return(this.getIntValue() == HOST_MASK_INT);
    }

    /**
       Tests whether this netmask is 0.0.0.0.

       @return true if this Netmask is 0.0.0.0
    */
    public boolean isWildAny() {
	return(this.getIntValue() == WILD_MASK_INT);
    }

    /*! Compare two netmask ip values.
      @return true if values are identical */
    public boolean equals(Netmask ip) {
	return super.equals(ip);
    }

    /**
       Tests whether this netmask is more specific than the passed mask.

       @param mask Netmask to test against this mask
       @return true if this mask is greater than the passed Netmask
    */
    public boolean isMoreSpecificThan(Netmask mask) {
	return(greaterThan(mask));
    }

    /**
       Tests whether this netmask is more general than the passed mask.

       @param mask Netmask to test against this mask
       @return true if this mask is less than the passed Netmask
    */
    public boolean isMoreGeneralThan(Netmask mask) {
	return(lessThan(mask));
    }



    /**
       Returns the length of the mask, i.e. the number of leading 1 bits.

       @return the number of 1's before the trailing 0's, -1 if this is not a legal netmask
    */
    public int getMaskLength() {
	if( !isLegalNetmask(this) && !isWildAny() ) return -1;
	int length=32;
	int tmp=this.getIntValue();
	if (tmp==0)
	    return 0;
	while ( (tmp%2)==0 ) {
	    length--;
	    tmp >>=1;
	}
	return(length);
    }


    /** Tests whether argument is a legal netmask.
     */
    public static boolean isLegalNetmask( String s )
    {
	if( !IPAddress.isLegalIPAddress(s) ) return false;
	try {
	    Netmask mask=new Netmask(s);
	    return( Netmask.isLegalNetmask(mask.getIntValue()) );
	} catch( Exception e ) {
	    return false;
	}
    }

    /** Determine if this netmask is legal.
     * @return true if netmask is a legal netmask
     */
    public static boolean isLegalNetmask(Netmask nm ) {
	return Netmask.isLegalNetmask(nm.getIntValue());
    }

    /** Determine if this netmask is legal.
     * @return true if netmask is a legal netmask
     */
    public static boolean isLegalNetmask(int maskInt ) {
	// Zero has no leading one bits and is rejected here, though WILD_MASK holds that value.
	if( maskInt==0 ) return false;
	final int LMB= 1<<31;  // Left Most Bit

	boolean foundzero=false;
	for (int i=0;i<32;i++) {
	    if ((maskInt & LMB)==0) {
		foundzero=true;
	    } else if( foundzero ) {
		return false;
	    }
	    maskInt<<=1;
	}
	return true;
    }


    /**
     * Tests whether argument is a legal Cisco 'wildcard' style netmask.
     * In Cisco, the 1-bits in a normal mask are 0-bits in a 'wild mask'.
     * Note that Cisco uses a single string to specify both the base ip and netmask separated by a space.
     */
    public static boolean isLegalWildcardNetmask(String s) {
	// Only the dotted format is checked here, not the bit pattern.
	return(IPAddress.isLegalIPAddress(s));
    }

    /**
     * Tests whether argument is a valid Cisco 'wildcard' style netmask.
     * In Cisco, the 1-bits in a normal mask are 0-bits in a 'wild mask'.
     *
     * Note that Cisco uses a single string to specify both the base ip and netmask separated by a space.
     */
    public static boolean isValidWildcardNetmask(String s) {
	if( !IPAddress.isLegalIPAddress(s) ) return false;
	return( Netmask.isValidWildcardNetmask(new IPAddress(s).getIntValue()) );
    }

    /** Determine if this wildcard netmask is valid.
     * @return true if netmask is a valid netmask
     */
    public static boolean isValidWildcardNetmask(Netmask nm ) {
	return Netmask.isValidWildcardNetmask(nm.getIntValue());
    }

    /** Determine if this wildcard netmask is valid.
     * @return true if netmask is a valid netmask
     */
    public static boolean isValidWildcardNetmask(int maskInt ) {
	final int RMB= 1;  // Right Most Bit

	boolean foundzero=false;
	for (int i=0;i<32;i++) {
	    if ((maskInt & RMB)==0) {
		foundzero=true;
	    } else if( foundzero ) {
		return false;
	    }
	    // The signed shift is harmless since the loop runs a fixed 32 times.
	    maskInt>>=1;
	}
	return true;
    }


    /** Converts a mask length into a mask
     * @param lengthString  representing # bits to mask
     * @return mask string corresponding to length, "" if error
     */
    public static String lengthToString(String lengthString) {

	int length = 0;

	try {
	    length=Integer.parseInt(lengthString);
	} catch (Exception ex) {
	    // A non-numeric length gives the empty string rather than an exception.
	    return("");
	}

	String retVal = lengthToString(length);
	return(retVal);

    } // lengthToString


    public static String lengthToString(int length) {

	/** First add a 255 for each full byte.
	 *  After the last valid byte, we need to add the trailing 0's
	 */
	String mask = "";
	int working = length/8;
	for (int i=0;i < working ;i++ )
	    mask = mask.concat("255.");

	// The partial octet has that many high bits set, e.g. a length of 20 gives 255.255.240.0.
	int remainder = length%8;
	if (remainder > 0) {
	    working++;
	    switch(remainder) {
	    case 1:
		mask=mask.concat("128.");
		break;
	    case 2:
		mask=mask.concat("192.");
		break;
	    case 3:
		mask=mask.concat("224.");
		break;
	    case 4:
		mask=mask.concat("240.");
		break;
	    case 5:
		mask=mask.concat("248.");
		break;
	    case 6:
		mask=mask.concat("252.");
		break;
	    case 7:
		mask=mask.concat("254.");
		break;
	    default:
		break;
	    } // switch
	}

	// Lengths above 32 or below zero are not checked and give strings that are not four valid
	// octets.
	for (;working < 4;working++) {
	    mask=mask.concat("0.");
	}

	// drop the trailing dot
	String retVal = mask.substring(0,mask.length()-1);
	return(retVal);

    } // lengthToString


    /**
       Return a new Netmask equivalent to the binary NOT of this netmask
       Example: 255.255.255.254 -> 0.0.0.1.

       @return  an IP address whose octect values correspond to the binary NOT of this netmasks's octets.
    */
    public Netmask reverseMask()  {

	int orig = getIntValue();
	return(new Netmask(~orig));
    }




    /** Returns a mask based on the rules of IP address classes
	@param addr  IP address whose class is to determine the mask to return
	@return mask based on IP address class
    */
    public static Netmask getClassBasedMaskFromIP(IPAddress addr) {
	 Netmask maskClassA = new Netmask("255.0.0.0");
	 Netmask maskClassB = new Netmask("255.255.0.0");
	 Netmask maskClassC = new Netmask("255.255.255.0");

	if( addr != null ) {
	    if( addr.isClassA() ) return maskClassA;
	    if( addr.isClassB() ) return maskClassB;
	    if( addr.isClassC() ) return maskClassC;
	}

	// An address of no class A, B or C, or a null address, gets the host mask.
	return new Netmask("255.255.255.255");
    }

    /**
     * Tests whether this netmask represents a legal Host address.
     * A legal host netmask is defined to be any netmask except for
     * <a href="#HOST_MASK">255.255.255.255</a> and
     * 255.255.255.254.
     *
     * @return true if this netmask is a legal host.  false otherwise.
     */
    public boolean isLegalHostMask() {
	Netmask mask = new Netmask("255.255.255.254");

	// It is legal if it's not (255 or 254)
	if (equals(HOST_MASK) || equals(mask))
	    return(false);
	else
	    return(true);
    } // isLegalHostMask
}
