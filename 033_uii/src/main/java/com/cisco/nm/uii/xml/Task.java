/*
 * Holds a task's id, id string, name, description and EDITTABLE value, all as strings, plus an
 * optional Role; every field is null until its setter is called.
 */
package com.cisco.nm.uii.xml;

public class Task {

	String TASKID = null;
        String TASKID_STRING = null;
	String NAME = null;
	String DESCRIPTION = null;
	/**
	 * Kept as text rather than a boolean; nothing in this class parses it.
	 */
	String EDITTABLE = null;
	Role role = null;

	public Task() {

	}

	public void setTASKID(String s) {
            this.TASKID = s;
        }

        public void setTASKID_STRING( String s )
        {
            TASKID_STRING = s;
        }

        public void setNAME(String s) {
		NAME = s;
    }

	public void setDESCRIPTION(String s) {
		DESCRIPTION = s;
    }

	public void setEDITTABLE(String s) {
		EDITTABLE = s;
    }

	public void setRole(Role o) {
		role = o;
    }

	public String getTASKID() {
		return TASKID;
    }

        public String getTASKID_STRING()
        {
            return TASKID_STRING;
        }

        public String getNAME() {
		return NAME;
    }

	public String getDESCRIPTION() {
		return DESCRIPTION;
    }

	public String getEDITTABLE() {
		return EDITTABLE;
    }

	public Role getRole() {
		return role;
    }

	/**
	 * Builds space-separated name=value pairs, printing null for unset fields and leaving the Role
	 * out; a task with only TASKID "7" set gives "TASKID=7 taskID_String=null name=null
	 * description=null edittable=null " with a trailing space.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("TASKID=" + TASKID + " ");
		sb.append("taskID_String=" + TASKID_STRING + " ");
		sb.append("name=" + NAME + " ");
		sb.append("description=" + DESCRIPTION + " ");
		sb.append("edittable=" + EDITTABLE + " ");

		return sb.toString();
    }

}
