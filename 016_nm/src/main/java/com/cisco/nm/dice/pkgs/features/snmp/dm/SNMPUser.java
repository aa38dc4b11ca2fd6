/*
 * Describes one SNMP user read from a snmp-server user line: name, group, an optional auth
 * algorithm and password, an optional privacy password and an AES flag.
 * SNMPParameters.populateUser fills it through the setters. generateNewCmds rebuilds the
 * snmp-server user command from the stored values. generateModifyCmds sends that same command only
 * when isModified finds a difference from the backup user. A delete command needs only the user
 * name.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class SNMPUser implements Serializable {
	
    String _userName;
	
    String _userPass;
	
    Access _access;

	
    int _aclNo;
	
    /**
     * ROGROUP is set by init, and kept unless the parsed line names a group.
     */
    String _groupName = null;
	
    /**
     * Holds only md5 or sha, in any case, or null; setAuthAlgorithm enforces this.
     */
    String _authAlgorithm = null;
	
	
    boolean _islocalized = true;
	
    /**
     * Set by setPrivacyPass, even for a null password, and decides whether generateNewCmds adds
     * the privacy values.
     */
    boolean _isPrivPass = false;
	
    boolean _isaes128 = false;
	
    String _privacypass = null;

    /**
     * Value keys of a parsed user line; generateNewCmds and generateDeleteCmds write commands back
     * under these same keys.
     */
    public static final String KEY_LOCALIZED = "localizedkey";
	
    public static final String KEY_PASSWD = "passwd";
	
    public static final String KEY_AUTH = "auth";
	
    public static final String KEY_USER = "user";
	
    public static final String KEY_TXT = "txt";
	
    public static final String KEY_AUTHALGO = "authAlgo";
	
    public static final String ROGROUP = "Network-Monitor";
	
    public static final String KEY_GROUPNAME = "gName";
	
    public static final String KEY_PRIVACYPASSWORD = "privPass";
	
    public static final String KEY_PRIVATE = "priv";
    
    public static final String KEY_USERNAME = "uname";
    
    public static final String KEY_AES = "aes-128";
	
    public SNMPUser() {
    	init();
    }

	
    public SNMPUser(String uname) {
    	init();
    	_userName = uname;
    }

	
    /**
     * Sets read-only access and the ROGROUP group; both constructors call it, so every user starts
     * with these values.
     */
    public void init() {
    	_access = Access.RO;
    	_groupName = ROGROUP;
    }

	
    /**
     * The command carries the user marker and the name, plus the auth, password, privacy and AES
     * parts only when each is set; group and access are not written. The action is 1.
     */
    public void generateNewCmds(ConfigValues configMode ) {
    	if (Env.verbose) {
    		Log.println("generate snmpuser new cmds "+ this.toString());
    	}
    	CmdValues cmd = new CmdValues(SNMPParameters.KEY_SNMP);
    	cmd.addValue(SNMPUser.KEY_USER, SNMPUser.KEY_USER);
    	cmd.addValue(SNMPUser.KEY_USERNAME, _userName);
		
    	// The auth marker is written only together with an algorithm, so a password without an
    	// algorithm goes out without the marker.
    	if( _authAlgorithm != null ) {
    		cmd.addValue(KEY_AUTH, KEY_AUTH);
    		cmd.addValue(KEY_AUTHALGO, _authAlgorithm);
    	}
		
    	if( _userPass != null )
    		cmd.addValue(KEY_PASSWD, _userPass);
		
    	if( _isPrivPass  ) {
    		cmd.addValue(KEY_PRIVATE, KEY_PRIVATE);
    		cmd.addValue(KEY_PRIVACYPASSWORD, _privacypass);
    	}
		
    	if( _isaes128)
    		cmd.addValue(KEY_AES,KEY_AES);
		
    	cmd.setAction(1);
    	configMode.addCmdValues(cmd);
    }

    public void generateDeleteCmds(ConfigValues configMode) {
    	CmdValues cmd = new CmdValues(SNMPParameters.KEY_SNMP);
    	cmd.addValue(SNMPUser.KEY_USER, SNMPUser.KEY_USER);
    	cmd.addValue(SNMPUser.KEY_USERNAME, _userName);
    	cmd.setAction(2);
    	configMode.addCmdValues(cmd);
    }

    /**
     * A null backup, or any difference found by isModified, sends the full user command again with
     * action 1. Unchanged users produce nothing, and no delete is sent here.
     */
    public void generateModifyCmds(ConfigValues configMode , SNMPUser backup) {
	  if (Env.verbose) {
		  Log.println("in generateModifyCmds snmpuser "+this.toString());
	  }
	  
    	if( backup != null ){
    		if (Env.verbose) {
    			Log.println("bakup details "+backup.toString());
    		}
    	}
		
    	if( backup == null )  {
    		generateNewCmds(configMode);
    	} else if( isModified(backup) ) {
    		generateNewCmds(configMode);
    	}
    	Log.println("in snmpuser - generateModifyCmds ");
    }
	
    /**
     * Overloads rather than overrides Object.equals, so code calling equals(Object), such as
     * collections, does not reach it. It matches names ignoring case and is false when the other
     * name is null.
     */
    public boolean equals(SNMPUser user ){
    	if( user.getUserName() != null && user.getUserName().equalsIgnoreCase(getUserName()) ) {
    		return true;
    	} else {
    		return false;
    	}
    }

    /**
     * Reports a change against the backup user. Names are compared ignoring case; the passwords
     * are compared exactly. Any exception during the checks counts as modified.
     */
    public boolean isModified(SNMPUser user) {
    	try{
    		if( user == null )
    			return true;
			
    		if( user.getUserName() != null && !user.getUserName().equalsIgnoreCase(getUserName()) )
    			return true;
			
    		// A password mismatch counts only when both sides are set. When only one side is set,
    		// the next check just logs and moves on, e.g. backup x against current null.
    		if( user.getUserPass() != null && getUserPass() != null && !user.getUserPass().equals(this.getUserPass()))
    			return true;
			
    		if( (getUserPass() == null && user.getUserPass() != null) || (getUserPass() != null && user.getUserPass() == null) )
    			Log.println("backup "+user.getAuthAlgorithm()+" auth "+this.getAuthAlgorithm());
    		
    		if ( user.getAuthAlgorithm() != null && getAuthAlgorithm() != null 
    			&& !user.getAuthAlgorithm().equalsIgnoreCase(getAuthAlgorithm())) 
    			return true;
			
    		// Algorithms present on only one side count as modified, while the same name in
    		// another case, e.g. MD5 against md5, does not.
    		if((user.getAuthAlgorithm() == null && this.getAuthAlgorithm() != null)||
    		(user.getAuthAlgorithm()!= null && this.getAuthAlgorithm() == null ))
    			return true;
			
    		// A backup privacy password with no current one is a change here, because
    		// equals(null) is false.
    		if( user.getPrivacyPass() != null && !user.getPrivacyPass().equals(this.getPrivacyPass()))
    			return true;
			
    		// A current privacy password with no backup one is also a change.
    		if( (user.getPrivacyPass() == null && getPrivacyPass() != null) || (user.getPrivacyPass() != null && getPrivacyPass() == null) )
    			return true;
    		
    		// AES flags must match as well.
    		if( user.getAES() != getAES())
    			return true;
    		
    	    Log.println("User not modified");
    		
    		return false;
    	}catch( Exception e ){
    		Log.println("Exception in SNMP users equals "+e+ " *** "+toString()+" **** "+user.toString());
    		return true;
    	}
    }
    
    public String getGroupName() {
    	return _groupName;
    }

    public void setGroupName(String gname ) {
    	_groupName = gname;
    }

    public String getUserName() {
        return _userName;
    }
	
    public void setUserName(String userName) {
        _userName = userName;
    }
    
    public String getPrivacyPass() {
    	return _privacypass;
    }
	
    /**
     * Based on the password value itself, unlike _isPrivPass, which setPrivacyPass sets even for a
     * null password.
     */
    public boolean isPriv() {
    	if( _privacypass == null ) {
    		return false;
    	}
    	return true;
    }
    
    public boolean getLocalized() {
    	return  _islocalized;
    }
    public void setLocalized(boolean b ) {
    	_islocalized = b;
    }
	
    public void setPrivacyPass(String privacypass){
    	_isPrivPass = true;
    	_privacypass = privacypass;
    }
	
    public boolean isAES() {
    	return _isaes128;
    }
	
    /**
     * Only turns the flag on; setAES(boolean) is the only way to clear it.
     */
    public void setAES() {
    	_isaes128 = true;
    }
	
    public void setAES(boolean b) {
    	_isaes128 = b;
    }
	
    public boolean getAES() {
    	return _isaes128;
    }
    
    public String getAuthAlgorithm() {
    	return _authAlgorithm;
    }
	
    /**
     * null leaves the stored algorithm unchanged instead of clearing it. md5 or sha in any case,
     * e.g. SHA, is stored as given. Anything else throws DiceException and leaves the field as it
     * was.
     */
    public void setAuthAlgorithm(String authAlgorithm) throws DiceException {
    	if( authAlgorithm != null ) {
    		if( authAlgorithm.equalsIgnoreCase("md5") 
    			|| authAlgorithm.equalsIgnoreCase("sha")) {
    			_authAlgorithm = authAlgorithm;
    		}else{
    			throw new DiceException("wrong Algorithm - can be only sha or md5");
    		}
    	}
    	if (Env.verbose) {
    		Log.println("authalgorithm is null - snmp details "+this.toString());
    	}
    }
	
    public String getUserPass() {
        return _userPass;
    }

    public void setUserPass(String userPass) {
        _userPass = userPass;
    }
	
    public String toString() {
    	StringBuffer buf = new StringBuffer();
    	buf.append("\n\n\tUser name: ").append(this._userName);
    	buf.append(" \tGroup name: ").append(this._groupName);
    	// Needs _access to be non-null, as init makes it.
    	buf.append(" \tAccess: ").append(this._access.getDescr());
    	buf.append(" \tuser name : ").append(_userName);
    	// passwords are masked, this text ends up in logs
    	buf.append(" \tpassword : ").append(_userPass == null ? null : "****");
    	buf.append(" \tgroupName : ").append(_groupName);
    	buf.append(" \tauth : ").append(_authAlgorithm);
    	buf.append(" \tislocalized ").append(_islocalized);
    	buf.append(" \tisprivate ").append(_isPrivPass);
    	buf.append(" \tisaes ").append(_isaes128);
    	buf.append(" \tpriv pass ").append(_privacypass == null ? null : "****");
    	
    	return buf.toString();
    }

}
