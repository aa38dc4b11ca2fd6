package com.cisco.nm.dcm.db;

import java.io.Serializable;
import java.util.Date;

/**
 * The fields that the device records of this package share: id, name, description, the creation
 * and modification stamps, version and status. Each is stored as passed.
 */
public class Basene implements Serializable {

	private Long id;
	private String name;
	private String description;
	private Date createdDate;
	private Date modifiedDate;
	private Integer version;
	private String createdBy;
	private String modifiedBy;
	private String status;

	/** full constructor */
	public Basene(Long id, String name, String description, Date createdDate,
			Date modifiedDate, Integer version, String createdBy,
			String modifiedBy, String status) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.createdDate = createdDate;
		this.modifiedDate = modifiedDate;
		this.version = version;
		this.createdBy = createdBy;
		this.modifiedBy = modifiedBy;
		this.status = status;
	}

	/** default constructor */
	public Basene() {
	}

	/** constructor */
	public Basene(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return this.id;
	}
}
