/*
 * Models an OSPF process used as a redistribution source: a process number plus a table from
 * MatchRoute label to Boolean telling which route kinds are matched. Constructors either validate
 * the process against an OSPFModel or read it from a parsed command, and init must run before
 * populate so that the table exists with every kind set to false. The generate methods turn this
 * state into CmdValues with keys protocol, id, match, internal, external1/2 and type1/2, and the
 * modify variant compares against a backup copy so that it emits only the changes.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class OSPF extends Protocol implements Serializable  {

    int _processID;
    /**
     * Keyed by MatchRoute label with Boolean values; init fills in every label, and isOSPFRouteSet
     * reads any absent label as false.
     */
    Hashtable _matchRoutes;

    public OSPF(ProtocolType type,CmdValues cmd) {
        super(type);
		// Integer.parseInt throws NumberFormatException when the id value is missing or not
		// numeric.
		_processID = Integer.parseInt(cmd.getValue("id"));
        init();
        populate(cmd);
    }

	public OSPF(OSPFModel ospfModel,ProtocolType type,String processid) throws DiceException {
		super(type);      
		
		if (processid == null) 
			throw new DiceException("Please enter or select an valid OSPF Process.");
			
		if (ospfModel.getProcess(processid) == null)
			throw new DiceException("Specified process ID is not running on the Device.");
		
		_processID = Integer.parseInt(processid);
		init();
	}
	
	public OSPF(OSPFModel ospfModel,int invokingProcess,ProtocolType type,String processid) throws DiceException {
		super(type);
				
		if (processid == null) 
			throw new DiceException("Please enter or select an valid OSPF Process.");			
	
		if (ospfModel.getProcess(processid) == null)
			throw new DiceException("Specified process ID is not running on the Device.");
			
		// Rejects redistributing a process into itself: with invokingProcess 10 and processid "10"
		// the strings match and construction fails.
		if (processid.equals(""+invokingProcess))
			throw new DiceException("Redistribution of OSPF via OSPF not allowed");
		
		_processID = Integer.parseInt(processid);
		
		init();
	}
    
    public OSPF(ProtocolType type,int processid) {
        super(type);
        _processID = processid;
        init();
    }

    public void init() {
        // Replaces the table and sets every current MatchRoute to false, discarding any earlier
        // matches.
        _matchRoutes = new Hashtable();
        MatchRoute[] matchRoutes = MatchRoute.getAll();
        for (int i=0;i<matchRoutes.length;i++)
            setOSPFRoute(matchRoutes[i],false);
    }
    
    public Protocol cloneModel() {
        try {
            // On any failure the stack trace is printed and null is returned, so callers must
            // check for null.
            return (Protocol) Cloner.deepClone(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    /**
     * Overloads rather than overrides Object.equals: two protocols are equal when their type
     * values and source IDs match, whatever routes are selected.
     */
    public boolean equals(Protocol protocol) {
        if (_type.getValue() == protocol.getType().getValue() && getSrcID().equals(protocol.getSrcID())) {
            return true;
        }
        return false;
    }
 
    public void populate(CmdValues cmd) {
		
        // Route kinds are read only when a match keyword is present; type1 and type2 each accept
        // "1" or "2" and ignore other values, so type1 "2" selects external2.
        if (cmd.containsKey("match") == true) {
            if (cmd.containsKey("internal") == true)
                setOSPFRoute(MatchRoute.internal,true);
			
            if (cmd.getValue("type1") != null) {
				if (cmd.getValue("type1").equals("1"))
					setOSPFRoute(MatchRoute.external1,true);
				else if (cmd.getValue("type1").equals("2"))
					setOSPFRoute(MatchRoute.external2,true);
			}
			
            if (cmd.getValue("type2") != null) {
				if (cmd.getValue("type2").equals("1"))
					setOSPFRoute(MatchRoute.external1,true);
				else if (cmd.getValue("type2").equals("2"))
					setOSPFRoute(MatchRoute.external2,true);   
			}
        }
		
    }
    
    public void generateNewCmd(CmdValues cmd) {
                
        Vector tmpVector = new Vector();

        cmd.addValue("protocol",_type.getLabel());
        cmd.addValue("id",""+_processID);
		
        // The match clause is emitted only when at least one kind is selected; both external kinds
        // use the value "external", with type1 "1" or type2 "2" to tell them apart.
        if (isOSPFInternalSet() || isOSPFE1Set() || isOSPFE2Set()) {
            cmd.addValue("match","match");
			
			if (isOSPFInternalSet() == true)
				cmd.addValue("internal","internal");
			
			if (isOSPFE1Set() == true) {
				cmd.addValue("external1","external");
				cmd.addValue("type1","1");
			}
			
			if (isOSPFE2Set() == true) {
				cmd.addValue("external2","external");			
				cmd.addValue("type2","2");
			}			
        }
    }
	
	public void generateDeleteCmd(CmdValues cmd) {
        cmd.addValue("protocol",_type.getLabel());
        cmd.addValue("id",""+_processID);
    }
    
    public void generateModifyCmd(CmdValues cmd) {
        cmd.addValue("protocol",_type.getLabel());
        cmd.addValue("id",""+_processID);
    }

	// Emits one delete command for route types no longer set and one new command for newly set ones.
	public void generateModifyCmd(ConfigValues routerCfgMode,Protocol backup) {
		Vector delRoutes = new Vector();
		Vector newRoutes = new Vector();		
			
		CmdValues cmd = null;
		String cmdStr = null;
        MatchRoute[] matchRoutes = MatchRoute.getAll();

		// Example: a backup with internal and external1 and a current state with external1 and
		// external2 give delRoutes [internal] and newRoutes [external2].
		for (int i=0;i<matchRoutes.length;i++) {

			if (backup.isOSPFRouteSet(matchRoutes[i]) == true && isOSPFRouteSet(matchRoutes[i]) == false)
				delRoutes.addElement(matchRoutes[i].getLabel());
			
			if (backup.isOSPFRouteSet(matchRoutes[i]) == false && isOSPFRouteSet(matchRoutes[i]) == true)
				newRoutes.addElement(matchRoutes[i].getLabel());
		}
		
		
		// The removal command is added to routerCfgMode before the new-route command.
		if (delRoutes.size() != 0) {
			cmd = new CmdValues("redistribute");
			cmd.addValue("protocol",_type.getLabel());
			cmd.addValue("id",""+_processID);			
			cmd.addValue("match","match");
			
			if (delRoutes.contains(MatchRoute.internal.getLabel()))	{
				cmd.addValue("internal","internal");
			}

			if (delRoutes.contains(MatchRoute.external1.getLabel())) {
				cmd.addValue("external1","external");
				cmd.addValue("type1","1");
			}			

			if (delRoutes.contains(MatchRoute.external2.getLabel())) {
				cmd.addValue("external2","external");
				cmd.addValue("type2","2");
			}
			
			// Action 2 marks this command as the removal; the additions below use action 1.
			cmd.setAction(2);
			routerCfgMode.addCmdValues(cmd);	
		}

		
		if (newRoutes.size() != 0) {
			cmd = new CmdValues("redistribute");
			cmd.addValue("protocol",_type.getLabel());
			cmd.addValue("id",""+_processID);
			cmd.addValue("match","match");
			
			if (newRoutes.contains(MatchRoute.internal.getLabel()))	{
				cmd.addValue("internal","internal");
			}
			
			if (newRoutes.contains(MatchRoute.external1.getLabel())) {
				cmd.addValue("external1","external");
				cmd.addValue("type1","1");
			}

			if (newRoutes.contains(MatchRoute.external2.getLabel())) {
				cmd.addValue("external2","external");
				cmd.addValue("type2","2");
			}

			cmd.setAction(1);
			routerCfgMode.addCmdValues(cmd);	
		}	
		
	}
	
	
    
    public boolean isOSPFRouteSet(MatchRoute matchRoute) {
        // Looks up by label, so any MatchRoute with the same label reads the same entry.
        Object obj = _matchRoutes.get(matchRoute.getLabel());
        if (obj == null)
            return false;
        return ((Boolean)obj).booleanValue();
    }
    
    public void setOSPFRoute(MatchRoute matchRoute,boolean bool) {
        _matchRoutes.put(matchRoute.getLabel(), new Boolean(bool));
    }
    
    public void setOSPFE1Set(boolean bool) {
        setOSPFRoute(MatchRoute.external1,bool);
    }
    
    public void setOSPFE2Set(boolean bool) {
        setOSPFRoute(MatchRoute.external2,bool);
    }
    
    public void setOSPFInternalSet(boolean bool) {
        setOSPFRoute(MatchRoute.internal,bool);
    }
    
    public boolean isOSPFE1Set() {
        return isOSPFRouteSet(MatchRoute.external1);
    }
    
    public boolean isOSPFE2Set() {
        return isOSPFRouteSet(MatchRoute.external2);
    }
    
    public boolean isOSPFInternalSet() {
        return isOSPFRouteSet(MatchRoute.internal);
    }   
    
    public String getOSPFRouteTypes() {
        StringBuffer buf = new StringBuffer();
        MatchRoute[] matchRoutes = MatchRoute.getAll();
        for (int i=0;i<matchRoutes.length;i++) {
            if (isOSPFRouteSet(matchRoutes[i]) == true) {
                buf.append(matchRoutes[i].getDescr());
                buf.append(",");
            }
        }
        
        String tmp = buf.toString();
        // With nothing selected the buffer is empty and is returned as is; otherwise the trailing
        // comma is cut, giving for example "Internal,External Type 2".
        if (tmp.lastIndexOf(",") == -1)
            return tmp;
        
        return tmp.substring(0,tmp.lastIndexOf(","));
    }
    
    public String getSrcID() {
        // The process number as a string, which equals compares with the other protocol's source
        // ID.
        return ""+_processID;
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        
        buf.append("Type:\t"+_type);
        
        if (_matchRoutes.size() != 0) {
            // Labels are appended with no separator and in Hashtable order, which is unspecified;
            // the Boolean values are not shown.
            Enumeration enumeration = _matchRoutes.keys();
            while (enumeration.hasMoreElements()) {
                buf.append(enumeration.nextElement().toString());
            }
        }
        return buf.toString();
    }
}
