package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

/**
 * Tracks how many actions from one mutually exclusive set are present after existing and new
 * entries are counted, so a second one can be rejected.
 */
class ExclusiveActions {
	int existing_count = 0;
	int new_count = 0;
	String[] actions;
	String existingAction;
	String newAction;
	String actionID;
	String errmsg;

	ExclusiveActions(String actionID, String[] actions, String errmsg){
		this.actionID = actionID;
		this.actions = actions;
		this.errmsg = errmsg;
	}

	// return the action list in the "Action1/Action2/.../ActionN" format
	String getExclusiveActionTypeList(){
		if(actions!=null){
		        // Assumes a non-null array has at least one element; an empty array throws here.
		        String str = actions[0];
			for (int ix=1; ix<actions.length; ix++)
			    str = str+ "/" + actions[ix];
			return str;
		}
		return "Undefined";
	}

	// Sees whether the an input action type is a member of the list
	boolean DuplicateExclusiveActionTypeFound(String actionType){
		if(actionType!=null){
			for (int ix=0; ix<actions.length; ix++)
			if (actionType.equals(actions[ix]))
					return true;
		}
		return false;
	}

	// Counts existing actions
	void CheckExistingAction(String actionType){
		if(DuplicateExclusiveActionTypeFound(actionType)){
			existing_count++;
			existingAction = actionType;
		}
	}

	// Counts new actions
	void CheckNewAction(String actionType, boolean isDelete, boolean isNew){
		if(DuplicateExclusiveActionTypeFound(actionType)){
			// A deleted entry lowers the count so that replacing an action within one change is
			// still allowed.
			if(isDelete)
				new_count--;
			else if(isNew){
				new_count++;
				newAction = actionType;
			}
		}
	}

	// Check whether there are more than one actions from the exclusive list
	// is allowed
	String ValidateAction(){
		if((existing_count+new_count) > 1){
			if(errmsg!=null && errmsg.length()>0)
				return errmsg;
			else{
				// When the messages are built, existingAction may be null if both counted actions
				// are new; the list of exclusive actions is reported instead.
				if(existingAction == null){
					return "Only one "+actionID+" from "+getExclusiveActionTypeList()+" can be created";
				}
				if(existingAction.equals(newAction)){
					return "The "+actionID+" '"+existingAction+"' can only be created once";
				}
				return "The "+actionID+" '"+newAction+"' cannot be created because the "+actionID+" '"+existingAction+"' already exists";
			}
		}
		else
			return null;
	}
}
