/*
 * Converts access levels between int codes, cached Integer objects and lowercase names. The levels
 * run 0 to 5, with -1 as invalid. CREATE shares 4 with ACTION and DELETE shares 5 with DEBUG, so
 * each pair converts identically. The names do not all match the constant names: CONFIGURE is
 * "modify" and DEBUG is "delete".
 */
package com.cisco.nm.dcm.cs.framework.sys.acmgr;

public class Permission
{

	public static final String _id = "$Header$ ";

	public static final int INVALID_PERM = -1;
	public static final int NO_ACCESS = 0;
	public static final int QUERY = 1;
	public static final int CONFIGURE = 2;
	public static final int AUDIT = 3;
	public static final int ACTION = 4;
	public static final int CREATE = ACTION;
	public static final int DEBUG = 5;
	public static final int DELETE = DEBUG;

	public static final String NO_ACCESS_STR = "no_access";
	public static final String QUERY_STR = "query";
	public static final String CONFIGURE_STR = "modify";
	public static final String ACTION_STR = "create";
	public static final String CREATE_STR = ACTION_STR;
	public static final String DEBUG_STR = "delete";
	public static final String DELETE_STR = DEBUG_STR;
	public static final String AUDIT_STR = "audit";

	public static final Integer INVALID_PERM_INT = new Integer(INVALID_PERM);
	public static final Integer NO_ACCESS_INT = new Integer(NO_ACCESS);
	public static final Integer QUERY_INT = new Integer(QUERY);
	public static final Integer CONFIGURE_INT = new Integer(CONFIGURE);
	public static final Integer ACTION_INT = new Integer(ACTION);
	public static final Integer CREATE_INT = new Integer(CREATE);
	public static final Integer DEBUG_INT = new Integer(DEBUG);
	public static final Integer DELETE_INT = new Integer(DELETE);
	public static final Integer AUDIT_INT = new Integer(AUDIT);

	public static int fullPermission()
	{
		// The highest level, 5.
		return Permission.DEBUG;
	}

	public static int emptyPermission()
	{
		return Permission.NO_ACCESS;
	}

	public static String convertToString(int perm)
	{

		String permStr = Permission.NO_ACCESS_STR;

		switch (perm)
		{
			case Permission.QUERY:
				permStr = Permission.QUERY_STR;
				break;
			case Permission.CONFIGURE:
				permStr = Permission.CONFIGURE_STR;
				break;
			case Permission.AUDIT:
				permStr = Permission.AUDIT_STR;
				break;
			case Permission.CREATE:
				permStr = Permission.CREATE_STR;
				break;
			case Permission.DELETE:
				permStr = Permission.DELETE_STR;
				break;
			case Permission.NO_ACCESS:
			// Unknown ints, including INVALID_PERM, become "no_access" here, unlike in
			// convertToInteger.
			default:
				permStr = Permission.NO_ACCESS_STR;
				break;
		}

		return permStr;
	}

	public static Integer convertToInteger(int perm)
	{

		Integer permInt = INVALID_PERM_INT;

		switch (perm)
		{
			case Permission.NO_ACCESS:
				permInt = NO_ACCESS_INT;
				break;
			case Permission.QUERY:
				permInt = QUERY_INT;
				break;
			case Permission.CONFIGURE:
				permInt = CONFIGURE_INT;
				break;
			case Permission.AUDIT:
				permInt = AUDIT_INT;
				break;
			case Permission.CREATE:
				permInt = CREATE_INT;
				break;
			case Permission.DELETE:
				permInt = DELETE_INT;
				break;
			// Any value outside 0 to 5, such as -1 or 6, gives INVALID_PERM_INT.
			default:
				permInt = INVALID_PERM_INT;
				break;
		}

		return permInt;
	}

	public static int convert(String perm)
	{

		if (perm == null)
		{
			return Permission.NO_ACCESS;
		}

		// Matching is exact and case-sensitive, so convert("Query") falls through to NO_ACCESS,
		// while convertToString(4) gives "create", which converts back to 4.
		if (perm.equals(QUERY_STR))
		{
			return Permission.QUERY;
		}

		if (perm.equals(CONFIGURE_STR))
		{
			return Permission.CONFIGURE;
		}

		if (perm.equals(CREATE_STR))
		{
			return Permission.CREATE;
		}

		if (perm.equals(DELETE_STR))
		{
			return Permission.DELETE;
		}

		if (perm.equals(AUDIT_STR))
		{
			return Permission.AUDIT;
		}

		// Null and unrecognized names both yield NO_ACCESS, never INVALID_PERM.
		return Permission.NO_ACCESS;
	}

}
