/*
 * Error message templates for address-pool validation, passed to DiceException. {0} and {1} are
 * placeholders for the arguments given alongside them. For example, IPPool passes the start and
 * end addresses with IPPOOL_RANGE_ERROR and the range string with the overlap and duplicate
 * messages.
 */
package com.cisco.nm.dice.pkgs.features.addresspools.dm;

/**
 ******************************************************************************
 * Constants used by classes in this package.
 * 
 * 
 */

public class Constants {

    public static final String MULTI_POOL_EDIT_UNSUPPORTED = "You cannot edit multiple pools.";
    public static final String IPPOOL_POOL_DUP_ERROR = "A pool with name {0} already exists. You must use a unique name.";
    /**
     * IPPool.setCacheSize delegates its check to IPPoolCollection.validateCacheSize before storing
     * the value.
     */
    public static final String IPPOOL_CACHE_SIZE_ERROR = "{0} is an invalid cache size. A valid cache size is a number from 0 to 100.";
    public static final String IPPOOL_POOLNAME_SPACE_ERROR = "{0} contains space(s). \nA pool name cannot contain spaces. Enter another name for the pool.";
    public static final String IPPOOL_GROUPNAME_ERROR = "{0} is an invalid group name. Group name cannot contain spaces or a question mark (?). Enter another group name.";
    public static final String IPPOOL_POOLNAME_ERROR = "You have not entered a pool name.";
    /**
     * Thrown by IPPool.validateStartIP when the address is null, not a legal address, a loopback
     * address, or not class A, B or C.
     */
    public static final String IPPOOL_ILLEGAL_START_IP = "{0} is an invalid start IP address. Enter a different start IP address.";
    public static final String IPPOOL_ILLEGAL_END_IP = "{0} is an invalid end IP address. Enter a different end IP address.";
    /**
     * IPPool.doesRangeExist fills {0} with the string of the range already stored at that start
     * address.
     */
    public static final String IPPOOL_DUP_POOL_RANGE = "The pool already has a range {0}. Enter a different IP address pool range.";
    public static final String IPPOOL_OVERLAP_POOL_RANGE = "The range {0} overlaps with existing pool ranges. Enter a different IP address pool range.";
    /**
     * The String form of IPPool.validateRange throws this when start is greater than end; the
     * IPAddress form also throws when they are equal.
     */
    public static final String IPPOOL_RANGE_ERROR = "The range {0} - {1} is invalid. The start IP address should " +
    "be lower than the end IP address.";
    public static final String IPPOOL_ILLEGAL_RANGE = "{0} - {1} is an invalid range.";
    public static final String IPPOOL_GRP_POOL_INUSE = "Cannot delete pool {0}. This pool is used by the following group policies: {1}.";
    public static final String IPPOOL_DEFAULT_POOL_ERROR = "A \"default\" pool is not allowed in a pool group.";
    public static final String IPPOOL_INTF_IP_OVERLAP = "This IP address {0} overlaps with an existing pool range. Enter a different IP address.";
    public static final String IPPOOL_IP_INTF_OVERLAP = "The range overlaps with the IP address of interface {0}. Enter a different IP address pool range.";
    public static final String INVALID_NAME_ERROR = "Name is invalid, since it contains {0}. Enter another name.";

}
