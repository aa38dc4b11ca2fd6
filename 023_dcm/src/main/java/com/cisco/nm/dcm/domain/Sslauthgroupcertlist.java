/*
 * Pairs one Sslcertificatelist with one Sslauthgroupparams under its own Long id. Both references
 * are stored as passed with no checks, so either may be null. Setting them does not update the
 * sets held on either side.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Sslauthgroupcertlist  implements Serializable {

		private Long Id;

		private Sslcertificatelist Certid;

		private Sslauthgroupparams Sslauthgroupid;

		public Sslauthgroupcertlist() {

		}

		public Sslauthgroupcertlist(Long Id) {
			this.Id = Id;
		}

		public Long getId() {
			return this.Id;
		}

		/**
		 * Converts through PojoUtil.strToLong and forwards, so a check added to setId(Long) also
		 * covers text input.
		 */
		public void setId(String Id) {
			this.setId(PojoUtil.strToLong(Id));

		}

		public void setId(Long Id) {
			this.Id = Id;
		}

		public Sslcertificatelist getCertid() {
			return this.Certid;
		}

		public void setCertid(Sslcertificatelist Certid) {
			this.Certid = Certid;
		}

		public Sslauthgroupparams getSslauthgroupid() {
			return this.Sslauthgroupid;
		}

		public void setSslauthgroupid(Sslauthgroupparams Sslauthgroupid) {
			this.Sslauthgroupid = Sslauthgroupid;
		}

}
