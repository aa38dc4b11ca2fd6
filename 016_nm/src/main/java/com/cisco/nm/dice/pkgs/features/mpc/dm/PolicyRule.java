package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

/**
 * A parent class of various PolicyRules.
 */
public abstract class PolicyRule implements Serializable {

    /**
     * Every rule starts at sequence number 1 until setSeqNo changes it.
     */
    private Integer _seqNo=new Integer(1);
    /**
     * The ActionGroups of this rule.
     */
    public ActionGroups _actionGroups = new ActionGroups();
    /**
     * Name of the second class map of this policy rule.
     */ 
    public String _classMapName2;
    
    /**
     * Match name used by the second class map of this policy rule.
     */     
    public String _matchName2;
    
    /**
     * Has an empty body here; subclasses may override it.
     */
    void addableActions(ActionType[] actionTypes){}
    
    /**
     * checks whether a policy action is applicable to this rule.
     * Returns true by default; child classes may override it.
     */
    public boolean canAdd(ActionType actionType){
        return true;
    }
    
    /**
     * Returns the action group of the given types, creating and adding
     * a new one if none exists yet.
     */
    public ActionGroup getActionGroup(ActionGroupType actionGroupType, FeatureType featureType){
	// Both types are compared with ==, which is identity. A miss creates and stores a new group,
	// so repeated calls with the same pair return that same group.
	ActionGroup _actionGroup;
	ActionGroup[] list= _actionGroups.toArray();
	for (int i = 0, l = list.length; i < l; i++) {
	    if ((list[i]._actionGroupType ==actionGroupType) &&
		(list[i]._featureType == featureType)){
		_actionGroup=list[i];
	        return _actionGroup;
	    }
	}
        _actionGroup=new ActionGroup (actionGroupType,featureType);
        _actionGroups.add(_actionGroup);
        return _actionGroup;
	
    }
    

    /** 
     * Side of insertion for the policy rule: true = insert before,
     * false = append.
     */

    public boolean _insertBefore= false;

    /**
     * Appends the sequence number, then each action group in list order, between separator lines.
     * Earlier contents of sb are kept.
     */
    public void printPolicyRule(StringBuffer sb){
        sb.append("*********************************\n");
        sb.append("Sequence Number: " + this.getSeqNo() +"\n");                   
        ActionGroup [] list = _actionGroups.toArray();
        for (int i = 0, l = list.length; i<l; i++){
             list[i].printActionGroup(sb);
        }
        sb.append("*********************************\n");
    }

    /**
     * Matches on the group type only, whatever the feature type. The result keeps list order and
     * is an empty array when nothing matches.
     */
    public ActionGroup[] getActionGroupByActionGroupType(ActionGroupType agType){
        // create a list
        ActionGroups ags = new ActionGroups();

        // copy action groups of the type agType
        ActionGroup[] agList = _actionGroups.toArray();
        for(int j =0, k = agList.length; j<k; j++){
            if(agList[j]._actionGroupType == agType)
                ags.add(agList[j]);
        }
        return ags.toArray();
    }

    /**
     * 
     * @return Sequence Number
     */
    public Integer getSeqNo() {
        return _seqNo;
    }

    /**
     * 
     * @param seqNo Sequence Number
     */
    public void setSeqNo(Integer seqNo) {
        // A null value is accepted here; printPolicyRule would then print "null".
        this._seqNo = seqNo;
    }
}
