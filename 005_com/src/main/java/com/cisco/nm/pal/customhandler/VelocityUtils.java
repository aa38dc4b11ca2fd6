/*
 * String helpers that mostly delegate to shared utilities: IPv4 and IPv6 subnet mask conversions,
 * case changes, interface name normalization, Junos token quoting, VLAN id range edits and DOM
 * pretty printing. Each method works alone on its arguments, with no shared state. All are static
 * except throwUnsupportedException, which needs an instance. vlanNotInRange returns the strings
 * "TRUE" and "FALSE" rather than booleans.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.junom.parser.engine.Token;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.IdRangeHelper;
import com.cisco.nm.util.Ipv4Helper;
import com.cisco.nm.util.Ipv6Helper;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.InterfaceParseType;

import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Node;

public class VelocityUtils {
	public static String getNetworkPrefixSubnetMask(String subnetMask) {
		return Ipv4Helper.getNetworkPrefixSubnetMask(subnetMask);
	}

	public static String getDottedDecimalSubnetMask(String subnetMask) throws NumberFormatException {
		return Ipv4Helper.getDottedDecimalSubnetMask(subnetMask);
	}
	
	public static String getIPv6NetworkPrefixSubnetMask(String subnetMask) {
		return Ipv6Helper.getNetworkPrefixSubnetMask(subnetMask);
	}

	public static String getIPv6AddressSubnetMask(String subnetMask) throws NumberFormatException {
		return Ipv6Helper.getAddressStyleSubnetMask(subnetMask);
	}

	public static String toLowerCase(String input) {
		// Uses the default locale; a null input throws NullPointerException, as does toUpperCase.
		return input.toLowerCase();
	}

	public static String toUpperCase(String input) {
		return input.toUpperCase();
	}

	public static String interfaceNormalization(String input, String type) {
		// A null type throws NullPointerException here.
		if (type.equals("IOSXR")) {
			// The whole name must match, so on IOSXR "Tunnel5" becomes "tunnel-te 5", while
			// "Tunnel5.1" falls through to InterfaceParseType.
			Matcher matcher = Pattern.compile("Tunnel(\\d+)").matcher(input);
			if (matcher.matches()) {
				return "tunnel-te " + matcher.group(1);
			}
		}
		return new InterfaceParseType().processItem(input);
	}
	
	/**
	 * Assist method to throw an exception if the given velocity path is compared to a list of keys
	 * and is not found in one of those.
	 * 
	 * @param overriddenKeys list of supported keys; a key ending in "*" matches any path with that prefix
	 * @param key the velocity path to check
	 * @param message optional text appended to the exception message
	 * @throws HandlerException if the key matches none of the overridden keys
	 */
	public void throwUnsupportedException(List<String> overriddenKeys, String key, String message) throws HandlerException {
		// Keys are compared after trimming, and null or blank keys are rejected with
		// IllegalArgumentException rather than HandlerException.
		String trimmedKey = key == null ? "" : key.trim();
		if (key == null || trimmedKey.length() == 0) {
			throw new IllegalArgumentException("key passed to throwUnsupportedException must be non-null and non-empty");
		}
		if (overriddenKeys == null) {
			throw new IllegalArgumentException("overriddenKeys passed to throwUnsupportedException muat be non-null");
		}
		
		String messageString = (message == null) ? "" : (": " + message);
		
		boolean overridden = false;
		// The first match stops the search. With the list ["a.b.*"], the key "a.b.c" matches
		// because it starts with "a.b."; a lone "*" matches every key.
		for (String overriddenKey : overriddenKeys) {
			String trimmedOverriddenKey = overriddenKey.trim();
			if (trimmedOverriddenKey.equals(trimmedKey)) {
				overridden = true;
				break;
			} else if (trimmedOverriddenKey.endsWith("*")) {
				String overriddenKeyMinusAsterisk = trimmedOverriddenKey.substring(0, trimmedOverriddenKey.length()-1);
				if (trimmedKey.startsWith(overriddenKeyMinusAsterisk)) {
					overridden = true;
					break;
				}
			}
		}
		// The thrown message shows the untrimmed key as passed in.
		if (!overridden) {
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unsupported velocity path (key " + key + ")" + messageString);
		}
	}
	
	public static String junosTokenQuotify(String unquotified) {
		return Token.quotify(unquotified);
	}
	
	public static String addVlanId(String currentRange, String vlanId){
		return IdRangeHelper.addIdsToRangeString(currentRange, vlanId);
	}
	
	public static String removeVlanId(String currentRange, String vlanId){
		String newRange = IdRangeHelper.removeIdsFromRangeString(currentRange, vlanId);
		return newRange;
	}
	
	/**
	 * Both arguments are parsed into id sets. Any id from vlanId already in currentRange gives
	 * "FALSE"; if none is there, including when vlanId yields no ids, the result is "TRUE".
	 */
	public static String vlanNotInRange(String currentRange, String vlanId){
		TreeSet<Integer> mainSet = new TreeSet<Integer>();
		IdRangeHelper.populateRangeSet(mainSet, currentRange, IdRangeHelper.Operation.ADD);
		TreeSet<Integer> newSet = new TreeSet<Integer>();
		IdRangeHelper.populateRangeSet(newSet, vlanId, IdRangeHelper.Operation.ADD);
		
		for (Integer check : newSet){
			if(mainSet.contains(check)){
				return "FALSE";
			}
		}
		return "TRUE";

	}

	/**
	 * Only a DOM Node is accepted; anything else, including null, gets IllegalArgumentException.
	 */
	public static String prettyPrintXML(Object xmlNode) {
		if (xmlNode instanceof Node) {
			return XmlUtilities.prettyPrint((Node)xmlNode);
		} else {
			throw new IllegalArgumentException("Not a DOM node");
		}
	}
}
