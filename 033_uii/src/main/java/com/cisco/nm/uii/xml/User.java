/*
 * Holds a user's id, user name and full name as strings; Role keys its users by the id.
 */
package com.cisco.nm.uii.xml;

public class User {

	String id = null;
	String userName = null;
	String fullName = null;

	public User() {

	}

	public void setId(String s) {
		id = s;
    }

	public void setUserName(String s) {
		userName = s;
    }

	public void setFullName(String s) {
	  fullName = s;
    }

	public String getId() {
		return id;
    }

	public String getUserName() {
		return userName;
    }

	public String getFullName () {
		return fullName;
    }

	/**
	 * Joins the three fields with colons and prints null for unset ones, so id "5", user name
	 * "admin" and no full name give "5:admin:null".
	 */
	public String toString() {
		return "" + id + ":" + userName + ":" + fullName;
    }

}
