package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SNMPCommStrType;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * One SNMP community string on the module; equality and delivery use only the string, view name
 * and type.
 */
public class WLSMCommunityString implements Serializable
{
    String _commStr;
    /**
     * Defaults to read-only until setCommStrType is called.
     */
    SNMPCommStrType _strType = SNMPCommStrType.RO;
    String _viewName;

    /*
    * public constructor
    *
    * @exception DiceException
    */
    public WLSMCommunityString() throws DiceException
	{
	}
/**
 * check the object passed is equal
 * 
 * @param apoint
 *            -Object
 * @return status of operation -boolean
 */

public boolean equals(Object apoint) {
	WLSMCommunityString ap = (WLSMCommunityString) apoint;
	// String fields are compared null-safe; the type is compared by label, so _strType itself must
	// not be null.
	return   areEqual(_commStr, ap._commStr)
		   && areEqual(_viewName, ap._viewName)
		   && areEqual(_strType.getLabel(), ap._strType.getLabel());
}
    
    /**
     * this method is used when a string is to be compared to another string,
     * that string can be null. This method handles the case where either
     * or both of the two strings are null.
     * 
     * @param aThis - String; one of the string in the comparison
     * @param aThat - String; the other string
     * @return boolean
     */
   private boolean areEqual(String aThis, String aThat) {
      // Two nulls count as equal; null against a non-null string does not.
      return aThis == null ? aThat == null : aThis.equals(aThat);
   }

	/**
	 * get the _commStr
	 * 
	 * @return _commStr
	 */
	public String getCommStr() {
		return _commStr;
	}

	/**
	 * get the _viewName
	 * 
	 * @return _viewName
	 */
	public String getViewName() {
		return _viewName;
	}

	/**
	 * get the type of the comm string
	 * 
	 */
	public SNMPCommStrType getCommStrType() {
		return _strType;
	}

	/**
	 * set the _commStr
	 * 
	 */
	public void setCommStr(String commStr) {
		_commStr = commStr;
	}

	/**
	 * set the _viewName
	 * 
	 */
	public void setViewName(String viewName) {
		_viewName = viewName;
	}

	/**
	 * set the type of the comm string
	 * 
	 */
	public void setCommStrType(SNMPCommStrType strType) {
		_strType = strType;
	}

	/**
	 * Generate the delivery commands for this Comm Str
	 * 
	 * @param values
	 *            - ConfigValues; the container for the commands
	 * @param backup
	 *            - WLSMCommunityString; NULL => no backup version exists
	 * @param slotNumber
	 *            - int; the slot number of the module where these commands will
	 *            be run
	 * @param ifDelete
	 *            - boolean; true when the generated commands should, when
	 *            executed on the device, delete this object from the device
	 */
	public void generateDelivery(ConfigValues values,
			WLSMCommunityString backup, int slotNumber, boolean ifDelete) {

		// nothing to deliver when unchanged from the backup
		if ((backup != null) && this.equals(backup)) {
			return;
		}

		// Builds "snmp-server community COMMSTR [view VIEW-NAME] TYPE", with the type label taken
		// from _strType.
		CmdValues proxyCmd = new CmdValues("snmp-server");
		proxyCmd.addValue("community", "community");
		proxyCmd.addValue("COMMSTR", _commStr);
		// we can come here even when the Comm Str has no view
		if (_viewName != null) {
			proxyCmd.addValue("view", "view");
			proxyCmd.addValue("VIEW-NAME", _viewName);
		}

		proxyCmd.addValue("TYPE", _strType.getLabel());
		// A delete reuses the same command words, so the view and type must match what is on the
		// device.
		if (ifDelete) {
			// 2 = delete action
			proxyCmd.setAction(2);
		}

		values.addCmdValues(proxyCmd);

	}
    /**
	* print the community string information
    */
    public void print()
    {
	Log.println("_commStr         "  + _commStr);
	// Requires _commStr to be set, since length() is called on it.
	Log.println("_commStr         "  + _commStr.length());
	Log.println("_viewName   " +   _viewName) ;
	
	
    }
}
