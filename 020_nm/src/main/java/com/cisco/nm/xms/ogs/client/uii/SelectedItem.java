/*
 * Holds one selected entry of the object selector: a group name or node key, an optional object id
 * and a label, each starting as an empty string.
 */
package com.cisco.nm.xms.ogs.client.uii;

public class SelectedItem {
	protected String	groupName	= "";
	protected String objectId	= "";
	protected String label		= "";
	
	public SelectedItem(){}

	public SelectedItem(String groupName, String objectId, String label){
		setGroupName(groupName);
		setObjectId(objectId);
		setLabel(label);
	}

	/**
	 * This form is for a group node with no object, so the object id is set empty.
	 */
	public SelectedItem(String nodeKey, String label){
		setGroupName(nodeKey);
		setObjectId("");
		setLabel(label);
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public String getObjectId() {
		return objectId;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setGroupName(String s) {
		groupName = s;
	}
	
	public void setObjectId(String s) {
		objectId = s;
	}
	
	public void setLabel(String s) {
		label = s;
	}
}
