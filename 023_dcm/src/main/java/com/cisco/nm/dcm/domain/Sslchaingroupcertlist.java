/*
 * Pairs one Sslcertificatelist with one Sslchaingroupparams under its own Long id. Both references
 * are stored as passed, may be null, and are not mirrored into either side's
 * Sslchaingroupcertlists set.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Sslchaingroupcertlist  implements Serializable {

		private Long Id;

		private Sslcertificatelist Certid;

		private Sslchaingroupparams Sslchaingroupid;

		public Sslchaingroupcertlist() {

		}

		public Sslchaingroupcertlist(Long Id) {
			this.Id = Id;
		}

		public Long getId() {
			return this.Id;
		}

		/**
		 * Converts the text through PojoUtil.strToLong, then goes through setId(Long), so both
		 * paths share one assignment.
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

		public Sslchaingroupparams getSslchaingroupid() {
			return this.Sslchaingroupid;
		}

		public void setSslchaingroupid(Sslchaingroupparams Sslchaingroupid) {
			this.Sslchaingroupid = Sslchaingroupid;
		}

}
