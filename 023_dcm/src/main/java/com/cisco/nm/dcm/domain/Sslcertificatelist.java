/*
 * Describes one named certificate: its subject, issuer, validity dates kept as text, a CA flag and
 * its Virtualcontext. It also holds raw sets of proxy services and chain-group links. The
 * certificate name serves as its PojoIf natural key. The dates stay Strings, so no parsing or
 * ordering check happens here.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

@SuppressWarnings("serial")
public class Sslcertificatelist implements PojoIf, Serializable {

		private Long Id;

		private String Certname;

		private String Subject;

		private String Issuer;

		/**
		 * The start and end dates are free text; nothing here checks their format or that the
		 * start comes before the end.
		 */
		private String Validstartdate;

		private String Validenddate;

		private Boolean Cacert;

		private Virtualcontext Vcid;

		private Set Sslproxyservices;

		private Set Sslchaingroupcertlists;

		public Sslcertificatelist() {

		}

		public Sslcertificatelist(Long Id) {
			this.Id = Id;
		}

		/**
		 * Returns Certname directly, the same value getCertname gives; it is null until a name is
		 * set.
		 */
		@Override
		public String getNaturalKey()
		{
			return Certname;
		}

		public Long getId() {
			return this.Id;
		}

		/**
		 * Null or blank text clears the id; non-numeric text, e.g. "abc", throws NumberFormatException.
		 */
		public void setId(String Id) {
			this.setId(PojoUtil.strToLong(Id));

		}

		public void setId(Long Id) {
			this.Id = Id;
		}

		public String getCertname() {
			return this.Certname;
		}

		public void setCertname(String Certname) {
			this.Certname = Certname;
		}

		public String getSubject() {
			return this.Subject;
		}

		public void setSubject(String Subject) {
			this.Subject = Subject;
		}

		public String getIssuer() {
			return this.Issuer;
		}

		public void setIssuer(String Issuer) {
			this.Issuer = Issuer;
		}

		public String getValidstartdate() {
			return this.Validstartdate;
		}

		public void setValidstartdate(String Validstartdate) {
			this.Validstartdate = Validstartdate;
		}

		public String getValidenddate() {
			return this.Validenddate;
		}

		public void setValidenddate(String Validenddate) {
			this.Validenddate = Validenddate;
		}

		/**
		 * Returns null until a setter runs, and the Boolean overload can still store null.
		 */
		public Boolean isCacert() {
			return this.Cacert;
		}

		/**
		 * Unlike the PojoUtil-based Boolean setters in the other classes, this one uses
		 * Boolean.valueOf. Any case of "true" gives true, while "yes", "1", "" or null all give
		 * false, so this path never stores null.
		 */
		public void setCacert(String Cacert) {
			this.setCacert(Boolean.valueOf(Cacert));

		}

		public void setCacert(Boolean Cacert) {
			this.Cacert = Cacert;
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
