/*
 * Describes a named chain group in a Virtualcontext, with raw sets of related proxy services and
 * certificate links. It implements PojoIf and uses the chain group name, not the Long id, as its
 * natural key.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

@SuppressWarnings("serial")
public class Sslchaingroupparams implements PojoIf, Serializable {

		private Long Id;

		private String Chaingroupname;

		private Virtualcontext Vcid;

		/**
		 * This is a raw Set, so elements come back as Object and callers must cast. The set passed
		 * in is kept itself, not copied.
		 */
		private Set Sslproxyservices;

		private Set Sslchaingroupcertlists;

		public Sslchaingroupparams() {

		}

		public Sslchaingroupparams(Long Id) {
			this.Id = Id;
		}

		public Long getId() {
			return this.Id;
		}

		public void setId(String Id) {
			this.setId(PojoUtil.strToLong(Id));

		}

		public void setId(Long Id) {
			this.Id = Id;
		}

		public String getChaingroupname() {
			return this.Chaingroupname;
		}
		
		/**
		 * Reads the same field as getChaingroupname, so a rename changes the key; the key is null
		 * while no name is set.
		 */
		@Override
		public String getNaturalKey(){
			return this.Chaingroupname;
		}

		public void setChaingroupname(String Chaingroupname) {
			this.Chaingroupname = Chaingroupname;
		}

		public Virtualcontext getVcid() {
			return this.Vcid;
		}

		public void setVcid(Virtualcontext Vcid) {
			this.Vcid = Vcid;
		}

		public Set getSslproxyservices() {
			return this.Sslproxyservices;
		}

		public void setSslproxyservices(Set Sslproxyservices) {
			this.Sslproxyservices = Sslproxyservices;
		}

		public Set getSslchaingroupcertlists() {
			return this.Sslchaingroupcertlists;
		}

		public void setSslchaingroupcertlists(Set Sslchaingroupcertlists) {
			this.Sslchaingroupcertlists = Sslchaingroupcertlists;
		}
}
