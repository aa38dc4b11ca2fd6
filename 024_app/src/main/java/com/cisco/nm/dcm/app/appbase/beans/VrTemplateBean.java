/*
 * Represents a virtual rack template with a version, a finalized (tagged) flag, a group id and a
 * count of virtual contexts, on top of ManagedTemplateBean. All versions of the template are
 * loaded into allVersions on the first call to getAllVersions, and setSession passes the login
 * session on to each cached version. Tagging, cloning and deletion go to the session's virtual
 * rack template control. doCommand handles "tag" and "delete_version" itself and passes every
 * other command to the superclass. For the version field, list views show the version string or an
 * untagged label, and filters also accept the latest, tagged and working labels.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;

import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletRequest;

public class VrTemplateBean extends ManagedTemplateBean
{
	public static String _id = "$Header$";

public static final int VERSION_FIELD = 14;
public static final int FINALIZED_FIELD = 15;
public static final int NUM_VC_FIELD = 16;

// caches all versions, null implies it hasn't been loaded yet
protected List<VrTemplateBean> allVersions = null;

protected VersionBean version;
protected boolean isFinalized;
protected String groupId;
private int numVirtualContexts;

/** Needed for bean support */
public VrTemplateBean ()
{
    super(11, null, false);
    // clear resets the template fields, including an empty group id, which setGroupId then accepts
    // once.
    clear();
}

// Constructor used for existing templates
public VrTemplateBean (String id, int type, String group_id, String name,
                       VersionBean version, String[] vsm_components, boolean is_finalized, String notes, boolean isTransparent)
{
    super(type, vsm_components, isTransparent);
    this.id = id;
    this.groupId = group_id;
    this.name = name;
    // Stores a clone, so later changes to the caller's VersionBean do not reach this template.
    this.version = (VersionBean)version.clone();
    this.isFinalized = is_finalized;
    this.notes = notes;
    isNew = false;
    state = 2;
}

// Constructor used for creating new vr templates
public VrTemplateBean (String id, String name, String notes, String groupId)
{
    super(11, null, false);
    clear();
    this.id = id;
    this.name = name;
    this.notes = notes;
    this.groupId = groupId;
    state = 0;
    isNew = true;
}

// Constructor used for cloning of a template
public VrTemplateBean (VrTemplateBean vrt, String new_id)
{
    super(11, null, vrt.isTransparent);
    // copyFrom takes every field, including the shared versions list and the source id, so the id
    // is replaced afterwards.
    copyFrom(vrt);
    this.id = new_id;
}

public List<VrTemplateBean> getAllVersions ()
throws Exception
{
	// The first call triggers reload(); later calls return the cached list until clear resets it
	// to null.
	if (allVersions == null) reload();
	return allVersions;
}

public VrTemplateBean getLatest ()
throws Exception
{
	VrTemplateBean retval = null;
	List<VrTemplateBean> vers = getAllVersions();
	for (Iterator i = vers.iterator(); i.hasNext();)
	{
		VrTemplateBean vrt = (VrTemplateBean)i.next();
		// Keeps the greatest version; on a tie the earlier entry stays, and an empty list gives
		// null.
		if (retval == null || retval.getVersion().compareTo(vrt.getVersion()) < 0)
		{
			retval = vrt;
		}
	}
	return retval;
}

public void setAllVersions (List<VrTemplateBean> versions)
{
	// The list can be installed only once; a second call throws.
	if (allVersions != null) throw new IllegalArgumentException("Versions list already init'd");
	allVersions = versions;
	// init properly in case it happens after we have a session
	if (loginSession != null) setSession(loginSession);
}

public String getNameDisplayable ()
{
	String retval;
	if (isFinalized)
	{
		// Finalized templates show their name together with the version through the
		// nameversion_format message.
		retval = getSession().formatMessage("nameversion_format", new Object[] {name, version});
	}
	else
	{
		retval = super.getNameDisplayable();
	}
	return retval;
}

public void setSession (LoginSessionBean session)
{
	super.setSession(session);
	if (allVersions != null)
	{
		for (Iterator i = allVersions.iterator(); i.hasNext();)
		{
			VrTemplateBean vrt = (VrTemplateBean)i.next();
			// The field is assigned directly on each cached version rather than through their own
			// setSession, so their version lists are not walked.
			vrt.loginSession = session;
		}
	}
}

public VersionBean getVersion ()
{
	return version;
}

public String getVersionDisplayable ()
{
	// Untagged templates always show the untag_label text, whatever version they hold.
	String retval = isFinalized ? (version == null ? "" : version.toString()) : loginSession.formatMessage("untag_label");
	return retval;
}

public int getNumVirtualContexts() {
	return numVirtualContexts;
}

public void setNumVirtualContexts(int numVirtualContexts) {
	this.numVirtualContexts = numVirtualContexts;
}

// this check is handled by getCanManage
public boolean getCanConnectInternal ()
{
    return getCanManage();
}

public boolean getCanConnectExternal ()
{
    return getCanManage();
}

public int[] getAvailableFields ()
{
	int[] fields = new int[] {NAME_FIELD, SHORT_NAME_FIELD, TYPE_FIELD,
	 				 VERSION_FIELD, TRANSPARENT_FIELD, FINALIZED_FIELD, NUM_VC_FIELD};
	return fields;
}

public String getGroupId ()
{
	return groupId;
}

/** The group id may only be set once. */ 
public void setGroupId (String group_id)
{
	// Allowed only while groupId is "", as clear leaves it; a null group id from the
	// existing-template constructor also throws.
	if (!"".equals(groupId)) throw new IllegalArgumentException("Group id has already been set");
	groupId = group_id;
}
	
public boolean getIsFinalized ()
{
	return isFinalized;
}

public boolean getCanTag ()
{
	// Tagging requires manage rights, a saved template, and one that is not yet finalized.
	return super.getCanManage() && !getIsNew() && !getIsFinalized();
}

public boolean getCanClone ()
{
	// Only tagged templates can be cloned, and only with a permission level of at least 3 for this
	// type.
	return getIsFinalized() && loginSession.getPermissionLevel(type, "") >= 3;
}

public boolean getCanConfigure ()
{
	// Tagged templates are read-only for configuration.
	return !getIsFinalized() && super.getCanConfigure();
}

/** Clones this template into a new template */
public String copy (String new_name)
throws Exception
{
	String retval = loginSession.getVirtualRackTemplateControl().cloneVrTemplate(id, new_name);
	return retval;
}

/** Tags an untagged vr template so that it becomes a tagged vr template */
public synchronized void tag ()
throws Exception
{
	// Only the server side is finalized here; this bean's isFinalized flag is not updated.
	loginSession.getVirtualRackTemplateControl().finalizeVrTemplate(getId());
}

public void clear ()
{
	super.clear();
	groupId = "";
	version = null;
	allVersions = null;
	isFinalized = false;
	cachedPositions = null;
	cachedMaxPositions = null;
	numVirtualContexts = 0;
	fieldPrefix = "template_list";
}

public String getFieldDisplayable (int field)
{
	String retval;
	switch (Math.abs(field))
	{
		case VERSION_FIELD:
			retval = getVersionDisplayable();
			break;
		default:
			retval = super.getFieldDisplayable(field);
	}
	return retval;
}

public Object getFieldValue (int field)
{
	Object retval;
	switch (Math.abs(field))
	{
		case VERSION_FIELD:
			retval = getVersion();
			break;
		case FINALIZED_FIELD:
			// Wrapped so the value can be returned as an Object.
			retval = new Boolean(getIsFinalized());
			break;
		case NUM_VC_FIELD:
			retval = getNumVirtualContexts();
			break;
		default:
			retval = super.getFieldValue(field);
	}
	return retval;
}

public int compareTo (ManagedObjectBean mo, int field_id)
throws Exception
{
	int retval;
	boolean reverse = false;
	if (field_id < 0)
	{
		reverse = true;
		field_id = Math.abs(field_id);
	}
	switch (field_id)
	{
		case VERSION_FIELD:
			// VersionBean values are compared through Comparable.
			Comparable o1 = (Comparable)getFieldValue(field_id);
			Comparable o2 = (Comparable)mo.getFieldValue(field_id);
			// A null version sorts first; two null versions compare as equal.
			retval = compareNullsFirst(o1, o2);
			break;
		default:
			retval = super.compareTo(mo, field_id);
	}
	if (reverse) retval = 0 - retval;
	return retval;
}

/** Overriden to support the "Tagged", "Latest", and version string matches */
public boolean getMatchesFilter (int field, Object filter)
throws Exception
{
	boolean retval;
	ControllerIfc ifc = loginSession.getControl();
	// Unlike the other field methods, the field id is not passed through Math.abs here.
	switch (field)
	{
		case VERSION_FIELD:
			// First tries the displayed version text; the special labels are checked only if that
			// fails.
			retval = ifc.matchesPattern(filter, getVersionDisplayable());
			if (!retval)
			{
				String working = (String)loginSession.getResourceNoWarning("working_label");
				String latest = (String)loginSession.getResourceNoWarning("latest_label");
				String tagged = (String)loginSession.getResourceNoWarning("tagged_label");
				// Special case for the strings "Latest", "Tagged", "Working"
				if (ifc.matchesPattern(filter, latest))
				{
					// "Latest" matches the newest version and also any untagged template; e.g.
					// with tagged 1 and 2, only 2 matches.
					retval = getLatest().getId().equals(this.id) || !getIsFinalized();
				}
				else if (ifc.matchesPattern(filter, tagged))
				{
					retval = getIsFinalized();
				}
				else if (ifc.matchesPattern(filter, working))
				{
					retval = !getIsFinalized();
				}
			}
			break;
		default:
			retval = super.getMatchesFilter(field, filter);
	}
	return retval;
}

public void clearCache ()
{
    super.clearCache();
	cachedPositions = null;
}

public ManagedObjectBean doCommand(String command, ServletRequest request) 
throws Exception
{
	ManagedObjectBean retval = this;
	if ("tag".equals(command))
	{
		// After tagging, null is returned instead of this bean.
		tag();
		retval = null;
	}
	else if ("delete_version".equals(command))
	{
		// Special case for delete of a version. If there's an untagged version to go to
		// then load it, else return null.
		String newid = null;
		// Stops at the first untagged version other than this one.
		for (Iterator j = getAllVersions().iterator(); j.hasNext() && newid == null;)
		{
			VrTemplateBean vrt = (VrTemplateBean)j.next();
			if (!vrt.getIsFinalized() && !vrt.getId().equals(id))
			{
				newid = vrt.getId();
			}
		}                
		// This template is never picked as newid, so it is not loaded after its own deletion.
		loginSession.getVirtualRackTemplateControl().delete(type, id);
		if (newid == null)
		{
			retval = null;
		}
		else
		{
			// The next untagged version is loaded into this same bean, so retval stays this.
			loadById(newid);
		}
	}
	else
	{
		if ("set".equals(command))
		{
			if (getIsNew())
			{
				// The template type can be changed only while the template is new.
				type = getInt(request, "type", type);
			}
			retval = super.doCommand(command, request);
		}
		else
		{
			retval = super.doCommand(command, request);
		}
	}
	return retval;
}

protected void copyFrom (ManagedObjectBean mo)
{
    super.copyFrom(mo);
    if (mo instanceof VrTemplateBean)
    {
    	VrTemplateBean vrt = (VrTemplateBean)mo;
    	this.groupId = vrt.groupId;
    	this.version = vrt.version;
    	// The versions list is shared; setSession below then pushes this bean's session onto those
    	// versions.
    	this.allVersions = vrt.allVersions;
    	this.isFinalized = vrt.isFinalized;
    	this.numVirtualContexts = vrt.numVirtualContexts;
    	// Position caches are cleared so they are rebuilt for the copied data.
    	cachedPositions = null;
    	cachedMaxPositions = null;
    	setSession(loginSession);
    }
}

}
