/*
 * Bean for one real server, with a default for each setting. parse fills it from a parsed CLI
 * command and its sub-mode commands. The model classes store servers by name, and probe names are
 * kept in a Vector that can be read, added to and removed from.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * This is the bean file  containing ground data of a RealServer.
 */
public class RealServer implements Serializable
{
	String _rsname = "";
	RealServerType _serverType = RealServerType.host;
	/**
	 * The address type comes from the serverfarm package, not the AddressType of this package.
	 */
	com.cisco.nm.dice.pkgs.features.serverfarm.dm.AddressType _addrType =
             com.cisco.nm.dice.pkgs.features.serverfarm.dm.AddressType.ipv4;
	String _description = "";
	IPAddress _ipaddr = null;
	public Vector _probeName = new Vector();
	/**
	 * Both stay -1 until a conn-limit command gives MAX_CONNS. MIN_CONNS is optional, so the
	 * minimum can remain -1 while the maximum is set.
	 */
	long _minConns = -1, _maxConns = -1;
	int _weight = 8;
	String _relocStr = "";
	/**
	 * parse sets the error code to -1 for host servers. 302 therefore remains only for other
	 * types, unless webhost-redirection supplies a CODE.
	 */
	int _errorCode = 302, _redirectPortNo = -1;
	/**
	 * OOS until an inservice command is parsed.
	 */
	Status _status = Status.OOS;
	int _ratelimitBandwidth=-1,_ratelimitConnection=-1;


	public RealServer()
	{
		_probeName = new Vector();
	}

	public RealServer(String rsname)
	{
		_rsname = rsname;
	}

	public String get_description()
	{
		return _description;
	}
	public void set_description(String _description)
	{
		this._description = _description;
	}
	public int get_errorCode()
	{
		return _errorCode;
	}
	public void set_errorCode(int code)
	{
		_errorCode = code;
	}
	public IPAddress get_ipaddr()
	{
		return _ipaddr;
	}
	public void set_ipaddr(IPAddress _ipaddr)
	{
		this._ipaddr = _ipaddr;
	}
	public long get_maxConns()
	{
		return _maxConns;
	}
	public void set_maxConns(long conns)
	{
		_maxConns = conns;
	}
	public long get_minConns()
	{
		return _minConns;
	}
	public void set_minConns(long conns)
	{
		_minConns = conns;
	}
	public int get_redirectPortNo()
	{
		return _redirectPortNo;
	}
	public void set_redirectPortNo(int portNo)
	{
		_redirectPortNo = portNo;
	}
	public String get_relocStr()
	{
		return _relocStr;
	}
	public void set_relocStr(String str)
	{
		_relocStr = str;
	}
	public String get_rsname()
	{
		return _rsname;
	}
	public void set_rsname(String _rsname)
	{
		this._rsname = _rsname;
	}
	public Status get_status()
	{
		return _status;
	}
	public void set_status(Status _status)
	{
		this._status = _status;
	}
	public int get_weight()
	{
		return _weight;
	}
	public void set_weight(int _weight)
	{
		this._weight = _weight;
	}

    public int get_ratelimitBandwidth()
    {
	return _ratelimitBandwidth;
    }
    
    public void set_ratelimitBandwidth(int ratelimitBandwidth)
    {
	_ratelimitBandwidth= ratelimitBandwidth;
    }
    
    public int get_ratelimitConnection()
    {
	return _ratelimitConnection;
    }
    
    public void set_ratelimitConnection(int ratelimitConnection)
    {
	_ratelimitConnection= ratelimitConnection;
    }

	/**
	 * parse RealServer data from cv.
	 * <br>
	 * @param cv container containing configuration data.
	 *
	 */
	public void parse(CmdValues cv)
	{
		// lookupEnum returns null for an unknown TYPE label; the equals call on the next line
		// would then throw NullPointerException.
		_serverType = RealServerType.lookupEnum(cv.getValue("TYPE"));
		if(_serverType.equals(RealServerType.host))
			_errorCode = -1;
		// The presence of the address-ipv6 key alone switches the type. Otherwise ipv4 remains.
		if(cv.containsKey("address-ipv6"))
			_addrType = com.cisco.nm.dice.pkgs.features.serverfarm.dm.AddressType.ipv6;

		ConfigValues cfgVals = cv.getModeCmdsValues();
		// Without sub-mode commands, only the server type and address type are set.
		if(cfgVals == null)
			return;
		int numCmds = cfgVals.numCmds();
		// Sub-commands are matched by name. A later command with the same name overwrites the
		// earlier value, except probe, which appends without a duplicate check.
		for(int i = 0; i < numCmds; i++)
		{
			CmdValues subcv = cfgVals.getCmdValues(i);
			if(subcv.getCmdName().equals("description"))
				_description = subcv.getValue("DESCR");
			// Only an ip command that carries the address key sets the IP, taken from the IPADDR
			// text.
			if(subcv.getCmdName().equals("ip") && subcv.containsKey("address"))
				_ipaddr = new IPAddress(subcv.getValue("IPADDR"));
			if(subcv.getCmdName().equals("probe"))
				_probeName.add(subcv.getValue("PB_NAME"));
			if(subcv.getCmdName().equals("conn-limit"))
			{
				// Non-numeric text makes parseLong throw NumberFormatException. parse then stops,
				// with the fields set so far kept.
				_maxConns = Long.parseLong(subcv.getValue("MAX_CONNS"));
				if(subcv.containsKey("MIN_CONNS"))
					_minConns = Long.parseLong(subcv.getValue("MIN_CONNS"));
			}
			if(subcv.getCmdName().equals("weight"))
				_weight = Integer.parseInt(subcv.getValue("WEIGHT"));
			if(subcv.getCmdName().equals("webhost-redirection"))
			{
				_relocStr = subcv.getValue("RELOC_STR");
				if(subcv.containsKey("CODE"))
					_errorCode = Integer.parseInt(subcv.getValue("CODE"));
				if(subcv.containsKey("PORT_NO"))
					_redirectPortNo = Integer.parseInt(subcv.getValue("PORT_NO"));
			}
			if(subcv.getCmdName().equals("inservice"))
			{
				// The "no" form of inservice sets OOS; the plain form sets IS.
				if(subcv.isNoCmd()) _status = Status.OOS;
				else _status = Status.IS;
			}
		    if(subcv.getCmdName().equals("rate-limit"))
                    {
			    // Bandwidth wins: if both keys are present, only RATE-BANDWIDTH is read.
			    if(subcv.containsKey("RATE-BANDWIDTH"))
				    _ratelimitBandwidth =Integer.parseInt(subcv.getValue("RATE-BANDWIDTH"));
			    else
				    if(subcv.containsKey("RATE-CONNECTION"))
					    _ratelimitConnection =Integer.parseInt(subcv.getValue("RATE-CONNECTION"));

                    }

		}
	}
	public void print()
	{
	}

	public com.cisco.nm.dice.pkgs.features.serverfarm.dm.AddressType get_addrType()
	{
		return _addrType;
	}
	public void set_addrType(com.cisco.nm.dice.pkgs.features.serverfarm.dm.AddressType _addrType)
	{
		this._addrType = _addrType;
	}
	public RealServerType get_serverType()
	{
		return _serverType;
	}
	public void set_serverType(RealServerType type)
	{
		_serverType = type;
	}

    /**
     * returns all the probes associated with this realserver
     * @return all the probes associated with this realserver
     */
    public String[] get_associatedProbes()
    {
        // Returns a fresh array in insertion order, so changes to it do not reach the Vector.
        String []pbs = new String[_probeName.size()];
        _probeName.copyInto(pbs);
        return pbs;
    }
    /**
     * adds a probe name to this realserver object unless already present
     * @param name of probe associated with this realserver
     */
    public void add_probe(String name)
    {
        // Vector.contains compares with equals, so a name equal to one already present is not
        // added twice.
        if(!_probeName.contains(name))
            _probeName.add(name);
    }
    public void delete_probe(String name) throws DiceException
    {
        // Throws DiceException naming the probe and the server when the probe is not attached.
        // Otherwise the first matching entry is removed.
        if(!_probeName.contains(name))
            throw new DiceException("{0} probe is not associated with {1} real server.",name,_rsname);
        _probeName.remove(name);
    }
}
