/*
 * Serializable bean for one entry that the attribute and cell classes of this package point back
 * to through their Rmoid field. It keeps two Long ids plus Elemid, a version string, a name, a
 * status, creation and update dates, a ClassNamePO reference and two untyped Sets, all behind
 * plain accessors that do no checking. A changed flag is kept apart from those fields and is set
 * only on request.
 */
package com.cisco.nm.dcm.cs.framework.persist.rmo;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class RmoEntryPO implements Serializable {

    private Long         Id;

    private Long         Pid;

    private Long         Elemid;

    private String       Rmoversion;

    private String       Name;

    private String       Status;

    private Date         Createtime;

    private Date         Updatetime;

    /**
     * getClassName and setClassName read and write this same field through getCnFk and setCnFk.
     */
    private ClassNamePO  CnFk;

    /**
     * Raw Set; this class does not fix its element type.
     */
    private Set          RmoGenericAttrs;

    /**
     * Raw Set, like the attribute set; nothing here checks what it holds.
     */
    private Set          RmoGenericCells;
    
    /**
     * Package-private and false on construction; no other setter here touches it, so callers must
     * call setChanged themselves to mark a change.
     */
    boolean 	changed = false;

    public RmoEntryPO() {
    }

    public RmoEntryPO(Long Id) {
        this.Id = Id;
    }
     


    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getPid() {
        return this.Pid;
    }

    public void setPid(Long Pid) {
        this.Pid = Pid;
    }

    public Long getElemid() {
        return this.Elemid;
    }

    public void setElemid(Long Elemid) {
        this.Elemid = Elemid;
    }

    public String getRmoversion() {
        return this.Rmoversion;
    }

    public void setRmoversion(String Rmoversion) {
        this.Rmoversion = Rmoversion;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getStatus() {
        return this.Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Date getCreatetime() {
        return this.Createtime;
    }

    public void setCreatetime(Date Createtime) {
        this.Createtime = Createtime;
    }

    public Date getUpdatetime() {
        return this.Updatetime;
    }

    public void setUpdatetime(Date Updatetime) {
        this.Updatetime = Updatetime;
    }

    public ClassNamePO getCnFk() {
        return this.CnFk;
    }

    public void setCnFk(ClassNamePO CnFk) {
        this.CnFk = CnFk;
    }

    /**
     * Returns the ClassNamePO object, not a string, unlike ClassNamePO.getClassName.
     */
    public ClassNamePO getClassName() {
        return getCnFk();
    }

    public void setClassName(ClassNamePO CnFk) {
    	setCnFk(CnFk);
    }

    public Set getRmoGenericAttrs() {
        return this.RmoGenericAttrs;
    }

    public void setRmoGenericAttrs(Set RmoGenericAttrs) {
        this.RmoGenericAttrs = RmoGenericAttrs;
    }

    public Set getRmoGenericCells() {
        return this.RmoGenericCells;
    }

    public void setRmoGenericCells(Set RmoGenericCells) {
        this.RmoGenericCells = RmoGenericCells;
    }

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}
}
