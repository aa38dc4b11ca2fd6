package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a permissions
 */
public class Permissions implements Serializable {

	/**
	 * Permissions does not implement PojoIf, so it has no natural key.
	 */
	private Long Id;
	private Integer Taskid;
	/**
	 * The permission is a plain Integer with no range checked here.
	 */
	private Integer Permission;
	/**
	 * This refers back to the owning role.
	 */
	private Roles Roleid;

	public Permissions() { 
	}
	
	public Permissions(Long Id) {
		this.Id = Id;
	}
	/**
	 * Get the object's id.
	 */
	public Long getId() {
		return this.Id;
	}
	/**
	 * Set the object's Id to the specified string
	 */
	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}
	/**
	 * Set the object's Id to the specified Long
	 */
	public void setId(Long Id) {
		this.Id = Id;
	}

	/**
	 * get the value of the taskid
	 */
	public Integer getTaskid() {
		return this.Taskid;
	}
	
	/**
	 * Set the object's taskid from the string passed in.
	 */
	public void setTaskid(String Taskid) {
		setTaskid(PojoUtil.strToInteger(Taskid));
	}
	
	/**
	 * Set the object's taskid from the supplied Integer
	 */
	public void setTaskid(Integer Taskid) {
		this.Taskid = Taskid;
	}
	

	/**
	 * get the value of the permission
	 */
	public Integer getPermission() {
		return this.Permission;
	}
	
	/**
	 * Set the object's permission from the string passed in.
	 */
	public void setPermission(String Permission) {
		setPermission(PojoUtil.strToInteger(Permission));
	}
	
	/**
	 * Set the object's permission from the supplied Integer
	 */
	public void setPermission(Integer Permission) {
		this.Permission = Permission;
	}
	

	/**
	 * get the value of the roleid
	 */
	public Roles getRoleid() {
		return this.Roleid;
	}
	
	/**
	 * Set the object's roleid from the supplied Roles
	 */
	public void setRoleid(Roles Roleid) {
		this.Roleid = Roleid;
	}
}
