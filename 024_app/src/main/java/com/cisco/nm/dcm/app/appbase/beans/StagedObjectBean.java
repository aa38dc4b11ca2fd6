/*
 * Wraps another managed object that is being staged for a target, which is identified by targetId
 * and targetType, and records who created and last updated the staging and when. The name and
 * permission level come from the wrapped object when there is one, and field ids 10 to 15 map to
 * the staging values in getFieldValue and getFieldDisplayable. doCommand forwards "set" to the
 * wrapped object and saves on "stage". On "deploy" or "save" it saves and then asks the staged
 * controller to deploy by this bean's id.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Date;

import javax.servlet.ServletRequest;

public class StagedObjectBean extends ManagedObjectBean {

	public final static int 
		STATUS_NOTDEPLOYED = 0,
		STATUS_ERRORDEPLOYING = 1;
	
	public static final int STAGED_OBJECT_FIELD = 10;
	public static final int TARGET_OBJECT_FIELD = 11;
	public static final int CREATED_DATE_FIELD = 12;
	public static final int CREATING_USER_FIELD = 13;
	public static final int UPDATED_DATE_FIELD = 14;
	public static final int UPDATING_USER_FIELD = 15;
	
	/**
	 * Fields offered for display: ids 2, 4 and 5 from the superclass plus the six staging fields.
	 */
	private static final int[] AVAILABLE_FIELDS = new int[] {
		2, 4, 5, 
		STAGED_OBJECT_FIELD, TARGET_OBJECT_FIELD, 
		CREATED_DATE_FIELD, CREATING_USER_FIELD,
		UPDATED_DATE_FIELD, UPDATING_USER_FIELD};
	
	private ManagedObjectBean stagedObject;
	private String targetId;
	private int targetType;
	private Date createDate;
	private String createUser;
	private Date updateDate;
	private String updateUser;
	
	
	public StagedObjectBean(){
		super(STAGED_OBJECT);
		// clear sets every staging field to null or 0, so a new bean starts with no wrapped
		// object.
		clear();
	}

	
	public int[] getAvailableFields() {
		return AVAILABLE_FIELDS;
	}
	
	
	public Date getCreateDate() {
		return createDate;
	}
	

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	
	public String getCreateUser() {
		return createUser;
	}

	
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}


	public ManagedObjectBean getStagedObject() {
		return stagedObject;
	}

	
	public void setStagedObject(ManagedObjectBean obj) {
		this.stagedObject = obj;
	}
	

	public String getTargetId() {
		return targetId;
	}

	
	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	
	public int getTargetType() {
		return targetType;
	}

	
	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	
	public Date getUpdateDate() {
		return updateDate;
	}

	
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	
	public String getUpdateUser() {
		return updateUser;
	}

	
	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	
	/**
	 * @return StagedObject state key
	 */
	public String getStateKey() {
		return "stage.status";
	}
	
	/**
	 * Uses the staged object's permissions when there is one
	 */
	public int getPermissionLevel() {
		return stagedObject == null ? super.getPermissionLevel() : stagedObject.getPermissionLevel();
	}
	
	/**
	 * Sets the name on the staged object
	 */
	public void setName(String name) { 
		// With no wrapped object the name is discarded, and getName then returns null.
		if(stagedObject != null){
			stagedObject.setName(name);
		}
	}
	
	
	public String getName() {
		String retval = stagedObject == null ? null : stagedObject.getName();
		return retval;
    }
	
	
	public String getNameDisplayable(){
        // Builds "staged > target"; for example, "Web package 1.0 > Rack A".
        String retval = getFieldDisplayable(STAGED_OBJECT_FIELD) 
        		+ " > " + getFieldDisplayable(TARGET_OBJECT_FIELD);
        return retval;
    }
	

    public Object getFieldValue(int field) {
    	Object retval;
    	// A negative field id, as used for descending sorts, resolves to the same value through
    	// Math.abs, while the default case passes the signed id on to the superclass.
    	switch (Math.abs(field)) {
		case STAGED_OBJECT_FIELD:
			retval = stagedObject;
			break;
		case TARGET_OBJECT_FIELD:
			retval = targetId;
			break;
		case CREATED_DATE_FIELD:
			retval = createDate;
			break;
		case CREATING_USER_FIELD:
			retval = createUser;
			break;
		case UPDATED_DATE_FIELD:
			retval = updateDate;
			break;
		case UPDATING_USER_FIELD:
			retval = updateUser;
			break;
		default:
			retval = super.getFieldValue(field);
		}
		return retval;
    }
	
	
	public String getFieldDisplayable(int field){
		int afield = Math.abs(field);
		String retval;
		switch (afield) {
		case STAGED_OBJECT_FIELD:
			retval = stagedObject.getNameDisplayable();
			break;
		case TARGET_OBJECT_FIELD:
			retval = loginSession.getNameDisplayable(targetType, targetId);
			break;
		case CREATED_DATE_FIELD:
			retval = loginSession.formatDate(createDate);
			break;
		case CREATING_USER_FIELD:
			retval = loginSession.getName(USER_OBJECT, createUser);
			break;
		case UPDATED_DATE_FIELD:
			retval = loginSession.formatDate(updateDate);
			break;
		case UPDATING_USER_FIELD:
			// A blank updating user shows as null rather than a looked-up name, unlike the
			// creating user.
			retval = Util.isBlank(updateUser) ? null :
				loginSession.getName(USER_OBJECT, updateUser);
			break;
		default:
			retval = super.getFieldDisplayable(field);
		}
		return retval;
	}
	
	
	public synchronized void clear() {
		super.clear();
		stagedObject = null;
		targetId = null;
		targetType = 0;
		createDate = null;
		createUser = null;
		updateDate = null;
		updateUser = null;
	}
	
	
	protected void copyFrom(ManagedObjectBean mo) {
		super.copyFrom(mo);
		if(mo instanceof StagedObjectBean){
			StagedObjectBean dup = (StagedObjectBean)mo;
			// Cached state is cleared before the fields are replaced, and the wrapped object is
			// shared with the source rather than copied.
			clearCache();
			this.stagedObject = dup.stagedObject;
			this.targetId = dup.targetId;
			this.targetType = dup.targetType;
			this.createDate = dup.createDate;
			this.createUser = dup.createUser;
			this.updateDate = dup.updateDate;
			this.updateUser = dup.updateUser;
		}
	}
	
	
    public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception {
		ManagedObjectBean retval = this;
		String new_id = null;
		int new_type = 0;
		if("set".equals(command)){
			// forward the command to the wrapped object
			ManagedObjectBean mo = getStagedObject();
			if(mo != null) {
				mo.doCommand(command, request);
			}
		} else if("stage".equals(command)){
			save();
		} else if("deploy".equals(command) || "save".equals(command)){
			// Deploy and save both persist first, so the controller deploys the stored id; the
			// method then returns null instead of this bean.
			save();
			loginSession.getStagedControl().deploy(getId());
			retval = null;
		} else {
			retval = super.doCommand(command, request);
		}

		if(new_type != 0){
			retval = loginSession.getManagedObject(new_type, new_id);
		}
		return retval;
	}

}
