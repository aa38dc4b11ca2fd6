/*
 * Package-private holder for the four rule values chosen in RuleAddDlg, kept as the combo strings.
 * Its protected accessors only store and return values without checking them, so any field is null
 * until its setter is called.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

 /**
 *	This class is to hold rule parameters
 */
class RuleParameter{
	private String _feature;
	/**
	 * Priority is kept as text such as "7" and is not parsed here.
	 */
	private String _priority;
	private String _permission;
	private String _accessLevel;
	
	protected void setFeature(String feature) {
		_feature = feature;
	}

	protected  void setPriority(String priority) {
		_priority = priority;
	}

	protected void setPermission(String permission) {
		_permission = permission;
	}

	protected void setAccessLevel(String accessLevel) {
		_accessLevel = accessLevel;
	}

	protected String getFeature() {
		return _feature;
	}
	protected String getPriority() {
		return _priority;
	}

	protected String getPermission() {
		return _permission;
	}

	protected String getAccessLevel() {
		return _accessLevel;
	}
}
