package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.acl.dm.ACLCollection;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * IP ACLCollection class
 *
 */
public class IPACLCollection 
       extends ACLCollection
       implements Serializable, ShowRunResponseHandlerIf
{

    public IPACLCollection(){
        super();
		_acls = new Hashtable();
    }

    public void init() throws Exception{
        // The connection model must be CONSTRUCTED before the CLI parser info is set from the IOS
        // version. The show-run request names this collection as handler, so accept receives the
        // parsed running config. Reads _abstractVersionModel, so it must be set first.
        _device.lookupModel(ConnectionModel.class).waitForState(ModelState.CONSTRUCTED);
	_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());

        _device._dc.enqRequest(new ShowRunRequest(this,
						  300,this));
    }

    /**
     * Numbered "access-list" lines sharing one ACLNumber build a single ACL: the first line
     * creates it and later lines populate it. Named "ip access-list" lines create an ACL once and
     * repeats are skipped. On any exception the state becomes ERROR and the exception is rethrown,
     * so defaults are never built and CONSTRUCTED is never reached.
     */
    public void accept(CmdValuesStream cvs) throws Exception{
        try {
	    while(true){
		CmdValues cv = cvs.read();
		if(cv==null)break;
		if(cv.getCmdName().equals("access-list") && 
		   cv.containsKey("ACLNumber")){
		    String number = cv.getValue("ACLNumber");
		    ACL acl=(ACL)getACL(number);
		    if (acl == null){
			acl = new ACL(cv); 
			if (acl == null) continue;
			addACL(acl);
		    }else{
			acl.populate(cv);
		    }
		}else if(cv.getCmdName().equals("ip") && 
			 cv.containsKey("access-list") &&
			 cv.containsKey("ACLName")){
		    String name = cv.getValue("ACLName");
		    if (_acls.containsKey(name)) continue;
		    ACL acl = new ACL(cv);
		    if (acl == null) continue;
		    addACL(acl);
		}
	    }
        } catch(Exception e){
	    Log.printStackTrace(e);
	    changeState(ModelState.ERROR);
	    throw e;
	}
		
	if(Descr.acl) Log.println("ACL DataModel Population completed ..." );
	if(Descr.acl) Log.println(toString());

	// Defaults are built only after a full parse and before CONSTRUCTED is announced.
	creatDefaulACLs();
	if(Descr.acl) Log.println("ACL Deyaults ..." );
	if(Descr.acl) Log.println(_defaultACLs.toString());

	changeState(ModelState.CONSTRUCTED);
    }


    /**
     * Tries CVDM_ACL_1 up to CVDM_ACL_89999 and returns the first name not in use, or null if all
     * are taken.
     */
    public String getNextACLName(){
	String prefix = "CVDM_ACL_";
	for(int i=1;i<90000;i++){
	    String name = prefix+ String.valueOf(i);
	    if(!isNameOrNumberUsed(name)){
		return name;
	    }

	}
	return null;
    }

	/**
	 * Gets the acl defaults
	 * @return the collection of default ACLs
	 */
	public IPACLCollection getDefaultACLCollection(){
	    return _defaultACLs;    
	}

    /**
     * Removes the ACL from category 6 first, so the added copy no longer counts as a default. A
     * named ACL whose name is taken gets "_0", "_1", and so on: if "X" and "X_0" are used, it
     * becomes "X_1". A numbered ACL of type 0 gets the next standard number, and any other type
     * gets the next extended number. When no number is free, the lookup itself throws. The cast
     * requires an ACL instance.
     */
    public String addDefaultACL(ACLBase acl) throws DiceException{
	acl.deleteFromCategory(6);
        if(!isNameOrNumberUsed(acl.getNameOrNumber())){
	    addACL(acl);
	    return acl.getNameOrNumber();
        }
	if(acl.isNamedACL()){
	    for(int i=0;;i++){
		String tempName = acl.getNameOrNumber() +"_" + i;
		if(!isNameOrNumberUsed(tempName)){
		    ((ACL)acl).setNameOrNumber(tempName);
		    addACL(acl);
		    return tempName;
		}
	    }
        } else {
	    if(acl.getACLType() == 0){
		if(getNextAvailableACLNumber() != -1){
	            String tempName=String.valueOf(getNextAvailableACLNumber());
		    ((ACL)acl).setNameOrNumber(tempName);
		    addACL(acl);
		    return tempName;
		}
		throw new DiceException("Number you selected for Standard access list is unavailable.");
	    }else{
	        if(getNextAvalableExtendedACLNumber() != -1){
	            String tempName=String.valueOf(getNextAvalableExtendedACLNumber());
		    ((ACL)acl).setNameOrNumber(tempName);
		    addACL(acl);
		    return tempName;
		}
		throw new DiceException("Number you selected for Extended access list is unavailable.");
	    }
	}
    }	

    public ACLBase getACL(String nameOrNumber){
    	return (ACLBase)_acls.get(nameOrNumber);
    }


	/**
	 * Get a list of all configured IP ACLs.
	 * @return the configured access lists
	 */
	public ACL[] getACLs(){
		// Hashtable order, not sorted.
		return (ACL[]) _acls.values().toArray(new ACL[0]);

	}

	/**
	 * Only type 1 ACLs, sorted by SortedACLVector.
	 */
	public ACL[] getExtendedACLs(){
		SortedACLVector filteredACLs = new SortedACLVector();

		for(Enumeration acls = _acls.elements();
		acls.hasMoreElements();){
			ACLBase tempACL = (ACLBase) acls.nextElement();
			if(tempACL.getACLType() != 1){
				continue;
			}
			filteredACLs.addElement(tempACL);
		}
		filteredACLs.sort();
		return (ACL[]) filteredACLs.toArray(new ACL[0]);
	}

	/**
	 * Get a list of the IP ACLs of a category and type.
	 * @param category Category of the access lists.
	 * @param aclType Type of the access lists.
	 * @return is the configured access list
	 */
	public ACL[] getACLsByCategory(int category, int aclType){
		// Category 6 comes from the separate defaults collection and ignores aclType. Otherwise
		// aclType 2 matches every type.
		if(category == 6){
			return _defaultACLs.getACLs();
		}
		SortedACLVector filteredACLs = new SortedACLVector();
		for(Enumeration acls = _acls.elements();
		acls.hasMoreElements();){
			ACLBase tempACL = (ACLBase) acls.nextElement();
			if(tempACL.isBelongTo(category) && 
				(aclType == 2 || 
				aclType == tempACL.getACLType())){
				filteredACLs.addElement(tempACL);

			}

		}

		filteredACLs.sort();
		return (ACL[]) filteredACLs.toArray(new ACL[0]);
	}

    /**
     * Get the number of access lists in the category.
     * @param category Category of the access lists. 
     * @return the number of access lists.
     */
    public int getACLsInCategory(int category) {
        int aclCount = 0;

        for(Enumeration acls = _acls.elements();
            acls.hasMoreElements();){
            ACLBase tempACL = (ACLBase) acls.nextElement();
            if(tempACL.isBelongTo(category)){
                aclCount++;
            }
        }

        return aclCount;
    }

	/**
	 * Check is a name or number has been used.
	 * @param nameOrNumber Name or number to be checked.
	 * @return true if used, false if not.
	 */
	public boolean isNameOrNumberUsed(String nameOrNumber) {
		return _acls.containsKey(nameOrNumber);
	}

	/**
	 * Get the next available standard access list number.
	 * @return next standard access list number.
	 * @throws DiceException If unable to create an standard access list number.
	 */
	public int getNextAvailableACLNumber() throws DiceException {
		// Standard numbers are 1-99, then 1300-1999. Throws when all are used.
		for(int i=1;i<100;i++){
			if(!_acls.containsKey(String.valueOf(i))){
				return i;
			}
		}
		for(int i=1300;i<2000;i++){
			if(!_acls.containsKey(String.valueOf(i))){
				return i;
			}
		}
		throw new DiceException("Number you selected for Standard access list is unavailable.");
	}

	/**
	 * Get the next available extended access list number.
	 * @return the next extended access list number.
	 * @throws DiceException If unable to create an extended access list number. 
	 */
	public int getNextAvalableExtendedACLNumber() throws DiceException {
		// Extended numbers are 100-199, then 2000-2699. Throws when all are used.
		for(int i=100;i<200;i++){
			if(!_acls.containsKey(String.valueOf(i))){
				return i;
			}
		}
		for(int i=2000;i<2700;i++){
			if(!_acls.containsKey(String.valueOf(i))){
				return i;
			}
		}
		throw new DiceException("Number you selected for Extended access list is unavailable.");
	}

	/**
	 * Create an extended access list. 
	 * @param sourceAddress is the source address to be permitted.
	 * @param sourceMask is the source's wildcard mask.
	 * @param destAddress is the destination address to be permitted.
	 * @param destMask is the destination's wildcard mask.
	 * @return the name of the created access list.
	 * @throws DiceException If unable to create the access list with the given information.
	 */
	public String createACL(String[] sourceAddress, String[] sourceMask,
							String[] destAddress, String[] destMask)
															throws DiceException{
		// The four arrays are read in parallel, so the mask and destination arrays must be at
		// least as long as sourceAddress. Every entry is a permit.
		ACL acl = new ACL(1);
		acl.setNumber(getNextAvalableExtendedACLNumber());
		for(int i=0; i<sourceAddress.length; i++){
			ExtendedACE ace = new ExtendedACE();
			ace.setGrant(true);
			ace.setSource(sourceAddress[i], sourceMask[i]);
			ace.setDestAddress(destAddress[i], destMask[i]);
			acl.addACE(ace);
		}
		addACL(acl);
		return acl.getNameOrNumber();
	}

	/**
	 * Restores each ACL's back-reference to this collection after deserialization.
	 */
	protected void reinitializeTransients(ModelController original) throws Exception {
		ACL[] acls = getACLs();
		for (int i=0; i<acls.length; i++) {
			acls[i].setModel(this);
			acls[i].reinitializeTransients();
		}

	}

	/** Create the predefined ACLs. */
	void creatDefaulACLs(){
	try{
		_defaultACLs = new IPACLCollection();
		
		ACL http = new ACL(1);		
		http.setName("CVDM_DEFAULT_180");
		http.addToCategory(6);
        http.setRemark("Permit HTTP traffic.");
		ExtendedACE ace = createACE("tcp", "any", null, 
		"any", "www");
		http.addACE(ace);
		_defaultACLs.addACL(http);

		ACL https = new ACL(1);
		https.setName("CVDM_DEFAULT_181");
		https.addToCategory(6);
        https.setRemark("Permit HTTPs traffic.");
		ace = createACE("tcp", "any", null, 
		"any", "443");
		https.addACE(ace);
		_defaultACLs.addACL(https);

		ACL ftp = new ACL(1);
		ftp.setName("CVDM_DEFAULT_182");
        ftp.setRemark("Permit FTP traffic.");
		ftp.addToCategory(6);
		ace = createACE("tcp", "any", null, 
		"any", "ftp");
		ftp.addACE(ace);
		ace = createACE("tcp", "any", null, 
		"any", "ftp-data");
		ftp.addACE(ace);
		_defaultACLs.addACL(ftp);
		
		ACL smtp = new ACL(1);
		smtp.setName("CVDM_DEFAULT_183");
        smtp.setRemark("Permit SMTP traffic.");
		smtp.addToCategory(6);
		ace = createACE("tcp", "any", null, 
		"any", "smtp");
		smtp.addACE(ace);
		_defaultACLs.addACL(smtp);
		
		ACL dns = new ACL(1);
		dns.setName("CVDM_DEFAULT_184");
        dns.setRemark("Permit DNS traffic.");
		dns.addToCategory(6);
		ace = createACE("tcp", "any", null, 
		"any", "domain");
		dns.addACE(ace);
		ace = createACE("udp", "any", null, 
		"any", "domain");
		dns.addACE(ace);
		_defaultACLs.addACL(dns);
	}catch(Exception e){
		Log.printStackTrace(e);
	}
		
	}


	/**
	 * Only "tcp" and "udp" are handled; any other protocol returns null. A null port is left out,
	 * and a given port is matched with "eq".
	 */
	public ExtendedACE createACE(String protocol, String source, String srcPort, 
	String dest, String destPort) throws Exception{

	if (protocol.equals("tcp")) {
		ExtTcpACE ace = new ExtTcpACE();
		ace.setGrant(true);
		ace.setSourceHost(source);
		if (srcPort!=null) {
		    ace.setSourcePort(srcPort, "eq");
		}
		ace.setDestHost(dest);
		if (destPort!=null) {
		    ace.setDestPort(destPort, "eq");
		}
		return ace;
	} else if (protocol.equals("udp")) {
		ExtUdpACE ace = new ExtUdpACE();
		ace.setGrant(true);
		ace.setSourceHost(source);
		if (srcPort!=null) {
		    ace.setSourcePort(srcPort, "eq");
		}
		ace.setDestHost(dest);
		if (destPort!=null) {
		    ace.setDestPort(destPort, "eq");
		}
		return ace;
	}

	return null;
	}

	/**
	 * Transient, so it is not restored by deserialization.
	 */
	transient AbstractVersionModel _abstractVersionModel;


	/**
	 * The defaults are kept apart from _acls, so name and number checks never see them.
	 */
	IPACLCollection _defaultACLs;
}
