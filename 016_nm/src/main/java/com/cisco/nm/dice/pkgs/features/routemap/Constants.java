/*
 * Holds fixed English text for the route map screens: field labels, dialog titles, the sequence
 * range hint and the prompts shown when input is missing or invalid.
 */
package com.cisco.nm.dice.pkgs.features.routemap;

public class Constants {

    public static final String ROUTEMAP_NODE	= "RouteMap";
    public static final String ROUTE_MAPS	= "Route Maps";
    public static final String ROUTEMAP		= "Route Map";
    public static final String SEQNO		= "Sequence Number";
    /**
     * Range hint shown next to the sequence number label; sequence numbers run from 0 to 65535.
     */
    public static final String SEQ_RANGE	= "(0-65535)";
    public static final String MATCHIPADDR      = "Match IP Address";
    public static final String ACTION           = "Action";

    public static final String ROUTMAP_NOSPACE_ALLOWED = "Space is not allowed in Route Map, Please enter a valid name.";

    public static final String RM_DELETE_RMENTRY_MSG = "Delete Selected Route Map Entry?";
    public static final String RM_DELETE_RMENTRY_TITLE = "Delete Route Map Entry";

    public static final String ROUTEMAPENTRY_ADD_TITLE  = "Add RouteMap Entry";
    public static final String ROUTEMAPENTRY_EDIT_TITLE  = "Edit RouteMap Entry";

    public static final String ACLNAME      = "ACL Name";
    public static final String SEL_ACLS     = "Selected ACLs";
    public static final String AVAIL_ACLS   = "Available ACLs";

    /**
     * The three literals join into one sentence, with the spaces at the start of each following
     * part keeping the words apart.
     */
    public static final String ROUTEMAP_NAME_NULL_MSG = "You have not selected a Route Map."
                                + " To add a RouteMap, please select a RouteMap"
                                + " or create a New RouteMap.";
    public static final String ROUTEMAP_SEQ_INVALID_MSG = "Please enter a valid Sequence number.";
    public static final String ROUTEMAP_NOSELECT_AVAILACL_MSG =
                                "Please select an ACL from the Available ACLs and then click Add.";
    public static final String ROUTEMAP_NOSELECT_SELACL_MSG =
                                "Please select an ACL from the Selected ACLs and then click Remove.";
    /**
     * Starts in mid-sentence with a lowercase word, so it reads as a suffix placed after the name
     * that already exists.
     */
    public static final String ROUTEMAP_ALREADY_EXISTS = "already exists. "
                                + "Please enter a different name.";
    /**
     * Titles for the create and select route map dialogs, followed by the messages those dialogs
     * show for no route maps, no selection, or an empty name.
     */
    public static final String CREATE_ROUTEMAP_TITLE = "Create RouteMap";
    public static final String SELECT_ROUTEMAP_TITLE = "Select RouteMap";
    public static final String ROUTEMAP_NOT_AVAIL_MSG = "No Route Maps are available.";
    public static final String ROUTEMAP_NOT_SELECTED_MSG = "Please select a RouetMap and click OK.";
    public static final String ROUTEMAP_NAME_INVALID_MSG = "Please enter a RouteMap name.";

}
