/*
 * Holds one static route for a device: destination, netmask and next hop as text, an Integer admin
 * distance, and the owning Basene. Besides the String-to-number setters, it also accepts the
 * device as a PojoIf and casts it to Basene.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StaticRoute implements Serializable {

	private Long Id;

	private String DestinationAddress;

	private String NextIpHop;

	/**
	 * The addresses and mask are stored as plain text. Nothing here checks that they are valid or
	 * that the destination fits the mask.
	 */
	private String Netmask;

	private Integer AdminDistance;

	private Basene Deviceid;

	public StaticRoute() {

	}

	public StaticRoute(Long Id) {
		this.Id = Id;
	}

	public Long getId() {
		return Id;
	}

	public void setId(String Id) {
		this.setId(PojoUtil.strToLong(Id));

	}

	public void setId(Long Id) {
		this.Id = Id;
	}

	public String getDestinationAddress() {
		return DestinationAddress;
	}

	public void setDestinationAddress(String DestinationAddress) {
		this.DestinationAddress = DestinationAddress;
	}

	public String getNextIpHop() {
		return NextIpHop;
	}

	public void setNextIpHop(String NextIpHop) {
		this.NextIpHop = NextIpHop;
	}

	public String getNetmask() {
		return Netmask;
	}

	public void setNetmask(String Netmask) {
		this.Netmask = Netmask;
	}

	public Integer getAdminDistance() {
		return AdminDistance;
	}

	/**
	 * Text goes through PojoUtil.strToInteger, then setAdminDistance(Integer); no range check is
	 * applied.
	 */
	public void setAdminDistance(String AdminDistance) {
		this.setAdminDistance(PojoUtil.strToInteger(AdminDistance));

	}

	public void setAdminDistance(Integer AdminDistance) {
		this.AdminDistance = AdminDistance;
	}

	public Basene getDeviceid() {
		return Deviceid;
	}

	public void setDeviceid(Basene Deviceid) {
		this.Deviceid = Deviceid;
	}

	/**
	 * The cast gives the argument the static type Basene, so the call picks setDeviceid(Basene)
	 * rather than recursing into this method. A PojoIf that is not a Basene throws
	 * ClassCastException, while null passes the cast and clears the device.
	 */
	public void setDeviceid(PojoIf devId) {
		setDeviceid((Basene) devId);
	}

}
