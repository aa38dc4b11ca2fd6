package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A certificate revocation list of a virtual context: its name and the URL it is fetched from.
 */
@SuppressWarnings("serial")
public class Sslcrl implements Serializable {

		private Long Id;

		private String Name;

		private String Url;

		private Virtualcontext Vcid;

		public Sslcrl() {

		}

		public Sslcrl(Long Id) {
			this.Id = Id;
		}

		public Long getId() {
			return this.Id;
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

		public String getUrl() {
			return this.Url;
		}

		public void setUrl(String Url) {
			this.Url = Url;
		}

		public Virtualcontext getVcid() {
			return this.Vcid;
		}

		public void setVcid(Virtualcontext Vcid) {
			this.Vcid = Vcid;
		}
}
