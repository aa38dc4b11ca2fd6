/*
 * Holds at most one MatchPolicy per match type, keyed by the type's label, and builds them from
 * parsed match commands. Command generation walks the table and hands each policy the same
 * ConfigValues. A modify run diffs this table against a backup table by match type. It emits
 * deletes for types that were dropped, modifies for types in both tables, and new commands for
 * types that were added.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class MatchPolicyTable implements Serializable{

	// match policies keyed by their match type label
	Hashtable _matchHash	= new Hashtable();
	
	public MatchPolicyTable(){
		
	}
	
  /**
   * Only a command that has both the "ip" and "address" keys yields a policy, as a
   * MatchIPAddrPolicy of type ipaddress; other commands add no new type.
   */
  public void populate(CmdValues matchCmds[]) {

  	MatchPolicy matchPolicy = null;
  	CmdValues   matchCmd  	= null;

  	String tmp  = null;
        
  	for(int index = 0; index < matchCmds.length; index++){
			matchCmd = matchCmds[index];
			
    	if(matchCmd.containsKey("ip") && matchCmd.containsKey("address")){
    		matchPolicy	= new MatchIPAddrPolicy(MatchType.ipaddress,matchCmd);
    	}
    			
    	if(matchPolicy != null){
  			addMatchPolicy(matchPolicy);		
    	}

  	}

  }

  public void generateNewCmds(ConfigValues cMode){
  	
  	MatchPolicy[] newPolicies = getMatchPolicies();
  	
  	for(int index = 0; index < newPolicies.length; index++){
    	newPolicies[index].generateNewCmds(cMode);
    }
  }
  
  public void generateDeleteCmds(ConfigValues cMode){

  	MatchPolicy[] newPolicies = getMatchPolicies();
  	
  	for(int index = 0; index < newPolicies.length; index++){
    	newPolicies[index].generateDeleteCmds(cMode);
    }
  	
  }
  
  /**
   * This table is the new state and backup is the old one. The first pass walks the backup: a type
   * missing here gets delete commands, and a type in both tables gets modify commands against the
   * backup policy. The second pass walks this table and emits new commands only for types the
   * backup lacks. All deletes and modifies therefore come before the new commands.
   */
  public void generateModifyCmds(ConfigValues cMode, MatchPolicyTable backup){
  	
  	MatchPolicy[] policies = backup.getMatchPolicies();
  	MatchPolicy	  policy	 = null;

  	for(int index = 0; index < policies.length; index++){
    	
  		policy	= getMatchPolicy(policies[index].getMatchType());
    	
      if(policy == null){
      	policies[index].generateDeleteCmds(cMode);
      }
      else{
      	policy.generateModifyCmds(cMode,policies[index]);
      }            
		
    }

  	policies	= getMatchPolicies();

    for(int index = 0; index < policies.length; index++){
    	policy = backup.getMatchPolicy(policies[index].getMatchType());
    	
      if(policy == null){
      	policies[index].generateNewCmds(cMode);
      }
    }    
   
  }

  
  public  int size(){
  	return _matchHash.size();
  }

  /**
   * Keyed by label, so a policy added later with the same type replaces the earlier one in
   * addMatchPolicy.
   */
  public MatchPolicy getMatchPolicy(MatchType matchType){
  	return (MatchPolicy)_matchHash.get(matchType.getLabel());
  }
  
	public MatchIPAddrPolicy getMatchIPAddrPolicy() {
		return (MatchIPAddrPolicy) _matchHash.get(MatchType.ipaddress.getLabel());
	}

	/**
	 * Passing null clears the ipaddress slot instead of storing null; Hashtable would not accept a
	 * null value.
	 */
	public void setMatchIPAddrPolicy(MatchIPAddrPolicy matchIPAddrPolicy) {

		if (matchIPAddrPolicy == null) {
			removeMatchPolicy(MatchType.ipaddress);		
		} else {
			addMatchPolicy(matchIPAddrPolicy);    	   	
		} 

	}  
	  
  public void addMatchPolicy(MatchPolicy matchPolicy){
  	_matchHash.put(matchPolicy.getMatchType().getLabel(), matchPolicy);
  }

  public void removeMatchPolicy(MatchType matchType){
  	_matchHash.remove(matchType.getLabel());
  }
  
  public void removeMatchPolicy(MatchPolicy matchPolicy){
  	_matchHash.remove(matchPolicy.getMatchType().getLabel());  	
  }
    
	/**
	 * Joins each policy's match string with commas. For policies "A" and "B" the buffer holds
	 * "A,B," and the cut at the last comma gives "A,B". An empty table gives "", which has no
	 * comma and is returned as is. The order follows getMatchPolicies.
	 */
	public String getMatchPolicyStr() {

		MatchPolicy[] matchPolicies = getMatchPolicies();

		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < matchPolicies.length; i++) {
			buf.append(matchPolicies[i].getMatchStr());
			buf.append(",");
		}
		
		// drop the trailing separator
		String tmp = buf.toString();
		if (tmp.lastIndexOf(',') == -1) {
			return tmp;
		} else {
			return tmp.substring(0, tmp.lastIndexOf(','));
		}
	}  
  
  
  /**
   * Returns a fresh array filled in Hashtable enumeration order, which is not insertion order.
   */
  public MatchPolicy[] getMatchPolicies(){
  	
  	MatchPolicy[] policies = new MatchPolicy[_matchHash.size()];
  	Enumeration enumeration = _matchHash.elements();
  	
  	int idx = 0;
  	
    while(enumeration.hasMoreElements()){
    	policies[idx++] = (MatchPolicy)enumeration.nextElement();
    }

    return policies;
  	
  }
    
}
