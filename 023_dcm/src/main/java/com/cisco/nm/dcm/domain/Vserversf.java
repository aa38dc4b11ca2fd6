/*
 * Links one Csmvserver, held in Vs, to a server farm given only by name, under a Long Id; the text
 * form of setId converts through PojoUtil before delegating.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Vserversf implements Serializable {

	private Long Id;
	private Csmvserver Vs;
	private String Serverfarm;

	public Vserversf()
	{
	}

	public Vserversf(final Long Id)
	{
		this.Id = Id;
	}

	public Long getId() {
		return this.Id;
	}

    /**
     * A bare null argument is ambiguous between the two setId overloads and needs a cast.
     */
    public void setId(final String Id) {
        this.setId(PojoUtil.strToLong(Id));
    }

	public void setId(final Long Id) {
		this.Id = Id;
	}

	public String getServerfarm() {
		return this.Serverfarm;
	}

	public void setServerfarm(final String Serverfarm) {
		this.Serverfarm = Serverfarm;
	}

	public Csmvserver getVs() {
		return this.Vs;
	}

	public void setVs(final Csmvserver Vs) {
		this.Vs = Vs;
	}

}
