package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

/**
 * ACEs defined for IP related ACLs.<br>
 * Each specific ACE is different according to protocol that it present.
 * This interface declares all methods specific for different protocols.<br>
 */
public interface ACEInterface 
{
    /**
     * Returns the relation to the given entry as an int. ACEIPAddress.compare uses the same style
     * of codes for addresses: 5 same, 4 encloses, 3 enclosed, 2 otherwise.
     */
    public int compare(com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEInterface ace);
    /**     
     * Copies the attributes of ACE that are passed as an argument.
     * @param ace ace_entry
     */
    public void copy(com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEInterface ace);
    
    /**
     * Returns string containing CLI configuraion for this ACE.
     */    
    public String toCLI();
 
    public String toCLI1();
    /**
     * Remark text of this entry. Constants.DUPLICATE_REMARK is the message for a remark already
     * present in the list.
     */
    public String getRemark();
    /**
     * Get type of this access list entry.
     * @return Type of ACE.
     */
    public int getACEType();

    /**
     * Each specific ACEs should implement this method.<br>
     * Two specified ACEs are same if all of the corresponding parameters,
     * that may be configured, are equal.
     * @return boolean True if the method argument and current ACE have same parameter values.
     */
    public boolean isDuplicateACE(com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEInterface acl_ap);
    
    /**
     * Implemented by each specific ACE object.
     * @return String formated string suitable for GUI representation.
     */
    public String toFormatedString();
    
    /**
     * Implemented by each specific ACE object.
     * @return String name of the service (IP/TCP/UCP..) that this ACE supports.
     */
    public String getService();
    
    /**
     * Implemented by each specific ACE object.
     * @return String with the extended parameters of this ACE.
     */
    public String getExtParameters();
    
    /**
     * Implemented by each specific ACE object.
     * @return String with source address in format suitable for representation in rules table.
     */
    public String getSourceFormated();
    /**
     * Implemented by each specific ACE object.
     * @return String with source port in format suitable for representation in rules table.
     */
    public String getSourcePortFormated();
    /**
     * Implemented by each specific ACE object.
     * @return String with destination address in format suitable for representation in rules table.
     */
    public String getDestFormated();
    /**
     * Implemented by each specific ACE object.
     * @return String with destination port in format suitable for representation in rules table.
     */
    public String getDestPortFormated();
    /**
     * Implemented by each specific ACE object.
     * @return boolean true if permit is set, false if deny is set
     */
    public boolean getGrant();
    /**
     * Setter method for ACL that contains this ACE.
     * @param acl object that contains this ACE
     */
    
    public void setACL(ACL acl);
    
    public String getTimeRange();
}
