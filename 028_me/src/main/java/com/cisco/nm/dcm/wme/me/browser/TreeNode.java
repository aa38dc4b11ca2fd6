/*
 * Holds one browser-tree node: a slash-path id, a display name, optional url, tooltip, target and
 * icons, and hasChild and expanded flags that NodeLib sets after construction. Every constructor
 * delegates to the full one, which passes each string through MeUtil.xmlNonempty with a limit of
 * 255. getCategory gives the first segment of an id, which NodeLib uses to choose a data source.
 */
package com.cisco.nm.dcm.wme.me.browser;

import com.cisco.nm.dcm.wme.me.MeUtil;

public class TreeNode {
	public String id;
	public String name;
	public String url;
	public String tooltip;
	public String target;
	public String icon;
	public String iconOpen;
	public boolean hasChild;
	public boolean expanded;
	
	public String getId() { return id; }
	public String getName() { return name; }
	public String getUrl() { return url; }
	public String getTooltip() { return tooltip; }
	public String getTarget() { return target; }
	public String getIcon() { return icon; }
	public String getIconOpen() { return iconOpen; }
	public boolean getHasChild() { return hasChild; }
	public boolean getExpanded() { return expanded; }
	
	/**
	 * Examples: "/Events/a/b" and "/Events" both give "Events"; null, "/" and any id not starting
	 * with "/" or shorter than 2 characters are returned unchanged.
	 */
	public static String getCategory(String _id) {
		if ("/".equals(_id) || _id == null)
			return _id;
		// _id starts with "/" with length >= 2
		if (!_id.startsWith("/") || _id.length() < 2)
			return _id;
		int pos = _id.indexOf("/", 1);
		if (pos < 0)
			return _id.substring(1);
		return _id.substring(1, pos);
	}
	
	public String toString()
	{
		// The name is returned so that a node shows as its label wherever it is printed.
		return getName();
	}
	
	public TreeNode(String _id, String _name) {
		this(_id, _name,
			  null, null, null,
			  null, null,
			  false, false);
	}
	
	public TreeNode(String _id, String _name, String _url) {
		this(_id, _name,
			  _url, null, null,
			  null, null,
			  false, false);
	}
	
	public TreeNode(String _id, String _name, String _url,
				    String _icon, String _iconOpen) {
		this(_id, _name,
			  _url, null, null,
			  _icon, _iconOpen,
			  false, false);
	}
	
	public TreeNode(String _id, String _name,
					String _url, String _tooltip, String _target,
					String _icon, String _iconOpen,
					boolean _hasChild, boolean _expanded) {
		this.id = MeUtil.xmlNonempty(_id, 255);
		this.name = MeUtil.xmlNonempty(_name, 255);
		this.url = MeUtil.xmlNonempty(_url, 255);
		this.tooltip = MeUtil.xmlNonempty(_tooltip, 255);
		this.target = MeUtil.xmlNonempty(_target, 255);
		this.icon = MeUtil.xmlNonempty(_icon, 255);
		this.iconOpen = MeUtil.xmlNonempty(_iconOpen, 255);
		this.hasChild = _hasChild;
		this.expanded = _expanded;
	}
}
