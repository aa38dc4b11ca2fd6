/*
 * Describes one object in a Scimdomain by type, subtype and name. A type of "all", after trimming,
 * acts as a wildcard: getObjectname then reports "all" whatever name is stored, and the natural
 * key becomes just "all". setContainerObject attaches the object to its domain by casting the
 * container.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Scimdomainobject implements Serializable {
	
	private Long Id;
	private String Objecttype;
	private String Subobjecttype;
	private String Objectname;

    
    private Scimdomain Domainid;
    
 
	
    public Scimdomainobject() {
    }

    public Scimdomainobject(
		Long Id
	) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }
    
    public void setId(String s) {
        this.setId(PojoUtil.strToLong(s));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

	// trims surrounding white space from the object type
    public String getObjecttype() {
    	// Returns null when the type is unset.
    	return this.Objecttype == null ? null : this.Objecttype.trim();
    }

    /**
     * For any other type, joins the untrimmed stored type with getObjectname using "#". Type "vip"
     * with name "web1" gives "vip#web1", while type " vip" keeps its space and gives " vip#web1".
     */
    public String
    getNaturalKey() {
    	// Compares the trimmed value, so " all " also yields the all key.
    	if ("all".equals(getObjecttype())) 
    	    return getObjecttype();
    	else
    	    return this.Objecttype + "#" + getObjectname();
    }
    
    public void
    setContainerObject(PojoIf pojo){
    	setDomainid((Scimdomain)pojo);
    }
    
    public void setObjecttype(String Objecttype) {
        this.Objecttype = Objecttype;
    }

 
    public String getSubobjecttype() { 
        return this.Subobjecttype;
    }
    

    public void setSubobjecttype(String Subobjecttype) {
        this.Subobjecttype = Subobjecttype;
    }

 
    public String getObjectname() { 
    	// The trimmed type is used here.
    	if ("all".equals(getObjecttype()))
        	    return "all";
    	// Reached only for types other than "all"; the stored name is returned unchanged.
    	return this.Objectname;
    }
    

    public void setObjectname(String Objectname) {
        this.Objectname = Objectname;
    }

    public Scimdomain getDomainid() {
        return this.Domainid;
    }

    
    public void setDomainid(Scimdomain Domainid) {
        this.Domainid = Domainid;
    }


}
