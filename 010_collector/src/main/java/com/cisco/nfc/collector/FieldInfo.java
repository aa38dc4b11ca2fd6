/*
 * Describes one flow-record field: its default name, numeric id, enterprise number, value type and
 * aliases. The nested LookupKey pairs the id with the enterprise number. LookupKey and FieldInfo
 * both compare, hash and test equality on that pair alone, so two FieldInfo objects with different
 * names or types but the same pair count as equal.
 */
package com.cisco.nfc.collector;

import java.util.ArrayList;
import java.util.List;

public class FieldInfo implements Comparable
{
	public static final int INTEGER_TYPE = 1;
	public static final int IPADDRESS_TYPE = 2;
	public static final int UTF8_STRING_TYPE = 3;
	public static final int BYTE_ARRAY_TYPE = 4;
	public static final int FLOAT_TYPE = 5;
	public static final int MACADDRESS_TYPE = 6;
	/**
	 * Enterprise number 0 marks a field with no enterprise qualifier.
	 */
	public static final int NO_ENTERPRISE_NUM = 0;

	/**
	 * Ordered by enterprise number first, then by field id.
	 */
	public static class LookupKey implements Comparable
	{
		/**
		 * Leaves both values at 0 until initialize is called; keys are mutable, so a key already
		 * stored in a hash map must not be reinitialized.
		 */
		public LookupKey()
		{
		}
		
		public LookupKey( int id, int enterpriseNum )
		{
			initialize( id, enterpriseNum);
		}
		
		public void initialize( int id, int enterpriseNum )
		{
			fieldId = id;
			this.enterpriseNum = enterpriseNum;
		}
		
		public int getFieldId()
		{
			return fieldId;
		}
		
		public int getEnterpriseNum()
		{
			return enterpriseNum;
		}
		
		public int hashCode()
		{
			int hc;
			// Example: id 12 with no enterprise hashes to 12; id 12 with enterprise 9 hashes to 9
			// * 31 + 12 = 291.
			if ( enterpriseNum == NO_ENTERPRISE_NUM )
			{
				hc = fieldId;
			}
			else
			{
				hc = enterpriseNum * 31 + fieldId;
			}
			return hc;
		}
		
		public int compareTo( Object o )
		{
			LookupKey other = (LookupKey)o;
			int comparison = enterpriseNum - other.enterpriseNum;
			if ( comparison == 0 )
			{
				comparison = fieldId - other.fieldId;
			}
			return comparison;
		}

		public boolean equals( Object o )
		{
			// Equal exactly when both the enterprise number and the field id match, which agrees
			// with hashCode.
			return compareTo( o) == 0;
		}

		public String toString()
		{
			String s;
			// Prints "12" for a plain field and "enterprise=9, id=12" otherwise.
			if ( enterpriseNum == NO_ENTERPRISE_NUM )
			{
				s = "" + fieldId;
			}
			else
			{
				s = "enterprise=" + enterpriseNum + ", id=" + fieldId;
			}
			return s;
		}
		
		private int fieldId;
		private int enterpriseNum;
	}
	
	public FieldInfo( String name, int id, int enterpriseNum, int type )
	{
		defaultName_ = name;
		id_ = id;
		enterpriseNum_ = enterpriseNum;
		lookupKey_ = new LookupKey( id, enterpriseNum);
		// Only the six type constants are accepted; any other value throws
		// IllegalArgumentException.
		switch ( type )
		{
			case INTEGER_TYPE:
			case IPADDRESS_TYPE:
			case UTF8_STRING_TYPE:
			case BYTE_ARRAY_TYPE:
			case FLOAT_TYPE:
			case MACADDRESS_TYPE:
				type_ = type;
				break;
			default:
				throw new IllegalArgumentException( "invalid type: " + type);
		}
	}
	
	public int hashCode()
	{
		return lookupKey_.hashCode();
	}
	
	public int compareTo( Object o )
	{
		FieldInfo other = (FieldInfo)o;
		return lookupKey_.compareTo( other.lookupKey_);
	}

	public boolean equals( Object o )
	{
		return compareTo( o) == 0;
	}

	public String getName()
	{
		return defaultName_;
	}
	
	/**
	 * Example: a field named octets with enterprise 9 gives "(enterprise=9) octets"; without an
	 * enterprise it gives just the name.
	 */
	public static String getEnterpriseQualifiedName( FieldInfo fi )
	{
		String s;
		if ( fi.getEnterpriseNum() == NO_ENTERPRISE_NUM )
		{
			s = fi.getName();
		}
		else
		{
			s = "(enterprise=" + fi.getEnterpriseNum() + ") " + fi.getName();
		}
		return s;
	}
	
	public void addAlias( String alias )
	{
		aliases_.add( alias);
	}
	
	/**
	 * Returns the live alias list, not a copy.
	 */
	public List getAliases()
	{
		return aliases_;
	}
	
	public int getId()
	{
		return id_;
	}
	
	public int getEnterpriseNum()
	{
		return enterpriseNum_;
	}
	
	public int getType()
	{
		return type_;
	}
	
	public boolean isIPAddressType()
	{
		return type_ == IPADDRESS_TYPE;
	}
	
	public boolean isUTF8StringType()
	{
		return type_ == UTF8_STRING_TYPE;
	}
	
	public boolean isByteArrayType()
	{
		return type_ == BYTE_ARRAY_TYPE;
	}
	
	public boolean isFloatType()
	{
		return type_ == FLOAT_TYPE;
	}
	
	public boolean isMacAddressType()
	{
		return type_ == MACADDRESS_TYPE;
	}
	
	private final String defaultName_;
	private final ArrayList aliases_ = new ArrayList( 0);
	private final int id_;
	private final int enterpriseNum_;
	private final int type_;
	private final LookupKey lookupKey_;
}
