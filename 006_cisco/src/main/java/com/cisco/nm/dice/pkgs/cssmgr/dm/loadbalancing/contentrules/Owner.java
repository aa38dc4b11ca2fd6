/*
 * Holds one owner's settings and content rules, with three counters (total, active, suspended) and
 * an index of rules by VIP address kept in step with the rule map. Adding a rule stores it by
 * name, bumps the total and one status counter, and files the rule under a VIP created on first
 * use. Removing a rule reverses this and drops a VIP once it has no rules. Each add and remove
 * comes in two forms, the second also calling the controller's notifyOwnerChange after the update.
 * String settings stay non-null, with null inputs stored as empty strings.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Owner implements Serializable {

	protected String _name;
	protected String _billingInfo;
	protected String _address;
	protected String _email;
	protected String _dnsPolicy;
	protected boolean _caseSensitive;
	protected ContentRules _contentRules;
	/**
	 * Maps VIP address to VIP; only rules with a non-blank address are entered.
	 */
	VirtualServers _vips;

	/**
	 * Counts every rule whose status at add time is anything other than active.
	 */
	protected int _numOfRulesSuspended;
	protected int _numOfRulesActive; 
	protected int _totalNumOfRules;



	public Owner(String name) throws DiceException {

		// Every string starts out empty so later equals calls never meet null. The name is
		// assigned only after validation passes, with 31 as the limit handed to the validator.
		_name="";
		_billingInfo ="";
		_address="";
		_email="";
		_dnsPolicy="";
		_caseSensitive=false;
		_contentRules = new ContentRules();
		_vips = new VirtualServers(); 
		//Validate the name string
		Util.validateField(name, "owner name",  31);
		_name = name;
	}

	public  String getName() {
		return _name;
	}

	public String getbillingInfo() {
		return _billingInfo;
	}

	public void setBillingInfo(String billingInfo) throws DiceException {
		// Null or all-blank input clears the value. Otherwise the untrimmed text must pass
		// validateStr and be 1 to 128 characters long, so 129 characters throws DiceException.
		if ((billingInfo == null) || (billingInfo.trim().length() == 0))
			_billingInfo = "";
		else {
			// validate the billing info string
			Util.validateStr(billingInfo, "billing info");
			if ( (1 <= billingInfo.length()) && (128 >= billingInfo.length()))
				_billingInfo = billingInfo;
			else
				throw new DiceException("Invalid billinf info. A valid billing info value cannot exceed 128 characters.");
		}
	}

	public String getaddress() {
		return _address;
	}

	public void setAddress(String addr) throws DiceException {
		if(addr == null) {
			_address = "";
			return;
		}
		_address = addr;
	}


	public boolean is_caseSensitive() {
		return _caseSensitive;
	}

	public  String getCaseSensitivity(){
		if(_caseSensitive)
			return "Sensitive";
		else 
			return "Insensitive";
	}

	public String getemail() {
		return _email;
	}

	public void setEmailAddress(String email) throws DiceException {
		// Null clears the address instead of being validated.
		if(email == null) {
			_email = "";
			return;
		}
		//Validate the email string
		Util.validateStr(email, "email address");
		_email = email;
	}

	public void setDnsPolicy(String policy) {
		if(policy == null)  {
			_dnsPolicy = ""; 
			return;
		}
		_dnsPolicy = policy;
	}

	public void setCaseMatching( boolean sensitive) {
		_caseSensitive = sensitive;
	}

	public  void addContentRule( ContentRule rule) {
		_contentRules.put (rule.getName(), rule);
		_totalNumOfRules += 1;

		// Identity check: anything other than the active instance counts as suspended.
		if(rule.getStatus() == OperationStatus.active) {
			_numOfRulesActive +=  1;
		} else { //Rule status is suspended
			_numOfRulesSuspended += 1;
		}

		String _vipAddress = rule.getVIPAddress();
		// The raw, untrimmed address is the map key; a blank or null address leaves the rule out
		// of _vips.
		if ((_vipAddress != null) && (_vipAddress.trim().length() != 0 )) {
			VIP vipInstance = _vips.get(_vipAddress);
			if (vipInstance==null) {
				vipInstance = new VIP(_vipAddress);
				_vips.put(_vipAddress, vipInstance);
			}

			vipInstance.addContentRule(rule);
		}
	}

	public  void addContentRule( ContentRule rule, OwnerRulesController dm) {
		_contentRules.put (rule.getName(), rule);
		_totalNumOfRules += 1;

		if(rule.getStatus() == OperationStatus.active) {
			_numOfRulesActive +=  1;
		} else { //Rule status is suspended
			_numOfRulesSuspended += 1;
		}


		String _vipAddress = rule.getVIPAddress();
		if ((_vipAddress != null) && (_vipAddress.trim().length() != 0 )) {
			VIP vipInstance = _vips.get(_vipAddress);
			if (vipInstance==null) {
				vipInstance = new VIP(_vipAddress);
				_vips.put(_vipAddress, vipInstance);
			}

			vipInstance.addContentRule(rule);
		}

		// Called only after the rule map, counters and VIP index are all updated.
		dm.notifyOwnerChange();
	}



	protected ContentRule getContentRule(String ruleName)
	{
		return 	_contentRules.get(ruleName);		
	}

	protected  String[] getContentRuleForVIP(String vip) {

		// The address must have a VIP entry; otherwise v is null and this throws
		// NullPointerException, unlike getContentRulesForVip, which returns null.
		VIP v = _vips.get(vip);
		return v.getContentRulesList();

	}

	protected  VIP getVIP(String vip) {
		VIP v = _vips.get(vip);
		return v;
	}

	public void removeContentRule(String rule) {

		//Get the ContentRule object
		if(rule == null)
			return;
		// A null or unknown name returns without touching counters or VIPs.
		ContentRule ruleObj = _contentRules.get(rule);
		if(ruleObj == null)
			return;


		_contentRules.remove(rule);
		_totalNumOfRules -= 1;
		// The counter decremented follows the rule's status now, not its status when it was added.
		if(ruleObj.getStatus() == OperationStatus.active) {
			_numOfRulesActive -= 1;
		} else { //Rule status is suspended
			_numOfRulesSuspended -= 1;
		}

		String vipAddr = ruleObj.getVIPAddress();
		VIP vipObj = _vips.get(vipAddr);
		// rules without a VIP address are not tracked in _vips
		if(vipObj == null)
			return;
		vipObj.removeContentRule(ruleObj);

		// Dropping an empty VIP keeps _vips limited to addresses that still have rules.
		if(vipObj.noOfRules() == 0) {
			_vips.remove(vipAddr);
		}
	}

	public void removeContentRule(String rule, OwnerRulesController dm) {

		//Get the ContentRule object
		if(rule == null)
			return;
		ContentRule ruleObj = _contentRules.get(rule);
		if(ruleObj == null)
			return;

		_contentRules.remove(rule);
		_totalNumOfRules -= 1;
		if(ruleObj.getStatus() == OperationStatus.active) {
			_numOfRulesActive -= 1;
		} else { //Rule status is suspended
			_numOfRulesSuspended -= 1;
		}

		String vipAddr = ruleObj.getVIPAddress();
		VIP vipObj = _vips.get(vipAddr);
		// rules without a VIP address are not tracked in _vips
		if(vipObj != null) {
			vipObj.removeContentRule(ruleObj);

			if(vipObj.noOfRules() == 0) {
				_vips.remove(vipAddr);
			}
		}

		// Notifies even when the rule had no VIP, but not when the name was null or unknown, since
		// those cases return earlier.
		dm.notifyOwnerChange();
	}



	public  ContentRule[] getContentRulesForVip(String vip) {

		VIP vipObj = _vips.get(vip);
		if (vipObj == null)
			return null;
		return vipObj.getContentRules();

	}


	public boolean isServiceUsed( String svcName) {
		ContentRulesValuesIterator iterator;
		iterator = _contentRules.valuesIterator();
		ContentRule rule;
		// Stops at the first rule using the service; with no rules the result is false.
		while (iterator.hasNext()){
			rule = iterator.next();
			if (rule.isServiceUsed(svcName)){
				return true;
			}
		}
		return false;
	}

	public  int getNumofRules() { return _totalNumOfRules; }
	public  int getNumOfActRules() { return _numOfRulesActive ; }
	public  int getNumOfSuspRules() { return _numOfRulesSuspended; }

	protected CmdValues generateConfig() {
		ExtendedCmdValues cmd = null;
		ConfigValues cmdconfig = new ConfigValues();

		return cmd;
	}

	protected CmdValues generateContentRulesCfg( Owner backUpOwner){


		CmdValues cmd = null;

		return cmd;
	}



	public void getConfigPreview( Owner backUpOwner) {


		if(backUpOwner == null) {
			if(!_billingInfo.equals(""));
			if(!_address.equals(""));
			if(!_email.equals(""));
			if(!_dnsPolicy.equals(""));
			if(_caseSensitive) ;
		}
		else {
			//checking differences between this and backUpOwner
			if(!_billingInfo.equals(backUpOwner._billingInfo)) {
				if(!_billingInfo.equals(""));
			}
			if(!_address.equals(backUpOwner._address)) {
				if(!_address.equals(""));
			}
			if(!_email.equals(backUpOwner._email)) {
				if(!_email.equals(""));
			}
			if(!_dnsPolicy.equals("")); 
			if(_caseSensitive != backUpOwner._caseSensitive) {
				if(_caseSensitive);
			}
		}

	}
}
