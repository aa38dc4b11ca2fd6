/*
 * Applies create, modify and delete requests for VLAN interfaces to the InterfaceModel held in a
 * DiceContainer. Each method returns a ConfigErrorItem describing the first problem, or null on
 * success. Each public method takes the interface number from the entry's object id and checks
 * whether the model already holds that VLAN. create and modify both go through configEntry2Vlan,
 * which reads and checks every attribute of the DALConfigEntryTable before writing any of them
 * into the target VlanInterface. delete only removes the interface.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.interfaces;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.IpDfType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.IpOptionsType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class TrinityVlanHandler
{
	/**
	 * True when both are null or both are non-null, false when exactly one is null; used to
	 * require an address and its netmask to come as a pair.
	 */
	private static boolean bothNullOrNot(Object a, Object b)
	{
		if ((a == null) && (b == null))
		{
			return true;
		}
		else if ((a != null) && (b != null))
		{
			return true;
		}

		return false;

	}

	/**
	 * Both callers pass the same object as oldVlan and newVlan, so a fallback to oldVlan reads the
	 * target's current value. Every parse and check comes before the first assignment to newVlan,
	 * so an error return leaves the VLAN unchanged. A non-numeric integer attribute makes new
	 * Integer throw NumberFormatException, which also happens before any write.
	 */
	private static ConfigErrorItem configEntry2Vlan(
		VlanInterface oldVlan,
		VlanInterface newVlan,
		DALConfigEntryTable dal,
		String operation)
	{
		String description = dal.getAttributeValue("Description");

		// A blank description becomes null; it is stored only when the Description attribute is
		// present.
		if ((description == null) || (description.trim().length() == 0))
			description = null;

		boolean setIP = false;

		String tmp = dal.getAttributeValue("PrimIpAddress");
		IPAddress primIpAddress = null;

		// The same three-way rule is used for each address and netmask: non-blank text is parsed,
		// an attribute that is present with a null or blank value clears the field, and an absent
		// attribute keeps the old value.
		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			primIpAddress = new IPAddress(tmp);
			setIP = true;
		}
		else
		{
			if (dal.containAttribute("PrimIpAddress"))
				primIpAddress = null;
			else
				primIpAddress = oldVlan._ipAddress;
		}

		tmp = dal.getAttributeValue("SubnetMask");

		Netmask subnetMask = null;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			subnetMask = new Netmask(tmp);
		}
		else
		{
			if (dal.containAttribute("SubnetMask"))
				subnetMask = null;
			else
				subnetMask = oldVlan._netmask;
		}

		if (setIP && !bothNullOrNot(primIpAddress, subnetMask))
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("check PrimIpAddress or SubnetMask, both should be set together");
			return item;
		}

		tmp = dal.getAttributeValue("Adminstatus");

		AdminStatus adminStatus = null;

		// Admin status cannot be cleared: a present attribute with a null value is rejected, and
		// an absent one keeps the old status. The trimmed value must be exactly "up" or "down";
		// anything else, including a blank, returns an error that quotes the input.
		if (tmp == null)
		{
			if (dal.containAttribute("Adminstatus"))
			{
				ConfigErrorItem item = new ConfigErrorItem();
				item.setErrorMessage("Adminstatus could not be set to null");
				return item;
			}
			else
			{
				adminStatus = oldVlan._adminStatus;
			}
		}
		else if (tmp.trim().equals("up"))
			adminStatus = AdminStatus.up;
		else if (tmp.trim().equals("down"))
			adminStatus = AdminStatus.down;
		else
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("AdminStatus value is not correct,input value:" + tmp);
			return item;
		}

		boolean setAliasIP = false;

		tmp = dal.getAttributeValue("Aliasipaddress");
		IPAddress aliasIpAddress = null;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			aliasIpAddress = new IPAddress(tmp);
			setAliasIP = true;
		}
		else
		{
			if (dal.containAttribute("Aliasipaddress"))
				aliasIpAddress = null;
			else
				aliasIpAddress = oldVlan._aliasIPAddress;
		}

		tmp = dal.getAttributeValue("SubnetMask");

		Netmask aliasIPNetmask = null;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			aliasIPNetmask = new Netmask(tmp);
		}
		else
		{
			if (dal.containAttribute("SubnetMask"))
				aliasIPNetmask = null;
			else
				aliasIPNetmask = oldVlan._aliasIPNetmask;
		}

		if (setAliasIP && !bothNullOrNot(aliasIpAddress, aliasIPNetmask))
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("check Aliasipaddress or SubnetMask, both should be set together");
			return item;
		}

		boolean setPeerIP = false;

		tmp = dal.getAttributeValue("Peeripaddress");
		IPAddress peerIpAddress = null;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			peerIpAddress = new IPAddress(tmp);
			setPeerIP = true;
		}
		else
		{
			if (dal.containAttribute("Peeripaddress"))
				peerIpAddress = null;
			else
				peerIpAddress = oldVlan._peerIpAddress;
		}

		tmp = dal.getAttributeValue("SubnetMask");

		Netmask peerIpNetmask = null;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			peerIpNetmask = new Netmask(tmp);
		}
		else
		{
			if (dal.containAttribute("SubnetMask"))
				peerIpNetmask = null;
			else
				peerIpNetmask = oldVlan._peerNetmask;
		}

		if (setPeerIP && !bothNullOrNot(peerIpAddress, peerIpNetmask))
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("check Peeripaddress or SubnetMask, both should be set together");
			return item;
		}

		tmp = dal.getAttributeValue("Fragmentmaxchain");

		// For the integer fields, -1 marks a value that was explicitly cleared, and the paired Set
		// flag records whether the field is written at all, so an absent attribute leaves the
		// current number untouched. Only the length check trims the text, so " 5" passes that
		// check but makes new Integer throw NumberFormatException.
		int fragmentMaxChain = -1;

		boolean fragmentMaxChainSet=false;
		
		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			fragmentMaxChainSet = true;
			fragmentMaxChain = new Integer(tmp);
		}
		else
		{
			if (dal.containAttribute("Fragmentmaxchain"))
			{
				fragmentMaxChainSet = true;
				fragmentMaxChain = -1;
			}
			else
				fragmentMaxChainSet = false;
		}

		tmp = dal.getAttributeValue("Fragmentminmtu");

		int fragmentMinMtu = -1;
		boolean fragmentMinMtuSet = false;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			fragmentMinMtuSet = true;
			fragmentMinMtu = new Integer(tmp);
		}
		else
		{
			if (dal.containAttribute("Fragmentminmtu"))
			{
				fragmentMinMtuSet = true;
				fragmentMinMtu = -1;
			}
			else
				fragmentMinMtuSet = false;
		}

		tmp = dal.getAttributeValue("Reassemblytimeout");

		int reAssemblyTimeout = -1;
		boolean reAssemblyTimeoutSet = false;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			reAssemblyTimeoutSet = true;
			reAssemblyTimeout = new Integer(tmp);
		}
		else
		{
			if (dal.containAttribute("Reassemblytimeout"))
			{
				reAssemblyTimeoutSet = true;
				reAssemblyTimeout = -1;
			}
			else
				reAssemblyTimeoutSet = false;

		}

		tmp = dal.getAttributeValue("Ipverifyreversepath");

		boolean ipVerifyReverePath = false;
		boolean ipVerifyReverePathSet = false;

		// Any non-null value sets the boolean, and it becomes true only for the exact,
		// case-sensitive string "true", so "True" or a blank stores false. A null value, whether
		// or not the attribute is present, leaves the field untouched; the boolean attributes
		// below follow the same rule.
		if (tmp != null)
		{
			ipVerifyReverePathSet = true;
			if (tmp.equals("true"))
				ipVerifyReverePath = true;
			else
				ipVerifyReverePath = false;
		}

		tmp = dal.getAttributeValue("Ismacstickyenable");

		boolean isMacStickyEnable = false;
		boolean isMacStickyEnableSet = false;

		if (tmp != null)
		{
			isMacStickyEnableSet = true;
			if (tmp.equals("true"))
				isMacStickyEnable = true;
			else
				isMacStickyEnable = false;
		}

		tmp = dal.getAttributeValue("Enableicmpguard");

		boolean isEnableicmpguard = false;
		boolean isEnableicmpguardSet = false;
		
		if (tmp != null)
		{
			isEnableicmpguardSet = true;
			if (tmp.equals("true"))
				isEnableicmpguard = true;
			else
				isEnableicmpguard = false;
		}


		tmp = dal.getAttributeValue("Enablenormalization");
		boolean isEnablenormalization = false;
		boolean isEnablenormalizationSet = false;

		if (tmp != null)
		{
			isEnablenormalizationSet = true;
			if (tmp.equals("true"))
				isEnablenormalization = true;
			else
				isEnablenormalization = false;
		}

		
		tmp = dal.getAttributeValue("Enablessltest");

		boolean isEnablessltest = false;
		boolean isEnablessltestSet = false;

		if (tmp != null)
		{
			isEnablessltestSet = true;
			if (tmp.equals("true"))
				isEnablessltest = true;
			else
				isEnablessltest = false;
		}

		tmp = dal.getAttributeValue("Enabledhcprelay");

		boolean enableDhcpRelay = false;
		boolean enableDhcpRelaySet = false;

		if (tmp != null)
		{
			enableDhcpRelaySet = true;
			if (tmp.equals("true"))
				enableDhcpRelay = true;
			else
				enableDhcpRelay = false;
		}

		
		tmp = dal.getAttributeValue("Macaddressautogen");

		boolean macaddressautogen = false;
		boolean macaddressautogenSet = false;
		if (tmp != null)
		{
			macaddressautogenSet = true;
			if (tmp.equals("true"))
				macaddressautogen = true;
			else
				macaddressautogen = false;
		}
		

		tmp = dal.getAttributeValue("Bridgegroup");

		int bridgeGroup = -1;
		boolean bridgeGroupSet = false;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			bridgeGroupSet = true;
			bridgeGroup = new Integer(tmp);
		}
		else
		{
			if (dal.containAttribute("Bridgegroup"))
			{
				bridgeGroup = -1;
				bridgeGroupSet = true;
			}
			else
				bridgeGroupSet = false;
		}

		tmp = dal.getAttributeValue("Syncookie");

		// Syncookie has no Set flag: it is written whenever the attribute is present, so a present
		// but blank value stores -1, and an absent one leaves the field alone.
		int syncookie = -1;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			syncookie = new Integer(tmp);
		}

		tmp = dal.getAttributeValue("Ipttlminvalue");

		int ipttlminvalue = -1;
		boolean ipttlminvalueSet = false;
		
		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			ipttlminvalueSet = true;
			ipttlminvalue = new Integer(tmp);
		}
		else
		{
			if (dal.containAttribute("Ipttlminvalue"))
			{
				ipttlminvalue = -1;
				ipttlminvalueSet = true;
			}
			else
				ipttlminvalueSet = false;
		}

		tmp = dal.getAttributeValue("Ipdftype");

		IpDfType ipdftype = null;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			ipdftype = IpDfType.lookupEnum(tmp);
		}
		else
		{
			if (dal.containAttribute("Ipdftype"))
				ipdftype = null;
			else
				ipdftype = oldVlan._ipdftype;
		}

		tmp = dal.getAttributeValue("Ipoptionstype");

		IpOptionsType ipoptionstype = null;

		if ((tmp != null) && (tmp.trim().length() != 0))
		{
			// The hyphenated spelling is changed to an underscore before lookupEnum, so either
			// spelling of this one option can be supplied; other values are passed unchanged.
			if(tmp.equals("clear-invalid"))
				tmp="clear_invalid";
			ipoptionstype = IpOptionsType.lookupEnum(tmp);
		}
		else
		{
			if (dal.containAttribute("Ipoptionstype"))
				ipoptionstype = null;
			else
				ipoptionstype = oldVlan._ipoptionstype;
		}

		// all values are got,

		if (bridgeGroupSet)
			newVlan._bridgeGroup = bridgeGroup;

		// Fields guarded by a Set flag or by containAttribute are written only when the entry
		// mentions them.
		if (ipttlminvalueSet)
			newVlan._ipttlminvalue = ipttlminvalue;

		if (isMacStickyEnableSet)
			newVlan._isMacStickyEnable = isMacStickyEnable;

		if (isEnableicmpguardSet)
			newVlan._isIcmpGuardEnable = isEnableicmpguard;
		
		if(isEnablenormalizationSet)
			newVlan._isNormalization=isEnablenormalization;
		
		if (isEnablessltestSet)
			newVlan._isSslTest = isEnablessltest;

		if (enableDhcpRelaySet)
			newVlan._enableDHCPRelay = enableDhcpRelay;

		if (macaddressautogenSet)
			newVlan._isMacAddressAutoGen = macaddressautogen;
		
		if (dal.containAttribute("Description"))
			newVlan._description = description;

		// These object fields are always assigned, because an absent attribute has already
		// resolved to the old value above.
		newVlan._ipAddress = primIpAddress;
		newVlan._netmask = subnetMask;
		newVlan._adminStatus = adminStatus;

		newVlan._aliasIPAddress = aliasIpAddress;
		newVlan._aliasIPNetmask = aliasIPNetmask;

		newVlan._peerIpAddress = peerIpAddress;
		newVlan._peerNetmask = peerIpNetmask;

		newVlan._ipoptionstype = ipoptionstype;
		newVlan._ipdftype = ipdftype;
		if (dal.containAttribute("Syncookie"))
			newVlan._synCookie = syncookie;

		// The raw string is copied without any check, so a present null or blank value is stored
		// as it is.
		if (dal.containAttribute("Udpiphashtype"))
			newVlan._udpIpHashType = dal.getAttributeValue("Udpiphashtype");

		if (fragmentMaxChainSet)
			newVlan._fragmentMaxChain = fragmentMaxChain;

		if (fragmentMinMtuSet)
			newVlan._fragmentMinMtu = fragmentMinMtu;

		if(reAssemblyTimeoutSet)
			newVlan._reAssemblyTimeout = reAssemblyTimeout;

		if(ipVerifyReverePathSet)
			newVlan._ipVerifyReverePath = ipVerifyReverePath;

		return null;
		
	}

	/**
	 * Builds a fresh VlanInterface and passes it as both old and new, so absent attributes fall
	 * back to the new object's initial field values. A null object id or an interface number
	 * already in the model is rejected, and a non-numeric id throws NumberFormatException.
	 */
	public static ConfigErrorItem create(
		DiceContainer diceContainer,
		DALConfigEntryTable dal)
	{

		InterfaceModel interfaceModel =
			diceContainer.getDataModel(InterfaceModel.class);

		VlanInterface vlan = new VlanInterface();

		if (dal.getObjectId() == null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("object id is not set, it is null");

			return item;
		}

		int ifNumber = new Integer(dal.getObjectId());

		VlanInterface oldVlan = interfaceModel.getVlanInterface(ifNumber);
		if (oldVlan != null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage(
				"vlan with id:"
					+ ifNumber
					+ ", already exist"
					+ ", can not create the vlan interface with the same id");
			return item;
		}
		else
		{
			vlan._ifNumber = ifNumber;
		}

		ConfigErrorItem item = configEntry2Vlan(vlan, vlan, dal, "CREATION");; 
		if(item!=null) return item;	

		// The VLAN is added only after conversion succeeded, so a rejected entry leaves no partial
		// interface in the model.
		interfaceModel.addVlanInterface(vlan);
		
		return null;
	}

	/**
	 * Edits the VLAN stored in the model in place by passing it as both old and new, so no re-add
	 * step is needed and absent attributes keep their current values. An error return leaves the
	 * stored VLAN as it was, because configEntry2Vlan checks before it writes.
	 */
	public static ConfigErrorItem modify(
		DiceContainer diceContainer,
		DALConfigEntryTable dal)
	{

		InterfaceModel interfaceModel =
			diceContainer.getDataModel(InterfaceModel.class);

		if (dal.getObjectId() == null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("object id is not set, it is null");

			return item;
		}

		int ifNumber = new Integer(dal.getObjectId());
	
		VlanInterface oldVlan = interfaceModel.getVlanInterface(ifNumber);

		if (oldVlan == null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage(
				"vlan with id:"
					+ ifNumber
					+ ", does not exist,"
					+ ", can not perform modification operation");
			return item;
		}

		ConfigErrorItem item = configEntry2Vlan(oldVlan, oldVlan, dal,"ADD");
		if(item!=null) return item;		

		return null;
	}

	/**
	 * Needs a numeric object id that names an existing VLAN, then removes it by interface number
	 * without reading any attribute.
	 */
	public static ConfigErrorItem delete(
		DiceContainer	diceContainer,
		DALConfigEntryTable dal)
	{
		InterfaceModel interfaceModel=
			diceContainer.getDataModel(InterfaceModel.class);

		if(dal.getObjectId()==null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("object id is not set, it is null");
			return item;
		}

		int ifNumber=new Integer(dal.getObjectId());

		VlanInterface oldVlan=interfaceModel.getVlanInterface(ifNumber);

		if(oldVlan==null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage(
				"vlan with id:"
					+ ifNumber
					+ ", does not exist,"
					+ ", can not perform deletion operation");
			return item;
		}
		interfaceModel.deleteVlanInterface(ifNumber);

		return null;

	}

}
