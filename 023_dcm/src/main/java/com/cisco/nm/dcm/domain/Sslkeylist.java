/*
 * Describes a named key with an Integer size, a text type, an exportable flag and its
 * Virtualcontext, plus a raw set of proxy services. The key name doubles as the PojoIf natural
 * key. Size and the flag each have a String setter that converts through PojoUtil before calling
 * the typed setter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

@SuppressWarnings("serial")
public class Sslkeylist implements PojoIf, Serializable {

		private Long Id;

		private String Keyname;

		private Integer Size;

		private String Type;

		private Boolean Exportable;

		private Virtualcontext Vcid;

		private Set Sslproxyservices;

		public Sslkeylist() {

		}

		public Sslkeylist(Long Id) {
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

		public String getKeyname() {
			return this.Keyname;
		}
		
		/**
		 * Returns Keyname, the same field getKeyname reads; it is null until set.
		 */
		@Override
		public String getNaturalKey(){
			return this.Keyname;
		}

		public void setKeyname(String Keyname) {
			this.Keyname = Keyname;
		}

		public Integer getSize() {
			return this.Size;
		}

		/**
		 * Text sizes go through PojoUtil.strToInteger and then setSize(Integer), so both paths
		 * store into the same field. No range check is applied.
		 */
		public void setSize(String Size) {
			this.setSize(PojoUtil.strToInteger(Size));

		}

		public void setSize(Integer Size) {
			this.Size = Size;
		}

		public String getType() {
			return this.Type;
		}

		public void setType(String Type) {
			this.Type = Type;
		}

		/**
		 * Returns the wrapper, which is null until set; unboxing it to boolean then throws
		 * NullPointerException.
		 */
		public Boolean isExportable() {
			return this.Exportable;
		}

		public void setExportable(String Exportable) {
			this.setExportable(PojoUtil.strToBoolean(Exportable));

		}

		public void setExportable(Boolean Exportable) {
			this.Exportable = Exportable;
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

}
