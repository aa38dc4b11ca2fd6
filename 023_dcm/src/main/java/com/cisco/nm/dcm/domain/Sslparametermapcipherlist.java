/*
 * Holds one cipher entry for an Sslparametermap: a cipher name, an Integer priority and the owning
 * map. Nothing here orders entries by priority or keeps cipher names unique; the priority is
 * stored as given.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Sslparametermapcipherlist implements Serializable {

		private Long Id;

		private String Ciphername;

		private Integer Cipherpriority;

		/**
		 * Holds the map object itself. Setting it does not add this entry to that map's
		 * Sslparametermapcipherlists set.
		 */
		private Sslparametermap Sslparammapid;

		public Sslparametermapcipherlist() {

		}

		public Sslparametermapcipherlist(Long Id) {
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

		public String getCiphername() {
			return this.Ciphername;
		}

		public void setCiphername(String Ciphername) {
			this.Ciphername = Ciphername;
		}

		public Integer getCipherpriority() {
			return this.Cipherpriority;
		}

		/**
		 * Text goes through PojoUtil.strToInteger, then setCipherpriority(Integer), with no range
		 * check on the result.
		 */
		public void setCipherpriority(String Cipherpriority) {
			this.setCipherpriority(PojoUtil.strToInteger(Cipherpriority));

		}

		public void setCipherpriority(Integer Cipherpriority) {
			this.Cipherpriority = Cipherpriority;
		}

		public Sslparametermap getSslparammapid() {
			return this.Sslparammapid;
		}

		public void setSslparammapid(Sslparametermap Sslparammapid) {
			this.Sslparammapid = Sslparammapid;
		}
}
