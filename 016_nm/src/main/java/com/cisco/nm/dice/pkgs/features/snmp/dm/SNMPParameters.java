/*
 * Holds one device's SNMP settings: contact, location, community, user and target tables, and a
 * Trap. SNMPModel.accept fills it line by line, through the populate methods and through direct
 * field writes. At delivery time it turns its contents into snmp-server commands, either all as
 * new ones or as the difference from a backup instance. init creates every table and the trap, so
 * a fresh instance can be generated or compared against without null checks. generateModifyCmds
 * expects the backup to have been built the same way.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class SNMPParameters implements Serializable {

    /**
     * Starts true, and init sets it to true again.
     */
    boolean _isEnabled = true;
	
    /**
     * Contact text, or null when unset; setContactInfo turns blank text into null.
     */
    String _contactInfo = null;
	
    String _location = null;
	
    CommunityTable _communityTbl;
	
    SNMPUserTable _userTbl;
	
    TargetTable _targetTbl;
	
    Trap _trap;
	
	/**
	 * Command name and value keys shared with the parser output. KEY_CONTACT and KEY_LOCATION mark
	 * the kind of line, while KEY_CONTACTINFO and KEY_LOC hold its text.
	 */
	public static final String KEY_SNMP = "snmp-server";
	
	public static final String KEY_CONTACT = "contact";
	
	public static final String KEY_LOCATION = "location";
	
    public static final String KEY_CONTACTINFO = "cont";
	
    public static final String KEY_LOC = "loc";

	
    public SNMPParameters() {
    	init();
    }

	
    /**
     * Replaces all four collections with empty ones, so calling it again drops every parsed entry;
     * contact and location are left unchanged.
     */
    public void init() {
    	_communityTbl = new CommunityTable();
    	_userTbl = new SNMPUserTable();
    	_targetTbl = new TargetTable();
    	_trap = new Trap();
    	_isEnabled = true;
    }
	
    /**
     * Access changes only when the value is exactly "RW", so "rw" is ignored. The group name is
     * read from gName only when the group marker key is present.
     */
    public void populateCommunity(CmdValues cmd) {
    	Community community = new Community(cmd.getValue("commStr"));
		
    	if ( cmd.containsKey("access") ) {
    		if ( cmd.getValue("access").equals("RW") ) {
    			community._access = Access. RW;
    		}
    	}
		
    	// parse group name
    	if ( cmd.containsKey("group") ) {
    		community.setGroupName(cmd.getValue("gName"));
    	}
    	if (Env.verbose) {
    		Log.println("adding to community table "+ community.toString());
    	}
    	_communityTbl.addCommunity(community);		
    }
	
    /**
     * Algorithm and password are read only when the auth marker is present, and privacy settings
     * only inside that branch. setAuthAlgorithm throws DiceException for anything but md5 or sha,
     * and then the user is never added to the table.
     */
    public void populateUser(CmdValues cmd) throws DiceException {
    	SNMPUser suser = new SNMPUser(cmd.getValue(SNMPUser.KEY_USERNAME));
    	// Parse group name
    	if ( cmd.containsKey(SNMPUser.KEY_GROUPNAME) && cmd.getValue(SNMPUser.KEY_GROUPNAME) != null ) {
    		suser.setGroupName(cmd.getValue(SNMPUser.KEY_GROUPNAME));
    	}
    	if( cmd.containsKey(SNMPUser.KEY_AUTH) ) {
			// parse for user --remote user
    		suser.setUserPass(cmd.getValue(SNMPUser.KEY_PASSWD));
    		suser.setAuthAlgorithm(cmd.getValue(SNMPUser.KEY_AUTHALGO));
    		if( cmd.containsKey(SNMPUser.KEY_PRIVATE) ) {
    			if( cmd.containsKey(SNMPUser.KEY_AES) ) {
    				suser.setAES();
    			}
    			suser.setPrivacyPass(cmd.getValue(SNMPUser.KEY_PRIVACYPASSWORD));
    		}
    	}

    	_userTbl.addSNMPUser(suser);
    	if (Env.verbose) {
    		Log.println("user table details "+_userTbl.toString());
    	}
    }
	
    public void populateTargetTbl(CmdValues cmd ) throws DiceException {
    	Target target = null;
    	// The target is keyed by the hostID value; Target.populate reads the rest of the line.
    	target = new Target(new IPAddress(cmd.getValue("hostID")));
		
    	target.populate(cmd);
    	_targetTbl.addTarget(target);
		
    	Log.println("host details "+ _targetTbl.toString());
    }
	
    /**
     * Adds contact and location with action 1 only when they are set. It then delegates in a fixed
     * order: communities, users, targets, trap.
     */
    public void generateNewCmds(ConfigValues configMode ) {
    	Log.println("SNMPParams - generateNewCmds");
    	CmdValues cmd = null;
		
    	if( _contactInfo != null ) {
    		cmd = contactCmd();
    		cmd.setAction(1);
    		configMode.addCmdValues(cmd);
    	}
		
    	if( _location != null ) {
    		cmd = locationCmd();
    		cmd.setAction(1);
    		configMode.addCmdValues(cmd);
    	}
		
    	_communityTbl.generateNewCmds(configMode);
    	_userTbl.generateNewCmds(configMode);
    	_targetTbl.generateNewCmds(configMode);
    	_trap.generateNewCmds(configMode);  		
		
    }
	
    /**
     * Each part is compared with its counterpart in backup. backup must be non-null, since its
     * fields are read directly.
     */
    public void generateModifyCmds(ConfigValues configMode , SNMPParameters backup) {
    	Log.println("generate snmp generateModifyCmds ");
    	generateContactInfoCmd(configMode,backup._contactInfo);
    	generateLocationCmd(configMode,backup._location);
    	_communityTbl.generateModifyCmds(configMode,backup._communityTbl);
    	_userTbl.generateModifyCmds(configMode,backup._userTbl);
    	_targetTbl.generateModifyCmds(configMode,backup.getTargetTbl());
    	_trap.generateModifyCmds(configMode, backup.getTrap());
		
    	if (Env.verbose) {
    		Log.println("done - generate snmp modify cmds "+ configMode);
    	}
    }
    
    /**
     * Non-blank current text that differs from the backup, or has no backup, gives an action 1
     * command. Equal text gives nothing, and the comparison is exact. Blank or null current text
     * with a non-empty backup gives action 2. E.g. null against backup ops adds an action 2
     * command, and contactCmd then carries no text.
     */
    public void generateContactInfoCmd(ConfigValues configMode, String backup ) {
    	CmdValues cmd = null;
    	Log.println("generateContactInfoCmd "+ _contactInfo+ " " + backup);
    	if(  _contactInfo != null && _contactInfo.trim().length() != 0 ) {
    		if( (backup != null && !_contactInfo.equals(backup)) || (backup == null) ) {
    			cmd = contactCmd();
    			cmd.setAction(1);
    			configMode.addCmdValues(cmd);
    			Log.println("contact info "+ cmd);
    		}
    	} else if( backup != null && backup.length() > 0 ) {
    		cmd = contactCmd();
    		cmd.setAction(2);
    		configMode.addCmdValues(cmd);
    	}
    }
	
    /**
     * Wraps the text in double quotes unless it already starts with one, e.g. ops becomes "ops";
     * with null text only the contact marker is added.
     */
    private CmdValues contactCmd() {
    	CmdValues cmd = null;
		
    	cmd = new CmdValues(KEY_SNMP);
    	cmd.addValue(KEY_CONTACT,KEY_CONTACT);
    	if(_contactInfo != null && _contactInfo.startsWith("\"")) {
    		cmd.addValue(KEY_CONTACTINFO,_contactInfo);
    	} else if (_contactInfo != null ) {
    		cmd.addValue(KEY_CONTACTINFO,"\""+_contactInfo+"\"");
    	}
		
    	return cmd;
    }
	
    /**
     * Same quoting rule as contactCmd, applied to the location text under KEY_LOC.
     */
    private CmdValues locationCmd() {
    	CmdValues cmd = null;
		
    	cmd = new CmdValues(KEY_SNMP);
    	cmd.addValue(KEY_LOCATION,KEY_LOCATION);
		
    	if(_location != null && _location.startsWith("\"")) {
    		cmd.addValue(KEY_LOC,_location);
    	} else if ( _location != null ) {
    		cmd.addValue(KEY_LOC,"\""+_location+"\"");
    	}
		
    	return cmd;
    }

    /**
     * Same three-way rule as generateContactInfoCmd, applied to the location.
     */
    public void generateLocationCmd(ConfigValues configMode,String backup) {
    	CmdValues cmd = null;
		
    	if(  _location != null && _location.trim().length() != 0 ) {
    		if( (backup != null && !_location.equals(backup)) || (backup == null) ) {
    			cmd = locationCmd();
    			cmd.setAction(1);
    			configMode.addCmdValues(cmd);
    		}
    	} else if ( backup != null && backup.length() > 0 ) {
    		cmd = locationCmd();
    		cmd.setAction(2);
    		configMode.addCmdValues(cmd);
    	}
    }
	
    public String getContactInfo() {
    	return _contactInfo;
    }
	
    /**
     * @param info
     * 			The info to set.
     */
    public void setContactInfo(String info) {
    	// Blank or whitespace-only text is stored as null, so the generate methods treat it as
    	// unset.
    	if(info == null || info.trim().length() == 0 ) {
    		_contactInfo = null;
    	} else {
    		_contactInfo = info;
    	}
    }
	
    public void setLocation(String location) {
    	if( location == null || location.trim().length() == 0  ) {
    		_location = null;
    	} else {
    		_location = location;
    	}
    }

    public String getLocation() {
    	return _location;
    }
	
    public CommunityTable getCommunityTbl() {
    	return _communityTbl;
    }

    public void setCommunityTbl(CommunityTable table) {
    	_communityTbl = table;
    }

    public SNMPUserTable getUserTbl() {
    	return _userTbl;
    }

    public void setUserTbl(SNMPUserTable table) {
    	_userTbl = table;
    }

    public TargetTable getTargetTbl() {
    	return _targetTbl;
    }

    public void setTargetTbl(TargetTable table) {
    	_targetTbl = table;
    }

    public Trap getTrap() {
    	return _trap;
    }

    public void setTrap(Trap t ) {
    	_trap = t;
    }

	
    public boolean isEnabled() {
    	return _isEnabled;
    }

    public void setEnabled(boolean b) {
    	_isEnabled = b;
    }

    /**
     * display SNMPParameters
     */
    public String toString() {
    	StringBuffer buf = new StringBuffer();
    	buf.append("\n****SNMP Parameters****\n\n");
    	buf.append("\tContact Info: ").append(this._contactInfo).append("\n");
    	buf.append("\tLocation: ").append(this._location).append("\n");
    	// Calls each table's toString, so a table or trap set to null through a setter makes this
    	// throw NullPointerException.
    	buf.append(this._communityTbl.toString());
    	buf.append(this._userTbl.toString());
    	buf.append(this._targetTbl.toString());
    	buf.append(this._trap.toString());
    	buf.append("\n****END SNMP Parameters****\n");
    	return buf.toString();
    }

}
