/*
 * Holds the user-facing text for a device configuration manager: error and warning messages
 * grouped by feature (interfaces, traps, system settings, content rules, source groups, SNTP and
 * time, services, keepalives, EQLs, header fields, URQLs, VRRP and reporters), plus two int length
 * bounds. The class has no methods, so it checks nothing; each string only states a rule, and
 * whatever code tests the input has to pick the matching constant. Every member is a public static
 * final compile-time constant, so javac copies its value into each class that reads it, and an
 * edited message shows up only after those classes are rebuilt. Some messages hold slots such as
 * {0} that a caller must fill.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm;

/**
 * Every member is static and the class keeps no state, so callers read values as Constants.NAME
 * without making an instance.
 */
public class Constants {

	// Interface configuration constants
	// Interface subconfiguration
	// Interface bridge config (bridge path cost, bridge priority, bridge port priority)
	public static final String BRIDGE_PATHCOST_INVALID_MSG = "Invalid bridge pathcost.\n"
			+ "A valid bridge pathcost is a number form 0 to 65535.";

	/**
	 * The text gives the inclusive range 0 to 65535, the full span of an unsigned 16-bit value. A
	 * check paired with it must accept both ends, so 0 and 65535 pass while -1 and 65536 fail.
	 */
	public static final String BRIDGE_PRIORITY_INVALID_MSG = "Invalid bridge priority. \n"
			+ "A valid bridge priority is a value is a number from 0 to 65535.";

	/**
	 * The first line matches BRIDGE_PRIORITY_INVALID_MSG, but the upper bound here is 255, not
	 * 65535. The two constants cannot be swapped: with the other one, a value of 300 would be
	 * reported against the wrong limit.
	 */
	public static final String BRIDGE_PORT_PRIORITY_INVALID_MSG = "Invalid bridge priority. \n"
			+ "A valid bridge priority is a value is a number from 0 to 255.";

	// Interface forward config (Bridge maximum age,bridge hello time,bridge
	// forward time and bridge aging time
	public static final String BRIDGE_MAXAGE_INVALID_MSG = "Invalid bridge maximum age. \nA valid bridge maximum age value is a number from 6 to 40.";

	/**
	 * States an inclusive range of 1 to 10, so 0 and 11 fall outside it. The value sits among the
	 * forward-time settings grouped by the comment above.
	 */
	public static final String BRIDGE_HELLOTIME_INVALID_MSG = "Invalid bridge hello time. \n"
			+ "A valid bridge hello time value is a number from 1 to 10.";

	/**
	 * The inclusive range is 4 to 30, so the lower bound is 4, not 0 or 1. The matching check has
	 * to use the same floor, or a value such as 2 would pass with no message.
	 */
	public static final String BRIDGE_FWDTIME_INVALID_MSG = "Invalid bridge forward time. \n"
			+ "A valid bridge forward time value is a number from 4 to 30.";

	/**
	 * The upper bound of 1000000 is above the 16-bit limits used by the other bridge settings. Any
	 * parse or check tied to this message needs an int-sized value, not a short.
	 */
	public static final String BRIDGE_AGINGTIME_INVALID_MSG = "Invalid bridge aging time. \n"
			+ "A valid bridge aging time value is a number from 10 to 1000000.";

	// Interface trunk config
	public static final String IF_TRUNK_ENABLE_FAIL_MSG = "Cannot enable trunk. \n"
			+ "To enable trunk on this interface, you must first disable "
			+ "Interswitch Communication configuration(ISC).";

	/**
	 * Implies at most one default VLAN at a time: setting a new one is refused until the current
	 * default is cleared, in that order.
	 */
	public static final String IF_TRUNK_DEFVLAN_FAIL_MSG = "Cannot configure default VLAN.\n"
			+ "To configure this VLAN as default, you must first clear the current default VLAN.";
	
	// Interface ISC config
	public static final String IF_MAXIDLETIME_INVALID_MSG = "Invalid maximum idle time.\n"
			+ "A valid maximum idle time value is a number from "
			+ " 15 to 65535.";

	/**
	 * Mirrors IF_TRUNK_ENABLE_FAIL_MSG. Trunking and the ISC port exclude each other, and
	 * whichever is enabled second gets the matching message.
	 */
	public static final String IF_ISC_TRUNKDISABLE_INVALID_MSG = "Cannot enable Interswitch Communication(ISC) port.\n"
			+ "To enable the ISC port you must first disable trunking.";
	
	/**
	 * Carries no feature name, so its wording fits any action that needs a selected table row
	 * first.
	 */
	public static final String NO_ROW_SELECTED = "You must select a row before proceeding.";

	// Traps Conf Constants
	public static final String IMPROPERLY_FORMED_TRAP_HOST_IP = "Invalid trap host IP address. \nYou must enter a legal trap host IP address.";

	/**
	 * The limit is written as text ("five"), so a different limit in the checking code would not
	 * change this message.
	 */
	public static final String MAXIMUM_NUMBER_OF_COMMUNITY_EXIST = "Cannot configure community. \nYou have already configured a maximum of five communities.";

	/**
	 * Makes the IP address required only for certain trap source types, not for every one; the
	 * wording leaves the type choice to the caller.
	 */
	public static final String IPADDRESS_IS_MANDATORY_FOR_SPECIFIED = "Specify a valid trap source IP address. \n"
			+ "IP address is mandatory for the specified trap source type.";

	public static final String ENTERPRISE_TRAP_MUST_BE_ENABLED_FIRST = "You must enable enterprise trap before proceeding.";

	/**
	 * Uniqueness rule for communities: a duplicate string is rejected rather than merged.
	 * COMMUNITY_DOES_NOT_EXIST covers the opposite case on removal.
	 */
	public static final String COMMUNITY_ALREADY_EXIST = "Invalid community string. Community string you have entered already exist. You must enter a unique community string.";

	public static final String COMMUNITY_DOES_NOT_EXIST = "Community string remove operation failed. \n"
			+ "Community string you have selected is not configured.";

	/**
	 * The removal counterpart of TRAP_HOST_ALREADY_EXIST, for a host the user picked that is not
	 * in the configuration.
	 */
	public static final String TRAP_HOST_DOESNOT_EXIST = "Trap host remove operation failed. \n"
			+ "Trap host you have selected is not configured.";

	/**
	 * Same limit of five as MAXIMUM_NUMBER_OF_COMMUNITY_EXIST but for trap hosts, so a sixth trap
	 * is refused here.
	 */
	public static final String MAXIMUM_NUMBER_OF_TRAPS_EXIST = "Cannot configure trap.\n"
			+ "You have already configured the maximum of five traps.";

	public static final String TRAP_HOST_ALREADY_EXIST = "Invalid trap host.\n"
			+ "The trap host you have entered already exist. "
			+ "You must enter a unique trap host.";

	/**
	 * Covers a missing reload value. RELOAD_VALUE_CANNOT_EXCEED_RANGE covers one that is present
	 * but out of range, and both state the same bounds.
	 */
	public static final String RELOAD_VALUE_NULL_MSG = "Specify a valid reload value in the range 0 - 2147483647.";

	/**
	 * 2147483647 equals Integer.MAX_VALUE, so any non-negative value that parses as a Java int is
	 * inside the range. A larger number fails to parse as an int rather than exceeding it.
	 */
	public static final String RELOAD_VALUE_CANNOT_EXCEED_RANGE = "Invalid reload value.\n"
			+ "A valid reload value is in the range 0-2147483647.";

	/**
	 * The limit counts characters, so a 256-character name is the shortest one that breaks it.
	 * LOCATION_CANNOT_EXCEED_LENGTH and CONTACT_INFORMATION_CANNOT_EXCEED_LENGTH use the same 255.
	 */
	public static final String NAME_CANNOT_EXCEED_LENGTH = "Invalid SNMP name.\n"
			+ "SNMP name you have entered exceeds the maximum length of 255 characters.";

	public static final String LOCATION_CANNOT_EXCEED_LENGTH = "Invalid SNMP location.\n"
			+ "SNMP location you have entered exceeds maximum length of "
			+ "255 characters.";

	public static final String CONTACT_INFORMATION_CANNOT_EXCEED_LENGTH = "Invalid SNMP contact information.\n"
			+ "SNMP contact information you have entered exceeds the maximum "
			+ "of 255 characters.";

	// System Config Constants
	public static final String NOT_A_LEGAL_IP_ADDRESS = "Improperly formed IP address.\n"
			+ "A legal IP address should be of the form A.B.C.D.";

	/**
	 * The text does not describe the expected subnet form, unlike NOT_A_LEGAL_IP_ADDRESS, which
	 * names A.B.C.D.
	 */
	public static final String IMPROPERLY_FORMED_SUBNET = "Improperly formed subnet.\n"
			+ "Specify a valid subnet.";

	public static final String SPECIFY_A_VALID_HOST_IP = "Specify a valid host IP Address.";

	/**
	 * Rule: a subnet mask only makes sense with a non-default IP address, so the mask has to be
	 * left alone while the address is at its default.
	 */
	public static final String MASK_CANNOT_BE_CONFIGURED_FOR_DEFAULT_IP = "Subnet mask cannot be configured for default IP Address.";

	public static final String INVALID_CONFIG_PATH = "Specify a valid configuration path";

	/**
	 * The first line asks for an FTP record or a network, matching the two boot types named on the
	 * second line.
	 */
	public static final String INAVLID_BOOT_TYPE_ARGUMENT = "Specify a valid FTP Record/Network.\n"
			+ "You must specify a valid argument for Boot type network/FTP.";

	public static final String NOT_A_LEGAL_SUBNET_MASK = "Invalid subnet mask.\nSpecify a valid subnet mask.";

	/**
	 * The second line is the same as KEEPALIVE_INVALID_IP_ADDRESS_MSG, so the two messages differ
	 * only by the constant name.
	 */
	public static final String NOT_A_LEGAL_IPADDRESS = "Invalid IP address.\nSpecify a valid IP address.";

	public static final String NOT_A_LEGAL_GATEWAY_IP = "Invalid gateway IP address.\n"
			+ "Specify a valid gateway IP address.";

	/**
	 * Only a-z, A-Z and 0-9 are allowed, so "pub lic" (space) and "pub-lic" (hyphen) both fail.
	 * COMMUNITY_NAME_EXCEEDS_LENGTH and COMMUNITY_CANNOT_BE_EMPTY cover length and absence
	 * separately.
	 */
	public static final String COMMUNITY_CANNOT_CONTAIN_SPACES_INVALID_CHARACTERS = "Invalid community string.\nA community string can contain "
			+ "only alphanumeric characters (a-z, A-Z, 0-9). It "
			+ "cannot contain spaces or any special characters.";

	public static final String COMMUNITY_CANNOT_BE_EMPTY = "You have not specified a community string.";

	public static final String TRAP_COMMUNITY_CANNOT_BE_EMPTY = "You have not specified a community string for the trap host.";

	/**
	 * Twelve characters is the cap, so "abcdefghijkl" passes and one more letter fails. This limit
	 * is separate from the 255-character SNMP name limits above.
	 */
	public static final String COMMUNITY_NAME_EXCEEDS_LENGTH = "Invalid community string.\nA valid community string cannot exceed 12 characters.";

	/**
	 * TRAP_COMMUNITY_CANNOT_BE_EMPTY is the matching rule for the community field of the same
	 * host.
	 */
	public static final String TRAP_HOST_CANNOT_BE_EMPTY = "You must specify a trap host.";

	// Content Rule Constants
	public static final String CNT_ERR_INV_LB = "Invalid load balancing method.\n"
			+ "Specify a valid load balancing method.";

	/**
	 * 0 to 65534 stops one below 65535. SG_INVALID_FLOW_TO_MULTIPLIER states the same range for
	 * source groups.
	 */
	public static final String CNT_ERR_INV_FLOW_TO = "Invalid flow timeout multiplier.\nA valid flow timeout "
			+ "multiplier value is a number from 0 to 65534.";

	/**
	 * Port 0 is accepted here, unlike INVALID_PORT_MSG for services, which starts at 1.
	 * SPECIFY_A_VALID_PORT_NUMBER calls 0 the default.
	 */
	public static final String CNT_ERR_INV_PORT = "Invalid port number.\nA valid port value is a number from 0 to 65535.";

	public static final String CNT_ERR_INV_NAME = "Invalid content rule name.\n"
			+ "Specify a valid content rule name.";

	/**
	 * Names exactly three protocol choices, written in upper case as shown.
	 */
	public static final String CNT_ERR_INV_PCOL = "Invalid protocol.\n"
			+ "Specify a valid protocol (ANY, TCP, UDP).";

	/**
	 * The 5-character cap on the EOS string matches INVALID_EOS_CHAR, which words the same rule a
	 * second way.
	 */
	public static final String INVALID_EOS_STRING = "Specify a valid EOS string.\n" + "A valid EOS string not exceeding 5 characters.";
	
	public static final String INVALID_STR_MATCH_CONDITION = "Specify a string match condition.";
	
	public static final String INVALID_STR_MATCH_OPERATION = "Specify a  string match operation.";
	
	/**
	 * The 32-character prefix limit matches INVALID_PREFIX, so both texts describe one bound.
	 */
	public static final String INVALID_STRING_MATCH_PREFIX ="Invalid string match prefix.\nA valid string match "
		+ "prefix cannot exceed 32 characters.";
	
	/**
	 * Process and skip lengths share the range 0 to 64, as do INVALID_STRING_PROCESS_LENGTH and
	 * INVALID_STRING_SKIP_LENGTH further down.
	 */
	public static final String INVALID_PROCESS_LENGTH = "Invalid process length.\n"
		+ "A valid process length value is a number from 0 to 64.";
	
	public static final String INVALID_SKIP_LENGTH = "Invalid skip length.\n"
		+ "A valid skip length is a number from 0 to 64.";
	
	public static final String INVALID_SVC_NAME = "Invalid service name.\nSpecify a valid service name.";

	
	// Content source group constants.
	public static final String SG_INVALID_REDUNDANT_INDEX = "Invalid redundant index.\n"
			+ "A valid redundant index value is a number from "
			+ "0 to 32767.";

	public static final String SG_INVALID_FLOW_TO_MULTIPLIER = "Invalid flow timeout multiplier.\n"
			+ "A valid flow timeout multiplier value is number from " + "0 to 65534.";

	/**
	 * The VIP range starts at 1, so 0 falls outside it. INVALID_VIP_ADDRESS_RANGE, further down,
	 * gives 0 as its lower end instead.
	 */
	public static final String SG_INVALID_VIP_RANGE = "Invalid VIP range.\n"
			+ "A valid VIP range is number from 1 to 65535.";

	/**
	 * Two rules in one text: the address must not be loop-back and must be dotted A.B.C.D.
	 * NULL_VIP_ADDR repeats the same second sentence for an absent value.
	 */
	public static final String INVALID_VIP_ADDR = "Illegal VIP address.\nA legal VIP address should not be a loop-back "
			+ "address and must be in the form A.B.C.D.";

	public static final String NULL_VIP_ADDR = "Specify a valid VIP address.\nA legal VIP address should not be a loop-back "
			+ "address and must be in the form A.B.C.D.";

	// SNTP Config Constants
	public static final String ILLEGAL_SNTP_SERVER_ADDRESS = "Invalid SNTP server IP address.\nSpecify a valid IP address.";

	/**
	 * Both bounds are inclusive, so 16 is the smallest poll interval this text accepts.
	 */
	public static final String INVALID_POLL_INTERVAL = "Invalid SNTP poll interval.\n"
			+ "Specify a valid SNTP poll interval from 16 to 16284.";

	/**
	 * Versions 1 through 4 inclusive; 0 and 5 fall outside.
	 */
	public static final String INVALID_SNTP_VERSION = "Invalid SNTP version.\n"
			+ "Specify a valid SNTP version from 1 to 4.";

	public static final String INVALID_TIMEZONE_ID = "You have not specified a time zone ID.";
	
	/**
	 * Time zone IDs may be 32 characters, but summer time IDs (INVALID_SUMMER_ID_LENGTH) only 31,
	 * so the two checks cannot share MAX_LENGTH.
	 */
	public static final String INVALID_TIMEZONE_ID_LENGTH = 
		"Invalid Time zone ID.\n" +
		"The time zone ID you have entered exceeds maximum length of 32 characters.";

	/**
	 * Order rule: a time zone ID has to be set before the time zone itself can be configured.
	 */
	public static final String TIMEZONE_WITHOUT_ID = "Cannot configure time zone without a time zone ID.";

	public static final String INVALID_TIMEZONE = "You must specify a time zone.";

	public static final String INVALID_SUMMER_ID = "You must specify a summer time ID.";
	
	/**
	 * A 31-character limit, matching MAX_LENGTH, though the number here is plain text and not
	 * linked to that field.
	 */
	public static final String INVALID_SUMMER_ID_LENGTH = 
		"Invalid summer time ID.\n" +
		"The summer time ID you have entered exceeds maximum length of 31 characters.";

	/**
	 * The same ordering rule as TIMEZONE_WITHOUT_ID, applied to the daylight saving settings.
	 */
	public static final String SUMMER_TIME_WITHOUT_ID = "Cannot configure day light savings without summer time ID.";

	public static final String INVALID_DST = "You have not specified Daylight Saving Time(DST).";

	/**
	 * 1 to 240 inclusive; 0 counts as out of range, not as "none", and the absent case uses
	 * INVALID_DST instead.
	 */
	public static final String INVALID_DST_RANGE = "Invalid Daylight Saving Time(DST).\n"
			+ "A valid day-light saving time value is a number from 1 to 240.";

	public static final String INVALID_START_DATE = "You have not specified start date for the day-light saving time.";

	public static final String INVALID_END_DATE = "You have not specified end date for the day-light saving time.";

	/**
	 * Validity depends on month and year together; for example day 29 of February holds in 2004 (a
	 * leap year) but not in 2003.
	 */
	public static final String INVALID_DATE = "Invalid date for the specified month and the year.";

	/**
	 * Hours run 0 to 23, so a time of 24:00 is rejected in favor of 0:00.
	 */
	public static final String INVALID_HOUR = "Invalid hour.\nA valid hour is a number from 0 to 23.";

	public static final String INVALID_MIN = "Invalid minutes.\nA valid minute is a number from 0 to 59.";

	public static final String INVALID_SEC = "Invalid seconds.\nA valid second is a number from 0 to 59.";

	public static final String INVALID_TIME = "You have not specified time.";

	/**
	 * The wording nearly repeats INVALID_START_DATE, so either constant gives the user the same
	 * meaning for a missing start date.
	 */
	public static final String NO_START_DATE = "You have not specified start date for day-light saving time.";

	public static final String NO_START_YEAR = "You have not specified start year for day-light saving time.";

	public static final String NO_START_HOUR = "You have not specified start time for day-light saving time.";

	public static final String NO_END_DATE = "You have not specified end date for day-light saving time.";

	public static final String NO_END_YEAR = "You have not specified end year for day-light saving time.";

	public static final String NO_END_HOUR = "You have not specified end hour for day-light saving time.";

	/**
	 * Daylight saving years run 2000 to 2079, while INVALID_DEVICE_YEAR allows 1981 to 2079; the
	 * two bounds differ and must not be mixed.
	 */
	public static final String INVALID_YEAR = "Invalid year for day-light time.\nA valid year is from 2000 to 2079.";
	
	public static final String INVALID_DEVICE_YEAR = "Invalid year.\nA valid year is from 1981 to 2079.";

	public static final String NO_DEVICE_YEAR = "You have not specified year.";

	public static final String NO_DEVICE_DATE = "You have not specified date.";

	public static final String INVALID_DEVICE_DATE = "Invalid date.\nSpecify date.";

	/**
	 * Ordering rule between the two dates: end must not fall before start. Equal dates are not
	 * ruled out by this text.
	 */
	public static final String INVALID_START_END = "Incorrect start and end date.\n"
			+ "End date for daylight saving time cannot occur before start date.";

	
	// Service Constants
	public static final String BYPASS_HOSTTAG_CAN_ONLY_BE_CONFIGURED_MSG = "Cannot configure bypass-host tag.\n"
			+ "Bypass-hosttag can only be configured for local/default services.";

	/**
	 * A 64-character cap; SERVICE_CANNOT_BE_CONFIGURED_WITH_MSG also makes this field and the
	 * redirect string mutually exclusive.
	 */
	public static final String INVALID_REDIRECT_DOMAIN_STRING_MSG = "Invalid redirect domain string.\nA redirect "
			+ "domain string cannot exceed 64 characters.";

	/**
	 * The range runs 1 to 100000, so a cache size of 0 is invalid here.
	 */
	public static final String INVALID_SESSION_CACHE_SIZE_MSG = "Invalid session cache size.\n"
			+ "A session cache size is a number from 1 to 100000.";

	/**
	 * 0 to 255 is the unsigned 8-bit span; weight (INVALID_WEIGHT_MSG) is far narrower at 0 to 10.
	 */
	public static final String INVALID_LOAD_VALUE_MSG = "Invalid load value.\n" + "A load value is a number from 0 to 255.";

	public static final String INVALID_REDUNDANT_INDEX_MSG = "Invalid redundant index.\n"
			+ "A redundant index value is a number from 0 to 32767.";

	public static final String TRANSPARENT_CACHE_CAN_ONLY_BE_CONFIGURED_MSG = "Cannot enable transparent host tag. \n"
			+ "Transparent host tag can only be enabled for a service of type transparent cache.";

	/**
	 * The range 6 to 65534 starts above zero, so small values such as 1 through 5 fall outside it
	 * too.
	 */
	public static final String INVALID_MAXIMUM_CONNECTION_MSG = "Invalid maximum connection value.\n"
			+ "A valid maximum connection value is a number from 6 to 65534.";

	public static final String INVALID_WEIGHT_MSG = "Invalid weight.\nA valid weight value is a number from 0 to 10.";

	public static final String INVALID_PORT_RANGE_MSG = "Invalid port range.\n"
			+ "A valid port range is a number from 1 to 65535.";

	public static final String INVALID_PORT_MSG = "Invalid port.\n"
			+ "A valid port value is a number from 1 to 65535.";

	/**
	 * The default address range is given as 1, so any other range needs a non-default IP address
	 * first.
	 */
	public static final String INVALID_IP_ADDRESS_FOR_RANGE_MSG = "Invalid IP address range.\n"
			+ "IP address range cannot be configured for default IP address. You must specify the default address range(1)";

	public static final String INVALID_IP_RANGE_MSG = "Invalid IP range.\n"
			+ "A valid IP range is a number from 1 to 65535.";


	/**
	 * Lists three service types that may not take a redundant index; the slash-separated names are
	 * the type labels as shown.
	 */
	public static final String CANNOT_CONFIGURE_REDUNDANT_INDEX_MSG = "Cannot configure redundant index for services of type ssl-accel/ssl-accel-backend/ssl-init.";

	public static final String INVALID_COOKIE_STRING_MSG = "Invalid cookie string.\nA cookie string "
			+ "cannot exceed 15 characters.";

	public static final String INVALID_REDIRECT_STRING_MSG = "Invalid redirect string.\nA redirect string "
			+ "cannot exceed 64 characters.";

	public static final String SERVICE_CANNOT_BE_CONFIGURED_WITH_MSG = "Cannot configure service with both redirect"
			+ " string and redirect domain.";

	/**
	 * Precondition for editing: the service has to be suspended first, then changed.
	 */
	public static final String SERVICE_MUST_BE_SUSPENDED_MSG = "Cannot edit service configurations.\n"
			+ "To change service configuration, you must first suspend the service.";

	public static final String INVALID_SERVICE_NAME_MSG = "You have not specified a service name.";

	public static final String SERVICE_DOES_NOT_EXIST_MSG = "Service does not exist.";

	public static final String SERVICE_ALREADY_EXIST_MSG = "Invalid service name.\nThe service name already exists. You "
			+ "must enter a unique service name.";

	/**
	 * Limits addresses to classes A, B and C, which leaves out class D and E addresses.
	 */
	public static final String INVALID_IP_ADDRESS_MSG = "Invalid IP address.\nA valid IP address should be either "
			+ "class A, class B or class C.";

	// Service range port conflict warning messages

	public static final String INVALID_PORT_FOR_RANGE_MSG = "Invalid port.\nPort range cannot be configured "
			+ "for default port";

	/**
	 * This and the next two messages block a service type change while any content rule references
	 * the service; removing it from the rule has to come first.
	 */
	public static final String CANNOT_CHANGE_FROM_LOCAL_TO_REMOTE = "Cannot change the type from local to remote, "
			+ "when the service is associated with a content rule.\n"
			+ "You must first remove the service from the associated "
			+ "content rule.";

	public static final String CANNOT_CHANGE_FROM_REMOTE_TO_LOCAL = "Cannot change the type from remote to local, "
			+ "when the service is associated with a content rule.\n"
			+ "You must first remove the service from the associated "
			+ "content rule.";

	public static final String CANNOT_CONFIGURE_REDUNDANT_SERVICE = "Cannot configure service type as redundancy-up, "
			+ "when the service is associated with a content rule.\n"
			+ "You must first remove the service from the associated "
			+ "content rule.";

	/**
	 * Refers the user to license keys; the feature-set check itself is not part of this class.
	 */
	public static final String TYPE_NOT_SUPPORTED = "The service type you have mentioned is not supported by the "
			+ "standard feature set.\nRefer to the user manual for further "
			+ "information concerning license keys.";

	/**
	 * Redundant indexes are unique among services; REDUNDANT_INDEX_ALREADY_EXIST_SG and
	 * CANNOT_CONFIGURE_REDUNDANT_INDEX state the same rule for source groups and content rules.
	 */
	public static final String REDUNDANT_INDEX_ALREADY_EXIST = "Invalid redundant index.\nThe redundant index "
			+ "value has already been assigned to a service.\n"
			+ "You must enter a unique redundant index.";

	/**
	 * Script name and script argument (next constant) share a 32-character cap.
	 */
	public static final String INVALID_SCRIPT_NAME_MSG = "Invalid script name.\nA script name cannot exceed 32 characters.";

	public static final String INVALID_SCRIPT_ARGUMENT_MSG = "Invalid script argument.\n"
			+ "A script argument cannot exceed 32 characters.";

	public static final String INVALID_URI_STRING_MSG = "Invalid URI string.\nA URI String cannot "
			+ "exceed 64 characters.";

	// KeepAlive constants

	public static final String INVALID_KEEPALIVE_RETRY_PERIOD_MSG = "Invalid keepalive retry period.\n"
			+ "A valid keepalive retry period is number from 2 to 255.";

	/**
	 * Keepalive ports accept 0, like content rule ports but unlike service ports, which start at
	 * 1.
	 */
	public static final String KEEPALIVE_INVALID_PORT_NUMBER_MSG = "Invalid port number.\nA valid port is"
			+ " a number from 0 to 65535.";

	/**
	 * The 31-character limit equals MAX_LENGTH, though only as text.
	 */
	public static final String INVALID_KEEPLAIVE_NAME_LENGTH_MSG = "Invalid keeplaive name.\nA keepalive "
			+ "name cannot exceed 31 characters.";

	public static final String INVALID_KEEPALIVE_NAME_MSG = "You have not specified a keepalive name.";

	/**
	 * Maximum failure runs 1 to 10, so 0 failures is not an allowed setting.
	 */
	public static final String INVALID_MAXIMUM_FAILURE_MSG = "Invalid keepalive maximum failure.\n"
			+ "A valid maximum failure value is a number from 1 to 10.";

	/**
	 * Accepts any three-digit code from 100 to 999, not just codes that HTTP defines.
	 */
	public static final String INVALID_HTTP_RESPONSE_MSG = "Invalid HTTP response code.\n"
			+ "A valid HTTP response code is a number from 100 to 999";

	public static final String INVALID_KEEPALIVE_HASH_MSG = "Invalid keepalive hash.\nA keepalive "
			+ "hash value cannot exceed 32 characters.";

	/**
	 * Frequency shares the range 2 to 255 with INVALID_KEEPALIVE_RETRY_PERIOD_MSG.
	 */
	public static final String INVALID_FREQUENCY_MSG = "Invalid frequency.\nA valid frequency value is a number from 2 to 255.";

	public static final String KEEPLIAVE_INVALID_DESCRIPTION_MSG = "Invalid keepalive description.\n"
			+ "A keepalive description cannot exceed 64 characters.";

	public static final String INVALID_FTP_RECORD_NAME_MSG = "You have not specified a FTP record name.";

	/**
	 * Activation needs a non-default IP address; a keepalive can exist inactive without one.
	 */
	public static final String INVALID_IP_FOR_ACTIVE_KEEPALIVE_MSG = "Cannot activate a keepalive with default IP address.";

	public static final String KEEPALIVE_INVALID_IP_ADDRESS_MSG = "Invalid IP address.\nSpecify a valid IP address.";

	public static final String KEEPALIVE_DOES_NOT_EXIST_MSG = "Keepalive does not exist.";

	public static final String KEEPALIVE_ALREADY_EXIST_MSG = "A keepalive with the same name already exists.";

	/**
	 * Deletion rule: every dependent service has to be detached first, since even one blocks
	 * removal.
	 */
	public static final String KEEPALIVE_CANNOT_BE_DELETED_MSG = "Cannot delete keepalive. \n"
			+ "You cannot delete a keepalive which has one or more dependent services.";

	// EQLExtension Exceptions
	public static final String EXTENSION_DOES_NOT_EXIST_MSG = "Extension does not exist in the EQL.";

	public static final String EXTENSION_ALREADY_EXIST_MSG = "Extension already exist in the EQL.";

	public static final String INVALID_EXTENSION_MSG = "Invalid Extension.\nSpecify a valid EQL Extension.";

	public static final String INVALID_EQL_DESCRIPTION_MSG = "Invalid EQL description.\nAn EQL description cannot exceed 64 characters.";

	/**
	 * EQL names are capped at 31 characters, as keepalive and URQL names are.
	 */
	public static final String INVALID_EQL_NAME_LENGTH_MSG = "Invalid EQL name.\nEQL name cannot exceed 31 characters.";

	public static final String INVALID_EQL_NAME_MSG = "Invalid EQL name.\nSpecify a valid EQL name.";

	public static final String EQL_ALREADY_EXIST_MSG = "Invalid EQL.\nAn EQL with the same name already exists. "
			+ "You must specify a unique name for an EQL.";

	public static final String EQL_DOES_NOT_EXIST_MSG = "EQL does not exist.";

	public static final String INVALID_EXTENSION_DESCRIPTION_LENGTH_MSG = "Invalid extension description.\nAn extension "
			+ "description cannot exceed 64 characters.";

	/**
	 * Extensions are capped at 7 characters, far below the 64 allowed for their descriptions.
	 */
	public static final String INVALID_EXTENSION_LENGTH_MSG = "Invalid extension.\nAn extension cannot exceed 7 characters.";

	// Messages for HeaderField,Header field group
	public static final String INVALID_HEADER_FIELD_VALUE_MSG = "Invalid header field value.\nHeader field value"
			+ " cannot have more than 31 characters.";

	/**
	 * This is a numeric length, 0 to 1024, not a character count like the 31-character messages
	 * around it.
	 */
	public static final String INVALID_HEADER_FIELD_LENGTH_VALUE_MSG = "Invalid header field.\n"
			+ "Specify a valid header field length from 0 to 1024.";

	public static final String INVALID_HEADER_FIELD_LENGTH_MSG = "Invalid header field.\nHeader field cannot "
			+ "have more than 31 characters.";

	public static final String INVALID_HEADER_FIELD_MSG = "Invalid header field.\nSpecify a valid header field.";

	public static final String HEADER_FIELD_DOES_NOT_EXIST_MSG = "Header field does not exist.";

	public static final String INVALID_HEADER_FIELD_GROUP_DESCRIPTION_MSG = "Invalid header field group description"
			+ ".\nDescription cannot have more than 64 characters.";

	public static final String INVALID_HEADER_FIELD_GROUP_NAME_LENGTH_MSG = "Invalid header field group name.\n"
			+ "Header field group name cannot have more than 31 "
			+ "characters.";

	public static final String INVALID_HEADER_FIELD_GROUP_NAME_MSG = "Invalid header field group name.\n"
			+ "Specify a valid header field group name.";

	public static final String HEADER_FIELD_GROUP_ALREADY_EXIST_MSG = "A header field group with the same name"
			+ " already exists.";

	public static final String HEADER_FIELD_GROUP_DOES_NOT_EXIST_MSG = "Header field group does not exist.";
	
	public static final String SPECIFY_A_HEADER_FIELD_VALUE = "Specify a header field value of length" +
	" not exceeding 31 characters.";
	
	/**
	 * The cap counts unique custom headers, so reusing a header already counted does not raise the
	 * total.
	 */
	public static final String YOU_CAN_ONLY_CONFIGURE_A_MAXIMUM_OF_16_UNIQUE_CUSTOM_HEADERS = 
		"You can only configure a maximum of 16 unique custom headers.";
	
	public static final String A_HEADER_FIELD_WITH_THE_SAME_CUSTOM_HEADER_ALREADY_EXIST = 
		"A header field with the same custom header already exist.";
	
	public static final String SPECIFY_A_VALID_CUSTOM_HEADER =  "Specify a valid custom header value of length" +
	" not exceeding 31 characters.";
	
	/**
	 * The same 31-character limit as SPECIFY_A_VALID_CUSTOM_HEADER, worded for an overlong value
	 * rather than a missing one.
	 */
	public static final String INVALID_CUSTOM_HEADER = "Invalid custom header.\n"
			+ "The custom header you have entered exceeds a maximum length of 31 characters.";
	
	/**
	 * Order rule: the header type must be custom before a custom header value is allowed.
	 */
	public static final String YOU_CANNOT_CONFIGURE_CUSTOM_HEADER = "You cannot configure custom header" +
	" unless header type is configured as custom.";
	
	/**
	 * Header field names are unique within their scope; a second field with the same name is
	 * refused.
	 */
	public static final String A_HEADER_FIELD_ALREADY_EXIST = 
		"A header field already exist with a same name.\n"
		+ "You cannot configure more than one header field with the same header field name";
	
	// URQL Exceptions
	public static final String URQL_DOES_NOT_EXIST_MSG = "URQL does not exist.";

	public static final String URQL_ALREADY_EXIST_MSG = "Invalid URQL name.\nAn URQL with the "
			+ "same name already exists.";

	public static final String URQL_ENTRY_DOES_NOT_EXIST_MSG = "URQL entry does not exist.";

	/**
	 * Domains stop at 63 characters, one below the 64 used for URQL descriptions.
	 */
	public static final String INVALID_URQL_DOMAIN_LENGTH_MSG = "Invalid URQL domain.\nDomain name"
			+ " cannot exceed 63 characters.";

	/**
	 * The same suspend-first rule as SERVICE_MUST_BE_SUSPENDED_MSG, applied to URQLs.
	 */
	public static final String URQL_MUST_BE_SUSPENDED_MSG = "Cannot perform this operation. \n"
			+ "URQL must be suspended before making any configuration changes.";

	public static final String INVALID_URQL_DESCRIPTION_MSG = "Invalid URQL description.\n"
			+ "Description cannot exceed 64 characters.";

	public static final String INVALID_URQL_NAME_LENGTH_MSG = "Invalid URQL name.\nURQL name "
			+ "cannot exceed 31 characters.";

	public static final String INVALID_URQL_NAME_MSG = "Invalid URQL name.\nSpecify a valid "
			+ "URQL name.";

	/**
	 * URLs here stop at 251 characters; INVALID_CONTENT_URL allows 252 and INVALID_REDIRECT_URL
	 * 255, so the limits are not interchangeable.
	 */
	public static final String INVALID_URL_MSG = "Invalid URL.\nURL cannot have more "
			+ "than 251 characters.";

	/**
	 * Entry indexes run 1 to 1000 inclusive, so 0 is invalid.
	 */
	public static final String INVALID_ENTRY_INDEX_MSG = "Invalid entry index.\nSpecify a valid "
			+ "entry index from 1 to 1000";

	public static final String INVALID_ENTRY_DESCRIPTION_MSG = "Invalid Entry description.\n"
			+ "Entry description cannot have more than 64 characters.";

	public static final String INVALID_URQL_ENTRY_MSG = "Invalid URQL entry.\nSpecify a valid "
			+ "URQL entry.";
	public static final String URL_HAS_ALREADY_BEEN_ASSOCIATED = 
		"The URL you have mentioned has already been associated with an URQL entry.";
	
	/**
	 * The remedy is to remove the existing URL first; the text offers no overwrite.
	 */
	public static final String AN_URL_ALREADY_EXIST_WITH_SAME_URL_INDEX_MSG = "An URL already" 
		+ " exist with the same url index.\n"
		+ "You must remove already existing url";

	/**
	 * Despite the generic first line, the second line is about a duplicate name; CNT_ERR_INV_NAME
	 * covers a bad name.
	 */
	public static final String INVALID_CONTENT_RULE_NAME = "Invalid content rule name. \n"
			+ "The content rule name already exists. You must specify an unique name.";

	public static final String INVALID_OWNER_NAME = "Invalid owner name. \n"
			+ "The owner name already exists. You must specify an unique name.";

	public static final String INVALID_HOST = "Invalid Host. Specify a valid IP address and Netmask.";

	public static final String INVALID_IP_INTERFACE_ADDR = "Invalid IP Interface address. Specify a legal"
			+ " IP address in the form A.B.C.D.";

	/**
	 * VLAN IDs run 1 to 4094 inclusive, so 0 and 4095 are out.
	 */
	public static final String INVALID_VLAN_ID = "Invalid VLAN ID. \n"
			+ "A valid VLAN ID is a number from 1 to 4094.";

	/**
	 * The text is identical to INVALID_IP_INTERFACE_ADDR, so either constant shows the user the
	 * same message.
	 */
	public static final String INVALID_IP_INTERFACE_ADDRESS = "Invalid IP Interface address. Specify a legal"
			+ " IP address in the form A.B.C.D.";
	
	/**
	 * A short label, not an error, for places that need the word Details.
	 */
	public static final String DETAILS = "Details";
	
	public static final String INVALID_REDUNDANT_INDEX = "Invalid redundant index. \nA valid redundant"
		+ " index value is a number from 0 to 32767.";
	
	public static final String CNT_ERR_INV_EQL = "Invalid Extension Qualifier List(EQL) name. \n" + 
		"You must specify an EQL name.";
	
	public static final String INVALID_URL = "Invalid URL. \nA valid URL must start with '/' or '//'"
		+ " and can have only one wildcard(*).";
	
	/**
	 * INVALID_URL_AST, INVALID_URL_PERIOD and INVALID_URL_MAX_7_CHARACTERS all hold this same
	 * text, so the user sees the same words for each.
	 */
	public static final String INVALID_URL_AST = "Invalid URL. \nA valid URL must start with '/'.";
	
	public static final String INVALID_URL_PERIOD = "Invalid URL. \nA valid URL must start with '/'.";
	
	public static final String INVALID_URL_MAX_7_CHARACTERS = "Invalid URL. \nA valid URL must start with '/'.";
	
	/**
	 * Narrows INVALID_URL's rule: here a leading '//' is not accepted, only a single '/'.
	 */
	public static final String INVALID_URL_SINGLE = "Invalid URL. \nA valid URL must start with single '/'.";
	
	public static final String CNT_ERR_INV_URL_PATH = "You must specify a valid URL path.";
	
	public static final String INVALID_CONTENT_URLPATH_LENGTH = "Invalid URL. \nA valid URL must start"
		+ " with single '/'.";
	
	public static final String INVALID_CONTENT_URLPATH = "Invalid URL. \nA valid URL must start with"
		+ " single '/'.";
	
	/**
	 * Messages 1 to 5 split VIP faults: missing value, illegal address, wrong class, loopback, and
	 * bad format. The suffix numbers carry no order beyond that.
	 */
	public static final String CNT_INV_VIP_ADDRESS_MSG1 = "You must specify a valid VIP address in the format A.B.C.D.";
	
	public static final String CNT_INV_VIP_ADDRESS_MSG2 = "Invalid VIP address. \nSpecify a legal " 
		+ "IP address.";
	
	public static final String CNT_INV_VIP_ADDRESS_MSG3 = "Invalid VIP address. \nYou must specify a valid"
		+ " Class A or Class B or Class C IP address.";
	
	public static final String CNT_INV_VIP_ADDRESS_MSG4 = "Invalid VIP address. \nYou cannot configure"
		+ " Loopback address as VIP address. Specify a valid VIP address.";
	
	public static final String CNT_INV_VIP_ADDRESS_MSG5 = "Invalid VIP address. \nYou must specify a "
		+ "valid VIP address in the for A.B.C.D.";
	
	/**
	 * A heading label ending in a colon, meant to precede a list.
	 */
	public static final String LIST_OF_CONTENT_SERVICES = "List of Content Services:";
	
	public static final String CNT_ERR_INV_VIP_RANGE = "Invalid VIP range. \nA valid VIP range is a "
		+ "number from 1 to 65535.";
	
	/**
	 * Cookie paths are capped at 99 characters.
	 */
	public static final String INVALID_COOKIE_PATH = "Invalid cookie path. \nA valid cookie path"
		+ " cannot exceed 99 characters.";
	
	public static final String INVALID_COOKIE = "Invalid arrowpoint cookie. You must specify a valid arrowpoint cookie.";
	
	/**
	 * The only numeric length limit here. Messages that cite 31 characters spell the number as
	 * text, so changing this field does not update them.
	 */
	public static final int MAX_LENGTH = 31;
	
	/**
	 * Together with MAX_LENGTH, a string of length 1 to 31 fits, so an empty string (length 0)
	 * falls below this bound.
	 */
	public static final int MIN_LENGTH = 1;

	/**
	 * SSL and redirect services (next constant) need the default IP address to activate, the
	 * reverse of SERVICE_CANNOT_BE_ACTIVATED_WITH_DEFAULT_IP_ADDRESS for other services.
	 */
	public static final String CANNOT_ACTIVATE_THE_SERVICE_A_SSL_TYPE_OF_SERVICE = "Cannot activate the service.\n"
		+ "A SSL type of service cannot have an IP address.\n"
		+ "You must configure default IP address to activate the service.";
	
	public static final String CANNOT_ACTIVATE_A_REDIRECT_TYPE_OF_SERVICE = "Cannot activate the service.\n"
		+ "A redirect type of service cannot have an IP address.\n"
		+ "You must configure default IP address to activate the service.";
	
	public static final String CANNOT_CONFIGURE_IP_ADDRESS_WITH_BYPASS_HOST_TAG = "Cannot configure IP address" +
	" when bypass host tag is configured.";
	
	public static final String IMPROPERLY_FORMED_IP_ADDRESS = "Improperly formed IP address.\n"
		+ "You must specify a IP address in the form A.B.C.D";
	
	public static final String SERVICE_CANNOT_BE_ACTIVATED_WITH_DEFAULT_IP_ADDRESS = "You must specify a valid IP address.\n" +
		"Service cannot be activated with default IP address";
	
	public static final String YOU_HAVE_NOT_SPECIFIED_IP_ADDRESS = "You must specify a valid IP address";
	
	/**
	 * Redirect, bypass host tag and SSL services each need keepalive type none before they can be
	 * activated.
	 */
	public static final String CONFIGURE_KEEPALIVE_TYPE_AS_NONE_TO_ACTIVATE_REDIRECT_TYPE_OF_SERVICE = 
	"You must configure keepalive type as none to activate a service of redirect type.";
	
	public static final String MUST_CONFIGURE_KEEPALIVE_TYPE_AS_NONE_FOR_A_SERVICE_CONFIGURED_WITH_BYPASS_HOST_TAG =
	"You must configure keepalive type as none, to activate a service with bypass host tag configured.";
	
	public static final String CONFIGURE_KEEPALIVE_TYPE_AS_NONE_TO_ACTIVATE_SSL_TYPE_OF_SERVICE = 
	"You must configure keepalive type as none to activate a service of SSL type.";
	
	/**
	 * IP and port ranges are both limited to local services, and
	 * CANNOT_CONFIGURE_BOTH_IP_RANGE_AND_PORT_RANGE allows only one of them per service.
	 */
	public static final String CAN_ONLY_CONFIGURE_IP_RANGE_FOR_SERVICE_TYPE_LOCAL = "Cannot configure IP range. \n" +
		"You can configure IP range only for service of type local(default).";
	
	public static final String CAN_ONLY_CONFIGURE_PORT_RNAGE_FOR_SERVICE_TYPE_LOCAL = "Cannot configure port range. \n" +
		"You can configure port range only for service of type local(default).";
	
	public static final String CANNOT_CONFIGURE_BOTH_IP_RANGE_AND_PORT_RANGE = "Cannot configure IP range and port range. \n" 
		+"You cannot configure both ip range and port range for a service.";
	
	public static final String CANNOT_DELETE_A_SERVICE_REFERENCED_BY_A_CONTENT_RULE = "Cannot delete service. \n" +
		"You cannot delete a service which is referenced by a content rule.";
	
	/**
	 * The range 0 to 12 covers the hour part only.
	 */
	public static final String INVALID_TIME_ZONE_HOUR = "Invalid time zone hour.\n" 
		+ "A valid time zone hour is a number from 0 to 12.";
	
	public static final String INVALID_MATCH_CONDITION = "Invalid sticky match condition. \n" + 
		"You must specify a valid sticky match condition.";
	
	/**
	 * Ranges 1 to 1999 and 2 to 2000 mean the highest valid pair is start 1999 and end 2000;
	 * INVALID_START_POSITION_AND_END_POSITION restates both.
	 */
	public static final String INVALID_END_POSITION = "Invalid string match end position. \n" +
		"A valid end position value is a number from 2 to 2000.";
	
	public static final String INVALID_START_POSITION = "Invalid start position. \n" +
		"A valid start position value is a number from 1 to 1999.";
	
	public static final String INVALID_START_POSITION_AND_END_POSITION = "Invalid start position and end position. \n" +
		"A valid start position value is a number from 1 to 1999 and \n" +
		"a valid end position value is a number from 2 to 2000.";
	
	public static final String INVALID_STRING_SKIP_LENGTH = "Invalid string skip length. \n"
		+ "A valid skip length value is number from 0 to 64.";
	
	public static final String INVALID_STRING_PROCESS_LENGTH = "Invalid string process length. \n" +
		"A valid process length value is a number from 0 to 64.";
	
	public static final String INVALID_PREFIX = "Invalid prefix. \n" + 
		"A valid prefix cannot exceed 32 characters.";
	
	public static final String INVALID_EOS_CHAR = "Invalid End of String(EOS) char. \n" + 
		"A valid EOS char cannot exceed 5 characters.";
	
	/**
	 * An invariant across activation and removal: an active rule keeps at least one service, and
	 * CANNOT_RM_SVC_ACTIVE_CNT_RULE_SHOULD_ONE_SVC blocks removing the last.
	 */
	public static final String CANNOT_ACTIVATE_NEED_ATLEAST_ONE_SVC = "Cannot activate this rule. Content rule must have " +
		"atleast one service to activate the rule.";
	
	public static final String INVALID_REDIRECT_URL = "Invalid redirect Uniform Resource Locator(URL). \n" + 
		"A valid redirect URL cannot exceed 255 characters.";
	
	/**
	 * The 255-character limit matches INVALID_REDIRECT_URL.
	 */
	public static final String IVALID_URL_PATH = "Invalid Uniform Resource Locator(URL) path. \n" + 
		"A valid URL path cannot exceed 255 characters.";
	
	public static final String INVALID_CONTENT_URL = "Invalid Uniform Resource Locator(URL)," +
		" URL length cannot exceed 252 characters.";
	
	public static final String CANNOT_RM_SVC_ACTIVE_CNT_RULE_SHOULD_ONE_SVC = "Cannot remove this service from the content rule. \n" +
		"An active content rule should have atleast one service.";
	
	/**
	 * Bypass rules take no services, and the reverse holds in
	 * CANNOT_CONF_TYPE_BYPASS_WHEN_CNT_SVCS_CONFIGURED.
	 */
	public static final String CANNOT_ADD_SVC_WITH_TYPE_BYPASS = "Cannot add service to the content rule. \n" +
		"A content rule with application type Bypass cannot have services configured.";
	
	public static final String CANNOT_ADD_SVC_WITH_DEFAULT_VIP = "Cannot add service to content rule. \n" +
		"Service cannot be added to a rule when default VIP is configured.";
	
	/**
	 * The cap is 64 services per rule, so the 65th add is refused.
	 */
	public static final String CANNOT_ADD_MORE_THAN_64_CONTENT_SERVICES_ = "Cannot add service. " +
		"You cannot add more than 64 content services to a content rule.";
	
	/**
	 * The literal {0} stays in the text unless the caller substitutes a rule name, for example
	 * with java.text.MessageFormat.
	 */
	public static final String CANNOT_CONFIGURE_HTTP_GROUP_WITHOUT_L5_PARAMETERS = "Cannot activate this rule {0}. \n"
		+ "Along with HTTP header field group you must configure L5 parameters to activate the rule.";
	
	public static final String CANNOT_CONFIGURE_HTTP_GROUP_WITHOUT_CNT_SVCS = "Cannot configure HTTP header field group. \n"
		+ " Content rule should have atleast one content service to configure HTTP header field group.";
	
	public static final String CANNOT_CONFIGURE_HTTP_GROUP_WITHOUT_VALID_VIP = "Cannot configure HTTP header field group for this rule. " +
			"Specify a valid VIP address before configuring HTTP header field group.";
	
	public static final String CANNOT_CONF_TYPE_BYPASS_WHEN_CNT_SVS_CONFIGURED = "Cannot configure application type bypass when content services are configured.";
	
	/**
	 * Bypass needs the default VIP; a rule with a configured VIP is refused.
	 */
	public static final String CANNOT_CONFIGURE_TYPE_BYPASS_WHEN_VIP_CONFIGURED = "Cannot configure application type Bypass. \n" +
		"Content rule should have default VIP address to set application type to bypass.";
	
	/**
	 * With a default VIP address, the only valid range value is 1.
	 */
	public static final String INVALID_VIP_RANGE_FOR_DEFAULT_VIP = "Invalid VIP range. \n" + 
		"A valid VIP range for default VIP address is 1.";
	
	public static final String IP_ADDRESS_CONFLICTS_WITH_EMGT_ADDR = "Invalid VIP address. \n" +
		"A valid VIP address should not conflict with ethernet management address.";
	
	public static final String IP_ADDRESS_CONFLICTS_WITH_LOCAL_IP_INTERFACE_OR_SERVICE = "Invalid VIP address. \n" + 
		"A valid VIP Address should not conflict with local IP Interface or service.";
	
	/**
	 * Lower case so it can sit inside a larger sentence.
	 */
	public static final String CONTENT_RULE_LC = "content rule";
	
	public static final String INVALID_NO_COOKIE_FOUND_ACTION = "Invalid No Cookie Found Action."
		+ " You must specify No Cookie found Action before proceeding.";
	
	/**
	 * The range 0 to 65535 includes 0 as a valid timeout.
	 */
	public static final String INVALID_STICKY_INACTIVE_TIMEOUT = "Invalid sticky inactive timeout. \n" +
		"A valid sticky inactive timeout value is number from 0 to 65535.";
	
	public static final String INVALID_SOURCE_GROUP_NAME = "Invalid source group name." +
	" Please enter a valid source group name.";
	
	/**
	 * These three messages cover source group activation: the VIP has to belong to a virtual
	 * router, no other active group may use it, and it must not be default.
	 */
	public static final String CANNOT_ACTIVATE_GROUP_AS_THE_VIP_ADDRESS_IS_NOT_ASSOCIATED = 
		"Cannot activate group as the vip address is not associated with the virtual router.";
	
	public static final String CANNOT_ACTIVATE_SOURCE_GROUP_AS_AN_ACTIVE_SOURCE_GROUP_EXISTS = 
		"Cannot activate source group as an active source group with the same vip address already exists.";
	
	public static final String CANNOT_ACTIVATE_SOURCE_GROUP_WITH_DEFAULT_VIP_ADDRESS = 
		"Cannot activate source group with default vip address.";
	
	public static final String INVALID_MAPPING_OF_SOURCE_GROUP_VIP_RANGE = "Invalid mapping of source group vip" +
	" range to service range.";
	
	public static final String A_SOURCE_GROUP_WITH_THE_SAME_NAME_ALREADY_EXISTS = "Invalid source group name." +
	"\nA source group with the same name already exists.";
	
	public static final String GLOBAL_VIP_ADDRESS_CONFLICTS_WITH_LOCAL_SERVICE_IP_ADDRESS = "Invalid VIP address." +
	"\nGlobal VIP address conflicts with local service ip address.";
	
	public static final String REDUNDANT_INDEX_ALREADY_EXIST_SG = "Invalid redundant index." +
	"\nThe redundant index value has been already assigned to a source group.\n" +
	"You must enter a unique redundant index.";
	
	/**
	 * Applies to all three SSL types, while
	 * CONNOT_ACTIVATE_A_SERVICE_WITHOUT_CONFIGURING_SLOT_NUMBER leaves out ssl accel backend.
	 */
	public static final String CONNOT_ACTIVATE_A_SERVICE_WITHOUT_CONFIGURING_SSL_PROXY_LIST = 
	"Cannot activate a service of type ssl accel/ssl accel backend/ssl init," +
	"without configuring ssl proxy list.";
	
	public static final String CONNOT_ACTIVATE_A_SERVICE_WITHOUT_CONFIGURING_SLOT_NUMBER = 
	"Cannot activate a service of type ssl accel/ssl init," +
	"without configuring slot number.";
	
	public static final String INVALID_PORT_RANGE__PORT_RANGE_CONFLICTS_WITH_AN_EXISTING_SERVICE_PORT_RANGE = 
	"Invalid port range.\n" + 
	"Port range conflicts with an existing service port range.";
	
	public static final String YOU_CANNOT_CONFIGURE_REDUNDANCY_UP_TYPE_OF_SERVICE_WHEN_MASTER_MODE_IS_CONFIGURED =
	"You cannot configure redundancy-up type of service when master mode is configured.";
	
	public static final String YOU_CANNOT_CONFIGURE_PORT_RANGE_FOR_A_SERVICE_ASSOCIATED_TO_CONTENT_RULE = 
	"You cannot configure port range for a service associated to content rule." +
	"\n" + "You must remove the service associated with the content rule.";
	
	/**
	 * Overlap is judged against existing IP address ranges, so a single address inside another
	 * service's range is refused.
	 */
	public static final String IP_ADDRESS_OVERLAPS_WITH_ALREADY_EXISTING_SERVICE_IP_ADDRESS_RANGE =
	"Invalid IP address.\n" +
	"You have specified an IP address that overlaps with already existing service IP address range.";
	
	// VRRP data persister
	
	public static final String INVALID_VRRP_BACKUP_TIMER = "Invalid vrrp backup timer.\n" + 
		"A valid vrrp backup timer value is a number from 3 to 120.";

	/**
	 * Three uniqueness rules for VRRP: interface address, VIP address and VRID may each appear
	 * once.
	 */
	public static final String INVALID_REDUNDANT_INTERFACE="Invalid redundant interface.\n" +
	"A redundant interface with the same interface address already exist.";
	public static final String INVALID_REDUNDANT_VIP="Invalid redundant VIP.\n" +
	"A redundant VIP with the same VIP address already exist.";
	
	public static final String VRID_ALREADY_EXISTS_ERR="Invalid virtual router.\n" +
	"A virtual router with the same VRID already exist.";
	
	/**
	 * A redundant VIP range has to match a content rule configured with the same VIP range.
	 */
	public static final String INVALID_REDUNDANT_VIP_RANGE = 
	"Invalid Redundant VIP range. There is no content rule with same VIP range configured.";
	
	public static final String INVALID_VIP_ADDRESS_RANGE = "Invalid VIP Address range. Specify a valid range from 0 to 65535.";
	
	/**
	 * {0} stands for the interface; the next message also uses {1}, so the caller has to supply
	 * both arguments in index order.
	 */
	public static final String CANNOT_CONFIGURE_IP_INTERFACE= "Cannot configure IP Interface {0}, there is a conflict with an existing IP Interface.";
	
	
	public static final String IP_INTERFACE__0__ALREADY_EXISTS_IN__1___SPECIFY_A_VALID_IP_INTERFACE="IP Interface {0} already exists in {1}. Specify a valid IP Interface.";
	
	/**
	 * All three take the interface in {0}; this one is for an address already in use, the next for
	 * the Ethernet management port, the third for subnet overlap.
	 */
	public static final String IP_ADDRESS_IS_ALLREADY_IN_USE="Invalid IP Interface {0}.\nThis IP address is allready in use.";
	
	public static final String IP_ADDRESS_IS_ALLREADY_USED_BY_ETHERNET_MGMT_PORT="Invalid IP Interface {0}.\nThis IP address is allready used by Ethernet Mgmt port.";
	
	public static final String SUBNET_RANGE_OVERLAPS_WITH_AN_EXISTING_INTERFACE_S_SUBNET_RANGE="Invalid IP Interface {0}.\nThe subnet range overlaps with an existing IP Interface's subnet range.";
		
	public static final String IP_INTERFACE_ALREADY_EXIST_WITH_THE_SAME_IP_ADDRESS =
	"Invalid IP Interface.\nA IP interface already exist with the same IP address.";
	
	public static final String A_REPORTER_WITH_THE_SAME_NAME_ALREADY_EXISTS =
	"Invalid reporter name.\nA reporter with the same name already exists.";
	
	/**
	 * Two separate caps: at most 4 vrid-peer reporters, and at most 128 reporters in total.
	 */
	public static final String A_MAXIMUM_OF_4_REPORTERS_OF_TYPE_VRID_PEER =
	"Reporter cannot be configured.\nYou can configure a maximum of 4 reporters of type vrid-peer.";
	
	public static final String A_MAXIMUM_OF_128_REPORTERS =
	"Reporter cannot be configured.\nYou can configure a maximum of 128 reporters.";
	
	public static final String INTERFACE_ALREADY_EXISTS="Interface already exists";
	
	public static final String VALID_REPORTER_NAME_ERR="Please enter a valid reporter name";
	
	public static final String INVALID_VRID="Invalid VRID.\nAn IP interface with the same VRID already exists.";
	
	/**
	 * Every virtual router on one VRID peering reporter has to share priority and preempt
	 * settings.
	 */
	public static final String	CANNOT_ADD_VIRTUAL_ROUTER ="Cannot add virtual router.\n" +
	"All virtual routers associated with a VRID peering reporter must have the same priority and preempt configurations.";
	
	/**
	 * A reporter needs at least one virtual router, or at least one interface (next message),
	 * before activation.
	 */
	public static final String REPORTER_CANNOT_BE_ACTIVATED_WITHOUT_A_VIRTUAL_ROUTER="Reporter cannot be activated.\n" +
	"Configure atleast one virtual router to the reporter before activating the reporter.";
	
	public static final String REPORTER_CANNOT_BE_ACTIVATED_WITHOUT_AN_INTERFACE="Reporter cannot be activated.\nConfigure atleast one interface to the reporter before activating the reporter.";
	
	/**
	 * xml and secure-xml exclude each other: enabling one requires the other to be restricted, and
	 * both together are refused.
	 */
	public static final String CONNOT_ENABLE_XML_UNLESS_SECURE_XML_IS_RESTRICTED="Connot enable xml unless secure-xml is restricted.";
	
	public static final String CANNOT_ENABLE_SECURE_XML_UNLESS_XML_IS_RESTRICTED="Cannot enable secure-xml unless xml is restricted.";
	
	public static final String CANNOT_CONFIGURE_BOTH_XML_AND_SECURE_XML="Cannot configure both xml and secure-Xml";
	
	/**
	 * A warning rather than a refusal: services past the 2048-keepalive total stay configured but
	 * drop out of content rule selection.
	 */
	public static final String DO_NOT_CONFIGURE_MORE_THAN_2048_TOTAL_KEEPALIVES=
	"Do not configure more than 2048 total keepalives.\n" +
	"Any services assigned to keepalives more than the supported total number will not be eligible for content rule selection.";
	
	public static final String LOCATION_COOKIE_CAN_ONLY_BE_DEFINED_ON_L5_RULE="Cannot activate this rule. \n" +
	"You must specify content qualifiers before proceeding. \n" +
	"Location Cookie can only be defined on L5 rule.";

	/**
	 * Four two-digit fields in the format dd:hh:mm:ss, for example 01:12:00:00 for one day and
	 * twelve hours.
	 */
	public static final String INVALID_EXPIRATION_DATE="Specify a valid expiration date in the format dd:hh:mm:ss.";
	
	public static final String LOCATION_COOKIE_NAME_OR_VALUE_IS_MISSING="Specify a valid location cookie name value pair. Location cookie name or value is missing.";
	
	/**
	 * These two messages complete INVALID_NO_COOKIE_FOUND_ACTION: a redirect action needs a
	 * redirect string, and a service action needs a service name.
	 */
	public static final String YOU_MUST_SPECIFY_REDIRECT_STRING_NCFA = "You must specify redirect string when redirect is configured for no cookie found action.";
	
	public static final String YOU_MUST_SPECIFY_A_SERVICE_NAME_NCFA="You must specify a service name when service is configured for no cookie found action.";
	
	public static final String CANNOT_CNG_ADV_LB_METHOD_ON_ACTIVE_CR = "You cannot change advanced load balancing method on an active rule.";
	
	/**
	 * URQLs need the default VIP range of 1, and CANNOT_CONFIGURE_URQL_WITH_DEFAULT_IP_ADDR adds a
	 * non-default VIP address.
	 */
	public static final String CANNOT_CONFIGURE_URQL_WO_DEFAULT_VIP_RANGE = "Cannot configure URQL. \n" +
		"The VIP address range should be at default(1).";
	
	public static final String CANNOT_ACTIVATE_RULE_W0_VIP_ASSO_TO_VR = "Cannot activate rule {0}. \n" +
	"You must associate the VIP address with a virtual router to activate the rule.";
	
	public static final String CANNOT_ACTIVATE_RULE_WO_VIP = "Cannot activate rule {0}. \n" +
	"You must configure VIP address or port/protocol to activate the rule.";
	
	/**
	 * Port 0 is both valid and the default value.
	 */
	public static final String SPECIFY_A_VALID_PORT_NUMBER = "You must specify a valid port number." +
	" A valid port value is a number from 0 to 65535, where 0 is the default value."; 
	
	/**
	 * SSL application type and HTTP header field group exclude each other in both directions; the
	 * group also needs a valid protocol/port.
	 */
	public static final String CANNOT_CONF_APP_TYPE_SSL_WITH_HTTP_HDR_GRP = "Cannot configure application type SSL."
		+ " You must remove HTTP Header Field Group before configuring application type SSL.";
	
	public static final String CANNOT_CONF_HTTP_HDR_GRP_WITH_APP_TYPE_SSL = "Cannot configure HTTP Header Field Group."
		+ " \nYou cannot configure HTTP Header Field Group when application type SSL is configured.";
	
	public static final String CANNOT_CONF_HTTP_HDR_GRP_WITHOUT_VALID_PROTOCOL_PORT = "Cannot configure HTTP Header Field Group."
		+ " \nThe rule should have a valid protocol/port.";
	
	public static final String CANNOT_CONFIGURE_URQL_WITH_DEFAULT_IP_ADDR = "Cannot configure URQL. \n" +
		"The VIP address should not be at default(0.0.0.0) IP address.";
		
	/**
	 * The following messages in this run take the service name in {0}.
	 */
	public static final String REDIRECT_SVCS_CANNOT_BE_USED_WITH_NON_L5_RULE = "Cannot add service {0}. \n" +
		"Redirect services cannot be used with non L5 rule.";
	
	public static final String CANNOT_ADD_SERVICE_INVALID_MAPPING_OF_RULE_PORT_RANGES = "Cannot add service {0}. \n" +
		"Invalid mapping of rule to service port ranges."; 
	
	public static final String CANNOT_ADD_SERVICE_INVALID_MAPPING_OF_CR_IP_ADDRESS_RANGE = "Cannot add service {0}. \n" +
		"Invalid mapping of content rule IP address range to service IP address range.";
	
	public static final String CANNOT_ADD_MORE_THAN_ONE_SERVICE_WITH_BYPASSHOSTTAG = "Cannot add service {0}. " +
		"You cannot add more than one service on a content rule with Bypass Hosttag enabled.";
	
	/**
	 * Primary and secondary sorry services share one IP-range mapping rule with ordinary services.
	 */
	public static final String CANNOT_CONFIGURE_SECONDARY_SORRY_SERVICE = "Cannot configure secondary sorry service. \n" +
		"Mapping of content rule IP address range to service IP address range is invalid.";
	
	public static final String CANNOT_CONFIGURE_PRIMARY_SORRY_SERVICE = "Cannot configure primary sorry service. \n" +
		"Mapping of content rule IP address range to service IP address range is invalid.";
	
	/**
	 * {0} names the redundant VIP; it must not overlap another one and must be used by a content
	 * rule or source group.
	 */
	public static final String CANNOT_CONFIGURE_R_VIP_VIP_ADDRESS_AND_RANGE_OVERLAPS = "Cannot configure this redundant VIP {0}. " +
	"The VIP address and range overlaps with an existing redundant VIP.";
	
	public static final String CANNOT_CONFIGURE_R_VIP_VIP_ADDRESS_MUST_BE_USED = "Cannot configure this redundant VIP {0}. " +
	"The VIP address and range must be used by a content rule or a source group.";
	
	/**
	 * Bridge path cost and priority are locked while trunking or ISC ports are configured; after
	 * ISC changes, delivering first is required.
	 */
	public static final String CANNOT_CONFIGURE_BRIDGE_PATH_COST_WITH_TRUNKING = "Cannot configure bridge path cost. \n" +
		"Bridge path cost cannot be modified when trunking is enabled.";
	
	public static final String CANNOT_CONFIGURE_BRIDGE_PATH_COST_WITH_ISC = "Cannot configure bridge path cost. \n" +
		"Bridge path cost cannot be modified when Interswitch Communication(ISC) port one or two is configured. " +
		"You must deliver and then perform this operation if ISC configurations are modified.";
	
	public static final String CANNOT_CONFIGURE_BRIDGE_PRIORITY_WITH_TRUNKING = "Cannot configure bridge priority. \n" +
		"Bridge priority cannot be modified when trunking is enabled.";
	
	public static final String CANNOT_CONFIGURE_BRIDGE_PRIORITY_WITH_ISC = "Cannot configure bridge priority. \n" +
		"Bridge priority cannot be modified when Interswitch Communication(ISC) port one or two is configured. " +
		"You must deliver and then perform this operation if ISC configurations are modified.";
	
	/**
	 * The virtual router ID goes in {0}; the rule has to be suspended and the change delivered
	 * before deletion.
	 */
	public static final String CANNOT_DELETE_VIRTUAL_ROUTER_ID__MSG="Cannot delete virtual router ID {0}." +
	"\nThis virtual router is associated with an active content rule. You must suspend the content rule, deliver and then perform this operation.";
	
	/**
	 * Takes two arguments, {0} the virtual router and {1} the reporter.
	 */
	public static final String  CANNOT_DELETE_VIRTUAL_ROUTER__0___THIS_VIRTUAL_ROUTER_IS_ASSOCIATED_WITH_REPORTER_MSG="Cannot delete virtual router {0}." +
	"\nThis Virtual Router is associated with reporter {1}. You cannot delete a Virtual Router when associated with a reporter.";
	
	public static final String CANNOT_ASSIGN__0__AS_CRITICAL_REPORTER__MSG="Cannot assign {0} as Critical Reporter. \n" +
	"You can add only one Reporter of type VRID-Peering to a Virtual Router.";
	
	public static final String REPORTER_ALREADY_EXISTS = "Reporter already exists.";
	
	public static final String CRT_SERVICE_ALREADY_EXISTS_ = "This critical service already exists.";
	
	/**
	 * Priority and ID both run 1 to 255, so 0 is invalid for each.
	 */
	public static final String INVALID_VIRTUAL_ROUTER_PRIORITY = "Invalid virtual router priority. Specify a valid priority in the range 1 to 255.";
	
	public static final String INVALID_VIRTUAL_ROUTER_ID = "Invalid virtual router ID. Specify a valid virutal router ID in the range 1 to 255.";
	
	/**
	 * Delivery has to come before reusing an address whose interface was just deleted.
	 */
	public static final String AN_EXISTING_IP_INTERFACE_OVERLAPPING_WITH_THIS_IP_ADDRESS_AND_SUBNET_HAS_BEEN_DELETED__MSG="Cannot add IP interface {0}. \n" +
	"An existing IP interface overlapping with this IP address and subnet has been deleted. You must deliver the configuration before adding this IP Interface.";
	
	public static final String AN_EXISTING_IP_INTERFACE_WITH_THE_SAME_IP_ADDRESS_HAS_BEEN_DELETED__MSG="Cannot add IP interface {0}. \n" +
	"An existing IP interface with the same IP address has been deleted. You must deliver the configuration before adding this IP Interface.";
	
	public static final String INVALID_GATEWAY_IP_ADDRESS = "Invalid gateway ip address.\n" +
	"A gateway ip address should be any valid host address.";
	
	/**
	 * Trunk parameters require trunking to be enabled first.
	 */
	public static final String CANNOT_CNF_TRUNK_PARAMETERS__TRUNKING_DISABLED = "Cannot configure trunk parameters. " +
		"Trunking should be enabled to configure trunk parameters.";
	
	public static final String CANNOT_CNF_CRT_INT_UNLESS_B2B_IS_CNF = "Cannot configure critical interface. " +
		"IP redundancy should be configured before enabling critical interfaces.";

	/**
	 * Both ISC ports require the bridge VLAN to be at its default.
	 */
	public static final String ISCPORT1__BRIDGE_VLAN_MUST_BE_AT_DEFAULT = 
			"Cannot configure Interswitch communication port one. " +
			"Bridge vlan must be at default to configure Inter-Switch Port"; 
			
	public static final String ISCPORT2__BRIDGE_VLAN_MUST_BE_AT_DEFAULT = 
			"Cannot configure Interswitch communication port two. " +
			"Bridge vlan must be at default to configure Inter-Switch Port";
	
	/**
	 * Redundant indexes are unique among content rules, as REDUNDANT_INDEX_ALREADY_EXIST and
	 * REDUNDANT_INDEX_ALREADY_EXIST_SG require for services and source groups.
	 */
	public static final String CANNOT_CONFIGURE_REDUNDANT_INDEX = "Cannot configure redundant index." +
	"\nThe redundant index value is used by another content rule.\nRedundant index should be an " +
	"unique identifier for a particular content rule.";
	
	public static final String SUMMER_TIME_ID_WITH_SPECIAL_CHARACTERS = "Invalid summer time ID." +
			"\nA summer time ID can contain only alphanumric charactres(a-z,A-Z,0-9)." +
			"\nIt cannot contain any special characters."; 
	/**
	 * The same character rule as SUMMER_TIME_ID_WITH_SPECIAL_CHARACTERS; the length limits differ
	 * (32 here, 31 for summer time IDs).
	 */
	public static final String TIMEZONE_ID_WITH_SPECIAL_CHARACTERS = "Invalid timezone ID." + 
	"\nA timezone ID can contain only alphanumeric characters(a-z,A-Z,0-9)." +
	"\nIt cannot contain special characters.";
}
