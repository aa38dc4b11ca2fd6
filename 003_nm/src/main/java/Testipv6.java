/*
 * Takes an address or host name from the command line, or falls back to a built-in IPv6 literal,
 * and resolves it. It prints which InetAddress subclass came back, reverse-resolves it to a host
 * name, and resolves that name forward again, printing the class a second time. The static helpers
 * classify an InetAddress as IPv4 or IPv6 and try to get an IPv4 address for a string or an
 * address. getInetAddress turns any lookup failure into null. getIpv4Address(String, boolean) can
 * retry through the canonical host name. The IPv6 paths reuse that string method. main itself uses
 * only printInet.
 */
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
* The testing class for the ipv6.
* 
*/

public class Testipv6 {

	
    /**
     * main function
     */
    
	public static void main (String args[]){
		 
		// The usage line is printed when no argument is given, but the run still goes on with this
		// default address.
		String ipv6address = "2001:5:a:1::1";
		if(args.length<(1)){
			System.out.println("Usage: >>Testipv6 <ipv6 address>");
		}else{
			ipv6address = args[0];
		}
		System.out.println("Testipv6 ...."+ipv6address);
		try{
			// A literal address is parsed without a lookup, while a host name goes through the
			// resolver; any failure lands in the catch below.
			InetAddress ipv6temp = InetAddress.getByName(ipv6address);
			printInet(ipv6temp);
			// getHostName does a reverse lookup and returns the textual address when none is
			// found, so the next call may simply parse the literal again.
			String hostname = ipv6temp.getHostName();
			System.out.println("Hostname = "+hostname);
			// Forward lookup of the name; getByName keeps only the first address returned, which
			// may belong to the other family than the input.
			ipv6temp = InetAddress.getByName(hostname);
			System.out.println("After gethost by name");
			printInet(ipv6temp);
			
		}catch(Throwable t){
			// Every Throwable, including UnknownHostException, ends the run with its message and
			// stack trace.
			System.out.println("Exception is : "+t.getMessage());
			t.printStackTrace();
		}
		
	}
		
    /**
     * print if for Ipv4/v6
     * @param inet
     * 
     */   
	public static void printInet(InetAddress inet){
		if(inet instanceof Inet6Address){
			System.out.println("Instance of Inet6Address");
		}else{
			System.out.println("Not a instance of Inet6Address ");
		}
		// The two tests are independent, so both outcomes are always printed, one line each.
		if(inet instanceof Inet4Address){
			System.out.println("Instance of Inet4Address");
		}else{
			System.out.println("Not a instance of Inet4Address ");
		}
		if( (inet instanceof Inet6Address) ||(inet instanceof Inet4Address)){
			
		}else{
			// Reached for any other subclass and for null, since instanceof is false for null;
			// printInet(null) prints both negative lines and then this one.
			System.out.println("ERROR : not instance of any see above");
		}
	}
	
	/**
     * check if is Ipv4 address
     * @param address
     * 
     */ 
	public static boolean isIpv4Address(InetAddress address){
		if(address==null) return false;
		if(address instanceof Inet4Address){
			return true;
		}
		return false;
		
	}
	/**
     * check if is Ipv6 address
     * @param address
     * 
     */ 
	
	public static boolean isIpv6Address(InetAddress address){
		if(address==null) return false;
		if(address instanceof Inet6Address){
			return true;
		}
		return false;
		
	}
	  /**
     * get Inet4 address
     * @param ipAddressOrHostname
     * @param useCanonicalHostname
     * 
     */ 
	
    public static Inet4Address getIpv4Address(String ipAddressOrHostname, boolean useCanonicalHostname) {
    	// getInetAddress returns null instead of throwing, so every failure path of this method
    	// ends in a null return.
    	InetAddress address = getInetAddress(ipAddressOrHostname);
    	if(address==null) {
    		String message = "Inetaddress is null for "  + " ipaddress/hostname " + " \"" + ipAddressOrHostname + "\"";
    		return null;
    	}
    	if (isIpv4Address(address) ) {
    		return (Inet4Address)address;
    	}
    	String message = "Could not create Ipv4 address for" + " ipaddress/hostname " + " \"" + ipAddressOrHostname + "\"";
    	// Without the canonical-name option, an IPv6 result yields null.
    	if (!useCanonicalHostname) {
    		return null;
    	}
    	// Reverse lookup; for an IPv6 address with no name this is the IPv6 literal itself, which
    	// resolves back to IPv6 and is rejected below.
    	String hostResolvedAddress = address.getCanonicalHostName();
    	if (hostResolvedAddress == null) {
    		return null;
    	}
    	address = getInetAddress(hostResolvedAddress);
    	if(address==null){
    		      message = "Finally Inetaddress is null for "  + " ipaddress/hostname " + " \"" + ipAddressOrHostname + "\"";
    		return null;
    	}
    	// the canonical host name may still resolve to an IPv6 address
    	if (!isIpv4Address(address)) {
    		return null;
    	}
    	return (Inet4Address)address;
    }
    
    
    /**
     * get InetAddress for an ip address or hostname
     * @param ipAddressOrHostname
     * 
     */ 
	  
    public static InetAddress getInetAddress(String ipAddressOrHostname) {
        InetAddress address = null;
        
        try {
            // UnknownHostException, SecurityException and any other Exception all leave address
            // null; the messages built in the catches are not used further.
            address = InetAddress.getByName(ipAddressOrHostname);
        } catch (UnknownHostException uhe) {
            String message = "Unknown host exception for"  + " ipaddress/hostname" + " \"" + ipAddressOrHostname + "\"" + " , exception" + uhe;
            
        } catch (SecurityException se) {
            String message = "Security exception for"  + " ipaddress/hostname " + " \"" + ipAddressOrHostname + "\"" + " , exception" + se;
            
        } catch (Exception e) {
            String message = "Exception for"  + " ipaddress/hostname " + " \"" + ipAddressOrHostname + "\"" + " , exception" + e;
            
        }
        
        return address;
    }
    
 
    /**
     * get Inet4 address from Ipv6 address
     * @param address
     * 
     */   
    public static Inet4Address getIpv4AddressFromv6(Inet6Address address) {
    	// Passes false, so a canonical name that resolves to IPv6 gives null without a second
    	// lookup round.
    	return getIpv4Address(address.getCanonicalHostName(), false);
    }
    
    /**
     * get Inet4 address from InetAddress
     * @param address
     * 
     */
    public static Inet4Address getIpv4Address(InetAddress address) {
    	// Null gives null, IPv4 is returned as it is, IPv6 goes through its canonical host name,
    	// and any other subclass gives null.
    	if(address==null) return null;
    	if (isIpv4Address(address) ) {
    		return (Inet4Address)address;
    	}
    	else if (address instanceof Inet6Address) {
    		return getIpv4AddressFromv6((Inet6Address)address);
    	} else {
    		return null;
    	}
    } 
    
}
