/*
 * Checks that a configuration table row has a value in each mandatory column. A column is excused
 * when its platform list excludes the device's platform or when its show-when condition hides it.
 * setup must run first: it reads the table metadata once and caches the mandatory columns (those
 * without a source column), each column's show-when string and each column's platform list.
 * validate then checks a row, and isShowWhen evaluates a show-when string against the row's
 * values, recursing into the condition of every column it refers to. If the metadata read fails,
 * attrs is cleared so that validate throws for every row.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class CondMandatoryValidator implements RowValidatorIf {

    String[] tableName = null;
    /**
     * Null when setup has not run or failed; validate relies on this.
     */
    String[] attrs = null;
    MDMObject mdo = null;
    
    Vector<String> mandatoryFields = null;
    /**
     * Also serves isShowWhen as the lookup for nested conditions of referenced columns.
     */
    HashMap<String, String> conditionalFields = null;
    // key=col name, val=list of device platforms on which the field is supported
    HashMap<String, String[]> platformConditionalFields = null;
    
    protected static SysNodeBase sys = new SysNodeBase(CondMandatoryValidator.class.getName());
    static {
        sys.initCircularBuffer("rmoutil", 200);
    }

    /**
     * args[0] is the class name for the metadata and args[1] a slash-separated table path; only
     * setup runs, and it logs what it found.
     */
    public static void main(String[] args) {
        String cn = args[0];
        String[] tableName = Utils.splitStr(args[1], '/');
        try {
            MDMObject mdo = MetaDataHelper.getClassMetadata(cn);
            RowValidatorIf validator = new CondMandatoryValidator();
            validator.setup(tableName, mdo);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setup(String[] tabName, MDMObject mdo) {
        // Cloned so later changes to the caller's array can't alter the path.
        this.tableName = tabName.clone();
        this.mdo = mdo; 
        
        this.conditionalFields = new HashMap<String, String>();
        this.platformConditionalFields = new HashMap<String, String[]>();
        this.mandatoryFields = new Vector<String>();
        try {
            this.attrs = mdo.getAttributeNames(this.tableName);
            // The table path plus one slot reused for each attribute; path {"a","b"} gives
            // {"a","b",attr}.
            String[] array = new String[this.tableName.length+1];
            System.arraycopy(this.tableName, 0, array, 0, this.tableName.length);
            for(int i=0; i<this.attrs.length; i++) {
                array[this.tableName.length] = this.attrs[i];
                // A column filled from a source column is not required from the row.
                if( mdo.isMandatory(array) && (mdo.getSourceColumn(array) == null) ) {
                    mandatoryFields.add(this.attrs[i]);
                }
                String showWhen = mdo.getShowWhen(array);
                if(showWhen != null) {
                    this.conditionalFields.put(this.attrs[i], showWhen);
                }
                String scope = mdo.getConfigScope(array);
                // The scopes "unknown", "device" and "mgmt" are not platform lists; any other
                // scope is split on commas, so "p1,p2" gives {"p1","p2"}.
                if( (scope != null) && !("unknown".equals(scope)) && !("device".equals(scope)) && !("mgmt".equals(scope)) ) {
                    String[] strs = Utils.splitStr(scope, ',');
                    if(strs != null && strs.length > 0) {
                        platformConditionalFields.put(attrs[i], strs);// the list of supported platforms
                    }
                }
            }
            String name = ConfigTableEntry.getTableName(tabName);
            sys.logActivity("Validator for "+name+": mandatory fields="+mandatoryFields+", platformCond="+platformConditionalFields);
        }
        catch(MDException ex) {
            ex.printStackTrace();
            // Mark the setup as incomplete so that validate() rejects rows.
            this.attrs = null;
        }
    }

    /**
     * Looks up show-when strings through the mdo passed here, not the one given to setup.
     */
    public void validate(ConfigTableEntry entry, MDMObject mdo, DataSet newDs, DataSet curDs) throws ValidateException {
        if(this.attrs == null) {
            throw new ValidateException("Validator metadata is not available for "+ConfigTableEntry.getTableName(this.tableName));
        }
        String[] array = null;
        Map<String,Object> rowmap = null;
        // curDs must be non-null; its "DevicePlatform" value selects the platform filter.
        String platform = (String)curDs.get("DevicePlatform");
        for(String col: mandatoryFields) {
            // The field is mandatory but for specific platforms the field may not be needed.
        	if (platform != null) {
	            if(platformConditionalFields.containsKey(col)) {
	                // it is conditionally mandatory depending on the platform:
	                String[] platformSupported = platformConditionalFields.get(col);// list of supported platforms for the field
	                // For example, a column listing {"p1","p2"} is skipped for platform "p3".
	                if( Utils.indexOfString(platformSupported, platform) == -1 ) {
	                    // not supported on this platform => skip it
	                    sys.logActivity("Skip column "+col+", not applicable to platform "+platform);
	                    continue;
	                }
	            }
	        }
            
            Object colval = ConfigEntryUtil.getColumnValue(entry, col);
            // A value that is neither a Vector nor a String, null included, stays counted as
            // empty.
            boolean isempty = true;
            if(colval instanceof Vector) {  // some Ps and ElemRG type of tables store value in a Vector
                Vector v = (Vector)colval;
                isempty = v.size() == 0;
            }
            else if(colval instanceof String) {
                isempty = StringUtil.isEmptyString((String)colval);
            }
            if(isempty) {
                // The path array and rowmap are built lazily, at most once per call, and only when
                // an empty column is found.
                if(array == null) {
                    array = new String[this.tableName.length+1];
                    System.arraycopy(this.tableName, 0, array, 0, this.tableName.length);
                }
                array[array.length-1] = col;
                String showWhen = mdo.getShowWhen(array);
                if(showWhen != null) {
                    if(rowmap == null) {
                        // Holds every attribute so nested conditions can read any column, not just
                        // this one.
                        rowmap = new HashMap<String,Object>(this.attrs.length);
                        for(String attr: this.attrs) {
                            rowmap.put(attr, ConfigEntryUtil.getColumnValue(entry, attr));
                        }
                    }
                    boolean isshown = isShowWhen(showWhen, rowmap, this.conditionalFields);
                    if(! isshown) {
                        // A hidden column counts as satisfied even though it is empty.
                        isempty = false;
                    }
                }
                if(isempty) {  // still empty
                    sys.logActivity("The manadatory column is not set: "+col+" for "+entry.toString());
                    // The first empty column aborts validation, so later columns are not reported.
                    throw new ValidateException("The manadatory column is not set: "+col+" for "+ConfigEntryUtil.getTableRow(entry.getTableRowIndex()));
                }
            }
        }
    }

    /**
     * Tokens of the show-when grammar, for example "OR(mode:a|b;%x:y)": an optional AND/OR
     * wrapper, items split by ';', "col:v1|v2" per item, '%' for a literal instead of a column,
     * and '!' to negate.
     */
    public static final String AND_TAG = "AND";
    public static final String OR_TAG = "OR";
    public static final char OPENBRACKET_DELIM = '(';
    public static final char CLOSEBRACKET_DELIM = ')';
    public static final char KEY_DELIM = ':';
    public static final char NOT_DELIM = '!';
    public static final char VALUE_DELIM = '|';
    public static final char STATICVAL_DELIM = '%';
    
    public static final char SEP = ';';
    
    /**
     * show when string match
     */
    public static boolean isShowWhen(String swstr, Map<String, Object> rowmap, Map<String, String>swmap) {
        boolean is_and = true;
        // A null or empty condition has no items and returns true, so a column without a condition
        // counts as shown.
        if( swstr == null ) { swstr = ""; }
        // The substring drops the tag, its opening bracket and the final character, which is taken
        // as the closing bracket.
        if( swstr.indexOf(AND_TAG) == 0 ) {   // prefix check, not "equals"
            // remove tag & delimiters:
            swstr = swstr.substring(AND_TAG.length()+1, swstr.length()-1);
        }
        else if( swstr.indexOf(OR_TAG) == 0 ) {
            is_and = false;
            // remove tag & delimiters:
            swstr = swstr.substring(OR_TAG.length()+1, swstr.length()-1);
        }
        // AND starts true and OR starts false, so an item-less OR(...) yields false. Tracing
        // "OR(mode:a|b)" with mode "b": the item shows, so the result is true.
        boolean retval = is_and;
        String[] sw_itemarr = (swstr.length() == 0 ? new String[0] : Utils.splitStr(swstr,SEP));
        for(int j=0; j<sw_itemarr.length; j++) {
            String sw_item = sw_itemarr[j];
            // if this field is present and is set and has one of the listed values for that field
            String[] swarr = Utils.splitStr(sw_item, KEY_DELIM);
            String swcol = swarr[0];  // KEY_COL/FIELD
            String[] swvals = Utils.splitStr(swarr[1], VALUE_DELIM);
            Object val2 = "";
            boolean swcolshown = true;
            if(swcol.indexOf(STATICVAL_DELIM) == 0) {  // this is a static value:
                val2 = swcol.substring(1);  // strip off STATICVAL_DELIM
            }
            else {
                val2 = rowmap.get(swcol);
                // A referenced column must itself be shown; if it is hidden, this item's show
                // stays false.
                swcolshown = isShowWhen(swmap.get(swcol), rowmap, swmap);  /// nested use !!
            }
            boolean show = false;
            boolean is_not = false;
            // Skipped entirely when the referenced column is hidden, leaving show false.
            for(int k=0; (k<swvals.length) && swcolshown; k++) {  // OR_SEP
                String swval = swvals[k];
                // Negation starts at true, and each matching value then clears it, so "!a|b" means
                // neither a nor b.
                if( (k == 0) && (swval.indexOf(NOT_DELIM) == 0) ) {   // 1st only
                    // remove tag:
                    swval = swval.substring(1);
                    is_not = true;
                    show = true;
                }
                boolean swcontains = showWhenMatch(val2, swval);
                if(is_not) {
                    show = show && !swcontains;
                }
                else {
                    show = show || swcontains;
                }
            }
            if(is_and) {
                retval = retval && show;
            }
            else {
                retval = retval || show;
            }
        }
        return retval;
    }

    private static boolean showWhenMatch(Object val2, String swval) {
        // A null value matches every listed value, so an unset column passes a positive test and
        // fails a negated one.
        boolean retval = ((val2 == null) || (val2.equals(swval)));
        // A Vector matches when any of its elements equals the listed value.
        if(!retval && (val2 instanceof Vector)) {   // for Ps tables, the value is vector of strings
            Vector v = (Vector)val2;
            for(int i=0; (i<v.size()) && !retval; i++) {
                // iterate over all values of the set
                Object val = v.get(i);
                if( (val != null) && val.equals(swval) ) {
                    retval = true;
                }
            }
        }
        return retval;
    }
    
}
