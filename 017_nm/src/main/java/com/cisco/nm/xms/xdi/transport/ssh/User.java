package com.cisco.nm.xms.xdi.transport.ssh;

/**
 * Credentials and account details passed with a Connection to SSHServices. Only the constructors
 * and setUsername declare SSHServicesException. The password, uid, gid, home dir, real name and
 * shell setters do not.
 */
public class User {
	/**
	 * user constructor using only username
	 * @throws SSHServicesException
	 */
	public User(String username) throws SSHServicesException {}

	/**
	 * user constructor using username and password
	 * @throws SSHServicesException
	 */
	public User(String username, String password) throws SSHServicesException {}

	

	/**
	 * Set username of user object
	 * @throws SSHServicesException
	 */
	public void setUsername(String username) throws SSHServicesException {  }

	/**
	 * Set password
	 * @param password
	 */
	public void setPasswd(String password) {  }

	/**
	 * Set user id (uid)
	 */
	public void setID(int uid) {  }

	/**
	 * Set group id (gid)
	 */
	public void setGID(int gid) {  }

	/**
	 * set user home dir
	 */
	public void setDir(String dir) {  }

	/**
	 * set Real name
	 */
	public void setRealname(String realname) {  }

	/**
	 * set user shell
	 */
	public void setShell(String shell) {  }



	

	
	/**
	 * return username 
	 */
	public String getUsername() {  return new String(); }

	/**
	 * return password
	 */
	public String getPasswd() {  return new String(); }

	/**
	 * return uid
	 */
	public int getID() {  return 500; }

	/**
	 * return gid
	 */
	public int getGID() {  return 500; }

	/**
	 * return user home dir
	 */
	public String getDir() {  return new String(); }

	/**
	 * return real name of user
	 */
	public String getRealname() {  return new String(); }

	/**
	 * return user shell
	 */
	public String getShell() {  return new String(); }




	/**
	 * returns the detailed description of the user object
	 */
	public String toString() {
		return new String();
	}
}
