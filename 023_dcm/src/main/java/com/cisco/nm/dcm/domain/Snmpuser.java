/*
 * Holds the fields of one Snmpuser record: a user name, two passwords, an authentication algorithm
 * name, three Boolean flags, a group name and the Snmpsettings it belongs to. Each Long or Boolean
 * field has a typed setter and a String setter. The String setter converts through PojoUtil and
 * then calls the typed one, so text input and typed input end in the same assignment.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a member changes that value, and copies serialized earlier no
 * longer load.
 */
@SuppressWarnings("serial")
public class Snmpuser implements Serializable {

		private Long Id;

		private String Username;

		private String Userpass;

		private String Authalgorithm;

		private Boolean Localized;

		private Boolean Aes128;

		private Boolean Priv;

		private String Privacypass;

		private String Groupname;

		/**
		 * Holds the whole Snmpsettings object, not a numeric key.
		 */
		private Snmpsettings Snmpid;

		public Snmpuser() {

		}

		public Snmpuser(Long Id) {
			this.Id = Id;
		}

		public Long getId() {
			return this.Id;
		}

		/**
		 * Because setId has both a String and a Long overload, a bare setId(null) is ambiguous and
		 * does not compile; cast the null to pick one.
		 */
		public void setId(String Id) {
			this.setId(PojoUtil.strToLong(Id));

		}

		public void setId(Long Id) {
			this.Id = Id;
		}

		public String getUsername() {
			return this.Username;
		}

		public void setUsername(String Username) {
			this.Username = Username;
		}

		public String getUserpass() {
			return this.Userpass;
		}

		public void setUserpass(String Userpass) {
			this.Userpass = Userpass;
		}

		public String getAuthalgorithm() {
			return this.Authalgorithm;
		}

		public void setAuthalgorithm(String Authalgorithm) {
			this.Authalgorithm = Authalgorithm;
		}

		/**
		 * Returns the wrapper, which stays null until a setter runs; unboxing it into a boolean
		 * then throws NullPointerException.
		 */
		public Boolean isLocalized() {
			return this.Localized;
		}

		public void setLocalized(String Localized) {
			this.setLocalized(PojoUtil.strToBoolean(Localized));

		}

		public void setLocalized(Boolean Localized) {
			this.Localized = Localized;
		}

		public Boolean isAes128() {
			return this.Aes128;
		}

		public void setAes128(String Aes128) {
			this.setAes128(PojoUtil.strToBoolean(Aes128));

		}

		public void setAes128(Boolean Aes128) {
			this.Aes128 = Aes128;
		}

		public Boolean isPriv() {
			return this.Priv;
		}

		public void setPriv(String Priv) {
			this.setPriv(PojoUtil.strToBoolean(Priv));

		}

		public void setPriv(Boolean Priv) {
			this.Priv = Priv;
		}

		public String getPrivacypass() {
			return this.Privacypass;
		}

		public void setPrivacypass(String Privacypass) {
			this.Privacypass = Privacypass;
		}

		public String getGroupname() {
			return this.Groupname;
		}
		
		public void setGroupname(String Groupname) {
			this.Groupname = Groupname;
		}

		public Snmpsettings getSnmpid() {
			return this.Snmpid;
		}

		public void setSnmpid(Snmpsettings Snmpid) {
			this.Snmpid = Snmpid;
		}

}
