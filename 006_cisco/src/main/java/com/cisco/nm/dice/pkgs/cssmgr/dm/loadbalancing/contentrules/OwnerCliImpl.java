/*
 * Turns parsed CLI command values into Owner objects and turns Owner objects back into
 * configuration commands. parse builds an Owner from an "owner" command and its mode sub-commands,
 * and hands each sub-command to the shared ContentRuleCliImpl to pick out content rules.
 * generateDelivery compares the current owners with the backup owners by name. It emits removals
 * first, then full configuration for new owners, then difference-only configuration for owners
 * found in both sets. generateCfg applies the same three-way split to one owner's content rules
 * and passes each rule to the ContentRuleCliImpl for its own command.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class OwnerCliImpl implements Serializable {
    /**
     * A single rule parser and generator, used by every parse and generateCfg call on this
     * instance; being transient, it is left out of serialization.
     */
    protected transient ContentRuleCliImpl _ruleCliImpl =
	new ContentRuleCliImpl();

    // ------------------------------------------------------------
    // parse 
    // ------------------------------------------------------------
    Owner parse(CmdValues cmd) {
	Owner owner = null;
	// Only a command named "owner" yields an Owner; for any other command the method returns null.
	if (cmd.getCmdName().equals("owner")) {
	    ConfigValues configVals = cmd.getModeCmdsValues();
	    // A DiceException is swallowed here. If the constructor throws, null is returned; if the
	    // exception comes later, the partly filled owner is returned.
	    try {
		owner = new Owner(cmd.getValue("ownName"));	    
		parse(owner, configVals);
	    } catch (DiceException dx ) {
	    }
	}
	return owner;
    }

    // ***************************************************************
    // Delivery generation related functions
    // ***************************************************************
    void generateDelivery(ConfigValues subCfg, Owners owners, Owners backUpOwners){

	// 1. generate "no owner"
	Vector deletedOwners = getDeletedOwners(owners, backUpOwners);
	int size = deletedOwners.size();
	for (int i=0; i<size; i++){
	    Owner owner = (Owner)deletedOwners.elementAt(i);
	    ExtendedCmdValues subCmd = new ExtendedCmdValues("owner", new ConfirmHandler());
	    subCmd.addValue("ownName", owner.getName());
	    // Action 2 marks the command as a removal, the "no owner" form, so only the owner name is
	    // carried.
	    subCmd.setAction(2);
	    subCfg.addCmdValues(subCmd);
	}

	// 2. generate new "owner"
	Vector newOwners = getNewOwners(owners, backUpOwners);
	size = newOwners.size();
	for (int i=0; i<size; i++){
	    Owner owner = (Owner)newOwners.elementAt(i);
	    CmdValues subCmd = null;
	    // With a null backup, generateCfg always builds a command, so no null check is needed
	    // before adding it.
	    subCmd = generateCfg(owner, null);
	    subCfg.addCmdValues(subCmd);
	}

	// 3. generate modified "owner"
	Vector modifiedOwners = getModifiedOwners(owners, backUpOwners);
	size = modifiedOwners.size();
	for (int i=0; i<size; i++){
	    Owner owner = (Owner)modifiedOwners.elementAt(i);
	    CmdValues subCmd = null;
	    subCmd = owner.generateContentRulesCfg(backUpOwners.get(owner.getName()));
	    // Passing the same-named backup owner makes generateCfg emit only differences, and it
	    // returns null when nothing differs, which the check below skips.
	    subCmd = generateCfg(owner, backUpOwners.get(owner.getName()));
	    if (subCmd != null){
		subCfg.addCmdValues(subCmd);
	    }
	}
    }

    /**
     * Collects backup owners whose name no longer appears among the current owners.
     */
    protected Vector getDeletedOwners(Owners owners, Owners backUpOwners){
	Vector rules = new Vector();
	backUpOwners.valuesIterator();
	Owner[] ownersArray = backUpOwners.toArray();
	int size = ownersArray.length;
	for (int i=0; i<size; i++){
	    Owner ow = ownersArray[i];
	    if (!owners.containsKey(ow._name)){
		rules.addElement(ow);
	    }
	}
	return rules;
    }

    /**
     * Collects current owners whose name is absent from the backup.
     */
    protected Vector getNewOwners(Owners owners, Owners backUpOwners){
	Vector rules = new Vector();
	OwnersValuesIterator iterator = owners.valuesIterator();
	while (iterator.hasNext()){
	    Owner owner = iterator.next();
	    if (!backUpOwners.containsKey(owner.getName())){
		rules.addElement(owner);
	    }
	}
	return rules;
    }

    /**
     * Collects every current owner that also exists in the backup, whether or not it changed;
     * generateCfg decides whether anything is emitted.
     */
    protected Vector getModifiedOwners(Owners owners, Owners backUpOwners){
	Vector rules = new Vector();
	OwnersValuesIterator iterator = owners.valuesIterator();
	while (iterator.hasNext()){
	    Owner owner = iterator.next();
	    if (backUpOwners.containsKey(owner.getName())){
		rules.addElement(owner);
	    }
	}
	return rules;
    }

    // ------------------------------------------------------------
    // parse 
    // ------------------------------------------------------------
    void parse(Owner owner, ConfigValues cmds){
	// Without mode commands the owner keeps only its name.
	if (cmds == null){
	    return;
	}
	// The first pass reads the owner-level attributes and stops at the first "case" or "content"
	// command. For commands billing-info, content X, address, the address is never read.
	int numOfCmds = cmds.numCmds();
	for (int i=0; i<numOfCmds; i++){
	    CmdValues subCmd = cmds.getCmdValues(i);
	    if (subCmd.getCmdName().equals("billing-info")){
		owner._billingInfo = subCmd.getValue("billingInfo");
	    }
	    else if (subCmd.getCmdName().equals("address")){
		owner._address = subCmd.getValue("addr");
	    }
	    else if (subCmd.getCmdName().equals("email-address")){
		owner._email = subCmd.getValue("email");
	    }
	    else if (subCmd.getCmdName().equals("dnspolicy")){
		// no value
	    }
	    else if (subCmd.getCmdName().equals("case")){
		// The flag is only ever set to true, so any value other than "sensitive" leaves it
		// unchanged.
		if (subCmd.getValue("caseSensitive").equals("sensitive")){
		    owner._caseSensitive = true;
		}
		break;
	    }
	    else if (subCmd.getCmdName().equals("content")){
		break;
	    }
	}
	// The second pass offers every command, attributes included, to the rule parser; only commands
	// it turns into a ContentRule are added.
	for (int j=0; j<cmds.numCmds(); j++){
	    CmdValues l2CmdValue=null;
	    l2CmdValue = cmds.getCmdValues(j);		
	    ContentRule rule = _ruleCliImpl.parse(l2CmdValue);
	    if (rule != null){
		owner.addContentRule(rule);
	    }
	}
    }

    // ------------------------------------------------------------
    // configuration generation
    // ------------------------------------------------------------
    CmdValues generateCfg(Owner owner, Owner backUpOwner) {
	CmdValues cmd = null;
	ConfigValues subCfg = new ConfigValues();

	// 1. generate L3 commands
	if (backUpOwner == null){
	    // A new owner emits only non-empty attributes, so empty strings count as unset.
	    if (!owner._billingInfo.equals("")){
		CmdValues subCmd = new CmdValues("billing-info");
		// Billing info and address values are wrapped in double quotes, while the email value is
		// sent bare.
		subCmd.addValue("billingInfo", "\""+owner._billingInfo+"\"");
		subCfg.addCmdValues(subCmd);	    
	    }
	    if (!owner._address.equals("")){
		CmdValues subCmd = new CmdValues("address");
		subCmd.addValue("addr", "\""+owner._address+"\"");
		subCfg.addCmdValues(subCmd);	    
	    }
	    if (!owner._email.equals("")){
		CmdValues subCmd = new CmdValues("email-address");
		subCmd.addValue("email", owner._email);
		subCfg.addCmdValues(subCmd);	    
	    }
	    if (!owner._dnsPolicy.equals("")){
		CmdValues subCmd = new CmdValues("dns");
		// no value
		subCfg.addCmdValues(subCmd);	    
	    }
	    if (owner._caseSensitive){
		CmdValues subCmd = new CmdValues("case");
		subCmd.addValue("caseSensitive", "sensitive");
		subCfg.addCmdValues(subCmd);	    
	    }
	}
	else{ // backup exists
	    // only values that differ from the backup produce commands
	    if (!owner._billingInfo.equals(backUpOwner._billingInfo)){
		CmdValues subCmd = new CmdValues("billing-info");
		subCmd.addValue("billingInfo", "\""+owner._billingInfo+"\"");
		// A value cleared to empty is sent with action 2, so the device removes the attribute
		// rather than setting it to an empty string.
		if (owner._billingInfo.equals("")){
		    subCmd.setAction(2);
		}
		subCfg.addCmdValues(subCmd);	    
	    }
	    if (!owner._address.equals(backUpOwner._address)){
		CmdValues subCmd = new CmdValues("address");
		subCmd.addValue("addr", "\""+owner._address+"\"");
		if (owner._address.equals("")){
		    subCmd.setAction(2);
		}
		subCfg.addCmdValues(subCmd);	    
	    }
	    if (!owner._email.equals(backUpOwner._email)){
		CmdValues subCmd = new CmdValues("email-address");
		subCmd.addValue("email", owner._email);
		if (owner._email.equals("")){
		    subCmd.setAction(2);
		}
		subCfg.addCmdValues(subCmd);	    
	    }
	    // The DNS policy is compared with the backup, so a "dns" command is emitted only when
	    // the policy differs; a cleared policy is sent with action 2.
	    if (!owner._dnsPolicy.equals(backUpOwner._dnsPolicy)){
		CmdValues subCmd = new CmdValues("dns");
		// no value
		if (owner._dnsPolicy.equals("")){
		    subCmd.setAction(2);
		}
		subCfg.addCmdValues(subCmd);	    
	    }
	    // A case change in either direction is sent as an explicit sensitive or insensitive value,
	    // never as a removal.
	    if (owner._caseSensitive != backUpOwner._caseSensitive){
		CmdValues subCmd = new CmdValues("case");
		if (owner._caseSensitive){
		    subCmd.addValue("caseSensitive", "sensitive");
		}
		else{
		    subCmd.addValue("caseSensitive", "insensitive");
		}
		subCfg.addCmdValues(subCmd);	    
	    }
	}
	// 2. generate "no content"
	Vector deletedRules = getDeletedRules(owner, backUpOwner);
	int size = deletedRules.size();
	for (int i=0; i<size; i++){
	    ContentRule rule = (ContentRule)deletedRules.elementAt(i);
	    ExtendedCmdValues subCmd = new ExtendedCmdValues("content", new ConfirmHandler());
	    subCmd.addValue("cntName", rule.getName());
	    subCmd.setAction(2);
	    subCfg.addCmdValues(subCmd);
	}

	// 3. generate new "content"
	Vector newRules = getNewRules(owner, backUpOwner);
	size = newRules.size();
	for (int i=0; i<size; i++){
	    ContentRule rule = (ContentRule)newRules.elementAt(i);
	    CmdValues subCmd = null;
	    subCmd = _ruleCliImpl.generateCfg(rule, null);
	    if (subCmd != null){
		subCfg.addCmdValues(subCmd);
	    }
	}

	// 4. generate modified "content"
	Vector modifiedRules = getModifiedRules(owner, backUpOwner);
	size = modifiedRules.size();
	for (int i=0; i<size; i++){
	    ContentRule rule = (ContentRule)modifiedRules.elementAt(i);
	    CmdValues subCmd = null;
	    // Supplying the backup rule of the same name lets the rule generator emit only
	    // differences, or null when there are none.
	    subCmd = _ruleCliImpl.generateCfg(rule, backUpOwner._contentRules.get(rule.getName()));
	    if (subCmd != null){
		subCfg.addCmdValues(subCmd);
	    }
	}

	// A new owner always produces a command, even with no sub-commands, so it gets created. An
	// existing owner with no differences returns null.
	if ((subCfg.numCmds() > 0) || (backUpOwner == null) ){
	    // complete command
	    cmd = new ExtendedCmdValues("owner", new ConfirmHandler());
	    cmd.addValue("ownName", owner._name);
	    cmd.setModeCmdsValues(subCfg);
	}
	return cmd;
    }

    /**
     * Returns an empty list when there is no backup owner or the backup has no rule collection.
     */
    protected Vector getDeletedRules(Owner owner, Owner backupOwner){
	Vector rules = new Vector();

	if (backupOwner == null){
	    return rules;
	}
	
	ContentRules contentRules = owner._contentRules;
	ContentRules backUpContentRules = backupOwner._contentRules;
	if (backUpContentRules == null){
	    return rules;
	}
	ContentRule[] rulesArray = backUpContentRules.toArray();
	int size = rulesArray.length;
	for (int i=0; i<size; i++){
	    ContentRule rule = rulesArray[i];
	    if (!contentRules.containsKey(rule.getName())){
		rules.addElement(rule);
	    }
	}
	return rules;
    }

    /**
     * Without a backup owner, or when the backup has no rules, every current rule counts as new.
     */
    protected Vector getNewRules(Owner owner, Owner backupOwner){
	Vector rules = new Vector();

	ContentRules backUpContentRules = null;
	if (backupOwner != null){
	    backUpContentRules = backupOwner._contentRules;
	}
	ContentRules contentRules = owner._contentRules;

	if (contentRules == null){
	    return rules;
	}
	ContentRule[] rulesArray = contentRules.toArray();
	int size = rulesArray.length;
	for (int i=0; i<size; i++){
	    ContentRule rule = rulesArray[i];
	    if ((backUpContentRules == null) ||
		(!backUpContentRules.containsKey(rule.getName()))){
		rules.addElement(rule);
	    }
	}
	return rules;
    }

    /**
     * Lists the current rules whose names also exist in the backup; it is empty when there is no
     * backup owner or the backup has no rules.
     */
    protected Vector getModifiedRules(Owner owner, Owner backupOwner){
	Vector rules = new Vector();

	ContentRules backUpContentRules = null;
	if (backupOwner == null){
	    return rules;
	}
	backUpContentRules = backupOwner._contentRules;
	ContentRules contentRules = owner._contentRules;

	if (backUpContentRules == null){
	    return rules;
	}
	ContentRule[] rulesArray = contentRules.toArray();
	int size = rulesArray.length;
	for (int i=0; i<size; i++){
	    ContentRule rule = rulesArray[i];
	    if (backUpContentRules.containsKey(rule.getName())){
		rules.addElement(rule);
	    }
	}
	return rules;
    }
}
