/*
 * Represents one software package as a managed object: where it sits under a parent component
 * (parent id, parent type and a slash-separated local id), plus its type label, vendor, version
 * and capability flags. Most data calls go to the session's software package controller.
 * getAllVersions and getGroupMembers call reload when their data is missing, and reload either
 * copies a freshly fetched package in through copyFrom or clears the bean. The usage counts are
 * cached in vrUsage and vrtUsage. The field ids drive sorting in compareTo, filtering in
 * getMatchesFilter and query building in defineQuery, and two static helpers work across many
 * objects: one intersects config groups, the other collects config table differences recursively.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class SoftwarePackageBean extends ManagedObjectBean {

	public static final String SEPARATOR = "/";

	public static final String CUSTOM_FORM_OVERRIDE_PREFIX ="."; //$NON-NLS-1$

	public static final String LARGE_ICON = "default_lg";

	public static final String SMALL_ICON = "default_sm";
	
    //NOTE: FIELD_ID cannot be < 10 as it will conflict with common fields
    public static final int PACKAGE_TYPE_FIELD = 10;   
    /**
     * Field ids 10 to 15 are shared by compareTo, getMatchesFilter and defineQuery, and a negative
     * id passed to compareTo reverses the order.
     */
    public static final int VERSION_FIELD = 11;
    public static final int VR_USAGE_FIELD = 12;
    public static final int VRT_USAGE_FIELD = 13;
    public static final int LOCAL_ID_FIELD = 14;
    public static final int L2_CAPABLE_FIELD = 15;

	private String parentId_;

	/**
	 * The full constructor forces this to 0 when the parent id is null or empty, and copyFrom
	 * takes the parent id, parent type and local id only from a source whose parent type is
	 * positive.
	 */
	private int parentType_;
	
	// id interpreted in relation to the component specified
	// by the parent info above
	private String localId;
	
	private int componentType_;
	
	private String typeLabel_;
	
	private String vendor_;
	
	private VersionBean version_;
	
	private String jarFile_;
	
	private boolean canUpgrade_;
	
	private boolean primitive_;
	
	private boolean l2Mode_;
	
	private boolean sysVr_;

	private ConfigGroupMemberBean[] groupMembers;

	
	/**
	 * Null means not loaded. getAllVersions then calls reload, setAllVersions accepts only the
	 * first assignment, and clear sets it back to null so the next read reloads.
	 */
	protected List allVersions = null;
	
	/**
	 * -1 marks the count as not yet fetched; getVrUsage and getVrTemplateUsage fill it on their
	 * first call.
	 */
	int vrUsage = -1;
	
	int vrtUsage = -1;


	/**
	 * Creates an empty bean marked as new; only the component type is set, and the other fields
	 * keep their defaults until copyFrom fills them.
	 */
	public SoftwarePackageBean(int component_type){
		super(SOFTWARE_PACKAGE_OBJECT);
		componentType_ = component_type;
		isNew = true;
	}

	public SoftwarePackageBean(String parent_id, int parent_type, String local_id, String id, String name,
			int component_type, String type_label, String vendor_id, VersionBean version, 
			String jarfile, boolean primitive, boolean l2mode, boolean sysvr, 
			boolean can_upgrade, ConfigGroupMemberBean[] groups, String notes) {
		super(SOFTWARE_PACKAGE_OBJECT);
		
		parentId_ = parent_id;
		
		// A parent type has no meaning without a parent id, so it is stored as 0; for example,
		// parent_id "" with parent_type 5 gives 0.
		parentType_ = parent_id == null || parent_id.length() == 0 ? 0 : parent_type;
		localId = local_id;
		this.id = id;
		this.name = name;
		componentType_ = component_type;
		typeLabel_ = type_label;
		vendor_ = vendor_id;
		version_ = version;
		jarFile_ = jarfile;
		primitive_ = primitive;
		l2Mode_ = l2mode;
		sysVr_ = sysvr;
		canUpgrade_ = can_upgrade;
		groupMembers = groups;
		this.notes = notes;
		isNew = false;
		// Each group member gets this bean as its parent; the null check in the loop condition
		// lets groups be null.
		for(int i=0; groups != null && i < groups.length; i++){
			groups[i].setParentObject(this);
		}
	}


	public String getParentId() {
		return parentId_;
	}
	
	
	public int getParentType() {
		return parentType_;
	}
	
	
	public String getLocalId() {
		return localId;
	}

	
	public String getParentLocalId() {
		// Drops the last slash segment: "a/b/c" gives "a/b", and both "abc" and "/abc" give ""
		// because a slash at position 0 is not counted.
		String retval = "";
		int pos = localId.lastIndexOf(SEPARATOR);
		if(pos > 0) {
			retval = localId.substring(0, pos);
		}
		return retval;
	}

	public boolean getIsRelated(String compare_id){
		// Related means equal, an ancestor or a descendant along the slash path, and a null or
		// empty compare_id matches everything. For localId "a/b", both "a" and "a/b/c" are
		// related, but "a/bc" is not, because the separator is appended before each prefix test.
		boolean retval = compare_id==null || "".equals(compare_id) || compare_id.equals(localId);
		if(!retval && !"".equals(compare_id)) {
			retval = localId.startsWith(compare_id+SEPARATOR);
		}
		if(!retval && !"".equals(localId)) {
			retval = compare_id.startsWith(localId+SEPARATOR);
		}
		// A local id of exactly the separator is also related to "accting".
		if(!retval && localId.equals(SEPARATOR) && "accting".equals(compare_id)) {
			retval = true;
		}
		return retval;
	}


	public int getType(){
		return componentType_;
	}
	
	
	public String getNameDisplayable(){
		String retval = getTypeString() + " " + getVersionDisplayable();
		return retval;
	}
	
	
	public int getComponentType() {
		return componentType_;
	}


	public String getTypeString() {
		return typeLabel_;
	}


	public String getVendorId(){
		return vendor_;
	}
	
	
	public VersionBean getVersion() {
		return version_;
	}


	public String getVersionDisplayable() {
		String retval = version_ == null ? "" : version_.toString();
		return retval;
	}

	
    public SoftwarePackageBean getLatest() throws Exception {
    	SoftwarePackageBean retval = null;
    	List vers = getAllVersions();
    	Iterator i = vers.iterator();
    	while(i.hasNext()) {
    		SoftwarePackageBean mo = (SoftwarePackageBean) i.next();
    		// Keeps the entry whose version compares highest; on a tie the earlier entry stays,
    		// because the test is strictly less than zero, and an empty list gives null.
    		if(retval == null || retval.getVersion().compareTo(mo.getVersion()) < 0) {
    			retval = mo;
    		}
    	}
    	return retval;
    }

    
    /**
     * lazy-load
     */
    public List getAllVersions() throws Exception {
        // If reload finds no package, clear leaves allVersions null, so null is returned.
        if(allVersions == null) {
        	reload();
        }
    	return allVersions;
    }
    
    
    public void setAllVersions(List versions) {
        // The list can arrive after the session is set, so the current session is pushed into
        // every entry through setSession.
        if(allVersions != null) {
        	throw new IllegalArgumentException("Versions list already init'd");
        }
		allVersions = versions;
		if(loginSession != null) {
			setSession(loginSession);
		}
    }
    
    
    public void setSession(LoginSessionBean session) {
		super.setSession(session);
		// Each entry in allVersions gets the session so it can reach the controller; the field is
		// set directly, not through a nested setSession call.
		if(allVersions != null) {
			Iterator i = allVersions.iterator();
			while(i.hasNext()) {
				SoftwarePackageBean b = (SoftwarePackageBean) i.next();
				b.loginSession = session;
			}
		}
    }
    
    
	public String getJarFileUrl() {
		return jarFile_;
	}


	public boolean getIsPrimitive() {
		return primitive_;
	}


	public boolean getIsL2Mode() {
		return l2Mode_;
	}
	
	public String getIsL2ModeDisplayable() {
		return String.valueOf(getIsL2Mode());
	}


	public boolean isOkForSystemVirtualRack() {
		return sysVr_;
	}


	public boolean getCanUpgrade() {
		return canUpgrade_;
	}


	public String[] getUsageIds(int objectType) throws Exception {
		// Asks the controller for the ids of objects of the given type that use this package,
		// identified by component type and id.
		String[] mos = loginSession.getSoftwarePackageControl().getUsages(componentType_, id, objectType);
		return mos;
	}
	
	
	public int getVrUsage() throws Exception {
		// The first call fetches the usage id list and caches its length; later calls reuse that
		// number.
		if(vrUsage == -1) {
			String vrs[] = getUsageIds(9); 
			vrUsage = vrs.length;
		}
		return vrUsage;
	}


	public int getVrTemplateUsage() throws Exception {
		if(vrtUsage == -1) {
			String vrts[] = getUsageIds(11); 
			vrtUsage = vrts.length;
		}
		return vrtUsage;
	}
	
	
    /**
     * These port changes are synchronized on this bean and pass the bean itself to the controller.
     */
    public synchronized void addPorts(PortBean[] ports) throws Exception {
      loginSession.getSoftwarePackageControl().addPorts(this, ports);
    }
    

    public synchronized void updatePort(PortBean port) throws Exception {
    	loginSession.getSoftwarePackageControl().updatePort(this, port);
    }

    
    public synchronized void removePort(String pid) throws Exception {
    	loginSession.getSoftwarePackageControl().removePort(this, pid);
    }


    public ConfigGroupMemberBean[] getGroupMembers() throws Exception {
		// A null member array triggers reload; if reload finds nothing, the result is still null.
		if(groupMembers == null) {
			reload();
		}
		return groupMembers;
	}


	public ConfigTableBean getConfigTable(String tableId) throws Exception {
		// The table is looked up by this package's parent id, parent type and local id, not by its
		// own id.
		ConfigTableBean retval = loginSession.getConfigTableControl().getConfigTable(
            parentId_, parentType_, localId, tableId, null);
		return retval;
	}


	/**
	 * Will fetch custom form text from corresponding software package instance.
	 */
	public String getCustomForm(String customFormId) 
	throws Exception {
	    String retval = loginSession.getSoftwarePackageControl().getCustomForm(componentType_, getId(), customFormId);
	    return retval;
	}


	public ManagedObjectBean[] getCompatibleUpgrades() throws Exception{
	    SoftwarePackageBean[] retval = loginSession.getSoftwarePackageControl().getCompatibleUpgrades(componentType_, id);
		  return retval;
	}


	public boolean doNextDifference(List diffs, int flows, int seconds) throws Exception {
		boolean retval = getSession().getSoftwarePackageControl().doNextDifference(componentType_, diffs, flows, seconds);
		return retval;
	}


	public List getDifferences(boolean from) throws Exception {
		List retval = loginSession.getSoftwarePackageControl().getDifferences(this, from);
		return retval;
	}
	
	
    public Map defineQuery(ManagedPersistentList ml) throws Exception {
		Map query = new HashMap();
		// Only the version and package type filters become query entries, keyed by field id; a
		// field with no filter string is left out, so no filters gives an empty map.
		int[] fields = new int[] {VERSION_FIELD, PACKAGE_TYPE_FIELD};
		for(int i=0; i < fields.length; i++) {
			int field = fields[i];
			String str = ml.getFilter(field);
			if(str != null) {
				query.put(new Integer(field), str);
			}
		}
		return query;
	}


	public Properties getCustomProperties() {
	    return loginSession.getSoftwarePackageControl().getCustomProperties(componentType_, id);
	}
	
	
	public synchronized void reload() throws Exception{
		// Fetches by component type, parent type, parent id and local id; a hit is copied into
		// this bean, and a miss clears every field.
		SoftwarePackageBean sp = loginSession.getSoftwarePackageControl().getSoftwarePackage(componentType_, parentType_, parentId_, localId);
		if(sp != null) {
  		copyFrom(sp);
    } else {
    	clear();
    }
	}


	public void clear(){
		super.clear();
		localId = "";
		componentType_ = 0;
		typeLabel_ = "";
		vendor_ = "";
		version_ = null;
		jarFile_ = null;
		// After clear the package reads as primitive, and isOkForSystemVirtualRack returns true.
		primitive_ = true;
		l2Mode_ = false;
		sysVr_ = true;
		canUpgrade_ = false;
		groupMembers = null;
		allVersions = null;
	}


	public int compareTo(ManagedObjectBean mo, int field_id) throws Exception {
		if(!(mo instanceof SoftwarePackageBean)) {
			throw new UnsupportedOperationException("Different managed objects");
		}
		SoftwarePackageBean b = (SoftwarePackageBean) mo;
		int retval;
		
		boolean reverse = false;
		// A negative field id sorts in reverse: -11 compares by version and then negates the
		// result.
		if(field_id < 0) {
			reverse = true;
			field_id = Math.abs(field_id);
		}
		
        switch (field_id) {
        case PACKAGE_TYPE_FIELD:
        	retval = typeLabel_.compareToIgnoreCase(b.typeLabel_);
            break;
        case VERSION_FIELD:
        	// A null version sorts first; two null versions compare as equal.
        	retval = compareNullsFirst(version_, b.version_);
            break;
        case VR_USAGE_FIELD:
        	// Usage comparisons may call the controller through the lazily filled counts on both
        	// beans.
        	retval = getVrUsage() - b.getVrUsage();
        	break;
        case VRT_USAGE_FIELD:
        	retval = getVrTemplateUsage() - b.getVrTemplateUsage();
        	break;
        case LOCAL_ID_FIELD:
        	retval = localId.compareToIgnoreCase(b.localId);
            break;
        case L2_CAPABLE_FIELD:
            // An L2-capable package sorts after one that is not: true against false gives 1.
            retval = getIsL2Mode() == b.getIsL2Mode() ? 0 : getIsL2Mode() ? 1 : -1;
        	break;
       default:
        	retval = super.compareTo(mo, field_id);
        }
        
        if(reverse) {
        	retval = 0 - retval;
        }
        
		return retval;
	}


	public boolean getMatchesFilter(int field, Object filter) throws Exception {
		boolean retval;
		ControllerIfc ifc = loginSession.getControl();
        switch(field){
        case PACKAGE_TYPE_FIELD:
        	retval = ifc.matchesPattern(filter, getTypeDisplayable());
            break;
        case VERSION_FIELD:
            // A version filter matches either the displayed version or the localized latest label,
            // and the label counts only when getLatest returns this bean's id; that can load all
            // versions.
            String latest = (String)loginSession.getResourceNoWarning("latest_label");
        	retval = ifc.matchesPattern(filter, getVersionDisplayable()) ||
        		(ifc.matchesPattern(filter, latest) && getLatest().getId().equals(id));
            break;
        case VR_USAGE_FIELD:
        	retval = ifc.matchesPattern(filter, String.valueOf(getVrUsage()));
        	break;
        case VRT_USAGE_FIELD:
        	retval = ifc.matchesPattern(filter, String.valueOf(getVrTemplateUsage()));
        	break;
        case LOCAL_ID_FIELD:
        	retval = ifc.matchesPattern(filter, getLocalId());
            break;
        case L2_CAPABLE_FIELD:
            retval = ifc.matchesPattern(filter, getIsL2ModeDisplayable());
        	break;
        default:
            retval = super.getMatchesFilter(field, filter);
        }
        return retval;
    }
	

	public Object clone() throws CloneNotSupportedException {
		SoftwarePackageBean retval = null;
		try {
			retval = (SoftwarePackageBean) super.clone();
            // The group member array is copied so the clone has its own array; the member objects
            // inside it are the same objects.
            retval.groupMembers = groupMembers == null ? null :
              groupMembers.clone();
		}
		catch (CloneNotSupportedException ignore) { }
		return retval;
	}


	protected void copyFrom(ManagedObjectBean mo){
		super.copyFrom(mo);
		if(mo instanceof SoftwarePackageBean) {
			SoftwarePackageBean sp = (SoftwarePackageBean) mo;
			componentType_ = sp.componentType_;
            // The parent info and local id are taken only from a source with a positive parent
            // type, so a parentless source does not wipe this bean's location.
            if( sp.parentType_ > 0 ) {
		    	localId = sp.localId;
			    parentType_ = sp.parentType_;
			    parentId_ = sp.parentId_;
            }
			typeLabel_ = sp.typeLabel_;
			vendor_ = sp.vendor_;
			// The version is cloned, but allVersions is shared with the source; setSession then
			// attaches this bean's session to every entry of that shared list.
			version_ = (VersionBean) (sp.version_ == null ? null : sp.version_.clone());
			jarFile_ = sp.jarFile_ ;
			primitive_ = sp.primitive_;
			l2Mode_ = sp.l2Mode_;
			sysVr_ = sp.sysVr_;
			canUpgrade_ = sp.canUpgrade_ ;
			groupMembers = sp.groupMembers == null ? null :
                sp.groupMembers.clone();
			allVersions = sp.allVersions;
			setSession(loginSession);
		}
	}


	/** 
	 * Does the config group intersection for the given packages.
	 * Returns a struct mapping package local id => config groups
	 */
	public static Map<String, Set<ConfigGroupMemberBean>> getGroupIntersection(List<ManagedObjectBean> managed_objects)
		throws Exception {
	    // Works in three passes: collect each object's packages, keep the local ids present in
	    // every object, then intersect the group members for each of those local ids.
	    Map<String, Set<ConfigGroupMemberBean>> retval = new HashMap();
		SoftwarePackageBean[][] sps = new SoftwarePackageBean[managed_objects.size()][];
		ListIterator<ManagedObjectBean> i = managed_objects.listIterator();
		while (i.hasNext()) {
			ManagedObjectBean mo = i.next();
			// nextIndex()-1 is the index of the element just returned, so sps lines up with
			// managed_objects.
			sps[i.nextIndex()-1] = mo.getPackages();
		}
		
		// find all the package types that are in all
		Set<String> commonsps = new HashSet();
		for (int i1 = 0; i1 < sps.length; i1++) {
		    List<String> spslist = new ArrayList(sps[i1].length);
			for (int j = 0; j < sps[i1].length; j++) {
            	spslist.add(sps[i1][j].getLocalId());
			}
			// The first object seeds the set and each later one narrows it; for example, {a,b,c},
			// {b,c} and {c,d} leave {c}.
			if (i1 == 0) {
			    commonsps.addAll(spslist);
			} else {
				commonsps.retainAll(spslist);
			}
		}
		
		// now do the group intersection for the common packages
		for (int i1 = 0; i1 < sps.length; i1++) {
			for (int j = 0; j < sps[i1].length; j++) {
				if (commonsps.contains(sps[i1][j].getLocalId())) {
					ConfigGroupMemberBean[] groups = sps[i1][j].getGroupMembers();
					List<ConfigGroupMemberBean> groups_list = Arrays.asList(groups);
					Set<ConfigGroupMemberBean> existing_groups = retval.get(sps[i1][j].getLocalId());
					// The first package seen for a local id seeds its set, and each later one
					// keeps only the members found in both, using the members' equals and
					// hashCode.
					if(existing_groups == null) {
						existing_groups = new HashSet(groups.length);
						existing_groups.addAll(groups_list);
						retval.put(sps[i1][j].getLocalId(), existing_groups);
					} else {
						existing_groups.retainAll(groups_list);
					}
				}
			}
		}
		// now remove empty indexes
		Iterator<Map.Entry<String, Set<ConfigGroupMemberBean>>> i1 = retval.entrySet().iterator();
		while(i1.hasNext()) {
		    Map.Entry<String, Set<ConfigGroupMemberBean>> me = i1.next();
		    // Local ids whose packages share no group are dropped, so every returned set is
		    // non-empty.
		    if(me.getValue().size() == 0) {
		    	i1.remove();
		    }
		}
		return retval;
	}
	
	
	/**
	   This recursive function merges CTBs and adds the merged table to the list
	   when it has rows matching the config scopes.
	   If any column holds subtables, it loads the subtables that are different
	      for the rows that did not roll up and passes them to itself recursively.
	   Returns the number of diffs added.
  */
	public static int addConfigTableDiffsRecursive(List retval, ConfigTableBean configs[], int max_diffs, BitSet configscopes) throws Exception {
		int num_diffs = 0, i, j, k;
		int num = configs.length;
		// The first table is the reference, and its rows drive the walk through the subtables.
		ConfigTableBean config = (num>0) ? configs[0] : null;
		ConfigTableBean merged_ct = new ConfigTableBean(configs, configscopes);
		// The merged table is added only if it has rows and its config scope matches the requested
		// scopes; its full row count is added to the diff total.
		if(merged_ct.getRows().getFullSize() > 0 && ConfigRowBean.bitsetMatches(configscopes,merged_ct.getConfigscope())){
			num_diffs += merged_ct.getRows().getFullSize();
			retval.add(merged_ct);
		}
		// if columns do not have subtables, skip recursive set
		boolean has_subtables = false;
		ConfigItemBean cols[] = merged_ct.getColumns();
		for (i = 0; cols!=null && i < cols.length && !has_subtables; i++){
			// A column whose value type is 15 is treated as holding subtables, and the scan stops
			// at the first such column.
			if (cols[i].getValType()==15) has_subtables = true;
		}
		if (has_subtables){
			ConfigTableBean subconfigs[] = new ConfigTableBean[num];
			// Rows are walked only while the diff total is under max_diffs; the limit is checked
			// between rows, so one row's subtables can take the total past it.
			for (Iterator iter = config.getRows().getFullList().iterator(); iter.hasNext() && num_diffs < max_diffs; ) {
				ConfigRowBean row = (ConfigRowBean) iter.next();
				ConfigRowBean merged_row = merged_ct.getRow(row.getId());
				//  skip the simple case where the row rolled up
				if(merged_row != null && merged_row.getExistsArray() != null){
					continue;
				}
				for (j = 0; j < cols.length; j++){
					ConfigItemBean col = cols[j];
					if (col.getValType()==15){
						// load the subconfigs only where different from config
						for (k = 0; k < num; k++) {
							// subconfigs is reused for every subtable column and row, and each
							// slot is overwritten before the recursive call.
							ConfigTableBean st = configs[k].loadSubtableIfDifferent(j, row.getId());
							subconfigs[k] = st;
						}
						// The recursion ends at tables with no subtable columns, or where every
						// row rolled up.
						num_diffs += addConfigTableDiffsRecursive(retval, subconfigs, max_diffs, configscopes);
					}
				}
			}
		}
		return num_diffs;
	}


}
