package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * \brief This class is used to represent an interface name
 *
 * This class is used to represent an interface name. It is composed
 * of an interface type and a port id which is composed as
 * an hierarchical structure: slot, subslot, port + subif. Not all
 * of these fields are present in every interface types.
 */
public class IfName
	implements Serializable
{

// ---------------------------------------------------------------------------
// Data members
// ---------------------------------------------------------------------------

	/**
	 * The interface type
	 */
	public InterfaceType _type;

	/**
	 * The slot id
	 */
	public int _slot;

	/**
	 * The subslot id
	 */
	public int _subSlot;

	/**
	 * The port id
	 */
	public int _port;
	
	/**
	 * The subif for subinterface types
	 */
	public long _subIf;
	
	/**
	 * The channel position for ISDN BRI/PRI interfaces
	 */
	public int _channel;

	/**
	 * Create an IfName object
	 *
	 * @param type the interface type
	 * @param slot the slot id (may not be present, -1)
	 * @param subslot the subslot id (may not be present, -1)
	 * @param port the port id
	 * @param subif the subif id (may not be present, 0 if not a subinterface)
	 * @param channel the channel position for ISDN BRI/PRI interface
	 */
	public IfName(InterfaceType type, int slot, int subslot, int port, long subif, int channel)
	{
		_type = type;
		_slot = slot;
		_subSlot = subslot;
		_port = port;
		_subIf = subif;
		_channel = channel;
	}
	
	/**
	 * Only the port is incremented. Slot, subslot, channel and subif are copied, so
	 * createShortenIntfRange treats two names as consecutive only when everything else matches.
	 */
	private IfName
	getNextPort()
	{
		return new IfName(_type,
				  _slot,
				  _subSlot,
				  _port + 1,
				  _subIf,
				  _channel);
	}

	
	// ------------------------------
	
	public static final int UNSUPPORTED_TYPE = 0;
	/**
	 * Sentinels: -1 marks an absent slot, subslot or channel, and 0 marks no subinterface.
	 */
	public static final int INVALID_TYPE = -1;
	public static final int INVALID_SLOT = -1;
	public static final int INVALID_SUBSLOT = -1;
	public static final int INVALID_SUBIF = 0;
	public static final int INVALID_CHANNEL = -1;

	/**
	 * Return a string representation of this interface name
	 *
	 * @return a String
	 */
	public String toString()
	{
		String str = getTypeString();

		str = str.concat(createPortPortionStr());

		return str;
	}
	
	/**
	 * This converts interfaces in the format Ethernet1/1 
	 * to Et1/1
	 */
	public String toStringInShort(){
		String str = getTypeStringInShort();
		
		str = str.concat(createPortPortionStr());
		
		return str;
	}//toStringInShort method
	
	/**
	 * Order is slot/subslot/port:channel.subif, with absent parts omitted. For example slot 1, no
	 * subslot, port 2, channel 3, subif 10 gives "1/2:3.10".
	 */
	private String createPortPortionStr(){
		String str=new String("");
		
		if (_slot != INVALID_SLOT) {
			str = str.concat(String.valueOf(_slot)+"/");
		}
		if (INVALID_SUBSLOT != _subSlot) {
			str = str.concat(String.valueOf(_subSlot)+"/");
		}
		str = str.concat(String.valueOf(_port));
		if (INVALID_CHANNEL != _channel) {
			str = str.concat(":"+String.valueOf(_channel));
		}				
		if (INVALID_SUBIF != _subIf) {
			str = str.concat("."+String.valueOf(_subIf));
		}					
		return str;
	}
	
	/**
	 * Return a string representation of this interface type name
	 *
	 * @return a String
	 */
	public String getTypeString()
	{
		return (_type == null) ? null : _type.getDescr();
	}
	
	/**
	 * this method converts the interface type to
	 * short naming convention
	 */
	public String getTypeStringInShort(){
		// The first two characters of the descriptor match the prefix keys built in
		// getIfTypeName2IfTypeMap. A descriptor shorter than two characters throws
		// StringIndexOutOfBoundsException.
		return (_type == null) ? null : _type.getDescr().substring(0,2);
	}
	
	/**
	 * Return an IfName object from a String 
	 *
	 * @param name the interface name string
	 * 
	 * @return an IfName object
	 */
	public static IfName fromString(String name)
	{
		/* Use the interface parser
		 */
		Hashtable tbl = InterfaceParser.parseInterface(name);
		
		int port, slot, subslot;
		// Three numeric parts are slot/subslot/port, two are slot/port, and one is port only. A
		// non-numeric part throws NumberFormatException.
		if (tbl.containsKey("part2")) {
			port = Integer.valueOf((String)(tbl.get("part2"))).intValue();
			subslot = Integer.valueOf((String)(tbl.get("part1"))).intValue();
			slot = Integer.valueOf((String)(tbl.get("part0"))).intValue();
		} else if (tbl.containsKey("part1")) {
			port = Integer.valueOf((String)(tbl.get("part1"))).intValue();
			slot = Integer.valueOf((String)(tbl.get("part0"))).intValue();
			subslot = INVALID_SUBSLOT;		
		} else {
			port = Integer.valueOf((String)(tbl.get("part0"))).intValue();
			subslot = INVALID_SUBSLOT;
			slot = INVALID_SLOT;
		}
		
		int channel = INVALID_CHANNEL;
		if (tbl.containsKey("timeslot")) {
			channel = Integer.valueOf((String)(tbl.get("timeslot"))).intValue();
		}

		long subif = INVALID_SUBIF;
		if (tbl.containsKey("subinterface")) {
			subif = Long.valueOf((String)(tbl.get("subinterface")));
		}

		// An unrecognised type name yields InterfaceType.UNKNOWN rather than null.
		InterfaceType type = getIntfType((String)tbl.get("type"));

		return new IfName(type, slot, subslot, port, subif, channel);
	}

	/**
	* _ifTypeName2IfTypeMap store the mapping of abbreviations
	* of interface names(like Fa) and full names (like Fastethernet) .
	*
	*/

	private static IfTypeName2IfTypeMap _ifTypeName2IfTypeMap = null;

	private static IfTypeName2IfTypeMap
	getIfTypeName2IfTypeMap()
	{
	// Built once on first use. Each type is stored under its lower-cased descriptor and its
	// two-letter prefix, so a later type in getAll() overwrites an earlier one with the same
	// prefix.
	if(_ifTypeName2IfTypeMap == null) {
	_ifTypeName2IfTypeMap = new IfTypeName2IfTypeMap();
	InterfaceType[] ifts = InterfaceType.getAll();
	for(int i=0; i < ifts.length;i++) {
	InterfaceType ift = ifts[i];
	String s = ift.getDescr().toLowerCase();
	_ifTypeName2IfTypeMap.put(s,ift);
	_ifTypeName2IfTypeMap.put(s.substring(0,2),ift);
	}	
	}
	return _ifTypeName2IfTypeMap;
	}
			
	/*	This should return the InterfaceType for a given
	 *  interface full name or abbreviation. This function can be
	 *  used by external testcases which require the InterfaceType
	 *  as an argument.
	 */
	
	public static InterfaceType
	getIntfType(String iftypename)
	{
		// Keys are lower-cased, so full names and prefixes match regardless of case.
		InterfaceType intftype = getIfTypeName2IfTypeMap().get(iftypename.toLowerCase());
		  
		if(intftype == null) {
			intftype = InterfaceType.UNKNOWN ;
		}
	
		return intftype;
	}
						
		
	/**
	 * Print this IfName
	 *
	 * @return void
	 */
	public void print()
	{
		Log.println("IfName: _type is " + getTypeString());
		if (_slot != INVALID_SLOT) {
			Log.println("IfName: _slot is " + _slot);
		}
		if (INVALID_SUBSLOT != _subSlot) {
			Log.println("IfName: _subSlot is " + _subSlot);
		}
		Log.println("IfName: _port is " + _port);
		if (INVALID_SUBIF != _subIf) {
			Log.println("IfName: _subif is " + _subIf);
		}
		if (INVALID_CHANNEL != _channel) {
			Log.println("IfName: _channel is " + _channel);
		}
	}

	
	public static String
	getFullIntfName(String shortcutname)
	{

		if(shortcutname == null)
			return null;

		// Only the first two characters choose the type, and the rest is appended unchanged. Input
		// shorter than two characters throws StringIndexOutOfBoundsException.
		InterfaceType ift = getIfTypeName2IfTypeMap().get(shortcutname.toLowerCase().substring(0,2));
		if(ift == null)
			return shortcutname;

		return ift.getDescr() + shortcutname.substring(2);
	}

	

		
	/**
	 * Check if the interface name is a loopback.
	 *
     * @param name the interface name string
     *
     * @return true if it is a loopback
     *
     */

	static boolean
	isLoopback(String name)
	{
		return (fromString(name)._type == InterfaceType.LOOP_BACK) ;
	}
	/**
	* Method added to check if interface is of Ethernet type
	*
	* @param name the interface name string
	*
	* @return true if it is an Ethernet type interface
	*
	*/

	static boolean
	isEthernetTypeIntf(String name)
	{
		
		InterfaceType itf =  fromString(name)._type ;

	  return (itf ==  InterfaceType.ETHERNET
		  || itf == InterfaceType.FAST_ETHERNET
				  || itf ==  InterfaceType.GIGABIT_ETHERNET || itf == InterfaceType.TEN_GIGABIT_ETHERNET
		  );

		
	}
	/**
    * Method added to check if interface is VLAN type 
    *
    * @param name the interface name string
    *
    * @return true if it is a VLAN
    *
    */

	static boolean
	isVlanIntf(String name)
	{
	
		return (fromString(name)._type == InterfaceType.VLAN) ;
	}
	/**
    * Method added to check if interface is Loopback type
    *
    * @param name the interface name string
    *
    * @return true if it is a loopback
    *
    */

	static boolean
	isLoopbackIntf(String name)
	{
		
		return (fromString(name)._type == InterfaceType.LOOP_BACK) ;
	}
	/**
	* Method added to check if interface is GigabitEthernet type 
	*
	* @param name the interface name string
	*
	* @return true if it is a GigabitEthernet
	*
	*/

	static boolean
	isGigEthernetTypeIntf(String name)
	{
	
		return (fromString(name)._type == InterfaceType.GIGABIT_ETHERNET) ;
	}
	/**
	* Method added to check if interface is Tunnel type 
	*
	* @param name the interface name string
	*
	* @return true if it is a tunnel
	*
	*/

	static boolean
	isTunnelTypeIntf(String name)
	{
		return (fromString(name)._type == InterfaceType.TUNNEL) ;
	}
	
	/** 
	 * Check if interface type is webvpn
	 * 
	 * @param name: name of the interface
	 * @return : true is interface is webvpn otherwise false
	 *
	 */
	static boolean
	isWebVPNTypeIntf(String name)
	{
		return (fromString(name)._type == InterfaceType.WEBVPN) ;
	}

	
	/**
    * Method added to check if interface is subinterface type
    *
    * @param name the interface name string
    *
    * @return true if subif is positive, else false
    *
    */

	static boolean
	isSubIntfType(String name)
	{
		
		// A subinterface is any name whose subif parses to a value above 0.
		return (fromString(name)._subIf > 0) ;
	}
	
	public static String createShortenIntfRange (String intfListStr)
	{
		// Returns null for null or empty input, whereas the array overload returns "".
		if (null == intfListStr || 0 == intfListStr.length() ) {
			return null;
		}
		
		String intfList = InterfaceRange.removeSpaces (intfListStr);
		if (null == intfList || 0 == intfList.length() ) {
			return null;
		}
		
		// StringTokenizer drops empty tokens, so "a,,b" yields two names.
		StringTokenizer st = new StringTokenizer (intfList, ",");
		String [] tmp = new String [st.countTokens() ]; 
		int i = 0;
		while (st.hasMoreTokens() ) {
			tmp[i] = st.nextToken();
			i++;
		}
		
		return createShortenIntfRange (tmp);
	}
	
	/**
	 * Given a list of interface names, builds a shortened string where
	 * consecutive ports are joined into a range with '-' and the
	 * remaining entries are separated by ", ".
	 */
	public static String createShortenIntfRange (String [] intfNames )
	{
		String [] tmp = intfNames;
		if (null == tmp || 0 == tmp.length) {
			return "";
		}
	
		// A single name is returned exactly as given, not in short form.
		if ( 1 == tmp.length ) {
			return tmp[0];
		}
		
		boolean range = false;
		
		IfName previous = fromString (tmp[0]);
		String ret = new String();

		ret = ret + previous.toStringInShort ();
		for (int i = 1; i < tmp.length; i++) {
			IfName current = fromString (tmp[i]);
			
			// Compares full string forms, so a range continues only while type, slot, subslot,
			// channel and subif all stay the same. Input is not sorted. For example ports 0/1,
			// 0/2, 0/3 and 0/5 of one type give "xx0/1-3, xx0/5", where xx is the two-letter
			// prefix.
			if (previous.getNextPort ().toString ().equals (current.toString ()) ) {
				if (!range) {
					ret = ret + "-";
					range = true;
				} 
			} else {
				if (range) {
					// Only the last port number is written after "-", not its full name.
					ret = ret + previous._port;
				}
				ret = ret + ", " +  current.toStringInShort ();
				range = false;
			}
			previous = current;
		}							
		
		if (range) {
			ret = ret + previous._port;
		}
        
		return ret;
	}
		
	
	public static String createShortenIntfRange (Interface [] intfsArray)
	{
		String ret = new String() ;
		if (null !=intfsArray && intfsArray.length > 0) {
			int n = intfsArray.length;
			for (int i = 0; i < n; i++) {
				ret = ret  + "," + intfsArray[i]._shortName ;
			}
			// The names are joined with commas and re-parsed. substring(1) drops the leading
			// comma, and an empty or null array gives "".
			return createShortenIntfRange(ret.substring (1));
		}
		return ret ;
	}
	
	/**
	 * returns the complete intf name for the given abbreviation
	 * 
	 */
	public static String getCompletePortName (String str){
		if (str == null) {
			return null;
		}
		// Returns only the type descriptor and drops the port part, unlike getFullIntfName.
		InterfaceType ift = getIfTypeName2IfTypeMap().get(str.toLowerCase().substring(0,2));
		 return (ift == null) ? str : ift.getDescr();
		
	}
}
