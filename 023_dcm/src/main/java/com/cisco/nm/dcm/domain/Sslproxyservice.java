/*
 * Ties a named service to the objects it uses: a key, a certificate, a chain group, a parameter
 * map, an auth group, a CRL and its Virtualcontext. It also holds a Boolean CRL best-effort flag
 * and raw sets of L7ServerLoadBalancingActions and L3L4ClassificationActions. Each reference is
 * stored as passed, with no check that it shares this service's Virtualcontext. The
 * Sslproxyservices sets on those objects are not updated when these setters run.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

@SuppressWarnings("serial")
public class Sslproxyservice  implements PojoIf, Serializable {

		private Long Id;

		private String Servicename;

		/**
		 * Keyid, Certid, Chaingroupid, Parametermapid, Authgroupid and Crlid each hold a full
		 * object, not a numeric id, despite their names.
		 */
		private Sslkeylist Keyid;

		private Virtualcontext Vcid;

		private Sslcertificatelist Certid;

		private Sslchaingroupparams Chaingroupid;

		private Sslparametermap Parametermapid;

		private Sslauthgroupparams Authgroupid;

		private Sslcrl Crlid;

		private Boolean Crlbesteffort;

		/**
		 * These are raw Sets, so elements come back as Object and callers must cast. The set given
		 * is stored itself, not copied.
		 */
		private Set L7ServerLoadBalancingActions;

		private Set L3L4ClassificationActions;

		public Sslproxyservice() {

		}

		public Sslproxyservice(Long Id) {
			this.Id = Id;
		}

		/**
		 * Calls getServicename rather than reading the field, so a subclass that overrides that
		 * getter also changes the key. The key is null while no name is set.
		 */
		@Override
		public String getNaturalKey()
		{
			return getServicename();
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

		public String getServicename() {
			return this.Servicename;
		}

		public void setServicename(String Servicename) {
			this.Servicename = Servicename;
		}

		public Sslkeylist getKeyid() {
			return this.Keyid;
		}

		public void setKeyid(Sslkeylist Keyid) {
			this.Keyid = Keyid;
		}

		public Virtualcontext getVcid() {
			return this.Vcid;
		}

		public void setVcid(Virtualcontext Vcid) {
			this.Vcid = Vcid;
		}

		public Sslcertificatelist getCertid() {
			return this.Certid;
		}

		public void setCertid(Sslcertificatelist Certid) {
			this.Certid = Certid;
		}

		public Sslchaingroupparams getChaingroupid() {
			return this.Chaingroupid;
		}

		public void setChaingroupid(Sslchaingroupparams Chaingroupid) {
			this.Chaingroupid = Chaingroupid;
		}

		public Sslparametermap getParametermapid() {
			return this.Parametermapid;
		}

		public void setParametermapid(Sslparametermap Parametermapid) {
			this.Parametermapid = Parametermapid;
		}

		public Sslauthgroupparams getAuthgroupid() {
			return this.Authgroupid;
		}

		public void setAuthgroupid(Sslauthgroupparams Authgroupid) {
			this.Authgroupid = Authgroupid;
		}

		public Sslcrl getCrlid() {
			return this.Crlid;
		}

		public void setCrlid(Sslcrl Crlid) {
			this.Crlid = Crlid;
		}

		/**
		 * Returns the wrapper, which is null until set; unboxing it into a boolean then throws
		 * NullPointerException.
		 */
		public Boolean isCrlbesteffort() {
			return this.Crlbesteffort;
		}

		/**
		 * Converts through PojoUtil.strToBoolean and forwards to the Boolean overload, so both
		 * paths end in one assignment.
		 */
		public void setCrlbesteffort(String Crlbesteffort) {
			this.setCrlbesteffort(PojoUtil.strToBoolean(Crlbesteffort));

		}

		public void setCrlbesteffort(Boolean Crlbesteffort) {
			this.Crlbesteffort = Crlbesteffort;
		}

		public Set getL7ServerLoadBalancingActions() {
			return this.L7ServerLoadBalancingActions;
		}

		public void setL7ServerLoadBalancingActions(Set L7ServerLoadBalancingActions) {
			this.L7ServerLoadBalancingActions = L7ServerLoadBalancingActions;
		}

		public Set getL3L4ClassificationActions() {
			return this.L3L4ClassificationActions;
		}

		public void setL3L4ClassificationActions(Set L3L4ClassificationActions) {
			this.L3L4ClassificationActions = L3L4ClassificationActions;
		}
}
