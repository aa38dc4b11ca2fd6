package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.AssociatedReals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Class representing a server farm on the CSM device. 
 */
public class ServerFarm implements Serializable
{
	String _sfName;
	ServerFarmType _sfType;
	FailActionType _faction = FailActionType.none;
	boolean _healthFlag;
	int _hretries;
	int _finterval;
	boolean _serverNat = true;
	boolean _sourcemac = false;
	String _npoolName;
	PredictorType _predictor = PredictorType.roundrobin;

	MaskType _maskType = MaskType.both;
	Netmask _ipMask;
	String _retcodeMapName;
	Vector _probes = new Vector();
	Hashtable _redVservers = new Hashtable();
	Hashtable _realServers = new Hashtable();
	
	/**
	 * Creates a ServerFarm object.
	 */	
	public ServerFarm()
	{
    }

	/**
	 * Creates a ServerFarm object.
	 * @param sfName is the server farm name.
	 */	
	public ServerFarm (String sfName)
	{
		_sfName = sfName;
	}

	/**
	 * Gets the server farm name.
	 * @return the name of the server farm.
	 */	
	public String getName()
	{
		return _sfName;
    }

	/**
	 * Gets the server farm type.
	 * @return the server farm type.
	 */	
	public ServerFarmType getType()
	{
		return _sfType;
    }

	/**
	 * Gets the fail action.
	 * @return the fail action type.
	 */	
	
	public FailActionType getfaction()
	{
		return _faction;
    }

	public String[] getFailActionAsStr()
	{
		FailActionType ft[] = FailActionType.getAll();	
		String fstr[] = new String[ft.length];
		for (int i = 0; i < ft.length; i++)
			fstr[i] = ft[i].getDescr();
		return fstr;
	}
	
	/**
	 * An unmatched description falls back to none, the same as the field's initial value. A null
	 * descr throws NullPointerException.
	 */
	public FailActionType getFailActionType(String descr)
	{
		FailActionType ft[] = FailActionType.getAll();
		for (int i = 0; i < ft.length; i++)
		{
			if(descr.equals(ft[i].getDescr()))
				return ft[i];
		}
		return FailActionType.none;
	}


	public String[] getPredictorTypeAsStr()
	{
		PredictorType pd[] = PredictorType.getAll();	
		String pdstr[] = new String[pd.length];
		for (int i = 0; i < pd.length; i++)
			pdstr[i] = pd[i].getDescr();
		return pdstr;
	}
	
	/**
	 * An unmatched description falls back to roundrobin, the field's initial value.
	 */
	public PredictorType getPredictorType(String descr)
	{
		PredictorType pd[] = PredictorType.getAll();
		for (int i = 0; i < pd.length; i++)
		{
			if(descr.equals(pd[i].getDescr()))
				return pd[i];
		}
		return PredictorType.roundrobin;
	}	
	
	public String[] getMaskTypeAsStr()
	{
		MaskType mt[] = MaskType.getAll();	
		String mtstr[] = new String[mt.length];
		for (int i = 0; i < mt.length; i++)
			mtstr[i] = mt[i].getDescr();
		return mtstr;
	}
	
	/**
	 * An unmatched description falls back to both, the field's initial value.
	 */
	public MaskType getMaskType(String descr)
	{
		MaskType mt[] = MaskType.getAll();
		for (int i = 0; i < mt.length; i++)
		{
			if(descr.equals(mt[i].getDescr()))
				return mt[i];
		}
		return MaskType.both;		
	}
	
	/**
	 * Gets the health monitoring flag.
	 * @return the health monitoring <code>true</code> if health monioring
	 * is ON, <code>false</code> otherwise.
	 */	
	public boolean getHealthFlag()
	{
		return _healthFlag;
    }

	/**
	 * Gets the retry count for health.
	 * @return the retry used for health monitoring.
	 */	
	public int getRetryCount()
	{
		return _hretries;
    }

	/**
	 * Gets the retry interval for health.
	 * @return the retry interval in seconds used for health monitoring.
	 */	
	public int getRetryInterval()
	{
		return _finterval;
    }

	/**
	 * Gets the status of NAT.
	 * @return the Server NAT status, <code>true</code> is the NAT is on,
	 * <code>false</code> otherwise.
	 */	
	public boolean getServerNATStatus()
	{
		return _serverNat;
    }

	/**
	 * Gets the status of source mac.
	 * @return the source-mac <code>true</code> is the source-mac is on,
	 * <code>false</code> otherwise.
	 */	
	public boolean getSourceMac()
	{
		return _sourcemac;
    }
	

	/**
	 * Gets the NAT pool name.
	 * @return the NAT pool name.
	 */	
	public String getNatPoolName()
	{
		return _npoolName;
    }

	/**
	 * Gets the predictor type for the server farm.
	 * @return the predictor type related to the server farm.
	 * @see com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.PredictorType
	 */	
	public PredictorType getPredictor()
	{
		return _predictor;
    }

	/**
	 * Gets the address type.
	 * @return the address type.
	 */	
	public MaskType getAddressType()
	{
		return _maskType;
    }


	/**
	 * Gets the IP subnet mask.
	 * @return the IP subnet mask.
	 */	
	public Netmask getIPMask()
	{
		return _ipMask;
    }

	/**
	 * Gets the probe names for the server farm.
	 * @return an array containing the probe names.
	 */	
	public String[] getProbes()
	{
		// The result is a new array, so changing it does not change this farm's probe list.
		String probes[] = new String[_probes.size()];
		_probes.copyInto(probes);
		return probes;
    }

	/**
	 * Adds probe name for the server farm.
	 * @param probe is the name of the probe.
	 */	
	public void addProbe(String probe)
	{
		_probes.add(probe);
    }

	/**
	 * Deletes probe name for the server farm.
	 * @param probe is the name of the probe.
	 */	
	public void deleteProbe(String probe)
	{
		_probes.remove(probe);
	}

	
	/**
	 * Gets the return code map name.
	 * @return the return code map name.
	 */	
	public String getRCMapName()
	{
		return _retcodeMapName;
    }

	/**
	 * Gets the real server object to include the specified
	 * values.
	 * @param rsname is the name of the real server for which the
	 * properties have changed.
	 * @return a Reals object.
	 */	
	public Reals getReal(String rsname)
	{
		// Returns the existing entry or creates, stores and returns a new empty Reals under this
		// name, so afterwards isRealExist(rsname) is true. parse relies on this, so the result is
		// never null.
		Object o = _realServers.get(rsname);
		if (o != null)
		{
			return(Reals)o;
		}
		Reals rs = new Reals(rsname);
		_realServers.put(rsname, rs);
		return rs;
    }

	/**
	 * Checks whether the specified real server exists or not.
	 * @param rsname is the name of the real server to be checked for existence.
	 * @return <code>true</code> if the real server exists, otherwise
	 * <code>false</code>.
	 */	
	public boolean isRealExist(String rsname)
	{
		Object o = _realServers.get(rsname);
		if (o == null)
		{
			return false;
		} else 
			return true;
    }
	
	/**
	 * Adds real server to the server farm.
	 * @param rs is the real server which is to be added.
	 */	
	public void addReal(Reals rs) throws DiceException {
		if (isRealExist(rs._rsName))
			throw new DiceException("A real server already exists.", rs._rsName);
		_realServers.put(rs._rsName, rs);
	}
	
	public void addReal(String sfname, Reals rs) throws DiceException {
		// The duplicate check runs first, so the RealServerModel is updated only when the entry
		// was actually added. The model comes from the device held by the Descr instance, not from
		// a parameter.
		if (isRealExist(rs._rsName))
			throw new DiceException("A real server already exists.", rs._rsName);
		_realServers.put(rs._rsName, rs);
		RealServerModel _rsModel = (RealServerModel) Descr.getInstance()._device.lookupModel(
                RealServerModel.class);
		String[] newReals = new String[1];
		newReals[0] = rs._rsName;
		_rsModel.updateAsstRealsList(sfname, null, newReals);
	}	

	/**
	 * Updates the real server in the server farm.
	 * @param rs is the real server which is to be edited.
	 */	
	public void editReal(Reals rs) throws DiceException {
		if (!isRealExist (rs._rsName))
			throw new DiceException("A real server does not exist.", rs._rsName);
		_realServers.put(rs._rsName, rs);
	} 

  	/**
	 * Deletes the real server in the server farm.
	 * @param rsname is the name of the real server which is to be deleted.
	 */	
	public void deleteReal(String rsname) throws DiceException {
		if (!isRealExist (rsname))
			throw new DiceException("A real server does not exist.", rsname);
		_realServers.remove(rsname);
		// The deleted real server may be the backup of others in this farm, so their backup
		// references are cleared as well.
		removeBackupAsst(rsname);
	}
	
	public void deleteReal(String sfname, String rsname) throws DiceException {
		if (!isRealExist (rsname))
			throw new DiceException("A real server does not exist.", rsname);
		_realServers.remove(rsname);
		// The removal is mirrored in the RealServerModel association list for sfname before backup
		// references are cleared.
		RealServerModel _rsModel = (RealServerModel) Descr.getInstance()._device.lookupModel(
                RealServerModel.class);
		String[] delReals = new String[1];
		delReals[0] = rsname;
		_rsModel.updateAsstRealsList(sfname, delReals, null); 
		removeBackupAsst(rsname);
	}
	
	/**
	 * Gets the real server names.
	 * @return the names of the real severs.
	 */
	public String[] getRealsName()
    {
        // Hashtable key order is unspecified, so the names are sorted to give callers a stable
        // order.
        Set c = _realServers.keySet();
        Iterator ite = c.iterator();
        String rc[] = new String[c.size()];
        int i = 0;
        while (ite.hasNext())
        {
            rc[i++] = (String) ite.next();
        }
        Arrays.sort(rc);
        return rc;
    }

	/**
	 * Gets the real server names for the IP type.
	 * @return the names of the real severs for the IP type.
	 */
	public String[] getIPRealsName()
    {
        // Only real servers created without a name are returned, and the result is sorted.
        Set c = _realServers.keySet();
        Iterator ite = c.iterator();
		Vector vec = new Vector();
        while (ite.hasNext())
        {
            Reals rs = (Reals) _realServers.get((String) ite.next());
			if (rs.isNamed() == false)
				vec.add(rs._rsName);
        }
		String result[] = new String[vec.size()];
		vec.copyInto(result);
        Arrays.sort(result);
		return result;		
	}


	/**
	 * Gets the real server names for the Named type.
	 * @return the names of the real severs for the Named type.
	 */
	public String[] getNamedRealsName()
    {
        Set c = _realServers.keySet();
        Iterator ite = c.iterator();
		Vector vec = new Vector();
        while (ite.hasNext())
        {
            Reals rs = (Reals) _realServers.get((String) ite.next());
			if (rs.isNamed())
				vec.add(rs._rsName);
        }
		String result[] = new String[vec.size()];
		vec.copyInto(result);
        Arrays.sort(result);
		return result;		
	}
	
	/**
	 * Gets the redirect vserver object to include the specified
	 * values.
	 * @param name is the name of the redirect vserver for which the
	 * properties have changed.
	 * @return a RedVserver object.
	 */	
	public RedVserver getRedVserver(String name)
	{
		
		Object o = _redVservers.get(name);
		if (o != null)
		{
			return(RedVserver)o;
		}
		RedVserver rd = new RedVserver(name);
		_redVservers.put(name, rd);
		return rd;
    }
	
	/**
	 * Checks whether the specified redirect vserver exists or not.
	 * @param name is the name of the redirect vserver to be checked for existence.
	 * @return <code>true</code> if the redirect vserver exists, otherwise
	 * <code>false</code>.
	 */
	public boolean isRedirectExist(String name)
	{
		
		Object o = _redVservers.get(name);
		if (o == null)
		{
			return false;
		} else 
			return true;
    }
	
	/**
	 * Adds redirect vserver to the server farm.
	 * @param rvs is the redirect vserver which is to be added.
	 */	
	public void addRedVserver (RedVserver rvs) throws DiceException
	{
		if(isRedirectExist(rvs._name))
			throw new DiceException("A redirect virtual server already exists.", rvs._name);
		
		// There are two checks: a duplicate within this farm, then any association of the same
		// redirect vserver with another farm known to the ServerFarmModel.
		ServerFarmModel sfModel = (ServerFarmModel)Descr.getInstance()._device.
                lookupModel(ServerFarmModel.class);
		String fname = sfModel.getAsstFarmName(rvs._name);
		if (fname != null)
			throw new DiceException(
				"Redirect virtual server {0} is already configured for server farm {1}.", 
				rvs._name, fname);		

		_redVservers.put (rvs._name,rvs);
    }

	/**
	 * Updates the redirect vserver in the server farm.
	 * @param rvs is the redirect vserver which is to be edited.
	 */	
	public void editRedVserver (RedVserver rvs) throws DiceException
	{
		if (_redVservers.get (rvs._name) == null)
			throw new DiceException("A redirect virtual server does not exist.", rvs._name);

		_redVservers.put (rvs._name,rvs);
    } 

	
  	/**
	 * Deletes the redirect vserver in the server farm.
	 * @param rvsname is the name of the redirect vserver which is to be deleted.
	 */	
	public void deleteRedVserver(String rvsname) throws DiceException
	{
		if (!isRedirectExist(rvsname))
			throw new DiceException("A redirect virtual server does not exist.", rvsname);
		
		_redVservers.remove(rvsname);
		// The real server that pointed at the removed redirect vserver has its link cleared, so no
		// real server refers to a missing entry.
		String asstRls = getAsstRealofRedirect(rvsname);
		if (asstRls != null && isRealExist(asstRls))
		{
			Reals rs = (Reals)_realServers.get(asstRls);
			rs._rvserverName = null;
		}
	}

	/**
	 * Gets the redirect vserver names.
	 * @return the names of the redirect vservers.
	 */
	public String[] getRedVserverNames()
    {
        Set c = _redVservers.keySet();
        Iterator ite = c.iterator();
        String rd[] = new String[c.size()];
        int i = 0;
        while (ite.hasNext())
        {
            rd[i++] = (String) ite.next();
        }
        Arrays.sort(rd);
        return rd;
    }


	/**
	 * Gets the associated real server for the redirect vserver.
	 * @return the name of the associated real server.
	 */
	public String getAsstRealofRedirect(String rvsname)
    {
        // This is a linear scan over all real servers. It returns the first match in Hashtable
        // order, or null when none refers to rvsname.
        Set c = _realServers.keySet();
        Iterator ite = c.iterator();
       
        while (ite.hasNext())
        {
            Reals rs = (Reals) _realServers.get((String)(ite.next()));
			if (rs._rvserverName != null && rs._rvserverName.equals(rvsname))
				return rs._rsName;
		}
		
		return null;
	}
	
	/**
	 * Sets the server farm name.
	 * @param sfName is the server farm name.
	 */	
	public void setName(String sfName) throws DiceException{
    	
    	// The name is trimmed and uppercased before the checks, so " web " is stored as "WEB". The
    	// space check therefore catches only inner whitespace, and the 15 character limit applies
    	// to the trimmed name.
    	if (sfName == null || sfName.trim().length() == 0)
    		throw new DiceException("You have not entered a valid server farm name.");
    	sfName = sfName.trim().toUpperCase();
    	int count = sfName.length();
    	for (int i = 0; i < count; i++)
    	{
    		if (Character.isWhitespace(sfName.charAt(i)))
    			throw new DiceException("A server farm name cannot contain spaces.");
    					    		
    		if(sfName.charAt(i) == '?')
    			throw new DiceException("A server farm name cannot contain a question mark (?).");
    	}
    	if (sfName.length() > 15)
    		throw new DiceException("Server farm name cannot exceed 15 characters.");
    	_sfName = sfName;
    }
    
	/**
	 * Sets the server farm type.
	 * @param sfType is the server farm type.
	 */	
	public void setType(ServerFarmType sfType)
	{
		_sfType = sfType;
    }

	/**
	 * Sets the fail action type.
	 * @param faction is the fail action type.
	 */	
	public void setfaction(FailActionType faction)
	{
		_faction = faction;
    }

	/**
	 * Sets the health monitoring flag.
	 * @param healthFlag is <code>true</code> for turning on the health
	 * monitoring otherwise <code>false</code>.
	 */	
	public void setHealthFlag(boolean healthFlag)
	{
		_healthFlag = healthFlag;
    }

	/**
	 * Sets the retry count for the health monitoring.
	 * @param hretries is the retry count for the health monitoring.
	 */	
	public void setRetryCount(int hretries) throws DiceException
	{
		// The allowed range is 0 to 65534 (0xfffe), one less than the 0 to 65535 allowed for the
		// retry interval below.
		if (hretries < 0 || hretries > Integer.parseInt("fffe", 16))
			throw new DiceException("You have not entered a valid retry count. A valid value is from 0 to 65534.");			
		_hretries = hretries;
	}

	/**
	 * Sets the retry interval for health monitoring.
	 * @param finterval is the retry interval for health monitoring.
	 */	
	public void setRetryInterval(int finterval) throws DiceException
	{
		if (finterval < 0 || finterval > Integer.parseInt("ffff", 16))
			throw new DiceException("You have not entered a valid retry interval. A valid value is from 0 to 65535.");						
		_finterval = finterval;
	}

	/**
	 * Sets the server NAT status.
	 * @param state is the NAT status.
	 */	
	public void setServerNATStatus(boolean state)
	{
		_serverNat = state;
	}


	/**
	 * Sets the source-mac value.
	 * @param sourcemac is the source-mac value.
	 */	
	public void setSourceMac(boolean sourcemac) throws DiceException
	{
		// Only turning source-mac on is checked. Turning it off is always allowed.
		if (sourcemac && _predictor == PredictorType.forward)
			throw new DiceException("Cannot use forward predictor for a server farm " +
							"with back-end SSL encryption.");						
	
	
		_sourcemac = sourcemac;
	}


	/**
	 * Sets the NAT pool name.
	 * @param npoolName is the NAT pool name.
	 */	
	public void setNatPoolName(String npoolName)
	{
		// A blank pool name is stored as null, so null is the only "no pool" value.
		if (npoolName == null || npoolName.trim().length() == 0)
			_npoolName = null;
		else
			_npoolName = npoolName;
    }

	/**
	 * Sets the predictor type/method for the server farm.
	 * @param predictor is the predictor type.
	 * @see com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.PredictorType
	 */	
	public void setPredictor(PredictorType predictor) throws DiceException
	{
		// The forward predictor is refused while the farm holds any real server or redirect
		// vserver. setSourceMac refuses source-mac while the predictor is forward.
		if (predictor == PredictorType.forward)
		{
			if (_realServers.size() != 0)
			throw new DiceException("Cannot use forward predictor for a server farm " +
							"with real servers.");
			if (_redVservers.size() != 0)
			throw new DiceException("Cannot use forward predictor for a server farm " +
							"with redirect virtual servers.");
		}
		_predictor = predictor;
    }

	/**
	 * Sets the address type.
	 * @param maskType is the address type.
	 */	
	public void setAddressType(MaskType maskType)
	{
		_maskType = maskType;
	}


	/**
	 * Sets the IP subnet mask.
	 * @param ipMask is the IP subnet mask.
	 */	
	public void setIPMask(String ipMask) throws DiceException
	{
		if (ipMask == null || ipMask.trim().length() == 0)
		{
			_ipMask = null;
		}
		else 
		{
			if (Netmask.isLegalNetmask(ipMask)) 
		    {
				_ipMask = new Netmask(ipMask);
			} else if (ipMask.trim().equals("0.0.0.0"))
			{
				_ipMask = new Netmask(ipMask);
			} else {						
				throw new DiceException("You have not entered a valid subnet mask.");
			}
    	}
    }

	/**
	 * Sets the probe names for the server farm.
	 * @param probes is the list of the probes.
	 */	
	public void setProbes(Vector probes)
	{
		// The given Vector is stored as is, not copied, so later changes by the caller show up in
		// this farm.
		_probes = probes;
	}

	/**
	 * Sets the return code map name.
	 * @param retcodeMapName is the return code map name.
	 */	
	public void setRCMapName(String retcodeMapName){
		// A blank map name is stored as null.
		if (retcodeMapName == null || retcodeMapName.trim().length() == 0)
			_retcodeMapName = null;
		else
			_retcodeMapName = retcodeMapName;
	}
	
	/**
	 * Deep clone a ServerFarm object.
	 * @return the cloned object, or <code>null</code> if cloning failed.
	 */	
	public ServerFarm cloneServerFarm()
	{
		// The result is null if cloning fails. The exception is logged, not thrown.
		ServerFarm clonedServerFarm = null;
		
		try 
		{
			clonedServerFarm = (ServerFarm)Cloner.deepClone(this);
		} 
		catch (Exception ex) 
		{
			Log.printStackTrace(ex);
		}
		
		return clonedServerFarm;
	}
    
    /**
     * Clears the backup server of every real server whose backup
     * ("name:port" or "ip:port") matches the given name.
     * @param bkprsName is the backup real server key to be removed.
     */
    public void removeBackupAsst (String bkprsName)
    {
    	// A backup is compared as "name:port" when a backup name is set, else as "ip:port", and
    	// real servers with neither are skipped. For example, _bkrsName R1 with _bkport 80 gives
    	// "R1:80". A match clears both the name and the ip, which leaves the real server without a
    	// backup.
    	String temp = "";
    	Set c = _realServers.keySet();
        Iterator ite = c.iterator();
       
        while (ite.hasNext())
        {
            Reals rs = (Reals) _realServers.get((String)(ite.next()));
            if (rs._bkrsName != null)
				temp = "" + rs._bkrsName;
			else if (rs._bkrsIp != null)
				temp = "" + rs._bkrsIp;
			else
				continue;
			temp += ":" + rs._bkport;
			if (bkprsName.equals(temp))
			{
				rs._bkrsName = null;
				rs._bkrsIp = null;			
			}

		}
    }

	public void parse(CmdValues subcv, Device _device)
	{

		Reals rs = null;
		RedVserver rdv = null;
		ConfigValues cfgsubVals = subcv.getModeCmdsValues();


		// A farm command without sub-mode commands leaves every field at its current value.
		if (cfgsubVals == null)
			return;

		int numCmds = cfgsubVals.numCmds();
		for (int j = 0; j < numCmds; j++)
		{
			CmdValues subcv1 = cfgsubVals.getCmdValues(j);
			if (subcv1.getCmdName().equals("failaction") &&
				subcv1.containsKey("MODE"))
			{
				_faction = FailActionType.lookupEnum(subcv1.getValue("MODE"));				
			} else 
			if (subcv1.getCmdName().equals("health") &&
				subcv1.containsKey("COUNT") &&
				subcv1.containsKey("SECONDS")    )
			{
				// Integer.parseInt throws NumberFormatException on non-numeric values, and the
				// values are not range-checked here as setRetryCount does.
				_healthFlag = true;
				_hretries = Integer.parseInt(
					subcv1.getValue("COUNT"));
				_finterval = Integer.parseInt(
					subcv1.getValue("SECONDS"));
			} else 	if (subcv1.getCmdName().equals("nat") &&
				subcv1.containsKey("client"))	{			
					// The "no" form of nat client leaves the pool name unchanged instead of
					// clearing it.
					if (!subcv1.isNoCmd())
                		_npoolName = subcv1.getValue("CLIENT-POOL");
		} else if (subcv1.getCmdName().equals("nat") &&
				subcv1.containsKey("server"))
			{
				// The "no" form of nat server turns server NAT off, and source-mac is taken only
				// from the presence of the keyword.
				_serverNat = !subcv1.isNoCmd();
				_sourcemac = subcv1.containsKey("source-mac");
        } else 
            if (subcv1.getCmdName().equals("predictor") &&
                subcv1.containsKey("PREDICTOR-TYPE"))
            {
                _predictor = PredictorType.lookupEnum(
                    subcv1.getValue("PREDICTOR-TYPE"));
            } else 
				if (subcv1.getCmdName().equals("predictor") &&
				subcv1.containsKey("hash") )
			{
				if (subcv1.containsKey("address"))
				{
					// When hash address is given without a mask type or mask, it defaults to both
					// and 255.255.255.255.
					_predictor = PredictorType.hash_address;
					if(subcv1.containsKey("MASK-TYPE"))
						_maskType = MaskType.lookupEnum(subcv1.getValue("MASK-TYPE"));
					else
						_maskType = MaskType.both;
					if(subcv1.containsKey("IP-MASK"))
						_ipMask = new Netmask(subcv1.getValue("IP-MASK"));
					else
						_ipMask = new Netmask("255.255.255.255");
				}
				else
					_predictor = PredictorType.hash_url;
			} else 
			if (subcv1.getCmdName().equals("probe") &&
				subcv1.containsKey("PROBE-NAME"))
			{
				// Probes are appended without a duplicate check, so parsing the same configuration
				// twice into one object repeats the names.
				_probes.add(subcv1.getValue("PROBE-NAME"));
			} else
			if (subcv1.getCmdName().equals("retcode-map") &&
				subcv1.containsKey("RETCODE-MAP"))
			{
				_retcodeMapName = subcv1.getValue("RETCODE-MAP");				
			} else if (subcv1.getCmdName().equals("real"))
			{		
				// real server key: [name:][ip:]port
				String tempname = "";
				boolean isNamed = false;
				if (subcv1.containsKey("name") && subcv1.containsKey("REAL-NAME"))				
				{				
					tempname = subcv1.getValue("REAL-NAME") + ":";	
					isNamed = true;
				} 
				
				if (subcv1.containsKey("IPADDR"))				
				{				
					tempname += subcv1.getValue("IPADDR") + ":";	
				}
				
				if (subcv1.containsKey("PORT"))
				tempname += subcv1.getValue("PORT");
				else
				tempname += "0";
				
				rs = getReal(tempname);
				if (rs != null)
				{
					// The local flag is only ever set here, never cleared, when the keyword is
					// absent.
					if (subcv1.containsKey("local"))
						rs._local = true;					
					rs.setType(isNamed);
					rs.parse(subcv1);		
			        RealServerModel _rsModel = (RealServerModel)_device.lookupModel(
                            RealServerModel.class);
			        // The associated entry in the RealServerModel is keyed by the same string as
			        // _realServers, and it is tagged with this farm's name.
			        AssociatedReals ars = _rsModel.getAssociatedRealServer(tempname);
                        ars.setFarmName(_sfName);
                        ars.setType(isNamed);
                    }
                } 
                else if(subcv1.getCmdName().equals("redirect-vserver"))
                {
                    // getRedVserver creates the entry if needed, so the null check never fails.
                    rdv = getRedVserver(subcv1.getValue("REDIRECT-VSERVER"));
                    if (rdv != null)
                        rdv.parse(subcv1);
                }
        }	        
    }

}
