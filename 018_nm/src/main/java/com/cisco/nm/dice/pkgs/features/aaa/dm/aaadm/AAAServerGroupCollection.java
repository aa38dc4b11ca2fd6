/*
 * Holds the RADIUS AAA server groups of a configuration model, keyed by group name, reads them
 * from parsed CLI command values, and turns their differences against a backup collection into
 * delivery commands. processCmdValues builds a group from an aaa group command and its mode
 * sub-commands, then stores it through addAAAServerGroup, which links the group to the shared
 * model and raises a change notice. generateDelivery compares the current map with a backup and
 * emits group-level commands through generateDeliveryCmd, plus per-server and VRF sub-commands for
 * groups that changed. After deserialization, reinitializeTransients must be called to restore the
 * model link on the collection and on each group.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.Str;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * AAAServerGroupCollection Class.
 *
 */
public class AAAServerGroupCollection implements Serializable {

    /**
     * Transient, so it is not serialized, and reinitializeTransients does not restore it.
     */
    public transient AAAServerGroupCollection _backup ;

    /**
     * Model that receives change notices; it is transient, so it is null after deserialization
     * until setModel or reinitializeTransients runs.
     */
    transient AAAModel _model;

    private static final int    MIN_TO_VAL      = 1 ;
    private static final int    MAX_TO_VAL      = 1000 ;
    private static final int     MIN_PORT_VAL   = 0;
    private static final int   MAX_PORT_VAL     = 65536;

    /**
     * processCmdValues reads only groups whose serverType equals this value; the generate methods
     * write the same literal.
     */
    private static final String RADIUS              = "radius";

    /**
     * Groups keyed by group name; it stays null until the first addAAAServerGroup call, so readers
     * must handle null.
     */
    public AAAServerGroupMap _aaaServerGrps = null;

    public AAAServerGroupCollection() {
    }

    /**
     * Process a CmdValues and update this object
     *
     * @Param CmdValues cv The cmdValues to process
     * @exception Exception
     */
    public void processCmdValues(CmdValues cv) throws Exception {
        // Commands other than aaa, aaa commands without a group key, and non-RADIUS groups are
        // ignored without error.
        if (cv.getCmdName().equals("aaa") ){
            if ( ! cv.containsKey("group") ) {
                return;
            }
            if ( ! RADIUS.equals(cv.getValue("serverType")) ) {
                return;
            }

            // A fresh group is built for each command, so its servers and VRF come only from this
            // command's mode sub-commands.
            AAAServerGroup sg = new AAAServerGroup(cv.getValue("sg_groupname"));
            ConfigValues confV  = cv.getModeCmdsValues();
            for(int i=0; i < confV.numCmds(); i++) {
                CmdValues subCV = confV.getCmdValues(i);
                AAAServer server = null;

                // An ip sub-command sets the group's VRF name; server and server-private each
                // create a server, and the true argument flags the latter as private; any other
                // sub-command is skipped.
                if (subCV.getCmdName().equals("ip")) {
                	sg.setVRFName(subCV.getValue("vrfName"));
		} else if (subCV.getCmdName().equals("server")) {
                    server = new AAAServer(subCV.getValue("server_name"));
                } else if (subCV.getCmdName().equals("server-private")) {
                    server = new AAAServer(subCV.getValue("server_name"),true);
                }
                // Each optional value is applied only when present, so absent ones keep the
                // server's defaults; for example auth_port "1812" becomes setAuthPort(1812). A
                // non-numeric number field makes Integer.parseInt throw NumberFormatException out
                // of this method, and the group is then not added.
                if (server != null) {
                   if ( subCV.getValue("encryptionType") != null ) {
                      server.setEncryptionType(Integer.parseInt(subCV.getValue("encryptionType")));
                   }
                 if ( subCV.getValue("passwd") != null ) {
                      server.setKey(subCV.getValue("passwd"));
                   }
		 if ( subCV.getValue("timeout_val") != null ) {
                        server.setTimeout(Integer.parseInt(subCV.getValue("timeout_val")));
                    }
                    if ( subCV.getValue("auth_port") != null ) {
                        server.setAuthPort(Integer.parseInt(subCV.getValue("auth_port")));
                    }
                    if ( subCV.getValue("acct_port") != null ) {
                        server.setAcctPort(Integer.parseInt(subCV.getValue("acct_port")));
                    }
                    sg.addAAAServer(server);
                }
            }
            // Replaces any group already stored under the same name.
            addAAAServerGroup(sg);
        }
    }

    /**
     * Add a AAAServerGroup
     *
     * @Param AAAServerGroup sg
     */
    public void addAAAServerGroup(AAAServerGroup sg) {
        // A null group is ignored and raises no change notice.
        if (sg == null) {
            return;
        }
        // The map is created lazily on the first add.
        if (_aaaServerGrps == null) {
            _aaaServerGrps = new AAAServerGroupMap();
        }

        // put overwrites an existing entry with the same name, so re-adding a group replaces it
        // instead of duplicating it.
        _aaaServerGrps.put(sg.getServerGroupName(), sg);
	// The group gets this collection's model, so its own change notices reach the same model.
	sg.setModel(_model);
	notifyChange();
    }

    /**
     * Removea a AAAServerGroup
     *
     * @Param AAAServerGroup sg
     */
    public void removeAAAServerGroup(AAAServerGroup sg) {
        if (sg == null) {
            return;
        }
        // Removal is by name, so whatever group is stored under that name is removed, not only
        // this instance.
        _aaaServerGrps.remove(sg.getServerGroupName());
        notifyChange();
    }

    /**
     * Get a list of all the server groups
     *
     * @return All of the server groups
     */
    public AAAServerGroupMap getAAAServerGroups() {
        // Returns the live map rather than a copy, or null if no group has been added yet.
        return _aaaServerGrps;
    }

    /**
     * Retirieve a specifc server group
     *
     * @Param String name The name of the object you want to retrieve
     * @return AAAServerGroup or null if nothing is found
     */
    public AAAServerGroup getAAAServerGroup(String name) {
        // A null name and a missing map both yield null.
        if ( name == null || _aaaServerGrps == null ) return null;
        return _aaaServerGrps.get(name);
    }


    /**
     * Checks to see if name is non null/empty
     * @param name The server group name
     * @throws DiceException
     */
    public static void validateServerGroupName(String name)
	throws DiceException {
        // Checks run in order: a missing or empty name first, so the indexOf calls never see null;
        // then spaces; then '?'. The {0} placeholder is filled with the name, or with the '?'
        // character in the last case.
        if (name == null || name.length() == 0)
            throw new DiceException("You have not specified a name for the server group.");
	if(name.indexOf(' ') != -1)
	   throw new DiceException("{0} contains space(s). \n" +
                "An AAA server group name cannot contain spaces. " +
                "Enter another name for the AAA server group.", name);
	if(name.indexOf('?') != -1)
		throw new DiceException("Invalid name. A name cannot contain {0}. " +
				"Enter another name.", "?");
    }

    /**
     * Check to see if the name is empty
     * @param name The server name
     * @throws DiceException
     */
    public static void validateAAAServerGroup(String name)
	throws DiceException {
        // Applies only the name checks of validateServerGroupName.
        validateServerGroupName(name);
    }

    /**
     * checks if a AAAServerGroup with a name like 'key' already exists in the
     * data model
     *
     * @param key String
     * @exception DiceException if a AAAServerGroup with the name 'key' already
     *            exists
     */
    public void doesAAAServerGroupExist(String key) throws DiceException {
        // Throws when the map already holds an entry for key; before any group exists, nothing is
        // found and nothing is thrown.
        if (getAAAServerGroups() != null && getAAAServerGroups().get(key) != null)
           throw new DiceException("An AAA server group with the name {0} "+
               "already exists. You must use a unique name.",key);
    }

    /**
     * Appends an ip sub-command carrying the vrf and forwarding keywords and the VRF name, the
     * same vrfName value that processCmdValues reads back; a null or empty VRF name adds nothing.
     */
    public void generateVRFNameCmd(ConfigValues subCv, AAAServerGroup sg, int action) {
		CmdValues subCmd = null;
		if ( sg.getVRFName() != null && sg.getVRFName().length() > 0) {
			subCmd = new CmdValues("ip");
			subCmd.addValue("vrf", "vrf");
			subCmd.addValue("forwarding", "forwarding");
			subCmd.addValue("vrfName", sg.getVRFName());
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
		}
    }

    public void generateAAAServerCmd(ConfigValues subCv, AAAServer aaaServer, int action) {
		CmdValues subCmd = null;
		if (aaaServer == null) return;
		// Private servers use the server-private command, so processCmdValues rebuilds them with
		// the private flag set.
		if ( ! aaaServer.isServerPrivate())
	    	subCmd = new CmdValues("server");
		else
	    	subCmd = new CmdValues("server-private");

		subCmd.addValue("server_name", aaaServer.getServerName());
		// Both ports are always written; the timeout and key are written only for private servers.
		subCmd.addValue("auth_port",new Integer(aaaServer.getAuthPort()).toString());
		subCmd.addValue("acct_port",new Integer(aaaServer.getAcctPort()).toString());
		if (aaaServer.isServerPrivate() ) {
	   	subCmd.addValue("timeout_val", new Integer(aaaServer.getTimeout()).toString());
		   // The key keyword, encryption type and password are added together, and only when the
		   // key is non-empty.
		   if ( aaaServer.getKey() != null && aaaServer.getKey().length() > 0 ) {
		       subCmd.addValue("key", "key");
		       subCmd.addValue("encryptionType", new Integer(aaaServer.getEncryptionType()).toString());
		       subCmd.addValue("passwd", aaaServer.getKey());
		   }
		}
		// The caller's action is applied to the server command, so the same method serves both
		// additions and removals.
		subCmd.setAction(action);
		subCv.addCmdValues(subCmd);
    }

	/**
	 * Compares this collection with backup by group name and appends commands to cv in a fixed
	 * order. Deletions go first with action 2, then additions with action 1, then one action-1
	 * group command for each modified group, holding only its VRF and server differences. A group
	 * equal to its backup counterpart produces nothing.
	 */
	public void generateDelivery(AAAServerGroupCollection backup, ConfigValues cv) {
        Vector newAAAServerGroup = new Vector();
        Vector deletedAAAServerGroup = new Vector();
        Vector modifiedAAAServerGroup = new Vector();
        // Without a usable backup, every current group counts as new, which the else branch
        // handles.
        if (backup != null && backup.getAAAServerGroups() != null) {
			// first find all added and modified server groups
            AAAServerGroupMapValuesIterator e =
             _aaaServerGrps.valuesIterator();
            while(e.hasNext()) {
 		AAAServerGroup aaaServerGroup =  e.next();
                 AAAServerGroup baaaServerGroup = backup.getAAAServerGroups().get(aaaServerGroup.getServerGroupName());
                if (baaaServerGroup == null) {
                    newAAAServerGroup.addElement(aaaServerGroup);
                } else {
                     // A group present in both collections counts as modified only when
                     // AAAServerGroup.equals reports a difference.
                     if (baaaServerGroup.getServerGroupName().equals(aaaServerGroup.getServerGroupName()) && !baaaServerGroup.equals(aaaServerGroup)) {
                        modifiedAAAServerGroup.addElement(aaaServerGroup);
                    }
                }
            }
            // now find all deleted server groups
            AAAServerGroupMapValuesIterator e1 =
             backup.getAAAServerGroups().valuesIterator();
            // A second pass over the backup finds groups whose names no longer exist in the
            // current map.
            while(e1.hasNext()){
                AAAServerGroup baaaServerGroup = e1.next();
                AAAServerGroup aaaServerGroup = _aaaServerGrps.get(baaaServerGroup.getServerGroupName());
                if (aaaServerGroup == null) {
                    deletedAAAServerGroup.addElement(baaaServerGroup);
                }
            }
        } else {
            // all the server groups are new ones
            if ( _aaaServerGrps != null && _aaaServerGrps.size() >  0) {
               AAAServerGroupMapValuesIterator e =
                 _aaaServerGrps.valuesIterator();
               while(e.hasNext()) {
		   AAAServerGroup aaaServerGroup  = e.next();
                   newAAAServerGroup.addElement(aaaServerGroup);
       		}
            }
        }
        // Deletions are emitted before additions and modifications.
        if ( deletedAAAServerGroup.size() > 0) {
            for(int i=0;i < deletedAAAServerGroup.size(); i++) {
				generateDeliveryCmd(cv, (AAAServerGroup)deletedAAAServerGroup.elementAt(i), 2);
			}
        }
        if ( newAAAServerGroup.size() > 0) {
            for(int i=0;i < newAAAServerGroup.size(); i++) {
				generateDeliveryCmd(cv, (AAAServerGroup)newAAAServerGroup.elementAt(i), 1);
			}
        }
        if ( modifiedAAAServerGroup.size() > 0) {
            for(int j=0;j<modifiedAAAServerGroup.size(); j++) {
                AAAServerGroup sg = (AAAServerGroup)modifiedAAAServerGroup.elementAt(j);
                // bsg is not null here, because only groups found in the backup were put in the
                // modified list.
                AAAServerGroup bsg = backup.getAAAServerGroups().get(sg.getServerGroupName());
                ConfigValues subCv = new ConfigValues();
                // The header names the group and carries its VRF and server differences as mode
                // commands; it is sent with action 1 even though the group already exists.
                CmdValues cmd = new CmdValues("aaa");
                cmd.addValue("group","group");
                cmd.addValue("server","server");
                cmd.addValue("serverType","radius");
                cmd.addValue("sg_groupname",Str.quoted(sg.getServerGroupName()));
				// When the VRF changed, the old VRF line is removed with action 2 before the new
				// one is added with action 1. A VRF cleared in the current group only removes the
				// old one, and empty names produce no command inside generateVRFNameCmd.
				if (sg.getVRFName() != null) {
				    if ( ! sg.getVRFName().equals(bsg.getVRFName())  ) {
				    	if (bsg.getVRFName() != null) {
				   		generateVRFNameCmd(subCv, bsg, 2);
				   	}
				   	generateVRFNameCmd(subCv, sg, 1);
					}
				} else {
				   if (bsg.getVRFName() != null) {
				   	generateVRFNameCmd(subCv, bsg, 2);
				   }
				}

                // The server lists are compared in both directions, so a null list on one side
                // still counts as a change, and membership uses AAAServerGroup.contains. Example:
                // backup servers A and B against current servers B and C gives C with action 1 and
                // A with action 2, while B produces nothing.
                if (sg.getAAAServers() != null && !sg.getAAAServers().equals(bsg.getAAAServers()) ||
                   (bsg.getAAAServers() != null && !bsg.getAAAServers().equals(sg.getAAAServers()))){
                    if (sg.getAAAServers() != null) {
                        Enumeration e = sg.getAAAServers().elements();
                        while(e.hasMoreElements()) {
                         AAAServer as = (AAAServer)e.nextElement();
                         if ( ! bsg.contains(as)) {
								generateAAAServerCmd(subCv, as, 1);
							}
                        }
                    }
                    if (bsg.getAAAServers() != null) {
                        Enumeration e = bsg.getAAAServers().elements();
                        while(e.hasMoreElements()) {
                          AAAServer as = (AAAServer)e.nextElement();
                          if ( ! sg.contains(as) ) {
								generateAAAServerCmd(subCv, as, 2);
							}
                        }
                    }
                }
                cmd.setModeCmdsValues(subCv);
                cmd.setAction(1);
                cv.addCmdValues(cmd);
            }
        }
        newAAAServerGroup.removeAllElements();
        deletedAAAServerGroup.removeAllElements();
        modifiedAAAServerGroup.removeAllElements();

        newAAAServerGroup = null;
        deletedAAAServerGroup = null;
        modifiedAAAServerGroup = null;
    }

    /**
     * Builds the aaa group server radius header for one group, with the name quoted by Str.quoted.
     * Only action 1 adds the group's servers and then its VRF as mode commands; any other action,
     * such as the deletions passed in by generateDelivery, sends the header alone.
     */
    private void generateDeliveryCmd(ConfigValues cv, AAAServerGroup aaaServerGroup, int action) {
        CmdValues cmd = new CmdValues("aaa");
        cmd.addValue("group","group");
        cmd.addValue("server","server");
        cmd.addValue("serverType","radius");
        cmd.addValue("sg_groupname",Str.quoted(aaaServerGroup.getServerGroupName()));
	if ( action==1) {
	int num = 0;
	int count = aaaServerGroup.getAAAServers().size();
	ConfigValues subCv = new ConfigValues();
	if (aaaServerGroup.getAAAServers() != null) {
		Enumeration e = aaaServerGroup.getAAAServers().elements();
		while(e.hasMoreElements()) {
		    AAAServer as = (AAAServer)e.nextElement();
				generateAAAServerCmd(subCv, as, action);
		}
	}
	if ( aaaServerGroup.getVRFName() != null) {
		generateVRFNameCmd(subCv, aaaServerGroup, 1);
	}
	// Mode commands are attached only when at least one was generated.
	if ( subCv.numCmds() > 0 ) cmd.setModeCmdsValues(subCv);
	}
        cmd.setAction(action);
        cv.addCmdValues(cmd);
    }

    /**
     * Forwards to the model when one is set; before setModel it does nothing.
     */
    public void notifyChange()
    {
      if (_model != null)
      {
        _model.notifyChange();
      }
    }

    public void setModel(AAAModel model)
    {
      _model = model;
    }

    /**
     * Must be called after deserialization, since _model and each group's model link are
     * transient; the model is set on the collection first and then pushed into every stored group.
     */
    public void reinitializeTransients(AAAModel model){
	_model = model;

	if(_aaaServerGrps == null)
		return;

	AAAServerGroupMapValuesIterator e =
		_aaaServerGrps.valuesIterator();
        while(e.hasNext()){
         AAAServerGroup aaaServerGroup =  e.next();
	 aaaServerGroup.reinitializeTransients(model);
	}
    }

    /**
      * checks if a VRF is in use or not by looking through the server groups
      *
      */
    public boolean isVRFInUse(String vrfName){
	// A null or empty VRF name is never reported as in use.
	if((vrfName==null) || (vrfName.length() == 0)){
            return false;
        }
        if (_aaaServerGrps == null){
           return false;
        }
       AAAServerGroupMapValuesIterator e =
                 _aaaServerGrps.valuesIterator();
       while(e.hasNext()){
           AAAServerGroup aaaServerGroup = e.next();
           // Calling equals on vrfName keeps groups that have no VRF from breaking the check; the
           // first match ends the search.
           if (vrfName.equals(aaaServerGroup.getVRFName())){
                return true;
           }
       }
       return false;
    }
}
