/*
 * Describes a named auth group in a Virtualcontext, with raw sets of related proxy services and
 * certificate links. It implements PojoIf and reports its group name, not the Long id, as the
 * natural key.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

@SuppressWarnings("serial")
public class Sslauthgroupparams implements PojoIf, Serializable{

		private Long Id;

		private String Authgroupname;

		private Virtualcontext Vcid;

		/**
		 * This is a raw Set, so elements come back as Object and need a cast. The set passed to
		 * the setter is stored itself, not copied, so later changes to it show here.
		 */
		private Set Sslproxyservices;

		private Set Sslauthgroupcertlists;

		public Sslauthgroupparams() {

		}

		public Sslauthgroupparams(Long Id) {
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

		public String getAuthgroupname() {
			return this.Authgroupname;
		}
		
		/**
		 * Reads the same field as getAuthgroupname, so renaming the group changes its key; the key
		 * is null until a name is set.
		 */
		@Override
		public String getNaturalKey(){
			return this.Authgroupname;
		}

		public void setAuthgroupname(String Authgroupname) {
			this.Authgroupname = Authgroupname;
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

		public Set getSslauthgroupcertlists() {
			return this.Sslauthgroupcertlists;
		}

		public void setSslauthgroupcertlists(Set Sslauthgroupcertlists) {
			this.Sslauthgroupcertlists = Sslauthgroupcertlists;
		}

}
