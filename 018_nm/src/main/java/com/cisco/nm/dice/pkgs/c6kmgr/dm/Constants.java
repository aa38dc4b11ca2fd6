/*
 * Holds message templates and display labels as public static final strings, kept in one class so
 * other code can refer to each text by name; the class has no methods, no mutable state and no
 * required call order. Many templates are java.text.MessageFormat patterns: {n} stands for the
 * n-th argument, and {n,number,integer} renders a numeric argument as a whole number with locale
 * grouping, so 4094 prints as 4,094 in an English locale. Templates with no braces are finished
 * sentences or labels that can be shown as they stand. Each value is a compile-time constant, so
 * the compiler copies it into every class that refers to it, and a changed text reaches those
 * classes only after they are recompiled.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm;

/** 
 * Message and label constants used across the package.
 *
 */

public class Constants {

    // For Interface DM
    public static final String CANNOT_FIND_INTF = "Cannot find interface {0} in interfaces list";

    /**
     * Takes no argument; the embedded \n splits the text into a headline and a cause on two lines
     * wherever the string is shown verbatim or passed through MessageFormat, which leaves line
     * breaks untouched.
     */
    public static final String CLONE_FAILED_DEVICE_NULL = "Interface model cloning unsuccessful.\nCannot get device reference to reinitialize transient variables.";

    /**
     * Fixed sentence with no braces, so formatting it with any argument array returns the same
     * text unchanged.
     */
    public static final String INVALID_DESCRIPTION = "Invalid Description.";
    /**
     * The {0,number,integer} element needs a Number argument; given a String, MessageFormat.format
     * throws IllegalArgumentException because its integer subformat cannot format it. A fractional
     * value is rounded half-even, so 12.5 prints as 12, and a limit of 80 yields "Description
     * should not exceed 80 characters."
     */
    public static final String DESCRIPTION_STR_TOO_LONG = "Description string is too long. Description should not exceed {0,number,integer} characters.";
    /**
     * Has no argument; question marks and parentheses carry no meaning in MessageFormat syntax,
     * where only braces and single quotes are special, so the text survives formatting unchanged.
     */
    public static final String NO_QUESTIONMARK_ALLOWED_IN_DESCR = "A question mark (?) is not allowed in the interface description.";
    /**
     * Same rule as the description message, widened to spaces as well: both the question mark and
     * the space character are named, and the text takes no argument.
     */
    public static final String NO_QUESTSPACE_ALLOWED_IN_DEST = "A question mark (?) or a space character is not allowed in the tunnel destination.";

    /**
     * The 1476 threshold is part of the wording rather than an argument, so if the compared value
     * changes anywhere, this sentence must be edited by hand to keep saying the same figure.
     */
    public static final String IPMTU_FRAG_MESSAGE = "IP MTU value more than 1476 is not recommended and will result in fragmentation of GRE packets.";
    /**
     * The range <512-1000000> is literal text; angle brackets and the hyphen are not MessageFormat
     * syntax, so the bounds print exactly as written and cannot be supplied by the caller.
     */
    public static final String MINMAX_MOB_IPMTU = "Invalid MTU. Mobility tunnel ip mtu must be in the range <512-1000000>.";

    /**
     * Names two single allowed values, not a range: {0} is the default and {1} the alternative,
     * both rendered as grouped integers, so 1500 and 9216 give "either the default value 1,500 or
     * 9,216".
     */
    public static final String INVALID_SWITCH_PORT_MTU = "MTU value is invalid. MTU should be either the default value {0,number,integer} or {1,number,integer}.";
    /**
     * Expects a lower bound in {0} and an upper bound in {1}; swapping the two arguments would
     * print the range backwards, since the pattern fixes their positions.
     */
    public static final String INVALID_ROUTED_PORT_MTU = "MTU value is invalid. MTU should be between {0,number,integer} and {1,number,integer}.";
    /**
     * Word-for-word the same text as the routed-port MTU message; keeping a separate constant lets
     * the two wordings diverge later without touching the callers of the other one.
     */
    public static final String INVALID_SVI_MTU = "MTU value is invalid. MTU should be between {0,number,integer} and {1,number,integer}.";


    /**
     * Plain sentence with no argument, kept apart from the invalid-speed template that needs
     * three.
     */
    public static final String NULL_SPEED = "Speed cannot be null value.";
    /**
     * Uses three arguments in order: the rejected speed, the interface name and the allowed
     * values. A String in {2} prints as is and any other non-number object through its toString,
     * and the trailing space stays at the end of the result.
     */
    public static final String INVALID_SPEED = "A speed of {0} is invalid. Allowed values of speed on interface {1} are: {2} ";

    /**
     * One argument, the interface name, placed in the sentence without quotes.
     */
    public static final String SPEED_CAPABILITIES_UNKNOWN = "Cannot determine speed capabilities of interface {0}.";

    /**
     * Fixed sentence for the null-duplex case; it takes no argument.
     */
    public static final String NULL_DUPLEX = "Duplex cannot be null value.";
    /**
     * Same three-slot layout as the speed template: rejected duplex, interface, allowed values;
     * note the space before the colon and the trailing space, which both remain in the output.
     */
    public static final String INVALID_DUPLEX = "Duplex {0} is invalid. Allowed values of duplex on interface {1} are : {2} ";
    /**
     * One argument naming the interface whose duplex capabilities could not be read.
     */
    public static final String DUPLEX_CAPABILITIES_UNKNOWN = "Cannot determine duplex capabilities of interface {0}.";

    /**
     * Fixed sentence with no argument, covering one or more interfaces through the "(s)" suffix.
     */
    public static final String GLOBAL_CDP_DISABLED = "Cannot enable CDP on the interface(s). CDP is disabled at system level.";
    /**
     * Takes the interface name in {0}; parallels the link negotiation message that follows.
     */
    public static final String CDP_NOTAPPLICABLE = "Cannot modify CDP state on interface {0}.";
    /**
     * Same single-argument shape as the CDP message, naming the interface in {0}.
     */
    public static final String LINK_NEGO_NOTAPPLICABLE = "Cannot apply link negotiation on interface {0}.";
    /**
     * Short label rather than a sentence: no trailing period and no argument, suitable for a table
     * cell or a field value.
     */
    public static final String NOT_APPLICABLE="Not Applicable";

    /**
     * Send and receive flow-control templates come in matching groups of four; each of these first
     * three takes only the interface name in {0}.
     */
    public static final String NONE_SND_FLOWCONTROL = "Cannot set Send Flow Control to none on interface {0}.";
    public static final String SND_FLOWCON_CAPABILITIES_UNKNOWN = "Cannot find Send Flow Control capabilities for interface {0}.";
    public static final String SND_FLOWCON_UNSUPPORTED = "Interface {0} does not support Send Flow Control.";
    /**
     * Three arguments, in the order rejected value, interface name and allowed values, as in the
     * speed and duplex templates.
     */
    public static final String INVALID_SND_FLOWCON = "Send Flow Control {0} is not valid. Allowed values of Send Flow Control on interface {1} are: {2}";

    /**
     * Mirror of the send-side template; the wording writes "FlowControl" as one word here, so
     * searches for the text should try both spellings.
     */
    public static final String NONE_RCV_FLOWCONTROL = "Cannot set Receive FlowControl to none on interface {0}.";
    public static final String RCV_FLOWCON_CAPABILITIES_UNKNOWN = "Cannot find Receive Flow Control capabilities on interface {0}.";
    public static final String RCV_FLOWCON_UNSUPPORTED = "Interface {0} does not support Receive Flow Control.";
    /**
     * Three-argument layout identical to the send-side invalid-value template.
     */
    public static final String INVALID_RCV_FLOWCON = "Receive Flow Control {0} is not valid. Allowed values of Receive Flow Control on interface {1} are: {2}";

    /**
     * Takes the interface name in {0} even though the failing value is the mode itself.
     */
    public static final String NULL_PORT_MODE = "Null port mode for interface {0}.";
    /**
     * One argument naming the interface whose supported modes could not be found.
     */
    public static final String UNKNOWN_PORT_MODE_CAP = "Cannot find supported port modes for interface {0}.";
    /**
     * {0} opens the sentence, so the first argument supplies the subject, for example an interface
     * name, and {1} the rejected mode.
     */
    public static final String PORT_MODE_UNSUPPORTED = "{0} does not support port mode {1}.";
    /**
     * Same argument order as the unsupported-mode template: subject first, target mode second.
     */
    public static final String PORT_MODE_CHANGE_UNSUPPORTED = "{0} cannot be changed from current mode to {1}.";

    /**
     * {0} must be a Number for its integer subformat; VLAN 1002 therefore prints as "VLAN 1,002"
     * in an English locale, while {1} takes the port or interface name as plain text.
     */
    public static final String NO_VLAN_EXIST_FOR_ACCESS_PORT = "VLAN {0,number,integer} does not exist. Create VLAN before assigning access VLAN to {1}.";
    /**
     * Same argument shape as the missing-VLAN template: integer VLAN in {0}, interface in {1}.
     */
    public static final String NON_ETHERNET_VLAN_FOR_ACCESS_PORT = "VLAN {0,number,integer} is not an Ethernet VLAN. Assign an Ethernet VLAN as an access VLAN for interface {1}.";

    /**
     * Both bounds pass through integer subformats, so a range of 1 to 1024 reads "1 to 1,024" in
     * an English locale.
     */
    public static final String MAX_SECURE_MAC_ADDR_RANGE = "Valid range for the maximum number of secure MAC addresses is {0,number,integer} to {1,number,integer}.";

    /**
     * The trunk group starts with three prompts, for encapsulation, negotiation and mode, each
     * with no argument.
     */
    public static final String NULL_TRUNK_ENCAP = "Select trunk encapsulation.";
    /**
     * Fixed sentence; the encapsulation and negotiation rules for static and dynamic modes are
     * stated only in the wording.
     */
    public static final String TRUNK_ENCAP_CANNOT_BE_NEGO = "Cannot negotiate trunk encapsulation when the mode is static.";
    public static final String NULL_TRUNK_NEGO = "Select trunk negotiation.";
    public static final String TRUNK_NEGO_BE_ON = "Cannot disable trunk negotiation when the mode is dynamic.";
    public static final String NULL_TRUNK_MODE = "Select trunk mode.";
    /**
     * The spaces in "{0, number, integer}" are tolerated because MessageFormat trims and
     * lowercases the type and style keywords, so this renders exactly like the compact form; {1}
     * names the trunk.
     */
    public static final String REMOVE_PRIVATE_VLAN_FROM_TRUNK = "Cannot remove private VLAN {0, number, integer} from trunk {1}.";
    /**
     * One argument naming the interface whose trunk encapsulations are unknown.
     */
    public static final String TRUNK_ENCAP_CAPABILITIES_UNKNOWN = "Cannot determine the trunk encapsulations supported on the interface {0}.";
    public static final String NULL_ALLOWED_VLANS = "Null allowed VLANs on trunk.";
    /**
     * Ends with a colon, a space and \n, so any text appended after the formatted result starts on
     * its own line; {0} receives the whole requested list.
     */
    public static final String SET_ALLOWED_VLANS = "From the list {0}, the following VLANs cannot be set as allowed VLANs : \n";
    public static final String NULL_PRUNED_VLANS = "Null pruned VLANs on trunk.";
    /**
     * Plain {1} and {2} still go through the default number format when given Integer values, so
     * bounds of 1 and 4094 print as "1 to 4,094"; String arguments print unchanged.
     */
    public static final String NOT_VALID_VLAN_FOR_TRUNK = "VLAN {0} cannot be allowed on trunk. Valid range is {1} to {2}.";
    /**
     * Same bounds layout as the allowed-VLAN template, but {0} is plural, naming several VLANs at
     * once.
     */
    public static final String NOT_VALID_PRUNE_VLAN_FOR_TRUNK = "VLANs {0} are not eligible for pruning on trunk. Valid range is {1} to {2}.";

    /**
     * Generic prompts come first and interface-specific ones second; the two prompts here take no
     * argument, while the next pair take the interface in {0}.
     */
    public static final String NULL_IP_ADDRESS = "Specify an IP address.";
    public static final String NULL_NET_MASK = "Specify a network mask.";
    public static final String NO_IP_ADDRESS = "Specify an IP address for interface {0}.";
    public static final String NO_NET_MASK = "Specify a network mask for interface {0}.";
    /**
     * The address in {0} sits inside literal double quotes, which have no meaning to MessageFormat
     * and are printed, so an empty address shows as a visible "" pair.
     */
    public static final String ILLEGAL_IP_ADDRESS_SYNTAX = "IP address \"{0}\" on interface {1} is invalid.";
    /**
     * Single-argument variant without the interface name; the space inside the closing quote stays
     * in the output.
     */
    public static final String ILLEGAL_IP_ADDR_SYNTAX = "IP address \"{0} \" is invalid.";
    public static final String ILLEGAL_NET_MASK_SYNTAX = "Network mask \"{0}\" on interface {1} is invalid.";
    public static final String ILLEGAL_MASK_SYNTAX = "Network mask \"{0}\" is invalid.";
    /**
     * Shares its exact text with the all-ones, all-zero-mask, all-ones-mask and illegal-mask
     * templates; the output alone cannot show which check failed, only the constant chosen by the
     * caller.
     */
    public static final String ALL_ZEROS_IP_ADDR = "IP address {0} for interface {1} is invalid.";
    public static final String ALL_ONES_IP_ADDR = "IP address {0} for interface {1} is invalid.";
    public static final String ALL_ZEROS_NET_MASK = "Network mask {0} for interface {1} is invalid.";
    public static final String ALL_ONES_NET_MASK = "Network mask {0} for interface {1} is invalid.";
    public static final String ILLEGAL_NET_MASK = "Network mask {0} for interface {1} is invalid.";
    /**
     * Fixed to the 31-bit mask length in the wording, with {0} naming the interface that is not
     * point-to-point.
     */
    public static final String ILLEGAL_NET_MASK_FOR_NON_PTP_INTFS = "Cannot assign mask with length 31 to non-point-to-point interface {0}.";
    /**
     * Argument order is interface first, address second, the reverse of the loopback template
     * below.
     */
    public static final String HOST_EQUAL_TO_SUBNET_ADDR = "Cannot assign interface {0} with a subnet address {1}.";
    public static final String HOST_EQUAL_TO_BCAST_ADDR = "Cannot assign interface {0} with a broadcast address {1}.";
    /**
     * Two arguments: the interface in {0} and the rejected address in {1}.
     */
    public static final String NOT_VALID_CLASS = "Cannot assign interface {0} with an address {1} that is neither class A nor class B nor class C address.";
    /**
     * Address in {0}, interface in {1}; callers passing interface first would swap the two names
     * in the sentence.
     */
    public static final String LOOPBACK_ADDRESS = "Loopback address {0} cannot be assigned to interface {1}.";
    public static final String ADDR_STARTS_WITH_255 = "Cannot assign address that starts with 255 on interface {0}.";
    /**
     * Three arguments: the requested value in {0}, the other interface in {1} and a further text
     * in {2} that is placed just before the word "network".
     */
    public static final String SUBNET_OVERLAP = "Cannot assign {0}, which overlaps with interface {1} {2} network.";
    /**
     * Extends the overlap template with the target interface, so the slots become value, target
     * interface, other interface and the text before "network".
     */
    public static final String SUBNET_OVERLAP_INTF = "Cannot assign {0} to interface {1}, which overlaps with interface {2} {3} network.";

    /**
     * The primary and secondary overlap texts are fixed phrases with no argument, readable on
     * their own or after another message.
     */
    public static final String SUBNET_OVERLAP_WITH_PRIM_ADDR = "Matched with primary address subnet.";
    public static final String SUBNET_OVERLAP_WITH_SEC_ADDR = "Matched with secondary address subnet.";
    /**
     * Two arguments, the address and the overlapping interface; no network text follows, unlike
     * the three- and four-slot overlap templates.
     */
    public static final String SUBNET_OVERLAP_WITH_ANOTHER = "Cannot assign {0}. This address overlaps with interface {1}.";


    /**
     * Fixed sentence for a null argument to an edit, with no placeholder.
     */
    public static final String NULL_INTF_FOR_EDIT = "Cannot edit null interface to the interface model.";
    /**
     * One argument naming the interface that could not be matched for replacement.
     */
    public static final String CANNOT_FIND_ORIGINAL_INTF = "Cannot find original interface {0} in the interface model to replace with given updated interface.";

    /**
     * Loopback and tunnel creation templates come in pairs: a null-argument sentence with no
     * placeholder and an already-exists sentence taking the interface name in {0}.
     */
    public static final String NULL_LOOPBACK = "Cannot add null Loopback interface to the interface model.";
    public static final String LOOPBACK_ALREADY_EXIST = "Loopback interface {0} already exists and cannot be created again.";
    public static final String NULL_TUNNEL = "Cannot add null Tunnel interface to the interface model.";
    public static final String TUNNEL_ALREADY_EXIST = "Tunnel interface {0} already exists and cannot be created again.";
    /**
     * Range <68-1000000> is written into the text with a trailing space, and no argument is
     * accepted.
     */
    public static final String INVALID_IP_MTU = "Please enter a valid ip mtu value in the range <68-1000000> ";
    /**
     * Range <1-10000000> is fixed text; nothing is substituted, so the bounds cannot follow a
     * changed check.
     */
    public static final String INVALID_BW = "Please enter a valid bandwith in the range <1-10000000> ";
    /**
     * Upper bound 2147483647 equals Integer.MAX_VALUE, the largest Java int, so every non-negative
     * int falls inside the stated range.
     */
    public static final String INVALID_TUNNELID = "Please enter a valid tunnel inteface number in the range <0-2147483647> ";

    /**
     * Fixed range of 1 to 4094 with a trailing space, matching the bounds in several other VLAN
     * templates.
     */
    public static final String INVALID_VLANID = "Please enter a valid vlan number in the range <1-4094> ";

    /**
     * Text with no argument for a null VLAN interface passed in for addition.
     */
    public static final String NULL_SVI = "Cannot add null VLAN interface to the interface model.";
    /**
     * VLAN number in {0} through an integer subformat, so it must be a Number.
     */
    public static final String NO_VLAN_EXIST = "VLAN {0,number,integer} does not exist.";
    /**
     * Same spaced integer form as the private-VLAN trunk template; MessageFormat trims the
     * keywords, so this behaves like {0,number,integer}.
     */
    public static final String NO_SVI_FOR_PRIVATE_VLAN = "Cannot create Layer 3 VLAN interface for private VLAN {0, number,integer}.";
    /**
     * Takes the interface name in {0} as text, not a number, unlike the VLAN-number templates next
     * to it.
     */
    public static final String SVI_ALREADY_EXIST = "VLAN interface {0} already exists and cannot be created again.";
    public static final String NO_SVI_FOR_NON_ETHERNET_VLAN = "VLAN interface cannot be created for non-Ethernet VLAN {0,number,integer}.";
    /**
     * The space before "integer" is trimmed by MessageFormat, so the VLAN number still renders as
     * an integer.
     */
    public static final String NO_SVI_FOR_INTERNAL_VLAN = "VLAN interface cannot be created for internal VLAN {0,number, integer}.";
    /**
     * Interface name in {0}; the sentence refers to earlier steps of an ongoing sequence.
     */
    public static final String SVI_ALREADY_USED = "VLAN interface {0} has already been used in previous steps and cannot be used again.";
    /**
     * Worded as a yes-or-no question rather than an error, taking the interface name in {0}.
     */
    public static final String SVI_CONFLICT_WITH_FW = "Creating SVI {0} may result in multiple links between MSFC and Firewall. Do you still want to create the SVI?";

    /**
     * Fixed sentence for the default VLAN interface, with no placeholder.
     */
    public static final String SVI_1_CANNOT_BE_DELETED = "Cannot delete default interface Vlan1.";

    /**
     * Port-range parsing messages follow; this first one takes no argument.
     */
    public static final String EMPTY_PORT_RANGE = "Specify the port range.";
    /**
     * The offending character goes in {0} inside literal double quotes, so a space character shows
     * as " " and stays visible.
     */
    public static final String UNKNOWN_CHARACTER = "Unknown character \"{0}\" in the port range.";
    public static final String INVALID_PORT_RANGE_START = "Invalid beginning of port range string.";
    public static final String INVALID_PORT_RANGE_END = "Invalid end of port range string.";
    /**
     * Generic syntax sentence with no argument; the next template adds the offending fragment in
     * {0}.
     */
    public static final String INVALID_SYNTAX = "Invalid port range string syntax.";
    public static final String INVALID_SYNTAX_FOUND_WITH = "Invalid syntax in the port range with {0}.";
    public static final String UNKNOWN_PORT_NAME = "Unknown port name {0}.";
    /**
     * {0} is the module number and {1} the text it was found with; a Number argument for {0} picks
     * up grouping, a String prints unchanged.
     */
    public static final String INVALID_MODULE_NUMBER = "Invalid module number {0} found with {1}.";
    /**
     * Same argument layout as the invalid-module template: module number first, source text
     * second.
     */
    public static final String SRVC_BLADE_MODULE="Cannot setup ports from service module number {0} found with {1}.";
    /**
     * Port number in {0} and module in {1}, the reverse of the module template above.
     */
    public static final String INVALID_PORT_NUMBER = "Invalid port number {0} on module {1}.";
    /**
     * Argument order is end port, then beginning port, then the range text: for end 3, begin 5 and
     * range 1/5-3 the result reads "End port number 3 should be greater than beginning port number
     * 5 with port range 1/5-3."
     */
    public static final String BEGIN_PORT_NOT_LESSTHAN_END = "End port number {0} should be greater than beginning port number {1} with port range {2}.";
    public static final String INVALID_PORT = "Cannot find port {0} on the device.";

    /**
     * Range-name messages follow; the limit of 32 characters and the five-range limit below are
     * fixed in the wording.
     */
    public static final String NULL_MACRO_NAME = "Specify interface range name.";
    public static final String SPACE_IN_MACRO_NAME = "Cannot have space characters in interface range name.";
    public static final String MACRO_NAME_CANNOT_EXCEED_32_CHAR = "Interface range name cannot exceed 32 characters.";
    /**
     * The rejected name goes in {0}; no quotes surround it.
     */
    public static final String ALREADY_USED_MACRO_NAME = "Interface range name {0} is already used. Choose another name.";
    /**
     * Holds no placeholder; if it were ever run through MessageFormat, the single quotes around
     * the question mark would open and close a quoted section and vanish from the output unless
     * doubled.
     */
    public static final String QUESTIONMARK_IN_MACRO_NAME = "Cannot have '?' in the interface range name.";
    public static final String NULL_INTF_RANGE = "Specify interfaces to create a interface range.";
    /**
     * One argument naming the interface that was not recognized.
     */
    public static final String UNKNOWN_INTF_FOR_MACRO = "Interface {0} is not recognized to create a shortcut name.";

    /**
     * The limit of five appears only as a word in the text and cannot be supplied by the caller.
     */
    public static final String MORETHAN_FIVE_INTF_RANGES_IN_MACRO = "A range can be defined only with five interface ranges.";

    // For VLAN DM
    public static final String ACCESS_PORTS_EXISTS = "Do you want to delete VLAN {0}, which was assigned as access VLAN to the following ports?\n{1}";
    /**
     * Mode name in {0}; the singular variant below adds the VLAN first and moves the mode to {1}.
     */
    public static final String VLAN_DELETE_VTP_MODE_MISMATCH = "Cannot delete VLAN(s) while VTP is in {0} mode.";
    /**
     * VLAN in {0}, mode in {1}; callers switching from the plural template must shift the mode
     * argument.
     */
    public static final String VLAN_DELETE_FAIL_VTP_MODE_MISMATCH = "Cannot delete VLAN {0} while VTP is in {1} mode.";
    /**
     * Fixed sentence naming VLAN 1 twice; the general default-VLAN template follows with the
     * number in {0}.
     */
    public static final String VLAN_1_CANNOT_BE_DELETED = "Cannot delete VLAN 1. VLAN 1 is a default VLAN.";
    public static final String DEFAULT_VLAN_REMOVE = "Cannot delete default VLAN {0}.";
    /**
     * Delete-refusal templates for non-Ethernet, private and internal VLANs share one shape: the
     * VLAN in plain {0}.
     */
    public static final String NON_ETHERNET_VLAN_REMOVE = "Cannot delete non-Ethernet VLAN {0}.";
    public static final String PRIVATE_VLAN_REMOVE = "Cannot delete private VLAN {0}.";
    public static final String INTERNAL_VLAN_REMOVE = "Cannot delete internal VLAN {0}.";
    
    /**
     * Creation messages start with a fixed sentence; single and multiple variants follow.
     */
    public static final String VLAN_CREATE_FAIL = "Cannot create VLANs.";
    /**
     * Single-VLAN form; the multi form below takes a list in {0} and uses "(s)" for number
     * agreement.
     */
    public static final String VLAN_EXISTS = "VLAN {0} already exists. Please choose a different number.";
    /**
     * Plain {0} prints an Integer with grouping, so VLAN 1006 reads "VLAN 1,006" in an English
     * locale.
     */
    public static final String INTERNAL_VLAN = "Cannot create VLAN {0}. This is an internal VLAN used by the device.";
    public static final String MULTI_VLAN_EXISTS = "VLAN(s) {0} already exist(s).";
    public static final String MULTI_INTERNAL_VLAN = "VLAN(s) {0} are used by the device as internal VLAN(s).";
    /**
     * The ">" signs and the trailing space are literal; the menu path is fixed text, not an
     * argument.
     */
    public static final String EXT_SYS_ID_DISABLED = "Extended System ID is disabled. Please enable it from Switch > Global Settings > Spanning Tree, to create a new extended-range VLAN. ";
    /**
     * List of VLANs in {0}; otherwise the same instruction as the single-VLAN variant.
     */
    public static final String EXT_SYS_ID_DISABLED_FOR_VLANS = "Cannot create VLANs {0} while Extended System ID is disabled. Please enable it from Switch > Global Settings > Spanning Tree, to create extended-range VLANs.";
    /**
     * One argument, the rejected VLAN number.
     */
    public static final String INVALID_VLAN_NUMBER = "Invalid VLAN number {0}.";

    /**
     * VTP mode name in {0} for the creation case.
     */
    public static final String VTP_MODE_MISMATCH = "Cannot create new VLAN while VTP is in {0} mode.";
    /**
     * Three arguments: rejected VLAN, lower bound, upper bound; the plural template below has the
     * same slots.
     */
    public static final String INVALID_VLAN_RANGE = "Invalid VLAN {0}. Valid VLAN range is {1} - {2}.";
    public static final String INVALID_VLANS_RANGE = "Invalid VLANs {0}. Valid VLAN range is {1} - {2}.";

    /**
     * VLAN in {0} and mode in {1}, the same order as the delete variant.
     */
    public static final String VLAN_NAME_VTP_MODE_MISMATCH = "Cannot edit name of VLAN {0} while VTP is in {1} mode.";
    /**
     * The name and question-mark rules each take the VLAN in {0}; the text of the name itself is
     * not shown.
     */
    public static final String NO_SPACE_ALLOWED_IN_VLAN_NAME = "VLAN name for VLAN {0} cannot contain a space";
    public static final String NO_QUESTIONMARK_ALLOWED_IN_VLAN_NAME = "VLAN name for VLAN {0} cannot contain a question mark (?).";
    public static final String NULL_VLAN_NAME = "Specify VLAN name.";
    /**
     * Name in {0} inside literal double quotes; the limit in {1} must be a Number for its integer
     * subformat.
     */
    public static final String VLAN_NAME_TOO_LONG = "VLAN Name \"{0}\" is too long. Maximum number of characters allowed for name is {1,number,integer}.";
    /**
     * Three arguments: the name, the VLAN being named, and the VLAN that already holds that name.
     */
    public static final String DUPLICATE_VLAN_NAME = "Cannot assign the name \"{0}\" for VLAN {1}. This name matches the name of VLAN {2}.";
    /**
     * Two VLANs, the one being checked and the one it matches, with no name shown.
     */
    public static final String MULTI_DUPLICATE_VLAN_NAME = "VLAN {0} has same name as VLAN {1}.";
    /**
     * Fixed sentence with no argument, for when the list needed for the check is unavailable.
     */
    public static final String CANNOT_FIND_VLANS_TO_VALIDATE_VLAN_NAME = "VLAN name validation was unsuccessful.";

    /**
     * Fixed sentence with no argument.
     */
    public static final String NO_VLAN_AVAILABLE = "No unused VLAN available.";
    /**
     * Rejected state in {0}, printed as given.
     */
    public static final String INVALID_VLAN_STATE = "Invalid VLAN state: {0}.";
    /**
     * Holds no placeholder; if it ever passed through MessageFormat, the single quotes would be
     * treated as quote marks and dropped, printing suspend without them, so they would need
     * doubling.
     */
    public static final String INVALID_VLAN_STATE_EXT_VLANS = "Extended-range VLAN(s) cannot be in 'suspend' status.";
    /**
     * Same two-slot order as the name variant: VLAN then mode.
     */
    public static final String VLAN_STATE_VTP_MODE_MISMATCH = "Cannot edit status of VLAN {0} while VTP is in {1} mode.";

    /**
     * Selection refusals come in singular and "(s)" plural sets, one per category; each takes a
     * single argument in {0}.
     */
    public static final String CANNOT_SELECT_DEFAULT_VLAN = "Cannot select default VLAN {0}.";
    public static final String CANNOT_SELECT_PRIVATE_VLAN = "Cannot select private VLAN {0}.";
    public static final String CANNOT_SELECT_INTERNAL_VLAN = "Cannot select internal VLAN {0}.";
    public static final String CANNOT_SELECT_NON_ETHERNET_VLAN = "Cannot select non-Ethernet VLAN {0}.";
    
    /**
     * Plural set mirrors the singular one above, with {0} taking a list of VLANs.
     */
    public static final String CANNOT_SELECT_DEFAULT_VLANS = "Cannot select default VLAN(s) {0}.";
    public static final String CANNOT_SELECT_PRIVATE_VLANS = "Cannot select private VLAN(s) {0}.";
    public static final String CANNOT_SELECT_INTERNAL_VLANS = "Cannot select internal VLAN(s) {0}.";
    public static final String CANNOT_SELECT_NON_ETHERNET_VLANS = "Cannot select non-Ethernet VLAN(s) {0}.";

    /**
     * Edit refusals for private and non-Ethernet VLANs, each naming the VLAN in {0}.
     */
    public static final String CANNOT_EDIT_PRIVATE_VLAN = "Cannot edit private VLAN {0}.";
    public static final String CANNOT_EDIT_NON_ETHERNET_VLAN = "Cannot edit non-Ethernet VLAN {0}.";

    /**
     * Mode and domain prompts take no argument.
     */
    public static final String NULL_VTP_MODE = "Specify VTP mode.";
    public static final String NULL_VTP_DOMAIN = "Specify VTP domain.";
    /**
     * Maximum length in {0} goes through an integer subformat and must be a Number.
     */
    public static final String LONG_VTP_DOMAIN = "VTP domain name is too long. Domain name cannot exceed {0,number,integer} characters.";
    /**
     * Shares its bounds layout with the too-long template: minimum in {0}, maximum in {1}; only
     * the opening sentence differs.
     */
    public static final String TOO_SHORT_VTP_PSWD = "VTP password is too short. VTP password length should be between {0,number,integer} and {1,number,integer} characters.";
    public static final String TOO_LONG_VTP_PSWD = "VTP password is too long. VTP password length should be between {0,number,integer} and {1,number,integer} characters.";

    /**
     * Fixed sentence with no argument.
     */
    public static final String VTP_PRUNING_ERROR = "VTP pruning cannot be modified when VTP mode is not Server mode.";

    /**
     * The allowed versions 1 and 2 are part of the text.
     */
    public static final String INVALID_VTP_VERSION = "Invalid VTP version. Valid VTP versions are 1 and 2.";
    /**
     * Target mode in {0}.
     */
    public static final String PRIVATE_VLANS_EXIST = "Private VLANs exist on device. VTP mode cannot be changed to {0}.";

    // Messages for launching device managers

    public static final String GENERIC_SUPPORT_MSG = "Supported.";
    /**
     * The launch-related texts that follow include fixed sentences and one- or two-argument
     * templates.
     */
    public static final String CSM_MODE_NOT_SUPPORTED = "SLB feature in CSM mode is not supported.";
    public static final String TRANSP_MODE_NOT_SUPPORTED = "Firewall in transparent mode is not supported.";
    /**
     * Two arguments: the target in {0} and a second text in {1} appended after the fixed sentence,
     * for example a reason sentence.
     */
    public static final String LAUNCHDMNOTSUPPORTED = "Cannot launch PDM on {0} as it is not supported by CVDM. {1}";
    public static final String UNSUPP_FWSM_VERSION = "Firewall version {0} is not supported.";
    public static final String UNSUPP_CSM_VERSION = "CSM version {0} is not supported.";
    /**
     * Built by compile-time concatenation; the second line starts with a space after the \n, and
     * that space is kept in the output.
     */
    public static final String NOPDMINSTALLED = "PIX Device Manager has not been installed on this Firewall module. \n" +
            " Please download it from Cisco Connection Online and install it on the Firewall module.";
    /**
     * Context name in {0}.
     */
    public static final String NOCONTEXTINFO = "Information about this context {0} is being retrieved from the device. Please launch PDM after some time.";
    /**
     * Same two-line build as the earlier not-installed text: a \n then a line that opens with a
     * space.
     */
    public static final String NOCSMDMINSTALLED = "CVDM-CSM has not been installed on this device. \n" +
            " Please download it from Cisco Connection Online and install it on the device.";
    /**
     * Ends with \n, so text appended after it starts on a new line.
     */
    public static final String NOCSMDMGENERIC = "CVDM-CSM cannot be launched.\n";
    /**
     * Concatenated into a heading and two indented lines, each ending in \n; the result ends with
     * a line break, and appending more lines keeps the list form.
     */
    public static final String NOCSMDMCONNECTION = "CVDM-CSM cannot be launched.  Possible causes:\n"
            + "   -  There are no vty lines available on the device.\n"
            + "   -  Cannot open an HTTP connection to the device.\n";
    /**
     * Same shape as the earlier not-installed text, with a \n then a space-led second sentence.
     */
    public static final String NOVPNDMINSTALLED = "CVDM-VPN has not been installed on this device. \n" +
            " Please download it from Cisco Connection Online and install it on the device.";
    /**
     * Short heading ending in \n, as the generic text above it.
     */
    public static final String NOVPNDMGENERIC = "CVDM-VPNSM cannot be launched.\n";
    /**
     * Same three-line layout as the earlier connection message, each line ending in \n.
     */
    public static final String NOVPNDMCONNECTION = "CVDM-VPNSM cannot be launched.  Possible causes:\n"
            + "   -  There are no vty lines available on the device.\n"
            + "   -  Cannot open an HTTP connection to the device.\n";
    /**
     * The literal word inside double quotes is printed with its quotes; the two pieces join at
     * "module. Please" because the first piece ends in a space.
     */
    public static final String NOINSIDEINTERFACE = "There is no interface \"inside\" on the Firewall module. " +
            "Please define this interface first before launching PIX Device Manager.";
    /**
     * Here the join space sits at the start of the second piece, so the two pieces still join as
     * "module. Please"; the text has no final period.
     */
    public static final String NOADMININSIDEINTERFACE = "There is no interface \"inside\" in the admin context on the Firewall module." +
            " Please define this interface first before launching PIX Device Manager";

    // CSM VLAN errors
    public static final String NO_VLAN_TYPE = "CSM VLAN type is not specified for VLAN {0,number}.";
    /**
     * Exists and not-exists texts take the VLAN ID in plain {0}; an Integer gains grouping in the
     * output.
     */
    public static final String CSMVLAN_EXIST = "CSM VLAN with the ID {0} already exists.";
    public static final String CSMVLAN_NOTEXIST = "CSM VLAN with the ID {0} does not exist.";

    /**
     * Gateway in {0} and VLAN in {1}.
     */
    public static final String GATEWAY_EXISTS = "Gateway {0} already exists on the CSM VLAN {1}.";
    /**
     * Single argument: the VLAN lacking an address.
     */
    public static final String NO_GATEWAY_WO_IP = "You must configure an address for VLAN {0} before adding a gateway.";
    public static final String NO_GATEWAY = "You have not specified a gateway.";
    /**
     * Gateway address in {0}, VLAN ID in {1}.
     */
    public static final String GATEWAY_NOT_IN_SUBNET = "The gateway IP address {0} does not lie on the network defined for the CSM VLAN with the ID {1}.";
    /**
     * Three arguments: address, gateway address, VLAN ID.
     */
    public static final String IP_GATEWAY_MISMATCH = "The IP address {0} does not match with the gateway IP address {1} for this CSM VLAN with the ID {2}.";
    /**
     * The gateway-conflict group shares one layout: the gateway address in {0} and the conflicting
     * owner, a VLAN ID or a server name, in {1}.
     */
    public static final String GATEWAY_SAMEAS_CSMIP = "The gateway IP address {0} matches the IP address of the CSM VLAN with the ID {1}. Please select some other IP address.";
    public static final String GATEWAY_SAMEAS_CSMROUTE = "The gateway IP address {0} matches the next hop IP address of a CSM route in CSM VLAN with the ID {1}. Please select some other IP address.";
    public static final String GATEWAY_SAMEAS_ALIAS = "The gateway IP address {0} matches the alias IP address of the CSM VLAN with the ID {1}. Please select some other IP address.";
    public static final String GATEWAY_SAMEAS_VSIP = "The gateway IP address {0} matches the airtual IP address for the virtual server with the name {1}. Please select some other IP address.";
    /**
     * The limit of seven is written as a word, not supplied; only the rejected address is an
     * argument.
     */
    public static final String GATEWAY_EXCEED_7 = "Cannot add the gateway IP address {0}, because there cannot be more than seven gateways defined for each VLAN.";
    /**
     * Gateway address first, VLAN ID second.
     */
    public static final String GATEWAY_DOESNOTEXIST = "The gateway IP address {0} does not exist on the CSM VLAN with the ID {1}.";

    /**
     * The alias group likewise puts the alias address in {0} and the conflicting VLAN, server or
     * farm in {1}.
     */
    public static final String ALIAS_EXISTS = "Alias IP address {0} already exists on the CSM VLAN {1}.";
    public static final String ALIAS_SAMEAS_VSIP = "Alias IP address {0} matches the virtual IP address for the virtual server {1}. Please specify some other IP address.";
    /**
     * Concatenated from two literals; the first ends with "other " so the joined text reads "some
     * other IP address."
     */
    public static final String ALIAS_SAMEAS_CSMIP = "Alias IP address {0} matches the IP address for the CSM VLAN with the ID {1}. Please specify some other " +
            "IP address.";
    /**
     * Three literals each ending in a space, so the joins produce single spaces between words.
     */
    public static final String ALIAS_NOTWITHIN_NW = "Alias IP address {0} does not belong to " +
            "the network defined by the CSM VLAN with the ID {1}. Please specify some other IP " +
            "address.";
    public static final String ALIAS_SAMEAS_GATEWAY = "Alias IP address {0} matches " +
            "the IP address for the gateway for the CSM VLAN with the ID {1}. Please specify " +
            "some other IP address.";
    public static final String ALIAS_SAMEAS_CSMROUTE = "Alias IP address {0} matches " +
            "the IP address for one of the routes for the CSM VLAN with the ID {1}. Please " +
            "specify some other IP address.";
    public static final String ALIAS_SAMEAS_CSMREALIP = "Alias IP address {0} matches " +
            "the IP address for one of the real servers in the server farm {1}. Please specify " +
            "some other IP address.";
    /**
     * VLAN in {0}; no address is shown since none is defined.
     */
    public static final String NO_ALIAS_WOIP = "The CSM VLAN {0} does not have an IP address defined. Please configure an IP address before adding aliases to the CSM VLAN.";


    /**
     * Destination address in {0}, VLAN ID in {1}; the pieces join at "{0} is".
     */
    public static final String NO_ROUTE_FOUND = "Route for the destination IP address {0} "+
            "is not present on the CSM VLAN with the ID {1}.";
    /**
     * Alias address then VLAN ID, joined across two literals.
     */
    public static final String NO_ALIAS_FOUND = "The alias IP address {0} is " +
            "not configured on the CSM VLAN with the ID {1}.";
    /**
     * The three route prompts take no argument and each name one missing field.
     */
    public static final String CSM_NODESTIP = "You have not specified a destination IP address for the CSM route.";
    public static final String CSM_NODESTMASK = "You have not specified a destination mask for the CSM route.";
    public static final String CSM_NONHIP = "You have not specified a next hop IP address for the CSM route.";

    /**
     * Mask in {0}, VLAN ID in {1}; the second piece supplies the leading space before "the".
     */
    public static final String INVALID_CSM_IPMASK = "Invalid IP mask {0} specified for" +
            " the CSM VLAN with the ID {1}.";

    /**
     * Same layout as the mask template, with the gateway address in {0}.
     */
    public static final String INVALID_CSMGATEWAY_ADDRESS = "Invalid gateway IP address {0} specified for" +
            " the CSM VLAN with the ID {1}.";
    /**
     * Single argument with a trailing space left in the output.
     */
    public static final String INVALID_CSMROUTE_ADDRESS = "Invalid route IP address {0}. ";

    /**
     * Route destination in {0} and VLAN ID in {1}.
     */
    public static final String ROUTE_CSMVLANIP = "Route destination IP address {0} overlaps with the " +
            "IP address of CSM VLAN with the ID {1}.";
    /**
     * Address in {0}, VLAN ID in {1}.
     */
    public static final String INVALID_CSM_IPADDRESS = "Invalid IP address {0} specified for the " +
            "CSM VLAN with the ID {1}.";


    /**
     * Fixed instructions with no argument; each asks for a delivery step before the launch.
     */
    public static final String NOBKMGMTIPCON ="Please deliver context management IP address config to the module and then launch PDM on it.";
    public static final String NOBKMGMTIPADMCON ="Please deliver admin context management IP address config to the module and then launch PDM on it.";
    public static final String NOBKMGMTIPMOD ="Please deliver management IP address config to the module and then launch PDM on it.";
    /**
     * The three missing-address texts differ only in the subject: admin context, context or
     * module.
     */
    public static final String NOMGMTIPADMCON = "The admin Firewall context does not have a management IP address defined for it." +
            " Please define a management IP address before launching PDM.";
    public static final String NOMGMTIPCON = "The Firewall context does not have a management IP address defined for it." +
            " Please define a management IP address before launching PDM.";
    public static final String NOMGMTIPMOD = "The Firewall module does not have a management IP address defined for it." +
            " Please define a management IP address before launching PDM.";

    /**
     * Two prompts for the management address and mask, with no argument.
     */
    public static final String NOFWMGMTIPADD = "Please enter Firewall Management IP address.";
    public static final String NOFWMGMTIPMASK = "Please enter Firewall Management IP mask.";

    /**
     * The invalid-value texts below name the rejected value in {0} and, in the _NAME forms, the
     * interface in {1}.
     */
    public static final String INVALID_FWMGMT_IPADDRESS = "Invalid Firewall Management IP address {0}.";
    public static final String INVALID_IPADDRESS = "Invalid IP address {0}.";
    public static final String INVALID_IPADDRESS_NAME = "Invalid IP address {0} for the interface {1}.";
    public static final String INVALID_FWMGMT_MASK = "Invalid Firewall Management IP mask {0}.";
    public static final String INVALID_MASK ="Invalid IP mask {0}.";
    public static final String INVALID_MASK_NAME ="Invalid IP mask {0} for the interface {1}.";
    /**
     * Address in {0}, interface in {1}, kept on a continuation line.
     */
    public static final String INVALID_HTTP_IPADDRESS =
            "Invalid destination IP address {0} specified for the HTTP ACL on the Firewall interface {1}.";
    /**
     * Mask in {0}, interface in {1}; it says "rule" where the address template says "ACL".
     */
    public static final String INVALID_HTTP_MASK =
            "Invalid network mask {0} specified for the HTTP rule on the Firewall interface {1}.";
    /**
     * Route destination and mask templates for the VLAN route each take one argument.
     */
    public static final String INVALID_CSMDEST_IPADDRESS =
            "Invalid destination IP address {0} specified for the CSM VLAN route.";
    public static final String INVALID_CSMDEST_MASK =
            "Invalid network mask {0} specified for the CSM VLAN route.";
    /**
     * Next-hop address in {0}, interface in {1}.
     */
    public static final String INVALID_NHIP =
            "Invalid next hop IP address {0} specified for the route on the Firewall interface {1}.";
    /**
     * Destination address in {0}, interface in {1}.
     */
    public static final String INVALID_DEST_IPADDRESS =
            "Invalid destination IP address {0} specified for the route on the Firewall interface {1}.";
    /**
     * Two arguments: address then mask.
     */
    public static final String INVALID_FWMGMT_ADDRESS =
            "IP address {0} and subnet mask {1} do not form a valid Firewall Management IP Address pair.";
    /**
     * Three arguments: address, mask and interface name, the name landing after "name".
     */
    public static final String INVALID_FWINT_ADDRESS =
            "IP address {0} and subnet mask {1} do not form a valid pair for the Firewall interface" +
            " with the name {2}.";

    /**
     * Address in {0}; the second literal starts with a space, so the join reads "address. Please".
     */
    public static final String MGMTIPSAMEASSTANDBY="The specified IP address {0} is the same as the standby Management IP address." +
            " Please specify a different IP address.";
    /**
     * Same join as the management variant, with one argument.
     */
    public static final String IPSAMEASSTANDBY="The specified IP address {0} is the same as the standby IP address on this interface." +
            " Please specify a different IP address.";
    /**
     * Two arguments, address and mask, spread over three concatenated literals.
     */
    public static final String STANDBYNOTINSAMEMGMTNW="The specified IP address " +
            "{0} with the mask {1} does not lie on the same network as the standby management IP Address." +
            " Please specify a different IP address.";
    /**
     * Same two-argument layout as the management-network variant.
     */
    public static final String STANDBYNOTINSAMENW="The specified IP address " +
            "{0} with the mask {1} will put this interface in a different network, and invalidate the " +
            "standby IP address. Please specify a different IP address.";
    /**
     * Mask in {0}, interface in {1}.
     */
    public static final String INVALID_DEST_MASK =
            "Invalid network mask {0} specified for the route on the Firewall interface {1}.";
    /**
     * Virtual-server messages: the name prompt takes no argument, and most of the rest take the
     * server name in {0}.
     */
    public static final String VSERVER_NO_NAME = "You have not specified a name for the virtual server.";
    public static final String VSERVER_EXISTS = "Virtual server with the name {0} already exists.";
    public static final String VSERVER_NOSF = "You have not added a server farm to the virtual server with the name {0}.";
    /**
     * Server name lands in {0} across the line join "server " plus "with".
     */
    public static final String VSERVER_NOVID = "You have not specified a VLAN ID from which the virtual server " +
            "with the name {0} will accept traffic.";
    public static final String VSERVER_NOIP = "You have not specified a virtual IP address for the virtual server " +
            "with the name {0}.";
    public static final String VSERVER_NOPORT = "You have not specified a port number for the virtual server " +
            "with the name {0}.";
    public static final String VSERVER_NOPROT = "You have not specified a protocol for the virtual server " +
            "with the name {0}.";
    /**
     * The limit of 15 is in the wording; the rejected name is in {0}.
     */
    public static final String VSERVER_NAME_15 = "Virtual server name {0} has more than 15 characters in it. Please " +
            "specify some other name.";
    /**
     * The question mark sits inside literal double quotes, which print as they are.
     */
    public static final String VSERVER_NAMEQUEST = "Virtual server name cannot have a \"?\" in it. Please " +
            "specify some other name.";
    public static final String VSERVER_NAMESPACE = "Virtual server name cannot have a space in it. Please " +
            "specify some other name.";
    /**
     * Server-farm messages mirror the virtual-server ones: no-name prompt, exists, length 15,
     * question mark and space.
     */
    public static final String FARM_NO_NAME = "You have not specified a name for the server farm.";
    public static final String FARM_EXISTS = "Server farm with the name {0} already exists. " +
            "Please specify another name.";
    public static final String FARM_NAME_15 = "Server farm name {0} has more than 15 characters in it. Please " +
            "specify some other name.";
    public static final String FARM_NAMEQUEST = "Server farm name cannot have a \"?\" in it. Please " +
            "specify some other name.";
    public static final String FARM_NAMESPACE = "Server farm name cannot have a space in it. Please " +
            "specify some other name.";
    /**
     * Server name in {0}; the 0 to 65535 range is fixed text.
     */
    public static final String INVALID_PORT_RANGE = "You have specified an invalid port number for the virtual server {0}." +
            " Please specify a number between 0 and 65535.";
    /**
     * Refers only to {1}, so the server name must be the second argument and any first argument is
     * ignored; given a one-element array, MessageFormat prints the literal {1} in its place.
     */
    public static final String INVALID_PROT_RANGE = "You have specified an invalid protocol number for the virtual server {1}." +
            " Please specify a number between 1 and 255.";
    /**
     * Fixed prompt with no argument.
     */
    public static final String NO_INT_NAME = "You have not specified a name for the Firewall interface.";
    /**
     * Three arguments: rejected level, lower bound, upper bound.
     */
    public static final String INVALID_SEC_LEVEL = "{0} is not a valid security level. " +
            "Security level should be between {1} and {2}.";
    /**
     * Address, mask and VLAN ID in that order.
     */
    public static final String INVALID_CSMVLAN_ADDRESS = "IP address {0} and subnet mask {1} do not form a valid pair for the CSM VLAN " +
            "with the ID {2}.";
    /**
     * The interface-name rules state the 48-character limit, question mark and spaces in fixed
     * text.
     */
    public static final String INTNAME48 = "Interface name should be less than 48 characters.";
    public static final String INTNAMENOQ = "Interface name should not have \"?\" in it.";
    public static final String INTNAMENOSPACE = "Interface name should not have spaces in it.";
    /**
     * Question mark in literal double quotes, no argument.
     */
    public static final String DESCRNOQ = "Context description should not have \"?\" in it.";
    public static final String NO_HOST_NAME = "You have not specified a hostname.";
    /**
     * Group ID in {0}, bounds in {1} and {2}.
     */
    public static final String INVALID_VGID = "{0} is not a valid VLAN group ID. " +
            "A group ID should be between {1} and {2}.";
    /**
     * Single and plural forms, each with the VLAN or VLANs in {0}.
     */
    public static final String INVALIDVLANINFWSM = "VLAN {0} cannot be selected";
    public static final String INVALIDVLANSINFWSM = "VLANs {0} cannot be selected";
    /**
     * VLAN in {0}, group in {1}.
     */
    public static final String DELETE_VLAN_NOTIN_GROUP = "Cannot delete the specified VLAN {0}, " +
            "because it is not present in VLAN group {1}.";
    /**
     * Group ID in {0}.
     */
    public static final String NO_VG_EXIST = "VLAN group with the ID {0} does not exist.";
    public static final String VG_ASSIGNED = "VLAN group with the ID {0} is already assigned.";
    /**
     * The limit of 16 appears only in the text.
     */
    public static final String WNW_LIMIT16 = "Cannot create Mobility networks. Wireless " +
            "Service Module supports only 16 Mobility Networks.";
    /**
     * Four joined literals, each ending in a space, with the group in {0}; the plural variant
     * below drops the last instruction.
     */
    public static final String VG_ASSIGNED16 = "Cannot assign VLAN group {0} " +
            "to firewall module. Firewall module does not allow more than 16 VLAN " +
            "groups assigned to it. Specify a VLAN group which is already assigned " +
            "to the firewall module.";
    /**
     * Group list in {0}; the limit of 16 is stated but not supplied.
     */
    public static final String VG_ASSIGNED16S = "Cannot assign VLAN group(s) {0} " +
            "to firewall module. Firewall module does not allow more than 16 VLAN " +
            "groups assigned to it.";
    /**
     * Group templates for not assigned, empty and overlapping VLANs each take one argument.
     */
    public static final String VG_NOT_ASSIGNED = "VLAN group with the ID {0} is not assigned.";
    public static final String EMPTY_VG = "VLAN group with the ID {0} does not contain any VLANs.";
    public static final String VLAN_IN_OTHER_GROUP = "VLAN(s) {0} are present in other groups.";
    /**
     * Server name in {0}, joined across two literals.
     */
    public static final String VIP_NOIP = "You have not specified an IP address for the virtual server " +
            "with the name {0}.";
    /**
     * Interface name in {0}; the next template joins its pieces at "interface" plus " with".
     */
    public static final String FWINT_NOIP = "You have not specified an IP address for the Firewall interface " +
            "with the name {0}.";
    public static final String FWINT_NOMASK = "You have not specified a network mask for the Firewall interface" +
            " with the name {0}.";
    /**
     * VLAN ID in {0}; address and mask prompts share this shape.
     */
    public static final String CSMINT_NOIP = "You have not specified an IP address for the CSM VLAN " +
            "with the ID {0}.";
    public static final String CSMINT_NOMASK = "You have not specified a network mask for the CSM VLAN " +
            "with the ID {0}.";
    /**
     * Six arguments: this VLAN, its address, its mask, the other address, the other mask and the
     * other VLAN.
     */
    public static final String CSMNW_COLLISION = "Network defined by CSM VLAN {0} with IP address {1} and netmask" +
            " {2} collides with the network defined by IP address {3} " +
            "and netmask {4} for CSM VLAN {5}.";
    /**
     * Same six-slot layout as the previous collision template, so one argument array can serve
     * either.
     */
    public static final String WLSMNW_COLLISION = "Network defined by WLSM VLAN {0} with IP " +
            "address {1} and netmask {2} collides with the network defined by IP address {3} and " +
            "netmask {4} for WLSM VLAN {5}.";
    /**
     * Uses only {1}, {5} and {6}, following the six-slot collision numbering plus a seventh slot;
     * the caller must pass at least seven elements, as a shorter array leaves a literal {6} in the
     * output.
     */
    public static final String CSMNW_COLLISION_DIFF_CSM = "IP address {1} is already used by" +
            " CSM VLAN {5} on other {6}. Please use some other IP address.";

    /**
     * Each VLAN-address conflict template takes the address in {0} and the conflicting owner in
     * {1}; the extra space before each semicolon is part of the source line only.
     */
    public static final String CSMIP_SAMEAS_CSMREALIP = "The specified CSM VLAN IP address {0} matches the IP address of the real server in" +
            " the server farm {1}. Please specify another IP address." ;
    public static final String CSMIP_SAMEAS_CSMROUTE = "The specified CSM VLAN IP address {0} matches the IP address of a route on " +
            "the CSM VLAN {1}. Please specify another IP address." ;
    public static final String CSMIP_SAMEAS_GATEWAY = "The specified CSM VLAN IP address {0} matches the IP address of a gateway on" +
            " the CSM VLAN {1}. Please specify another IP address." ;
    public static final String CSMIP_SAMEAS_ALIASIP = "The specified CSM VLAN IP address {0} matches the IP address " +
            "of an alias on CSM VLAN {1}. Please specify another IP address." ;
    public static final String CSMIP_SAMEAS_VSIP = "The specified CSM VLAN IP address {0} matches the virtual IP address " +
            "of the virtual server with the name {1}. Please specify another IP address." ;


    /**
     * The limit of two is in the wording.
     */
    public static final String TRANSP_FW_2_INT = "The Firewall module is in a Transparent mode and cannot have " +
            "more than two firewall interfaces on it.";
    /**
     * Name in {0}; the "Services > Firewall" path is literal text.
     */
    public static final String FW_INT_EXIST = "Firewall interface with the name {0} already exists. " +
            "All existing interfaces are listed under Services > Firewall.";
    /**
     * Same as the name variant, with the VLAN ID in {0}.
     */
    public static final String FW_INT_EXIST_VLAN = "Firewall interface with the VLAN ID {0} already exists. " +
            "All existing interfaces are listed under Services > Firewall.";
    /**
     * Interface name in {0}.
     */
    public static final String FW_INT_NO_VLAN = "You have not specified a VLAN number for the Firewall inteface with the " +
            "name {0}.";
    /**
     * Interface name in {0}.
     */
    public static final String FW_INT_NO_SECLEVEL = "You have not specified a security level for the Firewall interface with the " +
            "name {0}.";
    /**
     * Six arguments in the same order as the VLAN collision templates, starting with an interface
     * name.
     */
    public static final String NW_COLLISION =
            "Network defined for interface {0} by IP address {1} and netmask" +
            " {2} collides with the network defined by IP address {3} " +
            "and netmask {4} for interface {5}.";
    /**
     * Interface name in {0}; the reserved level 100 is fixed in the text.
     */
    public static final String INVALID_INSIDE_SECLEVEL = "Interface {0} is reserved for an interface with security level 100. " +
            "Please specify 100 as the security level.";
    /**
     * No argument; the reserved name appears in literal double quotes.
     */
    public static final String INVALID_SECLEVEL_INSIDE = "Security Level 100 is reserved for interface \"inside\". " +
            "Please specify \"inside\" as the interface name.";
    /**
     * Interface name in {0}; the reserved level 0 is fixed in the text.
     */
    public static final String INVALID_OUTSIDE_SECLEVEL = "Interface {0} is reserved for an interface with security level 0. " +
            "Please specify 0 as the security level.";
    /**
     * VLAN ID in {0}.
     */
    public static final String FW_INT_NOT_EXIST_VLAN = "Firewall interface with the VLAN ID {0} does not exist.";
    /**
     * Name in {0}.
     */
    public static final String FW_INT_NOT_EXIST = "Firewall interface with the name {0} does not exist.";
    /**
     * Group ID in {0}.
     */
    public static final String VG_EXIST = "VLAN Group with the ID {0} already exists.";
    /**
     * Fixed prompt, no argument.
     */
    public static final String NO_HTTP_INT_NAME = "You have not specified the name of the " +
            "Firewall interface in the HTTP rule.";
    /**
     * Mask in {0}, address in {1}, interface in {2}; mask comes before address here.
     */
    public static final String IP_HTTP_MASK_MISMATCH = "The network mask {0} does not match the IP address " +
            "{1} for the HTTP rule on Firewall interface {2}.";
    /**
     * Five arguments: interface name, address, mask, gateway, metric.
     */
    public static final String ROUTE_NOTEXIST = "The static route with the interface name {0}, the IP address {1}, " +
            "the netmask {2}, the gateway {3}, and the metric {4} does not exist.";
    /**
     * Three arguments: interface name, address, mask.
     */
    public static final String HTTPACL_NOTEXIST = "The HTTP rule with the interface name {0}, IP address {1}, " +
            "and netmask {2} does not exist.";
    /**
     * Interface first, then the address and mask of the rule.
     */
    public static final String FWHTTP_INT_NOT_EXIST = "The interface {0} on which the HTTP rule for the IP address " +
            "{1} and netmask {2} must be created does not exist.";
    /**
     * Same three-slot order as the not-exist template.
     */
    public static final String HTTPACL_EXIST = "HTTP rule with the interface name {0}, IP address {1}, " +
            "and netmask {2} already exists.";
    /**
     * Fixed prompt split across two literals.
     */
    public static final String NO_ROUTE_INT_NAME = "You have not specified the name of the Firewall interface " +
            "in the static route.";
    /**
     * The HTTP rule and static route prompts take no argument.
     */
    public static final String NO_HACL_IPADDR = "You have not specified an IP address for the HTTP rule.";
    public static final String NO_HACL_IPMASK = "You have not specified an IP mask for the HTTP rule.";
    public static final String NO_DEST_IPADDR = "You have not specified a destination IP address for the static route.";
    public static final String NO_DEST_IPMASK = "You have not specified a destination IP mask for the static route.";
    public static final String NO_NHIP = "You have not specified a next hop IP address for the static route.";
    /**
     * Two metric ranges exist, 1 to 15 and 1 to 255, each fixed in its own text with the rejected
     * value in {0}.
     */
    public static final String INVALID_METRIC = "{0} is an invalid metric. The valid range is between 1 and 15.";
    public static final String INVALID_METRIC21 = "{0} is an invalid metric. The valid range is between 1 and 255";
    /**
     * Mask, address, interface; same order as the HTTP-rule mismatch.
     */
    public static final String IP_MASK_MISMATCH = "The network mask {0} does not match the IP address {1} " +
            "for the route on Firewall interface {2}.";
    /**
     * Address in {0}.
     */
    public static final String INVALID_GW = "{0} is an invalid IP address for the gateway..";
    /**
     * Fixed prompt.
     */
    public static final String ENTER_GW = "Please specify gateway IP address." ;

    /**
     * Module name or label in {0}.
     */
    public static final String FWSMDOWN = "{0} is down, cannot launch PIX DM.";
    /**
     * Module name or label in {0}.
     */
    public static final String CSMDOWN = "{0} is down, cannot launch CSM DM.";
    public static final String VPNDOWN = "{0} is down, cannot launch CSM DM.";
    /**
     * Four arguments: network, mask, gateway, metric; the \n\n leaves one blank line before the
     * closing sentence.
     */
    public static final String ANOTHER_ROUTE_SAME_METRIC_GATEWAY = "There is another route for Network {0} / {1}, using the same gateway {2} and the same metric {3}." +
            "\n\nYou cannot add a duplicate route.";
    /**
     * The limit of 3 is stated in the text, no argument.
     */
    public static final String MORETHAN3_SAME_METRIC = "Configuring more than 3 routes for " +
            "the same destination network and same metric count is not allowed.";
    /**
     * Same four-slot layout as the duplicate template: network, mask, gateway, metric.
     */
    public static final String ANOTHER_ROUTE_SAME_METRIC = "There is another route for this " +
            "netword {0} / {1}, using a different gateway {2} but the same metric {3}. " +
            "If you want to change the gateway, please select the existing route and edit it.";
    /**
     * Four slots again; the difference from the prior text is which of gateway and metric is said
     * to differ.
     */
    public static final String ANOTHER_ROUTE_SAME_GATEWAY = "There is another route for this network {0} / {1}, " +
            "using the same gateway {2} but a different metric {3}. " +
            "If you want to change the metric, please select the existing route and edit it.";
    /**
     * Interface, address, mask.
     */
    public static final String FWROUTE_INT_NOT_EXIST = "The interface {0} on which the route for the destination " +
            "IP address {1} and netmask {2} must be created does not exist.";
    /**
     * Fixed prompt.
     */
    public static final String NO_CONTEXT_NAME = "You have not specified a name for the context.";
    /**
     * Rejected context name in {0}.
     */
    public static final String NO_CONTEXT_NAME_SYSTEM = "The context name {0} is a reserved word. " +
            "Please specify some other name.";
    /**
     * The 32-character rule is in the text.
     */
    public static final String INVALIDCONTEXTNAME32 = "Context name should have less than 32 characters in it. " +
            "Please specify a valid context name.";
    /**
     * Naming rule stated in text only.
     */
    public static final String INVALIDCONTEXTNAME = "A context name must start and end with a letter or digit, and have as interior characters only letters, digits, or a hyphen. " +
            "Please specify another name for the context.";
      /**
       * Gateway in {0}, VLAN in {1}; the leading indent is part of the source layout only.
       */
      public static final String SSL_GW_NOT_IN_NET = "Gateway {0} IP address is not in the same network as VLAN {1}.";
    /**
     * Gateway in {0}.
     */
    public static final String SSL_GW_SAME_AS_IP = "Gateway {0} IP address is same as VLAN IP address.";
    /**
     * Address in {0}, mask in {1}.
     */
    public static final String INVALID_IP_IN_NETWORK = "IP address {0} is not a valid host in the network with {1} netmask.";
    /**
     * Fixed text naming the all-zero address, with no argument.
     */
    public static final String ZERO_ROUTE_ADDR = "IP address 0.0.0.0 is not supported for the route.";
    public static final String ZERO_ROUTE_MASK = "Netmask 0.0.0.0 is not supported for the route.";
    /**
     * Gateway in {0}, VLAN in {1}.
     */
    public static final String ROUTE_GW_NOT_IN_NET = "Route gateway {0} is not in the same network as the VLAN {1}.";
    public static final String ROUTE_ADDR_IN_SAME_NW = "Route IP address {0} should not be in the same networks as the VLAN.";
    public static final String SSL_ROUTE_TO_NW_EXISTS = "A route to Network {0}/{1} already exists.";
    public static final String INVALID_RT_NEXTHOP ="Invalid IP address {0} for route next hop.";
    public static final String SSL_RT_GW_SAME_AS_IP = "Route next hop IP address {0} is same as the VLAN IP address.";
    /**
     * The range 2 to 1001 is fixed in the text.
     */
    public static final String SSL_INVALID_VLAN = "Invalid VLAN {0}. Please select a VLAN between 2 and 1001.";
    /**
     * No argument; the range is written into the text.
     */
    public static final String DEFAULT_VLAN = "VLAN 1 is a default VLAN. Please select a VLAN between 2 and1001.";
    public static final String INVALID_ROUTE_IPADDRESS =
            "Invalid IP address {0} for route destination.";
    /**
     * Address in {0}.
     */
    public static final String SSL_ROUTE_NOT_NETWORK =
            "Route destination address {0} is not a valid network address.";
    /**
     * Domain and host name texts each take the name in {0}.
     */
    public static final String SSL_DOMAIN_NAME = "Domain name {0} contains white space characters.";
    public static final String SSL_HOST_NAME = "Host name {0} contains white space characters.";
    public static final String SSL_VLAN_EXIST =
            "SSL VLAN {0} already defined.";
    /**
     * VLAN in {0}.
     */
    public static final String SSL_VLAN_SAME_SUBNET =
            "Another VLAN {0} with the same subnet already defined.";
    public static final String SSL_VLAN_ADMIN =
            "VLAN {0} is currently configured as an admin VLAN.";
    /**
     * Fixed sentence, no argument; the same text appears again in the WebVPN group.
     */
    public static final String SSL_VLAN_NULL = "Null value passed.";
    public static final String SSL_NO_VLAN = "VLAN {0} already defined.";
    /**
     * VLAN list in {0}.
     */
    public static final String NON_EXISTANT_VLAN = "VLAN(s) {0} not defined on the supervisor.";
    /**
     * Slot in {0}; an Integer slot above 999 would show grouping.
     */
    public static final String NO_CREDENTIALS = "Cannot launch CVDM-SSLSM. No credentials for SSL: Slot {0}.";
    public static final String NO_CREDENTIALS_WEBVPN = "Cannot launch CVDM-WebVPN. No credentials for WebVPN: Slot {0}.";
    public static final String NOCREDFWSM = "Credentials have not been entered for {0}, please enter credentials and then launch PIX DM.";
    public static final String SSLSM_INVALID_IP ="Error while launching CVDM-SSLSM.";
    /**
     * No argument; the admin IP and allowed-VLAN texts below take the VLAN in {0}.
     */
    public static final String NO_ADMIN ="No admin VLAN defined on the SSL module. Create the admin VLAN and deliver it to the device to launch CVDM-SSLSM.";
    public static final String NO_ADMIN_IP ="No IP address is defined for Admin VLAN {0}.  Configure the IP address and deliver it to the device to launch the CVDM-SSLSM.";
    public static final String NO_ALLOWED_ADMIN ="Admin VLAN {0} is not an allowed VLAN.  Make admin VLAN as an allowed VLAN for SSL and deliver it to the device to launch the CVDM-SSLSM.";
    /**
     * Module label in {0}.
     */
    public static final String SSLDOWN ="Cannot launch SSL Device Manager. {0} is down.";
    public static final String NO_SSL_DM_INSTALLED = "SSL Device Manager not installed on {0}.";
    public static final String HTTP_SERVER_NOT_ENABLED = "Http server is not enabled on the SSL service module.";
    /**
     * The inside and outside VLAN templates each take the VLAN in {0}.
     */
    public static final String VPN_VLAN_EXISTS_OUTSIDE = "VLAN {0} already configured on outside interface.";
    public static final String VPN_VLAN_EXISTS_INSIDE = "VLAN {0} already configured on inside interface.";
    /**
     * Inside VLAN in {0}, outside interface in {1}.
     */
    public static final String VLAN_CRYPTO_CONNECTED_OUTSIDE = "Inside VLAN {0} has a crypto connection to outside interface {1}.";
    public static final String VLAN_NOT_ALLOWED_INSIDE = "VLAN {0} is not an allowed VLAN on the inside port.";
    /**
     * Outside VLAN in {0}, inside VLAN in {1}.
     */
    public static final String VLAN_CRYPTO_CONNECTED_INSIDE = "Outside VLAN {0} has a crypto connection to inside VLAN {1}.";;
    public static final String VLAN_NOT_ALLOWED_OUTSIDE = "VLAN {0} is not an allowed VLAN on outside port.";
    public static final String VPN_VLAN_NOT_EXISTS_OUTSIDE = "Outside VLAN {0} is not in VLAN database.";
    public static final String VPN_VLAN_NOT_EXISTS_INSIDE = "Inside VLAN {0} is not in VLAN database.";
    /**
     * The SVI templates take the VLAN in {0}.
     */
    public static final String VPN_NO_SVI_DEFINED_INSIDE = "There is no SVI defined for inside VLAN {0}.";
    public static final String VPN_NO_SVI_DEFINED_OUTSIDE = "There is no SVI defined for outside VLAN {0}.";
    /**
     * Fixed sentences with no argument.
     */
    public static final String VPN_NO_INTERFACE_DM = "Interfaces DM not available.";
    public static final String VPN_NO_VLAN_DM = "VLAN DM is not available.";
    /**
     * Port in {0}.
     */
    public static final String NO_ROUTED_PORT = "Port {0} is not a routed port.";
    public static final String VPN_NO_INTERFACE = "Interface {0} not found.";
    public static final String OUTSIDE_SVI_WITH_IPADDRESS = "Outside VLAN {0} has an IP address defined on it. Outside VLAN cannot have an IP address.";;
    /**
     * Port in {0}, inside VLAN in {1}.
     */
    public static final String PORT_CRYPTO_CONNECTED = "Outside port {0} has a crypto connection to inside VLAN {1}.";
    /**
     * {0} appears twice; MessageFormat fills every occurrence with the same argument, so VLAN 10
     * and target X read "Cannot delete VLAN 10. VLAN 10 has a crypto connection to X."
     */
    public static final String VPN_NO_DELETE = "Cannot delete VLAN {0}. VLAN {0} has a crypto connection to {1}.";
    public static final String VPN_NO_PORT ="VLAN {0} is inside VPN VLAN with crypto connection. It is not recommended to assign this VLAN to any other port.";
    public static final String VPN_PORT_CHANGE_WARNING ="VLAN {0} has a crypto connection.";
    /**
     * {0} is used twice, filled from one argument.
     */
    public static final String VPN_NO_IP_ADDR ="Cannot define an IP address for VLAN {0}. VLAN {0} is a VPN port VLAN with crypto connection.";
    /**
     * Port in {0} twice and VLAN in {1}.
     */
    public static final String VPN_NO_IP_ADDR_PORT ="Cannot define an IP address for Port {0}. Port {0} has a crypto connection with interface VLAN {1}.";
    public static final String VPN_NO_PORT_CHANGE ="Cannot change port mode. Port {0} has a crypto connection.";
    /**
     * Port in {0}.
     */
    public static final String OUTSIDE_PORT_WITH_IPADDRESS ="Outsid Port {0} has an IP address defined on it.";
    public static final String INVALID_OUT_ROUTED_PORT = "Invalid outside routed port {0}.";
    /**
     * The version-not-supported texts each take the version in {0}.
     */
    public static final String SSL_VERSION_NOT_SUPPORTED = "SSL module version {0} is not supported by CVDM-SSLSM." ;
    public static final String CSMDM_UNSUPPORTED_VERSION = "CSM module version {0} is not supported by CVDM-CSM." ;
    public static final String VPNDM_UNSUPPORTED_VERSION = "IOS Version {0} is not supported by CVDM-VPNSM." ;
    /**
     * VLAN in {0}; worded as a question about removal from trunk and access ports.
     */
    public static final String REMOVE_ALLOWED_VLAN = "Inside VLAN {0} will be removed from all the trunk and access ports. In addition, all other VPN inside VLANs with crypto connection will be removed from the trunk ports. Do you want to continue?";

    /**
     * ACL name in {0}.
     */
    public static final String ACL_EXISTS = "Access-list with the name {0} already exists.";
    /**
     * Fixed sentence; the method name in it is literal text.
     */
    public static final String ACL_PROTOCOL_NULL = "Null protocol passed in PixACE.setProtocol method.";
    public static final String ACL_INVALID_PROTOCOL = "Invalid protocol {0}.";
    /**
     * Port in {0}, protocol in {1}.
     */
    public static final String ACL_INVALID_PORT = "Invalid port {0} for {1} protocol.";
    public static final String ACL_INVALID_PORT_OPER = "Invalid port operator {0}.";
    public static final String ACL_NO_PORT_FOR_PROTOCOL = "Cannot set port for the protocol {0}.";
    public static final String ACL_INVALID_NAME = "Invalid ACL name {0}.";
    public static final String CANT_SET_ECHO_REPLY = "Cannot set Echo-Reply for protocol {0}.";
    /**
     * Address in {0}.
     */
    public static final String INVALID_REAL_IPADDRESS = "Invalid IP address {0} specified for the real server." ;
    public static final String REAL_NOIP = "You have not specified a real server IP address..";
    /**
     * Starts with a space that is kept in the output; address in {0}, farm in {1}.
     */
    public static final String REAL_EXISTS = " Real server with the IP address {0} already exists " +
            "in the server farm {1}.";
    /**
     * Address in {0}, farm in {1}.
     */
    public static final String REAL_NOT_EXISTS = "Real server with the IP address {0} does not " +
            "exist in the server farm {1}.";
    /**
     * Farm name in {0}.
     */
    public static final String NO_REAL_INSERVERFARM = "You have not added any real servers to the server farm with the name {0}. " +
            "Please add real servers to the server farm.";
    /**
     * The virtual-server address conflict templates take the address in {0} and the VLAN in {1}.
     */
    public static final String VIP_SAMEAS_CSMVLANIP = "The specified virtual server IP address {0} matches " +
            "the IP address of the CSM VLAN {1}. Please specify another IP address.";
    public static final String VIP_SAMEAS_CSMALIASIP = "The specified virtual server IP address {0} matches " +
            "the alias IP address of the CSM VLAN {1}. Please specify another IP address.";
    public static final String VIP_SAMEAS_CSMGATEWAY = "The specified virtual server IP address {0} matches " +
            "the gateway IP address for the CSM VLAN {1}. Please specify another IP address.";
    public static final String VIP_SAMEAS_CSMROUTE = "The specified virtual server IP address {0} " +
            "matches the next hop IP address for the CSM VLAN {1} in one of its routes. " +
            "Please specify another IP address.";
    /**
     * Three arguments: real server address, farm, virtual address; a double space before "matches"
     * and a space before the final period print as written.
     */
    public static final String VIP_SAMEAS_CSMREALIP = "The specified real server IP address {0} in the server " +
            "farm {1}  matches the virtual server IP address {2} . Please specify another IP address.";
    /**
     * Real-server conflict templates: address in {0}, VLAN in {1}.
     */
    public static final String REALIP_SAMEAS_CSMVLANIP = "The specified real server IP address {0} matches " +
            "the IP address of the CSM VLAN {1}. Please specify another IP address.";
    public static final String REALIP_SAMEAS_CSMALIASIP = "The specified real server IP address {0} matches " +
            "the alias IP address for the CSM VLAN {1}. Please specify another IP address.";
    /**
     * VLAN ID in {0}, server name in {1}.
     */
    public static final String NOT_CLIENT_VLAN = "The VLAN ID {0} specified in the virtual server {1} is not a client VLAN. Please specify a client VLAN.";
    public static final String VLAN_NOT_EXIST = "The VLAN ID {0} specified in the virtual server {1} does not exist.";
    public static final String INVALID_VIRTUAL_IP = "Invalid IP address {0} specified for the virtual server {1}.";
    /**
     * Mask in {0}, address in {1}.
     */
    public static final String CSMROUTE_MASK_MISMATCH = "The network mask {0} does not match the IP address {1} for the CSM VLAN route.";
    /**
     * The alias prompts take no argument; the invalid-value templates below take one or two.
     */
    public static final String CSM_ALIASNOIP = "You have not specified an IP address for the alias.";
    public static final String CSM_ALIASNOMASK = "You have not specified a subnet mask for the alias.";
    public static final String INVALID_ALIAS_IPADDRESS = "Invalid IP address {0} specified for alias." ;
    public static final String INVALID_ALIAS_MASK = "Invalid subnet mask {0} specified for alias.";
    /**
     * Address in {0}, mask in {1}.
     */
    public static final String INVALID_ALIAS_ADDRESS = "IP address {0} and subnet mask {1} do not form a valid pair for alias address.";

    /**
     * Starts and ends with spaces around its colon, so concatenating a module label before it and
     * a context name after it yields, with label L and name N, "L - Context Name : N".
     */
    public static final String CONTEXT_DC_MSG = " - Context Name : ";
    /**
     * The _DC_MSG and _CREDENTIAL_ALIAS labels end in a space, so appending a slot such as 3 gives
     * "Firewall: Slot 3"; some _DC_MSG forms add an extra colon before the space.
     */
    public static final String FWSM_DC_MSG = "Firewall: Slot ";
    public static final String FWSM_CREDENTIAL_ALIAS = "Firewall: Slot ";
    public static final String SSL_DC_MSG = "SSL: Slot ";
    public static final String SSL_CREDENTIAL_ALIAS = "SSL: Slot ";
    public static final String IDS_DC_MSG = "IDS: Slot : ";
    public static final String IDS_CREDENTIAL_ALIAS = "IDS: Slot ";  
    public static final String NAM_DC_MSG = "NAM: Slot : ";
    public static final String NAM_CREDENTIAL_ALIAS = "NAM: Slot ";  
    public static final String WLSM_DC_MSG = "Wireless: Slot : ";
    public static final String WLSM_CREDENTIAL_ALIAS = "Wireless: Slot ";


    /**
     * VLAN in {0}, context in {1}.
     */
    public static final String SAMEVLANSAMEIP = "VLAN {0} exists in Firewall context {1} with the same IP address. " +
            "Same VLAN in different contexts cannot share the same IP address. Please specify a " +
            "different IP address.";
    /**
     * Context name in {0} for exists and not-exists.
     */
    public static final String FWCON_EXIST = "Firewall context with the name {0} already exists.";
    public static final String FWCON_NOT_EXIST = "Firewall context with the name {0} does not exist.";
    /**
     * Fixed sentence.
     */
    public static final String FIRSTCON_NOADMIN = "The first context added must be an admin context.";
    /**
     * Context name in {0}.
     */
    public static final String ADMINCON_NODISK = "The context {0} is an admin context; therefore, " +
            "its configuration URL should be stored on the disk. " +
            "Please specify a location for the configuration URL.";
    /**
     * Context in {0}, allowed count in {1}.
     */
    public static final String MAXCONTEXT = "Addition of context {0} was unsuccessful; the activation key installed " +
            "on the Firewall module allows only {1} contexts.";
    /**
     * Context name in {0}.
     */
    public static final String NO_CURL_WO_ALLOCATE = "No VLAN(s) allocated to this context {0}. Allocate some VLAN(s) before adding the context.";
    public static final String NO_CURL = "You have not defined a configuration file location (config-url)" +
            " for this context {0}.";
    /**
     * The URL rules for spaces, question marks and a missing file name take no argument.
     */
    public static final String NO_CURL_SPACE = "Configuration URL cannot have spaces in it. " +
            "Please sepcify a valid configuration URL.";
    public static final String NO_CURL_QUEST = "Configuration URL cannot have \"?\" in it. " +
            "Please sepcify a valid configuration URL.";
    public static final String CURL_NOFILE = "Configuration URL does not have a file name in it. " +
            "Please specify a filename in the configuration URL.";
    /**
     * Context name in {0}.
     */
    public static final String FWCONADMIN = "Firewall context {0} is currently configured as an admin Context.";
    public static final String FWCON_NOEXIST = "Firewall context with the name {0} does not exist.";
    public static final String CANNOTDELETE_ADMINCONTEXT = "The context with the name {0} is an admin context and cannot be deleted.";
    /**
     * VLAN in {0}, context in {1}.
     */
    public static final String NOT_ALLOCATED = "VLAN {0} is not allocated to this context {1}.";
    /**
     * The alias naming rule is fixed text joined over three literals.
     */
    public static final String INVALIDALIAS = "An alias name must " +
            "start with a letter, end with a letter or digit, and have as interior characters only " +
            "letters, digits, or an underscore.";
    /**
     * Alias in {0}, VLAN in {1}.
     */
    public static final String ALIAS_USED ="Alias {0} cannot be set; it has already " +
            "been used for VLAN {1}.";
    public static final String VLAN_ALREADY_ALLOCATED = "VLAN {0} is already allocated to this context {1}.";
    /**
     * Three arguments: VLAN, requested context, holding context.
     */
    public static final String TRANSP_ONE_VLAN_ONE_CONTEXT = "VLAN {0} cannot be allocated to context {1} as it is already allocated to context {2}." +
            " Two contexts in transparent mode cannot have the same vlan allocated.";
    /**
     * VLAN in {0}, context in {1}; the limit of two is in the text.
     */
    public static final String NOTMORETHAN2VLANSPERCON = "VLAN {0} cannot be allocated to context {1} as it already has two VLANs allocated to it." +
            " Contexts in transparent mode cannot have more than two vlan allocated to it.";
    /**
     * VLAN in {0}.
     */
    public static final String ROUTE_EXISTS = "The specified route already exists on VLAN {0}.";
    /**
     * Next hop in {0}, VLAN ID in {1}.
     */
    public static final String ROUTE_NOT_IN_SUBNET = "The next hop IP address {0} does not lie on the network " +
            "defined for the CSM VLAN with the ID {1}.";
    /**
     * Three arguments: VLAN address, next hop, VLAN ID.
     */
    public static final String CSMIP_ROUTE_MISMATCH = "The CSM VLAN IP address {0} does not match with " +
            "next hop IP address {1} for CSM VLAN with the ID {2}.";
    /**
     * The next-hop conflict templates take the address in {0} and the VLAN ID or server name in
     * {1}.
     */
    public static final String ROUTE_SAMEAS_CSMIP = "The next hop IP address {0} matches the IP address of the CSM VLAN with the ID {1}.";
    public static final String ROUTE_SAMEAS_CSMROUTE = "The next hop IP address {0} matches the next hop IP address of a CSM route in CSM VLAN with the ID {1}.";
    public static final String ROUTE_SAMEAS_GATEWAY = "The next hop IP address {0} matches the gateway IP address CSM VLAN with the ID {1}.";
    public static final String ROUTE_SAMEAS_ALIAS = "The next hop IP address {0} matches the alias IP address of the CSM VLAN with the ID {1}. Please select some other IP address.";
    public static final String ROUTE_SAMEAS_VSIP ="The next hop IP address {0}"+
            " matches the virtual IP address for the virtual server with the name {1}." +
            " Please select some other IP address.";


    /**
     * Three arguments: the VLAN and the two items it connects.
     */
    public static final String NO_PORTS_MESSAGE = "VLAN {0} is used to connect {1} and {2}";
    /**
     * VLAN in {0}, assignee in {1}.
     */
    public static final String SVC_VLAN_DEL_MESSAGE = "VLAN {0} is assigned to {1}";

    // Hostname and domain name errors
    public static final String HOSTNAME17 = "Hostname must be less than 17 charcters.";
    /**
     * The length limits 17, 63 and 65 are part of the texts, which take no argument.
     */
    public static final String HOSTNAME63 = "Hostname must be less than 63 charcters.";
    public static final String DOMAINNAME63 = "Domain name must be less than 63 charcters.";
    public static final String DOMAINNAME65 = "Domain name must be less than 65 charcters.";
    /**
     * Allowed character set is fixed text; the ? in it has no meaning to MessageFormat.
     */
    public static final String INVALID_HOSTNAME = "This is an invalid hostname. Hostname can consist of alpha-numeric characters, ( ) + - , . / : = ? only.";
    /**
     * Fixed rule text over two literals.
     */
    public static final String INVALID_HOSTNAME21 = "This is an invalid hostname. Hostname must start and end " +
            "with a letter or a digit, and have as interior characters only letters, digits, or a hyphen.";
    public static final String NO_DOMAIN_NAME = "Please specify a domain name.";
    /**
     * Holds no placeholder; run through MessageFormat, the quoted '?' and '#' would lose their
     * quotes, so doubling would be needed.
     */
    public static final String INVALID_DOMAIN_NAME = "This is an invalid domain hostname. Domain name cannot contain the '?' or '#' characters.";
    public static final String DOMAINNODOT = "This is an invalid domain hostname. Domain name is not in domained form.";
    /**
     * Label rule in fixed text across three literals.
     */
    public static final String INVALID_DOMAIN_NAME21 = "This is an invalid domain name. The labels of a domain name must start " +
            "and end with a letter or digit, and have as interior characters only letters, " +
            "digits, and hyphen. Labels should be seperated with a dot.";
    /**
     * Holds no placeholder; the single-quoted URL prefixes would lose their quotes under
     * MessageFormat, and the \n splits the text into two lines.
     */
    public static final String INVALID_CURL = "Invalid configuration URL. Valid URL types include 'tftp:', 'disk:', 'ftp:', 'http:', and 'https:'.\nPlease enter a valid configuration URL.";
    /**
     * Label text, no argument.
     */
    public static final String SAVETOSTARTUP =  "Save to Startup";

    /**
     * Fixed instruction joined from two literals.
     */
    public static final String NOHTTPSERVER =
            "The HTTP server is currently disabled. " +
            "Please enable it, deliver the HTTP config to the device, and then launch PDM on it.";
    public static final String NOHTTPSERVERADMCON =
            "The HTTP server in the admin context is currently disabled. " +
            "Please enable it, deliver the HTTP config to the device, and then launch PDM on it.";
    public static final String NOHTTPSERVERDEVICE =
            "Please deliver HTTP config to the module and then launch PDM on it.";
    public static final String NOHTTPSERVERDEVICEADMCON =
            "Please deliver the admin context HTTP config to the module and then launch PDM on it.";
    /**
     * Joined from three literals, each ending in a space.
     */
    public static final String NOADMINCONFORLAUNCH =
            "Admin context does not exist. " +
            "Please configure a admin context, deliver the admin context " +
            "to the module and then launch PDM on it.";
    public static final String NOADMINCONONDEVICE =
            "Please deliver the admin context to the module and then launch PDM on it.";
    public static final String NOCONONDEVICE =
            "Please deliver this context to the module and then launch PDM on it.";

     /**
      * VLAN 1 is fixed in the text; the secure and second VLAN variants share the same layout.
      */
     public static final String NOTSECURE1 = "VLAN 1 cannot be selected as it " +
            "cannot be a secure VLAN. Please select some other VLAN.";
     public static final String NOTCSMVLAN1 = "VLAN 1 cannot be selected as it " +
            "cannot be a CSM VLAN. Please select some other VLAN.";

     //IDSM errors
     public static final String IDS_EMPTY_HOSTNAME = "Please enter hostname.";
     /**
      * The limit of 256 is fixed text.
      */
     public static final String IDS_MAX_HOSTNAME = "Hostname cannot contain more than 256 characters.";
     /**
      * Hostname in {0}; the allowed set is fixed text.
      */
     public static final String IDS_HOSTNAME = "Hostname {0} contains invalid character(s). Valid characters for hostname are A to Z, a " +
            "to z, 0 to 9, hyphen (-) and underscore (_).";
     /**
      * Port in {0}, range fixed.
      */
     public static final String IDS_INVALID_PORT = "Invalid port number {0}. Enter port number betweem 1 and 65535.";
     /**
      * Gateway in {0}.
      */
     public static final String IDS_GW_SAME_AS_IP = "Default gateway {0} address is the same as the host IP address.";
     public static final String IDS_GW_NOT_IN_NET = "Default gateway {0} address is not in the host IP address network.";
     /**
      * Module label in {0}.
      */
     public static final String IDSDOWN = "Cannot launch IDS Device Manager. {0} is down." ;
     /**
      * Module label in {0}.
      */
     public static final String NO_IDS_CREDENTIALS = "No Credentials entered for {0}. Enter credentials and then launch IDS Device Manager.";
     /**
      * Fixed sentence.
      */
     public static final String IDS_TRUSTED_HOST_EXISTS = "Trusted Host/Network is already configured on the device.";
     //NAM errors
     public static final String NAM_HOSTNAME = "Hostname {0} contains invalid character(s). Valid characters for hostname are A to Z, a " +
            "to z, 0 to 9, and hyphen (-).";
     /**
      * The limit of 80 is fixed text.
      */
     public static final String NAM_MAX_HOSTNAME = "Hostname cannot contain more than 80 characters.";
     /**
      * Domain name in {0}.
      */
     public static final String NAM_DOMAINNAME = "Domain name {0} contains invalid character(s). Valid characters for domain name are A to Z, a " +
            "to z, 0 to 9, period (.) and hyphen (-).";
     public static final String NAM_EMPTY_DOMINNAME = "Please enter domain name.";
     /**
      * The limit of 265 is fixed text.
      */
     public static final String NAM_MAX_DOMAINNAME = "Hostname cannot contain more than 265 characters.";
     /**
      * Address in {0}.
      */
     public static final String INVALID_IPBROADCAST = "Invalid IP address {0} for IP broadcast.";
     /**
      * Address in {0}, server index or name in {1}.
      */
     public static final String INVALID_NAMESERV = "Invalid IP address {0} for name server {1}.";
     /**
      * Community string in {0}.
      */
     public static final String NAM_COMM_STRING = "Invalid SNMP community string {0}. " +
            "A community string cannot contain white space characters.";
     public static final String SNMP_COMM_EXISTS = "SNMP community string {0} already defined.";
     /**
      * The port and secure port templates take the rejected port in {0}.
      */
     public static final String NAM_INVALID_PORT = "Invalid Port {0}. Enter port number between 1 and 65535";
     public static final String NAM_SEC_INVALID_PORT = "Invalid Secure Port {0}. Enter a port number between 1 and 65535";
     /**
      * VLAN in {0}; the range 1 to 4096 is fixed text.
      */
     public static final String MANAGEMENT_VLAN = "Invalid management VLAN {0}. Enter a VLAN between 1 and 4096.";
     public static final String NO_NAM_CREDENTIALS = "No Credentials entered for {0}. Enter credentials and then launch NAM Traffic Analyzer.";
     public static final String NAMDOWN = "Cannot launch NAM Traffic Analyzer. {0} is down.";
     public static final String NAM_NOT_SUPPORTED = "NAM module version {0} is not supported by CVDM." ;
     /**
      * VLAN in {0}; worded as a question.
      */
     public static final String NAM_VLAN_NOT_IN_NET = "IP Address of management VLAN {0} is not in the NAM IP address network. " +
            "Do you want to continue?";
     public static final String NAM_CANNOT_ENABLE_SEC_HTTP = "Cannot enable HTTP secure server. No web users are defined on the Network Analysis " +
            "Module(NAM). Use NAM module setup wizard to enable HTTP secure server." ;
     public static final String NAM_CANNOT_ENABLE_HTTP = "Cannot enable HTTP server. No web users are defined on the Network Analysis " +
            "Module(NAM). Use NAM module setup wizard to enable HTTP server." ;
     /**
      * Fixed sentence.
      */
     public static final String NAM_CONF_PASSWORD = "Web user password and confirmation password do not match." ;
     public static final String NAM_ENTER_USERID =  "Please enter web user ID.";
     public static final String NAM_ENTER_PASSWORD = "Please enter web user password.";
     public static final String UNSUPP_NAM_VERSION = "NAM version {0} is not supported";
     /**
      * The limit of 32 is fixed text.
      */
     public static final String NAM_USERID_SIZE = "Web user ID cannot contain more than 32 characters.";
     public static final String NAM_INVALID_USERID = "Invalid web user ID {0}. User ID must contain only alpha numeric characters.";
     public static final String NAM_INVALID_PASSWORD = "Invalid web password, Password must contain only alpha numeric characters.";
     public static final String NAM_COMM_ENTER = "Please enter community string.";
     public static final String NAM_NO_HTTP = "HTTP or HTTPS is not enabled on the NAM module.";
     /**
      * The limit of 230 is fixed text.
      */
     public static final String NAM_COMM_LENGTH = "SNMP community string cannot contain more than 230 characters.";

     /**
      * Fixed sentence.
      */
     public static final String STP_PARSE_ERROR = "Error while parsing Spanning Tree information from the device.";
     /**
      * Each of these four takes one argument and uses \n to break the text into three lines.
      */
     public static final String STP_ADD_EXISTING_PORTNAME = "Cannot add port name {0}.\nThe port name already exists.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.";
     public static final String STP_DELETE_NON_EXISTENT_PORTNAME = "Cannot delete a portname {0}.\nThe port name does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.";
     public static final String STP_CONFIGURING_NON_EXISTENT_PORT = "Cannot configure switchport {0}.\nThe switchport does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.";
     public static final String STP_CONFIGURING_NON_EXISTENT_VLAN = "Cannot configure VLAN {0}.\nThe VLAN does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.";

     /**
      * Upper bound 2147483647 equals Integer.MAX_VALUE, so the stated range covers every
      * non-negative int.
      */
     public static final String INVALID_LOOPBACK_NUMBER = "Invalid Loopback Interface number ; Please enter a Loopback interface number in the range 0-2147483647.";

     // LABELS
     public static final String TUNNEL_MODE_GRE_MULTIPOINT = "Multipoint GRE";
     /**
      * Tunnel mode labels are plain strings with no braces, usable directly as list entries.
      */
     public static final String TUNNEL_MODE_GRE_IP = "IP GRE";
     public static final String TUNNEL_MODE_AURP = "AURP";
     public static final String TUNNEL_MODE_CAYMAN = "CAYMAN";
     public static final String TUNNEL_MODE_DVMRP = "DVMRP";
     public static final String TUNNEL_MODE_EON = "EON";
     public static final String TUNNEL_MODE_DECAP_ANY = "IPIP decapsulate-any";
     public static final String TUNNEL_MODE_IPTALK = "IPTALK";
     public static final String TUNNEL_MODE_IPV6IP = "IPV6IP";
     public static final String TUNNEL_MODE_MPLS = "MPLS";
     public static final String TUNNEL_MODE_NOS = "NOS";
     public static final String TUNNEL_MODE_IPIP = "IPIP";

     //HSRP
     public static final String HSRP_NAME_USED = "Group Name {0} already defined on the interface. Select a different name.";
     /**
      * Address in {0}.
      */
     public static final String HSRP_IPADDRESS_USED = "Standby IP address {0} is already configured on the interface. Select a different IP address.";
     /**
      * Priority in {0}; range 0 to 255 is fixed text.
      */
     public static final String HSRP_INVALID_PRIORITY = "Invalid HSRP Priority {0}. Select a priority from 0 to 255.";
     /**
      * The preempt delay templates share a fixed range of 0 to 3600, with the value in {0}.
      */
     public static final String HSRP_PRE_DELAY_RANGE = "Invalid preempt delay {0}. Select a delay from 0 to 3600.";
     public static final String HSRP_PRE_MIN_DELAY_RANGE = "Invalid preempt minimum delay {0}. Select a preempt minimum delay from 0 to 3600.";
     public static final String HSRP_PRE_SYNC_DELAY_RANGE = "Invalid preempt sync delay {0}. Select a preempt sync delay from 0 to 3600.";
     /**
      * Range 0 to 10000 fixed in text.
      */
     public static final String HSRP_DELAY_RANGE = "Invalid HSRP delay {0}. Select a HSRP delay from 0 to 10000.";
     public static final String HSRP_RELOAD_RANGE = "Invalid HSRP reload delay {0}. Select a HSRP reload delay from 0 to 10000.";
     /**
      * Seconds range 1 to 254 is fixed text.
      */
     public static final String HSRP_HELLO_RANGE = "Invalid hello interval {0} (sec). Select a hello interval from 1 to 254 (sec).";
     /**
      * Milliseconds range 15 to 999 is fixed text.
      */
     public static final String HSRP_HELLO_RANGE_MSEC = "Invalid hello interval {0} (msec). Select a hello interval from 15 to 999 (msec).";
     /**
      * Value in {0} and a lower bound in {1}; the upper bound of 255 seconds is fixed.
      */
     public static final String HSRP_HOLD_RANGE = "Invalid hold timer {0}. Select a hold timer vlaue from {1} (sec) to 255 (sec).";
     /**
      * Same two-slot layout in milliseconds, upper bound 3000 fixed.
      */
     public static final String HSRP_HOLD_RANGE_MSEC = "Invalid hold timer {0} (msec). Select a hold timer value from {1} (msec) to 3000 (msec).";
     /**
      * Group name in {0}.
      */
     public static final String INVALID_NAME = "Invalid HSRP group name {0}. An HSRP group name cannot contain a space or a question mark (?).";

     // Wireless error messages
     public static final String Network_Exists = "Wireless Id already exists.";
     /**
      * Range 1 to 4095 fixed.
      */
     public static final String Invalid_Network_ID = "Wireless Id is invalid. Wireless Id should be between 1 and 4095.";
     /**
      * Range 2 to 1001 fixed.
      */
     public static final String Invalid_Ctrl_VLAN = "Control VLAN Id is invalid. Control VLAN Id should be between 2 and 1001.";
     /**
      * Version in {0}.
      */
     public static final String UNSUPP_WLSM_VERSION = "Wireless version {0} is not supported";
     public static final String NO_WLSM_ACCESS = "You will not be able to access Wireless details.";
     public static final String NULL_COMM_STR = "Community String value cannot be null.";
     /**
      * Module label in {0}.
      */
     public static final String WLSMDOWN = "{0} is down, cannot launch WLSE.";
     public static final String NOCREDWLSM = "Credentials have not been entered for {0}, please enter credentials and then launch WLSE.";
     public static final String NO_WLSE_CONFIGURED = "WLSE IP Address is not configured on the blade.";
      
     /**
      * Rejected character or text in {0}.
      */
     public static final String AAA_KEY_ERROR = "Key cannot contain {0}. Enter the key again." ;
     /**
      * Limit in {0}, printed through the default number format if given as a Number.
      */
     public static final String AAA_KEY_LENGTH_ERROR = "Specify a key with fewer characters. The current key length exceeds the acceptable length of {0} characters.";
     /**
      * Rejected text in {0}.
      */
     public static final String INVALID_COMMUNITY_STR_ERROR = "Community string should not contain {0}. Enter the community string again." ;
     /**
      * {0} starts the sentence, so the offending string is printed first.
      */
     public static final String COMMUNITY_STR_SPACE_ERROR = "{0} contains space(s). Community string cannot contain spaces. Enter another string.";   

     /**
      * Label text, no argument.
      */
     public static final String WLSM_Cred_Warn = "Wireless Credential Warning";

     /**
      * Fixed sentence, no argument.
      */
     public static final String NULL_WEBIF = "Cannot add null WebVPN interface to the interface model.";
     /**
      * Interface name in {0}.
      */
     public static final String WEBIF_ALREADY_EXIST = "WebVPN interface {0} already exists and cannot be created again.";
     /**
      * Ends with a space so a slot number can follow.
      */
     public static final String WEBVPN_DC_MSG = "WEBVPN: Slot ";

     /**
      * Domain and host name templates take the name in {0}.
      */
     public static final String WEBVPN_DOMAIN_NAME = "Domain name {0} contains white space characters.";
     public static final String WEBVPN_HOST_NAME = "Host name {0} contains white space characters.";
     public static final String WEBVPN_CREDENTIAL_ALIAS = "WEBVPN: Slot ";
     /**
      * Range 2 to 1001 fixed.
      */
     public static final String WEBVPN_INVALID_VLAN = "Invalid VLAN {0}. Please select a VLAN between 2 and 1001.";
     /**
      * Module label in {0}.
      */
     public static final String WEBVPNDOWN ="Cannot launch WebVPN Device Manager. {0} is down.";
     public static final String WEBVPN_VERSION_NOT_SUPPORTED = "WebVPN module version {0} is not supported by CVDM-WebVPN." ;
     public static final String NO_WEBVPN_DM_INSTALLED = "WebVPN Device Manager not installed on {0}.";
     /**
      * Fixed sentence.
      */
     public static final String WEBVPNSM_INVALID_IP ="Error while launching CVDM-WebVPN.";
     public static final String WEBVPN_VLAN_NULL = "Null value passed.";
     /**
      * VLAN in {0}.
      */
     public static final String WEBVPN_NO_VLAN = "VLAN {0} already defined.";
     public static final String WEBVPN_VLAN_SAME_SUBNET =
            "Another VLAN {0} with the same subnet already defined.";
     public static final String WEBVPN_VLAN_EXIST =
            "WebVPN VLAN {0} already defined.";
     /**
      * Fixed sentence, no argument.
      */
     public static final String DEFAULT_ROUTE_EXISTS = "Default Route is already configured in WebVPN Module and cannot be configured again.";
}
