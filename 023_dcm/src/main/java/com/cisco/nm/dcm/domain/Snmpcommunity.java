/*
 * Stores one community entry of an Snmpsettings record: the community string, a group name and a
 * read-only flag. Its identifier is not a stored field; it is derived on each call from the
 * community string.
 */
package com.cisco.nm.dcm.domain;

public class Snmpcommunity implements java.io.Serializable {

	// Fields

	private Long Id;
	private String Communitystr;
	private String Groupname;
	private Boolean Readonly;
	private Snmpsettings Snmpid;

	// Constructors

	/** default constructor */
	public Snmpcommunity() {
	}

	/** minimal constructor */
	public Snmpcommunity(Long Id) {
		this.Id = Id;
	}

	// Property accessors

	public Long getId() {
		return this.Id;
	}

	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}

  public void setId(Long Id) {
		this.Id = Id;
	}

  /**
   * Prefixes "Comm-" to the value PojoUtil.generateHashCode computes from a one-element array
   * holding the community string, so the id changes whenever the community string does and no
   * other field feeds into it.
   */
  public String getCommId() {
    return "Comm-"
    + PojoUtil.generateHashCode(new String[] {
        Communitystr });
  }

  public void setCommId(String commId) {
    // commId is derived from the community string, so nothing is stored here.
  }
  
  public String getCommunitystr() {
		return this.Communitystr;
	}

	public void setCommunitystr(String Communitystr) {
		this.Communitystr = Communitystr;
	}

	public String getGroupname() {
		return this.Groupname;
	}

	public void setGroupname(String Groupname) {
		this.Groupname = Groupname;
	}

	public Boolean isReadonly() {
		return this.Readonly;
	}

	public void setReadonly(String Readonly) {
		setReadonly(PojoUtil.strToBoolean(Readonly));
	}

  public void setReadonly(Boolean Readonly) {
		this.Readonly = Readonly;
	}

	public Snmpsettings getSnmpid() {
		return this.Snmpid;
	}

	public void setSnmpid(Snmpsettings Snmpid) {
		this.Snmpid = Snmpid;
	}
}
