/*
 * Collects Users in a Hashtable keyed by each user's id.
 */
package com.cisco.nm.uii.xml;

import java.util.Hashtable;

public class Role {

	Hashtable users = new Hashtable();

	public Role() {

	}

	public void addUser(User user) {
		// Hashtable rejects null keys, so a user with no id throws NullPointerException; a
		// repeated id replaces the earlier user.
		users.put(user.getId(), user);
	}

	public Hashtable getUsers() {
		return users;
	}

}
