/*
 * Holds a named parameter map: the close protocol and version as text, two Integer timeouts, a
 * Boolean for rejecting expired CRLs, and its Virtualcontext. It also holds raw sets of proxy
 * services and cipher-list entries. The map name is its PojoIf natural key. Each numeric or
 * Boolean field has a String setter that converts through PojoUtil and hands off to the typed
 * setter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

@SuppressWarnings("serial")
public class Sslparametermap  implements PojoIf, Serializable {

		private Long Id;

		private String Parametermapname;

		private String Closeprotocol;

		private String Sslversion;

		/**
		 * The timeouts are Integer with no range or unit check here; each stays null until set.
		 */
		private Integer Queuedelaytimeout;

		private Integer Sessioncachetimeout;

		private Boolean Expiredcrlreject;

		private Virtualcontext Vcid;

		private Set Sslproxyservices;

		/**
		 * Sslparametermapcipherlist carries its own Sslparammapid reference, and nothing here
		 * keeps this set and those references in step.
		 */
		private Set Sslparametermapcipherlists;

		public Sslparametermap() {

		}

		public Sslparametermap(Long Id) {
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

		public String getParametermapname() {
			return this.Parametermapname;
		}
		
		@Override
		public String getNaturalKey() {
			return this.Parametermapname;
		}

		public void setParametermapname(String Parametermapname) {
			this.Parametermapname = Parametermapname;
		}

		public String getCloseprotocol() {
			return this.Closeprotocol;
		}

		public void setCloseprotocol(String Closeprotocol) {
			this.Closeprotocol = Closeprotocol;
		}

		public String getSslversion() {
			return this.Sslversion;
		}

		public void setSslversion(String Sslversion) {
			this.Sslversion = Sslversion;
		}

		public Integer getQueuedelaytimeout() {
			return this.Queuedelaytimeout;
		}

		/**
		 * A String argument lands here and is converted; an Integer lands on the overload below.
		 * setQueuedelaytimeout(null) does not compile, because both overloads accept null.
		 */
		public void setQueuedelaytimeout(String Queuedelaytimeout) {
			this.setQueuedelaytimeout(PojoUtil.strToInteger(Queuedelaytimeout));

		}

		public void setQueuedelaytimeout(Integer Queuedelaytimeout) {
			this.Queuedelaytimeout = Queuedelaytimeout;
		}

		public Integer getSessioncachetimeout() {
			return this.Sessioncachetimeout;
		}

		public void setSessioncachetimeout(String Sessioncachetimeout) {
			this.setSessioncachetimeout(PojoUtil.strToInteger(Sessioncachetimeout));

		}

		public void setSessioncachetimeout(Integer Sessioncachetimeout) {
			this.Sessioncachetimeout = Sessioncachetimeout;
		}

		/**
		 * Reads the field without "this.", but the result is the same. It is null until set, and
		 * unboxing it then throws NullPointerException.
		 */
		public Boolean isExpiredcrlreject() {
			return Expiredcrlreject;
		}

		/**
		 * The parameter is named reject, yet it follows the same String-to-Boolean path through
		 * PojoUtil.strToBoolean as the other converters.
		 */
		public void setExpiredcrlreject(String reject) {
			this.setExpiredcrlreject(PojoUtil.strToBoolean(reject));

		}

		public void setExpiredcrlreject(Boolean reject) {
			this.Expiredcrlreject = reject;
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

		public Set getSslparametermapcipherlists() {
			return this.Sslparametermapcipherlists;
		}

		public void setSslparametermapcipherlists(Set Sslparametermapcipherlists) {
			this.Sslparametermapcipherlists = Sslparametermapcipherlists;
		}

}
