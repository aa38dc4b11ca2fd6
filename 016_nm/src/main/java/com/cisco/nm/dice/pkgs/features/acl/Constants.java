/*
 * Holds the ACL feature's user-facing error texts and labels as static strings. Templates with {0}
 * or {1} slots take their values from the extra arguments passed with them to DiceException, as
 * ACLCollection does with an ACL name when it rejects an add or a delete.
 */
package com.cisco.nm.dice.pkgs.features.acl;

/**
 * Each field is a compile-time constant String, so Java copies its value into every class that
 * reads it; after changing a text, rebuild those classes too or they keep the old wording.
 */
public class Constants {
    /**
     * ACLCollection.verifyAddACL throws this with the clashing getNameOrNumber() value in {0} when
     * the map already holds that key, so replaceACL removes the old key before adding.
     */
    static public final String ACL_SAME_NAME = "An access list with the name/number {0} is already configured. You must use a unique name/number.";
    /**
     * ACLCollection.validateDeleteACL throws this with the requested key in {0} before it asks any
     * observer whether the ACL is in use.
     */
    static public final String ACL_DOES_NOT_EXISTS = "Cannot find an access list with the name/number {0}.";
    static public final String NO_STANDARD_AVAILABLE = "Number you selected for Standard access list is unavailable.";
    static public final String NO_EXTENDED_AVAILABLE = "Number you selected for Extended access list is unavailable.";
    static public final String ACL_NOT_EMPTY = "Cannot change ACL type since ACL is not empty.";    
    static public final String ACL_TYPE_NOT_SUPPORTED = "ACL type {0} is not supported.";
    static public final String NOT_ACL = "Passed object is not an ACL object.";
    static public final String NO_ACE_SELECTED_FOR_EDIT = "Select an ACE to edit.";
    static public final String ACE_EDIT_ERROR = "ACE Edit Error";
    static public final String MULTI_ACE_EDIT_UNSUPPORTED = "You cannot edit multiple ACEs.";
    static public final String NO_ACE_SELECTED_FOR_DELETE = "You have not selected an ACE for deletion.";
    static public final String ACE_DELETE_ERROR = "ACE Delete Error";
    static public final String ACE_CONFIRM_DELETE = "Confirm ACE Deletion";
    static public final String ACL_ERROR = "ACL Error";
    static public final String ACL_NAME_ERROR = "Invalid ACL name/number.";
    static public final String ACL_NULL_ERROR = "You have not created an ACL.";
    static public final String ACL_COMPARE_ERROR = "An error occured while updating ACL.";            
    static public final String NO_ACE_SELECTED_FOR_CLONING = "You have not selected the a rule entry to clone.";
    static public final String MULTI_ACE_CLONE_UNSUPPORTED = "Cannot clone multiple rules.";
    /**
     * ACEIPAddress.setIPAddress checks the address before the mask, so an input where both are bad
     * reports only this message, with the rejected address text in {0}.
     */
    static public final String INVALID_IPADDRESS = "Invalid IP address {0}.";
    static public final String INVALID_WILDCARDMASK = "Invalid wildcard mask {0}.";
    static public final String INVALID_NAME = "Invalid ACL name {0}.";
    static public final String INVALD_ACL_NUMBER = "Invalid ACL number {0}.";
    static public final String INVALID_REMARK = "Invalid access list remark {0}.";
    static public final String ACL_CONTAINS_ANY = "ACE that permit/deny all traffic from any source to any destination must be the last entry in the list.";
    static public final String ACL_CONTAINS_NO_PERMIT = "Access list does not contain an entry to allow traffic.";
    static public final String INVALID_PROTOCOL = "Invalid access list protocol. A valid value is an IP protocol name or protocol number from 1 to 255.";    

    static public final String INVALID_PROTOCOL_NUMBER = "Invalid access list protocol number {0}. A valid nalue is a number from 1 to 255.";
    static public final String INVALID_PROTOCOL_NAME = "Invalid access list protocol {0}. A valid value is an IP protocol name or protocol number from 1 to 255.";    
    static public final String INVALID_DSCP = "Invalid DSCP type {0}.";
    static public final String INVALID_DSCP_NO = "Invalid DSCP type {0}. A valid entry is number from 1 to 63.";
    static public final String INVALID_PRECED_NO = "Invalid precedence type {0}.";
    static public final String INVALID_TOS = "Invalid TOS type {0}.";
    /**
     * These three messages differ only in the range they quote: 0 to 65535, 1 to 65535, or 0 to
     * 65534.
     */
    static public final String INVALID_PORT = "Invalid port number {0}. Select port number from 0 to 65535.";
    static public final String INVALID_PORT_LT = "Invalid port number {0}. Select port number from 1 to 65535.";
    static public final String INVALID_PORT_GT = "Invalid port number {0}. Select port number from 0 to 65534.";
    /**
     * validateDeleteACL fills {0} with the ACL key and {1} with the message of the exception
     * gathered from every observer by isACLUsed; the embedded line break puts that text on its own
     * line.
     */
    static public final String CANNOT_DELETE_ACL = "Cannot delete ACL {0}. It is being used by\n {1}.";
    static public final String UNSUPPORTED_ACL = "Cannot modify access rule {0}. This access rule contains unsupported parameters.";
    
    static public final String DUPLICATE_ACE = "Access entry is a duplicate of one of entries configured on access list.";
    static public final String DUPLICATE_REMARK = "Remark is a duplicate of one of the remarks configured on access list.";
    static public final String INVALID_ICMPTYPE = "Invalid ICMP type {0}. A valid type is a number from 1 to 255 or an ICMP message.";
    static public final String ACE_SUPPORT_PROTOCOL = "Cannot set protocol {0}. Use one of the radio buttons to select {0} protocol.";
    static public final String TIMERANGE = "Time Range";
    static public final String TIMERANGE_SELECTOR = "Time Range Selector";
    static public final String SELECT_TIMERANGE = "Select a Time Range";
    static public final String NAME = "Name";
    /**
     * The trailing space lets a caller append a word directly, giving for example "Select Time
     * Range".
     */
    static public final String SELECT_ = "Select ";    
}
