package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.HashMap;

/**
* Reporter class defines the representation of Reporter objects.
*/
public class Reporter implements Serializable
{
    /**
     * Name of the Reporter.
     * CLI : <name>
     */
    String _name;

    /**
     * Type of the Reporter.
     */
    ReporterType _type = new ReporterType();

    /**
     * List of interfaces used as critical interfaces by the reporter
     * CLI : phy <interface>
     */
    InterfacesList _interfaces = new com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.InterfacesList();

    /**
     * List of VRIDs used in the reporter, stored as "ipInterface:vrid".
     */
    HashMap _vrid = new HashMap();

    /**
     * Operational status of the reporter.
     * A reporter could be in one of the following:
     * 1. active
     * 2. suspend
     */
    ReporterStatus _status = ReporterStatus.suspend;

    /**
     * Current status of the reporter.
     */
    ReporterCurrentStatus _currentStatus;

    /**
     * Number of state transitions of the reporter.
     */
    int _stateTransitions;

    /**
     * Last reported time when stats were cleared or reset.
     */
    String _statsLastClearingTime;


    public Reporter() { }

    /**
     * The name is validated before assignment, so a rejected name leaves _name unset.
     */
    public Reporter(String name) throws DiceException
    {
        Util.validateField(name, "reporter name", 31);
        _name = name;
    }

    // functions to modify internal variables
    public void addInterface(String ifName)
    {
        _interfaces.add(ifName);
    }

    /**
     * In strict mode a duplicate throws DiceException, otherwise it is silently skipped. Either
     * way this method never adds the same name twice.
     */
    public void addInterface(String ifName, boolean strict)
        throws DiceException
    {
		if (strict) {
			if (_interfaces.contains(ifName)) {
				throw new DiceException("Interface already exists");
			} else {
				_interfaces.add (ifName);
			}
		} else {
			if (!_interfaces.contains(ifName)) {
				_interfaces.add (ifName);
			}
		}
    }

    void removeInterface(String ifName)
    {
		_interfaces.remove (ifName);
    }

    void addVRID(String vrid, String ipInterface)
    {
		String str= ipInterface + ":"+vrid;
		_vrid.put(str, str);
    }

    public void addVRID(String vrid, String ipInterface, boolean strict, ReportersController repCntrl)
        throws DiceException
    {
		String str= ipInterface + ":"+vrid;
		VirtualRouter existingVR, currentVR;
		// Only the first stored entry is compared, since each earlier add had to match the entries
		// already present. The stored key is split at its first ':' and the vrid part is parsed as
		// an int.
		if (_vrid.size() > 0){

			String vrStr = _vrid.values().toArray()[0].toString();
			existingVR = repCntrl._cktCtrl.getVirtualRouter(vrStr.substring(0, vrStr.indexOf(":")), Integer.parseInt(vrStr.substring(vrStr.indexOf(":")+1)));
			currentVR = repCntrl._cktCtrl.getVirtualRouter(ipInterface, Integer.parseInt(vrid));
			// All virtual routers in one reporter must share priority and preempt. This runs
			// before the duplicate test, so a mismatch fails even for an entry already present.
			if((existingVR._configPriority != currentVR._configPriority) ||
			   (existingVR._preempt != currentVR._preempt)){
				throw new DiceException("Cannot add virtual router.\nAll virtual routers associated with a VRID peering reporter must have the same priority " +
												"and preempt configurations.");
			}
		}
		// In strict mode a duplicate throws DiceException, otherwise it is skipped. A key is never
		// stored twice.
		if (strict) {
			if (_vrid.get(str) != null) {
				throw new DiceException("Invalid VRID.\n" +
													 "An IP interface with the same VRID already exists.");
			} else {
				_vrid.put(str, str);
			}
		} else if (_vrid.get(str) == null) {
			_vrid.put(str, str);
		}
    }

    public void setName(String name)
        throws DiceException
    {
  	   // Validation runs first, so a rejected name leaves the old name in place.
  	   Util.validateField(name, "reporter name", 31);
       _name = name;
    }

    public String toString() { return _name; }

    public ReporterStatus getStatus() { return _status; }

    /**
     * Activating needs at least one interface for the critical phy types, or at least one VRID for
     * any other type. Other statuses are stored without checks.
     */
    public void setStatus(ReporterStatus status) throws DiceException
    { 
        	if(status == ReporterStatus.active)
        	{
            		if (_type.getType() == ReporterType.CRITICAL_PHY_ALL_UP ||
                		_type.getType() == ReporterType.CRITICAL_PHY_ANY_UP)
            		{
                		if(_interfaces.size() == 0 || _interfaces.isEmpty())
	                	{

                    		throw new DiceException("Reporter cannot be activated.\n" +
                            		"Configure atleast one interface to the reporter before activating the reporter.");

                	}
            	}
        else
        {
            if(_vrid.isEmpty() || _vrid.size() == 0)
            {
                throw new DiceException("Reporter cannot be activated.\n" +
                  "Configure atleast one virtual router to the reporter before activating the reporter.");
            }
        }
    }

    _status = status;
 }

    public String getCurrentStatusAsString()
    {
        // Gives an empty string, not null, when no current status is set.
        if( _currentStatus == null )
            return "";

        return _currentStatus.getDescr();
    }

    public ReporterCurrentStatus getCurrentStatus() { return _currentStatus; }

    public ReporterType getType() { return _type; }

    public void setType(ReporterType type)
    {
		// Switching type discards the list the new type does not use. VRID peering drops the
		// interfaces, and any other type drops the VRIDs.
		if (type.getType() == ReporterType.VRID_PEERING) {
			_interfaces = new InterfacesList();
		} else {
			_vrid = new HashMap ();
		}
        _type = type;
    }

    public String getName() { return _name; }

    public int getStateTransitions() { return _stateTransitions; }

    public String getStatsLastClearingTime() { return _statsLastClearingTime; }
    /**
     * clearInterfaces
     * this method will clear the list of interfaces use for the reporter.
     */
     public void clearInterfaces()
     {
		_interfaces = new InterfacesList();

     }   // clearInterfaces

     /**
     * clearVrids
     * this method will clear the list of VRIDs used for the reporter.
     */
     public void clearVrids()
     {
		_vrid = new HashMap ();

     }   // clearVrids


     /**
      * getVRIDs returns the VRID part of each configured virtual router
     */
	 public String[] getVRIDs() 
	 {
		Object obj[] = _vrid.values().toArray();
		if ( obj == null ) {
		   return null;
		} else {
		   int size = obj.length; 
		   String list[] = new String[size];
		   for ( int i = 0; i < size; i++) {
			  String str = obj[i].toString();
			  list[i] = str.substring(str.indexOf(":")+1);
		   }
	
		   return (list);
		}
	 }

	 public String[] getIPInterfaces() 
	 {
		Object obj[] = _vrid.values().toArray();
		if ( obj == null ) {
		   return null;
		} else {
		   int size = obj.length; 
		   String list[] = new String[size];
		   for ( int i = 0; i < size; i++) {
			  String str = obj[i].toString();
			  list[i] = str.substring(0, str.indexOf(":"));
		   }
	
		   return (list);
		}
	 }

	 public String[] getInterfaces() 
	 {
		return(_interfaces.toArray());
	 }

    /** isVRIDUsed
    returns true if Vrid is already used */
    public boolean isVRIDUsed(IPAddress ipAddr, int vrid)
    {

		// Matches only if the entry was stored using the same text form that IPAddress.toString()
		// produces.
		if (_vrid.get(ipAddr.toString()+":"+vrid) != null) return(true);
		return(false);

    }

    /**
     * Update the list of interfaces used by all reporters with the
     * interfaces in the specified reporters, removing the interfaces
     * which are no longer used.
     *
     * @param backupReporter a reporter that contains the old interfaces list.
     * @param usedInterfaces all interfaces used by all other reporters.
     */

    public void updateInterfacesList(Reporter backupReporter, InterfacesList usedInterfaces)
    {
		// First releases interfaces the backup had that this reporter no longer has, then claims
		// this reporter's new ones. Interfaces common to both are left untouched.
		if ((backupReporter != null) && 
			((backupReporter._type.getType() == ReporterType.CRITICAL_PHY_ALL_UP) ||
			(backupReporter._type.getType() == ReporterType.CRITICAL_PHY_ANY_UP))) {
			String[] ifNames = backupReporter._interfaces.toArray();
			if (ifNames != null) {
				int numIfs = ifNames.length;
				for (int i=0; i<numIfs; i++) {
					if (!_interfaces.contains(ifNames[i])) {
						usedInterfaces.remove(ifNames[i]);
					}
					//otherwise, there is a common interface between this and the backup reporter, so dont remove that
				}
			}
		}
		if ((_type.getType() == ReporterType.CRITICAL_PHY_ALL_UP) ||
			(_type.getType() == ReporterType.CRITICAL_PHY_ANY_UP)) {

			String[] ifNames = _interfaces.toArray();
			if (ifNames != null) {
				int numIfs = ifNames.length;
				for (int i=0; i<numIfs; i++) {

					// With no backup, every interface is added without checking whether
					// usedInterfaces already holds it.
					if ((backupReporter == null) ||
						((!backupReporter._interfaces.contains(ifNames[i])) &&
					 	(!usedInterfaces.contains(ifNames[i])))) {
						usedInterfaces.add(ifNames[i]);
					}
					//otherwise, there is a common interface between this and the backup reporter, so dont add
				}
			}
		}
    }

    /**
     * Update the list of VRIDs used by all reporters with the
     * VRIDs in the specified reporters, removing the VRIDs
     * which are no longer used.
     *
     * @param backupReporter a reporter that contains the old VRID list.
     * @param usedVRIDs      all VRIDs used by all other reporters.
     */

    public void updateVRIDList(Reporter backupReporter, InterfacesList usedVRIDs)
    {
		// Same two-step release-then-claim as updateInterfacesList, applied to "ipInterface:vrid"
		// strings compared after trim.
		if ((backupReporter != null) &&
			(backupReporter._type.getType() == ReporterType.VRID_PEERING)) {
			Object obj[] = backupReporter._vrid.values().toArray();
			int numVrids = obj.length;
			for (int i=0; i<numVrids; i++) {
				if (!_vrid.containsValue(obj[i].toString().trim())) {
					usedVRIDs.remove(obj[i].toString().trim());
				}
					//otherwise, there is a common vrid between this and the backup reporter, so dont remove that
			}
		}
		if (_type.getType() == ReporterType.VRID_PEERING) {

			Object obj[] = _vrid.values().toArray();
			int numVrids = obj.length;
			for (int i=0; i<numVrids; i++) {

				if ((backupReporter == null) ||
					((!backupReporter._vrid.containsValue(obj[i].toString().trim())) &&
					 (!usedVRIDs.contains(obj[i].toString().trim())))) {
					usedVRIDs.add(obj[i].toString().trim());
				}
				//otherwise, there is a common vrid between this and the backup reporter, so dont add
			}
		}
    }

     /**
      * Releases all of this reporter's interfaces from the shared list. Nothing is added.
      */
     public void updateInterfacesList(InterfacesList usedInterfaces)
     {
        if ((_type.getType() == ReporterType.CRITICAL_PHY_ALL_UP) ||
            (_type.getType() == ReporterType.CRITICAL_PHY_ANY_UP))
        {
            String[] ifNames = _interfaces.toArray();
            if (ifNames != null)
            {
                int numIfs = ifNames.length;
                for (int i=0; i<numIfs; i++)
                {
                    usedInterfaces.remove(ifNames[i]);
                }
            }
        }
    }

    /**
     * Releases all of this reporter's VRID entries from the shared list. Nothing is added.
     */
    public void updateVRIDList(InterfacesList usedVRIDs)
    {
        if (_type.getType() == ReporterType.VRID_PEERING)
        {
            Object obj[] = _vrid.values().toArray();
            int numVrids = obj.length;
            for (int i=0; i<numVrids; i++)
            {
                usedVRIDs.remove(obj[i].toString().trim());
            }
        }
    }



    /**
     * With no backup, emits the full configuration (type, each phy or vrid, and "active" unless
     * suspended) and always returns a command. With a backup, emits only the differences and
     * returns null when there are none.
     */
    public ExtendedCmdValues generateReporterCfg(Reporter backupReporter)
    {

        ExtendedCmdValues cmd = null;
        ConfigValues subCfg = new ConfigValues();
        CmdValues subCmd;

        if (backupReporter == null)
        {

            subCmd = new CmdValues("type");
            subCmd.addValue("repType", ReporterType._types[_type.getType()]);
            subCfg.addCmdValues(subCmd);

            if ((_type.getType() == ReporterType.CRITICAL_PHY_ALL_UP) ||
                (_type.getType() == ReporterType.CRITICAL_PHY_ANY_UP))
            {
                String[] ifNames = _interfaces.toArray();
                if (ifNames != null)
                {
                    int numIfs = ifNames.length;
                    for (int i=0; i<numIfs; i++)
                    {
                        subCmd = new CmdValues("phy");
                        subCmd.addValue("interface", ifNames[i]);
                        subCfg.addCmdValues(subCmd);
                    }
                }
            }
            else
            {
				String[] vObjs = getVRIDs();
				String[] ipInts = getIPInterfaces();

                if (vObjs != null)
                {
					int numVrids = vObjs.length;
					for (int i=0; i<numVrids; i++)
					{
						subCmd = new CmdValues("vrid");
						subCmd.addValue("interface", ipInts[i]);
						subCmd.addValue("vrid", vObjs[i]);
						subCfg.addCmdValues(subCmd);
					}
				}
			}
            if ( _status != ReporterStatus.suspend )
            {
                subCmd = new CmdValues("active");
                subCfg.addCmdValues(subCmd);
            }
        }
		else // back up reporter non-null
		{
            // Delete commands go into subCfg before any additions.
            generateReporterDeleteCfg(backupReporter, subCfg);

            if ((_type.getType() != backupReporter._type.getType()) ||
                (_type.getType() == backupReporter._type.getType()))
            {
                // The type command is built every time but added only when the type changed.
                subCmd = new CmdValues("type");
                subCmd.addValue("repType", ReporterType._types[_type.getType()]);
                if (_type.getType() != backupReporter._type.getType())
                    subCfg.addCmdValues(subCmd);

                if ((_type.getType() == ReporterType.CRITICAL_PHY_ALL_UP) ||
                   (_type.getType() == ReporterType.CRITICAL_PHY_ANY_UP))
                {
					String[] ifNames = _interfaces.toArray();
					if (ifNames != null)
					{
						int numIfs = ifNames.length;
						for (int i=0; i<numIfs; i++)
						{
							subCmd = new CmdValues("phy");
							subCmd.addValue("interface", ifNames[i].toString());
							// Only interfaces the backup lacks are emitted. Existing ones need no
							// command.
							if (!backupReporter._interfaces.contains(ifNames[i])) {
								subCfg.addCmdValues(subCmd);
							}
						}
					}

				} else { // vrid peering

					String[] vObjs = getVRIDs();
					String[] ipInts = getIPInterfaces();
					if (vObjs != null)
					{
						int numVrids = vObjs.length;
						for (int i=0; i<numVrids; i++)
						{
							subCmd = new CmdValues("vrid");
							subCmd.addValue("interface", ipInts[i]);
						    subCmd.addValue("vrid", vObjs[i]);
							// The key is rebuilt as interface ":" vrid, matching the stored form,
							// so only VRIDs new to this reporter are emitted.
							if (backupReporter._vrid.get(ipInts[i]+":"+vObjs[i]) == null) {
								subCfg.addCmdValues(subCmd);
							}
						}
					}
				}
            }
            if (_status != backupReporter._status)
            {
                // The command name is taken from _status.toString().
                subCmd = new CmdValues(_status.toString());
                subCfg.addCmdValues(subCmd);
            }
		}
       // create ExtendedCmdValues only if there are configuration changes
       if ((subCfg.numCmds() > 0) || (backupReporter == null))
       {
            cmd = new ExtendedCmdValues("reporter", new ConfirmHandler());
            cmd.addValue("repName", _name);
            cmd.setModeCmdsValues(subCfg );
       }
       return cmd;
    }

    /**
     * Emits only the bare create command carrying the name, with no sub-commands. Returns null
     * when a backup exists.
     */
    public ExtendedCmdValues generateOnlyReporterCreateCfg(Reporter backupReporter)
    {
       ExtendedCmdValues cmd = null;
       if (backupReporter == null)
       {
            cmd = new ExtendedCmdValues("reporter", new ConfirmHandler());
            cmd.addValue("repName", _name);
       }
       return cmd;
    }

    /**
     * Adds a "no" command for each backup interface and backup VRID missing from this reporter.
     * Both lists are checked whatever the type. backupReporter must be non-null.
     */
    public void generateReporterDeleteCfg(Reporter backupReporter,
                                           ConfigValues subCfg)
    {
        CmdValues subCmd=null;

            String[] ifNames = backupReporter._interfaces.toArray();
            if (ifNames != null)
            {
                int numIfs = ifNames.length;
                for (int i=0; i<numIfs; i++)
                {
                    if (!_interfaces.contains(ifNames[i])) {
                       subCmd = new CmdValues("phy");
                       subCmd.addValue("interface", ifNames[i]);
                       subCmd.setNoCmd(true);
                       subCfg.addCmdValues(subCmd);
                    }
                 }
             }



				String[] vObjs = backupReporter.getVRIDs();
				String[] ipInts = backupReporter.getIPInterfaces();

                if (vObjs != null)
                {
					int numVrids = vObjs.length;
					for (int i=0; i<numVrids; i++)
					{
						subCmd = new CmdValues("vrid");
						subCmd.addValue("interface", ipInts[i]);
						subCmd.addValue("vrid", vObjs[i]);

						// The lookup key is rebuilt in the same "ipInterface:vrid" form used when
						// storing.
						if (_vrid.get(ipInts[i]+":"+vObjs[i]) == null) {
						   	subCmd.setNoCmd(true);
						   	subCfg.addCmdValues(subCmd);
					    }
					}
			    }
	}

}
