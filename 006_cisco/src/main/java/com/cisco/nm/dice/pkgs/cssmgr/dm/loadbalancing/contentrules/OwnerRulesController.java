package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyListeners;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the owner table parsed from the device's show run output, keyed by owner name. Several
 * checks also read the owner table of _backup, so _backup must be set before they are called.
 */
public class OwnerRulesController extends ModelController
   implements CliResponseHandlerIf, ShowRunResponseHandlerIf,java.io.Serializable {

      public OwnerRulesController() {
        super();
    }


    /**
     * Waits for the version controller to be constructed, loads the
     * owner configuration through a ShowRunRequest and then sets this
     * controller to the ModelState.CONSTRUCTED state.
     **/
    public void init() throws Exception{
		
		//Need check if version controller is constructed before using any info there
		_versionController.waitForState(
			ModelState.CONSTRUCTED);
		
		// This controller is passed as the handler, so accept(CmdValuesStream) fills _owners while
		// this request is processed.
		Request req = 
			_device._dc.enqRequest(new ShowRunRequest(this, 300, this));
		
		// Blocks until the request is done. This ensures CONSTRUCTED is only announced once the
		// owners have been parsed.
		req.waitForCompletion();
		
		changeState(ModelState.CONSTRUCTED);
    }

    /**
     * Parses the commands of the show run output and stores every
     * owner found in the owner table.
     **/
     public void accept(CmdValuesStream cvs) throws Exception {

		CmdValues cmd = null;
		CmdValues subCmd = null;
		
		// A new parser is created for every stream. generateDelivery uses this field, so accept
		// must have run first.
		_ownerModelCliImpl = new OwnerCliImpl();
		
		while((cmd = cvs.read())!=null) {
			
			Owner newOwner = _ownerModelCliImpl.parse(cmd);
			
			// Commands that yield no owner are skipped. If an owner name occurs twice, the later
			// one replaces the earlier one.
			if(newOwner != null){
				_owners.put(newOwner.getName(),newOwner);
			}
		}
     } 


    /**
     * The raw show run stream is not used by this controller.
     **/                  
    public void accept( InputStream in ) {
    } 

    protected Owners _owners = new Owners();

    /**
     * Transient fields are not serialized. After deserialization they are null until they are
     * wired again, and the listener list is empty.
     */
    public transient OwnerRulesController _backup;
    public transient ServiceController _svcController;
    public transient SourceGroupController _groupController;
    public transient BootController _bootController;
    public transient CircuitsController _cktController; 
    public transient VersionController _versionController;
	    
    transient RedundancyListeners _listener = new RedundancyListeners();
    protected transient OwnerCliImpl _ownerModelCliImpl; 

    /**
    	Returns the owner object corresponding to the ownername.
    **/
    public Owner getOwner(String ownerName){
    	return _owners.get(ownerName);
    }


    /**
    	Adds an owner object.
    **/
    public void addOwner(String name, Owner own){
		// put replaces any owner with the same name. Listeners are refreshed on every add,
		// including a replacement.
		_owners.put(name, own);
		notifyOwnerChange();
    }

    /**
    	Removes an owner.
    **/
    public void removeOwner(String owner){
    	_owners.remove(owner);
    	notifyOwnerChange();
    }


    protected boolean _isDirty;
    public void setDirty(boolean dirty) {
	_isDirty = dirty;
    }
    public boolean isDirty() {
	return _isDirty;
    }

    /**
    	Verifies whether an owner already exists.
    **/    
    public void checkOwnerExists(String ownerName) 
		throws DiceException{
		if(_owners.containsKey(ownerName)){
	    	throw new DiceException("Invalid owner name. \nThe owner name already exists. You must specify an unique name.");
		} 
    }

    /**
    	Verifies whether a content rule already exists.
    **/
    public void checkRuleExists(String ownerName, String ruleName) 
			throws DiceException{
		Owner ow = _owners.get(ownerName);
	
		// ownerName must name an existing owner; there is no null check on the lookup.
		if(ow._contentRules.containsKey(ruleName)){
	    	throw new DiceException("Invalid content rule name. \nThe content rule name already exists. You must specify an unique name.");
		}
    }

    /**
    	Returns the content rules configured for an owner.
    **/    
    public String[] getContentRulesList(String ownerName){
        Owner owner = _owners.get(ownerName);
		
		if(owner == null)
			return null;
	
		// A missing owner or a null rule array gives null, not an empty array.
		ContentRule[] rules = owner._contentRules.toArray();
	
		if(rules ==  null)
			return null;
	
		int size = rules.length;
		String[] rulesStr = new String[size];
	
		for(int i=0; i< size; i++){
	    	rulesStr[i] = rules[i].getName();
		}
	
		return rulesStr;
    }

    /**
    	Returns the vips configured for an owner.
    **/    
    public String[] getVipsList(String ownerName){
	
		VIP[] vips = getOwner(ownerName)._vips.toArray();
	
		int size = vips.length;
		String[] vipsStr = new String[size];
		
		for(int i=0; i<size; i++){
			vipsStr[i] = vips[i]._vipAddress;
		}
		
		return vipsStr;
    }

    /**
    	Returns the content rules for an owner for the given VIP.
    **/    
    public String[] getContentRuleForVip(String ownerName, String vip){
		return getOwner(ownerName).getContentRuleForVIP(vip);
    } 

    /**
    	Returns the content rules for an owner for the given VIP.
    **/    
    public ContentRule[] getCntRulesForVip(String ownerName, String vip){
		return getOwner(ownerName).getContentRulesForVip(vip);
    }
    
   /**
    	Returns the content rule for the given VIP and VIP Range.
    **/
    public ContentRule getContentRule(IPAddress ipAddr,int vipRange){
    	// Owners are scanned in map order, and the first VIP rule with a matching range wins.
    	Owner[] ownerList=_owners.toArray();
    	for(int i=0;i<ownerList.length;i++){
    		Owner owner=ownerList[i];
    		VIP vipObj=owner._vips.get(ipAddr.toString());
    		if(vipObj!=null){
    			ContentRule[] rules=vipObj.getContentRules();
    			for(int j=0;j<rules.length;j++){
    				ContentRule rule=rules[j];
    				if(rule.getVIPRange()==vipRange){
    					// Records the owning owner on the returned rule.
    					// checkIfContentRuleModified uses this to find the rule in the backup
    					// table.
    					rule._ownerName=owner._name;
    					return rule;
    				}
    			}
    		}
    	}	
    	return null;
    }
  /**
    	Returns the VIP object for an Owner and VIP.
    **/   
    public VIP getVIP(String owner, String vip){
		
		return _owners.get(owner)._vips.get(vip);
    }

    /**
    	This will return the number of Active content rules in a VIP
    **/
    public int getActiveRulesCountVIP(String owner, String vip){
		int count = 0;
		
		VIP vipObj = _owners.get(owner)._vips.get(vip);
		ContentRule[] rules = vipObj.getContentRules();
		int ruleSize = rules.length;
		
		for(int i=0;i<ruleSize;i++){
		    if(rules[i].getStatus() == OperationStatus.active)
		    	count++;
		}
		
		return count;		
    }

    /**
    	This will return the number of Suspended content rules in a VIP
    **/
    public int getSuspendedRulesCountVIP(String owner, String vip){
		int count = 0;
		
		VIP vipObj = _owners.get(owner)._vips.get(vip);
		
		// Every rule that is not active counts as suspended. For example, 5 rules with 2 active
		// gives 3.
		count = vipObj._contentRules.size() - getActiveRulesCountVIP(owner, vip);
		
		return count;			
    }

    /**
    	Returns the content rule object for a contentrulename and ownername.
    **/
    public ContentRule getContentRule(String ownerName, String ruleName){
	return getOwner(ownerName).getContentRule(ruleName);
    }

    /**
    	Returns the content services configured in a content rule.
    **/    
    public String[] getContentServices(String ownerName, String ruleName){
		Owner ownerTemp = _owners.get(ownerName);
	
		if(ownerTemp == null)
			return null;
	
		ContentRule rule = ownerTemp.getContentRule(ruleName);
		
		if(rule == null)
			return null;
		
		String[] services = rule.getContentServices();
		
		if(services == null)
			return null;
	
		return services;
   }

    /**
    	Returns the number of content rules using a header field group.
    **/    
    public int nofContentRulesUsingHFG(String hfg) {
	
		int count = 0;
		OwnersValuesIterator iterator = _owners.valuesIterator();
	
		while(iterator.hasNext()){
		    Owner ow = iterator.next();
		    ContentRulesValuesIterator crEnum = ow._contentRules.
		    		valuesIterator();
	
		    while(crEnum.hasNext()) {
			ContentRule cr = crEnum.next();
			// Only the stored value is trimmed, so hfg must be passed already trimmed to match.
			if (cr._HTTPHeaderFieldGroup != null &&
			    cr._HTTPHeaderFieldGroup.trim().equals(hfg))
				count ++;
		    }
		}
	
		return count;
    }

    /**
    	Returns the number of content rules using an URQL.
    **/    
    public int nofContentRulesUsingUrql(String urql) {
	
		int count = 0;
		OwnersValuesIterator iterator = _owners.valuesIterator();
		
		while(iterator.hasNext()){
		    Owner ow = iterator.next();
		    ContentRulesValuesIterator crEnum = ow._contentRules.
		    		valuesIterator();
	
		    while(crEnum.hasNext()) {
				ContentRule cr = crEnum.next();
				if (cr._URQL != null &&
				    cr._URQL.trim().equals(urql))
					count ++;
		    }
		}
	
		return count;
    }

    /**
    	Returns the number of content rules using an EQL.
    **/    
    public int nofContentRulesUsingEql(String eql) {
	
		int count = 0;
		OwnersValuesIterator iterator = _owners.valuesIterator();
		
		while(iterator.hasNext()){
	 	    Owner ow = iterator.next();
		    ContentRulesValuesIterator crEnum = ow._contentRules.
		    		valuesIterator();
		    
		    while(crEnum.hasNext()) {
				ContentRule cr = crEnum.next();
				if (cr._EQL != null &&
				    cr._EQL.trim().equals(eql))
					count ++;
		    }
		}
		    return count;
    }

    /**
    	Throws an exception if the redundant index is already used by
    	another content rule.
    **/    
    public void isRedundantIndexUsed( int index, String ruleName) 
    	throws DiceException {
	
		OwnersValuesIterator iterator = _owners.valuesIterator();
		
		while(iterator.hasNext()){
		    Owner ow = iterator.next();
		    ContentRulesValuesIterator crEnum = ow._contentRules.
		    		valuesIterator();
		    		
		    while(crEnum.hasNext()) {
				ContentRule cr = crEnum.next();
				// A rule with the given name is skipped in every owner, so a rule can keep its own
				// index when edited. A null index never conflicts.
				if (!cr._name.equals(ruleName) &&
				    cr._redundantIndex != null &&
				    cr._redundantIndex.intValue() == index)
					throw new DiceException("Cannot configure redundant index.\nThe redundant index value is used by another content rule.\nRedundant index should be an unique identifier for a particular content rule.");
				
			    }
		}  
    }

    /**
    	Generates the delivery block for Owner CLI for the difference
    	between current and backup Owner Tables. 
    **/
    protected void generateDelivery(){
    	
    	ConfigValues subCfg = _device._dc.getConfTCliContext().getDelivery();
    	// Emits CLI for the difference between the current owners and the _backup owners. Both
    	// _backup and _ownerModelCliImpl must be set.
    	_ownerModelCliImpl.generateDelivery(subCfg, _owners, _backup._owners);	 
		
    }
   /**
    	Returns the list of Deleted owners by comparing the value 
    	in local with the value in backup.
    **/
    protected Vector getDeletedOwners(Hashtable backUpOwners){
	
		Vector rules = new Vector();
	
		// Collects backup owners whose names, after trimming, are not in the current table.
		for(Enumeration bkpOwnersEnum = backUpOwners.keys(); 
			bkpOwnersEnum.hasMoreElements();){
				String key = bkpOwnersEnum.nextElement().toString().trim();
		    	if(_owners.containsKey(key)){
		    	    continue;
		    	}
		    	rules.addElement(backUpOwners.get(key));
		}
	
		return rules;
    }
    
    
    /**
    	Returns the list of Owners.
    **/  
    public String[] getOwnersList(){
	
		// The array is sized before iterating, so the table must not change during this call.
		int size = _owners.size();
		OwnersKeysIterator iterator = _owners.keysIterator();
	
		String[] ownerList = new String[size];
		int i=0;
	
		while(iterator.hasNext()){
		    ownerList[i++] = iterator.next();
		}
		
		return ownerList;
    }

    /**
    	Returns whether a VIP exists or not,
    **/
    public boolean isVIPExists(String vip){
		Owner[] owners = _owners.toArray();
	
		if(owners == null)
			return false;
	
		int size = owners.length;
		
		for(int i=0; i< size; i++){
	    	VIP v = getVIP(owners[i]._name,vip);
	    	if(v != null)
				return true;
		}
	
		return false;
    }

    /**
    	Returns whether a VIP with the given range exists or not,
    **/
    public boolean isVIPAndRangeExists(String vip, int range){
	
	Owner[] owners = _owners.toArray();
	
	if(owners == null)
	    return false;
	
	int size = owners.length;
	
	for(int i=0; i< size; i++){
	    VIP v = getVIP(owners[i]._name,vip);
	    if(v!=null){
		// The range is compared with the rule's _vipCount, and only for owners that have this VIP.
		ContentRule[] rules = _owners.get(owners[i]._name)._contentRules.
			toArray();
		if(rules!=null){
		    int rSize = rules.length;
		    for(int j=0; j< rSize; j++){
				ContentRule rule = rules[j];
				if(rule._vipAddress.equals(vip)){
				    if(range == rule._vipCount){
					return true;
				    }
				}
		    }
		}
	    }
	}
	
	return false;
    }

    /**
    	Returns whether any active rule is present for a given VIP or not.
    **/
    public boolean isAnyRuleActiveForVIP(String vip){
	
	Owner[] owners = _owners.toArray();
	
	if(owners == null)
	    return false;
	
	int size = owners.length;
	
	for(int i=0; i< size; i++){
	    VIP v = getVIP(owners[i]._name,vip);
	    if(v!=null){
		ContentRule[] rules = v.getContentRules();
		int len = rules.length;
	
		for(int j=0; j< len; j++){
		    ContentRule rule = rules[j];
		    if(rule.getStatus()==OperationStatus.active)
			return true;
		}
	    }
	}
	
	return false;
    }



    /**
    	Returns whether any active rule is present for a given VIP and range
    	or not.
    **/
    public boolean isAnyRuleActiveForVIP( String vip, int range ){
	
	// Active rules are looked for in the current table first and then in the backup. A rule active
	// in either table counts, even if it was edited since.
	Owner[] owners = _owners.toArray();
    	
    	if(owners!=null){
	    int size = owners.length; 
	
	    for(int i=0; i< size; i++){
		ContentRule[] rules = owners[i]._contentRules.toArray();
		if(rules!=null){
		    for(int j=0; j< rules.length; j++){
			if(rules[j].getVIPAddress().equals(vip) &&
				rules[j].getVIPRange() == range &&
			    rules[j].getStatus()==OperationStatus.active)
				return true;
		    }
		}
	    }
    	}
    
    	owners = _backup._owners.toArray();
    	if(owners == null)
			return false;
	
		int size = owners.length; 
	
		for(int i=0; i< size; i++){
	    	ContentRule[] rules = owners[i]._contentRules.toArray();
	    	if(rules!=null){
	    	    for(int j=0; j< rules.length; j++){
			if(rules[j].getVIPAddress().equals(vip) &&
				rules[j].getVIPRange() == range &&
			    rules[j].getStatus()==OperationStatus.active)
				return true;	    		
	    	    }
	    	}
		}
		
		return false;
    }
    /**
    	Returns whether any active rule is present which is overlapping with
    	a given VIP and range
    	or not.
    **/
    public boolean isAnyActiveRuleOverlapsWithVIP( String vip, int range ){
	
	Owner[] owners = _owners.toArray();
    	
    	if(owners!=null){
	    int size = owners.length; 
	    for(int i=0; i< size; i++){
			ContentRule[] rules = owners[i]._contentRules.toArray();
			if(rules!=null){
		    	for(int j=0; j< rules.length; j++){
					// The overlap check is negated. A rule counts when
					// Util.verifyOverlapOfAddresses returns false and the rule is active.
					if(!(Util.verifyOverlapOfAddresses(new IPAddress(
										    rules[j].getVIPAddress()), 
					     rules[j].getVIPRange(), 
					     new IPAddress(vip), range)) &&
					    rules[j].getStatus()==OperationStatus.active)
		    			return true;
				}
			}
    	}
    }
    
    return false;
    }
    
    /**
    	Returns whether any owner uses the given service or not.
    **/
    public boolean isServiceUsed(String svcName){
	
	OwnersValuesIterator iterator = _owners.valuesIterator();
	
	while(iterator.hasNext()){
	    Owner ow = iterator.next();
	    if(ow.isServiceUsed(svcName))
			return true;
	}
	
	return false;
    }

    /**
      Checks whether a redundant vip already assigned for the given vip
      & range.
    **/
    public boolean checkRedundantVIPExists( IPAddress ipaddr, int range ){
	if(_cktController.getRedVip(ipaddr.toString(),
				    range) != null){
	    return true;
	}
	return false;
    }
    
    /**
    	Checks whether the current configured rule is already modified 
    	from cli.If so , return true or else we will  return false.
    **/
    public boolean checkIfContentRuleModified(IPAddress ipAddr,
    				int range){
	    	
    	// This lookup also sets rule._ownerName, which is used below.
    	ContentRule rule = getContentRule(ipAddr, range);

		if(rule == null)
			return false;
	
		ContentRule backupRule = _backup.getOwner(rule._ownerName) == null ? null : _backup.getOwner(rule._ownerName).getContentRule(rule._name);
		
		if(backupRule!=null){
		
			// A rule counts as modified only when its backup copy has a different address or
			// range. A rule missing from the backup counts as unmodified.
			if(!backupRule.getVIPAddress().equals(ipAddr.toString()) || 
				backupRule.getVIPRange() != range){
				return true;	
		    }	    
		}
	
		return false;	
    }
        
    public void addListener(RedundancyChangeListenerIf listener){
    	_listener.add(listener);
    }
    
    public void removeListeners(){
    	_listener.clear();
    }
    
    /**
      The method is called when an owner change is done. 
      It is for the Redundancy change refresh in the UI.
      It notifies the listeners hence the UI can be refreshed
      with new data.
    **/
    public void notifyOwnerChange(){
    	RedundancyChangeListenerIf[] listener =  _listener.toArray();
    	// A null array means no listener has been registered.
    	if(listener == null)
			return;
		for(int i=0;i<listener.length;i++){
		    listener[i].refreshUI();		
		}
    }
    
}
