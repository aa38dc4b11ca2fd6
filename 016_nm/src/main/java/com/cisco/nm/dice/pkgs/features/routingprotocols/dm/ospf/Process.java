/*
 * Holds the settings of one OSPF routing process and turns them into configuration command trees.
 * populate fills the model from parsed configuration commands. generateNewCmd writes a whole
 * "router ospf" block, generateModifyCmd compares against a backup Process (such as one from
 * cloneModel) and writes only the differences, and generateDeleteCmd removes the process. Areas
 * are kept in _areaTbl keyed by area id and distances in _distanceTbl keyed by type. Those two
 * tables and the redistribution table are created by init, which both constructors call, so they
 * exist before populate or any generate method runs.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Direction;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.DistributeList;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ProtocolType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Redistribution;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RedistributionTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.utils.ConfigValuesUtil;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Store information of OSPF Process
 * 
 */
public class Process implements Serializable {

	/**
	 * Process number placed in every "router ospf" command; the OSPFModel constructor checks its
	 * range through setProcessid, while the int constructor stores it as given.
	 */
	int _processid;

	/**
	 * Set to AdminStatus.unknown by init; nothing in this class derives it from configuration.
	 */
	AdminStatus _adminStatus;

    /**
     * Raised by populate as soon as any area command carries "range"; populate never lowers it
     * again.
     */
    boolean _abrStatus;
    
    /**
     * Raised by populate when at least one summary-address command is present.
     */
    boolean _asbrStatus;
    
	/**
	 * Overwritten with the area table size on every getNoOfAreas call, so a value from
	 * set_noOfAreas lasts only until then.
	 */
	int _noOfAreas;

	IPAddress _routerid;

	/**
	 * init sets this true and populate sets it true when a log command exists; only
	 * setLogAdjacency can make it false.
	 */
	boolean _logAdjacency; 

	boolean _detailLogging;

	/**
	 * Maps area id String to Area; Hashtable key order is unspecified, so getAreas and the
	 * generated area commands follow no fixed order.
	 */
	Hashtable _areaTbl;
	
	/**
	 * The generate methods call this table without a null check, so it must stay non-null after
	 * init or setRedistributeTbl.
	 */
	RedistributionTable _redistributeTbl;
	
	/**
	 * Null means no default-information setting; generateDefaultRouteCmd picks create, delete or
	 * modify from its null state.
	 */
	DefaultRoute _defaultRoute;
	
	DistributeList _inDistributeList;
	
	DistributeList _outDistributeList;
	
	/**
	 * Keyed by Distance._type, so a later distance command of the same type replaces an earlier
	 * one.
	 */
	Hashtable _distanceTbl;
	
    public static final int ENABLED = 1;

    public static final int DISABLED = 2;

    public static final int DEFAULT_SPFDELAY = 5;

    public static final int DEFAULT_SPFHOLDTIME = 10;
	
	/**
	 * Stores the id without calling validateProcessID, then creates the empty tables through init.
	 */
	public Process(int processid) {
		_processid = processid;
		init();
	}
		
    
    /**
     * The id is unboxed into setProcessid, which throws DiceException for values outside 1 to
     * 65535; null ids and ids already running in the model are rejected before that.
     */
    public Process(OSPFModel ospfModel, Integer processID)
    					throws DiceException {

        if (processID == null) {
            throw new DiceException("Please enter a valid Process ID.");
        }

        if (ospfModel.isProcessAlreadyRunning(processID)) {
            throw new DiceException(processID + " " +
                "already exists. Please enter a different number.");
        }

        setProcessid(processID);
		init();
    }
    
    
    /**
     * Replaces all three tables with empty ones, discarding any areas, distances and
     * redistributions already held; router id, default route, distribute lists and the ABR and
     * ASBR flags are left unchanged.
     */
    public void init() {
		_adminStatus = AdminStatus.unknown;
		_logAdjacency = true;
		_areaTbl = new Hashtable();
		_redistributeTbl = new RedistributionTable();
		_distanceTbl = new Hashtable();
    }
    
    
	/**
	 * Deep copy suitable as the backup argument of generateModifyCmd; on any failure the exception
	 * is printed and null is returned, so callers must check for null.
	 */
	public Process cloneModel() {
		try {
			return (Process)Cloner.deepClone(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
    
	
    /**
     * Adds to the current state rather than clearing it, so repeated calls merge areas, distances
     * and redistributions. A missing command leaves its field as it was.
     */
    public void populate(ConfigValues cfgs) {
        CmdValues[] subCmds = null;
        CmdValues cmd = null;
        String areaid = null;
        Area area = null;
        LSA lsa = null;

        // Router id
        cmd = ConfigValuesUtil.getCfg("router-id", cfgs);
        if (cmd != null) {
            _routerid = new IPAddress(cmd.getValue("routerid"));
        }

          // Default route
          cmd = ConfigValuesUtil.getCfg("default-information", cfgs);
          if (cmd != null) {
              _defaultRoute = new DefaultRoute(cmd);
          }
        
        // A log command sets _detailLogging to whether it has the "detail" key, so "log" without
        // detail turns detail logging off.
        cmd = ConfigValuesUtil.getCfg("log", cfgs);
        if (cmd != null) {
            _logAdjacency = true;
            _detailLogging = cmd.containsKey("detail");
        }
		
        // Each direction keeps only the last matching command; a command with neither "in" nor
        // "out" is skipped.
        subCmds = ConfigValuesUtil.getCfgs("distribute-list", cfgs);
        if (subCmds != null) {
        	for (int i=0; i<subCmds.length; i++) {
        		if (subCmds[i].containsKey("in")) {
        			_inDistributeList = new DistributeList(subCmds[i], Direction.in);
        		} else if (subCmds[i].containsKey("out")) {
        			_outDistributeList = new DistributeList(subCmds[i], Direction.out);
        		}
        	}
        }
        
        subCmds = ConfigValuesUtil.getCfgs("distance", cfgs);
        if (subCmds != null) {
        	for (int i=0; i<subCmds.length; i++) {
        		Distance distance = new Distance(subCmds[i]);
        		_distanceTbl.put(distance._type, distance);
        	}
        }
        
        // Network statements are grouped by area id: two networks both naming area "0" are
        // populated into the same Area object, created on first use.
        subCmds = ConfigValuesUtil.getCfgs("network", cfgs);
        if (subCmds != null) {
            for (int i = 0; i < subCmds.length; i++) {
                areaid = subCmds[i].getValue("areaid");
                area = getArea(areaid);
                if (area == null) {
                    area = new Area();
                    area._areaid = areaid;
                    _areaTbl.put(areaid, area);
                }

                area.populate(subCmds[i]);
            }
        }

        // Area commands may name an area no network statement used; the area is then created here
        // with only these settings.
        subCmds = ConfigValuesUtil.getCfgs("area", cfgs);
        if (subCmds != null) {
            for (int i = 0; i < subCmds.length; i++) {
                areaid = subCmds[i].getValue("areaid");
                area = getArea(areaid);
                if (area == null) {
                    area = new Area();
                    area._areaid = areaid;
                    _areaTbl.put(areaid, area);
                }
                
                    // ABR status
                if (_abrStatus == false &&
                    subCmds[i].containsKey("range") ) {
                    _abrStatus = true;
                }

                area.populate(subCmds[i]);
            }
        }

        // Each redistribute command becomes a Redistribution tagged as OSPF and added to the
        // table.
        subCmds = ConfigValuesUtil.getCfgs("redistribute", cfgs);
        if (subCmds != null) {
            for (int i = 0; i < subCmds.length; i++) {
            	Redistribution redistribution = new Redistribution(ProtocolType.ospf, subCmds[i]);
            	_redistributeTbl.addRedistribution(redistribution);
            }
        }

        subCmds = ConfigValuesUtil.getCfgs("summary-address", cfgs);
        if (subCmds != null &&
                subCmds.length != 0) {
            this._asbrStatus = true;
        }

    }

    /**
     * The router command with action 1 is added to cli first, then the child commands are gathered
     * into routerCfgMode in this order: router-id, logging, areas, distances, in and out
     * distribute lists, default route, redistribution.
     */
    protected void generateNewCmd(ConfigValues cli) {
    	CmdValues cmd = null;
		cmd = new CmdValues("router");
		cmd.addValue("ospf",  "ospf");
		cmd.addValue("processid", "" + _processid);
		cmd.setAction(1);
		cli.addCmdValues(cmd);
    	
        ConfigValues routerCfgMode = new ConfigValues();
        cmd.setModeCmdsValues(routerCfgMode);

		// Router id
		if (_routerid != null) {
			cmd = new CmdValues("router-id");
			cmd.addValue("routerid", _routerid.toString());
			cmd.setAction(1);
			routerCfgMode.addCmdValues(cmd);
		}
		
		// Logging is written only when on; a new process never carries a negated log command.
		if (_logAdjacency) {
			cmd = new CmdValues("log-adjacency-changes");
			if (_detailLogging) {
				cmd.addValue("detail","detail");
			}
			cmd.setAction(1);
			routerCfgMode.addCmdValues(cmd);
		}
		
        // Area
		Area[] areas = getAreas();
        for(int i=0; i<areas.length; i++) {
        	areas[i].generateNewCmd(routerCfgMode);
        }

        // Distance
        if (_distanceTbl != null && _distanceTbl.size()!=0) { 
        	Distance[] distanceList = getDistanceList();
        	for (int i=0; i<distanceList.length; i++) {
        		distanceList[i].generateNewCmd(routerCfgMode);
        	}
        }
		
		//in distribute list
		if (_inDistributeList != null) {
			_inDistributeList.generateNewCmd(routerCfgMode);
		}

		//out distribute list
		if (_outDistributeList != null) {
			_outDistributeList.generateNewCmd(routerCfgMode);
		}
		
        // Default Route
        if (_defaultRoute != null) {
            _defaultRoute.generateNewCmd(routerCfgMode);
        }
   
        // Redistribute
        _redistributeTbl.generateNewCmds(routerCfgMode);
    }

    /**
     * Adds one passive-interface command for ifName with whatever action the caller passes.
     */
    protected void generatePassiveIfCmd(ConfigValues routerCfgMode,
                    String ifName, int action) {
        CmdValues cmd = new CmdValues("passive-interface");
        cmd.addValue("ifname", ifName);
        cmd.setAction(action);
        routerCfgMode.addCmdValues(cmd);

    }

    /**
     * Collects child commands in a fresh routerCfgMode and adds the router command only if at
     * least one child was produced, so an unchanged process adds nothing to cli.
     */
    protected void generateModifyCmd(ConfigValues cli, Process backup) {
        CmdValues cmd = null;
        ConfigValues routerCfgMode = new ConfigValues();

		//router id
		generateRouterIDCmd(routerCfgMode, backup._routerid);

		// Log
		if (_logAdjacency != backup._logAdjacency) {
			cmd = new CmdValues("log-adjacency-changes");
			if (_detailLogging) {
				cmd.addValue("detail","detail");
			}
			if (_logAdjacency) {
				cmd.setAction(1);
			} else {
				cmd.setAction(2);
			}
			routerCfgMode.addCmdValues(cmd);
		}
		
        // Areas found only in the backup are deleted; areas in both get an area-level comparison.
        Area[] bkpAreas = backup.getAreas();
        for (int i=0; i<bkpAreas.length; i++) {
        	Area area = getArea(bkpAreas[i]._areaid);
        	if (area == null) {
        		bkpAreas[i].generateDeleteCmd(routerCfgMode);
        	} else {
            	area.generateModifyCmd(routerCfgMode, bkpAreas[i]);
        	}
        }
        
        // Areas found only in the current process are written as new.
        Area[] areas = getAreas();
        for (int i=0; i<areas.length; i++) {
        	Area area = backup.getArea(areas[i]._areaid);
        	if (area == null) {
        		areas[i].generateNewCmd(routerCfgMode);
        	}
        }
        
        // Distance
        generateDistanceCmds(routerCfgMode, backup);
        
        // Default Route
        generateDefaultRouteCmd(routerCfgMode, backup._defaultRoute);

        // Distribute-list
        generateDistributeListCmd(routerCfgMode, _inDistributeList, backup._inDistributeList);
        
        // Distribute-list
        generateDistributeListCmd(routerCfgMode, _outDistributeList, backup._outDistributeList);
        
        // Redistribute
        _redistributeTbl.generateModifyCmds(routerCfgMode, backup._redistributeTbl);
        
        // With no child changes, no empty "router ospf" block is emitted.
        if (routerCfgMode.numCmds()==0) {
        	return;
        }
        
		cmd = new CmdValues("router");
		cmd.addValue("ospf",  "ospf");
		cmd.addValue("processid", "" + _processid);
		cmd.setAction(1);
		cmd.setModeCmdsValues(routerCfgMode);
		cli.addCmdValues(cmd);
    }

    /**
     * Four cases: both null emits nothing, only backup emits its delete, only current emits a new
     * command, both present leaves the comparison to DefaultRoute.
     */
    protected void generateDefaultRouteCmd(ConfigValues routerCfgMode, DefaultRoute backup) {
    	if (_defaultRoute==null && backup==null) {
    		return;
    	} else if (_defaultRoute == null && backup != null) {
			backup.generateDeleteCmd(routerCfgMode);
    	} else if (_defaultRoute != null && backup == null) {
			_defaultRoute.generateNewCmd(routerCfgMode);
    	} else {
    		_defaultRoute.generateModifyCmd(routerCfgMode, backup);
    	}

    }
    
    /**
     * Entries are compared by value with Hashtable.contains, which uses Distance equality. For
     * backup {A,B} and current {B,C}, A is deleted and C is added, and deletes come before adds.
     */
    protected void generateDistanceCmds(ConfigValues routerCfgMode, Process backup) {
		Distance tmp=null;

    	if (_distanceTbl != null && backup._distanceTbl==null) {
        	Distance[] distanceList = getDistanceList();
        	for (int i=0; i<distanceList.length; i++) {
        		distanceList[i].generateNewCmd(routerCfgMode);
        	}
    	} else if (_distanceTbl == null && backup._distanceTbl!=null) {
    		Distance[] distanceList = backup.getDistanceList();
    		for (int i=0; i<distanceList.length; i++) {
    			distanceList[i].generateDeleteCmd(routerCfgMode);
    		}
    	} else {
    		Distance[] bkpDistanceList = backup.getDistanceList();
    		for (int i=0; i<bkpDistanceList.length; i++) {
    			if (!_distanceTbl.contains(bkpDistanceList[i])) {
    				bkpDistanceList[i].generateDeleteCmd(routerCfgMode);
    			}
    		}
    		Distance[] distanceList = getDistanceList();
    		for (int i=0; i<distanceList.length; i++) {
    			if (!backup._distanceTbl.contains(distanceList[i])) {
					distanceList[i].generateNewCmd(routerCfgMode);
    			}
    		}
    	}
    }
    
	/**
	 * When both are null nothing is emitted; when both exist DistributeList itself decides what
	 * changed.
	 */
	protected void generateDistributeListCmd(ConfigValues routerCfgMode,
			DistributeList curr, DistributeList backup) {
		if (curr != null && backup == null) {
			curr.generateNewCmd(routerCfgMode);
		} else if (curr == null && backup != null) {
			backup.generateDeleteCmd(routerCfgMode);
		} else if (curr != null && backup != null) {
			curr.generateModifyCmd(routerCfgMode, backup);
		}

	}

	/**
	 * Addresses are compared by their string form. A removal repeats the backup address with
	 * action 2, and a change writes only the new address with action 1 and no delete of the old
	 * one.
	 */
	protected void generateRouterIDCmd(ConfigValues routerCfgMode, IPAddress backup) {
		CmdValues cmd = null;
		if (_routerid != null && backup == null) {
			cmd = new CmdValues("router-id");
			cmd.addValue("routerid", _routerid.toString());
			cmd.setAction(1);
			routerCfgMode.addCmdValues(cmd);
		} else if (_routerid == null && backup != null) {
			cmd = new CmdValues("router-id");
			cmd.addValue("routerid", backup.toString());
			cmd.setAction(2);
			routerCfgMode.addCmdValues(cmd);
		} else if (_routerid != null && backup != null
				&& !_routerid.toString().equals(backup.toString())) {
			cmd = new CmdValues("router-id");
			cmd.addValue("routerid", _routerid.toString());
			cmd.setAction(1);
			routerCfgMode.addCmdValues(cmd);
		}
	}

	
    /**
     * Emits only the router command with action 2; no child commands are added.
     */
    protected void generateDeleteCmd(ConfigValues cli) {
		CmdValues cmd = new CmdValues("router");
		cmd.addValue("ospf","ospf");
		cmd.addValue("processid", "" + _processid);
		cmd.setAction(2);
		cli.addCmdValues(cmd);
    }

    /**
     * Return the various Areas
     * 
     * @return Areas as an array
     */
    public Area[] getAreas() {
        // The array is sized from the table and filled by looking each key up through getArea.
        Enumeration enumeration = _areaTbl.keys();

        Area[] areaArr = new Area[_areaTbl.size()];
        int idx = 0;
        while (enumeration.hasMoreElements()) {
            String id = enumeration.nextElement().toString();
            areaArr[idx++] = getArea(id);

        }
        return areaArr;
    }
    
    /**
     * Return the distance list
     * 
     * @return Distances as an array
     */
    public Distance[] getDistanceList() {
        // Each key is looked up again by its string form to fill an array sized from the table.
        Enumeration enumeration = _distanceTbl.keys();

        Distance[] distanceArr = new Distance[_distanceTbl.size()];
        int idx = 0;
        while (enumeration.hasMoreElements()) {
            String id = enumeration.nextElement().toString();
            distanceArr[idx++] = (Distance)_distanceTbl.get(id);
        }
        return distanceArr;
    }
    

    /**
     * Return a particular Area passed the areaid
     * 
     * @param areaid
     * 
     * @return Area object, otherwise, null if not found
     */
    public Area getArea(String areaid) {
    	// Returns null for an unknown id; a null id makes Hashtable throw NullPointerException.
    	Object obj = _areaTbl.get(areaid);
    	if (obj == null) {
    		return null;
    	}
    	return (Area) obj;
    }

    /**
     * Return the processid of the OSPF process
     * 
     * @return processid
     */
    public int getProcessid() {
        return _processid;
    }

    /**
     * Validation runs before the assignment, so an invalid id leaves the previous id in place.
     */
    public void setProcessid(int processid) throws DiceException {
        validateProcessID(processid);
        _processid = processid;
    }

    /**
     * Get the router id
     * 
     * @return IPAddress object representing the router id
     */
    public IPAddress getRouterid() {
        return _routerid;
    }

    public void setRouterid(IPAddress address) {
        this._routerid = address;
    }

    /**
     * Return the number of areas that is present in the OSPF Process. Returns
     * 0 If no of areas is not set
     * 
     * @return no of areas
     */
    public int getNoOfAreas() {
    	if (_areaTbl == null) {
    		_noOfAreas = 0;
    	}
    	else {
    		_noOfAreas = _areaTbl.size();
    	}
        return _noOfAreas;
    }

    public void set_noOfAreas(int noOfAreas) {
        this._noOfAreas = noOfAreas;
    }

    /**
     * Return the AdminStatus, otherwise unknown if not set
     * 
     * @return an AdminStatus
     */
    public AdminStatus getAdminStatus() {
        return _adminStatus;
    }

    public void setAdminStatus(AdminStatus adminStatus) {
        this._adminStatus = adminStatus;
    }

    public void validateProcessID(int processid) throws DiceException {
        // Accepts 1 through 65535 inclusive; for example 0 and 65536 both throw.
        if (processid < 1 || processid > 65535) {
            throw new DiceException("Please enter a valid Process ID.");
        }
    }

    /**
     * Return the ABR status of the OSPF Process default is false
     * 
     * @return boolean
     */
    public boolean isABRStatus() {
        return _abrStatus;
    }

    public void setABRStatus(boolean abrStatus) {
        this._abrStatus = abrStatus;
    }

    /**
     * Return whether the Adjacency logging is required
     * 
     * @return boolean
     */
    public boolean isLogAdjacency() {
        return _logAdjacency;
    }

    public void setLogAdjacency(boolean logAdjacency) {
        this._logAdjacency = logAdjacency;
    }

    /**
     * Return whether the detail logging is required
     * 
     * @return boolean
     */
    public boolean isDetailLogging() {
        return _detailLogging;
    }

    public void setDetailLogging(boolean detailLogging) {
        this._detailLogging = detailLogging;
    }

    /**
     * Return the ASBR status of the OSPF process
     * 
     * @return boolean
     */
    public boolean isASBRStatus() {
    
        return _asbrStatus;
    }

    public void setASBRStatus(boolean asbrStatus) {
        this._asbrStatus = asbrStatus;
    }


    /**
     * Return the DefaultRoute information
     * 
     * @return a DefaultRoute object
     */
    public DefaultRoute getDefaultRoute() {
        return _defaultRoute;
    }

    public void setDefaultRoute(DefaultRoute route) {
        this._defaultRoute = route;
    }

    public void addArea(Area area) {
    	// Keyed by area.getAreaid(), so an area with an existing id replaces the stored one.
    	_areaTbl.put(area.getAreaid(), area);
    }
    
    public void deleteArea(String areaid) {
    	// Removing an id that is not present does nothing.
    	_areaTbl.remove(areaid);
    }
    
    public boolean isAreaPresent(String areaid) {
    	return _areaTbl.containsKey(areaid);
    }
    
    /**
     * Distances and areas appear in hashtable order, after the scalar fields and the
     * redistribution table.
     */
    public String toString() {
        Area[] areaArr = getAreas();

        StringBuffer sb = new StringBuffer();
        sb.append("\n***OSPF PROCESS****\n");

        sb.append("Process id:\t" + _processid + "\n");
        sb.append("Admin Status:\t" + _adminStatus + "\n");
        sb.append("ABR Status:\t" + _abrStatus + "\n");
        sb.append("ASBR Status:\t" + _asbrStatus + "\n");
        sb.append("Router id:\t" + _routerid + "\n");
        sb.append("Log Adjacency:\t" + _logAdjacency + "\n");
        sb.append("Detail logging:\t" + _detailLogging + "\n");
        
        if (_defaultRoute != null) {
        	sb.append("Default Route:\t" + _defaultRoute.toString() + "\n");
        }
        if (_inDistributeList != null) {
        	sb.append("In distribute List:\t" + _inDistributeList.toString() + "\n");
        }
        if (_outDistributeList != null) {
        	sb.append("Out distribute List:\t" + _outDistributeList.toString() + "\n");
        }
        Enumeration enumeration = _distanceTbl.elements();
        while (enumeration.hasMoreElements()) {
        	sb.append("Distance:\t" + enumeration.nextElement().toString() + "\n");        	
        }
        sb.append("Redistribution:\t" + _redistributeTbl.toString() + "\n");
        
        areaArr = getAreas();
        for (int i = 0; i < areaArr.length; i++) {
            sb.append(areaArr[i].toString());
        }

        return sb.toString();
    }


	public RedistributionTable getRedistributeTbl() {
		return _redistributeTbl;
	}


	public void setRedistributeTbl(RedistributionTable redistributeTbl) {
		this._redistributeTbl = redistributeTbl;
	}

}
