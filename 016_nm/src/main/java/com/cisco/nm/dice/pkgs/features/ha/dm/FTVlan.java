/*
 * Holds one VLAN's interface address and mask, peer address and mask, and admin status, filled
 * either through the setters or by parse reading a sub-mode configuration. It then turns that
 * state back into command values. generateAddCmds builds an "ft interface vlan <id>" header with
 * sub-mode commands under it, and generateDeleteCmds builds the same header with action 2.
 * generateModifyCmds compares against a backup copy and emits only the sub-mode commands that
 * differ. The getters return string forms, or null when a value was never set.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class FTVlan implements Serializable
{
        /**
         * Stays -1 until the constructor sets it; the id is the only value written into the header
         * commands, and a modify requires it to match the backup's id.
         */
        int _vlanId = -1;
        IPAddress _vlanIPAddress;
        Netmask _vlanIpNetmask;
        IPAddress _peerIpAddress;
        Netmask _peerNetmask;
        /**
         * Starts as down, so generateSubCmd emits no shutdown command unless the status has been
         * set to up.
         */
        AdminStatus _adminStatus = AdminStatus.down;

	public FTVlan(int id)
	{
                Log.println("FTVlan constructor "+id);
		_vlanId = id;
	}

	public int getFTVlanId()
	{
		return _vlanId;
	}

	public void setFTVlanIP(String ip)
	{
		_vlanIPAddress = new IPAddress(ip);
	}

	public void setFTVlanMask(String m)
	{
		_vlanIpNetmask = new Netmask(m);
	}

	public void setFTPeerIP(String ip)
	{
		_peerIpAddress= new IPAddress(ip);
	}

	public void setFTPeerMask(String m)
	{
		_peerNetmask = new Netmask(m);
	}

	public void setFTVlanAdminStatus(AdminStatus status)
	{
		_adminStatus = status;
	}
	/**
	 * Returns null rather than an empty string when no address is set; the other three address
	 * getters behave the same way.
	 */
	public String getFTVlanIP() 
	{
		if (_vlanIPAddress != null)
			return _vlanIPAddress.toString();
		return null;
	}

	public String getFTVlanMask() 
	{
		if (_vlanIpNetmask != null)
			return _vlanIpNetmask.toString();
		return null;
	}

	public String getFTPeerIP() 
	{
		if (_peerIpAddress != null)
			return _peerIpAddress.toString();
		return null;
	}

	public String getFTPeerMask() 
	{
		if (_peerNetmask!= null)
			return _peerNetmask.toString();
		return null;
	}

	public String getFTVlanAdminStatus() { return _adminStatus.getDescr(); }

	/**
	 * Reads the sub-commands in order, so a later command with the same name overwrites an earlier
	 * one. Names other than ip, peer and shutdown are ignored, and fields not mentioned keep their
	 * earlier values. A null argument changes nothing.
	 */
	public void parse(ConfigValues subCfv) 
	{

		if (subCfv == null)
			return;

		int numCmds = subCfv.numCmds();
		for (int i = 0; i < numCmds; i++) 
		{
			CmdValues subCmd = subCfv.getCmdValues(i);
			if (subCmd.getCmdName().equals("ip")) 
			{
				// Address and mask come from the same command, so parsing sets them together as a
				// pair.
				_vlanIPAddress = new IPAddress(subCmd.getValue("intfip"));
				_vlanIpNetmask = new Netmask(subCmd.getValue("intfmask"));
			}
			else if (subCmd.getCmdName().equals("peer")) 
			{
				_peerIpAddress = new IPAddress(subCmd.getValue("peerip"));
				_peerNetmask =new Netmask(subCmd.getValue("peermask"));
			}
			else if (subCmd.getCmdName().equals("shutdown")) 
			{
				// The no-form of shutdown sets the status to up, and a plain shutdown sets it to
				// down.
				if (subCmd.isNoCmd())
					_adminStatus = AdminStatus.up; 
				else
					_adminStatus = AdminStatus.down;
			}
		}
	}


	/**
	 * Emits only the header naming the VLAN id, with action 2 and no sub-mode commands, whatever
	 * addresses this object holds.
	 */
	public void generateDeleteCmds(ConfigValues cfv)
	{
		Log.println("generatedeletecmds "+toString());
		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("interface", "interface");
		cmd.addValue("vlan","vlan");
		cmd.addValue("vlanid",Integer.toString(_vlanId));
		cmd.setAction(2);
		cfv.addCmdValues(cmd);
	}

	public void generateAddCmds(ConfigValues cfv)
	{
		Log.println("generateAddCmds "+toString());
		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("interface", "interface");
		cmd.addValue("vlan","vlan");
		cmd.addValue("vlanid",Integer.toString(_vlanId));
		
		//generate submode cmds
		ConfigValues subCfv = new ConfigValues();
		generateSubCmd(subCfv);
		// Sub-mode values are attached only when at least one sub-command was produced, so a VLAN
		// with no addresses and status down yields a bare header.
		if (subCfv.numCmds() > 0)
			cmd.setModeCmdsValues(subCfv);

		cfv.addCmdValues(cmd);
	}

	/**
	 * Each address pair is emitted, with action 1, only when both its address and its mask are
	 * set. A shutdown command with action 2 is added only when the status is up.
	 */
	private void generateSubCmd(ConfigValues subCfv)
	{
		//generate sub mode cmds.
		if (_vlanIPAddress != null && _vlanIpNetmask != null) 
		{
			CmdValues ipCmd = new CmdValues("ip");
			ipCmd.addValue("address","address");
			ipCmd.addValue("intfip", _vlanIPAddress.toString());	
			ipCmd.addValue("intfmask", _vlanIpNetmask.toString());	
			ipCmd.setAction(1);
			subCfv.addCmdValues(ipCmd);
		}
		
		if (_peerIpAddress != null && _peerNetmask!= null) 
		{
			CmdValues ipCmd = new CmdValues("peer");
			ipCmd.addValue("ip","ip");
			ipCmd.addValue("address","address");
			ipCmd.addValue("peerip", _peerIpAddress.toString());	
			ipCmd.addValue("peermask", _peerNetmask.toString());	
			ipCmd.setAction(1);
			subCfv.addCmdValues(ipCmd);
		}

		if (_adminStatus.equals(AdminStatus.up)) 
		{
			CmdValues statusCmd = new CmdValues("shutdown");
			statusCmd.setAction(2);
			subCfv.addCmdValues(statusCmd);
		}

	}
	public void generateModifyCmds(ConfigValues cfv, FTVlan  backup)
	throws DiceException
	{
		Log.println("FTVlan - generatemodifycmds "+toString());
		Log.println("backup ftvlan is "+backup.toString());
		
		// Different ids between this object and the backup cause a DiceException, and nothing is
		// added to cfv.
		if (backup.getFTVlanId() != getFTVlanId())
		{
			Log.println("one one ftinterface is allowed ");
			throw new DiceException("only one FTInterface is allowed");
		}

		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("interface", "interface");
		cmd.addValue("vlan","vlan");
		cmd.addValue("vlanid",""+_vlanId);

		ConfigValues subCfv = new ConfigValues();
		if (_vlanIPAddress != null && backup._vlanIPAddress!= null && 
		_vlanIpNetmask != null && backup._vlanIpNetmask!= null 
		||
		backup._vlanIPAddress == null && _vlanIPAddress != null)
		{
			if (! _vlanIPAddress.equals(backup._vlanIPAddress) || 
			    ! _vlanIpNetmask.equals(backup._vlanIpNetmask))
			{
				CmdValues ipCmd = new CmdValues("ip");
				ipCmd.addValue("address","address");
				ipCmd.addValue("intfip", _vlanIPAddress.toString());
				ipCmd.addValue("intfmask", _vlanIpNetmask.toString());
				subCfv.addCmdValues(ipCmd); 
			}
		}
		else if (_vlanIPAddress == null && backup._vlanIPAddress!= null)
		{
			CmdValues ipCmd = new CmdValues("ip");
			ipCmd.addValue("address","address");
			ipCmd.addValue("intfip", backup._vlanIPAddress.toString());
			ipCmd.addValue("intfmask", backup._vlanIpNetmask.toString());
			ipCmd.setAction(2);
			subCfv.addCmdValues(ipCmd);
		}
		
		if (_peerIpAddress != null && backup._peerIpAddress!= null && 
		_peerNetmask!= null && backup._peerNetmask!= null
		||
		backup._peerIpAddress == null && _peerIpAddress != null)
		{
			if (! _peerIpAddress.equals(backup._peerIpAddress)|| 
			    ! _peerNetmask.equals(backup._peerNetmask))
			{
				CmdValues ipCmd = new CmdValues("peer");
				ipCmd.addValue("ip","ip");
				ipCmd.addValue("address","address");
				ipCmd.addValue("peerip", _peerIpAddress.toString());
				ipCmd.addValue("peermask", _peerNetmask.toString());
				subCfv.addCmdValues(ipCmd); 
			}
		}
		
		else if (_peerIpAddress == null && backup._peerIpAddress!= null)
		{
			CmdValues ipCmd = new CmdValues("peer");
			ipCmd.addValue("ip","ip");
			ipCmd.addValue("address","address");
			ipCmd.addValue("peerip", backup._peerIpAddress.toString());
			ipCmd.addValue("peermask",  backup._peerNetmask.toString());
			ipCmd.setAction(2);
			subCfv.addCmdValues(ipCmd);
		}

		// A status change adds a shutdown command: with action 2 when the new status is up, and
		// with the default action when it is down.
		if (!_adminStatus.equals(backup._adminStatus))
		{
			CmdValues statusCmd = new CmdValues("shutdown");
			if (_adminStatus.equals(AdminStatus.up)) 
			{
				statusCmd.setAction(2);
			}
			subCfv.addCmdValues(statusCmd); 
		}

		// An unchanged VLAN produces no sub-commands, so nothing at all is added to cfv.
		if (subCfv.numCmds() > 0)
		{
			cmd.setModeCmdsValues(subCfv);
			cfv.addCmdValues(cmd);
		}
	}
	


        /**
         * Compares the id, each of the four address fields and the admin status. Two nulls count
         * as equal, while a null on only one side makes the objects unequal.
         */
        public boolean equals(Object obj)
        {
                if (obj == null)
                        return false;

                if (!(obj instanceof FTVlan))
                        return false;

                FTVlan v = (FTVlan)obj;
                if (_vlanId != v._vlanId)
                        return false;

                if (_vlanIPAddress != null && v._vlanIPAddress != null) 
		{
			if (!_vlanIPAddress.equals(v._vlanIPAddress))
                        return false;
		} 
		else if (_vlanIPAddress == null && v._vlanIPAddress != null ||
			   _vlanIPAddress != null && v._vlanIPAddress== null)
		{
			return false;
		}

                if (_vlanIpNetmask != null && v._vlanIpNetmask != null) 
		{
			if (!_vlanIpNetmask.equals(v._vlanIpNetmask))
                                return false;
		}
		else if (_vlanIpNetmask == null && v._vlanIpNetmask != null ||
			 _vlanIpNetmask != null && v._vlanIpNetmask == null) 
		{
			return false;
		}

                if (_peerIpAddress != null && v._peerIpAddress != null) 
		{
			if (!_peerIpAddress.equals(v._peerIpAddress))
                                return false;
		}
		else if (_peerIpAddress == null && v._peerIpAddress != null ||
			   _peerIpAddress != null && v._peerIpAddress== null)
		{
			return false;
		}

                if (_peerNetmask != null && v._peerNetmask != null) 
		{
			if (!_peerNetmask.equals(v._peerNetmask))
                                return false;
		}
		else if (_peerNetmask == null && v._peerNetmask != null ||
			 _peerNetmask != null && v._peerNetmask == null) 
		{
			return false;
		}

		if (!_adminStatus.equals(v._adminStatus))
			return false;
		
                return true;
        }

	/**
	 * Unset fields print as "null", since string concatenation is used.
	 */
	public String toString()
	{
		String ret = " FTVlan Details   ";
		 ret += "  "+_vlanId;
                 ret += "  "+_vlanIPAddress;
                 ret += "  "+_vlanIpNetmask;
                 ret += "  "+_peerIpAddress;
                 ret += "  "+_peerNetmask;
                 ret += "  "+_adminStatus;
		return ret;
	}

}
