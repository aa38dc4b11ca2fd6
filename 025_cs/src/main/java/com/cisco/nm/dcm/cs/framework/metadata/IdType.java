/*
 * Parses a metadata tag value into an id type name plus three flags, using an optional
 * one-character prefix: '*' marks conversion as required, '!' turns conversion off, and no prefix
 * leaves it optional but switched on.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

/**
 *  class IdType
 */
public class IdType
{
	// ====================
	// === Attributes =====
	// ====================

	public static final String _id = "$Header$";
	
	// predefined constants

    public static final String TYPE_ALARM_SRC       = "alrmsrc";
    public static final String TYPE_CPS             = "cps";
    public static final String TYPE_DOMAIN          = "domain";
    public static final String TYPE_LICENSE         = "license";
    public static final String TYPE_ORG_ANY         = "org-any";
    public static final String TYPE_TMPL_TMPL       = "tmpl-tmpl";
    public static final String TYPE_VR_CPS          = "vr-cps";
    public static final String TYPE_VR_ORG         	= "vr-org";
    public static final String TYPE_VR_SYS         	= "vr-sys";
    public static final String TYPE_VR_VR         	= "vr-vr";
    public static final String TYPE_VR_VSS         	= "vr-vss";
    public static final String TYPE_VR_TOPVSS       = "topvr-vss";
    public static final String TYPE_VRVSM_ANY       = "vrvsm";
    public static final String TYPE_VSM_CONTAINER   = "vsm-vr";
    public static final String TYPE_VSS             = "vss";
    public static final String TYPE_ORG             = "org";
    public static final String TYPE_GROUP 			= "group";
    
    // ---

	private final static char REQUIRED = '*';
	private final static char SKIP = '!';

	// ---

    private boolean conversionRequired;
    private boolean doConversion = false;
    private boolean doCompletion = false;;

    private String type = null;
   
    // ===================
    // === Constructor ===
    // ===================

    public IdType(String tagValue)
    {
    	// Examples: "*vss" gives type vss with both conversion flags true; "!vss" gives vss with
    	// both false; "vss" gives vss with only doConversion true. A lone "*" leaves an empty type
    	// string.
    	if (tagValue != null && tagValue.length() > 0)
    	{
			// Is it REQUIRED type ?

        	if (tagValue.charAt(0) == REQUIRED)
        	{
        		conversionRequired = true;
        		doConversion = true;
        		type = tagValue.substring(1);
        	}
        	
			// Is it SKIP type ?

        	else if (tagValue.charAt(0) == SKIP)
        	{
        		conversionRequired = false;
        		doConversion = false;
        		type = tagValue.substring(1);
        	}
        	
			// Otherwise, it's OPTIONAL type.  Default it to doing the conversion

        	else
        	{
        		conversionRequired = false;
	            doConversion = true;
	            type = tagValue;
        	}
        	
        	// Any non-empty tag value turns completion on, whatever its prefix.
        	doCompletion = true;
    	}
    	else
    	{
    		// A null or empty tag leaves every flag false and the type null, so callers of getType
    		// must allow for null.
    		conversionRequired = false;
	        doConversion = false;
	        doCompletion = false;
    	}
    }
    
	// ====================
	// === Public Methods =
	// ====================
    
    public boolean getConversionRequired() {
    	return conversionRequired;
    }

    public boolean getDoConversion() {
    	return doConversion;
    }

    public boolean getDoCompletion() {
    	return doCompletion;
    }

    public String getType() {
    	return type;
    }

}
