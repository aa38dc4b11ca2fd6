package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
 * Entity owned by a Virtualcontext, with untyped sets linking it to servers, farms, headers and
 * expected values. Its natural key is the name.
 */
public class Probe implements PojoIf, Serializable {

	//Fields    
     private Long Id;
     private String Type;
     private String Name;
     private String Description;
     private String Domainname;
     private Integer Faildetect;
     private Integer Probeinterval;
     private String Ipaddress;
     private Boolean Isrouted;
     private Integer Passdetectcount;
     private Integer Passdetectinterval;
     private Integer Port;
     private Integer Receivetimeout;
     private Boolean Isconnection;
     private Integer Opentimeout;
     private String Senddata;
     private String Usersecret;
     private String Username;
     private String Password;
     private String Mailboxname;
     private String Expectregex;
     private Integer Expectregexoffset;
     private String Requestfilename;
     private String Requesttype;
     private String Requestgettype;
     private Boolean Hash;
     private String Hashstring;
     private String Requestmethod;
     private String Requestmethodtype;
     private String Requesthttpurl;
     private String Cipher;
     private Boolean Issessionreuse;
     private String Sslversion;
     private String Nasipaddress;
     private String Scriptname;
     private String Scriptarguments;
     private String Community;
     private String Version;
     private String Headerrequired;
     private String Headerproxyrequired;
     private Virtualcontext Virtualcontextid;
     private Set RealserverProbes;
     private Set GlobalrealserverProbes;
     private Set ProbeSnmpoids;
     private Set ServerfarmProbes;
     private Set ProbeHeaders;
     private Set ProbeExpectaddress;
     private Set ProbeExpectstatus;

    // Constructors

    /** default constructor */
    public Probe() {
    }

    /** constructor with ID only */
	public Probe(Long Id) {
		this.Id = Id;
	}
	
    //Property accessors
	
	/**
	 * Get the Natural Key value of this Object.
	 * 
	 * @return String the natural key value
	 */
	public String getNaturalKey() {
		// Returns the name as the key, which may be null.
		return getName();
	}
	    
    public Long getId() {
        return this.Id;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToLong to convert the value safely.
     * 
     * @param Id
     */
    
    public void setId(String Id) {
    	// A blank or null string stores a null id; non-numeric text throws NumberFormatException.
    	setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }
    
    public String getType() {
        return this.Type;
    }
    public void setType(String Type) {
        this.Type = Type;
    }
    public String getName() {
        return this.Name;
    }
    public void setName(String Name) {
        this.Name = Name;
    }
    public String getDescription() {
        return this.Description;
    }
    public void setDescription(String Description) {
        this.Description = Description;
    }
    public String getDomainname() {
        return this.Domainname;
    }
    public void setDomainname(String Domainname) {
        this.Domainname = Domainname;
    }
    
    public Integer getFaildetect() {
        return this.Faildetect;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Faildetect
     */
    
    public void setFaildetect(String Faildetect) {
    	// A blank string stores null; non-numeric text throws NumberFormatException.
    	setFaildetect(PojoUtil.strToInteger(Faildetect));
    }

    public void setFaildetect(Integer Faildetect) {
        this.Faildetect = Faildetect;
    }
    
    public Integer getProbeinterval() {
        return this.Probeinterval;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Probeinterval
     */
    
    public void setProbeinterval(String Probeinterval) {
    	// A blank string stores null; non-numeric text throws.
    	setProbeinterval(PojoUtil.strToInteger(Probeinterval));
    }

    public void setProbeinterval(Integer Probeinterval) {
        this.Probeinterval = Probeinterval;
    }
    
    public String getIpaddress() {
        return this.Ipaddress;
    }
    public void setIpaddress(String Ipaddress) {
        this.Ipaddress = Ipaddress;
    }
    
    /**
     * Boolean getters in this class may return null when the value was never set or was blank.
     */
    public Boolean isIsrouted() {
        return this.Isrouted;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToBoolean to convert the value safely.
     * 
     * @param Isrouted
     */
    
    public void setIsrouted(String Isrouted) {
    	// Case is ignored. Any non-blank text other than "true" stores false; a blank string
    	// stores null.
    	setIsrouted(PojoUtil.strToBoolean(Isrouted));
    }

    public void setIsrouted(Boolean Isrouted) {
        this.Isrouted = Isrouted;
    }

    public Integer getPassdetectcount() {
        return this.Passdetectcount;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Passdetectcount
     */
    
    public void setPassdetectcount(String Passdetectcount) {
    	// A blank string stores null; non-numeric text throws.
    	setPassdetectcount(PojoUtil.strToInteger(Passdetectcount));
    }

    public void setPassdetectcount(Integer Passdetectcount) {
        this.Passdetectcount = Passdetectcount;
    }
    
    public Integer getPassdetectinterval() {
        return this.Passdetectinterval;
    }

    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Passdetectinterval
     */
    
    public void setPassdetectinterval(String Passdetectinterval) {
    	// A blank string stores null; non-numeric text throws.
    	setPassdetectinterval(PojoUtil.strToInteger(Passdetectinterval));
    }

    public void setPassdetectinterval(Integer Passdetectinterval) {
        this.Passdetectinterval = Passdetectinterval;
    }
    
    public Integer getPort() {
        return this.Port;
    }

    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Port
     */
    
    public void setPort(String Port) {
    	// Parsed as any int. No port range is enforced here, so negative numbers are accepted.
    	setPort(PojoUtil.strToInteger(Port));
    }

    public void setPort(Integer Port) {
        this.Port = Port;
    }
    
    public Integer getReceivetimeout() {
        return this.Receivetimeout;
    }

    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Receivetimeout
     */
    
    public void setReceivetimeout(String Receivetimeout) {
    	// A blank string stores null; non-numeric text throws.
    	setReceivetimeout(PojoUtil.strToInteger(Receivetimeout));
    }

    public void setReceivetimeout(Integer Receivetimeout) {
        this.Receivetimeout = Receivetimeout;
    }
    
    public Boolean isIsconnection() {
        return this.Isconnection;
    }

    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToBoolean to convert the value safely.
     * 
     * @param Isconnection
     */
    
    public void setIsconnection(String Isconnection) {
    	// Any non-blank text other than "true" stores false; a blank string stores null.
    	setIsconnection(PojoUtil.strToBoolean(Isconnection));
    }

    public void setIsconnection(Boolean Isconnection) {
        this.Isconnection = Isconnection;
    }

    public Integer getOpentimeout() {
        return this.Opentimeout;
    }

    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Opentimeout
     */
    
    public void setOpentimeout(String Opentimeout) {
    	// A blank string stores null; non-numeric text throws.
    	setOpentimeout(PojoUtil.strToInteger(Opentimeout));
    }

    public void setOpentimeout(Integer Opentimeout) {
        this.Opentimeout = Opentimeout;
    }
    
    public String getSenddata() {
        return this.Senddata;
    }
    public void setSenddata(String Senddata) {
        this.Senddata = Senddata;
    }
    
    public String getUsersecret() {
        return this.Usersecret;
    }
    public void setUsersecret(String Usersecret) {
        this.Usersecret = Usersecret;
    }
    
    public String getUsername() {
        return this.Username;
    }
    public void setUsername(String Username) {
        this.Username = Username;
    }
    public String getPassword() {
        return this.Password;
    }
    public void setPassword(String Password) {
        this.Password = Password;
    }
    
    public String getMailboxname()	{
    	return this.Mailboxname;
    }
    public void setMailboxname(String Mailboxname)	{
    	this.Mailboxname = Mailboxname;
    }
    
    public String getExpectregex() {
        return this.Expectregex;
    }
    public void setExpectregex(String Expectregex) {
        this.Expectregex = Expectregex;
    }
    
    public Integer getExpectregexoffset() {
        return this.Expectregexoffset;
    }

    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Expectregexoffset
     */
    
    public void setExpectregexoffset(String Expectregexoffset) {
    	// A blank string stores null; non-numeric text throws.
    	setExpectregexoffset(PojoUtil.strToInteger(Expectregexoffset));
    }

    public void setExpectregexoffset(Integer Expectregexoffset) {
        this.Expectregexoffset = Expectregexoffset;
    }

    public String getRequestfilename() {
        return this.Requestfilename;
    }
    public void setRequestfilename(String Requestfilename) {
        this.Requestfilename = Requestfilename;
    }
    
    public String getRequesttype() {
        return this.Requesttype;
    }
    public void setRequesttype(String Requesttype) {
        this.Requesttype = Requesttype;
    }
    public String getRequestgettype() {
        return this.Requestgettype;
    }
    public void setRequestgettype(String Requestgettype) {
        this.Requestgettype = Requestgettype;
    }
    
    public Boolean isHash() {
        return this.Hash;
    }

    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToBoolean to convert the value safely.
     * 
     * @param Hash
     */
    
    public void setHash(String Hash) {
    	// Any non-blank text other than "true" stores false; a blank string stores null.
    	setHash(PojoUtil.strToBoolean(Hash));
    }

    public void setHash(Boolean Hash) {
        this.Hash = Hash;
    }
    
    public String getHashstring() {
        return this.Hashstring;
    }
    public void setHashstring(String Hashstring) {
        this.Hashstring = Hashstring;
    }
    public String getRequestmethod() {
        return this.Requestmethod;
    }
    public void setRequestmethod(String Requestmethod) {
        this.Requestmethod = Requestmethod;
    }
    public String getRequestmethodtype() {
        return this.Requestmethodtype;
    }
    public void setRequestmethodtype(String Requestmethodtype) {
        this.Requestmethodtype = Requestmethodtype;
    }
    public String getRequesthttpurl() {
        return this.Requesthttpurl;
    }
    public void setRequesthttpurl(String Requesthttpurl) {
        this.Requesthttpurl = Requesthttpurl;
    }
    
    public String getCipher() {
        return this.Cipher;
    }
    public void setCipher(String Cipher) {
        this.Cipher = Cipher;
    }
    
    public Boolean isIssessionreuse() {
        return this.Issessionreuse;
    }

    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToBoolean to convert the value safely.
     * 
     * @param Issessionreuse
     */
    
    public void setIssessionreuse(String Issessionreuse) {
    	// Any non-blank text other than "true" stores false; a blank string stores null.
    	setIssessionreuse(PojoUtil.strToBoolean(Issessionreuse));
    }

    public void setIssessionreuse(Boolean Issessionreuse) {
        this.Issessionreuse = Issessionreuse;
    }
    
    public String getSslversion() {
        return this.Sslversion;
    }
    public void setSslversion(String Sslversion) {
        this.Sslversion = Sslversion;
    }
    
    public String getNasipaddress() {
        return this.Nasipaddress;
    }
    public void setNasipaddress(String Nasipaddress) {
        this.Nasipaddress = Nasipaddress;
    }
    public String getScriptname() {
        return this.Scriptname;
    }
    public void setScriptname(String Scriptname) {
        this.Scriptname = Scriptname;
    }
    public String getScriptarguments() {
        return this.Scriptarguments;
    }
    public void setScriptarguments(String Scriptarguments) {
        this.Scriptarguments = Scriptarguments;
    }
    public String getCommunity() {
        return this.Community;
    }
    public void setCommunity(String Community) {
        this.Community = Community;
    }
    public String getVersion() {
        return this.Version;
    }
    public void setVersion(String Version) {
        this.Version = Version;
    }
    
    public String getHeaderrequired() {
        return this.Headerrequired;
    }
    public void setHeaderrequired(String Headerrequired) {
        this.Headerrequired = Headerrequired;
    }
    
    public String getHeaderproxyrequired() {
        return this.Headerproxyrequired;
    }
    public void setHeaderproxyrequired(String Headerproxyrequired) {
        this.Headerproxyrequired = Headerproxyrequired;
    }
    
    public Virtualcontext getVirtualcontextid() {
        return this.Virtualcontextid;
    }
    public void setVirtualcontextid(Virtualcontext Virtualcontextid) {
        this.Virtualcontextid = Virtualcontextid;
    }
    
    /**
     * Collection setters store the given set itself, so the caller and this object share it.
     */
    public Set getRealserverProbes() {
        return this.RealserverProbes;
    }
    public void setRealserverProbes(Set RealserverProbes) {
        this.RealserverProbes = RealserverProbes;
    }
    
    public Set getGlobalrealserverProbes() {
        return this.GlobalrealserverProbes;
    }
    public void setGlobalrealserverProbes(Set GlobalrealserverProbes) {
        this.GlobalrealserverProbes = GlobalrealserverProbes;
    }
    
    public Set getProbeSnmpoids() {
        return this.ProbeSnmpoids;
    }
    public void setProbeSnmpoids(Set ProbeSnmpoids) {
        this.ProbeSnmpoids = ProbeSnmpoids;
    }
    
    public Set getServerfarmProbes() {
        return this.ServerfarmProbes;
    }
    public void setServerfarmProbes(Set ServerfarmProbes) {
        this.ServerfarmProbes = ServerfarmProbes;
    }
    
    public Set getProbeHeaders() {
        return this.ProbeHeaders;
    }
    public void setProbeHeaders(Set ProbeHeaders) {
        this.ProbeHeaders = ProbeHeaders;
    }
    
    public Set getProbeExpectaddress() {
        return this.ProbeExpectaddress;
    }
    public void setProbeExpectaddress(Set ProbeExpectaddress) {
        this.ProbeExpectaddress = ProbeExpectaddress;
    }
    
    public Set getProbeExpectstatus() {
        return this.ProbeExpectstatus;
    }
    public void setProbeExpectstatus(Set ProbeExpectstatus) {
        this.ProbeExpectstatus = ProbeExpectstatus;
    }
}
