/*
 * Holds the fixed display strings for the load-balancing screens: titles, field captions, column
 * headings, error texts and keepalive type names. The class has no state or methods. Captions
 * meant to sit beside a value end in " :", while the plain forms serve as titles or headings.
 * Callers read the strings directly as static fields.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing;

/**
 * Every member is a public static final String compile-time constant, so other classes that use
 * one get its value inlined when they compile. After changing a value here, those classes must be
 * recompiled too.
 */
public class GuiConstants {

	//Screen Types 

	public static final String Svc_Label = "Service";
	/**
	 * These title strings have no trailing colon. Weight_Label, unlike the others, starts with a
	 * lower-case letter.
	 */
	public static final String Svc_Named_Keepalive_Label = "Named Keep-Alives"; 

	public static final String Svc_Source_Group_Label = "Source Groups";

	public static final String Session_Label = "Session Redundancy";
	public static final String Prepend_Http_Label = "Prepend-http";

	public static final String Ssl_Info_Label = "SSL Info";
	public static final String Cache_Bypass_Label = "Cache-Bypass";
	public static final String Bypass_Host_Label  = "Bypass-Host-Tag";
	public static final String Transparent_Tag_Label = "Transparent-Host-Tag";
	public static final String Redirect_String_Label = "Redirect String" ;
	public static final String Redirect_Domain_Label = "Redirect Domain" ;
	public static final String Weight_Label = "weight";
	public static final String Load_Label = "Load";
	public static final String String_Label = "String";
	public static final String Slot_Label = "Slot";
	public static final String Proxy_List_Label = "SSL Proxy List";
	public static final String Local_Connections_Label = "Loacl Connections";
	public static final String Backup_Connections_Label = "Backup Connections";
	public static final String Caching_Label = "Caching";
	public static final String Redirect_Label = "Redirect";

	//fields in Service,Redundancy,SSL INFO,Prepend HTTP, Source Groups  Screen 

	public static final String Range = "Range :"; 
	/**
	 * The colon forms from here on are for field captions. Several repeat a title above with " :"
	 * added, such as Redirect_String beside Redirect_String_Label.
	 */
	public static final String State = "State :";

	public static final String Redundant = "Redundant-Index :";

	public static final String Session_Redundancy = "Session-Redundancy :";

	public static final String Redirect_String = "Redirect String :";
	public static final String Redirect_Domain = "Redirect Domain :"; 
	public static final String Use_Range = "Use Range";
	
	public static final String Weight = "Weight :";
	/**
	 * Max_Connection and Max_Connections below hold the same text, so either one gives the same
	 * caption.
	 */
	public static final String Max_Connection = "Max Connections :";
	public static final String Load = "Load :";
	/**
	 * A field named String does not clash with the type String in these declarations, because Java
	 * reads a name in a type position as a type.
	 */
	public static final String String = "String :";
	public static final String Slot = "Slot :";
	public static final String Session_Cache = "Session Cache Size :";

	public static final String Proxy_List      ="SSL Proxy List :";
	public static final String IPAddressPort   ="IPAddress/Port :";
	public static final String Cache_Bypass    ="CacheBypassTag :";
	public static final String Bypass_Host     ="BypassHostTag :";
	public static final String Transparent     ="TransparentHostTag :";
	public static final String MTU             ="MTU :";
	public static final String Total_Connections ="Total Connections :";
	public static final String Max_Connections   ="Max Connections :";
	public static final String Total_Reused_Connections ="Total Reused Connections :";

	public static final String Total              ="Total :";
	public static final String Current            ="Current :";
	public static final String State_Transition   ="State Transition :";
	public static final String Stats_Counter  	  ="Last Clearing of Stats Counter :";


	/**
	 * Bare words for column headings. Each one has a matching " :" caption in the next group, such
	 * as Name_Label and Name.
	 */
	public static final String Name_Label      ="Name";
	public static final String Type_Label      ="Type";
	public static final String Index_Label     ="Index";
	public static final String Protocol_Label  ="Protocol";
	public static final String IPAddress_Label  ="IPAddress";
	public static final String Port_Label       ="Port";
	public static final String Status_Label     ="Status";

	public static final String Name      = "Name :";
	public static final String Type      = "Type :";
	public static final String Index     = "Index :";
	public static final String Protocol  = "Protocol :";
	public static final String IPAddress  = "IPAddress :";
	public static final String Port       = "Port :";
	public static final String Status     = "Status :";

	//Errors
	public static final String SERVICE_ERROR="Service Error";
	/**
	 * Upper-case message texts about service state changes. The SERVICE_ERROR string above them is
	 * kept as a separate value.
	 */
	public static final String SERVICE_STATE_CANNOT_BE_SET_AS_DOWN="SERVICE STATE CANNOT BE SET AS DOWN";
	public static final String SERVICE_STATE_CANNOT_BE_CHANGED="SERVICE STATE CANNOT BE CHANGED FROM DOWN AS ACTIVE";

	// Fields in KeepAlive

	public static final String Retry       = "Retry Period :";
	/**
	 * Captions shared by the keepalive forms. The http and script groups below add the fields that
	 * apply only to those types.
	 */
	public static final String Frequency   = "Frequency :";
	public static final String Max_Fail     ="Max Failure :";
	public static final String Description ="Description :";
	public static final String Ftp_Record     ="FTP Record :";
	public static final String Tcp_Close  ="TCP Close :";
	//http 
	public static final String Uri   ="URI :";
	public static final String Method ="HTTP Method :";
	public static final String Rsp_Code ="HTTP Response code :";
	public static final String Hash ="Hash :"; 
	//script
	public static final String Script_Argument ="Argument :";
	
	//Keepalive Type Labels

	public static final String Http_Label ="HTTP";
	/**
	 * Keepalive type names without a colon, alongside two option captions used for script
	 * keepalives.
	 */
	public static final String Script_Label ="Script";
	public static final String Tcp_Label ="TCP";
	public static final String Ftp_Label ="FTP";
	public static final String Icmp_Label ="ICMP";
	public static final String SSL_Label  ="SSL";
	public static final String ScriptParsing = "Script Parsing";
	public static final String UseOutput     = "Use Output";
	
	public static final String KEEPALIVE_ERROR="Keepalive Error";
	/**
	 * Upper-case messages kept next to the KEEPALIVE_ERROR string. NO_ROW_SELECTED is worded for
	 * any table.
	 */
	public static final String NO_KEEPALIVE_SELECTED="NO KEEPALIVE IS SELECTED TO EDIT";
	public static final String NO_ROW_SELECTED="NO ROW SELECTED";
	
	public static final String Eql_Label = "EQLs";

	//FIELDS IN AN EXTENSION

	public static final String Extension_Name = "Extension :";
	/**
	 * Extension_Name carries the colon for a field caption, and Extension_label is the plain title
	 * form.
	 */
	public static final String Extension_label= "Extension";
	
	public static final String Extension_Descrption = "Extension Description :"; 
	public static final String Domain = "Domain :";
	public static final String Urql_Label = "URQLs";
	public static final String HeaderFieldGroup_Label = "HTTP-Header Field Groups" ;
}
