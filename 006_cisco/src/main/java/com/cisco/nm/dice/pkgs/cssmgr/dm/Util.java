/*
 * Static helpers with no shared state: quote stripping and adding, input checks that throw
 * DiceException with a user-facing message, IP and port range limits, URL normalization, plain or
 * HTML key/value formatting into a caller's StringBuffer, and an overlap test between two address
 * ranges.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;

public class Util {

  public static final String INVALID_PORT_RANGE_FOR_PORT_MSG = "Invalid port range.\nSpecify a valid port range for the port configured.";

  public static final String WITHOUT_ANY_SPCL_CHARACTERS = " without any '?' characters.";
  /**
   * Appended after "A valid <field>" in the blank and space checks below.
   */
  public static final String PLEASE_ENTER_A_VALID = " can contain only alphanumeric characters (a-z,A-Z, and 0-9)." +
                                                   " It cannot contain spaces or special characters.";
  
  public static final String INVALID = "Invalid ";
  
  /**
   * Trims the value and drops one pair of surrounding double quotes, so '  "abc" ' gives abc;
   * blank input comes back untrimmed, and null throws from trim.
   */
  public static String undoQuote(String value) {
    String value_trim = value.trim();
    if (value_trim.length() == 0)
      return value;   
    if (value_trim.charAt(0) == '\"'
      && value_trim.charAt(value_trim.length() - 1) == '\"') {
      return value_trim.substring(1, value_trim.length() - 1);
    }
    return value_trim;
  }

  /**
   * Trims and wraps in double quotes unless already wrapped, so abc and "abc" both give "abc";
   * blank input is returned unchanged.
   */
  public static String doQuote(String value) {
    String value_trim = value.trim();
    if (value_trim.length() == 0)
      return value;   
    if (value_trim.charAt(0) == '\"'
      && value_trim.charAt(value_trim.length() - 1) == '\"') {
      return value_trim;
    }
    return "\"" + value_trim + "\"";
  }

   /**
    * Checks run in order on the trimmed value: null or blank, an inner space, a '?', then a length
    * outside min..max inclusive; with min 1 and max 8, abc passes while ab cd and abcdefghi fail.
    * No other characters are checked.
    */
   public static void validateField(String value, String fieldName, int min, int max) throws DiceException {
   	if (value == null || value.trim().length() == 0) {
		throw new DiceException("Specify a valid " + fieldName + ". \nA valid " + fieldName + PLEASE_ENTER_A_VALID);
   	}
	value = value.trim();
	if (value.indexOf(" ") > -1) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + PLEASE_ENTER_A_VALID);				
	} else if (value.indexOf("?") > -1) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + " can contain only alphanumeric characters (a-z,A-Z, and 0-9). It cannot contain spaces or '?' character.");				
	} else if (!(min <= value.length() && max >= value.length())) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + " cannot exceed " + max + "characters.");
	}
   }
   
  /**
   * Runs the two-argument checks, then tests the length of the untrimmed value against 1..max, so
   * surrounding spaces count toward the limit: with max 3, ' ab ' fails.
   */
  public static void validateField(String value, String fieldName, int max) throws DiceException {
   	validateField(value, fieldName);
	if (!(1 <= value.length() && max >= value.length())) {
		throw new DiceException(INVALID + fieldName + ". The value of " + fieldName + " cannot exceed " + max + " characters.");
	}
   }
  /**
   * Same checks as the min/max form, without any length test.
   */
  public static void validateField(String value, String fieldName) throws DiceException {
   	if (value == null || value.trim().length() == 0) {
		throw new DiceException("Specify a valid " + fieldName + ". \nA valid " + fieldName + PLEASE_ENTER_A_VALID);
   	}
	value = value.trim();
	if (value.indexOf(" ") > -1) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + PLEASE_ENTER_A_VALID);				
	} else if (value.indexOf("?") > -1) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + " can contain only alphanumeric characters (a-z,A-Z, and 0-9). It cannot contain spaces or '?' character.");				
	}
  }
  
  /**
   * Optional variant: null or blank passes silently; otherwise spaces and '?' are rejected.
   */
  public static void validateStr(String value, String fieldName) throws DiceException {
   	if (value == null || value.trim().length() == 0) {
   		return;
   	}
	value = value.trim();
	if (value.indexOf(" ") > -1) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + PLEASE_ENTER_A_VALID);				
	} else if (value.indexOf("?") > -1) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + " can contain only alphanumeric characters (a-z,A-Z, and 0-9). It cannot contain spaces or '?' character.");				
	}
  }
  
   /**
    * Only the '?' check; null passes and spaces are allowed.
    */
   public static void ValidateIllegalChars(String value, String fieldName) throws DiceException {
   	if (value == null) {
   		return;
   	}
	value = value.trim();
	if (value.indexOf("?") > -1) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + " can contain only alphanumeric characters (a-z,A-Z, and 0-9). It cannot contain spaces or '?' character.");				
	}
   }
  /**
   * Only the space check, on the trimmed value, so leading and trailing spaces pass; null passes.
   */
  public static void validateSpaces(String value, String fieldName) throws DiceException {
   	if (value == null) {
   		return;
   	}
	value = value.trim();
	if (value.indexOf(" ") > -1) {
		throw new DiceException(INVALID + fieldName + ". \nA valid " + fieldName + PLEASE_ENTER_A_VALID);				
	}
  }
  
  /**
   * Syntax is checked before class, so a malformed address gets the format message rather than the
   * class message.
   */
  public static void validateIP(IPAddress ip) throws DiceException {
  	if (!IPAddress.isLegalIPAddress(ip.toString())) {
  		throw new DiceException("Improperly formed IP address.\nYou must specify a IP address of the form A.B.C.D");
  	}
  	if (!ip.isClassAorBorC()) {
  		throw new DiceException("Invalid IP address.\nA valid IP address should be either class A, class B or class C.");
  	}
  }
  
  public static void validateIP(String ip) throws DiceException {
  	if (!IPAddress.isLegalIPAddress(ip)) {
  		throw new DiceException("Improperly formed IP address.\nYou must specify a IP address of the form A.B.C.D");
  	}
	// Built only after the syntax check has passed.
	IPAddress newIP = new IPAddress(ip);
  	if (!newIP.isClassAorBorC()) {
  		throw new DiceException("Invalid IP address.\nA valid IP address should be either class A, class B or class C.");
  	}
  }
  
  public static void validateRange(IPAddress ip, int range) throws DiceException {
    IPAddress bmIP = new IPAddress("223.255.0.0");
    if(ip.greaterThan(bmIP)) {
	    int networkPart = ip.getByte(2);
    	int hip0 = networkPart * 256;
    	int hip1 = ip.getByte(3);
    	int m = 0xffff - (hip0 + hip1);
    	if (range > m) {
    		throw new DiceException("Invalid ip range.\nSpecify a valid ip range");
    	}
    }
  }
 
  /**
   * The last port is port + range - 1: port 65530 with range 6 reaches 65535 and passes, while
   * range 7 reaches 65536 and throws. Zero or negative values are not rejected here.
   */
  public static void validateRange(int port, int range) throws DiceException {
   	int last_port = port + range - 1;
   	if (last_port > 65535) {
    	throw new DiceException(INVALID_PORT_RANGE_FOR_PORT_MSG);
   	}
  }
  
  /**
   * Trims and ensures a leading '/': index.html becomes /index.html and blank input becomes /;
   * null throws from trim.
   */
  public static String makeValidUrl(String url) {
     String valid_url = url.trim();
     if (valid_url.length() == 0) return "/";
     return (valid_url.charAt(0) != '/') ? "/" + valid_url: valid_url;
  }

  /**
   * Cuts the trimmed URL at the first '#', or failing that at the first '?'; /a?x#y becomes /a?x
   * because '#' is searched first. Null and blank input come back unchanged.
   */
  public static String removeFragment(String url) {
     if (url == null) return url;
     String valid_url = url.trim();
     if (valid_url.length() == 0) return url;
     if (valid_url.indexOf("#") > -1) {
     	return valid_url.substring(0, valid_url.indexOf("#"));	
     } else if (valid_url.indexOf("?") > -1) {
     	return valid_url.substring(0, valid_url.indexOf("?"));	
     }
     return valid_url;
  }
  
  /**
   * Class test first, then the validateRange limit; range is unboxed only when the class test
   * passes, and a null range then throws NullPointerException.
   */
  public static void validateIPAddressAndRange(IPAddress ipAddr, Integer range) throws DiceException {
     if (!ipAddr.isClassAorBorC()) {
    	throw new DiceException("Please enter a valid VIP Address.");
     } else {
       Util.validateRange(ipAddr, range.intValue());
     }
  }

  /**
   * Appends key, separator, val and line end; plain mode gives "Port 80\n" for key Port and val
   * 80, while HTML mode uses &nbsp;, wraps val in a colored FONT tag and ends with <BR>.
   */
  public static void getStrFormated(StringBuffer sb, String key, String val, boolean html) {
		String LABEL_B = "";
		String LABEL_E = "";
		String EOL = "\n";
		String VAL_B = "";
		String VAL_E = "";
		String BSP = " ";
		if(html) {
			LABEL_B = "";
			LABEL_E = "";
			BSP = "&nbsp;";
			VAL_B = "<FONT COLOR=\"#0066CC\">";
			VAL_E = "</FONT>";
			EOL = "<BR>";
		}
		sb.append(LABEL_B);
		sb.append(key);
		sb.append(LABEL_E);
		sb.append(BSP);
		sb.append(VAL_B);
		sb.append(val);
		sb.append(VAL_E);
		sb.append(EOL);
  }
  
    /**
     * Appends only the value, colored in HTML mode, and the line end.
     */
    public static void getStrFormatedTitle(StringBuffer sb, String val, boolean html) {
		String LABEL_B = "";
		String LABEL_E = "";
		String EOL = "\n";
		String VAL_B = "";
		String VAL_E = "";
		String BSP = " ";
		if(html) {
			LABEL_B = "";
			LABEL_E = "";
			BSP = "&nbsp;";
			VAL_B = "<FONT COLOR=\"#0066CC\">";
			VAL_E = "</FONT>";
			EOL = "<BR>";
		}
		sb.append(VAL_B);
		sb.append(val);
		sb.append(VAL_E);
		sb.append(EOL);
  }
  
   /**
    * Returns false when the incoming range (ipAddr2, range2) collides with the existing one
    * (ipAddr1, range1) and true when it is clear; each end address is start getIntValue + range -
    * 1.
    */
   public static boolean verifyOverlapOfAddresses(IPAddress ipAddr1, int range1,IPAddress ipAddr2, int range2) {
  	//existing addr1, existing range1
   	//incoming addr2, incoming range2
	IPAddress eStartIP = ipAddr1;
	IPAddress eEndIP = new IPAddress(eStartIP.getIntValue() + range1 - 1);
	
	IPAddress nStartIP = ipAddr2;
	IPAddress nEndIP = new IPAddress(nStartIP.getIntValue() + range2 - 1);
	
                 if (nStartIP.lessThan(eStartIP) &&
                                 !nEndIP.lessThan(eStartIP) ||
                                 (nStartIP.greaterThan(eStartIP) &&
                                 nEndIP.lessThan(eEndIP)) ||
                                 (nStartIP.greaterThan(eStartIP) &&
                                 !nStartIP.greaterThan(eEndIP) &&
                                 nEndIP.greaterThan(eEndIP)) ||
                                 (nStartIP.equals(eStartIP) ||
                                 nEndIP.equals(eEndIP))) {
                                        return false;
                                }
    return true;
  }  
 
}
