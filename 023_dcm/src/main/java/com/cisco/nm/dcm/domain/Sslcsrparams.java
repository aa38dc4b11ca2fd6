/*
 * Holds a Name, a Virtualcontext and eight text fields: country, state, locality, common name,
 * serial number, organization name, email and organization unit. Every text field is stored
 * exactly as given, with no length or format checks. Unlike several sibling classes it does not
 * implement PojoIf, so it offers no natural key.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Sslcsrparams implements Serializable {

		private Long Id;

		private String Name;

		private String Country;

		private String State;

		private String Locality;

		private String Commonname;

		/**
		 * The serial number is kept as a String, so leading zeros and values too large for a long
		 * survive unchanged.
		 */
		private String Serialnumber;

		private String Organizationname;

		private String Email;

		private String Organizationunit;

		/**
		 * Holds the Virtualcontext object itself; nothing here inspects it or checks it for null.
		 */
		private Virtualcontext Vcid;

		public Sslcsrparams() {

		}

		public Sslcsrparams(Long Id) {
			this.Id = Id;
		}

		public Long getId() {
			return this.Id;
		}

		/**
		 * Text goes through PojoUtil.strToLong and then setId(Long). A bare setId(null) will not
		 * compile, because both overloads accept null.
		 */
		public void setId(String Id) {
			this.setId(PojoUtil.strToLong(Id));

		}

		public void setId(Long Id) {
			this.Id = Id;
		}

		public String getName() {
			return this.Name;
		}

		public void setName(String Name) {
			this.Name = Name;
		}

		public String getCountry() {
			return this.Country;
		}

		public void setCountry(String Country) {
			this.Country = Country;
		}

		public String getState() {
			return this.State;
		}

		public void setState(String State) {
			this.State = State;
		}

		public String getLocality() {
			return this.Locality;
		}

		public void setLocality(String Locality) {
			this.Locality = Locality;
		}

		public String getCommonname() {
			return this.Commonname;
		}

		public void setCommonname(String Commonname) {
			this.Commonname = Commonname;
		}

		public String getSerialnumber() {
			return this.Serialnumber;
		}

		public void setSerialnumber(String Serialnumber) {
			this.Serialnumber = Serialnumber;
		}

		public String getOrganizationname() {
			return this.Organizationname;
		}

		public void setOrganizationname(String Organizationname) {
			this.Organizationname = Organizationname;
		}

		public String getEmail() {
			return this.Email;
		}

		public void setEmail(String Email) {
			this.Email = Email;
		}

		public String getOrganizationunit() {
			return this.Organizationunit;
		}

		public void setOrganizationunit(String Organizationunit) {
			this.Organizationunit = Organizationunit;
		}

		public Virtualcontext getVcid() {
			return this.Vcid;
		}

		public void setVcid(Virtualcontext Vcid) {
			this.Vcid = Vcid;
		}

}
