/*
 * Holds the user-visible text, image file names and resource folder paths for a user interface
 * that configures VLANs, ports, interfaces and service modules on a switch. They are kept as
 * public static members of one class that declares no methods or constructors. Nearly every member
 * is a public static final String set from a literal, or from literals joined with +, which makes
 * it a compile-time constant. The Java compiler copies such constants into each class that reads
 * them, so a changed value reaches a caller only after that caller is recompiled. Many messages
 * carry {0}, {1} placeholders in java.text.MessageFormat pattern form, and the caller must supply
 * matching arguments in the same order. A few members differ from the rest: one int, one String
 * array, and four String fields declared without final.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui;

//******************************************
// Constants used across all the applications
//******************************************
public class Constants
{

   public static final String SUBNET_OVERLAP_FOR_VRF = "IP {0} specified for interface VLAN{1} overlaps with IP address specified for interface {2} in the previous page.";

   /**
    * All the VLANs share the single {0} slot, so a caller with several must first join them into
    * one string. Passing "10,20" gives "Unallocating VLAN(s) 10,20 will remove corresponding
    * interfaces from this firewall context." The text then closes with a yes-or-no question.
    */
   public static final String WARNUNALLOCATED = "Unallocating VLAN(s) {0} will remove corresponding interfaces from this firewall context. Do you want to continue ?";
   /**
    * Same shape as the unallocation warning above, with one {0} slot for the VLAN list and the
    * same closing question. Only the opening clause differs, so a change to the shared tail has to
    * be made in both.
    */
   public static final String WARNALIASCHANGED = "Changing the alias for VLAN(s) {0} will remove corresponding interfaces from this firewall context. Do you want to continue ?";
   /**
    * Argument order matters: {0} is the alias being requested and {1} is the VLAN that already
    * holds it. Swapped arguments such as "30", "dmz" would read "Alias 30 is already used by
    * another VLAN dmz".
    */
   public static final String USEDALIAS = "Alias {0} is already used by another VLAN {1}. Please use another alias.";
   /**
    * Plain text with no placeholders. It states that the start alias must end in a digit when a
    * VLAN range holds more than one VLAN, but nothing in this class checks that rule.
    */
   public final static String NODIGITINALIAS = "The Alias specified does not end with a number and there are more than one VLANs in the VLAN Range. Please specify the start alias again.";
   public final static String INVALIDALIAS = "The Alias specified is invalid. Please specify a valid Alias.";

   /**
    * A single plain space. It is not interchangeable with the HTML indentation on the next line,
    * which only turns into spacing when rendered as HTML.
    */
   public final static String SEPARATOR       = " ";
   /**
    * Two HTML non-breaking-space entities, twelve characters in all. They become spacing only
    * where the text is rendered as HTML; in a plain-text component the ampersand sequences appear
    * literally.
    */
   public final static String INDENTATION     = "&nbsp;&nbsp;";

   public static final String QUESTION        = "?";

   /**
    * The field name is mixed case, unlike most names near it. Java identifiers are case-sensitive,
    * so references must use this exact spelling.
    */
   public static final String Warning = "Warning"; 

   /**
    * A relative path that begins with images/ and has no leading slash. Image_Location and its
    * siblings further down start with a slash instead, so joining one kind onto the other would
    * give a doubled or wrong folder.
    */
   public static final String INSTANT_DELIVERY_IMG = "images/instant_deliver.gif";
   /**
    * Same folder and base name as the image above, with a _d suffix before the extension. Renaming
    * one file without the other would leave the pair mismatched.
    */
   public static final String INSTANT_DELIVERY_DIS_IMG = "images/instant_deliver_d.gif";

   /**
    * Four newline-and-space pairs sit before the sentence and four after it, so it appears with
    * blank lines above and below wherever line breaks are honored. The spaces keep each padding
    * line from being empty.
    */
   public static final String Please_Wait_Message_Features = "\n \n \n \n Retrieving switch data, please wait...\n \n \n \n ";
   /**
    * Uses the same padding as the switch-data message above and differs only in the noun before
    * data. Changing the padding in one but not the other would make the two waits look different.
    */
   public static final String Please_Wait_Message_Services = "\n \n \n \n Retrieving services data, please wait...\n \n \n \n ";

   /**
    * Ends with a colon and a space and names no module, so the module name is appended after it.
    * Adding "Slot 3" gives "The following module will be reset: Slot 3".
    */
   public static final String MODULE_RESET_MSG = "The following module will be reset: ";
   /**
    * The embedded \n puts the second sentence on its own line wherever line breaks are honored.
    */
   public static final String MODULE_RESET_COMPLETE = "The reset operation was completed successfully.\nPlease manually refresh the application after a few minutes.";

   //******************************************
   // Labels used for Service Features View
   //******************************************
   public static final String Topo_Network_Not_Defined   = " Not Defined";
   public static final String Topo_Details_Btn           = "Details...";
   /**
    * Joined with Topo_Feature_SEPARATOR and a slot number, it reads "Slot: 3" for slot 3. The
    * separator supplies both the colon and the space after it.
    */
   public static final String Topo_Feature_SLOT          = "Slot";
   public static final String Topo_Feature_SEPARATOR     = ": ";
   /**
    * This is the short label; the longer module name is in the tool-tip constant on the next line.
    * The same label-then-tool-tip pairing repeats below for CSM, VPN, SSL, MSFC, Wireless and
    * WebVPN, and each pair is two separate literals.
    */
   public static final String Topo_Feature_FIREWALL      = "Firewall";
   public static final String Topo_Feature_FIREWALL_ToolTip = "Firewall Service Module";
   /**
    * The trailing three dots are part of the value. Any comparison between a chosen item's text
    * and these menu constants must include them.
    */
   public static final String Topo_Feature_ContextMENU1  = "Edit Context...";
   public static final String Topo_Feature_ContextMENU2  = "Shared VLANs...";   
   /**
    * The menu text carries the trailing dots but the title on the next line does not. They are
    * separate constants, so either one can change without the other.
    */
   public static final String Topo_Feature_FWMENU1       = "Assign VLANs...";
   public static final String Topo_Feature_FWVLAN_TITLE = "Assign VLANs";
   public static final String Topo_Feature_FWMENU2       = "Launch PDM...";
   public static final String Topo_Feature_FWMENU3       = "Launch Initial Setup...";
   public static final String Topo_Feature_CSMMENU1      = "Launch CVDM-CSM...";
   public static final String Topo_Feature_VPNMENU1      = "Configure Crypto Connection...";
   public static final String Topo_Feature_VPNMENU2      = "Launch CVDM-VPNSM...";
   public static final String Topo_Feature_SSLMENU1      = "Launch CVDM-SSLSM...";
   public static final String Topo_Feature_WebVPNMENU1      = "Launch CVDM-WebVPN...";
   public static final String Topo_Feature_WLSMMENU1     = "Launch WLSE...";   
   public static final String Topo_Feature_CSM           = "CSM"; 
   public static final String Topo_Feature_CSM_ToolTip = "Content Switch Module";
   /**
    * A newline rather than a space. Name-value pairs joined with it land one per line, for example
    * "I=inside" on one line and "S=100" on the next.
    */
   public static final String Topo_Label_Separator       = "\n";
   /**
    * Joining Topo_Interface_Prefix, this sign and the value "inside" gives "I=inside".
    */
   public static final String Topo_NAME_VALUE_Separator  = "=";
   public static final String Topo_Interface_Prefix      = "I";
   public static final String Topo_NETWORK_Prefix        = "N";
   public static final String Topo_NETWORK_SEPARATOR     = "/";
   public static final String Topo_SecLevel_Prefix       = "S";
   public static final String Topo_AdminVLAN_Prefix      = "A";
   public static final String Topo_Network_Legend        = "Network";
   public static final String Topo_AggVlan_Title         = "VLAN...";
   public static final String Topo_VlanType_Prefix       = "T";
   /**
    * Role words for CSM VLANs. Topo_Server_VLAN_Error and Topo_Client_VLAN_ERROR spell the same
    * words in their own literals, so renaming a role here does not change those messages.
    */
   public static final String Topo_CSM_Client            = "Client";
   public static final String Topo_CSM_Server            = "Server";
   public static final String Topo_Setup_Templates       = "Setup Templates";
   /**
    * Same text as Topo_Template_Custom further down. The two are separate fields, so renaming one
    * leaves the other unchanged.
    */
   public static final String Topo_Custom                = "Custom";
   /**
    * Role names for the SSL and VPN VLANs. The parenthesized inside and outside words are part of
    * each value.
    */
   public static final String Topo_SSL_Admin_VLAN        = "Admin VLAN";
   public static final String Topo_VPN_Interface_VLAN    = "Interface (inside) VLAN";
   /**
    * Starts and ends with a space so it can sit between two VLAN names. "VLAN 10" + this + "VLAN
    * 20" reads "VLAN 10 is mapped via "crypto connect" CLI command to VLAN 20". The
    * backslash-escaped quotes put literal double quotes into the text.
    */
   public static final String Topo_VPN_Interface_VLAN_MAPPING      = " is mapped via \"crypto connect\" CLI command to ";
   /**
    * Begins with a space and ends the sentence without a period, so a VLAN name goes in front of
    * it and nothing is expected after it.
    */
   public static final String Topo_VPN_Interface_VLAN_WARN      = " is not mapped to any Interface VLANs via  \"crypto connect\" CLI command";
   public static final String Topo_VPN_Port_VLAN         = "Port (outside) VLAN";
   /**
    * Another tail with a leading space; unlike the mapping warning above, it ends with a period.
    */
   public static final String Topo_VPN_Port_VLAN_WARN         = " is not mapped to any Port VLANs or interfaces.";
   /**
    * The trailing space leaves room for the VLAN number appended after it: 10 gives "Ports in VLAN
    * 10".
    */
   public static final String Topo_Port_Table_Title      = "Ports in VLAN ";
   public static final String Topo_Feature_VPN           = "VPNSM";
   /**
    * Each view name has a matching graph name formed by adding " Graph". The three pairs are
    * separate literals, so they must be edited together to stay matched.
    */
   public static final String Topo_Module_View           = "Module View";
   public static final String Topo_VFW_View              = "Virtual Firewall View";
   public static final String Topo_Wireless_View         = "Wireless View";
   public static final String Topo_Module_View_Graph     = "Module View Graph";
   public static final String Topo_VFW_View_Graph        = "Virtual Firewall View Graph";
   public static final String Topo_Wireless_View_Graph   = "Wireless View Graph";
   /**
    * Same value as Topo_Feature_WebVPN further down. The two field names differ only in letter
    * case, which Java treats as different identifiers, so each must be referenced by its exact
    * spelling.
    */
   public static final String Topo_Feature_WEBVPN        = "WebVPN";
   public static final String IP_Address_SubInterface    = "WebVPN Interface";
   public static final String Topo_Feature_VPN_ToolTip     = "VPN Service Module";
   public static final String Topo_Feature_SSL           = "SSL";
   public static final String Topo_Feature_SSL_ToolTip   = "SSL Service Module";
   public static final String Topo_Feature_MSFC          = "MSFC";
   public static final String Topo_Feature_MSFC_ToolTip  = "Multilayer Switch Feature Card";
   public static final String Topo_Feature_WLSM          = "Wireless";
   public static final String Topo_Feature_WLSM_ToolTip  = "Wireless LAN Service Module";
   public static final String Topo_Feature_WebVPN        = "WebVPN";  
   public static final String Topo_Feature_WebVPN_ToolTip  = "WebVPN Service Module";

   /**
    * These descriptions are separate strings from the short tool tips above, even where the text
    * is the same. For example, Topo_Feature_FIREWALL_ToolTip and Platform_FWSM_Desc both read
    * "Firewall Service Module" but change independently.
    */
   public static final String Platform_IOS_Desc          = "IOS Supervisor Module";
   public static final String Platform_SSL_Desc          = "SSL Service Module";
   public static final String Platform_WLSM_Desc         = "Wireless Service Module";
   public static final String Platform_FWSM_Desc         = "Firewall Service Module";
   public static final String Platform_NAM_Desc          = "Network Analysis Service Module";
   public static final String Platform_IDS_Desc          = "Intrusion Detection Service Module";
   public static final String Platform_WebVPN_Desc          = "WebVPN Service Module";

   /**
    * Add, edit and delete titles for a VLAN connection. The verb is written into each literal
    * rather than combined with a shared noun.
    */
   public static final String Topo_Create_Connection     = "Add VLAN Connection";
   public static final String Topo_Edit_Connection       = "Edit VLAN Connection";
   public static final String Topo_Delete_Connection     = "Delete VLAN Connection";
   public static final String Topo_Delete_Context_Config = "Delete Context Configuration";
   /**
    * Ends with a question mark, so it asks for a yes or no. Its wording puts the configuration
    * delete and the VLAN unallocation together in one choice.
    */
   public static final String Topo_Delete_Context_Config_Warn = "Delete configuration and unallocate vlan on selected Firewall contexts?";
   public static final String Topo_Select_Vlan_Group     = "Select VLAN Group";
   public static final String Topo_Select                = "Select...";
   public static final String Services_Vlan_Group        = "VLAN group";
   /**
    * The Topo trio speaks of service modules, while the WL trio below speaks of nodes. Each trio
    * holds a drag tool tip, a move tool tip and a toggle tool tip.
    */
   public static final String Topo_Create_VLAN_ToolTip   = "Drag lines between service modules";
   public static final String Topo_Move_Modules_ToolTip   = "Move service modules";   
   public static final String Topo_Move_Modules_Toggle_Tooltip   = "Prevent movement of  service modules";   
   public static final String WL_Create_VLAN_ToolTip   = "Drag lines between nodes";
   public static final String WL_Move_Modules_ToolTip   = "Move nodes";   
   public static final String WL_Move_Modules_Toggle_Tooltip   = "Prevent movement of nodes";

   /**
    * Bare file names with no folder, so they resolve against whatever location is put in front of
    * them. Each module has a normal image and a down image that adds down before the extension,
    * and all six module images share the 32x21 part of the name.
    */
   public static final String Topo_CSM_Image             = "csm32x21.gif";
   public static final String Topo_CSM_DOWN_Image        = "csm32x21down.gif";   
   public static final String Topo_FWSM_Image            = "firewall32x21.gif";
   public static final String Topo_FWSM_DOWN_Image       = "firewall32x21down.gif";
   public static final String Topo_MSFC_Image            = "msfc32x21.gif";
   public static final String Topo_MSFC_DOWN_Image       = "msfc32x21down.gif";
   public static final String Topo_SSL_Image             = "ssl32x21.gif";
   public static final String Topo_SSL_DOWN_Image        = "ssl32x21down.gif";
   public static final String Topo_VPN_Image             = "vpn32x21.gif";
   public static final String Topo_VPN_DOWN_Image        = "vpn32x21down.gif";
   /**
    * The file name starts with lower-case webVPN. Jar entries are case-sensitive, so the value
    * must match the stored file letter for letter.
    */
   public static final String Topo_WebVPN_Image             = "webVPN32x21.gif";
   public static final String Topo_WebVPN_DOWN_Image        = "webVPN32x21down.gif";
   /**
    * These three images have no down variant, unlike the module images above.
    */
   public static final String Topo_IF_Image              = "cloud.gif";
   public static final String Topo_Node_Image            = "scenario16.gif";
   public static final String Topo_Root_Node_Image       = "folder_scenario16.gif";


   /**
    * An absolute resource folder: leading slash, this class's package path written with slashes,
    * then images and a trailing slash. Because of the trailing slash a bare file name can be
    * appended directly; appending Topo_CSM_Image gives this folder followed by csm32x21.gif.
    */
   public static final String Image_Location             = "/com/cisco/nm/dice/pkgs/c6kmgr/images/";
   /**
    * The module/ sub-folder of Image_Location. The two strings repeat the same prefix, so moving
    * the images folder means editing both, and the wizard folder below as well.
    */
   public static final String Module_Image_Location     = "/com/cisco/nm/dice/pkgs/c6kmgr/images/module/";

   public static final String Wizard_Image_Location     = "/com/cisco/nm/dice/pkgs/c6kmgr/images/wizard/";
   public static final String Topo_Wizard_Base_Image    = "Service_Wizard.gif";
   /**
    * Unlike its bare-named neighbours, this value already includes the wizard/ sub-folder.
    * Appended to Image_Location it gives the same full path as port_wizard.jpg appended to
    * Wizard_Image_Location. Appended to Wizard_Image_Location it would repeat wizard/ twice.
    */
   public static final String Port_Wizard_Base_Image    = "wizard/port_wizard.jpg";
   public static final String Topo_Wizard_Base_IndentImage = "wizIndent.gif";
   /**
    * The wizard pictures here use .jpg, while the template tree images below use .gif. The
    * extension is part of each value and must match the stored file.
    */
   public static final String Firewall_Inside_CSM_Wizard_Image = "fw_inside_csm.jpg";
   public static final String Firewall_Inside_Wizard_Image     = "fw_inside.jpg";
   public static final String Firewall_Outside_Wizard_Image    = "fw_outside.jpg";
   public static final String Firewall_Outside_CSM_Wizard_Image= "fw_outside_csm.jpg";
   public static final String MSFC_CSM_Wizard_Image            = "msfc_csm.jpg";
   public static final String VPN_Outside_Wizard_Image         = "vpn_outside.jpg";
   public static final String VPN_Firewall_Wizard_Image        = "vpn_firewall.jpg";
   public static final String Wireless_FWSM_Wizard_Image       = "wireless_fwsm.jpg";
   public static final String NAM_Wizard_Image                 = "nam_wizard.jpg"; 
   public static final String Topo_Template_Tree_Label         = "Template_tree";
   public static final String Topo_Template_Firewall_Inside_Image = "firewall_inside.gif";
   public static final String Topo_Template_Firewall_Inside_CSM_Image = "firewall_inside_csm.gif";
   public static final String Topo_Template_Firewall_Outside_Image    = "firewall_outside.gif";
   public static final String Topo_Template_Firewall_Outside_CSM_Image  = "firewall_outside_csm.gif";
   public static final String Topo_Template_MSFC_CSM_Image            = "msfc_csm.gif";
   public static final String Topo_Template_VPN_Outside_Image         = "vpn_outside.gif";
   public static final String Topo_Template_VPN_Firewall_Image        = "vpn_firewall.gif";
   public static final String Topo_Template_Wireless_VPN_Image        = "wlsm_vpnsm.gif";
   public static final String Topo_Template_Wireless_FWSM_Image       = "wlsm_fwsm.gif";
   /**
    * Upper-case FWSM_WebVPN file names, unlike the lower-case names above. The case must match the
    * stored resource exactly.
    */
   public static final String Topo_Template_FWSM_WebVPN_FWSM_Image    = "FWSM_WebVPN_FWSM.gif";
   public static final String Topo_Template_FWSM_WebVPN_Image          = "FWSM_WebVPN.gif";
   public static final String FWSM_WebVPN_FWSM_Wizard_Image          = "FWSM_WebVPN_FWSM_Wizard.jpg";
   public static final String FWSM_WebVPN_Wizard_Image          = "FWSM_WebVPN_Wizard.jpg";
   /**
    * A display name written with hyphens. It lines up with the underscore file names above only by
    * naming; no constant is shared between them.
    */
   public static final String Topo_Template_FWSM_WebVPN_FWSM           = "FWSM-WebVPN-FWSM";
   public static final String Topo_Template_FWSM_WebVPN        = "FWSM-WebVPN";

   /**
    * Images for the single-module wizards. Some field names do not echo their file names:
    * L2Access_Port_Wizard_Base_Image is vlan_wizard.jpg and WLSM_Wizard_Image is
    * wireless-setup.jpg, so look each up by its value.
    */
   public static final String Firewall_Wizard_Image     = "firewall_wizard.jpg";
   public static final String MultiMode_Firewall_Wizard_Image     = "multimode_firewall_wizard.jpg";
   public static final String FirewallContext_Wizard_Image     = "firewallctx_wizard.jpg";
   public static final String IDS_Wizard_Image         = "ids_wizard.jpg";
   public static final String L2Access_Port_Wizard_Base_Image   = "vlan_wizard.jpg";
   public static final String WLSM_Wizard_Image        = "wireless-setup.jpg";
   public static final String Topo_Two_Module_Wizard_Title = "VLAN Setup wizard for service modules";
   /**
    * Lower-case interface names. Messages such as If_Sec_Level_Error and Wizard_Inside_If_Error
    * spell "inside" and "outside" in their own literals instead of using these fields, so changing
    * a value here does not change the name those messages quote.
    */
   public static final String Topo_Inside_Interface      =  "inside";
   public static final String Topo_Outside_Interface     = "outside";
   /**
    * Display names of the setup templates. Topo_Template_Names below refers to these fields, so
    * once this class is recompiled a changed value flows into that list.
    */
   public static final String Topo_Template_Firewall_Inside   = "Firewall-Inside";
   public static final String Topo_Template_Firewall_Inside_CSM = "Firewall-Inside and CSM";
   public static final String Topo_Template_Firewall_Outside  = "Firewall-Outside";
   public static final String Topo_Template_Firewall_Outside_CSM = "Firewall-Outside and CSM";
   public static final String Topo_Template_MSFC_CSM           = "MSFC-CSM";
   public static final String Topo_Template_VPN_Outside        = "VPN-Outside";
   public static final String Topo_Template_VPN_Firewall       = "VPN-Firewall";
   /**
    * Wireless-VPN is declared here but is not one of the ten entries in Topo_Template_Names. The
    * same goes for Topo_Template_Custom.
    */
   public static final String Topo_Template_WLSM_VPN           = "Wireless-VPN";
   public static final String Topo_Template_WLSM_FWSM          = "Wireless-Firewall";
   public static final String Topo_Template_WLSM_VPN_Conn      = "Configure Connection to the Wireless Network (Optional)";
   public static final String Topo_Template_WLSM_Wireless_Conn = "Configure a Connection to the Wireless Network";
   public static final String Topo_Template_WLSM_VRFVPN        = "Configure VLAN between VRF and VPNSM";
   public static final String Topo_Template_WLSM_VPNMSFC       = "Configure VLAN between VPNSM and MSFC";
   public static final String Topo_Template_ConfigInside       = "Configure Connection to the Inside Network (Optional)";
   public static final String Topo_Template_WLSM_VRFFWSM       = "Configure VLAN betweeen VRF and FWSM";
   public static final String Topo_Template_WLSM_FWSMMSFC      = "Configure VLAN between FWSM and MSFC";
   public static final String Topo_Template_Custom             = "Custom";
   /**
    * An ordered list of ten template names: firewall inside, firewall outside, the two CSM
    * variants, VPN outside, VPN firewall, MSFC-CSM, wireless firewall and the two WebVPN
    * templates. As an array it is not a compile-time constant and is filled when the class
    * initializes. final fixes only the reference, so any caller can still overwrite an element,
    * and every other reader would then see the change.
    */
   public static final String [] Topo_Template_Names  = 
   {
      Topo_Template_Firewall_Inside,
      Topo_Template_Firewall_Outside,
      Topo_Template_Firewall_Inside_CSM,
      Topo_Template_Firewall_Outside_CSM,
      Topo_Template_VPN_Outside,
      Topo_Template_VPN_Firewall,
      Topo_Template_MSFC_CSM,        
      Topo_Template_WLSM_FWSM,
      Topo_Template_FWSM_WebVPN_FWSM,
      Topo_Template_FWSM_WebVPN                        
   };          

   /**
    * Same text as Setup_wizard further down. They are separate fields and change independently.
    */
   public static final String Topo_Wizard_LaunchBtn_Label  = "Setup Wizard";
   public static final String Topo_Node_Popup_Dlg_Title    = "Interfaces";
   public static final String Topo_Node_Popup_Mobility_Dlg_Title    = "Access Points";
   public static final String Topo_Node_Popup_Wireless_Dlg_Title    = "Mobility Networks";

   public static final String Topo_VLAN_Title              = "VLAN";
   public static final String Topo_VLAN_Table_Title        = "VLANs";
   /**
    * Spaces on both sides keep the arrow apart from the names it joins: "Router" + this +
    * "Firewall" reads "Router <==> Firewall".
    */
   public static final String Topo_VLAN_Link_Symbol        = " <==> ";
   public static final String Topo_VLAN_ID_COL             = "VLAN ID";
   public static final String Topo_ModuleCombo_Col         = "Module Combination";
   public static final String Topo_NonRec_Title            = "Nonrecommmended Configurations";
   public static final String Topo_SharedVlan_Title        = "Shared VLANs";  
   /**
    * The trailing space leaves room for the shared VLAN number appended after it.
    */
   public static final String Topo_SharedVlan_Group_Title        = "Contexts having shared VLAN ";  
   public static final String Topo_SharedVlan_Col         = "Shared VLAN";
   public static final String Topo_SharedContexts_Col             = "Contexts";
   /**
    * Three arguments: the VLAN number, then the two modules. "10", "Router" and "Firewall" give
    * "VLAN configuration for VLAN 10 between Router and Firewall is not recommended."
    */
   public static final String Topo_NonRec_Label            = "VLAN configuration for VLAN {0} between {1} and {2} is not recommended.";
   public static final String Topo_NonRec_Message          = "The following nonrecommended configurations were found:";
   public static final String Topo_NonRec_Info    = "Non recommended configuration of VLANs across service modules was found.";
   public static final String Topo_NonRec_Suggestion    = "Go to Services > Setup to see the list of recommended templates.";
   /**
    * One argument used once. The longer warning on the next line uses the same {0} twice.
    */
   public static final String Topo_VLAN_Delete_Warning    = "Multiple firewall contexts are sharing VLAN {0}.";
   /**
    * {0} appears twice, and MessageFormat fills both from the same first argument, so one value is
    * enough. With "30", both sentences name VLAN 30, the second ending "Do you want to unallocate
    * VLAN 30 from all contexts?".
    */
   public static final String Topo_Context_VLAN_Delete_Warning    = "Multiple firewall contexts are sharing VLAN {0}. Do you want to unallocate VLAN {0} from all contexts?";
   /**
    * Two option labels. The first limits the deletion to the selected context; the second covers
    * every firewall context.
    */
   public static final String Topo_Sel_VLAN_Option    = "Delete VLAN link only for selected context.";
   public static final String Topo_All_VLAN_Option    = "Delete VLAN links for all firewall contexts.";
   /**
    * {0} is the VLAN already configured and {1} the newly chosen one. The literal pieces joined
    * with + are folded into one string at compile time, so each piece must carry its own boundary
    * space. The final \n puts the last sentence on its own line.
    */
   public static final String Topo_Multiple_VLAN_Error    = 
   "VLAN {0} is already configured between MSFC and Firewall. Selecting VLAN {1} will result in" +
   " multiple VLANs between MSFC and Firewall. Enabling multiple VLANs is not supported in the Cisco IOS version running on the switch." +
   "\nYou may select already configured VLANs for further configuration.";
   /**
    * Plural form of the message above, where {0} holds a list of VLANs as one argument. Apart from
    * "VLANs ... are" and the capital S in Switch, the text matches, so wording edits usually go to
    * both.
    */
   public static final String Topo_Multiple_VLANS_Error    = 
   "VLANs {0} are already configured between MSFC and Firewall. Selecting VLAN {1} will result in" +
   " multiple VLANs between MSFC and Firewall. Enabling multiple VLANs is not supported in the Cisco IOS version running on the Switch." +
   "\nYou may select already configured VLANs for further configuration.";
   /**
    * Takes one VLAN number. The client version that follows differs only in the role word.
    */
   public static final String Topo_Server_VLAN_Error    = 
   "VLAN {0} is a Server VLAN. Cannot use this VLAN for configuration as it violates the " +
   "recommended configuration. Select another VLAN.";
   public static final String Topo_Client_VLAN_ERROR = 
   "VLAN {0} is a Client VLAN. Cannot use this VLAN for configuration as it violates the " +
   "recommended configuration. Select another VLAN.";
   public static final String SSL_in_CSM_S_Connectivity    = 
   "VLANs can be configured between SSL in CSM-S and CSM in the same CSM-S." +
   " Any other VLAN configuration is not allowed.";
   /**
    * Instruction text with no placeholders. The VRF variant below puts the selected VRF in place
    * of the MSFC, and the firewall-to-MSFC variant reverses the order of the two steps, so a
    * shared wording change touches three constants.
    */
   public static final String MSFC_Firewall_Page_Title = 
   "Specify a VLAN to carry traffic between the MSFC and the Firewall. You can select an " +
   "exisitng VLAN or create a new VLAN." +
   " Configure the VLAN as a Layer 3 interface on the MSFC. " +
   "Assign the VLAN to the Firewall by creating an interface and assigning it an" +
   " appropriate security level.";
   public static final String VRF_Firewall_Page_Title = 
   "Specify a VLAN to carry traffic between the selected VRF and the Firewall. You can select an " +
   "exisitng VLAN or create a new VLAN." +
   " Configure the VLAN as a Layer 3 interface in the VRF. " +
   "Assign the VLAN to the Firewall by creating an interface and assigning it an" +
   " appropriate security level.";
   public static final String Firewall_MSFC_Page_Title = 
   "Specify a VLAN to carry traffic between the Firewall and the MSFC. You can select an " +
   "exisitng VLAN or create a new VLAN." +
   " Assign the VLAN to the Firewall by creating an interface and assigning it an" +
   " appropriate security level." +
   " Configure the VLAN as a Layer 3 interface on the MSFC.";
   /**
    * Says "Select" where its neighbours say "Specify", and adds an optional crypto map step. It
    * has no placeholders.
    */
   public static final String MSFC_VPN_Page_Title = 
   "Select a VLAN to carry traffic between the VPN and the MSFC. You can select an exisitng VLAN or create a new VLAN." +
   " Configure the VLAN as a Layer 3 interface on the MSFC. " +
   "Assign the VLAN to the inside port of the VPN. Optionally create a crypto map for the selected VLAN.";
   /**
    * Says the chosen VLAN becomes the client VLAN on the CSM, the same role word as
    * Topo_CSM_Client. The two are linked only by their wording.
    */
   public static final String Firewall_CSM_Page_Title = 
   "Specify a VLAN to carry traffic between the Firewall and the CSM. " +
   "You can select an existing VLAN or create a new VLAN." +
   " The specified VLAN becomes the client VLAN on the CSM." +
   " Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate security level." +
   " Optionally, you can also create a basic virtual server.";
   /**
    * The firewall-to-WebVPN text here and the WebVPN-to-firewall text below differ mainly in the
    * order of the two modules in the first sentence; the rest is identical.
    */
   public static final String Firewall_WebVPN_Page_Title = 
   "Specify a VLAN to carry traffic between the Firewall and the WebVPN. " +
   "You can select an existing VLAN or create a new VLAN." +
   " The specified VLAN is allowed over the trunk to the WebVPN module." +
   " Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate security level.";   
   public static final String WebVPN_Firewall_Page_Title = 
   "Specify a VLAN to carry traffic between WebVPN and Firewall. " +
   "You can select an existing VLAN or create a new VLAN." +
   " The specified VLAN is allowed over the trunk to the WebVPN module." +
   " Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate security level.";
   /**
    * Page text for the link from WebVPN to the corporate network. WebVPNExitPage_Descr on the next
    * line is a short heading, and WebVPN_Exit_Page_Descr further down is a third wording for the
    * same step.
    */
   public static final String WebVPNExitPage_Title = 
   "Specify a VLAN to carry traffic between WebVPN and Corporate Network." + 
   " You can select an existing VLAN or create a new VLAN." +
   " The specified VLAN is allowed over the trunk to the WebVPN module.";
   public static final String WebVPNExitPage_Descr = "Configure VLAN between WebVPN and Corporate Network.";
   /**
    * Like Firewall_CSM_Page_Title, it makes the chosen VLAN the client VLAN on the CSM, but it
    * also asks for an interface and a basic virtual server.
    */
   public static final String MSFC_CSM_Page_Title = 
   "Specify a VLAN between the MSFC and the CSM. You can select an existing VLAN or create a new VLAN." +
   " The specified VLAN becomes the client VLAN for the CSM." + 
   " Assign an appropriate interface on the MSFC and set up a basic virtual server for the CSM.";

   // Port page descriptions.
   public static final String Entry_Page_Descr   = 
   "Select Access, Trunk or Routed for the mode of your connection to the core." +
   " Then choose one or more ports from the Port Selector. If you select Access or Trunk for your connection," +
   " you will also need to assign the selected ports to a VLAN," +
   " either by selecting an existing VLAN or by creating a new VLAN.";
   /**
    * Offers only Access or Trunk, while the core and remote-site texts also offer Routed.
    */
   public static final String Internet_Entry_Page_Descr   = 
   "Select Access or Trunk for mode of connection to Internet." +
   " Choose one or more ports from Port Selector." +
   " Assign selected ports to a VLAN.";
   /**
    * Offers three port modes. Choosing Access or Trunk adds a VLAN step that Routed does not need.
    */
   public static final String RemoteSite_Entry_Page_Descr   = 
   "Select Access, Trunk or Routed for the mode of the ports you want to " +
   "connect to the remote site. Then choose one or more ports from the " +
   "Port Selector. If you select Access or Trunk ports, you will also need " +
   "to assign the selected ports to a VLAN, either by selecting an exisitng " +
   "VLAN or by creating a new VLAN.";
   /**
    * This page title ends with a space, as do the other entry and exit titles that follow. Any
    * text comparison against a title must keep that space.
    */
   public static final String Entry_Page_Title     = "Connection to the Core (Optional) ";
   public static final String RemoteSite_Entry_Page_Title     = "Configure Connection to Remote Site ";
   public static final String Internet_Entry_Page_Title     = "Configure Connection to Internet  (Optional) ";
   public static final String CSM_Exit_Page_Descr = 
   "Select Access or Trunk for the mode of your connection to the server farm." +
   " Then choose one or more switch ports from the Port Selector." +
   " Assign the selected ports to the server VLAN on the CSM.";
   public static final String CSM_Exit_Page_Title  = "Configure Connection to Server Farm (Optional) ";
   /**
    * One long expression spread over four lines. The + pieces fold into a single constant at
    * compile time, and each piece after the first starts with its own space.
    */
   public static final String MSFC_Entry_Page_Descr="Select mode of connection to the Core - Routed, Access or Trunk." +
   " Then, use the Port Selector below to select one or more switch ports to connect to the core."+
   " You can also change the existing mode of ports from Routed to Access and vice versa."+
   " If you select Access or Trunk ports to connect to the Core, you will need to assign them to a VLAN.";
   public static final String MSFC_Exit_Page_Descr = 
   "Select Access, Trunk or Routed for the mode of your connection to the core network." +
   " Then choose server ports from the Port Selector below." +
   " You will need to create the server VLAN and assign server ports to it.";
   /**
    * Same text as MSFC_Exit_Page_Title on the next line. The two are separate constants, so the
    * entry and exit pages can be retitled independently.
    */
   public static final String MSFC_Entry_Page_Title = "Configure Connection to Core (Optional) ";
   public static final String MSFC_Exit_Page_Title  = "Configure Connection to Core (Optional) ";

   public static final String Blade_Select_Page_Title = "Service Module Selection ";
   public static final String Blade_Select_Page_Descr = "Choose one module from multiple slots for each service type.";
   public static final String Firewall_Exit_Page_Descr = "Select connection mode to the inside network. Assign ports to VLAN. Attach VLAN to Firewall.";
   public static final String Firewall_Exit_Page_Title  = "Configure Connection to Inside Network (Optional) ";
   public static final String WebVPN_Exit_Page_Descr = "Specify VLAN to carry traffic between WebVPN and corporate network. You can select an existing VLAN or create a new VLAN. You can also select or create VRF.";
   public static final String WebVPN_Exit_Page_Title  = "Configure VLAN between WebVPN module and Corporate Network.";
   public static final String MSFC_InsideNW_Page_Descr="Select connection mode to inside network. For Access and Trunk ports assign ports to VLAN, attach VLAN to MSFC.";
   /**
    * Declared without final, so it is not a compile-time constant. Readers fetch it at run time,
    * and any class may assign a new value that later readers then see. It holds a run of digits
    * seventy characters long with no spaces.
    */
   public static String Wizard_Descr_sampleString          = "1234567890123456789012345678901234567890123456789012345678901234567890";
   /**
    * Holds the same seventy digits as Wizard_Descr_sampleString and is likewise not final. The two
    * are separate fields and can drift apart if either is reassigned.
    */
   public static String WzWelcome_Descr_sampleString          = "1234567890123456789012345678901234567890123456789012345678901234567890";
   /**
    * A run of digits eighty-three characters long, thirteen more than the two sample strings
    * above, and likewise not final.
    */
   public static String VPNOutWzWelcome_Descr_sampleString          = "12345678901234567890123456789012345678901234567890123456789012345678901234567890123";
   /**
    * The fourth non-final sample field. Unlike the digit runs, it holds an ordinary sentence with
    * spaces.
    */
   public static String WzWelcome_Steps_sampleString          = 
   "Configure outside interface, add it to a VLAN Group and define its IP Address";

   /**
    * One note per port mode. The access and trunk notes refer to a VLAN "specified below"; the
    * routed note mentions no VLAN.
    */
   public static final String Port_Selector_Info_Msg_Routed = "All selected ports will be made Routed ports.";
   public static final String Port_Selector_Info_Msg_Access = "All selected ports will be made Access and assigned to the VLAN specified below.";
   public static final String Port_Selector_Info_Msg_Trunk = "All selected ports will be made Trunk and assigned to the VLAN specified below.";
   /**
    * Takes two module names in order: "Router" and "Firewall" give "Configure VLAN between Router
    * and Firewall". Connect_VLAN_Label on the next line takes the same two arguments.
    */
   public static final String Setup_VLAN           = "Configure VLAN between {0} and {1}";
   public static final String Connect_VLAN_Label   = "VLAN Connecting {0} and {1}";
   /**
    * One argument, the wizard name, placed before the word Wizard: "Port Setup" gives "Welcome to
    * the Port Setup Wizard".
    */
   public static final String Wizard_Welcome       = "Welcome to the {0} Wizard";
                                                             
   public static final String Connect_Core_Step    = "Configure connection to the Core (Optional).";
   public static final String Connect_Internet_Step    = 
   "Configure connection to the Internet (Optional).";
   public static final String Connect_Remote_Step   = 
   "Configure connection to the remote site .";
   /**
    * {0} and {1} each follow the word "the", so the arguments should be bare names. "Router" and
    * "Firewall" give "Assign a VLAN to carry traffic between the Router and the Firewall."
    */
   public static final String Assign_VLAN_Step     = 
   "Assign a VLAN to carry traffic between the {0} and the {1}.";
   /**
    * Unlike the step above, {0} is followed by the word module, so a name that already ends in
    * Module would repeat it.
    */
   public static final String Single_VLAN_Step     = 
   "Configure a single VLAN between the {0} module and the {1}.";
   /**
    * The remaining step lines have no placeholders. Steps marked (Optional) say so in their own
    * text.
    */
   public static final String CSM_Server_VLAN_Step = 
   "Specify a server VLAN on the CSM and assign ports to it for access to the server farm (Optional).";
   public static final String Firewall_Inside_VLAN_Step =
   "Assign switch ports to a VLAN for the Firewall-Inside network (Optional).";
   public static final String MSFC_Layer3_VLAN_Step = 
   "Assign switch ports to a VLAN for connecting to the core and configuring the VLAN as a Layer 3 interface on the MSFC (Optional).";
   public static final String MSFC_Inside_VLAN_Step = 
   "Assign switch ports to a VLAN for the MSFC inside network (Optional).";

   //******************************************
   // Labels used for Interface Feature View
   //******************************************
   public static final String AND                   = " and ";
   /**
    * Lower-case yes and no, while On, Off, Up, Down, Enabled and Disabled below are capitalized.
    * String equals is case-sensitive, so the constant with the right case has to be picked.
    */
   public static final String YES                   = "yes";
   public static final String NO                    = "no";
   /**
    * A bare hyphen, and on the next line one padded by spaces. "Slot 3" + HYPHENSEP + "Firewall"
    * reads "Slot 3 - Firewall", while HYPHEN joins tightly as "3-Firewall".
    */
   public static final String HYPHEN                = "-";
   public static final String HYPHENSEP             = " - ";
   public static final String IP_Address_Label      = "IP Address";
   public static final String Alias_IP_Address_Label= "Alias IP Address";
   public static final String Alias_IP_Addres_List = "Alias IP Address : ";
   /**
    * A slash, the same as Topo_NETWORK_SEPARATOR but a separate field.
    */
   public static final String IP_MASK_SEPARATOR      = "/";
   /**
    * Mask_Label and Mask_Only_Label hold the same text. They are separate fields and change
    * independently.
    */
   public static final String Mask_Label            = "Mask";
   public static final String Mask_Only_Label       = "Mask";
   public static final String Status_Label          = "Admin Status";

   public static final String Create_Context_Label  = "Create Context...";
   public static final String Select_Context_Label  = "Select Context...";
   public static final String Clear_Context_Label   = "Clear Context";
   public static final String All_Contexts          = "All Contexts";
   public static final String Select_Context        = "Select Context";
   public static final String Context_Name          = "Context Name";
   public static final String Create_Firewall_Context = "Create Firewall Context";
   public static final String Edit_Firewall_Context = "Edit Firewall Context";
   public static final String Select_Firewall_Context = "Select Firewall Context";
   public static final String Firewall_Context      = "Firewall Context : ";
   public static final String Context               = "Context";
   /**
    * The trailing space leaves room for the module name appended after it. SVI_List,
    * Firewall_If_List, VLAN_If_List and Networks_List end the same way.
    */
   public static final String Contexts              = "Contexts on ";
   public static final String UP                    = "Up";
   public static final String DOWN                  = "Down";
   public static final String ENABLED               = "Enabled";
   public static final String DISABLED               = "Disabled";
   /**
    * on and ON are separate fields whose values differ only in the case of the first letter.
    */
   public static final String on                    = "on";
   public static final String ON                    = "On";
   public static final String OFF                   = "Off";
   /**
    * A two-letter marker, NA, not a full phrase.
    */
   public static final String NOTAPPLICABLE         = "NA";

   public static final String NEXTHOP      = "Next Hop";
   public static final String METRIC_COL   = "Metric";
   public static final String VRFNAME      = "VRF";


   public static final String Create_SVI   = "Add SVI";
   public static final String Edit_SVI     = "Edit SVI";
   public static final String SVI_List     = "SVI(s) on ";
   
   public static final String Firewall_If_List = "Interfaces on ";
   public static final String VLAN_If_List = "VLANs on ";
   public static final String IP_Mask_Label = "IP Address/Mask";
   public static final String Security_Label = "Security Level";
   public static final String Firewall_Group = "VLAN Group";
   public static final String Interface_Label = "Interface";
   public static final String VLANType       = "VLAN Type";
   public static final String Type           = "Type";
   public static final String Summary_Type       = "Type : ";
   public static final String Name              = "Name";
   public static final String Description       = "Description";
   public static final String Config_URL        = "Config URL";
   public static final String Admin             = "Admin";
   public static final String MenuButton_Label  = "...";
   public static final String ModuleStatusGrp_Label  = "Module Status";
   /**
    * Select and Create carry the trailing dots while the clear entry does not. The dots are part
    * of the values.
    */
   public static final String Topo_Select_Vlan   = "Select VLAN...";
   public static final String Topo_Create_Vlan   = "Create VLAN...";
   public static final String Topo_Clear_Vlan    = "Clear VLAN";

   public static final String Select_VLAN_Dlg_Title = "VLAN Selector";
   public static final String NO_VLAN_SELECTED = "Please select a VLAN and click OK.";

   public static final String Add_Virtual_Server = "Add Virtual Server...";
   public static final String Gateway            = "Gateway";
   public static final String Specify_Gateway     = "Specify Gateway to continue with the wizard.";
   public static final String Gateway_List  = "Gateway(s) : ";
   public static final String Inside_Port         = "Inside Port";
   public static final String Allowed_VLAN        = "Allowed VLAN";
   public static final String Allow_IPOT          = "Allow IP Outbound Traffic";
   public static final String Allow_ICMP          = "Allow ICMP Outbound Traffic";
   public static final String Add_StaticRoute     = "Add static route for firewall interface";
   public static final String Configure_NAT       = "Permit ping traffic from Core to inside network.";
   public static final String Conn_Mode           = "Connection Mode";

   /**
    * Lower-case protocol words. A case-sensitive comparison against upper-case TCP would not match
    * them.
    */
   public static final String  Protocol_IP = "ip";
   public static final String  Protocol_TCP = "tcp";
   public static final String  Protocol_UDP = "udp";
   public static final String  Protocol_ANY = "any";
   public static final String  VLAN_Group_Fw_Warning = "Specify an identical VLAN group for both Firewall modules.";
   public static final String  VLAN_CONN_Warning = "VLAN Connection Warning";
   public static final String  SECLEVEL_Warning = "Specify security level.";
   public static final String  Multiple_VLAN_Message = "Multiple VLANs Warning";
   public static final String SVI_DELETE = "Are you sure you want to delete the selected SVI(s)?";

   public static final String CONFIRM_MSG = "Are you sure you want to continue?";
   /**
    * Ends with the word between and no trailing space or punctuation, so the first piece appended
    * after it must start with its own space. "30" gives "Are you sure you want to delete VLAN 30
    * between".
    */
   public static final String Topo_VLANConn_DELETE  = "Are you sure you want to delete VLAN {0} between";

   //**********************************************
   // Error messages in wizard view
   //**********************************************
   public static final String Topo_NON_REC_Config = "Creating a VLAN connection between {0} and {1} is not recommended.";
   /**
    * The trailing space leaves room for the name of the recommended configuration appended after
    * it.
    */
   public static final String Topo_REC_Config     = "The recommended configuration is ";

   /**
    * The \n puts "Please select another VLAN." on a new line. There are no placeholders.
    */
   public static final String Topo_VPN_SVI_Error  =      
   "Selected VLAN has a preexisting SVI with IP address configured on MSFC. Selecting this VLAN" +
   " will result in incorrect configuration.\nPlease select another VLAN.";
   /**
    * A long explanation joined from four literals, with escaped quotes showing Delete VLAN in
    * double quotes. Topo_Conflict_Error2 below is the mirror case with inside and outside swapped.
    * Both name the same Services > Flows path, so a menu rename must be edited in both.
    */
   public static final String Topo_Conflict_Error1 =  
   "The existing VLAN configuration ,with Firewall inside of MSFC, conflicts with configuration done by this template, which" +
   " has Firewall outside of MSFC.\nYou may delete the existing VLAN connection between MSFC and Firewall" +
   " by going to Services > Flows. Alternately, you may use the \"Delete VLAN\" menu option by selecting VLAN " +
   "in the topology view if it is editable. After deleting the VLAN, launch the wizard again.";  
   public static final String Topo_Conflict_Error2 = 
   "The existing VLAN configuration with Firewall outside of MSFC, conflicts with configuration done by this" +
   " template , which has Firewall inside of MSFC \nYou may delete the existing VLAN connection between MSFC and Firewall" +
   " by going to Services > Flows. Alternately, you may use the \"Delete VLAN\" menu option by selecting VLAN " +
   "in the topology view if it is editable. After deleting the VLAN, launch the wizard again.";  

   /**
    * {0} is the conflicting security level, and the message goes on to say the level will be set
    * to 0. With 50 the first line reads "Security level 50 conflicts with configuration done by
    * this wizard." The \n splits it into three lines.
    */
   public static final String Topo_SecLevel_Error = "Security level {0} conflicts with configuration done by this wizard.\n" +
   "Security level will be changed to 0 to complete this wizard.\nDo you want to continue?";

   /**
    * Takes two module names, placed before the word modules.
    */
   public static final String Topo_VLAN_PREEXIST = "This VLAN is already configured between {0} and {1} modules.\nPlease select another VLAN.";

   /**
    * {0} is the crypto map name and {1} the VLAN number placed after "Interface VLAN ".
    */
   public static final String Topo_CRYPTOMAP_MESSAGE = "Crypto map {0} is configured on Interface VLAN {1}.";

   public static final String SVI_PreExist_Error = "VLAN {0} has an SVI configured on MSFC. Please select another VLAN.";

   public static final String WIZ_ERROR                   = "Wizard Error";
   public static final String Multiple_Vlan_Error         = "Configuration cannot be performed unless multiple VLANs are allowed between" +
   " MSFC and Firewall modules.";
   /**
    * {0} holds the whole VLAN list as one argument.
    */
   public static final String Multiple_Vlan_Not_Allowed   = "These VLANs {0} will result in multiple VLANs between" +
   " MSFC and Firewall. This is not allowed in this IOS version. Please select some other VLANs.";
   /**
    * Ends with "such as " and a trailing space, and the three constants after it complete the
    * sentence. Appending VSERVER_PREEXISTING gives "Detected preexisting configuration on the
    * device such as preexisting Virtual Servers."; FW_ACL_PREEXISTING names ACL configuration
    * instead, and FW_ACL_AND_VSERVER names both.
    */
   public static final String VSERVER_ERROR_MESSAGE       = "Detected preexisting configuration on the device such as ";
   public static final String VSERVER_PREEXISTING         = "preexisting Virtual Servers.";
   public static final String FW_ACL_PREEXISTING          = "preexisting ACL Configuration on firewall interfaces.";
   public static final String FW_ACL_AND_VSERVER          = "preexisting Virtual Servers and preexisting ACL Configuration.";
   public static final String VSERVER_MSFC_CSM_ERROR      = "Virtual Server(s) are already configured on CSM module.\nThis configuration is not supported by the wizard.";

   /**
    * Names VLAN 1 inside the literal rather than through a placeholder. NOTSECURE1 and
    * DEFAULT_VLAN further down do the same.
    */
   public static final String NOTCSMVLAN1     = "VLAN 1 cannot be a CSM VLAN. Please select some other VLAN.";

   /**
    * Each of these three ends with a space after the period. Topo_VPN_VPN_ERROR,
    * Topo_CSM_CSM_ERROR and Topo_SSL_SSL_ERROR further down have lower-case configuration and no
    * trailing space, so the two groups are not equal strings.
    */
   public static final String CSM_CSM_ERROR    = "VLAN Configuration between two CSM modules is not supported. ";
   public static final String SSL_SSL_ERROR    = "VLAN Configuration between two SSL modules is not supported. "; 
   public static final String VPN_VPN_ERROR    = "VLAN Configuration between two VPN modules is not supported. ";

   public static final String ACL_MSFC_CSM_ERROR      = "ACL configuration exists on firewall interfaces.\nThis configuration is not supported by the wizard.";
   /**
    * {0} is the ACL name and {1} the interface. The escaped quotes put Permit ping ACL in double
    * quotes, and the \n characters split it into four lines.
    */
   public static final String FW_WIZARD_PREACL_ERROR  = "ACL {0} is already configured on Firewall interface {1}.\nThis configuration is not supported by the wizard.\nYou may uncheck \"Permit ping ACL\" checkbox to proceed further.";

   public static final String EXT_VIP_ERROR = "External VIP address is not specified.";
   /**
    * Begins with \n, so appending it to another message puts this sentence on a new line.
    * EXT_VIP_ERROR followed by this gives two lines.
    */
   public static final String WIZARD_CONFLICT_MESSAGE = "\nThis configuration is not supported by the wizard.";

   public static final String CSM_PARAM_ERROR   = "Specify CSM VLAN parameters in Firewall-CSM VLAN connection.";
   public static final String FW_PARAM_ERROR    = "Specify Firewall interface parameters in Firewall-CSM VLAN connection.";   
   public static final String VLAN_GROUP_ERROR  = "Specify a VLAN group.";
   public static final String VLAN_GROUP_SEL_ERROR = "Select a VLAN group.";
   /**
    * {0} is the VLAN number. It ends with a question asking whether to allow multiple VLANs, while
    * Multiple_Vlan_Error and Multiple_Vlan_Not_Allowed above state that the setup cannot be done.
    */
   public static final String Multiple_VLAN_ERROR = 
   "Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall."  +
   " Enabling multiple VLAN interfaces may result in " +
   "traffic bypassing the Firewall module. Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and Firewall?";
   public static final String Virtual_Server_Error_Title = "Error in Virtual Server Configuration";       
   public static final String Real_Server_Error = "Add at least one real server to the Server Farm"; 
   public static final String VLANLink_Create_Error = "Add VLAN Connection Error";
   public static final String VLANLink_Edit_Error   = "Edit VLAN Connection Error";
   public static final String VLANLink_Delete_Error = "Delete VLAN Connection Error";
   public static final String SVI_Create_Error  =  "SVI Creation Error";
   public static final String SVI_Edit_Error    =  "SVI Edit Operation Error";
   public static final String SVI_Delete_Error  =  "Delete SVI Error";
   public static final String SVI_Delete_Confirm=  "Delete SVI Warning";
   public static final String VLANConn_Delete_Confirm=  "Delete VLAN Connection Warning";
   public static final String VLAN_ID_Not_Number ="Please enter a valid VLAN number";

   public static final String Tunnel_Create_Error  =  "Tunnel Creation Error";
   public static final String Tunnel_Edit_Error    =  "Tunnel Edit Operation Error";
   public static final String Tunnel_Delete_Error  =  "Tunnel Delete Error";
   public static final String Tunnel_Delete_Confirm=  "Delete Tunnel Warning";
   /**
    * ADMIN_VLAN_INFO states the one-admin-VLAN limit in fixed text, while ADMIN_VLAN_WARNING asks
    * about a specific VLAN through {0}.
    */
   public static final String ADMIN_VLAN_WARNING_TITLE    = "Admin VLAN Warning";
   public static final String ADMIN_VLAN_INFO             = "There can be only one admin VLAN on SSL module.";
   public static final String VLAN_Error_Title            = "VLAN Error";
   public static final String  ADMIN_VLAN_WARNING         = "Do you want to make VLAN {0} an admin VLAN?";
   public static final String  VPN_VLAN_DELETION_Message  = "Do you want to continue?";
   /**
    * States the allowed range, 1 to 100, in text only. If the accepted range ever changes, this
    * wording must be edited by hand.
    */
   public static final String  Sec_Level_Error            = "Security level 0 is not permitted on inside/dmz interface of Firewall module. Please specify a value between 1 and 100";
   /**
    * The interface name inside appears twice as a literal in escaped quotes. It is not taken from
    * Topo_Inside_Interface.
    */
   public static final String  If_Sec_Level_Error         = "An interface with name \"inside\" cannot have security level of 0. "+
   "\nSpecify an interface name other than \"inside\".";
   public static final String  Topo_VLAN_Error            = "Please specify a VLAN.";
   public static final String  VLAN_Select_Prevented      = "Selection of this VLAN is not allowed.";
   public static final String Wizard_Launch_Error         = "Cannot launch the wizard.";
   /**
    * Ends right after {0} with no period, so the reason passed in supplies its own. "the module is
    * down." gives "Cannot complete the wizard because the module is down."
    */
   public static final String Wizard_Completion_Error     = "Cannot complete the wizard because {0}";
   /**
    * One argument, the module: "Firewall" gives "Firewall is down."
    */
   public static final String Module_Down_Error           = "{0} is down.";
   /**
    * {0} is the module name and {1} a second line placed after the \n.
    */
   public static final String Module_Suport_Error         = "{0} cannot be managed by CVDM.\n{1}";
   /**
    * One IP address, used once. The sentence after the \n asks for a different address.
    */
   public static final String Topo_Identical_Addr         = "You have specified the same IP address {0} in both IP address fields.\n" +
   "Please specify a different IP address.";
   public static final String Topo_Different_Mask          ="Subnet masks {0} and {1} are not identical.\nPlease specify identical masks.";
   public static final String Topo_Different_Subnets       = "IP addresses {0} and {1} are not in the same subnet.\n" +
   "Please specify IP addresses that belong to the same subnet.";
   /**
    * Four arguments: the VLAN, the module that already has it, and the two modules the user wants
    * to connect. The first sentence and the last clause use different pairs, so all four must be
    * supplied in that order.
    */
   public static final String Topo_VLAN_Assigned           = "VLAN {0} is already assigned to {1} module. \n"   +
   "It is recommended that VLANs between service modules not be defined on other modules.\nPlease select another VLAN to establish " +
   "connection between {2} and {3}.";
   /**
    * Shares its first sentence with Topo_VLAN_Assigned but ends in a yes-or-no question instead of
    * a refusal. It takes only {0} and {1}.
    */
   public static final String Topo_VLAN_PreExisting        = "VLAN {0} is already assigned to {1} module. \n"   +
   "This may result in a nonrecommended configuration.\nDo you want to continue?";
   public static final String  Topo_VLAN_ON_MSFC           = "VLAN {0} is a Layer 3 VLAN. \nPlease select another VLAN.";
   /**
    * This and the two messages after it open with the same "VLAN {0} is already assigned to {1}
    * module." sentence and differ only in what follows. VLAN_NONREC_MSG is that sentence on its
    * own.
    */
   public static final String Topo_VLAN_ENTRY_EXIT_ERROR = "VLAN {0} is already assigned to {1} module. \nPlease select another VLAN.";
   public static final String VLAN_NONREC_ERROR = "VLAN {0} is already assigned to {1} module. \nThis is a nonrecommended configuration. \nPlease select another VLAN.";
   public static final String VLAN_NONREC_MSG = "VLAN {0} is already assigned to {1} module.";
   public static final String Topo_Module_Not_Found = "Cannot find {0} module on the device.";

   /**
    * The Services > Firewall menu path is spelled out inside each literal here. The admin-context
    * messages take the module as {0} and differ in whether they mention relaunching the wizard.
    */
   public static final String No_Contexts_Found_Submap = "Cannot find firewall contexts.\nYou may go to Services > Firewall to create contexts.";
   public static final String No_Contexts_Found = "Cannot find Firewall module with contexts. Please go to Services > Firewall to create contexts, and then relaunch this wizard.";
   public static final String Admin_Context_Not_Found_Wizard = "Cannot find admin context on {0}. Go to Services > Firewall to create contexts, and then relaunch this wizard.";
   public static final String Admin_Context_Not_Found_Custom = "Cannot find admin context on {0}. Please go to Services > Firewall to create contexts."; 
   public static final String Context_Error = "Select Firewall Context.";
   public static final String  Topo_Module_IS_DOWN           = "No {0} module is up.";
   public static final String  Topo_Module_Error           = "No module found on the device.";
   /**
    * Edit > Credentials appears literally in this and several later messages, so a renamed menu
    * requires editing each one.
    */
   public static final String  Cred_Message            = "Select Edit > Credentials to enter credentials.";
   public static final String Module_Cred_Error       = " Cannot access {0}.\nSelect Edit > Credentials to enter credentials.";
   public static final String Topo_Module_Cred_Error =  "Cannot find {0} module with valid credentials. \nSelect Edit > Credentials to enter credentials.";
   /**
    * Adds the word module after {0}, so pass a bare name; Module_Suport_Error above takes the same
    * two arguments without that word.
    */
   public static final String Topo_Module_Support_Error     = "{0} module cannot be managed by CVDM. \n{1}";
   public static final String  Topo_Info_Unavailable   = "No information available.";
   /**
    * Topo_Link_Error and Topo_Link_Create_Error hold identical text. They are separate fields.
    */
   public static final String Topo_Link_Error          = "Cannot perform VLAN configuration.";
   public static final String Topo_Link_Create_Error          = "Cannot perform VLAN configuration.";

   /**
    * Two module names, placed in the second line after the \n.
    */
   public static final String Topo_Non_Reco  = "Cannot perform VLAN configuration.\nConfiguring VLAN between {0} and {1} is not recommended.";
   public static final String Topo_Cred_Link_Error =  "Cannot access {0}. \nSelect Edit > Credentials to enter credentials.";
   /**
    * {0} is the action sentence and {1} the module, joined by because. "Cannot perform VLAN
    * configuration" and "Firewall" give "Cannot perform VLAN configuration because Firewall is
    * down." Topo_Link_Down_Error further down has the same shape but no closing period.
    */
   public static final String Topo_Status_Error    = "{0} because {1} is down.";
   public static final String Topo_Unsupported_Error = "No information is available because {0} cannot be managed by CVDM. \n{1}";
   public static final String Topo_Link_Unsupport_Error = "Cannot perform VLAN configuration because {0} cannot be managed by CVDM. \n{1}";
   /**
    * Quotes the interface names inside and outside as literals. Each message takes one VLAN
    * argument.
    */
   public static final String Wizard_Inside_If_Error = "VLAN {0} is already associated with \"inside\" interface.\nSelect another VLAN.";
   public static final String Wizard_Outside_If_Error = "VLAN {0} is already associated  with \"outside\" interface.\nSelect another VLAN.";
   public static final String Topo_Link_Down_Error = "{0} becauase {1} is down.";
   //**********************************************
   // Error messages in VIP wizard view
   //**********************************************
   public static final String VIP_ADD_ERROR           = "Before adding virtual server, please specify information to configure VLAN between CSM and Firewall modules.";
   public static final String VIP_PORT_ERROR          = "Enter a value in the Port field.";
   public static final String VIP_SUBNET_ERROR        = "Correct the error by clicking \"Add Virtual Server\".";
   /**
    * In these VIP checks, {0} is the VIP address and {1}, where present, is the subnet the address
    * should fall in.
    */
   public static final String GLOBAL_VIP_SUBNET_ERROR = "Global VIP address {0} is not within MSFC-Firewall subnet {1}.";
   public static final String LOCAL_VIP_SUBNET_ERROR  = "Local VIP address {0} is not within Firewall-CSM subnet {1} .";
   public static final String MSFC_CSM_VIP_SUBNET_ERROR = "VIP address {0} is not within MSFC-CSM subnet {1}.";
   public static final String LOCAL_VIP_CSM_ERROR     = "Local VIP address {0} is the same as the CSM VLAN IP address.";
   public static final String VIP_CSM_ERROR           = "VIP address {0} is the same as the CSM VLAN IP address.";
   public static final String LOCAL_VIP_FWSM_ERROR    = "Local VIP address {0} is the same as the Firewall interface IP address.";
   /**
    * Four arguments: the new mode, the old mode, the slot, then the mode to relaunch for. The text
    * spans three literals joined with +, and each literal supplies its own spaces.
    */
   public static final String WIZ_FWSM_MODE_CHGD      = "The firewall mode is changed to {0} from {1} by selecting Firewall in slot {2}. "+
                                                        "This is not permitted. To continue, cancel the wizard " +
                                                        " and relaunch to perform configuration of {3} mode firewall.";
   public static final String VIP_MSFC_ERROR          = "VIP address {0} is the same as the MSFC SVI IP address.";
   public static final String GLOBAL_VIP_MSFC_ERROR   = "Global VIP address {0} is the same as the MSFC SVI IP address.";
   public static final String GLOBAL_VIP_FWSM_ERROR   = "Global VIP address {0} is the same as thee Firewall interface IP address.";
   public static final String NO_PORT_SEL_ERROR       = "Please select a port.";
   //**********************************************
   // Error messages in configuration check
   //**********************************************
   public static final String Topo_VPN_VPN_ERROR = "VLAN configuration between two VPN modules is not supported.";
   public static final String Topo_CSM_CSM_ERROR = "VLAN configuration between two CSM modules is not supported.";
   public static final String Topo_SSL_SSL_ERROR = "VLAN configuration between two SSL modules is not supported.";

   /**
    * Same text as NOWEBVPN_IPADDRESS further down, which also names the SSL VLAN.
    */
   public static final String NOSSL_IPADDRESS  = "Please specify a IP Address for the SSL VLAN.";

   /**
    * The longest dotted-quad address, fifteen characters. Both this and IpAddress_Sample_String
    * hold it.
    */
   public static final String IfName_Sample_String         = "255.255.255.255";
   public static final String IpAddress_Sample_String      = "255.255.255.255";
   /**
    * Three digits and a trailing space, four characters in all. FwGroup_Sample_String holds the
    * same.
    */
   public static final String SecLevel_Sample_String       = "100 ";
   public static final String FwGroup_Sample_String        = "100 ";


   public static final String Select_Crypto_Map   = "Select Crypto Map";
   public static final String Clear_Crypto_Map    = "Clear Selection";

   public static final String Edit_Label = "Edit...";
   public static final String Delete_Label = "Delete...";
   /**
    * {0} is the VLAN and {1} the interface name. The group summary on the next line uses the same
    * slots for a VLAN and a group number and writes vlan-group in lower case.
    */
   public static final String Assign_Vlan_Summary = "Assign VLAN {0} to interface {1}.";
   public static final String Assign_Vlan_Group_Summary = "Assign VLAN {0} to vlan-group {1}.";
   /**
    * The first and third identity NAT summaries take an interface name; the second has no
    * placeholder.
    */
   public static final String Identity_Nat_Summary1 = "Create Identity NAT configuration for interface {0}.";
   public static final String Identity_Nat_Summary2 = "Add access list to permit ping traffic from MSFC subnet to Firewall inside network";
   public static final String Identity_Nat_Summary3 = "Add static route on MSFC module for network defined for interface {0}.";
   public static final String VIP_NAT_SUMMARY = "NAT VIP through Firewall.";
   public static final String Allow_VServer_Traffic = "Virtual server traffic will be allowed through the Firewall.";
   public static final String GLOBAL_VIP = "Global VIP: ";
   public static final String LOCAL_VIP = "Local VIP: ";
   public static final String VIP_ACL_SUMMARY = "Add access list on firewall to permit VIP traffic.";
   public static final String VIP_ICMP_ACL_SUMMARY = "Add access list on firewall to permit ping to VIP address.";

   //Service Ports View
   public static final String  Topo_Assigned_Label = " is assigned to ";
   public static final String  Topo_Interface_Label = " interface.";
   /**
    * Spaces on both sides, so a group number follows without extra padding.
    */
   public static final String  Topo_Group_Label     = " group ";

   //FirewallOverview
   public static final String  Topo_Interfaces_Details    = " interface Details:";
   /**
    * These fragments have a leading and a trailing space and go between a VLAN or port and its
    * target. "VLAN 10" + this + "3/1" reads "VLAN 10 is configured on inside port 3/1".
    */
   public static final String  Topo_IfVlan_Summary               = " is configured on inside port ";
   public static final String  Topo_Routed_Port          = "Routed Port ";
   public static final String  Topo_Routed_Port_Mapping  = " is configured to map to Interface VLAN ";
   /**
    * Virtual server summary prefixes. Each ends with a space after the colon so the value can be
    * appended directly.
    */
   public static final String  VServer_Name               = "Virtual Server  Name : ";
   public static final String  VServer_IP                 = "Virtual Server IP : ";
   public static final String  VServer_Protocol           =  "Virtual Server Protocol : ";
   public static final String  VServer_Port               =  "Virtual Server Port : ";
   public static final String  VServer_Enable             =  "Virtual Server is enabled.";
   public static final String  Server_Farm_Name            = "Server Farm Name : ";
   public static final String  Server_Farm_Message         = "Specify Server Farm name";
   public static final String  Server_Farm_Warning         = "Server Farm Warning";
   public static final String  Server_Farm_Error_Title     = "Server Farm Error"; 
   public static final String  Real_Server_List            =  "Real Servers : ";
   public static final String  Real_Server_Warning         = "Real Servers Warning ";
   public static final String  Real_Server_Delete          = "Are you sure you want to delete the selected real server?";
   //GATEWAY View
   public static final String  Gateway_String              = "Gateway ";
   public static final String  Interface_String            = " interface is ";
   /**
    * The range shown, 0 to 65535, is the full 16-bit port range. It exists only as text.
    */
   public static final String  Ports_Range_String          = "Port (0-65535)";
   /**
    * VPN_Wiz_Summary1 takes a VLAN then a port, VPN_Wiz_Summary2 a port then a VLAN, and
    * VPN_Wiz_Summary3 two VLANs. Escaped quotes wrap crypto connect in the last two.
    */
   public static final String  VPN_Wiz_Summary1            = "Configure VLAN {0} on inside port {1}.";
   public static final String  VPN_Wiz_Summary2            = "Configure Routed port {0} to map via "      +
   "\"crypto connect\" command to VLAN {1}.";
   public static final String  VPN_Wiz_Summary3            = "Configure Port VLAN {0} to map via "      + 
   "\"crypto connect\" command to Interface VLAN {1}.";

   //Wireless View
   public static final String Networks_List        = "Mobility Networks on ";
   public static final String Topo_NW_ID_COL       = "Mobility Network ID";
   public static final String Topo_Tunnel_Intf_COL = "Tunnel Interface";
   public static final String Topo_Source_Intf_COL = "Source Interface";
   /**
    * These column headers hold a \n between words, so each header can take two lines where line
    * breaks are honored.
    */
   public static final String Topo_Reg_AP_COL      = "Registered \nAccess Points";
   public static final String Topo_Reg_MN_COL      = "Registered \nMobile Nodes";
   public static final String Topo_NW_Attr_COL     = "Network \nAttributes";
   public static final String Topo_Group_By_AP     = "Group by Access Points";
   public static final String Topo_Group_By_NWID   = "Group by Network ID";
   public static final String Wireless_Network_ID  = "Network ID";
   public static final String Broadcast_Cap        = "Broadcast Capability";
   public static final String Tunnel_Interface_Num = "Tunnel Interface Number";
   public static final String Interface_MTU        = "Interface MTU";
   public static final String Source               = "Source";
   public static final String Tunnel_Details       = "Tunnel Details";
   public static final String DHCP_Options         = "DHCP Options";
   public static final String Mobility_Trust       = "Mobility Trust";
   public static final String DHCP_Snooping        = "DHCP Snooping";
   public static final String DHCP_Helper_Add      = "DHCP Helper Address";
   public static final String Tunnel_Source_Details = "Tunnel Source Details";
   public static final String Selected_Port        = "Selected Port";
   /**
    * {0} is a verb slot. "use" and "Vlan10" give "Cannot use SVI Vlan10 as this SVI is already
    * used in the previous page of the wizard."
    */
   public static final String USED_IN_PREVPAGE     = "Cannot {0} SVI {1} as this SVI is already used "    +
   "in the previous page of the wizard.";
   /**
    * {0} is the source already in use and {1} the tunnel interface that holds it. Nothing follows
    * {1}, not even a period.
    */
   public static final String SRCINUSE             = "Specify a different source for this tunnel Interface. Source {0} is used in "    +
   "another tunnel interface {1}";
   /**
    * Prompts for empty fields, one per field, with no placeholders.
    */
   public static final String NULL_SRCIP           = "Specify Source IP Address.";
   public static final String NULL_SRCSVI          = "Specify Source SVI Interface.";
   public static final String NULL_WNWID           = "Specify an Mobility Network Identifier.";
   public static final String NULL_IP              = "Specify an IP Address.";
   public static final String NULL_Tunnel_Interface_Number = "Specify a Tunnel Interface Number.";
   public static final String NULL_MTU                     = "Specify a MTU.";
   /**
    * The MTU range, 64 to 9216, is written in angle brackets and exists only in this text.
    */
   public static final String MINMAX_MTU                     = "Specify value in the range <64-9216>";
   public static final String NULL_Tunnel_IP               = "Specify an IP Address for the Tunnel Interface.";
   public static final String NULL_Tunnel_Mask             = "Specify a Mask for the Tunnel Interface.";
   public static final String NULL_Loopback                = "Specify a Loopback Interface as the source of the Tunnel Interface.";
   public static final String NULL_Interface               = "Specify a source interface for the Tunnel Interface.";
   public static final String NULL_DHCP_Pool_Name         = "Specify DHCP Pool Name.";
   public static final String NULL_DHCP_Helper_Address    = "Specify DHCP Helper Address.";
   public static final String Delete_Wireless_Network     = "Are you sure you want to delete the selected Mobility Network ?";
   /**
    * States that only one admin VLAN is allowed between Wireless and MSFC. Nothing in this class
    * checks that rule.
    */
   public static final String One_VLAN_Allowed            = "Creating this VLAN connection between Wireless and MSFC is not allowed. "+ 
   "Only one VLAN (admin) is allowed between Wireless and MSFC.";
   /**
    * Switch->VRF is a menu path written with an arrow. Unlike the > paths elsewhere, it has no
    * spaces around the separator.
    */
   public static final String VRF_NO_RD                   = "Cannot add interfaces. No route designator has been set for this VRF. Go to "+ 
   "Switch->VRF to add route designator to the VRF.";

   //******************************************
   // Labels used for Ports Feature View
   //******************************************

   public static final String Ports_Feature_Title = "Ports";
   public static final String Ports_Feature_Top_Tree_Node = "Ports/Interfaces";
   public static final String Access_Ports_Tree_Node = "Access Ports";
   public static final String Trunk_Ports_Tree_Node = "Trunk Ports";
   public static final String Routed_Ports_Tree_Node = "Routed Ports";
   public static final String SVI_Tree_Node = "Switched Virtual Interfaces";
   public static final String Tunnel_Tree_Node = "Tunnel Interfaces";
   public static final String Other_Intf_Tree_Node = "Other Interfaces";
   public static final String Intf_Ranges_Tree_Node = "Interface Ranges";
   /**
    * The trailing space leaves room for the range name appended after it.
    */
   public static final String Intf_Range_Macro = "Interface Range: ";
   public static final String Port_Details = "Details";
   public static final String Trunk_Port_Details = "Trunk Port Details";
   public static final String Routed_Port_Details = "Routed Port Details";
   public static final String SVI_Details = "Switched Virtual Interface Details";
   public static final String Other_Intf_Details = "Other Interface Details";
   public static final String Port_Name = "Name";
   public static final String Port_Descr = "Description";
   public static final String Port_Hw_Type = "Hardware Type";
   public static final String Port_Mode = "Mode";
   public static final String Port_Admin_Status = "Admin Status";
   public static final String Port_Oper_status = "Oper Status";
   /**
    * Port_MTU ends with a space, while MTU_Units and Speed_Units hold the bare unit words. "MTU "
    * + "1500" + " " + "bytes" reads "MTU 1500 bytes".
    */
   public static final String Port_MTU = "MTU ";
   public static final String MTU_Units = "bytes";
   public static final String Speed_Units = "Mbps";
   public static final String Port_CDP = "CDP";
   public static final String Port_CDP_Enable = "Enable CDP";
   public static final String Port_IP_Addr = "IP Address";
   public static final String Port_Net_Mask = "Mask";
   public static final String Port_Speed = "Speed";
   public static final String Port_Duplex="Duplex";
   public static final String Port_FlowCon = "Flow Control";
   public static final String Port_FlowCon_Send = "Send";
   public static final String Port_FlowCon_Rcv = "Receive";
   public static final String Port_LinkNego = "Link Negotiation";
   public static final String Port_UDLD = "UDLD";
   public static final String Port_SVI_Name = "Switched Virtual Interface";
   public static final String Port_Trunk_Mode = "Trunk Mode";
   public static final String Port_Trunk_Encap = "Encapsulation";
   public static final String Port_Trunk_Nego = "DTP Negotiation";
   public static final String Port_Allowed_VLANs = "Allowed VLANs";
   public static final String Port_Prune_VLANs = "Prune VLANs";
   public static final String Port_Native_VLAN = "Native VLAN";
   public static final String Port_Access_VLAN = "Access VLAN";
   public static final String Port_Voice_VLAN = "Voice VLAN";
   public static final String Port_Security = "Port Security";
   public static final String Port_Security_Max_MAC = "Maximum MAC Addresses";
   public static final String Port_Security_Violation = "Violation Policy";

   public static final String Intf_Range_Name = "Name";
   public static final String Interface_Range_Name = "Interface Range Name";
   public static final String Interfaces_List = "List of Interfaces";
   public static final String Interfaces_Range = "Interfaces";
   public static final String Select_Ports = "Select Ports for Interface Range";
   public static final String Select_SVIs = "Select Switched Virtual Interfaces";
   public static final String SVI_Selector = "Switched Virtual Interface Selector";
   public static final String Interface_Name = "Interface Name";

   /**
    * Three spaces on each side of Reset. RESET_LABEL further down holds the same padded text as a
    * separate field.
    */
   public static final String Reset_Btn = "   Reset   ";
   /**
    * Create.. and Edit.. end with two dots, unlike the three-dot menu texts elsewhere. The exact
    * value must be used in any text comparison.
    */
   public static final String Create_Btn = "Create..";
   public static final String Edit_Btn = "Edit..";


   public static final String Reset_Confirm_Dlg = "Reset Confirmation";
   public static final String Reset_Info_Dlg = "Reset Status";
   public static final String Reset_Err_Dlg = "Reset Warning";
   /**
    * The dialog titles end with a space, while the Create_SVI and Edit_SVI labels near the top do
    * not. The trailing space is part of each value.
    */
   public static final String Create_SVI_Dlg = "Add SVI ";
   public static final String Create_SVI_Err = "Add SVI Error";
   public static final String Edit_SVI_Dlg = "Edit SVI ";
   public static final String Edit_SVI_Err = "Edit SVI Error";
   public static final String Edit_RoutedPort_Dlg = "Edit Routed Port ";
   public static final String Edit_RoutedPort_Err = "Edit Routed Port Error";
   public static final String Edit_TrunkPort_Dlg = "Edit Trunk Port ";
   public static final String Edit_TrunkPort_Err = "Edit Trunk Port Error";
   public static final String Edit_TrunkPort_Confirm= "Edit Trunk Port Warning";

   public static final String Edit_AccessPort_Dlg = "Edit Access Port ";
   public static final String Edit_AccessPort_Err = "Edit Access Port Error";
   public static final String Edit_AccessPort_Warn= "Edit Access Port Warning";

   public static final String Edit_Port_Dlg = "Edit Ports/Interfaces ";
   public static final String Edit_Port_Err = "Edit Ports/Interfaces Error";

   public static final String Edit_MultiPort_Dlg = "Edit Multiple Ports ";
   public static final String Edit_MultiPort_Err = "Edit Multiple Ports Error";
   public static final String Port_Unsupported =  "Ports Unsupported";

   public static final String Edit_Tunnel_Dlg = "Edit Tunnel";
   public static final String Edit_Multitunnel_Dlg = "Edit Multiple Tunnels ";
   public static final String Edit_Multitunnel_Err = "Edit Multiple Tunnels Error";
   public static final String Edit_Tunnel_Err = "Edit Tunnel Error";
   public static final String Create_Tunnel_Err = "Add Tunnel Error";
   public static final String Create_Tunnel_Dlg = "Add Tunnel";


   public static final String Create_Macro_Dlg = "Add Interface Range";
   public static final String Create_Macro_Err = "Add Interface Range Error";
   public static final String Open_Macro_Create_Fail = "Failed to open Add Interface Range dialog box.";
   public static final String Edit_Macro_Dlg = "Edit Interface Range";
   public static final String Edit_Macro_Err = "Edit Interface Range Error";
   public static final String Open_Macro_Edit_Fail = "Failed to open Edit Interface Range dialog box.";
   /**
    * The only int in the class, and a compile-time constant like the strings, so callers compiled
    * against it keep the old number until they are rebuilt. Its unit is not stated here.
    */
   public static final int Multi_Edit_POrt_Dlg_Width = 300;

   // Images
   public static final String Ports_TitleBar_Img = "images/ports16.gif";
   public static final String Ports_Feature_Top_TreeNode_Img = "images/ports_intfs_folder.gif";
   public static final String Ports_Feature_Loopback_TreeNode_Img = "images/switch/tree_loopback_ports.gif";
   public static final String Ports_Feature_Tunnel_TreeNode_Img = "images/switch/tree_tunnel_ports.gif";
   public static final String Ports_Feature_Access_TreeNode_Img = "images/switch/tree_access_ports.gif";
   public static final String Ports_Feature_Trunk_TreeNode_Img = "images/switch/tree_trunk_ports.gif";
   public static final String Ports_Feature_Routed_TreeNode_Img = "images/switch/tree_routed_ports.gif";
   public static final String Ports_Feature_SVI_TreeNode_Img = "images/switch/tree_svi_node.gif";
   public static final String Ports_Feature_Other_TreeNode_Img  = "images/switch/tree_other_infs.gif";
   public static final String Ports_Feature_Intf_Ranges_Folder_Img = "images/switch/tree_intf_ranges_folder.gif";
   public static final String Ports_Feature_Intf_Range_TreeNode_Img = "images/switch/tree_intf_range.gif";
   /**
    * Size hints are part of the file names, 10 and 9x9. Each value is the full relative path.
    */
   public static final String ERROR_GIF_10 = "images/error_fatal10.gif";
   public static final String WARNING_GIF_10 = "images/warning10.gif";
   public static final String TICKMARK_GIF = "images/tickmark9x9.gif";
   public static final String Setup_wizard = "Setup Wizard";
   /**
    * A bare file name, like the wizard images further up, so a folder has to be put in front of
    * it.
    */
   public  static final String VLAN_Wizard_Base_Image = "wan_wizard.gif";

   public static final String VLAN_Select        = "Select VLAN";  
   public static final String VLAN_Label        = "VLAN";  
   public static final String Port_Label        = "Port";  

   public static final String NO_PORT_SELECTED_FOR_RESET = "Please select a port/interface and click Reset.";
   public static final String RESET_LABEL = "   Reset   ";
   /**
    * Ends with a colon and a space for the list of interfaces that follows.
    */
   public static final String RESET_MSG = "The following interfaces will be shut down and restart: ";
   public static final String RESET_CONFIRM = "You may lose connectivity to the device. \nAre you sure you want to continue with the Reset operation?";
   public static final String RESET_COMPLETE = "Reset operation completed successfully.";
   public static final String RESET_COMPLETE_WITH_ERROR = "Reset operation was unsuccessful.";
   public static final String RESET_PROGRESS_CONTENT = "Please wait while interfaces are reset...";
   public static final String DELTA_CLIS_EXIST = "Your configuration changes have not been delivered to the device. Click Deliver to deliver the changes.";
   /**
    * Ends with "reset the module " and a trailing space but no question mark, so the module name
    * and the closing punctuation are appended. "Slot 3" then "?" completes the question.
    */
   public static final String SAVE_CONFIG = "Configurations will not be saved to startup unless done explicitly from the application. To save the running configuration to startup, select File -> Save to Startup.\n \nAre you sure you want to reset the module ";
   /**
    * The \n\n pairs leave a blank line between the two paragraphs.
    */
   public static final String DM_SAVE_CONFIG = "You have made changes to the device configuration during this CVDM session. These changes will not be visible within the device manager until you deliver them and then launch the device manager.\n\nDo you want to continue launching the device manager without delivering your configuration changes?";
   public static final String DELTA_CLIS_EXIST_RESET_ERROR = "Your configuration changes have not been delivered to the device. Click Deliver to deliver the changes before performing the Reset operation.";
   public static final String NO_VLAN_SELECTED_FOR_SVI = "You have not selected a VLAN. To add an SVI, please select a VLAN or create a new VLAN.";
   /**
    * {0} is the VLAN number placed right after Vlan with no space: "20" gives "Interface Vlan20
    * already exists." The tunnel and loopback versions further down put a space before {0}.
    */
   public static final String SVI_ALREADY_EXIST = "Interface Vlan{0} already exists.";
   public static final String NO_SVI_SELECTED_FOR_EDIT = "You have not selected an SVI. Please select a row and click Edit.";
   public static final String NO_SVI_SELECTED_FOR_DELETE = "You have not selected SVI(s). Please select row(s) and click Delete.";
   /**
    * Both headers end with a colon, a space and \n, so the list of SVIs starts on the next line.
    */
   public static final String SVIS_CANNOT_BE_DELETED = "The following SVI(s) cannot be deleted: \n";
   public static final String SVIS_THAT_CAN_BE_DELETED = "The following SVI(s) will be deleted: \n";
   public static final String SVI_DELETE_Err = "SVI Delete";
   public static final String SVI_DELETE_Confirmation_Msg = "Do you want to continue?";
   public static final String TUNNEL_ALREADY_EXIST = "Interface Tunnel {0} already exists.";
   public static final String NO_TUNNEL_SELECTED_FOR_DELETE  = "Select Tunnel(s) and click Delete";
   public static final String NO_TUNNEL_SELECTED_FOR_EDIT = "Select Tunnel(s) and click Edit";
   public static final String NO_TUNNEL_SELECTED = "Please specify a Tunnel Interface Number to create a new Tunnel.";
   /**
    * The upper bound 2147483647 equals Integer.MAX_VALUE, the largest positive int. A typed number
    * above it does not fit in an int.
    */
   public static final String INVALID_TUNNELID = "Please enter a valid tunnel inteface number in the range <0-2147483647> ";
   /**
    * States 1476 as the highest recommended IP MTU before GRE packets fragment. The number exists
    * only in this text.
    */
   public static final String IPMTU_FRAG_MESSAGE ="IP MTU value more than 1476 is not recommended and will result in fragmentation of GRE packets."; 
   /**
    * The stated ranges are 0 to 32767 for the keepalive period and 1 to 255 for retries, in text
    * only.
    */
   public static final String TUNNEL_KA_PERIOD = "Please specify a valid keepalive period in the range <0-32767>";
   public static final String TUNNEL_KA_RETRIES = "Please specify a valid number in the range <1-255> for keepalive retries";
   public static final String ENCAP_NO_VALUE_SET = "Please select a value for encapsulation";
   public static final String NO_PORT_SELECTED_FOR_EDIT = "You have not selected a port. Please select a row and click Edit.";
   public static final String PORT_UNSUPPORTED = "The following port(s)/interface(s) are not supported: ";
   /**
    * {0} is the encapsulation name.
    */
   public static final String Tunnel_Encap_Unsupp = "Edit operation on a tunnel interface with encapsulation {0} is not supported.";
   public static final String MASK_WITHOUT_IP = "You have not entered an IP address.";
   public static final String MULTI_PORT_MSG = "The configuration in this dialog box will be applied to all selected ports.";
   public static final String MULTI_PORT_INTF_MSG = "The configuration in this dialog box will be applied to all selected ports/interfaces.";
   public static final String MULTI_SVI_MSG = "The configuration in this dialog box will be applied to all selected SVIs.";
   public static final String MULTI_TUNNEL_MSG = "The configuration in this dialog box will be applied to all selected Tunnels.";
   /**
    * ACCESS_VLAN_WARN_MSG ends with \n and ACCESS_VLAN_WARN starts with one. Joined, they leave a
    * blank line between the warning and the question.
    */
   public static final String ACCESS_VLAN_WARN_MSG = "You could experience problems if you assign VLAN {0} as access VLAN.\n";
   public static final String ACCESS_VLAN_WARN = "\nContinue with Access VLAN assginment?";
   /**
    * These headers end with a colon, ready for a list of VLANs. The ERROR forms say the change
    * cannot be made, while the WARN forms only warn.
    */
   public static final String ADD_ALLOWED_VLAN_ERROR_MSG = "Cannot add the following VLAN(s) to the Allowed VLANs list:";
   public static final String ADD_ALLOWED_VLAN_WARN_MSG = "You could experience problems if you add the following VLAN(s) to the Allowed VLANs list:";
   public static final String REMOVE_ALLOWED_VLAN_ERROR_MSG = "Cannot remove the following VLAN(s) from the Allowed VLANs list:";
   public static final String REMOVE_ALLOWED_VLAN_WARN_MSG = "You could experience problems if you remove the following VLAN(s) from the Allowed VLANs list:";
   public static final String EDIT_ALLOWED_VLAN_CONFIRM_MSG = "Are you sure you want to edit the Allowed VLANs list?";
   public static final String CLICK_DETAILS = "Click View Details to view reasons for errors or warnings.";
   public static final String ALLOWED_VLANS_ERROR_DETAILS_TITLE = "Allowed VLANs Error/Warning Details";
   /**
    * Two literals joined with +. The second starts with \n, so the advice about editing a single
    * port falls on its own line.
    */
   public static final String MULTI_TRUNK_PORT_ALLOWED_VLANS_ERROR = "Errors or warnings found while setting Allowed VLANs on selected trunk ports. "
	   										+"\nTo modify Allowed VLANs on individual ports, select a single trunk port and click Edit.";
   //START: VLAN Deletion Related Messages
   public static final String DELETE_VLANS_ERROR_MSG = "Cannot delete the following VLAN(s):";
   public static final String DELETE_VLANS_WARN_MSG = "You could experience problems if you delete the following VLAN(s):";
   public static final String DELETE_VLANS_ERROR_DETAILS_TITLE = "Delete VLANs Error/Warning Details";
   public static final String DELETE_SVIS_ERROR_MSG = "Cannot delete the following SVI(s):";
   public static final String DELETE_SVIS_WARN_MSG = "You could experience problems if you delete the following SVI(s):";
   public static final String DELETE_SVIS_ERROR_DETAILS_TITLE = "Delete SVIs Error/Warning Details";
   //END: VLAN Deletion Related Messages
   //START: AAA Server Group Related Messages
   public static final String AUTHACCT_PORT_RANGE_ERROR = "The port value specified is invalid. Please specify a value in the range <0-65536>";
   /**
    * The timeout range, 1 to 1000, exists only as text.
    */
   public static final String TIMEOUT_RANGE_ERROR = "The timeout value specified is invalid. Please specify a value in the range <1-1000>";
   public static final String DELETE_TUNNELS_ERROR_MSG = "Cannot delete the following Tunnel(s):";
   public static final String DELETE_TUNNELS_WARN_MSG = "You could experience problems if the delete the following Tunnel(s):";
   public static final String DELETE_TUNNELS_ERROR_DETAILS_TITLE = "Delete Tunnels Error/Warning Details";
   public static final String CREATE_TUNNEL_ERROR = "Add Tunnel Interface Error";
   //END: AAA Server Group Related Messages
   //START: PORT SELECTOR RELATED MESSAGES
   public static final String PORT_SELCTOR_TITLE = "Port Selector";
   public static final String SRC_PORT_SELCTOR_TITLE="Available Ports";
   public static final String DST_PORT_SELCTOR_TITLE="Selected Ports";
   public static final String PORT_SELECTOR_ERROR = "Port Selector Error";
   public static final String PORT_SELECTOR_WARNING = "Port Selector Warning";
   public static final String NO_INTF_SELECTED = "Please select a port from the Available Ports list and then click Add.";
   public static final String NO_INTF_SELECTED_IN_DST_TBL = "Please select a port from the Selected Ports list and then click Remove.";
   public static final String DO_NOT_SELECT_INTF = "This port has already been selected in an earlier step.";
   /**
    * {0,number,integer} formats the argument in MessageFormat's integer number style. 3 gives
    * "Cannot select more than 3 port(s).", 1500 gives "1,500" in an English locale, and a fraction
    * is rounded to a whole number. The argument must be a Number; a String there makes
    * MessageFormat throw IllegalArgumentException.
    */
   public static final String MAX_NUMBER_OF_SELECTIONS = "Cannot select more than {0,number,integer} port(s).";
   public static final String PORT_MODE_UNKNOWN = "Unknown port mode.";
   public static final String PORT_SELECTOR_ERROR_DETAILS_TITLE = "Port Selector Error/Warning Details";
   public static final String PORT_SELECTOR_ADD_CONFIRM = "Continue selecting port(s)?";
   /**
    * {0} is the port, and the text ends with a colon. PORT_SELECTOR_ADD_CRYPTO_ERROR_MSG, which
    * starts with a space, can follow it: "3/1" gives "Cannot add port 3/1: Port has a crypto
    * connection."
    */
   public static final String PORT_SELECTOR_ADD_ERROR_MSG = "Cannot add port {0}:";
   public static final String PORT_SELECTOR_ADD_CRYPTO_ERROR_MSG = " Port has a crypto connection.";
   public static final String PORT_SELECTOR_ADD_BULK_ERROR_MSG = "Cannot select the following port(s):";
   public static final String PORT_SELECTOR_ADD_WARNING_MSG = "You could experience problems if you add port {0}.";
   public static final String PORT_SELECTOR_ADD_BULK_WARNING_MSG = "You could experience problems if you select the following port(s):";
   public static final String PORT_SELECTOR_REMOVAL_CONFIRM = "Continue removing port(s)?";
   /**
    * Ends with a colon, a space and \n, so the reason appended after it lands on a new line. The
    * add message's reason stays on the same line.
    */
   public static final String PORT_SELECTOR_REMOVAL_ERROR_MSG = "Cannot remove port {0}: \n";
   public static final String PORT_SELECTOR_REMOVAL_BULK_ERROR_MSG = "Cannot remove the following ports:";
   public static final String PORT_SELECTOR_REMOVAL_WARNING_MSG = "You could experience problems if you remove port {0}: ";
   public static final String PORT_SELECTOR_REMOVAL_BULK_WARNING_MSG = "You could experience problems if you remove the following port(s):";
   public static final String SELECTED_PORTS_IS_EMPTY = "No ports are available to clear from the Selected Ports table.";
   public static final String Access_Ports  = "Access Ports";
   public static final String Select_Access_Ports  = "All selected ports will be converted to access ports";
   /**
    * {0} is the VLAN. The two sentences are joined with +, and the second ends with a space.
    */
   public static final String Select_Access_Ports_For_VLAN = "All selected ports will be assigned to VLAN {0}. All " +
			"selected nonaccess ports will be converted to access ports. ";
   /**
    * Four notes covering the access and trunk modes, each with either the CSM VLAN or a generic
    * VLAN.
    */
   public static final String ACCESSPORT_CSMVLAN           = "All selected ports will be converted to access ports, and the CSM VLAN will be assigned to them.";
   public static final String ACCESSPORT_VGVLAN = "All selected ports will be converted to access ports, and the VLAN will be assigned to them.";
   public static final String TRUNKPORT_CSMVLAN = "All selected ports will be converted to trunk ports, and the CSM VLAN will be trunked on them.";
   public static final String TRUNKPORT_VGVLAN = "All selected ports will be converted to trunk ports, and the VLAN will be trunked on them."; 
   public static final String Trunk_Ports  = "Trunk Ports";
   public static final String Select_Trunk_Ports  = "All selected ports will be converted to trunk ports.";
   /**
    * {0} appears twice and is filled from one argument. "40" names VLAN 40 in both the
    * allowed-list clause and the conversion clause.
    */
   public static final String Select_Trunk_Ports_For_VLAN  = "All selected " +
			"trunk ports will add VLAN {0} to their allowed VLANs list. All selected nontrunk ports will be converted to trunk ports and will allow VLAN {0}. ";
   public static final String Port_Selector_cannot_be_Opened = "Cannot open Port Selector. ";
   public static final String PORT_MODE_CHANGE_CONFIRM = "Port Mode Change Warning";
   //END: PORT SELECTOR RELATED MESSAGES
   // CSM Related Messages
   public static final String CSM_TREE_NODE = "CSM: Slot ";
   public static final String CSM_ROOT_NODE = "CSM Modules ";
   public static final String CSM_OVERVIEW_TITLE = "CSM";
 // Interface Macro Related Messages
   public static final String NO_MACRO_SELECTED_FOR_DELETE = "Select an interface range and click Delete.";
   public static final String Macro_delete_confirm = "Continue deleting interface range(s)?";
   public static final String NO_INTF_RANGE_SELECTED = "Select an entry in the table and click Edit.";
   public static final String MULTI_INTF_RANGE_NOT_SUPPORTED = "Cannot edit multiple interface ranges.";
   /**
    * {0} is the range name, used twice and shown in escaped double quotes. The \n is followed by a
    * space, so the second line starts with one space.
    */
   public static final String INTF_RANGE_EDIT_NOT_SUPPORTED = "Cannot edit interface range \"{0}\".\n "
	   										+ "Interface range  \"{0}\" contains interfaces that are either unsupported or nonexistent.";
   public static final String Tunnel_delete_confirm = "Continue deleting tunnel(s)?";
   public static final String Null_MTU = "Specify an MTU value.";
   /**
    * Contains an apostrophe in can't and has no placeholder. If a placeholder is ever added and
    * the text is run through MessageFormat, the apostrophe must be doubled, because a single quote
    * starts a quoted section there and would hide the text after it.
    */
   public static final String MIN_MOB_IPMTU="Mobility tunnel ip mtu can't be less than 512. \n Please adjust the tunnel interface ip mtu before configuring mobility network-id";
   public static final String Null_TunnelId = "Specify a Tunnel Id.";
   public static final String Null_Bandwidth = "Specify a Bandwidth value.";
   public static final String Port_Setup = "Port Setup";
   public static final String Select_Speed = "Specify a speed value.";
   /**
    * Duplex rules stated as text: no duplex choice with auto speed, and no half duplex at 1000
    * Mbps.
    */
   public static final String Do_Not_Select_Duplex = "You cannot select duplex when speed is set to auto.";
   public static final String No_Half_Duplex_With_Gig_Ports ="You cannot select half duplex when speed is set to 1000Mbps.";
   public static final String Select_Duplex = "Specify a duplex value.";
   //******************************************
   // Labels used for VLANS Feature in the application
   //******************************************
   public static final String Vlans_Feature_Title = "VLANs";
   public static final String Vlans_TitleBar_Img = "images/vlans16.gif";
   public static final String Vlans_TreeNode_Img = "images/vlans_tree.gif";
   public static final String Layer2_Vlans_TreeNode_Img = "images/switch/tree_layer2_vlan.gif";
   public static final String Layer3_Vlans_TreeNode_Img = "images/switch/tree_layer3_vlan.gif";
   public static final String Service_Vlans_TreeNode_Img = "images/switch/tree_svc_vlan.gif";
   public static final String Vtp_TreeNode_Img = "images/vtp.gif";
   public static final String Vlans_Feature_Top_Tree_Node="VLANs"; 
   public static final String Vlans_Feature_Layer2Vlan_Tree_Node="Layer 2 VLANs"; 
   public static final String Vlans_Feature_Layer3Vlan_Tree_Node="Layer 3 VLANs"; 
   public static final String Vlans_Feature_ServiceVlan_Tree_Node="Service VLANs"; 
   public static final String Vlans_Feature_Vtp_Tree_Node="VTP"; 
   /**
    * Same text as Topo_VLAN_ID_COL. The two are separate fields.
    */
   public static final String Vlan_Number="VLAN ID"; 
   public static final String Vlan_Name="Name"; 
   public static final String Vlan_Status="Status"; 
   public static final String Vlan_Type="Type"; 
   public static final String Vlan_Type_Layer2="Layer 2"; 
   public static final String Vlan_Type_Layer3="Layer 3"; 
   public static final String Vlan_Media="Media"; 
   public static final String Service_Blade_Name="Services"; 
   public static final String Service_Blades="Services"; 
   public static final String Vtp_Grp_Label="VLAN Trunking Protocol (VTP)"; 
   public static final String Vtp_Mode="Mode"; 
   public static final String Vtp_Domain="Domain Name"; 
   public static final String Vtp_Password="Password"; 
   public static final String Vtp_Version="V2 Mode"; 
   public static final String Vtp_Pruning="Pruning"; 
   /**
    * Add followed by two spaces. The single and multiple VLAN menu texts on the next lines are
    * separate values.
    */
   public static final String VLAN_CREATE_MENU = "Add  ";
   public static final String SINGLE_VLAN_CREATE_MENU = "Single VLAN...";
   public static final String MULTI_VLAN_CREATE_MENU = "Multiple VLANs...";
   public static final String VLAN_CREATE_DLG_TITLE = "Add VLAN ";
   public static final String LAYER2_VLAN_CREATE_DLG_TITLE = "Add Layer 2 VLAN ";
   public static final String LAYER3_VLAN_CREATE_DLG_TITLE = "Add Layer 3 VLAN ";
   public static final String VLAN_CREATE_MULTI_DLG_TITLE = "Add Multiple VLANs ";
   public static final String LAYER2_VLAN_CREATE_MULTI_DLG_TITLE = "Add Multiple Layer 2 VLANs ";
   public static final String LAYER3_VLAN_CREATE_MULTI_DLG_TITLE = "Add Multiple Layer 3 VLANs ";
   public static final String VLAN_EDIT_MULTI_DLG_TITLE = "Edit Multiple VLANs ";
   public static final String VLAN_EDIT_DLG_TITLE = "Edit VLAN ";
   public static final String LAYER2_VLAN_EDIT_DLG_TITLE = "Edit Layer 2 VLAN ";
   public static final String LAYER3_VLAN_EDIT_DLG_TITLE = "Edit Layer 3 VLAN ";
   public static final String VLAN_CREATE_Err   =  "Add VLAN Error";
   public static final String VLAN_ALLOCATE_Err   =  "Allocate VLAN Error";
   public static final String VLAN_EDIT_Err     = "Edit VLAN Error";
   public static final String VLAN_DELETE_Err   = "Delete VLAN Error";
   public static final String VLAN_DELETE_Confirm =  "Delete VLAN Warning";
   public static final String VLAN_DELETE_Info =  "Delete VLAN Status";
   public static final String VTP_EDIT_DLG="Edit VTP ";
   public static final String VTP_EDIT_Err     = " Edit VTP Error";
   /**
    * Starts with a space.
    */
   public static final String VLAN_Number_Range = " VLAN Range";
   public static final String VLAN_Name = "VLAN Name";
   public static final String Vlan_Media_Type="Media Type";
   /**
    * Ends with the word VLAN and a space, so the VLAN number is appended: "20" gives "...and
    * assigned to VLAN 20".
    */
   public static final String Access_Port_Assign = "All selected ports will be converted to access ports and assigned to VLAN ";
   public static final String Vlans_Port_Assign_And_SVI = "Assign Ports and Configure SVI";
   public static final String Vlans_Port_Assign = "Assign Ports";
   public static final String Trunk_Port_Assign = "Allow VLAN on Trunk Ports";
   /**
    * Two literals joined with +; the second starts with a space.
    */
   public static final String VTP_Mode_Effects_VLAN_Changes = "Changing to Client mode will cause you to lose all of your VLAN changes." +
		   												" Do you want to continue?";
   public static final String VTP_MODE_CHANGE_CONFIRM = "VTP Mode Change Warning";
   public static final String NO_VLAN_SELECTED_FOR_EDIT = "You have not selected a VLAN. Please select a row and click Edit.";
   public static final String MULTI_VLAN_EDIT_UNSUPPORTED = "You cannot edit multiple VLANs.";
   public static final String NO_VLAN_SELECTED_FOR_DELETE = "You have not selected a VLAN. Please select a row and click Delete.";
   /**
    * {0} holds the unsupported VLANs as one argument.
    */
   public static final String VLANS_UNSUPPORTED = "VLANs {0} are not supported, so they cannot be deleted.";
   public static final String DELETE_VLAN_MSG = "Continue deleting VLAN(s)?";
   public static final String DELETE_SVI_MSG = "Continue deleting SVI(s)?";
   /**
    * The examples differ by purpose. The VLAN_RANGE messages show a comma-separated list of ranges
    * and single VLANs, 20-35,78,90,100-110, while the ALLOCATE messages show one range or one
    * VLAN, 22-27 or 22.
    */
   public static final String NULL_VLAN_RANGE = "Enter a valid range of VLANs;\nfor example, 20-35,78,90,100-110.";
   public static final String NULL_ALLOCATE_RANGE = "Enter a valid range of VLANs;\nfor example, 22-27 OR just 22.";
   public static final String NULL_VLAN_ID = "Enter a valid VLAN number.";
   public static final String INVALID_VLAN_RANGE = "Enter a valid range of VLANs;\n for example, 20-35,78,90,100-110";
   public static final String INVALID_ALLOCATE_RANGE = "Enter a valid range of VLANs;\n for example, 22-27, OR just 22";
   public static final String INVALID_IP_ON_SVI ="Invalid SVI configuration for VLAN {0}.";
   /**
    * Three arguments: the interface, the VLAN it already belongs to, and the VLAN being requested.
    * The interface name is shown in escaped quotes.
    */
   public static final String PORT_ALREADY_ASSIGNED_FOR_ANOTHER_VLAN =
	   	"Interface \"{0}\" is already assigned to VLAN {1}. You cannot assign the same interface to VLAN {2}.";
   /**
    * {0} is the VLAN. The text asks whether to create an SVI and says that without one the VLAN
    * stays a Layer 2 VLAN.
    */
   public static final String LAYER3_VLAN_CREATE_SVI_CREATE_CONFIRM =
	   "To create a Layer 3 VLAN, you must also create a switched virtual interface(SVI); otherwise, your new VLAN will be a Layer 2 VLAN. \nDo you want to create an SVI for VLAN {0}?";
   /**
    * {0} is used twice and filled from one argument.
    */
   public static final String LAYER2_VLAN_CREATE_SVI_DELETE_CONFIRM = "An SVI exists for VLAN {0}. \nDo you want to delete the SVI to make VLAN {0} as a Layer 2 VLAN?";
   /**
    * Plural version; {0} is used twice for a VLAN list passed as one string.
    */
   public static final String LAYER2_VLANS_CREATE_SVI_DELETE_CONFIRM = "SVI(s) exist(s) for VLAN(s) {0}. \nDo you want to delete SVI(s) to make VLAN(s) {0} Layer 2 VLAN(s)?";
   public static final String DELETE_TUNNELS_MSG = "Continue deleting Tunnel(s)?";
   public static final String NULL_IP_MASK_forSVI = "Enter valid IP address and mask for the SVI.";
   public static final String VLAN_Setup ="VLAN Setup";
   /**
    * Ends with a space for the VLAN number appended after it. FWWIZ_ACL below ends the same way
    * for the host.
    */
   public static final String FWWIZ_VLAN_CREATE = "Created new VLAN ";
   public static final String FWWIZ_HTTP = "HTTP server is enabled";
   public static final String FWWIZ_ACL ="Access List applied to allow HTTP access to host ";
   public static final String FWWIZ_ROUTE_DETAILS ="Static Route Details:";
   public static final String FWWIZ_IFNAME = "Interface Name";
   public static final String FWWIZ_DESTADDR = "Destination Address";
   public static final String FWWIZ_DESTMASK = "Destination Mask";
   public static final String FWWIZ_NHOPADDR = "Next Hop Address"; 
   /**
    * {0} is the list of VLANs missing from the switch, passed as one argument. The context version
    * on the next line has the same shape.
    */
   public static final String VGCREATEVLAN = "VLANs {0} in this group are not present on the switch. Do you want to configure these VLANs on the switch as well?";
   public static final String CONTEXTCREATEVLAN = "VLANs {0} allocated to this firewall context are not present on the switch. Do you want to configure these VLANs on the switch as well?";
   public static final String NOT_SUPPORTED = "Not Supported";
   public static final String NO_CREDENTIALS = "Not Available";   
   public static final String Cred_Error = "Cannot access {0}. Enter Credentials.";
   public static final String BLADEDOWN  = "{0} is not up. Please bring it up and click Refresh.";
   /**
    * Cred_Error_Link and Cred_Error_Link_hp differ only in the final period.
    */
   public static final String Cred_Error_Link ="Enter Credentials.";
   public static final String Cred_Error_Link_hp ="Enter Credentials";
   public static final String Non_Exitent_VLAN = "VLAN does not exist on Supervisor";
   public static final String MisConfigured_VLAN = "Misconfigured VLAN";
   public static final String VPN_INVALID_INSIDE_VLAN   = "Invalid inside VLAN.";
   public static final String VPN_INVALID_OUTSIDE_VLAN   = "Invalid outside VLAN.";
   public static final String DELETE_VLAN = "Delete VLAN(s) {0}?";
   /**
    * Two arguments each: the inside VLAN, then the outside VLAN or port.
    */
   public static final String DELETE_CRYPTO_CONNECTION_VLAN = "inside VLAN {0} and outside VLAN {1}";
   public static final String DELETE_CRYPTO_CONNECTION_PORT = "inside VLAN {0} and outside Port {1}";
   public static final String VPN_INSIDE_VLAN = "VLAN {0} is already selected as inside VLAN, Please select different VLAN.";
   public static final String VPN_OUTSIDE_VLAN = "VLAN {0} is already selected as outside VLAN, Please select different VLAN.";
   public static final String DELETE_SSL_VLAN = "Delete SSL Proxy VLAN(s) {0}?";
   public static final String SSL_INVALID_VLAN   = "Invalid VLAN.";
   /**
    * Starts with a period and a space, so it finishes a sentence built in front of it, and that
    * text should not end with its own period. ADMIN_CONTEXT_REPLACE further down works the same
    * way.
    */
   public static final String ADMIN_VLAN_REPLACE   = ". Do you want to replace it?";
   public static final String DEFAULT_VLAN   = "VLAN 1 is the default VLAN. Please select different VLAN.";
   /**
    * {0} is the list of hosts or networks, passed as one argument.
    */
   public static final String DELETE_TRUSTED_HOST = "Delete following trusted Hosts/Networks {0}?";
   public static final String HOSTNAMESAMEASCONTEXTNAME = "Removing the host name will revert the host name back to the context name.";
   /**
    * Two literals joined with +; the first ends with a space.
    */
   public static final String IDS_RESET_REQ = "Web server port and SSL changes will not take effect until the IDS module is rebooted. " +
	   						"Please use the reset button on Homepage to reset the module.";
   public static final String IDS_Setup   = "IDS Module Setup";
   public static final String Basic_IP_Param_Title         = "Configure Basic IP Parameters"; 
   public static final String Host_Access_Title             = "Configure Host Access"; 
   
   public static final String WLSM_Setup   = "Wireless Module Setup";
   public static final String Configure_Control_VLAN       = "Configure Control VLAN";
   public static final String Configure_Mobility           = "Configure Mobility Network on the Supervisor 720(Optional)";
   public static final String Configure_WDS_AUTH           = "Configure Authentication on the WDS";
   public static final String Configure_WLSE_SNMP           = "Configure the WLSE and SNMP Settings(Optional)";
   /**
    * {0} holds the community strings as one argument.
    */
   public static final String DELETE_SNMP_COMM          = "Delete SNMP community string(s) {0}?";
   public static final String NAM_HTTP_PORT_NULL = "Please specify an HTTP Port.";
   public static final String NAM_HTTP_SEC_PORT_NULL = "Please specify an HTTP Secure Port.";
   /**
    * {0} is the name server number.
    */
   public static final String NO_NAME_SERVER             = "Please enter an IP address for Name Server {0}.";
   /**
    * Two literals joined with +; the first ends with a space.
    */
   public static final String WEB_USER_WARNING = "Web user commands will not be visible in the delivery dialog box. The web user will only be configured " +
		     "if the device prompts for it while enabling the HTTP/secure HTTP server.";
   public static final String NAM_SAME_COMM_STRING =
             "Select different read write community string. Read write community string is same as the read only community string.";
   /**
    * {0} is the software version found on the device. The text says the application will close.
    */
   public static final String UNSUPPORTED_VERSION = "CVDM does not support Cisco IOS version {0}, which is installed on this device. Therefore, the application will close.";
   /**
    * Reasons for a VLAN's state. The combined forms repeat the single clauses inside one sentence
    * rather than joining the short messages, so rewording one clause means editing every sentence
    * that contains it.
    */
   public static final String NOFWINTERFACE = "The VLAN does not have a firewall interface.";
   public static final String UNASSNOFWINTERFACE = "The VLAN is not assigned to this module and does not have a firewall interface.";
   public static final String NOVLANNOFWINTERFACE = "The VLAN does not exist on the supervisor and does not have a firewall interface.";  
   public static final String NOVLANUNASSNOFWINTERFACE = "The VLAN does not exist on the supervisor, is not assigned to this module, and does not have a firewall interface.";
   public static final String UNASSIGNEDVLAN = "The VLAN is not assigned to this module.";
   public static final String NOVLANUNASSIGNEDVLAN = "The VLAN does not exist on the supervisor and is not assigned to this module.";
   public static final String NOTEXISTENTVLAN = "The VLAN does not exist on the supervisor.";
   /**
    * {0} is the context name.
    */
   public static final String CANNOTDELETEADMIN = "{0} is an admin Context and cannot be deleted.";
   public static final String CANNOTDELETEALLVLAN = "A VLAN group cannot be empty. Please select the VLAN group and delete it.";
   public static final String VIEW_DETAILS_BTN = "View Details...";
   public static final String ASSIGNED_VLAN = "Assigned";
   public static final String ADMIN_CONTEXT_REPLACE    = ". Do you want to replace it with this context?";
   public static final String CRED_TITLE = "Edit Credentials"; 
   public static final String NO_CRED_MSG = "No Service blades available.";
   public static final String CRED_INVALID_TITLE = "Invalid Credentials";
   public static final String CRED_INVALID = "Invalid credentials for service module {0}. Please enter valid credentials.";
   /**
    * The first progress text breaks onto a second line that starts with a space. The second takes
    * the module name as {0}.
    */
   public static final String CRED_PROGRESS_1 = "Validating the credentials for the \n respective modules...";
   public static final String CRED_PROGRESS_2 = "Validating credentials for {0}...";
   public static final String CRED_PROGRESS_3 = "Populating the services model...";
   public static final String CRED_PROGRESS_4 = "Waiting for the data to be retrieved...";
   public static final String NOTSECURE1 = "VLAN 1 cannot be a secure VLAN. Please select some other VLAN.";
   public static final String NOCONFIGURL = "This firewall context does not have a config-url. Please add a config-url before performing this operation.";
   /**
    * No placeholders. The question at the end follows the description of the save.
    */
   public static final String SAVE_TO_START_WARNING = "This will save the running configuration on the Switch/Service modules to startup configuration. This is an atomic operation and will apply to all the service modules whose credentials are specified. Do you want to continue?";
   public static final String ALLOCATESINGLE = "Single VLAN...";
   public static final String ALLOCATEMULTIPLE = "Multiple VLANs...";
   public static final String VGASSIGN = "Assign";
   public static final String VGUNASSIGN = "Unassign";
   /**
    * Ranges stated in text: port cost 1 to 200000000 here and bridge priority 0 to 65535 below.
    * Neither is checked in this class.
    */
   public static final String STP_PORT_COST_RANGE = "Invalid port cost.\nPort cost must be a number from 1 - 200000000.";
   public static final String STP_NO_SPANNING_TREE = "Spanning tree information unavailable.";
   public static final String STP_NO_INFO_FOR_MST = "VLAN and port information unavailable in Multiple Spanning Tree (MST) mode.";
   public static final String STP_BRIDGE_PRIORITY_RANGE = "Invalid bridge priority.\nBridge priority must be number from 0 to 65535.";
   public static final String STP_INVALID_VLAN_RANGE = "Invalid VLAN range.";
   public static final String SYSTEM_INSTANT_SEND = "The commands will be sent to the device immediately.  Continue?";
   /**
    * Points the user to the Java console for details; the message itself carries none.
    */
   public static final String SYSTEM_INSTANT_SEND_ERROR = "An error occurred during command delivery.  Please see the Java console for details.";
   public static final String SYSTEM_SNMP_ERROR = "To activate SNMP, you must enter a value in at least one field.";
   public static final String SYSTEM_STP_INSTANT_SEND = "The commands will be sent to the device immediately. Sending the commands could take up 2 minutes.  Continue?";
   public static final String SYSTEM_INVALID_DEFAULT_GW ="Invalid default gateway address.";
   public static final String SYSTEM_PENDING_CLI ="Please deliver pending CLIs before editing STP settings.";
   public static final String CURLAFTERREFRESH = "The changed configuration URL will take effect only after delivery.";
   /**
    * Offsets from GMT: hours -23 to 23 and minutes 0 to 59, in text only.
    */
   public static final String CLOCK_HOURS_OUT_OF_RANGE_ERROR = "Invalid Hours Offset from GMT. Valid range is -23 to 23.";
   public static final String CLOCK_MINUTES_OUT_OF_RANGE_ERROR ="Invalid Minutes Offset from GMT. Valid range is 0 to 59.";
   /**
    * The \n\n is followed by a space, so the question starts one space in after a blank line.
    */
   public static final String SYSTEM_HTTP_DISABLE = "HTTP protocol needs to be enabled to launch CVDM.\n\n Do you want to continue?";
   public static final String CHASSIS_LAUNCH_ERR = "Community string not set on the device. Chassis View can not be launched.";
   public static final String CHASSIS_LAUNCH_ERR_BKP = "There are no community string configured on the device. Please deliver the configured community strings to the device and then launch Chassis View again.";
   public static final String CHASSIS_NOT_PRESENT = "Chassis View image not installed.";
   //******************************************
   // Labels used for Loopback in the application
   //******************************************
   public static final String INVALID_ADDRESS_LOOPBACK = "{0} is an invalid {1} Address. Enter a Valid IP Address.";
   /**
    * {0} follows a space: "5" gives "Interface Loopback 5 already exists."
    */
   public static final String LOOPBACK_ALREADY_EXIST = "Interface Loopback {0} already exists.";
   public static final String Create_Loopback_Err = "Add Loopback Interface Error";
   public static final String Edit_Loopback_Err = "Edit Loopback Interface Error";
   public static final String Port_LOOPBACK_Name = "Loopback Interface";
   public static final String Edit_Loopback_Dlg = "Edit Loopback Interface ";
   public static final String NO_LOOPBACK_SELECTED_FOR_DELETE = "You have not selected Loopback Interface(s). Please select row(s) and click Delete.";
   public static final String DELETE_LOOPBACKS_ERROR_MSG = "Cannot delete the following Loopback interface(s):";
   public static final String DELETE_LOOPBACKS_WARN_MSG = "You could experience problems if you delete the following Loopback interface(s):";
   public static final String LOOPBACK_Delete_Error = "Delete Loopback Interface Error";
   public static final String LOOPBACK_Delete_Confirm = "Delete Loopback Interface Warning";
   public static final String DELETE_LOOPBACK_MSG = "Continue deleting Loopback Interface(s)?";
   public static final String MULTI_LOOPBACK_MSG = "The configuration in this dialog box will be applied to all selected LoopBack Interfaces.";
   /**
    * These three prompts start with a space. Only the address prompt takes {0}, the loopback
    * number.
    */
   public static final String ENTER_LOOPBACK_NO = " Please enter Loopback Interface Number.";
   public static final String ENTER_LOOPBACK_ADDRESS = " Please specify a valid IP Address for Loopback Interface {0}.";
   public static final String ENTER_LOOPBACK_MASK = " Please enter Mask for Loopback Interface.";
   /**
    * Each of these menu texts begins with a space, and SELECT is just a space followed by Select.
    */
   public static final String SELECT_SVI = " Select SVI Interface...";
   public static final String CREATE_SVI = " Create SVI Interface...";
   public static final String SELECT_LOOPBACK = " Select Loopback Interface...";
   public static final String CREATE_LOOPBACK = " Create Loopback Interface...";
   public static final String SELECT = " Select";
   public static final String Port_Tunnel_Name = "Tunnel Interface";
   public static final String SELECT_TUNNEL = " Select Tunnel Interface...";
   public static final String CREATE_TUNNEL = " Create Tunnel Interface...";
   public static final String NULL_Tunnel_ID = "Enter a valid Tunnel Interface number.";
   public static final String Tunnel_ID_Not_Number ="Please enter a valid Tunnel Interface number";
   public static final String SELECT_NETWORKID = "Select Network ID...";
   public static final String CREATE_NETWORKID = "Create Network ID...";
   /**
    * Three arguments: the MSFC slot, the CSM slot, and a detail line after "\n ". The slots follow
    * Slot with no space, so 1 and 4 give "MSFC: Slot1 and CSM: Slot4".
    */
   public static final String IP_MASK_VALIDITY_ERR = "Check IP address configuration of MSFC: Slot{0} and CSM: Slot{1}.\n {2}";
   public static final String Topo_Feature_TR_FIREWALL_ToolTip = "Transparent Firewall Service Module";
   public static final String Topo_Feature_TR_FW_Context_ToolTip = "Transparent Firewall Context";
   public static final String Topo_Feature_FW_Context_ToolTip = "Firewall Context";
   /**
    * {0} is the slot. The text is two literals joined with +.
    */
   public static final String Wizard_TRFW_Launch_Error = "This template is not applicable for Transparent Firewall in Slot {0}. " +
		"Transparent Firewall only supports only 2 interfaces but this template requires 3 interfaces.";
   
   /**
    * HELPER_ADDRESS and SELECT_HELPER_ADDRESS hold the same text. CLEAR_HELPER_ADDRESSES and
    * CLEAR_HELPER_ADDRESS are different strings despite the near-identical names.
    */
   public static final String HELPER_ADDRESS = "Helper IP Addresses";
   public static final String CLEAR_HELPER_ADDRESSES = "Clear Helper Addresses";
   public static final String DELETE_HELPER_ADDRESS = "Delete Helper Addresses...";
   public static final String ADD_HELPER_ADDRESS = "Add Helper Addresses...";
   public static final String LOOPBACK_INTERFACE_NUMBER = "Loopback Interface Number";
   public static final String ADD_LOOPBACK_INTERFACE = "Add Loopback Interface";
   public static final String SELECT_IP_ADDRESS = "Select IP Address";
   public static final String SELECT_HELPER_ADDRESS = "Helper IP Addresses";
   public static final String ROUTE_EDIT_ERROR = "Route Edit Error";
   public static final String NO_ROUTE_SELECTED_FOR_EDIT = "No Route selected for Editing";
   public static final String SELECTED_ONE_ROUTE_FOR_EDIT = "Select one Route for Editng";
   public static final String NO_ROUTE_SELECTED_FOR_DELETE = "No Route Selected for Delete";
   public static final String ROUTE_DELETE_ERROR = "Route Delete Error";
   public static final String ROUTE_CONFIRM_DELETE = "You are about to delete an entry. Do you want to continue?";
   public static final String IP_ADDRESS = "IP Address";
   public static final String ADD_IP_ADDRESS = "Add IP Address";
   public static final String IP_ADDRESS_ERROR = "IP Address Error";
   public static final String CLEAR_HELPER_ADDRESS ="Clear Helper IP Addresses";
   /**
    * {0} is the address and {1} the kind of address, placed before Address.
    */
   public static final String INVALID_ADDRESS = "{0} is an invalid {1} Address.";
   /**
    * {0} is the kind of address, placed before Address: "IP" gives "Please enter IP Address."
    */
   public static final String NO_NULL_IP = "Please enter {0} Address.";
   /**
    * Both loopback messages give 2147483647, Integer.MAX_VALUE, as the highest loopback number.
    */
   public static final String TOO_BIG_LOOPBACK_NUMBER = "Loopback Interface Number should be less than or equal to 2147483647.";
   public static final String INVALID_LOOPBACK_NUMBER = "Please enter a valid loopback inteface number in the range <0-2147483647> "; 
   public static final String DUPLICATE_ADDRESS = "{0} is already configured as {1}. Please configure a different {1}.";
   public static final String HELPER = "Helper IP Address";
   /**
    * Same text as SSL_INVALID_VLAN, and the next line matches NOSSL_IPADDRESS, SSL VLAN wording
    * included.
    */
   public static final String WEBVPN_INVALID_VLAN   = "Invalid VLAN.";
   public static final String NOWEBVPN_IPADDRESS  = "Please specify a IP Address for the SSL VLAN.";
   public static final String EDIT_STATIC_ROUTE = "Edit Static Route";
   public static final String ADD_STATIC_ROUTE = "Add Static Route";
   public static final String DEFAULT_GATEWAY = "Default Gateway";
   public static final String STATIC_ROUTE_ERROR = "Static Route Error";
   public static final String SR_DEST_IP_ILLEGAL = "Invalid static route destination IP address.";
   public static final String SR_DEST_MASK_ILLEGAL = "Invalid static route destination mask.";
   public static final String SR_NEXT_HOP_ILLEGAL = "Invalid next hop IP Address.";
   public static final String SR_VRF_NAME_ILLEGAL = "Invalid VRF Name.";
   /**
    * The metric range, 1 to 255, is stated here; the Metric label is METRIC_COL near the top.
    */
   public static final String SR_METRIC_ILLEGAL = "Specify a Metric value from 1 to 255.";
   public static final String IPADDRESS = "IP Address";
   public static final String NETMASK = "Net Mask";
   public static final String DIST_METRIC = "Distance Metric";
   public static final String INSTALLED = "Installed";
   public static final String NOT_INSTALLED = "Not Installed";
   
   /**
    * Same text as Select_VLAN_Dlg_Title, VLAN Selector.
    */
   public static final String VLAN_SELECTOR_ERROR_TITLE = "VLAN Selector";
   /**
    * The remove and add messages mirror each other, naming the selected and available lists
    * respectively.
    */
   public static final String ERROR_MESSAGE_WHEN_THERE_IS_NO_VLANS_TO_BE_REMOVED = "You must select at least one VLAN from the selected VLANs list and click remove.";
   public static final String ERROR_MESSAGE_WHEN_THERE_IS_NO_VLANS_TO_ADD = "You must select at least one VLAN from the available VLANs list and click add.";
}
