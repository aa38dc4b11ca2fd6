package com.cisco.nm.dcm.cs.framework.metadata;

import com.cisco.nm.dcm.cs.framework.util.model.ClassLoaderManager;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.framework.util.model.Validator;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.ObjectUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDOInterface;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;

/**
 * Each instance is both a tree node and the query API for its subtree; public getters that take a
 * String[] path resolve it relative to this node, so callers normally invoke them on the root.
 */
public class MDMObject extends MDElement implements MD, MDOInterface, Serializable {
	private static final long serialVersionUID = -8829790434352323697L;
	public static final String _id = "$Header: MDMObject.java, 39, 7/31/2001 5:09:52 PM, Pat Example$";
	
    /**
     * Node name; starts as the empty string and is used as the source name in most MDException
     * messages thrown by this node.
     */
    private String oname;
    /**
     * Marks a node whose value is not a child Vector; path lookups that would descend into a leaf
     * return null (getObjectByName, getObject) or throw (getTagValue, getDefaultValue).
     */
    private boolean leaf; 
    /**
     * Set once convertDataToCommand has appended its generated commands, so a second call on the
     * same instance returns without adding duplicates.
     */
    private boolean dataConverted=false;
    /**
     * Same once-only guard for convertLogToCommand; it stays false when there were no log scopes
     * to convert.
     */
    private boolean logConverted=false;
    /**
     * Passed as the options argument of compiler.compile when checkSyntax2 compiles the command
     * pattern.
     */
    private static int IGNORE_CASE=1;

    /**
     * A new node has an empty name and is not a leaf; tag, attributes and value are set afterwards
     * through the setters.
     */
    public MDMObject() {
        oname = "";
        leaf = false;
    }
    public void setName(String name) {
        oname = name;
    }
    public String getName() {
        return oname;
    }
    public boolean isLeaf() {
        return leaf;
    }
    public void setLeaf() {
        leaf = true;
    }
    public void unsetLeaf() {
        leaf = false;
    }

    /**
     * Shared end-of-command marker: a leaf Argument named "null". markEOC appends this very
     * instance to child lists, isEOC looks for it with Vector.contains, buildRE returns an empty
     * fragment for a node with this name and getKWList skips it.
     */
    private static MDMObject nullMDO = getNullMDO();
    private static MDMObject getNullMDO() {
    	MDMObject mdo = new MDMObject();
    	mdo.setName("null");
    	mdo.setTag("Argument");
    	mdo.setLeaf();
    	return mdo;
    }
    
    /**
     * These single-attribute getters read a Property of this node itself, with no path; each
     * returns null when the attribute is absent or holds null.
     */
    public String getParser(){
        return getAttValue(this,"Parser");
    }
    public String getConfigUpgrader(){
        return getAttValue(this,"ConfigUpgrade");
    }

    public String getUpgradeTrigger(){
        return getAttValue(this,"UpgradeTrigger");
    }

    public String getStatusFormatter(){
        return getAttValue(this,"StatusFormatter");
    }

    public String getTrigger(){
        return getAttValue(this,"Trigger");
    }

    public String getSignatureApply(){
        return getAttValue(this,"SignatureApply");
    }

    public String getMemoryChecker(){
	return getAttValue(this,"MemChecker");
    }

    public String getAuthAutoConfig(){
        return getAttValue(this,"AuthAutoConfig");
    }

    /**
     * Returns the name of the first DescShort child found under the args path, because getTagValue
     * reports child names; a failed lookup or a missing DescShort gives the empty string instead
     * of null.
     */
    public String getDescription(String[] args) {
        String theDescription = "";
        String[] desc = null;
        try {
            desc = getTagValue( args, "DescShort");
        } catch (MDException noDescription) {
        }
        if (desc != null && desc.length > 0) {
            theDescription = desc[0];
        }
        return theDescription;
    }

    public String getTopic() {
        return getAttValue(this, "Topic");
    }
    /**
     * Path form: resolves the path by exact child names and reads Topic; a lookup failure is
     * swallowed and reported as null, the same as an absent attribute.
     */
    public String getTopic(String[] name) {

        try {
            return getAttributeValue(name, "Topic");
        } catch (MDException ex) {
        }
        return null;
    }
    /**
     * cmdMode true resolves the path through command components only (getCommandObject), false
     * through data nodes only; failures are logged through MDManager.error and give null.
     */
    public String getTopic(String[] name, boolean cmdMode){

        try {
            return getAttributeValue(name, "Topic", cmdMode);
        } catch (MDException ex) {
            MDManager.error(ex.getMessage());
        }
        return null;
    }

    public String getAction() {
        return getAttValue(this, "Action");
    }
    /**
     * Same three-way pattern as Topic: this node, a name path with errors swallowed, or a command
     * or data path with errors logged.
     */
    public String getAction(String[] name) {

        try {
            return getAttributeValue(name, "Action");
        } catch (MDException ex) {
        }
        return null;
    }
    public String getAction(String[] name, boolean cmdMode){

        try {
            return getAttributeValue(name, "Action", cmdMode);
        } catch (MDException ex) {
            MDManager.error(ex.getMessage());
        }
        return null;
    }

    public String getRefAttr() {
        return getAttValue(this, "RefAttr");
    }
    /**
     * Reads RefAttr from the node at the path; null covers both a missing attribute and a failed
     * lookup.
     */
    public String getRefAttr(String[] name) {

        try {
            return getAttributeValue(name, "RefAttr");
        } catch (MDException ex) {
        }
        return null;
    }
    public String getRefAttr(String[] name, boolean cmdMode){

        try {
            return getAttributeValue(name, "RefAttr", cmdMode);
        } catch (MDException ex) {
            MDManager.error(ex.getMessage());
        }
        return null;
    }

    public String getSourceColumn() {
        return getAttValue(this, "SourceColumn");
    }
    /**
     * Reads SourceColumn from the node at the name path; MDException is swallowed.
     */
    public String getSourceColumn(String[] name) {

        try {
            return getAttributeValue(name, "SourceColumn");
        } catch (MDException ex) {
        }
        return null;
    }
    public String getSourceColumn(String[] name, boolean cmdMode){

        try {
            return getAttributeValue(name, "SourceColumn", cmdMode);
        } catch (MDException ex) {
            MDManager.error(ex.getMessage());
        }
        return null;
    }

    public String getShowWhen() {
        return getAttValue(this, "ShowWhen");
    }
    /**
     * Reads ShowWhen from the node at the name path; MDException is swallowed.
     */
    public String getShowWhen(String[] name) {

        try {
            return getAttributeValue(name, "ShowWhen");
        } catch (MDException ex) {
        }
        return null;
    }
    public String getShowWhen(String[] name, boolean cmdMode){

        try {
            return getAttributeValue(name, "ShowWhen", cmdMode);
        } catch (MDException ex) {
            MDManager.error(ex.getMessage());
        }
        return null;
    }

    /**
     * There is no no-argument Timeout getter; both forms need a path and return the attribute
     * string unparsed.
     */
    public String getTimeout(String[] name) {

        try {
            return getAttributeValue(name, "Timeout");
        } catch (MDException ex) {
        }
        return null;
    }
    public String getTimeout(String[] name, boolean cmdMode){

        try {
            return getAttributeValue(name, "Timeout", cmdMode);
        } catch (MDException ex) {
        	MDManager.error(ex.getMessage());
        }
        return null;
    }

    
    
    public String getFilterSet() {
        return getAttValue(this, "FilterSet");
    }
    public String getFilterSet(String[] name) {

        try {
            return getAttributeValue(name, "FilterSet");
        } catch (MDException ex) {
        }
        return null;
    }
    /**
     * Unlike the Topic and Action overloads, the cmdMode forms of FilterSet, IdType, Alias,
     * FilterTag, Mode and EscapeCmd swallow lookup errors without logging them.
     */
    public String getFilterSet(String[] name, boolean cmdMode) {

        try {
            return getAttributeValue(name, "FilterSet", cmdMode);
        } catch (MDException ex) {
        }
        return null;
    }
    
    public String getIdType() {
        return getAttValue(this, "IdType");
    }
    public String getIdType(String[] name) {

        try {
            return getAttributeValue(name, "IdType");
        } catch (MDException ex) {
        }
        return null;
    }
    public String getIdType(String[] name, boolean cmdMode) {

        try {
            return getAttributeValue(name, "IdType", cmdMode);
        } catch (MDException ex) {
        }
        return null;
    }
    
    public String getAlias() {
        return getAttValue(this, "Alias");
    }
    public String getAlias(String[] name) {

        try {
            return getAttributeValue(name, "Alias");
        } catch (MDException ex) {
        }
        return null;
    }
    /**
     * The boolean is passed straight through as the cmdMode selector, so true looks the path up
     * among command components only.
     */
    public String getAlias(String[] name, boolean expandArg) {

        try {
            return getAttributeValue(name, "Alias", expandArg);
        } catch (MDException ex) {
        }
        return null;
    }
    
    public String getFilterTag() {
        return getAttValue(this, "FilterTag");
    }
    public String getFilterTag(String[] name) {

        try {
            return getAttributeValue(name, "FilterTag");
        } catch (MDException ex) {
        }
        return null;
    }
    public String getFilterTag(String[] name, boolean cmdMode) {

        try {
            return getAttributeValue(name, "FilterTag", cmdMode);
        } catch (MDException ex) {
        }
        return null;
    }

    public String getMode() {
        return getAttValue(this, "Mode");
    }
    public String getMode(String[] name) {

        try {
            return getAttributeValue(name, "Mode");
        } catch (MDException ex) {
        }
        return null;
    }
    public String getMode(String[] name, boolean cmdMode) {

        try {
            return getAttributeValue(name, "Mode", cmdMode);
        } catch (MDException ex) {
        }
        return null;
    }
    
	public String getEscapeCommands() {
		return getAttValue(this, "EscapeCmd");
	}
	public String getEscapeCommands(String[] name) {
		try {
			return getAttributeValue(name, "EscapeCmd");
		} catch (MDException ex) {
		}
		return null;
	}
	public String getEscapeCommands(String[] name, boolean cmdMode) {
		try {
			return getAttributeValue(name, "EscapeCmd", cmdMode);
		} catch (MDException ex) {
		}
		return null;
	}
	
	
    /**
     * Lists the names of Group children of this node; a leaf node gives null rather than an empty
     * array.
     */
    public String[] getGroupNames() throws MDException {
    	return getTagValue(null, "Group");
    }
    public String[] getGroupNames(String[] args) throws MDException {
    	return getTagValue(args, "Group");
    }
//  upgrade related
    public String getVaCustomForm(String[] args)throws MDException{
    	// Only nodes whose Type attribute is CustomForm, CustomReport or CustomMenu report a
    	// VaForm; any other Type, or none, yields null.
    	MDMObject mbr = getObjectByName(args);
		String type = getAttValue(mbr, "Type");
		if("CustomForm".equals(type)||"CustomReport".equals(type)||"CustomMenu".equals(type)){		    
		   return getAttValue(mbr, "VaForm");
		}else{
			return null;
		}
    }
    
    public String getWebCustomForm(String[] args)throws MDException{
    	// Same Type filter as getVaCustomForm, reading WebForm instead.
    	MDMObject mbr = getObjectByName(args);
		String type = getAttValue(mbr, "Type");
		if("CustomForm".equals(type)||"CustomReport".equals(type)||"CustomMenu".equals(type)){		    
		   return getAttValue(mbr, "WebForm");
		}else{
			return null;
		}
    }
//  upgrade related: end
    
    public boolean isDefault(String[] node) {
    	// The Default attribute counts as true for any value except a missing one or the literal
    	// "false"; a path that cannot be resolved also gives false.
    	boolean ret = true;
    	try {
    		String s = getAttributeValue(node, "Default");
    		if (s == null || s.equals("false")) {
    			ret = false;
    		}
    	} catch (MDException ex) {
    		ret = false;
    	}
    	return ret;
	}
    
    /**
     * Maps each Member name of the named group to that member's Type attribute and each nested
     * group name to "Group"; members without a Type are left out. For a group with Member "a"
     * (Type Table) and nested Group "g2" the result is {a=Table, g2=Group}.
     */
    public DataSet getGroupMembers(String[] args) throws MDException {
    	try {
    		// The tag filter makes the path resolve only through Group-tagged nodes, so an
    		// Attribute or Table that happens to share the name is not picked.
    		MDMObject grp = getObjectByName(args, "Group");
    		if (grp == null) {
    			String msg = "Group " + args.toString() + " not found";
    			MDException mdEx = new MDException(oname, msg);
    			throw mdEx;
    		}
    		DataSet ds = new DataSet();
    		String[] members = grp.getTagValue(null, "Member");
    		String[] internalGroups = grp.getTagValue(null, "Group");
    		// A group with neither members nor nested groups returns an empty DataSet before the
    		// loops run.
    		if ((members == null || members.length == 0)
    			&& (internalGroups == null || internalGroups.length == 0)) {
    			return ds;
    		}
    		for (int i = 0; i < members.length; i++) {
    			String[] node = { members[i] };
    			// The member node is resolved inside the group itself, where getObject compares
    			// plain names for Member children.
    			MDMObject mbr = grp.getObject(node);
    			String type = getAttValue(mbr, "Type");
    			if (type != null) {
    				ds.put(members[i], type);
    			}
    		}
    		for (int i = 0; i < internalGroups.length; i++) {
    			ds.put(internalGroups[i], "Group");
    		}
    		return ds;
    	} catch (MDException ex) {
    		throw ex;
    	}
    }
    /**
     * For every group under root, records the group name in the Group attribute of each of its
     * members through addGroup; any MDException stops the remaining groups and is only printed.
     */
    public void setGroupReferences(String[] root) {
    	try {
    		String[] groups = getGroupNames(root);
    		if (groups == null || groups.length == 0) {
    			return;
    		}
    		for (int i = 0; i < groups.length; i++) {
    			String[] g = { groups[i] };
    			DataSet ds = getGroupMembers(g);
    			Iterator itr = ds.keySet().iterator();
    			while (itr.hasNext()) {
    				String oid = (String) itr.next();
    				String otype = (String) ds.get(oid);
    				addGroup(oid, otype, g[0]);
    			}
    		}
    	} catch (MDException ex) {
    		ex.printStackTrace();
    	}
    }
	/**
	 * Appends grp to the comma list in the node's Group attribute, creating the attribute when it
	 * is missing. Nested groups and the three custom form kinds are skipped. With Group="General",
	 * adding "Net" gives "General,Net"; adding "General" again leaves it unchanged.
	 */
	private void addGroup(String node, String type, String grp) {
		try {
			if (type.equals("Group")||"CustomForm".equals(type)
			        ||"CustomReport".equals(type)||"CustomMenu".equals(type)) {
				return;
			}
			String id[] = { node };
			// The member is looked up from this node by its bare name, so only members that are
			// direct children of this node are updated.
			MDMObject md = getObjectByName(id);
			String currentGroups = getAttValue(md, "Group");
			if (currentGroups != null) {
				String[] array = Utils.splitStr(currentGroups, ',');
				if (!Utils.arraycontains(array, grp)) {
					currentGroups = currentGroups + "," + grp;
					setProperty(md, "Group", currentGroups,true);
				}
				return;
			}
			setProperty(md, "Group", grp,true);
		} catch (MDException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Splits the node's comma separated Group attribute into names; null when the node has no
	 * Group attribute.
	 */
	public String[] getGroups(String[] node) throws MDException {
		try {
			MDMObject md = getObjectByName(node);
			String groupList = getAttValue(md, "Group");
			if (groupList == null)
				return null;
			String[] groups = Utils.splitStr(groupList, ',');
			return groups;
		} catch (MDException ex) {
			throw ex;
		}
	}
	/**
	 * Puts every table without a Group attribute into "General" and builds a General group listing
	 * those tables, plus any already marked General, as Member leaves of Type Table.
	 */
	private void setDefaultGroup() {
		try {
			String[] tabs = getTableNames();
			if (tabs == null || tabs.length == 0)
				return;
			ArrayList defGroupMembers = new ArrayList(tabs.length);
			for (int i = 0; i < tabs.length; i++) {
				String[] node = { tabs[i] };
				MDMObject md = getObjectByName(node);
				String groupList = getAttValue(md, "Group");
				if (groupList == null) {
					setProperty(md, "Group", "General",true);
					defGroupMembers.add(tabs[i]);
				} else if (groupList.equals("General")) {
					defGroupMembers.add(tabs[i]);
				}
			}
			// When no table ended up in General, no group node is built.
			if (defGroupMembers.size() < 1)
				return;
			MDMObject dg = new MDMObject();
			dg.setTag("Group");
			dg.setName("General");
			Vector v = new Vector();
			for (int i = 0; i < defGroupMembers.size(); i++) {
				MDMObject mbr = new MDMObject();
				mbr.setTag("Member");
				mbr.setLeaf();
				mbr.setName((String) defGroupMembers.get(i));
				setProperty(mbr, "Type", "Table",true);
				v.add(mbr);
			}
			dg.setValue(v);
			Vector mdoList = (Vector) getValue();
			// Scans backwards so the General group lands right after the last existing Group
			// child; the method returns right after the insert because the Vector has just grown.
			// When there is no Group child the new group is not added.
			for (int i = mdoList.size() - 1; i >= 0; i--) {
				MDMObject md = (MDMObject) mdoList.get(i);
				if (md.getTag().equals("Group")) {
					mdoList.add(i + 1, dg);
					return;
				}
			}
		} catch (MDException ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Names of Table children under the path; with a null path these are the tables directly below
     * this node.
     */
    public String[] getTableNames(String[] args) throws MDException {
        return getTagValue(args, "Table");
    }    
    public String[] getTableNames() throws MDException {
        return getTableNames(null);
    }
    /**
     * Uses getSpecificObjectNames, which keeps only tables whose FuncScope equals "diag";
     * getStatTableNames does the same with "stat".
     */
    public String[] getDiagTableNames() throws MDException {
        return getSpecificObjectNames("Table", "diag");
    }
    public String[] getStatTableNames() throws MDException {
        return getSpecificObjectNames("Table", "stat");
    }

    /**
     * Key columns of the table at args, in child order: every Attribute child whose KeyIndex
     * attribute is "true".
     */
    public String[] getIndexList(String[] args) throws MDException {
        return getColumnList(args, "KeyIndex");
    }

    /**
     * Only a missing attribute or the literal "false" makes this false; any other KeyIndex string
     * counts as a key column.
     */
    public boolean isKeyIndex() {
        String s = getAttValue(this, "KeyIndex");
        if (s == null || s.equals("false"))
            return false;
        return true;
    }
    
    /**
     * The path must resolve to a Table node, otherwise the error names the last path segment. When
     * the table has no Transaction attribute the result defaults to "single"; convertDataToCommand
     * looks for "multiple".
     */
    public String getTransactionType(String[] node) throws MDException {

        if (!isTable(node)) {
            String msg =  "";
            if( node == null || node.length == 0) {
               msg = "Table " + node + " not found";
            }
            else {
               msg = "Table " + node[node.length-1] + " not found";
            }
            MDException mdEx = new MDException(oname,msg);
            throw mdEx;
        }
        try {
            String s = getAttributeValue(node, "Transaction");
            if (s != null)
                return s;
            return "single";
        } catch (MDException mdEx) {
            throw mdEx;
        }
    }
    
    /**
     * This and the following attribute getters rethrow lookup MDExceptions and return null both
     * for an absent attribute and for a path that passes through a leaf.
     */
    public String getComparator(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "Comparator");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }
    
    public String getOrderByColumn(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "OrderBy");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }
    
    public String getFormatter(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "Formatter");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }

    public String getCommonDataType(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "CdType");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }

    public String getCommonDataTable(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "CdTable");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }

    public String getCommonDataAdapter(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "CdAdapter");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }
    
    public String getRowValidator(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "RowValidator");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }
    
    public String getTableValidator(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "TableValidator");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }
    
    public String getUniqueColumns(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "Unique");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }
    
    public String getTrigger(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "Trigger");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }
    
    public String getStatusCommand(String[] node) throws MDException {

        try {
            return getAttributeValue(node, "StatusCommand");
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }

    /**
     * Boolean flags in this group count as true only for the exact string "true"; this is stricter
     * than isDefault, isIndexed or isPersistent, where any value other than "false" counts.
     */
    public boolean isVolatile(String[] node) throws MDException {

        try {
            String s = getAttributeValue(node, "Volatile");
            if (s == null)
                return false;
            if (!s.equals("true"))
                return false;
            return true;
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }

    public boolean isAutoGenerated(String[] node) throws MDException {

        try {
            String s = getAttributeValue(node, "AutoGen");
            if (s == null)
                return false;
            if (!s.equals("true"))
                return false;
            return true;
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }

    /**
     * Reads the same Unique attribute that getUniqueColumns returns as a string; here only the
     * literal "true" counts.
     */
    public boolean isUniqueGenerated(String[] node) throws MDException {

        try {
            String s = getAttributeValue(node, "Unique");
            if (s == null)
                return false;
            if (!s.equals("true"))
                return false;
            return true;
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }

    public boolean isHidden(String[] node) throws MDException {

        try {
            String s = getAttributeValue(node, "Hidden");
            if (s == null)
                return false;
            if (!s.equals("true"))
                return false;
            return true;
        } catch (MDException mdEx) {
          throw mdEx;
        }
    }

    public boolean isSelectAll(String[] node) throws MDException {
        try {
            String s = getAttributeValue(node, "SelectAll");
            if (s == null)
                return false;
            if (!s.equals("true"))
                return false;
            return true;
        } catch (MDException mdEx) {
            throw mdEx;
        }
    }

    /**
     * UpgradeMode follows the same exact-"true" rule as the other flag getters above.
     */
    public boolean isUpgradeMode(String[] node) throws MDException {
    	try {
    	    String s = getAttributeValue(node, "UpgradeMode");
    	    if (s == null)
    	        return false;
    	    if (!s.equals("true"))
    	        return false;
    	    return true;
    	} catch (MDException mdEx) {
    	    throw mdEx;
    	}
    }
    
    public String[] getAdvanceColList(String[] args) throws MDException {
        return getColumnList(args, "UIAdvance");
    }

    /**
     * Returns the Attribute children of the table at args whose attribute prop equals "true", in
     * child order. A table without Attribute children gives null, not an empty array, which
     * getColumnListSize turns into 0.
     */
    private String[] getColumnList(String[] args, String prop) throws MDException {
        try {
            MDMObject tbl = getObjectByName(args);
            if (tbl == null) {
                String msg = "Table " + args.toString() + " not found";
                MDException mdEx = new MDException(oname,msg);
                throw mdEx;
            }
            String[] column = tbl.getTagValue(null, "Attribute");
            if (column == null || column.length == 0)
                return null;
            ArrayList list = new ArrayList();
            for (int i = 0; i < column.length; i++) {
                String[] node = { column[i] };
                // Each column is resolved by name inside the table, so nested tables and other
                // non-Attribute children are never read here.
                MDMObject col = tbl.getObjectByName(node);
                String index = getAttValue(col, prop);
                if (index.equals("true")) {
                    list.add(column[i]);
                }
            }
            return toSArray(list);
        } catch (MDException ex) {
            throw ex;
        }
    }
    
    public int getIndexListSize(String[] args) {
    	return getColumnListSize(args, "KeyIndex");
    }

    public int getAdvanceColListSize(String[] args) {
    	return getColumnListSize(args, "UIAdvance");
    }
    
    /**
     * Turns getColumnList into a count: 0 for no matching columns or no Attribute children, and -1
     * when the table lookup throws.
     */
    private int getColumnListSize(String[] args, String prop) {
    	try {
    		String[] list = getColumnList(args, prop);
    		if (list == null)
    			return 0;
    		return list.length;
    	} catch (MDException ex) {
    		return -1;
    	}
    }
    
    /**
     * Maps column name to its ForeignKey attribute; columns without one are omitted. When the node
     * has no Attribute children its Argument children are read instead, so command nodes work too;
     * with neither, the result is null rather than an empty table.
     */
    public Hashtable getFKeyList(String[] args) throws MDException {
        Hashtable retval = null;
        MDMObject tbl = getObjectByName(args);
        if (tbl == null) {
            String msg = "Table " + args.toString() + " not found";
            MDException mdEx = new MDException(oname,msg);
            throw mdEx;
        }
        String[] column = tbl.getTagValue(null, "Attribute");
        if (column == null || column.length == 0) {
            column = tbl.getTagValue(null,"Argument");
        }
        if (column != null && column.length > 0 ) {
        	retval = new Hashtable(column.length);
        	for (int i = 0; i < column.length; i++) {
        		String[] node = { column[i] };
        		MDMObject col = tbl.getObjectByName(node);
        		String index = getAttValue(col, "ForeignKey");
        		if (index != null) {
        			retval.put(column[i],index);
        		}
        	}
        }
        return retval;
    }

    /**
     * Lists the names of children tagged Attribute or Table (nested tables count as columns), in
     * child order. A node whose value is null or an empty Vector throws "no columns found" instead
     * of returning an empty array.
     */
    public String[] getColumnNames(String[] args) throws MDException {
        try {
            MDMObject tbl = getObjectByName(args);
            if (tbl == null) {
                String msg = "Table " + args.toString() + " not found";
                MDException mdEx = new MDException(oname,msg);
                throw mdEx;
            }
            String[] column = new String[0];
            Vector mdoCol = (Vector)tbl.getValue();
            if (mdoCol == null || mdoCol.size() < 1) {
            		throw new MDException(tbl.getName(), "no columns found");
            }
            ArrayList colList = new ArrayList();
            for (int i=0; i < mdoCol.size(); i++) {
                MDMObject col = (MDMObject) mdoCol.get(i);
                String colType = col.getTag();
                if (colType.equals("Attribute") || colType.equals("Table") ) {
                	colList.add(col.getName());
                }
            }
            column = new String[colList.size()];
            for (int i=0; i < colList.size(); i++) {
            	column[i] = (String)colList.get(i);
            }
            return column;
        } catch (MDException ex) {
            throw ex;
        }
    }
    
    /**
     * Same child scan as getColumnNames, but maps each column name to its tag, so callers can tell
     * scalar columns ("Attribute") from nested tables ("Table").
     */
    public DataSet getColumns(String[] args) throws MDException {
        try {
            MDMObject tbl = getObjectByName(args);
            if (tbl == null) {
                String msg = "Table " + args.toString() + " not found";
                MDException mdEx = new MDException(oname,msg);
                throw mdEx;
            }
            DataSet ds = new DataSet();
            Vector mdoCol = (Vector)tbl.getValue();
            if (mdoCol == null || mdoCol.size() < 1) {
                throw new MDException(tbl.getName(), "no columns found");
            }
            for (int i=0; i < mdoCol.size(); i++) {
                MDMObject col = (MDMObject) mdoCol.get(i);
                String colType = col.getTag();
                if (colType.equals("Attribute") || colType.equals("Table") ) {
                	ds.put(col.getName(),colType);
                }
            }
            return ds;
        } catch (MDException ex) {
            throw ex;
        }
    }
    
    /**
     * Returns -1 when the table has no MaxRows attribute; a non-numeric value is passed on as
     * NumberFormatException rather than wrapped in MDException.
     */
    public int getMaxRows(String[] args) throws MDException {

        if (!isTable(args)) {
            String msg =  "";
            if( args == null || args.length == 0) {
               msg = "Table " + args + " not found";
            }
            else {
               msg = "Table " + args[args.length-1] + " not found";
            }
            MDException mdEx = new MDException(oname,msg);
            throw mdEx;
        }
        try {
            String s = getAttributeValue(args, "MaxRows");
            if (s == null) {
            	return -1;
            }
            return Integer.parseInt(s);
        } catch (MDException mdEx) {
            throw mdEx;
        } catch (NumberFormatException ex) {
        	throw ex;
        }
    }
    
    /**
     * Returns only the explicitly defined rows of the table at args. getDefaultRows returns the
     * template row first, followed by one Hashtable per Row child; every entry whose "Row" key is
     * "default" is emptied and left out. A table with a template and two Row children gives 3
     * entries, nrows drops to 2 and the result holds the two rows.
     */
    public Hashtable[] getRows(String[] args) throws MDException {
        try {
            if (!isTable(args)) {
                String msg =  "";
                if( args == null || args.length == 0) {
                   msg = "Table " + args + " not found";
                }
                else {
                   // Picks the last path segment for the error text.
                   int i = args.length == 0 ? args.length : args.length - 1;
                   msg = "Table " + args[i] + " not found";
                }
                MDException mdEx = new MDException(oname,msg);
                throw mdEx;
            }
            
            MDMObject tbl = getObjectByName(args);
            Hashtable[] ht = new Hashtable[0];
            String[] column = tbl.getColumnNames(null);
            // A table whose column list comes back empty yields an empty array rather than a
            // template.
            if (column == null || column.length == 0) {
                return ht;
            }
            ht = tbl.getDefaultRows();
            int nrows = ht.length;
            for (int i=0; i<ht.length; i++) {
                Object val = ht[i].get("Row");
                if (val.equals("default")) {
                    ht[i].clear();
                    nrows--;
                }
            }
            // The array is sized from the count left after dropping templates, and emptied entries
            // are skipped while copying, so j ends equal to nrows.
            Hashtable[] rows = new Hashtable[nrows];
            int j=0;
            for (int i=0; i<ht.length; i++) {
                if( !ht[i].isEmpty()) 
                    rows[j++] = ht[i];
            }
            return rows;
        } catch (MDException ex) {
            throw ex;
        }
    }

    /**
     * Builds one Hashtable per Row child of this table. Each row starts as a deep copy of a
     * template from dr: the entry whose "Row" id equals the row's name, otherwise the last
     * "default" entry seen. The row's cells then overwrite template values, and nested tables are
     * built recursively from the nested templates copied into the row.
     */
    private Hashtable[] getSpecificRows(Hashtable[] dr, String[] column, String[] tblNames) 
        throws MDException {
        try {
            Hashtable[] ht = new Hashtable[0];
            String[] row = getTagValue(null, "Row");
            if (row == null || row.length == 0) {
                return ht;
            }
            
            ht = new Hashtable[row.length];
            for (int i=0; i<row.length; i++) {
                ht[i] = new Hashtable();
                String[] rowId = { row[i] };
                MDMObject rowObj = getObjectByName(rowId);
                Hashtable defaultRow = null;
                // An exact name match breaks the loop at once, while a default entry is only
                // remembered, so a named template always wins over the default.
                for (int j=0; j<dr.length; j++) {
                    String id = (String)dr[j].get("Row");
                    if (id.equals("default")) {
                        defaultRow = dr[j];
                    }
                    else if (id.equals(rowObj.getName())) {
                        defaultRow = dr[j];
                        break;
                    }
                }
                // The copy keeps the template untouched, because nested Hashtable[] arrays are
                // duplicated rather than shared.
                deepCopy(ht[i], defaultRow);
                // The row node's tag is used as the key; for a Row child this is "Row", the key
                // that getRows and deleteDefaultRow read back.
                ht[i].put(rowObj.getTag(), rowObj.getName());
           
                String[] cell = rowObj.getTagValue(null,"Cell");
                // A row with no Cell children keeps the template values; only the nested default
                // entries are cleared.
                if (cell == null || cell.length == 0) {
                    deleteDefaultRow(column,ht[i]);
                    continue;
            	}
            
                // Every child of the row is treated as a cell; a name that is not a column of this
                // table is logged as a warning and skipped.
                Vector cellList = (Vector)rowObj.getValue();
                for (int j=0; j < cellList.size(); j++) {
                    MDMObject cellObj = (MDMObject)cellList.get(j);
                    if(cellObj == null) 
                        continue;
                    if (!strExists(column,cellObj.getName())) {
                        MDManager.warning("Invalid Cell Id: " + cellObj.getName());
                        continue;
                    }
                	Object val = null;
                	// A cell named after a nested table is expanded by recursion on the cell node:
                	// its own Row children are read against the nested table's columns, with the
                	// copied nested templates as dr.
                	if (strExists(tblNames,cellObj.getName()) ) {
                		String[] tbl = getPath(cellObj.getName(),"Table");
                		MDMObject tblObj = getObjectByName(tbl);
                        String[] col = tblObj.getColumnNames(null);
                        String[] tn = tblObj.getTableNames();
                        Hashtable[] hh = (Hashtable[])ht[i].get(cellObj.getName());
                        val = cellObj.getSpecificRows(hh,col,tn);
                	}
                    else {
                        // A scalar cell contributes the name of its Value child; a cell without a
                        // Value keeps whatever the template held for that column.
                        val = cellObj.getDefaultValue(null);
                        if (val == null)
                            continue;
                    }
                    ht[i].put(cellObj.getName(),val);
                }
                deleteDefaultRow(column,ht[i]);
            }
            return ht;
        } catch (MDException ex) {
            throw ex;
        }
    }

    /**
     * Copies every entry of src into dest. Hashtable[] values (nested tables) are rebuilt element
     * by element with recursive copies, so later edits of a row never reach the template; all
     * other values are shared by reference.
     */
    private void deepCopy(Hashtable dest, Hashtable src) {
        Enumeration e = src.keys();
        while (e.hasMoreElements()) {
            Object key = e.nextElement();
            Object val = src.get(key);
            if (val instanceof Hashtable[]) {
                Hashtable hSrc[] = (Hashtable[])val;
                Hashtable hDest[] = new Hashtable[hSrc.length];
                for (int i=0; i<hSrc.length; i++) {
                    hDest[i] = new Hashtable();
                    deepCopy(hDest[i], hSrc[i]);
                }
                dest.put(key, hDest);
            }
            else {
                dest.put(key,val);
            }
        }
    }
    
    /**
     * For each nested table column of a row, empties the nested entries whose "Row" is "default".
     * The emptied Hashtables stay in the array, so their positions are kept; for nested [default,
     * r1] the array becomes [{}, r1].
     */
    private void deleteDefaultRow(String[] column, Hashtable ht) {
        
        for (int j=0; j < column.length; j++) {
            
        	Object val = ht.get(column[j]);
            if (val instanceof Hashtable[]) {
                Hashtable[] hh = (Hashtable[])val;
            
                for (int k=0; k < hh.length; k++) {
                    String s = (String)hh[k].get("Row");
                    if( s.equals("default") )
                        hh[k].clear();
                }
            }
         }       
     }

    /**
     * Builds the template row for this table: "Row"="default", each scalar column mapped to its
     * Value default (left out when it has none) and each nested table column mapped to its own
     * recursively built array. It then returns [template, row1, row2, ...] from getSpecificRows.
     * For columns a (Value 5) and t (nested) with rows r1 and r2 the result has 3 entries, and
     * entry 0 is {Row=default, a=5, t=[...]}.
     */
    private Hashtable[] getDefaultRows() throws MDException {
        Hashtable[] ht = new Hashtable[0];
        Hashtable[] dr = new Hashtable[0];
        Hashtable[] drArray = new Hashtable[0];
        Hashtable defRow = new Hashtable();
        try {
            String[] column = getColumnNames(null);
            String[] tblNames = getTableNames();
            defRow.put("Row","default");
            for (int j=0; j < column.length; j++) {
                String[] colId = { column[j] }; 
                MDMObject colObj = getObjectByName(colId);
                if (isTable(colId)) {
                	Hashtable[] val = colObj.getDefaultRows();
                    defRow.put(column[j], val);
                }
                else {
                	String val = colObj.getDefaultValue(null);
                    if(val != null) 
                        defRow.put(column[j],val);
                }
            }
            // The one-element dr array holds only the template, so every explicit row of this
            // table is copied from it.
            dr = new Hashtable[1];
            dr[0] = defRow;
            ht = getSpecificRows(dr, column, tblNames);
            drArray = new Hashtable[ht.length + 1];
            drArray[0] = defRow;
            for (int i=1; i<drArray.length; i++) {
                drArray[i] = ht[i-1];
            }
            
            return drArray;
        } catch (MDException ex) {
            throw ex;
        }
    }
    public String[] getAttributeNames(String[] args) throws MDException {
        return getTagValue(args, "Attribute");
    }
    public String[] getAttributeNames() throws MDException {
        return getAttributeNames(null);
    }
    public String[] getDiagAttributeNames() throws MDException {
        return getSpecificObjectNames("Attribute", "diag");
    }
    public String[] getStatAttributeNames() throws MDException {
        return getSpecificObjectNames("Attribute", "stat");
    }

    /**
     * Keeps the children with the given tag whose FuncScope equals fscope. Command tags switch the
     * attribute lookup to command mode, so each name resolves among command components. For tables
     * t1 (FuncScope diag) and t2 (FuncScope stat), getDiagTableNames gives [t1].
     */
    private String[] getSpecificObjectNames(String tag, String fscope ) 
        throws MDException {

        try {
            boolean cmdMode = false;
            if (tag.equals("Command") ||
                tag.equals("SubCommand") ||
                tag.equals("Argument"))
                cmdMode = true;
            ArrayList v = new ArrayList();
            String[] names = getTagValue(null, tag);
            for (int i=0; i < names.length; i++) {
                String[] node = { names[i] };
                String funcScope = getAttributeValue(node, "FuncScope", cmdMode);
                if( funcScope.equals(fscope) ) {
                    v.add(names[i]);
                }
            }
            return toSArray(v);
        } catch (MDException ex) {
            throw ex;
        }
    }

    public String getAccessType(String[] name) throws MDException {
        return getAttributeValue(name, "Access");
    }
    public String getAccessType(String[] name, boolean cmdMode) 
                                            throws MDException {
        return getAttributeValue(name, "Access", cmdMode);
    }

    public String getConfigScope(String[] name) throws MDException {
        return getAttributeValue(name, "ConfigScope");
    }

    public String getConfigScope() {
        return getAttValue(this, "ConfigScope");
    }

    public String getConfigScope(String[] name,boolean cmdMode) throws MDException {
        return getAttributeValue(name, "ConfigScope",cmdMode);
    }

    /**
     * Resolves by exact child names at every level without the command and data split; a path that
     * runs into a leaf returns null rather than throwing.
     */
    private String getAttributeValue(String[] name, String attrName)
                                                throws MDException {
        try {
            MDMObject md = getObjectByName(name);
            if (md == null)
                return null;
            return getAttValue(md, attrName);
        } catch (MDException ex) {
            throw ex;
        }
    }
    /**
     * getObject is used here, so an argument segment may be a value the argument accepts rather
     * than its name; for ["set","10"] under a set command whose Argument takes integers, the
     * Argument node's attribute is read.
     */
    private String getAttributeValue(String[] name, String attrName, boolean cmdMode)
                                                throws MDException {
        try {
            MDMObject md=null;
            if(cmdMode)
             md = getCommandObject(name);
            else
             md = getObject(name);
            if (md == null)
                return null;
            return getAttValue(md, attrName);
        } catch (MDException ex) {
            throw ex;
        }
    }

    public String[] getCommandNames(String[] args) throws MDException {
        return getTagValue(args, "Command");
    }
    
    /**
     * Lists SubCommand names first and Argument names second, each in child order; the result is
     * an empty array when there are neither.
     */
    public String[] getArgumentNames(String[] args) throws MDException
    {
    	String[] sc = getTagValue(args, "SubCommand");
    	// Because getTagValue does not match an Argument node against its own tag, calling this on
    	// an Argument lists its child arguments rather than itself.
    	String[] arg = getTagValue(args, "Argument");
    	ArrayList v = new ArrayList();
    	if (sc != null && sc.length > 0) {
    		for (int i=0; i < sc.length; i++) {
    			v.add(sc[i]);
    		}
    	}
    	if (arg != null && arg.length > 0) {
    		for (int i=0; i < arg.length; i++) {
    			v.add(arg[i]);
    		}
    	}
    	return toSArray(v);
    }
    
    /**
     * Resolves args among command components and lists that node's direct subcommands and
     * arguments.
     */
    public String[] getArguments(String[] args) throws MDException {
        try {
            MDMObject mda =
                getCommandObject(args);
            return mda.getArgumentNames(null);
        } catch (MDException ex) {
            throw ex;
        }
    }

    public String[] getCommandNames() throws MDException {
        return getCommandNames(null);
    }
    public String[] getDiagCommandNames() throws MDException {
        return getSpecificObjectNames("Command", "diag");
    }
    public String[] getStatCommandNames() throws MDException {
        return getSpecificObjectNames("Command", "stat");
    }

  public String getFunctionScope(String[] obj) throws MDException {
      return getAttributeValue(obj, "FuncScope");
  }
  public String getFunctionScope(String[] obj, boolean cmdMode) throws MDException {
      return getAttributeValue(obj, "FuncScope", cmdMode);
  }
  /**
   * Visible only when FuncScope exists and equals scope exactly; a missing attribute or a failed
   * lookup hides the node.
   */
  public boolean uiVisibleByFuncScope(String[] obj, String scope) {
    boolean ret = true;
    try {
      String s = getFunctionScope(obj);
      if (s == null)
        return false;
      if (!s.equals(scope)) {
        ret = false;
      }
    }
    catch (MDException ex) {
      ret = false;
    }
    return ret;
  }

  public String getApplicationScope(String[] obj) throws MDException {
      return getAttributeValue(obj, "AppScope");
  }
  public String getApplicationScope(String[] obj, boolean cmdMode) throws MDException {
      return getAttributeValue(obj, "AppScope", cmdMode);
  }
  /**
   * A node with AppScope "all" is always visible; otherwise every comma item of the requested
   * scope must appear in the node's list. With AppScope "a,b", scope "a" is visible and scope
   * "a,c" is not.
   */
  public boolean uiVisibleByAppScope(String[] obj, String scope) {
    boolean ret = true;
    try {
      String s = getApplicationScope(obj);
      if (s == null)
        return false;
      if( s.equals("all") ) {
          return true;
      }
      if (!containScope(scope,s)) {
        ret = false;
      }
    }
    catch (MDException ex) {
      ret = false;
    }
    return ret;
  }

  /**
   * Life scope is stored in the UIVisible attribute.
   */
  public String getLifeScope(String[] obj) throws MDException {
      return getAttributeValue(obj, "UIVisible");
  }
  public String getLifeScope(String[] obj, boolean cmdMode) throws MDException {
      return getAttributeValue(obj, "UIVisible", cmdMode);
  }
  public boolean uiVisible(String[] node, String lifeScope) {
  	  return uiVisibleByLifeScope(node, lifeScope);
  }
  /**
   * A request for "none" only matches nodes whose UIVisible is exactly "none"; that test runs
   * before the "all" shortcut, so an "all" node is still hidden for "none". Other scopes use the
   * same comma containment as the application scope.
   */
  public boolean uiVisibleByLifeScope(String[] node, String scope) {
    boolean ret = true;
    try {
      String s = getLifeScope(node);
      if (s == null)
        return false;
      if (scope.equals("none") &&
          !s.equals("none")) {
        return false;
      }
      if( s.equals("all") ) {
          return true;
      }
      if (!containScope(scope,s)) {
        ret = false;
      }
    }
    catch (MDException ex) {
      ret = false;
    }
    return ret;
  }
  /**
   * Same rules as the path form, with the path resolved among command components when cmdMode is
   * true.
   */
  public boolean uiVisibleByLifeScope(String[] node, String scope, boolean cmdMode) {
    boolean ret = true;
    try {
      String s = getLifeScope(node, cmdMode);
      if (s == null)
        return false;
      if (scope.equals("none") &&
          !s.equals("none")) {
        return false;
      }
      if( s.equals("all") ) {
          return true;
      }
      if (!containScope(scope,s)) {
        ret = false;
      }
    }
    catch (MDException ex) {
      ret = false;
    }
    return ret;
  }

    /**
     * Returns the name of the single Type child under args, which holds a class name such as
     * "java.util.Vector"; more than one Type or none at all is an MDException.
     */
    public String getElementType(String[] args) throws MDException {
    	try {
    		String s[] = getTagValue(args, "Type");
    		if (s != null && s.length > 1) {
	    		String msg = "returned more than one type.";
	    		MDException mdEx = new MDException(oname,msg);
	    		throw mdEx;
    		}
    		if (s == null || s.length == 0) {
	    		String msg = "Invalid args.";
	    		MDException mdEx = new MDException(oname,msg);
	    		throw mdEx;
    		}
    		return s[0];
    	} catch (MDException ex) {
    		throw ex;
    	}
    }

    /**
     * Name of the first JavaBean child of this node, or null when there is none or the node is a
     * leaf.
     */
    public String getBean() throws MDException {
        try {
            String s[] = getTagValue(null, "JavaBean");
            if (s == null || s.length == 0) {
                return null;
            }
            
            return s[0];
        } catch (MDException ex) {
            throw ex;
        }
    }

    /**
     * Quantifier and Depth are read by getRegExp and buildRE when the command pattern is
     * assembled.
     */
    public String getQuantifier() {
        return getAttValue(this, "Quantifier");
    }
    
    public String getDepth() {
        return getAttValue(this, "Depth");
    }
    
    /**
     * Folds baseObj into this node. Attributes missing here are appended, and existing ones change
     * only for the six colon-list attributes, which are combined by mergeTagValue. Children are
     * matched with getMDElement and merged recursively, and unmatched base children are inserted
     * in schema order.
     */
    public void merge(MDMObject baseObj){

	if (baseObj == null)
	    return;

	// Name and tag are filled from the base only while they are still empty.
	if ( oname == "")
	    oname = baseObj.getName();

	if ( getTag() == "")
	    setTag(baseObj.getTag());

	// The leaf flag is always taken from the base, even when this node already had one.
	leaf = baseObj.isLeaf();

	Vector attList = getAttList();
	Vector baseAttList = baseObj.getAttList();
	for (int i=0; i < baseAttList.size(); i++) {
	    String name = ((Property)baseAttList.get(i)).getName();
	    // For attributes both sides define, this node's value wins, except FilterSet, FilterTag,
	    // Mode, EscapeCmd, Topic and Action, whose values are unioned.
	    if (propertyExists(attList, name)) {
		if (name.equals("FilterSet") || 
		    name.equals("FilterTag") ||
                    name.equals("Mode") ||
                    name.equals("EscapeCmd") ||
		    name.equals("Topic") ||
		    name.equals("Action") )	
		  mergeProperty(attList, (Property)baseAttList.get(i));
	    }
	    else
		attList.add(baseAttList.get(i));
	}

	Object ob = baseObj.getValue();
	// A base whose value is not a Vector only supplies a value when this node has none; there are
	// no children to merge.
	if ( !(ob instanceof Vector)) {
	    if (getValue() == null)
	    	setValue(ob);
	    if (getName() == null)
	    	setName(baseObj.getName()); 
	    return;
	}

	Vector mdoList = (Vector)ob;

	Vector val = (Vector)getValue();
	if (val == null) {
		val = new Vector();
	    setValue(val);
	}

	// Base children are visited from last to first; each unmatched child is placed by insertMdo
	// according to the schema order, not by its base position.
	for (int i = mdoList.size()-1; i >= 0; i--) {
	    MDMObject mdo = (MDMObject)mdoList.get(i);
	    try {
		// getMDElement throws when this node has no counterpart, which sends the child to the
		// insert branch below.
		MDMObject subclassMdo = getMDElement(mdo);
		subclassMdo.merge(mdo);
	    }
	    catch (Exception ex) {
		// An unmatched leaf is dropped unless it is a Member or Log entry, so leaves such as
		// DescShort that exist only in the base do not appear in the merged tree.
		if ( mdo.isLeaf() &&
		     (!mdo.getTag().equals("Member") 
                      && !mdo.getTag().equals("Log")
               )
                   )
                continue;
		insertMdo(val, mdo);
	    }
	}
    }
    private boolean propertyExists(Vector attList, String name) {
	boolean found = false;
	for (int i = 0; i < attList.size(); i++) {
	    Property p = (Property)attList.get(i);
	    if (p.getName().equals(name)) {
		found = true;
		break;
	    }
	}
	return found;
    }

    /**
     * Updates the first property here with p's name: when either side is null the other value is
     * kept, otherwise the two colon lists are combined.
     */
    private void mergeProperty(Vector attList, Property p) {
	Property prop;
	String val;
	String pv = (String)p.getValue();
	int i = 0;
	while (true) {
	    if ( i >= attList.size())
		break;

	    prop = (Property)attList.get(i++);
	    if ( prop.getName().equals(p.getName())) {
		val = (String)prop.getValue();
		if (val == null) 
		  prop.setValue(p.getValue());
		else if (pv == null) 
		  prop.setValue(val);
		else
		  prop.setValue(mergeTagValue(val, pv));
		break;
	    }
	}
    }


    /**
     * Keeps s1 unchanged and appends each token of s2 that is not already a token of s1, separated
     * by ':'. "C:D" with "D:E" gives "C:D:E". Only s1's tokens are checked, so a token repeated
     * inside s2 is appended once per repeat.
     */
    private static String mergeTagValue(String s1, String s2) {

	StringTokenizer token1 = new StringTokenizer(s1,":");
	StringTokenizer token2 = new StringTokenizer(s2,":");

	ArrayList al1 = new ArrayList(token1.countTokens() + token2.countTokens());
	ArrayList al2 = new ArrayList(token2.countTokens());

	while ( token1.hasMoreTokens())
	    al1.add(token1.nextToken());

	while (token2.hasMoreTokens())
	    al2.add(token2.nextToken());

	String s3 = s1;
	for (int i=0; i<al2.size(); i++) {
	  if (!al1.contains(al2.get(i)))
	    s3 += ":"+(String)al2.get(i);
	}
    return s3;
    }
    /**
     * Inserts mdo among this node's children by the tag order listed for this node's tag in
     * MDManager.dtdTree; with no order listed it simply appends. With order [DescShort, Attribute,
     * Table] and children [DescShort, Table], an Attribute goes to index 1, before the Table.
     */
    private void insertMdo(Vector mdoList, MDMObject mdo)
    {
        try {
            Vector schema = (Vector)MDManager.dtdTree.get(getTag());
            if(schema == null || schema.isEmpty()) {
                mdoList.add(mdo);
                return;
            }
            // Tags absent from the schema give index -1, so such a node is placed before the first
            // child whose tag is listed.
            int baseId = schema.indexOf(mdo.getTag());
            boolean inserted = false;
            for (int i = 0; i < mdoList.size(); i++) {
                Object ob = (MDMObject) mdoList.get(i);
                if (ob instanceof MDMObject) {
                    int scId = schema.indexOf(((MDMObject) ob).getTag());
                    if (scId > baseId) {
                        mdoList.insertElementAt(mdo, i);
                        inserted = true;
                        break;
                    }
                    else if (scId == baseId) {
                        // When the first child of the same tag is found, the new node goes in
                        // front of it, unless that child is the last element, in which case it is
                        // appended after it.
                        if( i < mdoList.size() -1)
                            mdoList.insertElementAt(mdo, i);
                        else
                            mdoList.add(mdo);
                        inserted = true;
                        break;
                    }
                }
                else 
                    MDManager.warning("mdoList contains invalid object");
            }
            if (!inserted)
                mdoList.add(mdo);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a deep copy of mdo whose child list also receives every Log child of this node;
     * those Log children are removed from this node. Any failure is printed and gives null.
     */
    private MDMObject mergeLogElement (MDMObject mdo) {
	try {
        Vector mdoList = (Vector)getValue();
        MDMObject baseCopy =
            (MDMObject)ObjectUtil.deepCopy(mdo);
        Vector baseLog= (Vector)baseCopy.getValue();
	    if (baseLog == null) {
	    	baseLog = new Vector();
	    	baseCopy.setValue(baseLog);
	    }
	    String[] log = getTagValue(null,"Log");
	    for( int i=0; i < log.length; i++) {
                String [] logId = {log[i]};
	        MDMObject mdl = getObjectByName(logId,"Log");
                baseLog.add(mdl);
	        mdoList.remove(mdl);
	    }
	    return baseCopy;
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	}
	return null;
    }

    /**
     * Finds the child that corresponds to mdo: leafness must agree, leaf children match on tag
     * alone (the first leaf with the same tag is returned whatever its name), and non-leaf
     * children match on both name and tag. Throws a plain Exception when nothing matches.
     */
    public MDMObject getMDElement(MDMObject mdo) throws Exception {
	Vector v = (Vector)getValue();

	for (int i = 0; i < v.size(); i++) {
	    MDMObject md = (MDMObject)v.get(i);
	    if ((mdo.isLeaf() && !md.isLeaf()) || (!mdo.isLeaf() && md.isLeaf()))
      		continue;
	    if (mdo.isLeaf() && mdo.getTag().equals(md.getTag())) {
		return md;
	    }
            
	    if(md.getName().equals(mdo.getName()) &&
	       md.getTag().equals(mdo.getTag()))
	        return md;
	}
	throw new Exception(mdo.getName()+" not found");
    }

    /**
     * Checks children by name only, ignoring tag and leafness.
     */
    private boolean mdElementExist(MDMObject mdo) {
	Vector v = (Vector)getValue();

	for (int i = 0; i < v.size(); i++) {
	    MDMObject md = (MDMObject)v.get(i);
	    if (md.getName().equals(mdo.getName()))
	    	return true;
	}
	return false;
    }

    /**
     * Names of Child children of this node, or an empty array when there are none.
     */
    public String[] getChildren() throws MDException {
        try {
            String[] s = getTagValue(null, "Child");
            if (s != null && s.length != 0)
                return s;
            return new String[0];
        } catch (MDException ex) {
            throw ex;
        }
    }

    public String getChildType(String child) throws MDException {
        try {
            String[] arg = new String[1];
	    arg[0]=child;
            return getElementType(arg);
        } catch (MDException ex) {
            throw ex;
        }
    }

    /**
     * Reflection and FaultForward count only when exactly "true".
     */
    public boolean isReflection() {
        String s = getAttValue(this, "Reflection");
        if (s == null)
            return false;
        if (s.equals("true"))
            return true;
        return false;
    }

    public boolean isFaultForwarded() {
        String s = getAttValue(this, "FaultForward");
        if (s == null)
            return false;
        if (s.equals("true"))
                return true;
        return false;
    }
    
    /**
     * True only when the path resolves to a node tagged Attribute; a missing name, a leaf on the
     * way (null result) or another tag gives false.
     */
    public boolean isAttribute(String[] node) {
        try {
            MDMObject mdo = getObjectByName(node);
            if( mdo == null || !mdo.getTag().equals("Attribute") )
                return false;
        }
        catch (MDException ex) {
            return false;
        }
        return true;
    }

    /**
     * Tag test on this node alone; isTable, isCommand, isSubCommand and isArgument follow the same
     * pattern.
     */
    public boolean isAttribute() {
        if( getTag().equals("Attribute") )
                return true;
    	return false;
    }

    public boolean isTable(String[] node) {
        try {
            MDMObject mdo = getObjectByName(node);
            if( mdo == null || !mdo.getTag().equals("Table") )
                return false;
        }
        catch (MDException ex) {
            return false;
        }
        return true;
    }

    public boolean isTable() {
        if( getTag().equals("Table") )
                return true;
        return false;
    }

    /**
     * Resolves the path among command components, so a top-level Attribute with the same name is
     * not considered.
     */
    public boolean isCommand(String[] node){
        try{
           MDMObject mdo = getCommandObject(node);
           if( !mdo.getTag().equals("Command"))
               return false;
        }
        catch (MDException ex) {
            return false ;
        }
        return true;
    }
     public boolean isSubCommand(String[] node){
        try{
           MDMObject mdo= getCommandObject(node);
           if( !mdo.getTag().equals("SubCommand"))
               return false;
        }
        catch (MDException ex) {
           return false;
        }
        return true;
   }

    public String getObjectGroups(String[] name) throws MDException {
        return getAttributeValue(name, "Group");
    }
    /**
     * Display and value names are plain attribute reads; null means no such attribute.
     */
    public String getDisplayName(String[] name) throws MDException
    {
        return getAttributeValue(name, "DispName");
    }
    public String getDisplayName(String[] name,boolean cmdMode) throws MDException
    {
        return getAttributeValue(name, "DispName",cmdMode);
    }
    public String getValueName(String[] name) throws MDException
    {
        return getAttributeValue(name, "ValName");
    }
    public String getForeignReference(String[] name) throws MDException
    {
        return getAttributeValue(name, "ForeignReference");
    }
    public String getForeignReference(String[] name, boolean cmdMode) throws MDException
    {
        return getAttributeValue(name, "ForeignReference",cmdMode);
    }

    /**
     * A key column is always mandatory; otherwise the path is mandatory only when Mandatory is
     * present and not "false". When Mandatory is absent the second test sets the result to false,
     * so unlike isMandatory() an enum ValType alone does not make the path mandatory.
     */
    public boolean isMandatory(String[] node) {
        boolean ret = true;
        try {
            String v = getAttributeValue(node, "KeyIndex");
            if( v != null && v.equals("true")) {
                return true;
            }
                
            v = getAttributeValue(node, "ValType");
            String s = getAttributeValue(node, "Mandatory");
            if( s == null && v != null && v.equals("enum"))
                ret = true;
            if (s == null || s.equals("false")) 
                ret = false;
        }
        catch (MDException ex) {
            ret = false;
        }
        return ret;
    }

    /**
     * A key column is mandatory; otherwise an explicit Mandatory wins (anything but "false" means
     * true). Without Mandatory, an enum ValType or an Argument tag makes the node mandatory, and
     * anything else is optional. An Argument with Mandatory="false" is therefore optional.
     */
    public boolean isMandatory() {
        boolean retval = true;
        String v = getAttValue(this, "KeyIndex");
        if( v != null && v.equals("true")) {
            retval = true;
        }
        else {
            String s = getAttValue(this, "Mandatory");
            if (s != null) {
                retval = !s.equals("false");
            }
            else if ("enum".equals(getAttValue(this, "ValType"))) {
                retval = true;
            }
            else if ("Argument".equals(getTag())) {
                retval = true;
            }
            else {
                retval = false;
            }
        }
        return (retval);
    }
    
    /*
     * Reads only the Mandatory attribute, without the key index, value type and
     * tag defaults applied by isMandatory(). Returns 'true' only when the
     * attribute is present and not "false".
     */
    private boolean isReallyMandatory() {
    	String s = getAttValue(this, "Mandatory");
    	if (s == null || s.equals("false")) 
    		return false;
    	return true;
    }
    /**
     * Indexed, Persist, ConfirmDelete and UIAdvance all count as true for any present value other
     * than "false"; a failed lookup gives false.
     */
    public boolean isIndexed(String[] node) {
        boolean ret = true;
        try {
            String s = getAttributeValue(node, "Indexed");
            if (s == null || s.equals("false")) 
                ret = false;
        }
        catch (MDException ex) {
            ret = false;
        }
        return ret;
    }

    public boolean isIndexed() {
        String s = getAttValue(this, "Indexed");
        if (s == null || s.equals("false"))
           return false;
        return true;
    }

    public boolean isPersistent(String[] node) {
        boolean ret = true;
        try {
            String s = getAttributeValue(node, "Persist");
            if (s == null || s.equals("false")) 
                ret = false;
        }
        catch (MDException ex) {
            ret = false;
        }
        return ret;
    }

    public boolean isPersistent() {
        String s = getAttValue(this, "Persist");
        if (s == null || s.equals("false"))
            return false;
        return true;
    }

    public boolean confirmOnDelete(String[] node) {
        boolean ret = true;
        try {
            String s = getAttributeValue(node, "ConfirmDelete");
            if (s == null || s.equals("false")) 
                ret = false;
        }
        catch (MDException ex) {
            ret = false;
        }
        return ret;
    }

    public boolean confirmOnDelete() {
        String s = getAttValue(this, "ConfirmDelete");
        if (s == null || s.equals("false"))
            return false;
        return true;
    }

    public boolean uiAdvance(String[] node) {
      boolean ret = true;
      try {
        String s = getAttributeValue(node, "UIAdvance");
        if (s == null || s.equals("false")) {
          ret = false;
        }
      }
      catch (MDException ex) {
        ret = false;
      }
      return ret;
    }

    /**
     * True when val is one of the comma separated items of enumStr; a null on either side gives
     * false.
     */
    private boolean containAttributeEnumeration(String enumStr, String val) {
        if( enumStr == null || val == null)
            return false;
       String[] list = Utils.splitStr(enumStr,',');
       for (int i = 0; i < list.length; i++) {
           if(Utils.arraycontains(list,val))
               return true;
        }
        return false;
    }

    /**
     * A node counts as writable when its UIAccess list holds write, noDelete or noAdd;
     * "read,noAdd" is writable and "read" alone is not.
     */
    public boolean uiWritable(String[] node) {
        boolean ret = false;
        try {
            String s = getAttributeValue(node, "UIAccess");
            if (containAttributeEnumeration(s,"write") ||
                containAttributeEnumeration(s,"noDelete") ||
                containAttributeEnumeration(s,"noAdd") )
                ret = true;
        }
        catch (MDException ex) {
            ret = false;
        }
        return ret;
    }
    
    /**
     * The UIAccess item tests below share one rule: a missing attribute or a failed lookup gives
     * false.
     */
    public boolean uiNoDelete(String[] node) {
      boolean ret = false;
      try {
          String s = getAttributeValue(node, "UIAccess");
          if (containAttributeEnumeration(s,"noDelete"))
      	  	ret = true;
      } 
      catch (MDException ex) {
	  }
      return ret;
    }

    public boolean uiNoAdd(String[] node) {
        boolean ret = false;
        try {
            String s = getAttributeValue(node, "UIAccess");
            if (containAttributeEnumeration(s,"noAdd"))
        	  	ret = true;
        } 
        catch (MDException ex) {
  	    }
        return ret;
      }
    
    public boolean uiRead(String[] node) {
      boolean ret = false;
      try {
    	  String s = getAttributeValue(node, "UIAccess");
    	  if (containAttributeEnumeration(s,"read"))
    		  ret = true;
      } catch (MDException ex) {}
      return ret;
    }
    
    public boolean uiWrite(String[] node) {
      boolean ret = false;
      try {
    	  String s = getAttributeValue(node, "UIAccess");
    	  if (containAttributeEnumeration(s,"write"))
    		  ret = true;
      } catch (MDException ex) {}
      return ret;
    }
    
    public boolean uiWriteOnce(String[] node) {
      boolean ret = false;
      try {
    	  String s = getAttributeValue(node, "UIAccess");
    	  if (containAttributeEnumeration(s,"writeOnce"))
    		  ret = true;
      } catch (MDException ex) {}
      return ret;
    }
    
    public String getUIAccessType (String[] node) throws MDException{
    	return getAttributeValue(node,"UIAccess");
    }
    
    /**
     * All three scope checks must pass and are evaluated in order; a requested life or application
     * scope of "all", or a function scope of "reg", skips that check entirely.
     */
    public boolean uiVisible(String[] node, String lifeScope, String appScope, String funcScope) {
	  boolean isVisible;
      isVisible = (lifeScope.equals("all") || uiVisibleByLifeScope(node, lifeScope));
      if (isVisible) {
        isVisible = (appScope.equals("all") || uiVisibleByAppScope(node, appScope));
	  }
      if (isVisible) {
        isVisible = (funcScope.equals("reg") || uiVisibleByFuncScope(node, funcScope));
	  }
      return isVisible;
    }


    public String getLogPath(String name) throws MDException {
        return getElementPath(name, "Log");
    }

    public String getTablePath(String name) throws MDException {
        return getElementPath(name,"Table");
    }

    /**
     * Joins the path found by getPath with dots: a log c nested in b nested in a gives "a.b.c"; an
     * unknown name gives the empty string.
     */
    private String getElementPath(String name, String tag) throws MDException {

        String sp="";
        String[] s = getPath(name, tag);
        for (int i=0; i<s.length; i++) {
            sp=sp+s[i];
            if (i < s.length-1) {
                sp=sp+".";
            }
        }
        return sp;
    }

    /**
     * Lists the Log children of the named log node. With a null name no entry ever matches, every
     * branch backtracks, the path comes back empty and the call lists the top-level Log children
     * of this node.
     */
    public String[] getLogNodes(String name) throws MDException {
       String[] path = getPath(name,"Log");
       return getTagValue(path,"Log");
    }

    /**
     * Lists every log scope below logScope depth first, each entry followed by its descendants
     * written as space separated paths. For logs a > b > c, getLogList(null) gives ["a", "a b", "a
     * b c"]; a log with no sub-logs yields null, which ends the recursion.
     */
    private String[] getLogList(String logScope) throws MDException {

        try {
            ArrayList al = new ArrayList();
            String [] scopes;
            scopes = getLogNodes(logScope);
            if(scopes == null || scopes.length < 1) return null;
            for(int i=0; i < scopes.length; i++) {
                al.add(scopes[i]);
                String[] newScopes = getLogList(scopes[i]);
                if (newScopes != null) {
                    String[] s = new String[newScopes.length];
                    for (int j=0; j < newScopes.length; j++) {
                        s[j] = scopes[i] + " " + newScopes[j];
                        al.add(s[j]);
                   }
                }
            }

            String[] scopeList = toSArray(al);
            return scopeList;
        }
        catch (MDException ex) {
            throw ex;
        }
    }



    /**
     * Depth-first search for the first node named name through nested children carrying the given
     * tag, returning the names from the top level down to it. For Table t1 holding Table t2,
     * getPath("t2","Table") gives ["t1","t2"]; when nothing matches the result is an empty array.
     */
    private String[] getPath(String name, String tag) throws MDException {

        Vector path = new Vector();
        try {
            String[] vList = getTagValue(null,tag);
            outer: 
            for (int i=0; i<vList.length; i++) {
                path.add(vList[i]);
                if(vList[i].equals(name))
                    break outer;
                String[] subPath = new String[path.size()];
                for (int j=0; j < path.size(); j++)
                    subPath[j]= (String)path.get(j);
                try {
                    // nodeWalker signals failure by throwing, so the catch below is the
                    // backtracking step that drops this candidate and tries the next sibling.
                    String[] pathList = nodeWalker(subPath,name,tag);
                    path.clear();
                    for (int j=0; j<pathList.length; j++) {
                        path.add(pathList[j]);
                    }
                    break outer;
                } catch (MDException ex) {
                    path.remove(vList[i]);
                    continue;
                }
            }
        } catch (MDException ex) {
            throw ex;
        }
	String[] pathElements = new String[path.size()];
	for( int i=0; i < path.size(); i++)
	    pathElements[i] = new String((String)path.get(i));
        return pathElements;
    }

    /**
     * Recursive step of getPath: arg is the path so far; the children of that node carrying tag
     * are checked for name, and each one is also searched further down. Each failure throws
     * MDException so the caller backtracks; a leaf or a node without matching children throws
     * immediately.
     */
    private String[] nodeWalker(String[] arg, String name, String
            tag) throws MDException 
    {
        Vector path = new Vector();
        String[] pathList=null;
        boolean found=false;
        for (int i=0; i < arg.length; i++)
            path.add(arg[i]);
        try {
            String[] vList = getTagValue(arg,tag);
            if (vList == null || vList.length == 0)
            	throw new MDException("Leaf reached", arg.toString());
            
            outer:
            for (int i=0; i<vList.length; i++) {
                path.add(vList[i]);
                if(vList[i].equals(name)) {
                    found = true;
                    break outer;
                }
                String[] subPath = new String[path.size()];
                for (int j=0; j < path.size(); j++)
                   subPath[j]= (String)path.get(j);
                try {
                    pathList = nodeWalker(subPath,name,tag);
                    path.clear();
                    for (int j=0; j<pathList.length; j++)
                        path.add(pathList[j]);
                    found = true;
                    break outer;
                } catch (MDException ex) {
                    path.remove(vList[i]);
                    found = false;
                    continue;
                }
            }
        } catch (MDException ex) {
            throw ex;
        }
        if (!found) {
            throw new MDException("End of path. Backtrack", path.toString()); 
        }
        String[] pathElements = new String[path.size()];
        for (int i=0; i<path.size(); i++)
        {
        	pathElements[i] = (String)path.get(i);
        }
        return pathElements;     
    }
    
    /**
     * Collects every keyword that can appear below this command component: for each child argument
     * or subcommand (the "null" end marker excluded) flagged KeyWord "true", either each '|'
     * alternative of its Syntax or, without a Syntax, its own name. The search then recurses into
     * every child, keyword or not. A keyword argument with Syntax "on|off" contributes "on" and
     * "off".
     */
    private String[] getKWList() throws MDException {
        try {
            String[] args =
                    getArgumentNames(null);
            Vector kwList = new Vector();
            for (int i=0; i< args.length; i++) {

                String[] node = { args[i] };
                MDMObject mda = getObjectByName(node);
                if(!mda.getName().equals("null")&& mda.isCommandComponent()) {
    		    String kword = getAttValue(mda,"KeyWord");
        		if (kword.equals("true")) {
        		    String syntax = mda.getSyntax();
        		    if(syntax != null) {
        		        String[] kw = Utils.splitStr(syntax,'|');
        		        for (int j=0; j< kw.length; j++) {
        		            kwList.add(kw[j]);
        		        }
        		    }  
        		    else
    			        kwList.add(args[i]);
    		      }

	        	    String[] kwArray = mda.getKWList();
        		    for (int j=0; j<kwArray.length; j++) {
        			    kwList.add(kwArray[j]);
        		    }
        		
                }
            }
            return toSArray(kwList);
        } 
        catch (MDException ex) {
            ex.printStackTrace();
            throw ex;
        }
    }
    
	/**
	 * Validates a tokenized command whose first token must be a top-level command name. A Version
	 * attribute that is missing or "1" selects the token matcher checkSyntax1, any other version
	 * selects the pattern matcher checkSyntax2. The reply carries the number of leading keyword
	 * tokens, the command counted as one.
	 */
	public CmdReplyIf checkSyntax(String[] name) throws MDException {

		if( name == null || name.length == 0 ) {
			throw new MDException(oname, "no command to verify.");
  		}

		String[] cmds = getCommandNames();
  		if( !strExists(cmds,name[0])) {
			throw new MDException(name[0], "Invalid Command");
  		}
  
  		try {
  			String [] node = { name[0]};
  			MDMObject mdc = getCommandObject(node);
  			String version = getAttValue(mdc,"Version");
  			int kwords = 1;
  			if( version != null && !version.equals("1") ) {
  				kwords = checkSyntax2(name);
  			} 
  			else {
  				kwords = checkSyntax1(name);
  			}
  			CmdReply rep = new CmdReply();
  			rep.keywords(kwords);
  			return rep;
		} catch (MDException ex) {
			throw ex;
		}
	}

	/**
	 * Matches the tokens after the command against the command's argument tree: each child
	 * argument is tried against the first token, and on a match checkArgs continues with the rest.
	 * Failure of every alternative produces an error that names the position of the offending
	 * token and what was expected there.
	 */
	private int checkSyntax1(String[] name) throws MDException {
  		int keywords = 1;
  		String [] node = { name[0]};
  		MDMObject mdc = getCommandObject(node);
  		if( MDManager.isLogEnabled(Level.Debug)) {
  			MDManager.debug("User command: "+Utils.flattenStrarr(name));
  			MDManager.debug("Command Syntax:\t"+mdc.toString());
  			if( MDManager.isLogEnabled(Level.Verbose)) {
  				mdc.print();
  			}
  		}
  		String[] kwList = new String[0];
  		try {
  			// The keyword list is built once for the whole command and passed down, so variable
  			// arguments at every depth can refuse tokens that are keywords elsewhere.
  			kwList = mdc.getKWList();
  		}
		catch (MDException ex) {
  			throw new MDException(mdc.getName(), "Error in command parsing");
  		}
  		String[] remainingArgs = new String[name.length - 1];
  		int l = 0;
  		for (int i = 1; i < name.length; i++) {
  			remainingArgs[l++] = new String(name[i]);
  		}
  		String[] args = mdc.getArgumentNames(null);
  		if (args.length == 0 && remainingArgs.length > 0) {
  			throw new MDException(remainingArgs[0], "Unknown Argument");
  		}
  		// With no tokens left, the command passes when it takes no arguments or when at least one
  		// of its arguments is optional; otherwise a missing argument is reported.
  		if (remainingArgs.length == 0) {
  			if (args.length == 0)
  				return keywords;
  			boolean found = false;
  			for (int i = 0; i < args.length; i++) {
  				String arg[] = {args[i] };
  				MDMObject mda = mdc.getObjectByName(arg);
  				String opt = getAttValue(mda, "Optional");
  				if (opt.equals("true")) {
  					found = true;
  					break;
  				}
  			}
  			if (found)
  				return keywords;
  			throw new MDException(name[0], "Missing Argument");
  		}
  		boolean valid = true;
  		String firstArg = remainingArgs[0];
  		String[] invalidArg = { firstArg };
  		for (int i = 0; i < args.length; i++) {
  			String arg[] = {args[i] };
  			MDMObject mda = mdc.getObjectByName(arg);
  			String kw = getAttValue(mda, "KeyWord");
  			String opt = getAttValue(mda, "Optional");
  			String vt = getAttValue(mda, "ValType");
  			String syntax = mda.getSyntax();
  			String validator = mda.getValidator();

  			String argName = mda.getName();
  			boolean firstVariable = false;
  			if (kw.equals("true")) {
  				valid = validKeyWord(firstArg, argName, vt, syntax);
  			} 
  			else {
  				// A token that is a keyword anywhere below the command is not offered to a
  				// variable argument, so with a keyword "on" present the token "on" can only match
  				// that keyword.
  				if( strExists(kwList,firstArg))
  					continue;
  				valid = validValue(firstArg, vt, syntax, validator);
  				firstVariable = true;
  			}

  			if (valid) {
  				// A matched SubCommand adds a keyword; the count is taken back below when the
  				// deeper check fails and the next alternative is tried.
  				if (mda.getTag().equals("SubCommand"))
  					keywords++;
  				String[] otherArgs = new String[remainingArgs.length - 1];
  				int l1 = 0;
  				for (int j = 1; j < remainingArgs.length; j++) {
  					otherArgs[l1++] = new String(remainingArgs[j]);
  				}
  				int consts = checkArgs(mda, otherArgs, kwList, firstVariable,invalidArg);
  				if (consts != -1) {
  					// Keyword counts from deeper levels are added only when the first matched
  					// argument was a keyword; once a variable value has been consumed, later
  					// subcommands are no longer counted.
  					if (!firstVariable)
  						keywords += consts;
  					return keywords;

  				}
  				if (mda.getTag().equals("SubCommand"))
  					keywords--;
  				valid = false;
  			}
  		}
  		if( !valid) {
  			// idx is the offending token's index among the tokens after the command, so idx+1 is
  			// its index in the full command and the reported position. For ["cmd","a","bad"], idx
  			// is 1, position 2, and the expected argument is looked up under ["a"].
  			int idx = Utils.indexOfString(remainingArgs,invalidArg[0]);
  			MDMObject requiredArg = getNextRequiredArg(mdc, name, idx+1);
  			boolean value = false;
  			String arg = null;
  			if (requiredArg != null) {
  				// A variable argument is described by its Syntax and reported as an invalid value;
  				// a keyword or subcommand is described by its name and reported as an invalid
  				// argument.
  				if (!requiredArg.isKeyword() && !requiredArg.isSubCommand()) {
  					arg = requiredArg.getSyntax();
  					value = true;
  				} else {
  					arg = requiredArg.getName();
  				}
  			}
  			if (value)
  				throw new MDException(String.valueOf(idx+1), arg, "Invalid Value");
  			throw new MDException(String.valueOf(idx+1), arg, "Invalid Argument");
  		}
  		return keywords;
  	}

	/**
	 * Matches the tokens in name against mdo's child arguments and returns the number of
	 * subcommand keywords consumed, or -1 when the tokens cannot be matched; invalidArg[0] keeps
	 * the last token that was rejected, for the caller's message.
	 */
	private int checkArgs(MDMObject mdo, String[] name, String[] kwList, boolean firstVariable, String[] invalidArg)
		throws MDException {
		int keywords = 0;
		boolean valid = true;
		boolean variable = false;

		if( MDManager.isLogEnabled(Level.Debug)) {
			MDManager.debug("Args check: "+Utils.flattenStrarr(name));
			MDManager.debug("Command Syntax:\t"+mdo.toString());
		}

		String[] args = mdo.getArgumentNames(null);
		// A node without child arguments accepts no further tokens, unless it is an argument whose
		// Type is java.util.Vector, which takes the rest of the command.
		if (args.length == 0) {
			if (name.length > 0 ) {
				invalidArg[0] = name[0];
				if(mdo.isSubCommand()) return -1;
				// assume Argument

				String[] elemType = mdo.getTagValue(null, "Type");
                if(elemType[0].equals("java.util.Vector")) {
                    return 0;
                }
				return -1;
			}	
			return 0;
		}

		for (int i = 0; i < args.length; i++) {
			String[] node = {args[i] };
			MDMObject mda = mdo.getObjectByName(node);
			String kw = getAttValue(mda, "KeyWord");
			String opt = getAttValue(mda, "Optional");
			String vt = getAttValue(mda, "ValType");
			String syntax = mda.getSyntax();
			String validator = mda.getValidator();
			String argName = mda.getName();

			// When the tokens run out, only the first child is consulted: if it is not optional
			// the argument is reported missing, otherwise the keywords counted so far are
			// returned.
			if (name.length == 0) {
				if (opt.equals("false"))
					throw new MDException(mda.getName(), "Missing Argument");
				return keywords;
			}

			if( MDManager.isLogEnabled(Level.Debug)) {
				MDManager.debug("Arg check: "+name[0]);
				MDManager.debug("Arg Syntax:\t "+mda.toString());
			}
			if (kw.equals("true")) {
				valid = validKeyWord(name[0], argName, vt, syntax);
			} else {
				// variable stays true once any variable child has been tried at this level, which
				// affects whether deeper keyword counts are kept.
				variable = true;
				valid = validValue(name[0], vt, syntax, validator);
			}
			if( MDManager.isLogEnabled(Level.Debug))
				MDManager.debug("Validating '"+name[0]+"' ValType="+
						vt+" Syntax="+syntax+" KW="+kw+" Result="+valid);
			if (valid) {
				if(mda.isSubCommand())
					keywords++;
				else {
					// a Vector-typed argument takes the rest of the command
					String[] elemType = mda.getTagValue(null, "Type");
					if(elemType[0].equals("java.util.Vector")) {
						return keywords;
					}
				}

				String[] remainingArgs = new String[name.length - 1];
				int l = 0;
				for (int j = 1; j < name.length; j++) {
					remainingArgs[l++] = new String(name[j]);
				}
				// The recursion passes variable as the next level's firstVariable, so a value
				// consumed at any level stops keyword counting for everything below it.
				int consts = checkArgs(mda, remainingArgs, kwList, variable,
						invalidArg);
				if (consts != -1) {
					if (!variable && !firstVariable)
						keywords += consts;


					return keywords;

				}
				if(mda.isSubCommand())
					keywords--;

				valid = false;

			} else {
				// A rejected token is recorded so that, if no sibling matches, the caller can
				// report it.
				invalidArg[0] = name[0];
			}
		}

		if (!valid)
			return -1;


		return keywords;
	}

	/**
	 * Resolves the tokens before the failing position as a name path below the command and returns
	 * that node's first Argument child. pos 1 gives an empty path and so the command itself; a
	 * consumed token that was a value rather than a child name makes the lookup fail, and null is
	 * returned.
	 */
	private MDMObject getNextRequiredArg(MDMObject mdc, String[] cmd, int pos)
    {
		String validPart[] = new String[pos-1];
		for (int i=1; i<pos; i++) {
			validPart[i-1] = cmd[i];
		}
		try {
			MDMObject lastValid = mdc.getObjectByName(validPart);
			MDMObject nextArg = lastValid.getArgumentChild();
			return nextArg;
		} catch (MDException ex) {
			MDManager.debug("getNextRequiredArg failed at argument "+pos);
			return null;
		}
    }
    
    /**
     * Checks the joined command line against a regular expression built from the whole command
     * tree. Any text left after the match is reported as the invalid part: for the text "cmd x y"
     * with the match "cmd x", the substring after the match and one separator is "y". Keywords are
     * then counted as the leading tokens that resolve to SubCommand nodes.
     */
    private int checkSyntax2(String[] name) throws MDException {
        int keywords = 1;
        
        String [] node = { name[0] };
        MDMObject mdc = getCommandObject(node);

        String command = Utils.flattenStrarr(name);

        String re = mdc.buildRE();
        // squeeze removes every literal blank from the pattern, so token gaps are matched only by
        // the \s escapes that groupIt puts in front of each component.
        re = squeeze(re);
        
        try{
        	Pattern pattern = compiler.compile(groupIt(re),IGNORE_CASE);
        	if (!matcher.contains(command,pattern)) {
        		throw new MDException(name[0], "Invalid Argument");
        	}
        	MatchResult result = matcher.getMatch();
        	String match = result.group(0);
        	if (!match.equals(command)){
        		String invalid = command.substring(match.length() + 1);
        		throw new MDException(invalid, "Invalid Argument");
        	}
        } catch( MalformedPatternException ex){
              System.err.println("You entered an invalid pattern. Ex="+ex.getMessage());
			  throw new MDException(ex.getMessage(), "Invalid Command");
        }  catch( MDException ex){
      		throw ex;
        }
        
        // count the leading subcommands as keywords
        
        String[] remainingArgs = new String[name.length - 1];
        System.arraycopy(name, 1, remainingArgs, 0, name.length -1);
        for (int i=0; i < remainingArgs.length; i++) {
            String[] node1 = new String[i+1];
            System.arraycopy(remainingArgs, 0, node1,0, i+1);
            // The prefix grows one token at a time and is resolved by exact names; counting stops
            // at the first prefix that resolves to a node other than a SubCommand.
            MDMObject mda = mdc.getObjectByName(node1);
            if(!mda.isSubCommand()) 
                break;
            keywords++;
        }
        
        return keywords;
    }
    
    /**
     * Tries each command variant that MDUtil.getCommandMdo derives from the command until
     * MDUtil.validateCommand accepts the tokens, printing every attempt; when no variant matches
     * it still returns normally.
     */
    private void verifyArguments(String[] name) throws MDException {

        String[] node = { name[0] };
        MDMObject mdc = getCommandObject(node);

        ArrayList cmdList = MDUtil.getCommandMdo(mdc);
        for (int i=0; i < cmdList.size(); i++) {
            ArrayList cmd = (ArrayList)cmdList.get(i);
            String s = MDUtil.cmdToString(cmd);
            try {
                System.out.println("cmd=="+s);
                MDUtil.validateCommand(cmd, name);
                return;
            }
            catch (MDException ex) {
                System.out.println(s+" not matched");
                continue;
            }
        }
    }    
    /**
     * Concatenates the blank-separated pieces of s, removing every space, tab and newline:
     * "(\s(a))? (\s(b))" becomes "(\s(a))?(\s(b))". An all-blank string makes the first nextToken
     * throw NoSuchElementException.
     */
    private static String squeeze(String s){
        StringTokenizer token =
           new StringTokenizer(s);
        
        String str=token.nextToken();
        while( token.hasMoreTokens() ){
           str += token.nextToken();
        }
        return str;
        
     }  
    
    /**
     * Assembles this component's pattern from its own fragment (getRegExp) and its command
     * children's patterns. Children are combined as alternatives, and with depth greater than 0
     * each child's first depth tokens are folded into this node's group by adjustGroup. A
     * component without command children returns only its own fragment; the "null" marker
     * contributes an empty string.
     */
    private String buildRE()
    {
    	if (getName().equals("null")){
    		return "";
    	}
        // Depth is parsed on every component reached, so each one needs a numeric Depth attribute.
        int depth = Integer.parseInt(getDepth());
        String local = getRegExp();
        String quantifier = getQuantifier();
        String re="";
        
        boolean subTree=false;
        Vector children = (Vector)getValue();
        for (int i=0; i<children.size();i++) {
        	MDMObject aChild = (MDMObject)children.elementAt(i);
        	if (aChild.isCommandComponent()){
        		subTree=true;
        		String node = aChild.buildRE();
        		if (node.equals("")) {
        			continue; // End of RE tree
        		}
        		String current = node;
        		if (depth > 0) {
        			current = adjustGroup(local, node, depth);
        		}
        		if (re.equals("")) {
    				re = current;
        		} 
        		else {
        			// When both the pattern built so far and the new alternative end in optional
        			// quantifiers, the quantifier is moved outside a shared group; otherwise the
        			// two are simply grouped and alternated.
        			String[] res = adjustQuantifier(re, current);
        			if( res.length != 3) {
        			    re = groupIt(re)+"|"+groupIt(current);
        			}
        			else {
        				re = groupIt(res[0]+"|"+res[1]);
        				re +=res[2];
        			}
        		}
        	}
        }
        
        if (!subTree) {
        	return local;
        }
        
        // With depth 0 this node's fragment comes first, followed by the grouped alternatives;
        // with depth above 0 adjustGroup has already folded the fragment into each alternative, so
        // it is not repeated.
        if (depth == 0) {
        	local += groupIt(re);
        	return local;
        } else {
        	return groupIt(re);
        }
    }    
    /**
     * Splits each pattern at its last ')' into a body and a trailing quantifier. When both
     * quantifiers are optional it returns {body1, body2, quantifier1}, otherwise {s1, s2}. For
     * "(\s(a))? " and "(\s(b))? " the result is {"(\s(a))", "(\s(b))", "? "}, which buildRE turns
     * into "((\s(a))|(\s(b)))? ".
     */
    private String[] adjustQuantifier(String s1, String s2) {
        int p = s1.lastIndexOf(")");
        String q1 = s1.substring(p+1);
        String newS1 = s1.substring(0, p+1);
        p = s2.lastIndexOf(")");
        String q2 = s2.substring(p+1);
        String newS2 = s2.substring(0, p+1);

        if( isQuantifierOptional(q1.trim()) &&
            isQuantifierOptional(q2.trim()) ) {
                if( !q1.equals(q2))
            	    System.out.println("adjustQualifier error");
                    String[] res = { newS1, newS2, q1 }; 
                    return res;
        }
        else {
            String[] res = { s1, s2 }; 
            return res;
        }
    }  
    
    /**
     * "*" and "?" are optional and "+" is not; any other quantifier counts as optional when it
     * matches the depth-prefixed quantifier pattern, so "{1,3}" and also "2,+" are accepted, while
     * an empty quantifier is not.
     */
    private boolean isQuantifierOptional(String q) {
        if( q.equals("*") || q.equals("?"))
            return true;
        else if ( q.equals("+")) return false;
        else {
            // {}
            try{
                MatchResult result;
                Pattern pattern = compiler.compile("((\\d+)\\,)?([*+?]|(\\{\\d+(\\,\\d+)?\\}))");
                if (!matcher.matches(q,pattern)) 
                    return false;
                else {
                    result = matcher.getMatch(); 
                }
            } catch( MalformedPatternException ex) {
            	MDManager.error("Invalid pattern. Ex="+ex.getMessage());
                return false;
            }
            return true;
        }
    }
    
    /**
     * Folds the first depth whitespace-separated tokens of the child pattern re into this node's
     * group and puts the node's own quantifier after it. With local "(\s(x))? ", re "(\s(y))
     * (\s(z))? " and depth 1, group is "(\s(y))", leftOver is "(\s(z))?" and the result is
     * "((\s(x))(\s(y)))?(\s(z))?".
     */
    private static String adjustGroup(String local, String re, int depth) {
        int p = local.lastIndexOf(")");
        if (p < 0){
        	System.out.println("ERROR");
        }
        String groupQuantifier = local.substring(p+1).trim();
        String curRE = local.substring(0, p+1);
        
        // Tokens are split on whitespace, which works because groupIt fragments contain no blanks
        // except their single trailing space.
        StringTokenizer token = new StringTokenizer(re);
        if (token.countTokens() < depth){
        	System.out.println("ERROR");
        }
    
        String group=token.nextToken();
        for(int i=1; i < depth; i++) {
            group += token.nextToken();
        }

        String leftOver = "";
        while (token.hasMoreTokens()) {
            if (leftOver.equals("")) {
                leftOver = token.nextToken();
            } else {
                leftOver += token.nextToken();
            }
        } 
        
        String newGroup = curRE + group;
        newGroup = groupIt(newGroup) + groupQuantifier;
        newGroup += leftOver; 
        return newGroup; 
        
    }

    /**
     * Builds this component's own fragment: a command is its literal name; other components match
     * by ValType: enum alternatives from the Syntax, an optionally signed integer for range,
     * intRange and integer, a dotted quad of 1 to 3 digits for ipAddr, the literal name for
     * keywords, and otherwise a run of word characters, hyphens and dots. A keyword "on" with
     * Quantifier "?" yields "(\s(on))? ".
     */
    private String getRegExp()
    {
        String name = getName();
        if( isCommand()) {
            return groupIt(name);
        }
        String quantifier = getQuantifier();
        String depth = getDepth();
        String vt = null;
        String val = null;
        try {
            vt = getAttValue(this, "ValType");
            if (vt.equals("range") ||
                vt.equals("intRange") ||
                vt.equals("enum")) {
                val = getSyntax();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
        if (vt.equals("enum")) {
            // The enum Syntax is split on '|' and joined again with '|', so its alternatives go
            // into the pattern unchanged.
            String[] array = Utils.splitStr(val, '|');
            if (array != null && array.length > 0) {
            	name = array[0];
            	for (int i = 1; i < array.length; i++) {
            	    name += "|" + array[i];
            	}
            }
            return groupIt(name, quantifier);
        }
        else if( vt.equals("range") || vt.equals("intRange") || vt.equals("integer")) {
            name = "\\-?[0-9]+";   // regexp optionally signed integer 
            return groupIt(name, quantifier);
        }
        else if( vt.equals("ipAddr")) {
            name = "(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})";
            return groupIt(name, quantifier);
        }
        if(isKeyword() )
            return groupIt(name, quantifier);
        
        return groupIt("[\\w\\-\\.]+",quantifier); // anything else: letter/digit/-/.
    }
    
    private static String groupIt(String id) {
        return "("+id+")";
    }

    /**
     * Every non-command fragment starts with \s, which is what matches the blank before each token
     * once squeeze has removed literal spaces; the trailing space is the token separator
     * adjustGroup relies on.
     */
    private static String groupIt(String id, String quantifier) {
        return "(\\s("+id+"))"+quantifier+" ";
    }
    public void checkTableIndex( String[] name, String[] value)
        throws MDException {
        checkTableIndex(name,value,null);
    }
    
	/**
	 * Checks one value per key column of the table at name, pairing values with getIndexList
	 * order; the counts must match. For table t with keys [k1,k2] and values [v1,v2], checkSyntax
	 * runs on [t,k1] with v1 and on [t,k2] with v2.
	 */
	public void checkTableIndex(String[] name, String[] value,
			String jarFileName) throws MDException {
		if (name == null || name.length == 0)
			throw new MDException(oname, "no table to verify.");
		if (value == null || value.length == 0)
			throw new MDException(oname, "no key index to verify.");

		try {
			MDMObject mda = getObjectByName(name);
			if (!mda.isTable()) {
				throw new MDException(oname, "Invalid config data: "
						+ name[name.length - 1] + " is not a table.");

			}
			String[] keys = getIndexList(name);
			if (keys.length != value.length) {
				throw new MDException(oname, "number of keys and values don't match");
			}
			// The cell path is the table path with one extra slot that takes each key column name
			// in turn.
			String[] cell = new String[name.length + 1];
			System.arraycopy(name, 0, cell, 0, name.length);
			// key index starts from 0
			for (int i = 0; i < keys.length; i++) {
				cell[cell.length - 1] = keys[i];
				// check cells in table index
				checkSyntax(cell, value[i], jarFileName);
			}
		} catch (MDException ex) {
			throw ex;
		}
	}
	
	public void checkSyntax(String[] name, String value) throws MDException {
		checkSyntax(name, value, null);
	}

	/**
	 * Validates one configuration value for the Attribute at name. An empty or null value passes
	 * for optional attributes and fails for mandatory ones. Otherwise the value is checked against
	 * ValType, Syntax and the optional Validator class, which is loaded from jarFileName when it
	 * is not on the class path.
	 */
	public void checkSyntax(String[] name, String value, String jarFileName)
			throws MDException {
		if (name == null || name.length == 0) {
			throw new MDException(oname, "no config data to verify.");
		}

		MDMObject mda = getObjectByName(name);
		if (!mda.isAttribute()) {
			throw new MDException(oname, "Invalid config data: "
					+ name[name.length - 1] + " is not an attribute/table cell.");

		}
		if (!mda.isMandatory()) { // optional
			if (value == null || value.length() < 1)
				return;
		}
		if (mda.isMandatory()) {
			if (value == null || value.length() < 1)
				throw new MDException(mda.getName(), "Value not specified");
		}
		String vt = getAttValue(mda, "ValType");
		String syntax = mda.getSyntax();
		String validator = mda.getValidator();

		try {
			validValue(value, vt, syntax, validator, jarFileName);
		} catch (MDException ex) {
			// The rethrown error carries the validator's own message when a validator was used,
			// and otherwise the syntax text built by MDUtil.getSyntax.
			if (validator != null)
				syntax = ex.getDetail();
			else
				syntax = MDUtil.getSyntax(vt, syntax);
			throw new MDException(mda.getName(), vt, syntax, "Invalid Value");
		}
	}

    /**
     * Returns the name of the single Syntax child; when Utils.isClassPath recognizes it as a class
     * path, the list produced at run time replaces it. No Syntax child, several of them, or a leaf
     * node gives null.
     */
    public String getSyntax(){
	   String theSyntax = null;
	   try {
		   theSyntax = getTagValue("Syntax");
		   if (Utils.isClassPath(theSyntax) ){
			   theSyntax = getDynamicSyntax(theSyntax);
		   }
	   }
	   catch (MDException ex) {
	   }
	   return theSyntax;
   }
   
    /**
     * For enum attributes only, calls ModelProxy with the class path, expects an ArrayList of
     * strings and joins them with '|': ["a","b"] gives "a|b". Other types, or a proxy failure,
     * give null.
     */
    protected String getDynamicSyntax(String classPath){
	   String theSyntax = null;
	   String dataType = null;
	   dataType = getAttValue(this, "ValType");
	   ArrayList list = null;
	   if ("enum".equals(dataType)) {
			   try {
				   list = (ArrayList) ModelProxy.invokeProxy(classPath, null); 
           }
           catch (UtilModelException.ProxyExecException cannotGetItems) {
           	}
       }
	   if (list != null){
		   StringBuffer buffer = new StringBuffer();
		   for ( int ll = 0; ll < list.size(); ll++){
		   		if (ll > 0){
					buffer.append("|");
				}
		     	buffer.append((String)list.get(ll));
		   }
		   theSyntax = buffer.toString();
	   }
	   return theSyntax;
   }

    /**
     * Name of the single Validator child, or null when there is none or there are several.
     */
    public String getValidator() throws MDException {
	    try {
		    return getTagValue("Validator");
	    }
	    catch (MDException ex) {
	    }
	    return null;
    }

    /**
     * A missing ValType is reported as "undefined" rather than null; a failed lookup still throws.
     */
    public String getDataType(String[] name) throws MDException {
        try {
            String type =
               getAttributeValue(name, "ValType");
            if(type != null)
                return type;
            return "undefined";
        }
        catch (MDException ex) {
            throw ex;
        }
    }
    public String getDataType(String[] name,boolean cmdMode) throws MDException {
        try {
            String type =
               getAttributeValue(name, "ValType",cmdMode);
            if(type != null)
                return type;
            return "undefined";
        }
        catch (MDException ex) {
            throw ex;
        }
    }

    public String getVerbConfig(String[] name) throws MDException {
        return getAttributeValue(name, "VerbConfig");
    }

    public String getVerbConfig(String[] name, boolean cmdMode) throws MDException {
        return getAttributeValue(name, "VerbConfig", cmdMode);
    }

    public String getVerbNo(String[] name) throws MDException {
        return getAttributeValue(name, "VerbNo");
    }

    public String getVerbNo(String[] name, boolean cmdMode) throws MDException {
        return getAttributeValue(name, "VerbNo", cmdMode);
    }

    public String getVerbShow(String[] name) throws MDException {
        return getAttributeValue(name, "VerbShow");
    }

    public String getVerbShow(String[] name, boolean cmdMode) throws MDException {
        return getAttributeValue(name, "VerbShow", cmdMode);
    }

    /**
     * Returns -1 when Width is missing; a non-numeric value is logged as a warning and also gives
     * -1.
     */
    public int getWidth(String[] name) throws MDException {
        int theWidth=-1;
        String widthString=null;
        try {
        		widthString = getAttributeValue(name, "Width");
        		if (widthString != null) {
	        		Integer width = Integer.valueOf(widthString);
	        		theWidth = width.intValue();
        		}
        } catch (MDException ex){
            throw ex;
        }
        catch (NumberFormatException invalidMetadata) {
        	MDManager.warning("Invalid width <"+widthString+"> specified for "+Utils.flattenStrarr(name));
        }
        return theWidth;
	}

    /**
     * For ValType simple the Syntax string is returned as is; enum, range and intRange Syntax is
     * split on '|' into a String[], so "1|10" becomes ["1","10"]. This form swallows lookup errors
     * and returns null, while the cmdMode form rethrows them.
     */
    public Object getDataSyntax(String[] name) throws MDException {
        try {
            MDMObject mda =
                getObjectByName(name);
            String val = mda.getSyntax();
            String type = getAttValue(mda, "ValType");
            if( type.equals("simple"))
                return val;
            if( type.equals("enum") ||
                type.equals("range") ||
                type.equals("intRange")) {
                String[] array = Utils.splitStr(val,'|');
                return array;
            }
            return val;
        }
        catch (MDException ex) {
	}
	return null;
    }

    public Object getDataSyntax(String[] name, boolean cmdMode) throws MDException {
        try {
            MDMObject mda =
                getObject(name, cmdMode);
            String val = mda.getSyntax();
            String type = getAttValue(mda, "ValType");
            if( type.equals("simple"))
                return val;
            if( type.equals("enum") ||
                type.equals("range") ||
                type.equals("intRange")) {
                String[] array = Utils.splitStr(val,'|');
                return array;
            }
            return val;
        }
        catch (MDException ex) {
        	throw ex;
		}
    }

    /**
     * Resolves name among data nodes and reports whether val passes that node's type, syntax and
     * validator; any lookup failure gives false.
     */
    private boolean validData(String[] name, String val) {

        try {
            MDMObject mda =
                getObject(name);
            String syntax = mda.getSyntax();
            String type = getAttValue(mda, "ValType");
            String validator = mda.getValidator();
            return
                mda.validValue(val, type, syntax, validator);
        }
        catch (MDException ex) {
        }
        return false;
    }

    /**
     * Boolean form of the five-argument validValue without a jar file: true when no MDException
     * was thrown.
     */
    private boolean validValue(String value, String type, String syntax, String validator) {
	try{
		validValue(value, type, syntax, validator, null);
		return true; // success
	} catch ( MDException ex){ // failure
		return false;
	}
    }
    
    /**
     * Validation order: a Validator class wins over everything; otherwise enum and range types
     * check against the Syntax, types listed in LENGTH_CHECK_TYPE_LIST check against both type and
     * Syntax, and any other type is checked by type alone. Every failure surfaces as MDException.
     */
    private void validValue(String value, String type, String syntax, String validator, String jarFileName) throws MDException {

    	if (validator != null) {

            try{
                Class c = getValidatorClass(validator, jarFileName);
                Constructor[] ctors = c.getConstructors();

                int i =0;
                boolean found=false;
                // Uses the first public constructor that takes exactly one parameter; when none
                // exists nothing is constructed and the value is accepted.
                for(i=0; i < ctors.length; i++){
                    Class[] args = ctors[i].getParameterTypes();
                    if (args.length ==1){
                        found = true;
                        break;
                    }
                }

                if (found){
                    Object[] args = { value };
                    // Constructing the validator with the value is the check itself: a constructor
                    // that throws rejects the value, and that exception's message becomes the
                    // MDException detail.
                    ctors[i].newInstance(args);
                    // if no exception is generated validator has succeeded.
                }

            } catch (InvocationTargetException ex){
            	 MDManager.debug("Failed to validate using "+validator+" Ex="+ex.getTargetException());
                 Throwable e = ex.getTargetException();
                 throw new MDException(validator, e.getMessage());
            } catch (Exception ex){
            	 MDManager.debug("Failed to validate using "+validator+" Ex="+ex.getMessage());
			     throw new MDException(validator, ex.getMessage());
            }
        } else if (type.equals("enum")) {

			String rawSyntax = syntax;
            // An enum Syntax with '=' is rewritten with '|' before checking, so "a=b|c" is checked
            // as "a|b|c"; the original Syntax is still used in the error.
            if ( syntax != null && syntax.contains("=")){
            	rawSyntax = syntax.replace('=','|');
            }
			try {
				Validator.valid(type, rawSyntax, value);
			} catch (Exception ex) {
	            throw new MDException(syntax, ex.getMessage());
			}
			
		} else if (type.equals("range") || type.equals("intRange")) {

            try {
            	Validator.valid(type, syntax, value);
			} catch (Exception ex) {
	            throw new MDException(syntax, ex.getMessage());
			}

		} else {
			if (Utils.arraycontains(LENGTH_CHECK_TYPE_LIST, type)) {
				try {
					Validator.valid(type, syntax, value);
				} catch (Exception ex) {
					throw new MDException(type, ex.getMessage());
				}
			} else {
				try {
					Validator.valid(type, value);
				} catch (Exception ex) {
					throw new MDException(type, ex.getMessage());
				}
			}
		}
	} // end validValue
    
    /**
     * Tries the class path first; when that fails for any reason and a jar file is given,
     * ClassLoaderManager loads the class from that jar. Failing both, an Exception names the class
     * and the jar when one was given.
     */
    private Class getValidatorClass(String className, String jarFileName) throws Exception
    {
	    Class validatorClass = null;
	    try{
		    validatorClass = Class.forName(className);
	    } catch ( Throwable error){
	    	if (jarFileName != null){
		    	ClassLoaderManager clm = ClassLoaderManager.getClassLoaderManager(MDManager.getLogger());
		    	validatorClass = clm.loadClass(jarFileName, className);
		    	if (validatorClass == null){
		    		throw new Exception("Unable to load validator class \"" + className + "\" from jar file \"" + jarFileName + "\"");
		    	}
		    }
	    }
	    if (validatorClass == null){
	    	throw new Exception("Unable to load class \"" + className + "\"");
	    }
	    return validatorClass;
    }


    /**
     * A simple keyword matches only its own name and an enum keyword matches any '|' alternative
     * of its Syntax; other types never match as keywords.
     */
    private boolean validKeyWord(String searchString, String arg, String type, String syntax) {

        if (type.equals("simple")) {
            if (searchString.equals(arg))
                return true;
        }
        else if (type.equals("enum")) {
            String enums[] =
                Utils.splitStr(syntax, '|');
            boolean f = strExists(enums,searchString);
            return f;
        }
        return false;
    }
    
    /**
     * Descends by exact child name; at the target node it returns the name of the first Value
     * child, or null when there is none. A leaf met before the path ends, or a name not found,
     * throws.
     */
    public String getDefaultValue(String[] name) throws MDException {
        if (name != null && name.length != 0) {
            if (isLeaf()) {
                String msg = "Children not found.";
	            MDException mdEx = new MDException(oname,msg);
	            throw mdEx;
            }
            Vector mdoList = (Vector)getValue();
            boolean found = false;
            int idx = 0;
            for (idx = 0; idx < mdoList.size(); idx++) {
                MDMObject mdi = (MDMObject)mdoList.get(idx);
                if (mdi.getName().equals(name[0])) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                String msg = name[0] + " not found.5";
                MDException mdEx = new MDException(oname,msg);
                throw mdEx;
            }
            String[] s2 = new String[name.length - 1];
            int l = 0;
            for (int i = 1; i < name.length; i++) {
                s2[l++] = new String(name[i]);
            }
            String s = ((MDMObject)mdoList.get(idx)).getDefaultValue(s2);
            return s;
        } 
        String[] val = getTagValue(null, "Value");
        if (val != null && val.length > 0) {
            return val[0];
        } 
        return null;
    }
    
    /**
     * Splits a quantifier such as "2,*" into its depth digits and quantifier: {"2","*"}; "?" gives
     * {null,"?"}. Strings that do not match throw, and every match group is printed.
     */
    private static String[] getQuantifierSegments(String qid) throws Exception {
        try{
            Pattern pattern =
                compiler.compile("((\\d+)\\,)?([*+?]|(\\{\\d+(\\,\\d+)?\\}))");
            if (!matcher.matches(qid,pattern)) {
		    	throw new Exception("Invalid value: "+qid);
            }
			MatchResult result = matcher.getMatch();
            for (int i=0; i < result.groups(); i++) {
		    	System.out.println("G="+result.group(i));
	        }
			String depth = result.group(2);
			String qfier = result.group(3);
            String[] res = { depth, qfier };
	        return res;
        }
        catch( MalformedPatternException ex) {
    	    MDManager.error("Invalid pattern. Ex="+ex.getMessage());
    	    throw ex;
		}
    }
    
    /**
     * Null array gives false; each element is compared with equals, so the array itself must hold
     * no null entries.
     */
    private static boolean strExists(String[] s, String val) {
       if (s == null) return false;
       for (int i = 0; i < s.length; i++) {
            if (s[i].equals(val)) {
		return true;
	    }
        }
	return false;
    }

    private static String[] toSArray(Vector v) {
        return (String[])v.toArray(new String[0]);
    }
    

    /**
     * The typed toArray call fails with ArrayStoreException if the list holds anything other than
     * strings.
     */
    public static String[] toSArray(ArrayList v) {
        return (String[])v.toArray(new String[0]);
    }

    /**
     * Splits on '|' with StringTokenizer, which drops empty pieces: "a||b" gives ["a","b"].
     */
    public static String[] stringToArray(String s) {
         StringTokenizer tok = 
             new StringTokenizer(s, "|");
         String[] enums = new String[tok.countTokens()];
         int i = 0;
         while (tok.hasMoreTokens()) {
                enums[i] = new String(tok.nextToken());
                i++;
         }
         return enums;
     }


	/**
	 * Central listing routine. With an empty path it returns the names of this node's direct
	 * children with the given tag, or this node's own name when its tag is the one asked for;
	 * child names hold the stored strings, as setColumn shows for Syntax and Value leaves. With a
	 * path it descends by exact child name and lists at the end node; a leaf on the way, or a
	 * missing name, throws.
	 */
	public String[] getTagValue(String[] name, String tag) throws MDException {

		ArrayList alist = new ArrayList();
		if (name == null || name.length == 0) {
			String id = getTag();
			// Container tags are not matched against themselves, so an Argument or Table asked for
			// its "Argument" or "Table" entries lists its children instead of returning its own
			// name.
			if (id.equals(tag) && !id.equals("Log") && !id.equals("Argument")
					&& !id.equals("SubCommand") && !id.equals("Table") && !id.equals("Group")) {
				alist.add(oname);
				return toSArray(alist);
			}
			// A leaf asked for a tag other than its own gives null, not an empty array; callers
			// test for both.
			if (isLeaf()) {
				String msg = "Invalid tag: " + tag;
				return null;
			}
			Vector mdoList = (Vector) getValue();
			for (int i = 0; i < mdoList.size(); i++) {
				MDMObject md = (MDMObject) mdoList.get(i);
				if (md.getTag().equals(tag)) {
					alist.add(md.getName());
				}
			}
			if (alist.size() == 0) {
				String msg = "Invalid tag: " + tag;
			}
			return toSArray(alist);
		}

			if (isLeaf() ) {
				String msg = "Children not found.";
				MDException mdEx = new MDException(oname, msg);
				throw mdEx;
			}
			Vector mdoList = (Vector) getValue();
			boolean found = false;
			int idx = 0;
			for (idx = 0; idx < mdoList.size(); idx++) {
				MDMObject mdi = (MDMObject) mdoList.get(idx);
				if (mdi.getName().equals(name[0])) {
					found = true;
					break;
				}
			}
			if (!found) {
				String msg = name[0] + " not found";
				MDException mdEx = new MDException(oname, msg);
				throw mdEx;
			}
			String[] args = null;
			if (name.length > 1) {
				args = new String[name.length - 1];
				int l = 0;
				for (int i = 1; i < name.length; i++) {
					args[l++] = new String(name[i]);
				}
			}
			String[] s = ((MDMObject) mdoList.get(idx)).getTagValue(args, tag);
			return s;
		}
    
    /**
     * Requires exactly one child with the tag: several children, none at all, or a leaf (null
     * list) all throw.
     */
    private String getTagValue(String tag) throws MDException {
        try {
            String[] s = getTagValue(null, tag);
            if (s != null && s.length > 1) {
	    		String msg = "returned more than one type.";
	    		MDException mdEx = new MDException(oname,msg);
	    		throw mdEx;
            }
    		if (s == null || s.length == 0) {
	    		String msg = "Invalid args.";
	    		MDException mdEx = new MDException(oname,msg);
	    		throw mdEx;
    		}
            return s[0];
        } catch (MDException ex) {
            throw ex;
        }
    }
    
    

    /**
     * Locates the first node named name among nested nodes of the tag with getPath, then resolves
     * that path with the tag filter at every level; an empty path throws "not found".
     */
    public MDMObject getObject(String name, String tag) throws MDException {
        try {
            String[] path = getPath(name, tag);
            if( path == null || path.length < 1 ) {
               String msg = tag + " (" + name + ") not found";
               throw new MDException(oname, msg);
            }
            return
                getObjectByName(path, tag);
        }
        catch (MDException ex) {
            throw ex;
        }
    }

    public MDMObject getCommandObject
        (String[] name) throws MDException {
        return getObject(name,true);
    }

    public MDMObject getObject
                (String[] name) throws MDException {
        return getObject(name,false);
    }

    /**
     * Resolves one segment per level among the children of the same family as cmdMode: command
     * components when true, data nodes when false. Each segment is tested with isValidElement, so
     * an argument segment may be a value the argument accepts, and the first match wins. A leaf
     * met before the path ends logs a warning and returns null.
     */
    public MDMObject getObject(String[] name, boolean cmdMode) throws MDException {
        if (name == null || name.length == 0) {
            return this;
        }
	    if ( isLeaf() || name[0] == null) {
		    String msg = "Invalid Object Name: "+name[0];
            MDManager.warning(msg);
            return null;
        }
        Vector mdoList = (Vector)getValue();
        boolean found = false;
        int idx = 0;
        MDMObject mdi = null;
        for (idx = 0; idx < mdoList.size(); idx++) {
            mdi = (MDMObject)mdoList.get(idx);
	    if (mdi != null) {
		if ((mdi.isCommandComponent()  && !cmdMode) ||
		    (!mdi.isCommandComponent() &&cmdMode )) 
		    continue;

        	if (mdi.isValidElement(name[0])) {
        	    found = true;
    	        break;
            }
        	
	    }
        }
        // When no child matches, an Argument or Attribute whose Type is java.util.Vector returns
        // itself, absorbing the remaining segments; any other node throws.
        if (!found) {
          String msg = name[0] + " not found";
          if (isArgument() || isAttribute()) {
              String[] elemType = getTagValue(null, "Type");
              if(elemType != null && elemType[0].equals("java.util.Vector")) {
                  return this;
              }
          }
          MDException mdEx = new MDException(oname,msg);
          throw mdEx;
        }
        String[] args = null;
        if (name.length > 1) {
            args = new String[name.length - 1];
            int l = 0;
            for (int i = 1; i < name.length; i++) {
                args[l++] = new String(name[i]);
            }
        }
        MDMObject mdo = ((MDMObject)mdoList.get(idx)).getObject(args,cmdMode);
        return mdo;
    }

    /**
     * Exact name resolution with no tag or family filter: an empty path returns this node, a leaf
     * met before the path ends returns null rather than throwing, and a name not found throws.
     * Callers must therefore handle both null and MDException.
     */
    public MDMObject getObjectByName(String[] name) throws MDException {
        if (name == null || name.length == 0) {
            return this;
        }
        if (isLeaf() || name[0] == null) {
             return null;
        }
		Vector mdoList = (Vector)getValue();
        boolean found = false;
        int idx = 0;
        MDMObject mdi = null;
        for (idx = 0; idx < mdoList.size(); idx++) {
            mdi = (MDMObject)mdoList.get(idx);
            if (mdi.getName() != null&&
                mdi.getName().equals(name[0])) {
                found = true;
                break;
            }
	    }
        if (!found) {
            MDException mdEx = new MDException(oname,name[0] +
                    " not found");
            throw mdEx;
        }
        String[] args = null;
        if (name.length > 1) {
            args = new String[name.length - 1];
            System.arraycopy(name,1,args,0,name.length-1);
        }
        MDMObject mdo = ((MDMObject)mdoList.get(idx)).getObjectByName(args);
        return mdo;
    }

    /**
     * Like getObjectByName(String[]) but every segment must also carry the given tag, so a path of
     * Log names can only pass through Log nodes.
     */
    public MDMObject getObjectByName(String[] name,String tag)
                    throws MDException {
        if (name == null || name.length == 0) {
            return this;
        }
        if (isLeaf() || name[0] == null) {
               return null;
        }
	    Vector mdoList = (Vector)getValue();
        boolean found = false;
        int idx = 0;
        MDMObject mdi = null;
        for (idx = 0; idx < mdoList.size(); idx++) {
            mdi = (MDMObject)mdoList.get(idx);
            if (mdi.getTag().equals(tag) &&
                        (mdi.getName() != null&&
                mdi.getName().equals(name[0]))) {
                found = true;
                break;
            }
	    }
        if (!found) {
    	   MDException mdEx 
                    = new MDException(oname,name[0] + " not found");
           throw mdEx;
        }
        String[] args = null;
        if (name.length > 1) {
            args = new String[name.length - 1];
            System.arraycopy(name,1,args,0,name.length-1);
        }
        MDMObject mdo = ((MDMObject)mdoList.get(idx)).getObjectByName(args,tag);
        return mdo;
    }

    /**
     * Decides whether token val selects this node as a path segment. Nodes other than Attribute,
     * SubCommand and Argument match by name; simple keywords match by name too. Every other
     * attribute, subcommand or argument matches any value its type, syntax and validator accept,
     * so a variable argument with an integer type matches "10".
     */
    public boolean isValidElement(String val) {

        if( !isAttribute() && !isSubCommand() && !isArgument()) {
            if( getName()== null ) return false;
            if (getName().equals(val))
                return true;
            return false;
        }

        String vt = getAttValue(this, "ValType");
        if (isKeyword() && vt.equals("simple")) {
                if (getName().equals(val))
                    return true;
                return false;
        }

        try {
            String syntax = getSyntax();
            String validator = getValidator();
            return MDMObject.this.validValue(val, vt, syntax, validator);
        }
        catch (MDException ex) {
        }
        return false;
    }

    /**
     * Returns the value of the first Property with that name; an absent property and one holding
     * null both give null.
     */
    public static String getAttValue(MDMObject mdo, String name) {
        
        Vector attList = mdo.getAttList();
        boolean found = false;
        String val=null;
        for (int i = 0; i < attList.size(); i++) {
            Property p = (Property)attList.get(i);
            if (p.getName().equals(name)) {
                val = (String)p.getValue();
                break;
            }
        }
        return val;
    }

    /**
     * Walks the subtree top-down: a ConfigScope of "unknown" is replaced by the inherited scope,
     * and each node passes its own effective ConfigScope (or the inherited one when it has none)
     * to its children. AppScope and UIVisible lists, and UIAccess on tables, are checked against
     * the allowed values on the way. With root "mgmt" and a child set to "unknown", the child and
     * its descendants get "mgmt".
     */
    public void setScope(String cscope) throws MDException {

        Vector attList = getAttList();
        String newScope = cscope;
        for (int i = 0; i < attList.size(); i++) {
	    Property p = (Property)attList.get(i);
	    String pname = p.getName();
	    String pval = (String)p.getValue();
	    if ( pname.equals("ConfigScope")) {
	        if( pval != null && pval.equals("unknown") )
	            p.setValue(cscope);
		// pval still holds the old value; since "unknown" is non-null, the property is read again
		// so the replaced value, not "unknown", is what gets passed down.
		if (pval != null) {
		    newScope = (String)p.getValue();
		}
	    }
	    else if( pname.equals("AppScope") ) {
		validateScope("AppScope",pval);
	    }
	    else if( pname.equals("UIVisible") ) {
		validateScope("UIVisible",pval);
	    }
    	else  if (getTag().equals("Table") && pname.equals("UIAccess")) {
    	    validateEnumAttrbutes("UIAccess",pval);
    	}
        }
        if (isLeaf())
            return;

        Vector mdoList = (Vector)getValue();
        for (int i = 0; i < mdoList.size(); i++) {
            MDMObject mdo = (MDMObject)mdoList.get(i);
            mdo.setScope(newScope);
        }
    }

    /**
     * Checks the ConfigScope, AppScope and UIVisible lists, and UIAccess on tables, over the whole
     * subtree without changing anything; the scope argument is passed down unchanged.
     */
    public void validateAllScopes(String scope) throws MDException {

        Vector attList = getAttList();
        String newScope = scope;
        for (int i = 0; i < attList.size(); i++) {
	    Property p = (Property)attList.get(i);
	    String pname = p.getName();
	    String pval = (String)p.getValue();
	    if (pval != null) {
		if ( pname.equals("ConfigScope")) {
		    validateScope("ConfigScope", pval);
		}
		else if( pname.equals("AppScope") ) {
		    validateScope("AppScope",pval);
		}
		else if( pname.equals("UIVisible") ) {
		    validateScope("UIVisible",pval);
		}
    	    else  if (getTag().equals("Table") && pname.equals("UIAccess")) {
        	    validateEnumAttrbutes("UIAccess",pval);
        	}
	    }
        }
        if (isLeaf())
            return;

        Vector mdoList = (Vector)getValue();
        for (int i = 0; i < mdoList.size(); i++) {
            MDMObject mdo = (MDMObject)mdoList.get(i);
            mdo.validateAllScopes(newScope);
        }
    }

    /**
     * Every comma item of val must be in MDManager's allowed list for that attribute, otherwise
     * MDException names the attribute and the whole value. An unrecognized attribute name leaves
     * the list empty, so every value fails.
     */
    private void validateScope(String name, String val) throws MDException {

        ArrayList list = new ArrayList();
	if ( name.equals("AppScope"))
	    list = MDManager.AppScopeList;
	else if ( name.equals("UIVisible"))
	    list = MDManager.UIVisibleList;
	else if ( name.equals("ConfigScope"))
	    list = MDManager.ConfigScopeObjList;

	String[] tok = Utils.splitStr(val,',');
	for (int i=0; i<tok.length; i++) {
	    if (!list.contains(tok[i])) {
			throw new MDException("Invalid "+name, val);
	    }
	}
    }
        
    /**
     * True when every comma item of curScope appears in validScope: curScope "a" with validScope
     * "a,b" gives true, and "a,c" gives false; null on either side gives false.
     */
    private boolean containScope(String curScope, String validScope) {

        if (curScope == null || validScope == null)
	    return false;
        String[] curScopeList = Utils.splitStr(curScope, ',');
        String[] validScopeList = Utils.splitStr(validScope, ',');
    	for (int i=0; i<curScopeList.length; i++) {
    		if( !Utils.arraycontains(validScopeList,curScopeList[i]) )
    	            return false;
    	}
    	return true;
    }

    private void validateEnumAttrbutes(String name, String val) throws MDException {

        ArrayList list = new ArrayList();
    	if ( name.equals("UIAccess"))
    	    list = MDManager.UIAccessTabList;

    	String[] tok = Utils.splitStr(val,',');
    	for (int i=0; i<tok.length; i++) {
    	    if (!list.contains(tok[i])) {
    			throw new MDException("Invalid "+name, val);
    	    }
    	}
        }
    /**
     * Copies Version "2" from each top-level command down to all of its subcommands and arguments;
     * commands of any other version are left as they are.
     */
    public void setCommandVersion() throws MDException {

        try {
        String[] cmds = getCommandNames();
        for (int i=0;i<cmds.length; i++) {
            String[] node = {cmds[i]};
            MDMObject mdc = getCommandObject(node);
             String ver = getAttValue(mdc,"Version"); 
                if( ver.equals("2"))
                    setArgumentVersion(mdc,ver);
            }
        }
        catch (MDException ex) {
            throw ex;
        }
    }
                    
    /**
     * Recurses only through command components, so Type, Syntax and DescShort children never
     * receive a Version property; setProperty creates the property where it is missing.
     */
    private void setArgumentVersion(MDMObject mda, String ver) {
        Vector mdoList = (Vector)mda.getValue();
        for (int i = 0; i < mdoList.size(); i++) {
            MDMObject mdo = (MDMObject)mdoList.get(i);
            // set command's version to all subcmds and args
            if(mdo.isCommandComponent()) {
                setProperty(mdo,"Version",ver,true);
                setArgumentVersion(mdo,ver);
            }
        }
     }
   	/**
   	 * Picks the help level from the path: an empty path, a single segment or a command path uses
   	 * Command; a subcommand path uses SubCommand; anything else is treated as an argument path.
   	 */
   	public Hashtable getHelpCmd(String[] cmd) 
   		throws MDException {

   		try {
   			if( cmd == null || cmd.length == 0 ) {
   				return getHelpMD(cmd,"Command");

   			} else if( isCommand(cmd) || cmd.length == 1) {
   				return getHelpMD(cmd,"Command");

   			} else if( isSubCommand(cmd) ) {
   				return getHelpMD(cmd,"SubCommand");

   			} else {
   				return getHelpMD(cmd,"Argument");
   			}
   		}
   		catch (MDException ex) {
			throw ex;
   		}
   	}

   	/**
   	 * A null name merges the Attribute help and the Table help of this node's children, with table
   	 * entries written second so they replace attributes of the same name. A path to a table or
   	 * attribute returns its help; any other path logs a warning and returns an empty table.
   	 */
   	public Hashtable getHelpConfig(String[] name) 
   		throws MDException {

		Hashtable ht = new Hashtable();
   		try {
   			if( name == null ) {
   				Hashtable ht1 = getHelpMD(name,"Attribute");
   				Hashtable ht2 = getHelpMD(name,"Table");
   				Enumeration e = ht1.keys();
   				while( e.hasMoreElements()) {
   					Object key = e.nextElement();
   					ht.put(key, ht1.get(key));
   				}
   				Enumeration e1 = ht2.keys();
   				while( e1.hasMoreElements()) {
   					Object key = e1.nextElement();
   					ht.put(key, ht2.get(key));
   				}
   			} else if( isTable(name) ) {
   				ht = getHelpMD(name,"Table");
   			} else if ( isAttribute(name) ) {
   				ht = getHelpMD(name,"Attribute");
   			} else {
                MDManager.warning("Invalid node type");
   			}
   			return ht;
   		}
   		catch (MDException ex) {
   			throw ex;
   		}
   	}

    /**
     * Descends the path one segment at a time among children of the matching family; at the end
     * node it returns either that node's getHelp(null) when its tag is the requested one, or the
     * help of its direct children carrying that tag.
     */
    private Hashtable getHelpMD(String[] cmd, String tag) 
    	throws MDException {
    	MDManager.debug("get "+tag+" help for "+getTag()+" "+getName());
    	boolean cmdMode = false;
        if(tag.equals ("Command") ||
        tag.equals ("SubCommand") ||
		tag.equals ("Argument") )
			cmdMode = true;
		Hashtable helpInfo = new Hashtable();
		if(cmd != null && cmd.length != 0 ) {
			Object ob = getValue();
			if(!(ob instanceof Vector)) {
                String msg = "Children not found.";
				MDException mdEx = new MDException(oname,msg);
				throw mdEx;
			} 
			Vector mdoList = (Vector)ob;
			boolean found = false;
			int m;
			String aString=null;
			for (m=0;m < mdoList.size();m++) {
				MDMObject mdi = (MDMObject)mdoList.get(m);
				if ((mdi.isCommandComponent()&&!cmdMode)||
				(!mdi.isCommandComponent()&&cmdMode))
			    	continue;
				// Below the top level, argument and subcommand segments may be values, so
				// isValidElement and validData decide the match; Table and Command segments match
				// by exact name only.
				if (!tag.equals("Table") && !tag.equals("Command")) {
					if ( mdi.isValidElement(cmd[0]) ) {
						found = true;
						break;
					}
					if (mdi.isArgument()||mdi.isSubCommand()) {
                        String[] name = {mdi.getName()};
					    if( validData(name, cmd[0])) {
							// A value token is replaced in the caller's array by the name of the
							// argument it matched, so the array passed in is changed.
							cmd[0] = mdi.getName();		
				    		found = true;
					    	break;
					    }
					}
				}
				else if (mdi.getName().equals(cmd[0])) {
					found = true;
					break;
				}
			}
			if (!found && aString == null) {
				String msg = cmd[0] + " not found";
				MDException mdEx = new MDException(oname,msg);
				throw mdEx;
			}					
			String[] args = null;
			if (cmd.length > 1) {
				args = new String[cmd.length - 1];
				System.arraycopy(cmd,1,args,0,cmd.length-1);
			}
			Hashtable ht = 
				((MDMObject)mdoList.get(m)).getHelpMD(args,tag);
			Enumeration e = ht.keys();
			while( e.hasMoreElements()) {
				Object key = e.nextElement();
				helpInfo.put(key, ht.get(key));
			}
			return helpInfo;

		} else {
			if( getTag().equals(tag)) {
				try {
					Hashtable ht = getHelp(null);
					Enumeration e = ht.keys();
					while( e.hasMoreElements() ) {
						String key = (String)e.nextElement();
						helpInfo.put(key, ht.get(key));
					}
					return helpInfo;
				}
				catch( MDException ex ) {
					throw ex;
				}
			} else if (isLeaf() ) {
				String msg = "Children not found";
				MDException mdEx = new MDException(oname,msg);
				throw mdEx;
			}
			return getChildrenHelp(tag);
		}
	}

	/**
	 * Builds one HelpReply per direct child carrying the tag, keyed by the child's name, holding
	 * its display key, short description, Syntax name and attribute list.
	 */
	private Hashtable getChildrenHelp(String tag) 
		throws MDException {

		Hashtable ht = new Hashtable();
		Vector mdoList = (Vector)getValue();
		MDManager.debug("Retrieve help from "+mdoList.size()+ " children, criterion = "+tag);
		for (int i = 0; i < mdoList.size(); i++) {
			MDMObject mdo = (MDMObject)mdoList.get(i);
			if (mdo.getTag().equals(tag)) {
				String[] s1 = mdo.getTagValue(null,"DescShort");
				String helpStr = validateHelp(s1);
				s1 = mdo.getTagValue(null,"Syntax");
				String syntaxStr = null;
				if( s1 != null && s1.length > 0 )
					syntaxStr = s1[0];
				String key = mdo.getDisplayKey();
				HelpReply help = new HelpReply(key,
                    helpStr, syntaxStr, mdo.getAttList());
					ht.put(mdo.getName(), help);
			}
		}
		return ht;
	}

	/**
	 * Returns the single description, or "" when the list is null, empty, holds a null entry or
	 * has more than one entry.
	 */
	private String validateHelp(String[] s1){

		if( s1 != null && s1.length == 1) {
			if( s1[0] == null )
				s1[0] = "";
		} else {
			s1 = new String[1];
			s1[0] = "";
		}
		return s1[0];
	}

    /**
     * Descends by exact child name; at the target it builds a HelpReply for each non-leaf child
     * other than Row entries. A leaf node returns null. An empty result becomes a single "<cr>"
     * key mapped to "".
     */
    public Hashtable getHelp(String[] args) throws MDException {

		Hashtable ht = new Hashtable();
		boolean found = false;
		if (isLeaf())
			return null;
		if (args != null && args.length > 0) {
			Vector children = (Vector)getValue();
			children_loop: 
            for (int ii=0; ii < children.size(); ii++) {
				MDMObject aChild = 
                    (MDMObject)children.elementAt(ii);
				if (!aChild.getName().equals(args[0])) 
					continue children_loop;
				found = true;
                String[] newArgs = null;
		    	if (args.length > 1) {
				    newArgs = new String[args.length - 1];
				    System.arraycopy(args,1,newArgs,0,args.length - 1);
    			}
                ht = aChild.getHelp(newArgs);
				break children_loop;
			}
			if (!found) {
				String msg = "Invalid object: "+args[0];
				MDManager.warning(msg);
				throw new MDException(oname,msg);
			}
		}
		else {
            Vector mdoList = (Vector)getValue();
			for (int i = 0; i < mdoList.size(); i++) {
				MDMObject mdo = (MDMObject)mdoList.get(i);
				if( !mdo.isLeaf() &&
				    !mdo.getTag().equals("Row") ) {
					try {
						String[] s = mdo.getTagValue(null,"DescShort");
						String helpStr = validateHelp(s);
						s = mdo.getTagValue(null,"Syntax");
						String syntaxStr = null;
						if( s != null && s.length > 0 )
							syntaxStr = s[0];
						String key = mdo.getDisplayKey();
						HelpReply help = new HelpReply(key, 
                            helpStr,syntaxStr,mdo.getAttList());
						ht.put(mdo.getName(), help);
					}
					catch (Exception ex){
                        String msg= "Unable to get description from "+oname;
						MDManager.warning(msg);
						throw new MDException(oname,msg);
					}
				}
			}
		}
		if (ht.isEmpty())
			ht.put("<cr>","");
		return ht;
	}

	// key is a human presentable description of this metadata element.
	public String getDisplayKey() {
		// Examples: an enum with Syntax "on|off" shows "{on|off}", or "[on|off]" when optional;
		// boolean shows "{true|false}"; range shows "<Syntax>"; a non-keyword shows "<name>"; a
		// keyword shows its bare name. An optional node with Quantifier "?" is bracketed twice, as
		// "[[<name>]]".
		String key = getName();

		String vt =
            MDMObject.getAttValue(this, "ValType");
		if( vt == null ) 
			return key;
		
		try {
			if (vt.equals("enum")) {
		    	key = getSyntax();
				if( !isOptional() )
				    key = "{"+key+"}";
			} else if (vt.equals("boolean")) {
				key = "true|false";
				if( !isOptional() ) {
				    key = "{"+key+"}";
				}
			} else if (vt.equals("range") || vt.equals("intRange")) {
	    		key = getTagValue("Syntax");
				key = "<"+key+">";
			} else if (!isKeyword()) {
				key = "<"+key+">";
			}
		}
		catch( MDException ex ) {
		    MDManager.warning(ex.getMessage());
		}
		if( isOptional() ) {
		    key = "["+key+"]";	
		}
        // optional quantifier
        String quantifier = getQuantifier();
        if (quantifier != null && quantifier.equals("?"))
            key = "["+key+"]";
		return key;
	}
	
    /**
     * First Argument child in child order, or null when there is none or the node has no child
     * list.
     */
    protected MDMObject getArgumentChild() {
        MDMObject theArgChild = null;
        Vector children = (Vector)getValue();
        if (children != null) {
            for (int ii=0; ii < children.size(); ii++) {
                MDMObject aChild = (MDMObject)children.elementAt(ii);
                if (aChild.isArgument()) {
                    theArgChild = aChild;
                    break;
                }
            }   
        }
        return theArgChild;
    }
    
	public boolean isCommand() {
		if(getTag().equals("Command") ) 
            return true;
        return false;
	}
	
	public boolean isSubCommand() {
		if( getTag().equals("SubCommand") )
            return true;
        return false;
	}
	
	public boolean isArgument() {
		if( getTag().equals("Argument") )
			return true;
    	return false;
	}

	/**
	 * Confirm counts for any value other than "false"; a missing attribute or a failed lookup
	 * gives false.
	 */
	public boolean needsConfirmation(String[] node) {

        	boolean confirm = true;
		try {
			String s = getAttributeValue(node, "Confirm");
			if (s == null || s.equals("false"))
		    	confirm = false;
		}
		catch (MDException ex) {
			confirm = false;
		}
		return confirm;
	}

    
	/**
	 * The path is resolved among command components and Async must be exactly "true".
	 */
	public boolean isAsyncCommand(String[] node) {
        
	boolean async = false;
	try {
		MDMObject mdc = getCommandObject(node);
	    String s = getAttValue(mdc, "Async");
	    if (s != null && s.equals("true")) {
    		async = true;
		}
	}
	catch (MDException ex) {
	}
	return async;
	}

    public boolean isNonCPSConfig(String[] node) {
        
        boolean nonCPS = false;
        try {
            String s = getAttributeValue(node, "NonCPSConfig");
            if (s != null && s.equals("true")) {
                nonCPS = true;
                }
        }
        catch (MDException ex) {
        }
        return nonCPS;
    }
    public boolean isOptional() {
        
		String optional = getAttValue(this, "Optional");
        if (optional != null && optional.equals("true"))
        	return true;
		return false;
	}

	public boolean isKeyword() {

		String attr = getAttValue(this, "KeyWord");
		if (attr != null && attr.equals("true"))
			return true;
		return false;
	}
	
	public boolean isKeyword(String[] name) {

    	try {
            String attr = getAttributeValue(name, "KeyWord");
            if (attr == null || !attr.equals("true"))
            	return false;
            return true;
        } catch (MDException ex) {
        	return false;
		}
    }
    
    /**
     * All but the last segment are resolved as a command path, and the last one is checked by name
     * as a KeyWord child of that node; any lookup failure is reported as an invalid argument
     * naming the last segment.
     */
    public boolean isArgKeyword(String[] name) throws MDException {
        try {
	    String path[] = new String[name.length-1];
	    System.arraycopy(name,0,path,0,name.length-1);
            MDMObject mda = getCommandObject(path);
	    String elem[] = {name[name.length-1]};
            return mda.isKeyword(elem);
	}
        catch (MDException ex){
            throw new MDException(name[name.length-1], "Invalid Argument");
        }
	

    }

    
    private boolean isCommandComponent() {
        String objectType = getTag();
        if (objectType.equals("Command") || objectType.equals("SubCommand") 
	    || objectType.equals("Argument"))
            return true;
        else
            return false;
    }

    
    /**
     * True when, going down from this node, every level has at most one command child, following
     * that single child each time; a leaf command component counts as unique, and a node that is
     * not a command component gives false.
     */
    public boolean isUnique() {
        
        boolean result = true;
        
        if (isCommandComponent()) {
            if (!isLeaf()) {
                Vector children = (Vector)getValue();
                int numCommandChildren = 0;
                
                children_loop: 
                for (int ii=0; ii < children.size(); ii++) {
                    MDMObject aChild = (MDMObject)children.elementAt(ii);
                    if (aChild.isCommandComponent()) {
                        numCommandChildren++;
                        if (numCommandChildren > 1) {
                            result = false;
                            break children_loop;
                            }
                        else {
                            result = aChild.isUnique();
                        }
                    } 
                }
            }
        } else
            result = false;     
        
        return result;
    }
    
    /**
     * Same single-child test as isUnique, but for this level only.
     */
    public boolean isPartialUnique() {
        boolean result = true;
        
        if (isCommandComponent()) {
            if (!isLeaf()) {
                Vector children = (Vector)getValue();
                int numCommandChildren = 0;
                
                children_loop: 
                    for (int ii=0; ii < children.size(); ii++) {
                        MDMObject aChild = (MDMObject)children.elementAt(ii);
                        if (aChild.isCommandComponent()) {
                            numCommandChildren++;
                            if (numCommandChildren > 1) {
                                result = false;
                                break children_loop;
                                }
                        } 
                    }
            }
        } else
            result = false;     
        
        return result;
    }
    
    
    /**
     * Follows the chain of single command children and renders it with spaces: variable arguments
     * as <name>, or [name] when optional, and keywords as plain names. The walk stops at the first
     * level with no command child or with several.
     */
    public String getChildUniqueCommandPath() {
        
        StringBuffer thePath = new StringBuffer("");
        Vector children = (Vector)getValue();
        int childIndex = -1;
        int numCommandChildren = 0;
        for (int ii=0; ii < children.size(); ii++) {
            MDMObject aChild = (MDMObject)children.elementAt(ii);
            if (aChild.isCommandComponent()) {
                childIndex = ii;
                numCommandChildren++;
            } 
        }

        if(numCommandChildren == 1) {
            MDMObject theChild = (MDMObject)children.elementAt(childIndex);
            if (theChild.isArgument() && !theChild.isKeyword()) {
                if (theChild.isOptional())
                    thePath.append("[" + theChild.getName() + "]");
                else
                    thePath.append("<" + theChild.getName() + ">");
            }
            else {
                thePath.append(theChild.getName()); // add keyword as-is
            }
            thePath.append(" " + theChild.getChildUniqueCommandPath());
        }
        return thePath.toString();
    }

    public void markEOC() {  // appends the end-of-command marker when there are no command children
        // The shared nullMDO instance is added, so the same marker object sits in many child
        // lists.
        if(!isCommandComponent()) return ;
        
        Vector children = (Vector)getValue();
        int numCommandChildren = 0;
        for (int ii=0; ii < children.size(); ii++) {
            MDMObject aChild = (MDMObject)children.elementAt(ii);
            if (aChild.isCommandComponent()) {
                numCommandChildren++;
            } 
        }
        if(numCommandChildren < 1) {
            children.add(nullMDO);
        }
    }
    
    public boolean isEOC() {  //  End Of Command? 
        // The marker itself reports false; any other command component reports true when the
        // marker is among its children.
        if(!isCommandComponent() || getName().equals("null")) return false;
        
        Vector children = (Vector)getValue();
        if(children.contains(nullMDO))
            return true;
        return false;
    }
    
    /**
     * Carries the keyword count from checkSyntax back to the caller; it starts at 1, the command
     * itself.
     */
    public static class CmdReply implements 
            MDOInterface.CmdReplyIf, Serializable {

        private int kwords = 1;

        public void keywords(int k) {
            kwords = k;
        }

        public int keywords() {
            return kwords;
        }
        
        public String toString(){
            String s = "CmdReply: (Keywords="+kwords+")";
            return s;
        }
    }

  // help entry for one metadata element
    public static class HelpReply implements Serializable {
	
        private String key=null;
        private String desc=null;
        private Vector prop=null;

        /**
         * Appends a Syntax property, possibly with a null value, to the vector it is given; a null
         * vector is replaced by a new one first.
         */
        public HelpReply(String k, String d, String syntax, Vector v) {
        	key = k;
        	desc = d;
        	prop = v;
        	if (prop == null) {
        		prop = new Vector();
        	}
        	prop.add(new Property("Syntax",syntax));
        }

	public String getDisplayKey() {
	    return key;
	}

	public String getHelpText() {
	    return desc;
	}

    /**
     * Returns the value of the first property with that name, which for "Syntax" is the one the
     * constructor added unless the vector already held an earlier Syntax property.
     */
    public String getProperty(String name) {

	if (prop == null)
	    return null;

	String val = null;
	for (int i = 0; i < prop.size(); i++) {
	    Property p = (Property)prop.get(i);
	    if (p.getName().equals(name)) {
		val = (String)p.getValue();
		break;
	    }
	}
	return val;
    }

	public String toString() {

	    String s=null;
            if (prop == null) {
                s = "[" + "key=" + key + " desc=" + desc+" prop=null]";
                return s;
            }

	    s = "[" + "key=" + key + " desc=" + desc+
		" prop=" + prop.toString() + "]";

		return s;
	}
    }

    /**
     * Writes this node's name, tag, leaf flag and attributes to standard output, then recurses
     * into the children.
     */
    public void print() {
        System.out.println(getName() + " (" + getTag() + ")" + " (" + isLeaf() + ")"
                + " (" + ") ");
        Vector attList = getAttList();
        for (int i = 0; i < attList.size(); i++) {
            Property p = (Property) attList.get(i);
            System.out.println("\t[" + p.getName() + " " + (String) p.getValue() + "]");
        }
        Object val = getValue();
        if (val instanceof Vector) {
            Vector mdoList = (Vector) val;
            for (int i = 0; i < mdoList.size(); i++) {
                ((MDMObject) mdoList.get(i)).print();
        	}
        }
    } 
 
	public String toString() {

	    String s = "\n"+toString(0);
		return s;
	}
    /**
     * Renders non-leaf nodes, and Log or Member leaves, as one line each: indentation, name, tag,
     * leaf flag and ConfigScope. Children are indented two more spaces, and other leaves
     * contribute nothing.
     */
    public String toString(int indent_level) {
        String s=null;
        if(!isLeaf() || getTag().equals("Log") ||
	    getTag().equals("Member"))
        {
	    for (int i = 0; i < indent_level; i++) {
	        if(s == null)
	           s = " ";
	        else
	           s += " ";
	    }
	    if(s == null)
	        s = 
		getName() + " (" + getTag() + ")" + " (" +
		isLeaf() + ")"+" (" + getConfigScope() + ")"+"\n";
	    else
	        s = s+
		getName() + " (" + getTag() + ")" + " (" +
		isLeaf() + ")"+" (" + getConfigScope() + ")"+"\n";
        }
	Object val = getValue();
	indent_level += 2;

	if (val instanceof Vector) {
	    Vector mdoList = (Vector)val;
	    for (int i = 0; i < mdoList.size(); i++) {
		    String s1 = ((MDMObject)mdoList.get(i)).toString(indent_level);
		    if(s1 != null)
		    	s += s1;
	    }
	}
	return s;
    }

    public static void print(String[] s){
	if (s == null)
	    return;

	System.out.println("-------------------");
	for (int i = 0; i < s.length; i++) {  
	    System.out.println("value="+s[i]);
	}
	if ( s.length == 0)
	    System.out.println("empty array");
	System.out.println("-------------------");
    }

    /**
     * Prints each entry; nested table arrays are printed one row map after another under their
     * key.
     */
    public static void print(Hashtable ht){
        Enumeration e = ht.keys();
        while (e.hasMoreElements()) {
          Object key = e.nextElement();
          Object val = ht.get(key);
            if (val instanceof Hashtable[]) {
                System.out.println("key=" + key);
                Hashtable hh[] = (Hashtable[])val;
                for (int i=0; i<hh.length; i++) {
                    print(hh[i]);
                }
            }
            else {
                System.out.println("key=" + key + "\tvalue=" + val);
            }
        }
        System.out.println("-------------------");
    }
 
    
    /**
     * True when this node has exactly one Value child; none or several gives false.
     */
    private boolean hasValue() {

	    try {
		    String val = getTagValue("Value");
		    if (val != null)
			    return true;
	    }
	    catch (MDException ex) {
	    }
	    return false;
    }

    /**
     * Updates the first property with that name; when none exists it appends a new one only if
     * create is true. Passing val null with create false therefore clears an existing value
     * without adding the property.
     */
    public static void setProperty(MDMObject mdo, String name, String val,
    		boolean create) {

	    boolean found = false;
	    Vector attr = mdo.getAttList();
	    for (int i=0; i<attr.size(); i++) {
	    	Property p = (Property)attr.get(i);
	    	if (p.getName().equals(name)) {
	    		p.setValue(val);
	    		found = true;
	    		break;
		    }
	    }

	    if( !found && create) {
		    Property p = new Property(name,val);
	    	attr.add(p);
    	}
    }

	/**
	 * Sets every property with that name on every node of the subtree, not just the first one, and
	 * never creates missing properties.
	 */
	public void setTreeProperty(String name, String val)
		throws MDException {
   
		Vector attList = getAttList();
		for (int i = 0; i < attList.size(); i++) {
			Property p = (Property)attList.get(i);
			if (p.getName().equals(name)) {
		    	p.setValue(val);
	    	}
		}
		if (isLeaf())
			return;

		Vector mdoList = (Vector)getValue();
		for (int i = 0; i < mdoList.size(); i++) {
			MDMObject mdo = (MDMObject)mdoList.get(i);
			mdo.setTreeProperty(name,val);
		}
	}

	/**
	 * Copies name, tag, closed and leaf flags, a clone of each Property, a String value, and the
	 * child Vector cloned recursively; values that are neither String nor Vector are not carried
	 * over.
	 */
	public Object Clone(){

		MDMObject clone = new MDMObject();
		clone.setName(getName());
		clone.setTag(getTag());
		if( isClosed() ) clone.close();
		if (isLeaf())
			clone.setLeaf();

		Vector attr = getAttList();
		Vector newAttr = new Vector();
		for (int i=0; i<attr.size(); i++) {
			Property p = (Property)attr.get(i);
			newAttr.add(p.Clone());
		}
		clone.setAttList(newAttr);

		Object obj = getValue();
		if( obj instanceof String ) {
			clone.setValue(new String((String) obj));

		} else if( obj instanceof Vector ) {
			Vector mdoList = (Vector)obj;
			Vector newList = new Vector(mdoList.size());
			for (int i=0; i<mdoList.size(); i++) {
				MDMObject child = (MDMObject)mdoList.get(i);
				MDMObject sibling = (MDMObject)child.Clone();
				newList.add(sibling);
			}
			clone.setValue(newList);
		}
		return clone;
	}

        /**
         * Turns an Attribute into a keyword node (a Command, or an Argument when arg is true)
         * followed by one value Argument with the same name. Attribute "mtu" becomes keyword "mtu"
         * with a child Argument "mtu" that keeps the attribute's type, syntax and validator.
         */
        public MDMObject attToCmd(String[] node, boolean arg) throws MDException {
                try {
                        MDMObject mdAtt = getObjectByName(node);
                        if(!mdAtt.isAttribute()) throw new MDException(oname, "Invalid type: "+mdAtt.getTag());
                        MDMObject mdc = (MDMObject)mdAtt.Clone();
                        if( !arg) {
                            mdc.setTag("Command");
                        }
                        else {
                            mdc.setTag("Argument");
                        }
                        setProperty(mdc, "Virtual", "true", true);
                        setProperty(mdc, "ConfigScope", "mgmt", true);
                        setProperty(mdc, "FilterTag", "C", true);
                        setProperty(mdc, "Mode", "C", true);
                        setProperty(mdc, "Version", "1", true);
                        if(arg)
                            setProperty(mdc, "Optional", "false", true);
                        // The value argument is cloned before the keyword properties are set, so
                        // it keeps the attribute's ValType and its Syntax, Validator and Value
                        // children.
                        MDMObject mdArg =  (MDMObject)mdc.Clone();
                        mdArg.setTag("Argument");
                        setProperty(mdc, "KeyWord", "true", true);
                        setProperty(mdc, "ValType", "simple", true);

                        Vector mdoList = (Vector)mdc.getValue();
                        // Removals go to a shallow copy, so the loop over the original child list
                        // is not disturbed.
                        Vector newList = (Vector)mdoList.clone();
                        String optional="false";
			            for (int i=0; i<mdoList.size(); i++) {
				        MDMObject child = (MDMObject)mdoList.get(i);
				        if( child.getTag().equals("Type") && !arg  ||
				            child.getTag().equals("Syntax") ||
				            child.getTag().equals("Validator") ||
				            child.getTag().equals("Value")){
						  	     newList.remove(child);
                            }
                            // the value argument is optional unless the attribute is explicitly mandatory
                            if( !mdArg.isReallyMandatory()){
                                optional="true";
                            }
			        }
                        setProperty(mdArg, "Optional", optional, true);
                        setProperty(mdArg, "KeyWord", "false", true);
                        setProperty(mdc, "Version", "1", true);
                        newList.add(mdArg);
                        mdc.setValue(newList);
                        return mdc;

                } catch (MDException ex) {
                        throw ex;
                }
        }

        /**
         * Turns a Table into a command: key columns become a required chain of value arguments,
         * mandatory columns follow as keyword and value pairs after the last key, and the
         * remaining writable columns (optional attributes and nested tables) become optional
         * arguments. With inner false they all hang inline below the last mandatory argument; with
         * inner true the result is an array holding the base command plus one copy per optional
         * column.
         */
        public Object tabToCmd(String[] node, boolean inner) throws MDException {

                try {
		            	MDMObject mdTab = getObjectByName(node);
				        if(!mdTab.isTable()) throw new MDException(oname, "Invalid type: "+mdTab.getTag());
					    MDMObject mdc = (MDMObject)mdTab.Clone();
					    mdc.setTag("Command");
					    setProperty(mdc, "Virtual", "true", true);
                        setProperty(mdc, "ConfigScope", "mgmt", true);
                        setProperty(mdc, "FilterTag", "C", true);
                        setProperty(mdc, "Mode", "C", true);
                        setProperty(mdc, "Version", "1", true);
					    setProperty(mdc, "Optional", "false", true);

					    ArrayList keys = new ArrayList();
					    ArrayList mCols = new ArrayList();
                        ArrayList oCols = new ArrayList();

					    Vector mdoList = (Vector)mdc.getValue();
					    Vector newList = (Vector)mdoList.clone();

					   for (int i=0; i<mdoList.size(); i++) {
				        MDMObject child = (MDMObject)mdoList.get(i);
				        if (child.isAttribute() || child.isTable()) {
				        	String scope = getAttValue(child, "AppScope");
				        	String uia = getAttValue(child, "UIAccess");
				        	// A column with no application scope, no UIAccess, or read-only access
				        	// is dropped, unless it is a key column.
				        	if ((scope == null || scope.equals("none") || uia == null || uia.equals("read")) && !child.isKeyIndex()) {
				        		newList.remove(child);
				        		continue;
				        	}
				        }
                                            if(child.isAttribute()) {
                                                if(child.isKeyIndex()) {
                                                    keys.add(child);
                                                } else if(child.isReallyMandatory()) {
                                                    mCols.add(child);
                                                } else {
                                                    oCols.add(child);
                                                }
                                            } else if(child.isTable()) {
                                            	oCols.add(child);
                                            }

                        // Of the table's own children, only a Type child (forced to
                        // java.lang.String) and the DescShort remain; columns are removed here
                        // because they are rebuilt as arguments.
                        if(child.getTag().equals("Type"))  {
                            child.setName("java.lang.String");
                            child.setValue("java.lang.String");
                        }
                                            else if(!child.getTag().equals("DescShort")) {
                                                newList.remove(child);
                                            }
			            }
                        // A table without any key column cannot be turned into a command.
                        if (keys.size() < 1){
			            	throw new MDException(mdTab.getName(), "key column(s) not found");
                        }
                        String[] keysArgsPath = new String[keys.size()];
                        // Two path entries per mandatory column, because each becomes a keyword
                        // node holding a value node of the same name: columns [a,b] give
                        // ["a","a","b","b"].
                        String[] mandatoryArgsPath =  new String[mCols.size() * 2];
                        for(int i=0; i < keys.size(); i++){
                            MDMObject mdo = (MDMObject)keys.get(i);
                            keysArgsPath[i]=mdo.getName();
                        }
                        int j=0;
                        for(int i=0; i < mCols.size(); i++){
                                MDMObject mdo = (MDMObject)mCols.get(i);
                                mandatoryArgsPath[j++]=mdo.getName();
                                mandatoryArgsPath[j++]=mdo.getName();
                        }

                        MDMObject keysArgs =  keyToArg(keys);
                        newList.add(keysArgs);
                        mdc.setValue(newList);
			            MDMObject lastKeyArg=null;

                        MDMObject[] optionalArgs;
                        // keyToArg nests each key under the previous one, so the key names in
                        // order reach the last key argument.
                        lastKeyArg= mdc.getObjectByName(keysArgsPath);

                        Vector mdl =(Vector)lastKeyArg.getValue();
                        // Without mandatory columns the mandatory path is empty and later resolves
                        // to the last key argument itself, so optional arguments attach there.
                        if(mCols.size() > 0) {
                            MDMObject mandatoryArgs = colToArg(mdTab, mCols);
                            mdl.add(mandatoryArgs);
                        }
			            optionalArgs = oColToArg(mdTab, oCols);

                        if(inner) { // multiple config commands
                            MDMObject[] mdcArray = new MDMObject[optionalArgs.length + 1];
                            mdcArray[0] = mdc;
                            for(int i=1; i < mdcArray.length; i++) {
                                // These properties are set on mdc, which is also mdcArray[0],
                                // before each copy is made, so the base command and every copy
                                // become simple keywords.
                                setProperty(mdc, "ValType", "simple", true);
                                setProperty(mdc, "KeyWord", "true", true);
                                setProperty(mdc, "FilterTag", "C", true);
                                setProperty(mdc, "Mode", "C", true);
                                setProperty(mdc, "Version", "1", true);
                                MDMObject newCmd = (MDMObject)mdc.Clone();
    				            lastKeyArg=  newCmd.getObjectByName(keysArgsPath);
    				            MDMObject lastMandatoryArg =  lastKeyArg.getObjectByName(mandatoryArgsPath);
    				            Vector argList =  (Vector) lastMandatoryArg.getValue();
                                MDMObject newArg = optionalArgs[i - 1];
                                argList.add(newArg);
                                mdcArray[i] = newCmd;
                            }
                            return mdcArray;
                        }
                        // single command & inline args
		                MDMObject lastMArg =  lastKeyArg.getObjectByName(mandatoryArgsPath, "Argument" );
                        Vector argList =  (Vector) lastMArg.getValue();

                        for(int i=0; i < optionalArgs.length; i++) {
                            MDMObject newArg = optionalArgs[i];
                            argList.add(newArg);
                        }
                        return mdc;

                } catch (MDException ex) {
                        throw ex;
                }
        }

	/**
	 * Builds a chain from the key columns in order, each nested as a child of the previous:
	 * [k1,k2,k3] gives k1 > k2 > k3. The first column is cloned, and the rest are retagged in
	 * place; tabToCmd passes columns of its own cloned table.
	 */
	public MDMObject keyToArg(ArrayList cols){
            MDMObject firstArg = (MDMObject)((MDMObject)cols.get(0)).Clone();
            firstArg.setTag("Argument");
            setProperty(firstArg, "Optional", "false", true);
            setProperty(firstArg, "KeyWord", "false", true);
            setProperty(firstArg, "FilterTag", "C", true);
            setProperty(firstArg, "Mode", "C", true);
            setProperty(firstArg, "Version", "1", true);

            MDMObject arg = firstArg;
            for (int i=1; i<cols.size(); i++) {
                    Vector mdoList = (Vector)arg.getValue();
                    MDMObject nextArg = (MDMObject)cols.get(i);
                    setProperty(nextArg, "Optional", "false", true);
                    setProperty(nextArg, "KeyWord", "false", true);
                    setProperty(nextArg, "FilterTag", "C", true);
                    setProperty(nextArg, "Mode", "C", true);
                    setProperty(nextArg, "Version", "1", true);
                    nextArg.setTag("Argument");
                    mdoList.add(nextArg);
                    arg = nextArg;
            }
            return (firstArg);
	}
    /**
     * Chains one keyword and value pair per column, each pair nested under the previous pair's
     * value node, found by the column name. attToCmd always marks the outer node as a keyword, so
     * every outer node gets Optional "true", while the inner value node keeps the Optional value
     * attToCmd gave it.
     */
    private MDMObject colToArg(MDMObject tab, ArrayList  cols) throws MDException {

        try {
            MDMObject col = (MDMObject)cols.get(0);
            String[] path = {col.getName()};
            MDMObject firstArg = tab.attToCmd(path, true);
            if(firstArg.isKeyword())
            	setProperty(firstArg, "Optional", "true", true);

            MDMObject arg = firstArg.getObjectByName(path);
            for (int i=1; i<cols.size(); i++) {
                Vector mdoList = (Vector)arg.getValue();
                col = (MDMObject)cols.get(i);
                String[] s = {col.getName()};
                MDMObject nextArg = tab.attToCmd(s, true);
                if(nextArg.isKeyword())
                    setProperty(nextArg, "Optional", "true", true);
                mdoList.add(nextArg);
                arg = nextArg.getObjectByName(s);
			}
			return (firstArg);
		}
		catch (MDException ex) {
			throw ex;
		}
	}

    /**
     * Converts each optional column into an Argument marked optional: nested tables through a
     * recursive tabToCmd, then turned into simple keywords, and attributes through attToCmd as
     * keyword and value pairs.
     */
    private MDMObject[] oColToArg(MDMObject tab, ArrayList cols) throws MDException {

        ArrayList argList = new ArrayList();
        MDMObject arg;
        try {
	    	for(int i=0; i < cols.size(); i++){
                MDMObject col = (MDMObject)cols.get(i);
                if(col.isTable()){
                    String[] path = {col.getName()};
		    MDMObject tabArg = (MDMObject)tab.tabToCmd(path, false);
		        if(tabArg != null) {
                setProperty(tabArg, "Optional", "true", true);
                setProperty(tabArg, "KeyWord", "true", true);
                setProperty(tabArg, "ValType", "simple", true);
                setProperty(tabArg, "FilterTag", "C", true);
                setProperty(tabArg, "Mode", "C", true);
                setProperty(tabArg, "Version", "1", true);
                argList.add(tabArg);
			}
            }
		    else{
			String[] path = {col.getName()};
                MDMObject nextArg = tab.attToCmd(path, true);
			    setProperty(nextArg, "Optional", "true", true);
                argList.add(nextArg);
			}
		}
	} catch (MDException ex) {
           throw ex;
	}
        MDMObject[] args = new MDMObject[argList.size()];
        for(int i=0; i < argList.size(); i++){
            arg = (MDMObject)argList.get(i);
            arg.setTag("Argument");
            args[i] = arg;
        }
        return args;
    }

    /**
     * The path is resolved among command components; a missing Virtual attribute or a failed
     * lookup gives false, and any value other than "false" gives true.
     */
    public boolean isVirtual(String[] node) {
	    boolean virtual = true;
	    try {
			MDMObject mdc = getCommandObject(node);
		    String s = getAttValue(mdc, "Virtual");
		    if (s == null)
	            return false;
                if (s.equals("false"))
			        virtual = false;
		}
    	    catch (MDException ex) {
	            virtual = false;
        }
        return virtual;
    }
    
    public boolean isVirtual() {
    	String s = getAttValue(this, "Virtual");
        if (s == null || s.equals("false"))
        	return false;
        return true;
    }

    /**
     * Adds virtual commands for the writable top-level attributes and tables of an "Object" node,
     * skipping entries whose AppScope is missing or "none". Tables with transaction type
     * "multiple" get Mode "=C". The new commands are appended only after both loops, so the name
     * lists read earlier are not changed while they are walked.
     */
    public void convertDataToCommand() throws MDException {

        if( !getTag().equals("Object") ) throw new MDException(oname, "invalid type: "+getTag());
        if(dataConverted) return;
        ArrayList vc = new ArrayList();
        try {
		
		String[] atts = getAttributeNames();

		for (int i=0; i<atts.length; i++) {
			// virtual commands will be converted here.
			String [] path = {atts[i]};
			String scope =
				getApplicationScope(path);
			if( scope == null || scope.equals("none") || !uiWritable(path) ) continue;
			MDMObject mdc = attToCmd(path, false);
			// Clears ValType on the new command only when it is present, because create is false.
			setProperty(mdc, "ValType", null, false);
			vc.add(mdc);
		}
	
		String[] tabs = getTableNames();
		for (int i=0; i<tabs.length; i++) {
			String[] path = {tabs[i]};
			String scope =
				getApplicationScope(path);
			if( scope == null || scope.equals("none") || !uiWritable(path) ) continue;
            MDMObject mdc = (MDMObject)tabToCmd(path, false);
			if(mdc != null) {
                String mode = getTransactionType(path);
                if(mode.equals("multiple")) {
                        setProperty(mdc, "Mode", "=C", true);
                }
                setProperty(mdc, "ValType", null, false);
                vc.add(mdc);
            }
		}
                        Vector mdoList = (Vector)getValue();
                        for(int i=0; i < vc.size(); i++) {
                                mdoList.add((MDMObject)vc.get(i));
                        }
        dataConverted=true;
	}
	catch (MDException ex) {
		throw ex;
	}
}

    /**
     * Builds "debug" and "trace" commands from the log scopes of an "Object" node: one optional
     * keyword Argument per distinct log name, linked into chains that mirror the log nesting, with
     * the top-level logs attached under both commands. Both commands are inserted before the first
     * Log child.
     */
    public void convertLogToCommand() throws MDException {
        if (!getTag().equals("Object"))
            return;
        if(logConverted) return;
        try {
            MDMObject mdd = new MDMObject();
            mdd.setTag("Command");
            mdd.setName("debug");
            setProperty(mdd, "ValType", "simple", true);
            setProperty(mdd, "KeyWord", "true", true);
            setProperty(mdd, "FilterTag", "D", true);
            setProperty(mdd,"AppScope","all", true);

            MDMObject sdd = new MDMObject();
            sdd.setTag("DescShort");
            sdd.setLeaf();
            sdd.setName("turn on debug log");
            sdd.setValue("turn on debug log");
            Vector v1 = new Vector();
            v1.add(sdd);
            mdd.setValue(v1);

            MDMObject mdt = new MDMObject();
            mdt.setTag("Command");
            mdt.setName("trace");
            setProperty(mdt, "ValType", "simple", true);
            setProperty(mdt, "KeyWord", "true", true);
            setProperty(mdt, "FilterTag", "D", true);
            setProperty(mdt,"AppScope","all", true);
            MDMObject sdt = new MDMObject();
            sdt.setTag("DescShort");
            sdt.setLeaf();
            sdt.setName("turn on trace log");
            sdt.setValue("turn on trace log");
            Vector v2 = new Vector();
            v2.add(sdt);
            mdt.setValue(v2);

            Hashtable ht = new Hashtable();
            String[] scopes;
            scopes = getLogList(null);
            if (scopes == null || scopes.length < 1)
                return;
            // Argument nodes are created once per log name and shared, so the same node sits under
            // debug and trace and in every chain that contains that name.
            for (int i = 0; i < scopes.length; i++) {
                String scope = scopes[i];
                String[] elem = Utils.splitStr(scope);
                for (int j = 0; j < elem.length; j++) {
                    String arg = elem[j];
                    if (!ht.containsKey(arg)) {
                        MDMObject mda = new MDMObject();
                        mda.setTag("Argument");
                        mda.setName(arg);
                        setProperty(mda, "ValType", "simple", true);
                        setProperty(mda, "KeyWord", "true", true);
                        setProperty(mda, "Optional", "true", true);
                        setProperty(mda, "FilterTag", "D", true);

                        MDMObject type = new MDMObject();
                        type.setTag("Type");
                        type.setLeaf();
                        type.setName("java.lang.String");
                        type.setValue("java.lang.String");

                        sdd = new MDMObject();
                        sdd.setTag("DescShort");
                        sdd.setLeaf();
                        sdd.setName("debug level");
                        sdd.setValue("debug level");
                        Vector v3 = new Vector();
                        v3.add(type);
                        v3.add(sdd);
                        mda.setValue(v3);
                        ht.put(arg, mda);
                    }
                }
            }
            // Each scope entry is a path of log names; for "a b c", appendScope adds b under a and
            // then c under b, because appendScope returns the node it added.
            for (int i = 0; i < scopes.length; i++) {
                String scope = scopes[i];
                String[] elem = Utils.splitStr(scope);
                MDMObject mda = (MDMObject) ht.get(elem[0]);
                for (int j = 1; j < elem.length; j++) {
                    String arg = elem[j];
                    MDMObject md = (MDMObject) ht.get(arg);
                    mda = appendScope(mda, md);
                }
            }
            scopes = getLogNodes(null);
            for (int i = 0; i < scopes.length; i++) {
                MDMObject mda = (MDMObject) ht.get(scopes[i]);
                appendScope(mdd, mda);
                appendScope(mdt, mda);
            }
            Vector mdoList = (Vector) getValue();
            for (int i = 0; i < mdoList.size(); i++) {
                MDMObject md = (MDMObject) mdoList.get(i);
                if (md.getTag().equals("Log")) {
                    mdoList.add(i, mdd);
                    mdoList.add(i + 1, mdt);
                    break;
                }
            }
            logConverted = true;
        } catch (MDException ex) {
            throw ex;
        }
    }

	/**
	 * Adds scope to src's children unless a child with the same name is already there, creating
	 * the child list when needed; it returns scope rather than src so that calls can be chained
	 * down a path.
	 */
	private MDMObject appendScope(MDMObject src,
					MDMObject scope) {
		
		Vector mdoList = (Vector)src.getValue();
		if( mdoList == null ) {
			mdoList = new Vector();
			mdoList.add(scope);
			src.setValue(mdoList);
			return scope;
		}
		boolean found = false;
		for (int i=0; i<mdoList.size(); i++) {
			MDMObject md = (MDMObject)mdoList.get(i);
			if( md.getName().equals(scope.getName())) {
				found =true;
				break;
			}
		}
		if( !found ) mdoList.add(scope);
		return scope;
	}
	
	/**
	 * When this node has groups, adds a "Groups Security" group whose single member is a
	 * group-access table, and that table, with a key column "role" and one read|write enum column
	 * per group plus one for "Groups Security", each defaulting to "read". The group is appended
	 * at the end; the table goes before the first Table child and is not added when there is none.
	 */
	public void setAccessData(){

		try {
			String[] groups = getGroupNames(null);
			if (groups.length == 0) return;
            // group-access group 
			MDMObject grp = new MDMObject();
			grp.setTag("Group");
			grp.setName("Groups Security");
			Vector v = new Vector();
			MDMObject mbr =  new MDMObject();
			mbr.setTag("Member");
			mbr.setLeaf();
			mbr.setName("group-access");
			setProperty(mbr,"Type","Table",true);
			v.add(mbr);
			grp.setValue(v);

            MDMObject accTab = new MDMObject();
            accTab.setTag("Table");
            accTab.setName("group-access");

            setProperty(accTab,"ForeignReference",null,true);
            setProperty(accTab,"AppScope","none",true);

            setProperty(accTab,"Topic",null,true);
            setProperty(accTab,"UIVisible","all",true);
            setProperty(accTab,"MaxRows",null,true);
            setProperty(accTab,"ConfigScope","mgmt",true);
            setProperty(accTab,"Virtual","false",true);
            setProperty(accTab,"DispName","Group Access",true);
            setProperty(accTab,"UIAccess","write",true);
            setProperty(accTab,"FuncScope","reg",true);
            setProperty(accTab,"UIAdvance","false",true);
            setProperty(accTab,"Group","Groups Security",true);

	    	MDMObject type = new MDMObject();
			type.setTag("Type");
			type.setLeaf();
			type.setName("com.inkra.mgmt.util.DataTable");
			type.setValue("com.inkra.mgmt.util.DataTable");

			MDMObject sd = new MDMObject();
			sd.setTag("DescShort");
			sd.setLeaf();
			sd.setName("tbd");
			sd.setValue("tbd");
			Vector tabSchema= new Vector();
			tabSchema.add(type);
			tabSchema.add(sd);
			// Table columns
			MDMObject col = setColumn("role","true","short desc","simple",null, null);
			tabSchema.add(col);
			String syntax = "read|write";
			for (int i=0; i<groups.length; i++) {
				col = setColumn(groups[i],"false","short desc","enum",syntax, "read");
				tabSchema.add(col);
			}
            col = setColumn("Groups Security","false","short desc","enum",syntax, "read");
            tabSchema.add(col);
			
    		accTab.setValue(tabSchema);
			
			Vector mdoList = (Vector)getValue();
    		mdoList.add(grp);
			for (int i=0; i<mdoList.size(); i++) {
				MDMObject md = (MDMObject)mdoList.get(i);
				if (md.getTag().equals("Table")) {
				    mdoList.add(i, accTab);
					break;
				}
	    	}
    	}
    	catch (MDException ex) {
	    	ex.printStackTrace();
    	}
    }

    /**
     * Builds an Attribute column with a fixed property set and leaf children Type, DescShort, and
     * optionally Syntax and Value; each leaf stores its string as both name and value, because
     * getTagValue reports child names.
     */
    private MDMObject setColumn(String name, String key, String desc, String valType, String syntax, String defVal) {
    		
    	MDMObject col = new MDMObject();
		col.setTag("Attribute");
		col.setName(name);
		
		setProperty(col,"KeyIndex",key,true);
		setProperty(col,"AppScope","all",true);
		setProperty(col,"Topic",null,true);
		setProperty(col,"Access","AttrAll",true);
		setProperty(col,"UIVisible","all",true);
		setProperty(col,"ForeignKey",null,true);
		setProperty(col,"ConfigScope","mgmt",true);
		setProperty(col,"Virtual","false",true);
		setProperty(col,"Mandatory","false",true);
		setProperty(col,"DispName",null,true);
		setProperty(col,"UIAccess","write",true);
		setProperty(col,"ValType",valType,true);
		setProperty(col,"FuncScope","reg",true);
		setProperty(col,"UIAdvance","false",true);
		
		MDMObject type = new MDMObject();
		type.setTag("Type");
		type.setLeaf();
		type.setName("java.lang.String");
		type.setValue("java.lang.String");

		MDMObject sd = new MDMObject();
		sd.setTag("DescShort");
		sd.setLeaf();
		sd.setName(desc);
		sd.setValue(desc);

    	Vector v = new Vector();
		v.add(type);
		v.add(sd);

		if( syntax != null) {
			MDMObject st = new MDMObject();
			st.setTag("Syntax");
			st.setLeaf();
			st.setName(syntax);
			st.setValue(syntax);
			v.add(st);
		}
		if (defVal != null) {
			MDMObject val = new MDMObject();
			val.setTag("Value");
			val.setLeaf();
			val.setName(defVal);
			val.setValue(defVal);
			v.add(val);
		}
		col.setValue(v);
		return col;
	} 

	/**
	 * Records group membership on members first. When SetGroupAccess is "true", the group-access
	 * data is rebuilt; after an external merge the old "Groups Security" group and "group-access"
	 * table are removed first, so setAccessData does not add a second copy.
	 */
	public void postProcess(boolean extFileMerged) throws MDException {
		setGroupReferences(null);
		String setAccess = getAttValue(this,"SetGroupAccess");
		if( setAccess != null && setAccess.equals("true") ){
			if( extFileMerged ){
				Vector mdoList = (Vector)getValue();
				MDMObject secGrp = null;
				MDMObject grpAccess = null;
				// The loop keeps the last match of each, and one node of each kind is removed.
				for (int i=0; i<mdoList.size(); i++) {
					MDMObject md = (MDMObject)mdoList.get(i);
					if( md.getTag().equals("Table") &&
						md.getName().equals("group-access") ) {
						grpAccess = md;
					} else if( md.getTag().equals("Group") &&
							md.getName().equals("Groups Security") ) {
						secGrp = md;
					}
				}
				if (secGrp != null) {
					mdoList.remove(secGrp);
				}
				if (grpAccess != null) {
					mdoList.remove(grpAccess);
				}
			}
			setAccessData();
		}
	}
}
