/*
 * Models a tunnel interface as a set of public fields: tunnel id, IP MTU, bandwidth, source and
 * destination, encapsulation mode, mobility network id, trust and broadcast flags, keepalive
 * settings, IP redirects and DHCP snooping packets. The command constructor and populate fill
 * these fields from the parsed commands of the interface's configuration mode, after the
 * superclass has read its own part. Setters and the static validators check ranges before a value
 * is accepted, and setEncapMode clears fields the chosen mode drops. generateNewCmds emits the
 * full command set for a new interface, while generateModifyCmds compares this object with a
 * backup copy and emits only differing commands, each marked action 1, or action 2 for delete.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Locale;

/**
 * Implements the Tunnel interface
 */
public class TunnelInterface extends L3Interface implements Serializable
{
	/**
	 * Defaults and limits shared by the getters, validators and command generators; MIN_TUNNEL_MTU
	 * is also the threshold below which generateNewCmds writes no ip mtu command.
	 */
	public static int DEF_TUNNEL_MTU = 1476;
	public static int MIN_TUNNEL_MTU = 68;
	public static int DEF_TUNNEL_BW = 9;
	public static int MIN_IP_MTU = 68;
	public static int MAX_IP_MTU = 1000000;	
	public static int MIN_BW = 1;
	public static int MAX_BW = 10000000;
	public static int MIN_TUNNELID = 0;
	public static int MAX_TUNNELID = Integer.MAX_VALUE;
	public static int MIN_NWID = 1;
	public static int MAX_NWID = 4095;
	// Default tunnel keepalive period and retry count
	public static int DEF_KEEPALIVE_PERIOD = 10;
	public static int DEF_KEEPALIVE_RETRIES = 3;
	
	/**
	 * Set only by the two int constructors and compared in areEqual; getTunnelId and setTunnelId
	 * read and write _ifName._port, not this field.
	 */
	public int _tunnelId;
	/**
	 * Both start at the tunnel defaults; a value of 0 or below makes getIpMtu and getBandwidth
	 * return the defaults instead, so 0 reads back as 1476 and 9.
	 */
	public int _ipMtu = DEF_TUNNEL_MTU;
	public int _bandwidth = DEF_TUNNEL_BW;
	/**
	 * Null until a tunnel source or destination command is read or a setter is called;
	 * generateNewCmds writes nothing for a null or empty value.
	 */
	public String _tunnelSrc;
	public String _tunnelDest;
	/**
	 * 0 means no mobility network id: clearNetworkID resets it to 0, and both generators write a
	 * network-id command only when it is above 0.
	 */
	public int _networkId;
	public int _kaPeriod = DEF_KEEPALIVE_PERIOD;
	public int _kaRetries = DEF_KEEPALIVE_RETRIES;
	/**
	 * Redirects start on, so populate only has to react to the no form of ip redirects.
	 */
	public boolean _ipRedirects = true;	
	public boolean _dhcpSnoopPkts = false;	
	/**
	 * Holds a display string such as IP GRE or Multipoint GRE, not command keywords; every
	 * constructor starts it at IP GRE and populate may replace it.
	 */
	public String _encapMode;
	/**
	 * Mobility trust and broadcast are set true in populate only by the positive form of the
	 * matching mobility command.
	 */
	public boolean _trust = false;    
    public boolean _broadcast = false;
    /**
     * Off until populate sees a keepalive command or setKeepAliveEnabled is called; areEqual does
     * not compare this flag.
     */
    public boolean _keepAliveEnabled = false;
	
	
	// flag indicates that Mobility page was selected. Note that this flag is not used in
	// areEqual.
	public boolean _mobilePaneSelected = false;

   
    /**
     * Builds the name as Tunnel followed by the id, so id 5 gives Tunnel5, and fetches the
     * device's InterfaceModel, loading that class by name on first use and caching it in
     * interfaceModelClass.
     */
    public TunnelInterface(int tunnelId, Device device)
    { 
        super(new String("Tunnel" + String.valueOf(tunnelId)),
        														(InterfaceModel)device.getModel(interfaceModelClass != null ? interfaceModelClass : (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel"))));
        _tunnelId = tunnelId;
        _encapMode = "IP GRE";
    }    

    
    public TunnelInterface(int tunnelId, InterfaceModel im)
    {
        super(new String("Tunnel" + String.valueOf(tunnelId)), im);
        _tunnelId = tunnelId;
		_encapMode = "IP GRE";
    }

    /**
     * Takes the name as given; _tunnelId keeps the int default of 0.
     */
    public TunnelInterface(String intfName, InterfaceModel im)
    {
        super(intfName, im);
		_encapMode = "IP GRE";
	}
	
    /** 
     * Constructs a Tunnel interface using data from the command.
     * 
     * @param intfName the interface name
     * @param cv 	   the configured values corresponding to this interface
     */
    public TunnelInterface(String intfName, CmdValues cv, InterfaceModel im)
    {
        super(intfName, im);
        if (Env.verbose && Descr.tracePortsDM) {
        	Log.println("creating TunnelInterface");
        }
        // Encapsulation is set before populate so that a tunnel mode command in cv can override
        // it; with no such command the tunnel stays IP GRE.
        _encapMode = "IP GRE";
        populate(cv);
    }

    /**
     * Compares the superclass fields first, then each tunnel field in turn, returning false at the
     * first difference; strings go through Helper.areEqualOrBothEmpty while ints and flags must
     * match exactly.
     */
    public static boolean areEqual(TunnelInterface intf1, TunnelInterface intf2)
    {
	    if (!L3Interface.areEqual(intf1, intf2))
	    {
	        return false;
	    }
	    if (intf1._tunnelId != intf2._tunnelId)
	    {
			return false;
	    }
		if (intf1._ipMtu != intf2._ipMtu)
		{
		    return false;
		}
		if (intf1._bandwidth != intf2._bandwidth)
		{
		    return false;
		}
		if (!Helper.areEqualOrBothEmpty(intf1._tunnelSrc, intf2._tunnelSrc))
		{
		    return false;
		}				
		if (!Helper.areEqualOrBothEmpty(intf1._tunnelDest, intf2._tunnelDest))
		{
		    return false;
		}				
		if (intf1._networkId != intf2._networkId)
		{
		    return false;
		}
		if (intf1._kaPeriod != intf2._kaPeriod)
		{
		    return false;
		}
		if (intf1._kaRetries != intf2._kaRetries)
		{
		    return false;
		}				
		if (intf1._ipRedirects != intf2._ipRedirects)
		{
		    return false;
		}
		if (intf1._dhcpSnoopPkts != intf2._dhcpSnoopPkts)
		{
		    return false;
		}
		if (!Helper.areEqualOrBothEmpty(intf1._encapMode, intf2._encapMode))
		{
		    return false;
		}
		if (intf1._trust != intf2._trust)
		{
		    return false;
		}
		if (intf1._broadcast != intf2._broadcast)
		{
		    return false;
		}
				
	    return true;
	}
	
	/**
	 * Takes the name from ifname, falling back to strIfName, and builds a TunnelInterface only
	 * when IfName.isTunnelTypeIntf accepts it; returns null when neither key exists or the name is
	 * not a tunnel type.
	 */
	static TunnelInterface checkTunnelInterface(CmdValues cv, InterfaceModel im) 
	{
		String intfName = null;
		if (cv.containsKey("ifname")) 
		{	
			intfName = cv.getValue("ifname");
		} 
		else if (cv.containsKey("strIfName")) 
		{
			intfName = cv.getValue("strIfName");
		}		
		if (intfName == null) 
		{
			return null;
		}
		
		if (IfName.isTunnelTypeIntf(intfName)) 
		{ 
			return new TunnelInterface(intfName, cv, im);
		}
		return null;
	}   
	
	
    /** Set the device with which this interface should interface. */
    public void setDevice(Device device)
    {
        // Replaces the model this interface writes to, reusing or filling the same cached class as
        // the device constructor.
        _im = (InterfaceModel)device.getModel(interfaceModelClass != null ? interfaceModelClass : (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")));
    }
        
	/**
	 * Walks the mode commands in order, so a later command for the same setting overwrites an
	 * earlier one; integer values go through Integer.parseInt, so a non-numeric value throws
	 * NumberFormatException.
	 */
	public void populate(CmdValues cv)
	{
	    super.populate(cv);
		ConfigValues cfgVals = cv.getModeCmdsValues();
		for (int i = 0; i < cfgVals.numCmds(); i++)
		{
			CmdValues cmdval = cfgVals.getCmdValues(i);
			// Only the positive form of ip mtu is read; the no form leaves the current value in
			// place.
			if (cmdval.getCmdName().equals("ip") && cmdval.containsKey("mtu") && 
			                                                                                                           !cmdval.isNoCmd())
			{
			    _ipMtu = Integer.parseInt(cmdval.getValue("mtuValue"));	
			} 
			else if (cmdval.getCmdName().equals("bandwidth") && !cmdval.isNoCmd()) 
            {
                _bandwidth = Integer.parseInt(cmdval.getValue("bwidth"));				
            }			
			else if (cmdval.getCmdName().equals("ip") && cmdval.containsKey("redirects") &&
			                               cmdval.isNoCmd()) 
			{
			    _ipRedirects = false;
			}	            
			else
			{
				// The dhcp snooping test stands outside the else-if chain below, so it runs for
				// every command reaching this branch before the tunnel and mobility tests.
				if (cmdval.getCmdName().equals("ip") && cmdval.containsKey("dhcp") &&
			    		cmdval.containsKey("snooping") && cmdval.containsKey("packets") &&
			                               !cmdval.isNoCmd()) 
				{
			    	_dhcpSnoopPkts = true;		    	
			    }
				// Tunnel commands are told apart by keyword keys in a fixed order: gre with
				// multipoint is tested before gre with ip, and the first match wins.
				if (cmdval.getCmdName().equals("tunnel") &&
				                            cmdval.containsKey("source"))					
				{
					_tunnelSrc = cmdval.getValue("srcTunnel");
				}	
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("destination"))					
				{
					_tunnelDest = cmdval.getValue("destTunnel");
				}
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode") && cmdval.containsKey("gre") && 
						                                                                                                      cmdval.containsKey("multipoint"))					
				{
					_encapMode = "Multipoint GRE";
				}
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode") && cmdval.containsKey("gre") && 
						                                                                                                      cmdval.containsKey("ip"))					
				{
					_encapMode = "IP GRE";
				}
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode") && 
						                                                                                                          cmdval.containsKey("aurp"))					
				{
					_encapMode = "AURP";
				}
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode") && 
						                                                                                                          cmdval.containsKey("cayman"))					
				{
					_encapMode = "CAYMAN";
				}
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode") && 
						                                                                                                          cmdval.containsKey("dvmrp"))					
				{
					_encapMode = "DVMRP";
				}
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode")		&& 
						                                                                                                        cmdval.containsKey("eon"))					
				{
					_encapMode = "EON";
				}				
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode")  &&
						                                                                                                          cmdval.containsKey("ipip"))					
				{
					_encapMode = "IPIP";
				}		
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode") && 
						                                                                                                          cmdval.containsKey("iptalk"))					
				{
					_encapMode = "IPTALK";
				}	
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode") && 
						                                                                                                          cmdval.containsKey("ipv6ip"))					
				{
					_encapMode = "IPV6IP";
				}		
				else if (cmdval.getCmdName().equals("tunnel") && cmdval.containsKey("mode") && 
					cmdval.containsKey("mpls") && cmdval.containsKey("traffic-eng"))					
				{
					_encapMode = "MPLS";
				}			
				else if (cmdval.getCmdName().equals("tunnel") &&
						cmdval.containsKey("mode") && 
						                                                                                                          cmdval.containsKey("nos"))					
				{
					_encapMode = "NOS";
				}	
				else if (cmdval.getCmdName().equals("mobility") &&
				                                 cmdval.containsKey("network-id")) 
				{
				    _networkId = Integer.parseInt(cmdval.getValue("networkId"));
				}    
				else if (cmdval.getCmdName().equals("mobility") &&
				                             cmdval.containsKey("trust") &&
				                             !cmdval.isNoCmd()) 
				{
				    _trust = true;	
				}  
				else if (cmdval.getCmdName().equals("mobility") &&
				                             cmdval.containsKey("broadcast") &&
				                             !cmdval.isNoCmd()) 
				{
				    _broadcast = true;	
				}
				else if (cmdval.getCmdName().equals("keepalive") &&
						cmdval.containsKey("keepPeriod") &&
	                             cmdval.containsKey("keepRetries")) 
				{
				    _kaPeriod = Integer.parseInt(cmdval.getValue("keepPeriod"));
				    _kaRetries = Integer.parseInt(cmdval.getValue("keepRetries"));	
				    _keepAliveEnabled = true;
				} 	
				else if (cmdval.getCmdName().equals("keepalive"))
				{
					_keepAliveEnabled = !cmdval.isNoCmd();
				}			
			}
		}
	}
	
	
	/**
	 * Returns the tunnelId
	 */
	public int getTunnelId() 
	{
	    // Reads the port number parsed from the interface name, e.g. 7 for Tunnel7.
	    return _ifName._port;
	}
	
	public int getIpMtu() 
	{	
	    // A stored MTU of 0 or below returns DEF_TUNNEL_MTU, so a fresh value of 0 reads as 1476.
	    if (_ipMtu > 0)
	        return _ipMtu;
	    else 
	        return DEF_TUNNEL_MTU;
	}
	
	public int getBandwidth() 
	{	  
	    if (_bandwidth > 0)
	        return _bandwidth;
	    else 
	        return DEF_TUNNEL_BW;	  
	}
	
	public static int getDefaultBandwidth() 
	{
		return DEF_TUNNEL_BW;
	}
	
	public static int getDefaultIPMTU() 
	{
		return DEF_TUNNEL_MTU;
	}
	
	public String getTunnelSrc() 
	{
		return _tunnelSrc;
	}
	
	public String getTunnelDest() 
	{
		return _tunnelDest;
	}
	
	public int getNetworkId() 
	{
		return _networkId;
	}
	
	public int getkaPeriod() 
	{
		return _kaPeriod;
	}
	
	public int getkaRetries() 
	{
		return _kaRetries;
	}
	
    public boolean isIpRedirectsAllowed() 
    {
       return _ipRedirects;
    }

    public boolean isDhcpSnoopPktsAllowed() 
	{
       return _dhcpSnoopPkts;
    }
    
	public boolean isMobilityTrusted() 
	{
		return _trust;
	}
	
	public boolean isMobilityBroadcastAllowed() 
	{
		return _broadcast;
	}	
	
	public String getEncapStr() 
	{
		return _encapMode;
	}

	public boolean getMobilePaneSelected()
	{
		return _mobilePaneSelected;
	}
	
	public boolean isKeepAliveEnabled()
	{
		return _keepAliveEnabled;
	}
	
	/**
	 * Set the tunnelId
	 */
	public void setTunnelId(int tunnelId) 
	{
	    _ifName._port = tunnelId;
	}
	
	// Special case validation for mobility tunnel in multipoint GRE mode, when changing IP MTU. A valid range of the values for mobility tunnel is [512-1000000].
	public static void validateIpMtu(int mtu, String encap) throws DiceException, DiceWarning
	{
		if(encap.equals("Multipoint GRE")) {
			if ((mtu < 512) || (mtu > MAX_IP_MTU))
			{
				throw new DiceException("Invalid MTU. Mobility tunnel ip mtu must be in the range <512-1000000>.");
			}
			else if(mtu > DEF_TUNNEL_MTU) {
				throw new DiceWarning("IP MTU value more than 1476 is not recommended and will result in fragmentation of GRE packets.");
			}
		}
		// Validation for IP GRE tunnels
		if((encap.equals("IP GRE")) && ((mtu < MIN_IP_MTU) || (mtu > MAX_IP_MTU)))
		{
			throw new DiceException("Please enter a valid ip mtu value in the range <68-1000000> ");
		}
	}
	
	/**
	 * Range-checks only; the per-mode rules and the fragmentation warning come from validateIpMtu,
	 * which callers invoke separately.
	 */
	public void setIpMtu(int ipMtu) throws DiceException
	{
		if ((ipMtu < MIN_IP_MTU) || (ipMtu > MAX_IP_MTU))
		{
			throw new DiceException("Please enter a valid ip mtu value in the range <68-1000000> ");
		}
		
		_ipMtu = ipMtu;
	}
	
	
	/**
	 * Static form of the bandwidth check used by setBandwidth, usable before an object exists;
	 * e.g. 0 or 10000001 throws.
	 */
	public static void validateBandwidth(int bandwidth) throws DiceException
	{
		if ((bandwidth < MIN_BW) || (bandwidth > MAX_BW))
		{
			throw new DiceException("Please enter a valid bandwith in the range <1-10000000> ");
		}
	}
	
	
	public void setBandwidth(int bandwidth) throws DiceException
	{			
		
		if ((bandwidth < MIN_BW) || (bandwidth > MAX_BW))
		{
			throw new DiceException("Please enter a valid bandwith in the range <1-10000000> ");
		}
        
		_bandwidth = bandwidth;  
	}	
	
	
	
	public void setTunnelSrc(String tunnelSrc) {
		_tunnelSrc = tunnelSrc;
		
	}
	
	/**
	 * Null or blank names are accepted; otherwise any question mark or space throws, and because
	 * trim is used only for the blank test, a leading or trailing space such as " host" also
	 * throws.
	 */
	public static void validateSetTunnelHNameDest(String hName) throws DiceException {
		
		// check all of the host name for question mark and space character.
		if (hName != null && hName.trim().length() > 0) {
			for (int j = 0; j < hName.length(); j++) {
				
				if ( hName.charAt(j) == '?' || hName.charAt(j) == ' ') {
					throw new DiceException("A question mark (?) or a space character is not allowed" +
					" in the tunnel destination." );
				}
			}
		}
		
	}
	
	public void setTunnelDest(String tunnelDest) {
		_tunnelDest = tunnelDest;
	}
	
	public void setNetworkId(int networkId) {
		_networkId = networkId;
	}
	
	public void setKaPeriod(int kaPeriod) {
		_kaPeriod = kaPeriod;
	}
	
	public void setKaRetries(int kaRetries) {
		_kaRetries = kaRetries;
	}
	
    public void setIpRedirects(boolean ipRedirects)
    {
        _ipRedirects = ipRedirects;
    }
    
    public void setDhcpSnoopPkts(boolean dhcpSnoopPkts)
    {
        _dhcpSnoopPkts = dhcpSnoopPkts;
    }
	
	public void setMobilePaneSelected(boolean mobilePaneSelected)
	{
		_mobilePaneSelected = mobilePaneSelected;
	}
	
	public void setTrust(boolean trust) {
		_trust = trust;
	}
	
	public void setBroadcast(boolean broadcast) {
		_broadcast = broadcast;
	}
	
	
	/**
	 * Choosing Multipoint GRE drops the destination, and choosing IP GRE clears trust, broadcast
	 * and the network id before the mode is stored.
	 */
	public void setEncapMode(String encapMode) 
	{
		if(encapMode == "Multipoint GRE") 
		{
			_tunnelDest = null;
			
		}
		if(encapMode == "IP GRE") 
		{
			setTrust(false);
			setBroadcast(false);
			clearNetworkID();
		}				
		_encapMode = encapMode;
	}

	public void setKeepAliveEnabled(boolean ka) 
	{	
		_keepAliveEnabled = ka;
	}
	
	public static int getMinMTUAllowed() 
	{
		return MIN_TUNNEL_MTU;
	} 
	/**
	 * Fixed at 9216, independent of MAX_IP_MTU used by setIpMtu and validateIpMtu.
	 */
	public static int getMaxMTUAllowed() 
	{
		int _maxMTU = 9216;
			return _maxMTU;
	} 

    
	
	/**
	 * Appends the superclass commands, then one command per configured tunnel setting in a fixed
	 * order; only the IP GRE, Multipoint GRE and AURP modes produce a tunnel mode command here.
	 */
	protected void generateNewCmds(Interface oldIntf, ConfigValues cfgVals) 
	{  
		super.generateNewCmds (oldIntf, cfgVals);
		
		if (_tunnelSrc != null && _tunnelSrc.length() > 0) 
		{      
		    CmdValues cmd = new CmdValues("tunnel"); 
		    cmd.addValue("source", "source");	
		    cmd.addValue("srcTunnel", _tunnelSrc);
		    cfgVals.addCmdValues(cmd);
		}
		
		if (_tunnelDest != null && _tunnelDest.length() > 0) 
		{      
			// The destination is built as ExtendedCmdValues with an extra long argument, the same
			// construction genTunnelDestCmd uses.
			ExtendedCmdValues cmd = new ExtendedCmdValues("tunnel", 20000L); 
			cmd.addValue("destination", "destination");	
			cmd.addValue("destTunnel", _tunnelDest);
			cfgVals.addCmdValues(cmd);
		}
		
		
		if ("Multipoint GRE".equals(_encapMode)) 
		{
			CmdValues cmd = new CmdValues("tunnel");
			cmd.addValue("mode", "mode");
			cmd.addValue("gre", "gre");
			cmd.addValue("multipoint", "multipoint");
			cfgVals.addCmdValues(cmd);
		}
		if ("IP GRE".equals(_encapMode)) {	
			CmdValues cmd = new CmdValues("tunnel");
			cmd.addValue("mode", "mode");
			cmd.addValue("gre", "gre");
			cmd.addValue("ip", "ip");
			cfgVals.addCmdValues(cmd);
		}
		if (_bandwidth > 0)
		{      
		    CmdValues cmd = new CmdValues("bandwidth"); 
		    cmd.addValue("bwidth", String.valueOf(_bandwidth));	
			cfgVals.addCmdValues(cmd);
		}
		// Any MTU of 68 or more is written, so the default 1476 always yields ip mtu 1476 on a new
		// interface.
		if (_ipMtu >= getMinMTUAllowed()) { 
			CmdValues cmd = new CmdValues("ip"); 
			cmd.addValue("mtu", "mtu");	
			cmd.addValue("mtuValue", String.valueOf(_ipMtu));
            cfgVals.addCmdValues(cmd);
		}		
		if (_networkId > 0)
		{      
		    CmdValues cmd = new CmdValues("mobility"); 
		    cmd.addValue("network-id", "network-id");	
		    cmd.addValue("networkId", String.valueOf(_networkId));
			cfgVals.addCmdValues(cmd);
		}
		// Keepalive is written with its period and retries only when enabled and both values are
		// positive.
		if (_kaPeriod > 0 && _kaRetries > 0 && _keepAliveEnabled)
		{      
		    CmdValues cmd = new CmdValues("keepalive"); 
		    cmd.addValue("keepPeriod", String.valueOf(_kaPeriod));	
		    cmd.addValue("keepRetries", String.valueOf(_kaRetries));
		    cfgVals.addCmdValues(cmd);
		}	
		// Redirects are on by default, so a new interface normally gets an ip redirects command.
		if (_ipRedirects) {
			CmdValues cmd = new CmdValues("ip");
			cmd.addValue("redirects", "redirects");
			cfgVals.addCmdValues(cmd);
		}	
		// ip dhcp snooping packets
		if (_dhcpSnoopPkts) {
			CmdValues cmd = new CmdValues("ip");
			cmd.addValue("dhcp", "dhcp");
			cmd.addValue("snooping", "snooping");
			cmd.addValue("packets", "packets");
			cfgVals.addCmdValues(cmd);
		}
		if (_trust) {
			CmdValues cmd = new CmdValues("mobility");
			cmd.addValue("trust", "trust");
			cfgVals.addCmdValues(cmd);
		}
		if (_broadcast) {
			CmdValues cmd = new CmdValues("mobility");
			cmd.addValue("broadcast", "broadcast");
			cfgVals.addCmdValues(cmd);
		}
		if ("AURP".equals(_encapMode)) {
			CmdValues cmd = new CmdValues("tunnel");
			cmd.addValue("mode", "mode");
			cmd.addValue("aurp", "aurp");
			cfgVals.addCmdValues(cmd);
		}
		
	}
	
	/**
	 * Emits the commands that turn backupIntf's state into this one's, after the superclass diff
	 * and the tunnel source diff. Leaving IP GRE writes the destination before the new mode;
	 * entering IP GRE writes the mobility and snooping diffs first, then mode and destination, and
	 * clears toDelWlCmd so those diffs are not repeated at the end. Every other case writes mode,
	 * then destination.
	 */
	void generateModifyCmds(TunnelInterface backupIntf, ConfigValues cfgVals) 
	{  
		
		boolean toDelWlCmd = true;
		super.generateModifyCmds(backupIntf, cfgVals);
		genTunnelSrcCmd(backupIntf._tunnelSrc, cfgVals);	
		
		String strb = backupIntf._encapMode;
		String strn = this._encapMode;
		// Both encapsulation strings must be non-null here, or equals throws NullPointerException.
		boolean oldipGRE = strb.equals("IP GRE");
		boolean newipGRE = strn.equals("IP GRE");

		if (oldipGRE &&  !newipGRE) { 
			// Changing away from IP GRE
			genTunnelDestCmd(backupIntf._tunnelDest,cfgVals);
			genEncapMode(backupIntf._encapMode, cfgVals);
		}		
		else if(!oldipGRE && newipGRE) {
			// Changing to IP GRE from another mode
			genTunnelNetworkId(backupIntf._networkId, cfgVals);
			genMobiTrust(backupIntf._trust, cfgVals);
			genDhcpSnoopPkts(backupIntf._dhcpSnoopPkts, cfgVals);
			genMobiBroadcast(backupIntf._broadcast, cfgVals);
			genEncapMode(backupIntf._encapMode, cfgVals);
			genTunnelDestCmd(backupIntf._tunnelDest,cfgVals);
			toDelWlCmd = false;
		}
		else {
			genEncapMode(backupIntf._encapMode, cfgVals);
			genTunnelDestCmd(backupIntf._tunnelDest,cfgVals);
		}
				
		genTunnelBandwidthCmd(backupIntf._bandwidth, cfgVals);
		genTunnelMtuCmd(backupIntf._ipMtu, cfgVals);	
		
        // The Multipoint GRE network id diff is skipped when entering IP GRE, where it already ran
        // above.
        if (this._encapMode.equals("Multipoint GRE") && toDelWlCmd) {
			genTunnelNetworkId(backupIntf._networkId, cfgVals);
		}

		// When keepalive goes from on to off, only the delete is written and the retries diff is
		// skipped, so no keepalive command follows the delete.
		keepAliveDisableCmd(backupIntf.isKeepAliveEnabled(),cfgVals);
		boolean x = (!_keepAliveEnabled && backupIntf.isKeepAliveEnabled());
		if(!x)
			genKeepAliveRetries(backupIntf._kaPeriod, backupIntf._kaRetries,backupIntf.isKeepAliveEnabled(),cfgVals);
		genIpRedirects(backupIntf._ipRedirects, cfgVals);
		if (toDelWlCmd) {
			genMobiTrust(backupIntf._trust, cfgVals);
			genDhcpSnoopPkts(backupIntf._dhcpSnoopPkts, cfgVals);
			genMobiBroadcast(backupIntf._broadcast, cfgVals);
		}
	}

	private void genTunnelSrcCmd(String backupTunnelSrc, ConfigValues cfgVals){
		CmdValues cmd = new CmdValues("tunnel");		
		if (_tunnelSrc != null && _tunnelSrc.trim().length() != 0)
        {
            if ((backupTunnelSrc != null && !_tunnelSrc.equals(backupTunnelSrc)) || backupTunnelSrc == null)
            {
                cmd.addValue("source", "source");
		        cmd.addValue("srcTunnel", _tunnelSrc);
		        cmd.setAction(1);
		        cfgVals.addCmdValues(cmd);
		    }
		} 
		else if (backupTunnelSrc != null) {
			cmd.addValue("source", "source");
		    cmd.addValue("srcTunnel", _tunnelSrc);
		    cmd.setAction(2); // delete
		    cfgVals.addCmdValues(cmd);
		}
	} 

	/**
	 * Same rules as genTunnelSrcCmd applied to the destination.
	 */
	private void genTunnelDestCmd(String backupTunnelDest, ConfigValues cfgVals){
		// Tunnel destination config command
		ExtendedCmdValues  cmd = new ExtendedCmdValues("tunnel", 20000L);		
		if (_tunnelDest != null && _tunnelDest.trim().length() != 0)
		{            
            if ((backupTunnelDest != null && !_tunnelDest.equals(backupTunnelDest)) || backupTunnelDest == null)
            {
                cmd.addValue("destination", "destination");
		        cmd.addValue("destTunnel", _tunnelDest);
		        cmd.setAction(1);
		        cfgVals.addCmdValues(cmd);
		    }
		} 
		else if (backupTunnelDest != null) {
			cmd.addValue("destination", "destination");
		    cmd.addValue("destTunnel", _tunnelDest);
		    cmd.setAction(2); // delete
		    cfgVals.addCmdValues(cmd);
		}
	} 

	/**
	 * Any change writes the new bandwidth with action 1, e.g. 9 to 100 gives bandwidth 100; there
	 * is no delete form.
	 */
	private void genTunnelBandwidthCmd(int backupBandwidth, ConfigValues cfgVals){
		CmdValues cmd = new CmdValues("bandwidth");
		
		if (_bandwidth != backupBandwidth)
		{	      
		    cmd.addValue("bwidth", String.valueOf(_bandwidth));	
			cmd.setAction(1);
			cfgVals.addCmdValues(cmd);
		
		}
	}
	/**
	 * A change with backup 1476 and new 1400 writes ip mtu 1400; with a backup of 0 nothing is
	 * written whatever the new value.
	 */
	private void genTunnelMtuCmd(int backupMtu, ConfigValues cfgVals){
		CmdValues cmd = new CmdValues("ip");		
		
		// No command should be generated if backup mtu is 0
		if ((_ipMtu != backupMtu) && (backupMtu != 0))
		{	
		    cmd.addValue("mtu", "mtu");	
			cmd.addValue("mtuValue", String.valueOf(_ipMtu));
			cmd.setAction(1);
			cfgVals.addCmdValues(cmd);
		}
	
	}
	
	public void genMTUCmd(int backupMtu, ConfigValues cfgVals){
		// Empty by default.
	}	

	/**
	 * Only a positive new id is written; a change to 0 writes nothing here, as deletes come from
	 * genTunnelNetworkIdNoCmds.
	 */
	private void genTunnelNetworkId(int backupNwId, ConfigValues cfgVals){
		CmdValues cmd = new CmdValues("mobility");
		if (_networkId != backupNwId && _networkId > 0)
		{	      
		    cmd.addValue("network-id", "network-id");	
		    cmd.addValue("networkId", String.valueOf(_networkId));
			cmd.setAction(1);
			cfgVals.addCmdValues(cmd);
		
		}
	} 
	/**
	 * Writes a mobility network-id delete without a value and returns after the first match, so at
	 * most one delete is added.
	 */
	public void genTunnelNetworkIdNoCmds(TunnelInterface backupIntf, ConfigValues cfgVals){
		int backupNwId = backupIntf._networkId;
		String bkEncap    = backupIntf.getEncapStr();
		// delete network-id when it changes on a multipoint gre tunnel or when
		// changing encapMode from multipoint gre to ip gre.
		if (this._encapMode.equals("Multipoint GRE") && this._encapMode.equals(bkEncap)
				&& this._networkId != backupNwId) {

			CmdValues cmd = new CmdValues("mobility");
			cmd.addValue("network-id", "network-id");
			cmd.setAction(2);
			cfgVals.addCmdValues(cmd);
			return;
		}
		if (this._encapMode.equals("IP GRE") 
				&& bkEncap.equals("Multipoint GRE")
				&& this._networkId != backupNwId) {

			CmdValues cmd = new CmdValues("mobility");
			cmd.addValue("network-id", "network-id");
			cmd.setAction(2);
			cfgVals.addCmdValues(cmd);
			return;
		}
	}
	
	/**
	 * Writes a keepalive delete only when backup had keepalive on and this object has it off.
	 */
	private void keepAliveDisableCmd(boolean bka,ConfigValues cfgVals) {
		if (bka && !_keepAliveEnabled)
		{	      
		    CmdValues cmd = new CmdValues("keepalive"); 		  
			cmd.setAction(2);
			cfgVals.addCmdValues(cmd);
		}
	}
	/**
	 * When keepalive is turned on with the defaults 10 and 3, a bare keepalive is enough.
	 * Otherwise any change in period or retries writes both values, e.g. 10/3 to 20/5 gives
	 * keepalive 20 5; this branch does not check _keepAliveEnabled.
	 */
	private void genKeepAliveRetries(int backupKa, int backupKr, boolean bka, ConfigValues cfgVals){
		if (_keepAliveEnabled 
			&& !bka 
			&& _kaPeriod == DEF_KEEPALIVE_PERIOD
			&& _kaRetries == DEF_KEEPALIVE_RETRIES)
		{	      
		    CmdValues cmd = new CmdValues("keepalive"); 		  
			cmd.setAction(1);
			cfgVals.addCmdValues(cmd);
		}
		else if (backupKa != _kaPeriod || backupKr != _kaRetries)
		{	      
		    CmdValues cmd = new CmdValues("keepalive"); 		  
		    cmd.addValue("keepPeriod", String.valueOf(_kaPeriod));	
		    cmd.addValue("keepRetries", String.valueOf(_kaRetries));
			cmd.setAction(1);
			cfgVals.addCmdValues(cmd);
		}
	}
	/**
	 * Writes ip redirects with action 1 when turning on, action 2 when turning off, and nothing
	 * when unchanged.
	 */
	private void genIpRedirects(boolean backupIpRedirects, ConfigValues cfgVals){
		if (backupIpRedirects != _ipRedirects) {
			CmdValues cmd = new CmdValues("ip");
			cmd.addValue("redirects", "redirects");
			if (_ipRedirects)
				cmd.setAction(1);
			else
				cmd.setAction(2);
			cfgVals.addCmdValues(cmd);
		}
	}
	
	// Generates the [no] ip dhcp snooping packets command only if backup value and new value differ.
	private void genDhcpSnoopPkts(boolean backupDhcpSnoopPkts, ConfigValues cfgVals){
		if (backupDhcpSnoopPkts != _dhcpSnoopPkts)
		{
			CmdValues cmd = new CmdValues("ip");
			cmd.addValue("dhcp", "dhcp");
			cmd.addValue("snooping", "snooping");
			cmd.addValue("packets", "packets");
			if (_dhcpSnoopPkts) {
				cmd.setAction(1);
			}
            else {
				cmd.setAction(2);
			}
			cfgVals.addCmdValues(cmd);
		}
	}

	/**
	 * Same pattern as genIpRedirects for mobility trust; genMobiBroadcast below repeats it for
	 * broadcast.
	 */
	private void genMobiTrust(boolean backupMobiTrust, ConfigValues cfgVals){
		if (backupMobiTrust != _trust) {
			CmdValues cmd = new CmdValues("mobility");
			cmd.addValue("trust", "trust");
			if (_trust)
				cmd.setAction(1);
			else
				cmd.setAction(2);
			cfgVals.addCmdValues(cmd);
		}
	}    

	private void genMobiBroadcast(boolean backupMobiBroadcast, ConfigValues cfgVals){
		if (backupMobiBroadcast != _broadcast) {
			CmdValues cmd = new CmdValues("mobility");
			cmd.addValue("broadcast", "broadcast");
			if (_broadcast)
				cmd.setAction(1);
			else
				cmd.setAction(2);
			cfgVals.addCmdValues(cmd);
		}
	}

	/**
	 * The condition reduces to a non-null backup mode differing from this mode. Keywords come from
	 * _encapMode: MPLS gives mpls traffic-eng, names not ending in GRE are lower-cased (IPV6IP
	 * gives ipv6ip), and the two GRE modes give gre plus multipoint or ip.
	 */
	private void genEncapMode(String backupEncapMode, ConfigValues cfgVals){
		if (((backupEncapMode == null) 
		        || (backupEncapMode != null && !_encapMode.equals(backupEncapMode)) || 
		        					(backupEncapMode == null)) 
		        && backupEncapMode != null) {
			CmdValues cmd = new CmdValues("tunnel");
			cmd.addValue("mode", "mode");
			if (_encapMode.equals("MPLS")) {
				cmd.addValue("mpls", "mpls");
				cmd.addValue("traffic-eng", "traffic-eng");
			} else if (!_encapMode.endsWith("GRE")) {
				String mode = _encapMode.toLowerCase(Locale.ENGLISH);
				cmd.addValue(mode, mode);
			} else {
				cmd.addValue("gre", "gre");
			}
			if (_encapMode.equals("Multipoint GRE")) {
				cmd.addValue("multipoint", "multipoint");
			}
			if (_encapMode.equals("IP GRE")) {
				cmd.addValue("ip", "ip");
		   }
			cmd.setAction(1);
			cfgVals.addCmdValues(cmd);
		}
	}
	
	/**
	 * 0 is the unset value both generators skip; setEncapMode calls this when switching to IP GRE.
	 */
	public void clearNetworkID(){
		_networkId = 0;
	}

	/**
	 * Rethrows ClassNotFoundException as a NoClassDefFoundError carrying the cause, so callers in
	 * constructors need not handle a checked exception.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	/**
	 * Filled on first use by the device constructor or setDevice and then shared by all instances.
	 */
	static Class interfaceModelClass;
}
