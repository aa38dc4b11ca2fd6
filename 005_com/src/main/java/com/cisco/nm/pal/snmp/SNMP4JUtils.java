/*
 * Static helpers that turn SNMP4J objects into display strings and answer small questions about
 * SNMP responses and USM users. A row index OID is read one index column at a time:
 * getColValueFromIndex and getColResultFromIndex each take one column's value from the front of
 * the OID and shorten that same OID in place. Calling them in index-column order therefore walks
 * through a composite index. Values are rendered by column type, and string columns go through
 * getStringByRep according to their declared representation.
 */
package com.cisco.nm.pal.snmp;

import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JResultVarbind;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.security.UsmUserTable;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;

public class SNMP4JUtils
{
	/**
	 * Substitute character that OctetString.toASCII writes for bytes that are not printable when a
	 * column's representation is ASCII.
	 */
	public static final char NON_PRINT_CHAR = '.';

	public static String getColValueFromIndex(MibTableColumn col, OID indexOid)
	{
		// The type info works out how many sub-identifiers this column's value takes from the
		// remaining index text. Variable-length values start with a length sub-identifier, which
		// is skipped by starting at 1. For example, with index 3.97.98.99.5 and a reported size of
		// 3, the value is 97.98.99 and the index left behind is 5.
		int indexLength = (int) col.getTypeInfo().calcSizeFromValue(indexOid.toString());
		int startPos = col.getTypeInfo().isVariableLength() ? 1 : 0;
		OID indexValOid = new OID(indexOid.getValue(), startPos, indexLength);

		indexLength += startPos;

		int newLength = indexOid.getValue().length - indexLength;
		int[] newIndexOid = new int[newLength];
		System.arraycopy(indexOid.getValue(), indexLength, newIndexOid, 0, newLength);
		// This changes the caller's OID so that the next index column starts at the remaining
		// sub-identifiers; a caller that needs the full index must pass a copy.
		indexOid.setValue(newIndexOid);

		return getValueAsString(col, indexValOid);
	}

	/**
	 * Takes the index apart in the same way as getColValueFromIndex, but also captures the raw
	 * form (hex for strings, digits otherwise) and wraps both forms in an SNMP4JResultVarbind.
	 */
	public static ResultVarBind getColResultFromIndex(MibTableColumn col, OID indexOid)
	{
		int indexLength = (int) col.getTypeInfo().calcSizeFromValue(indexOid.toString());
		int startPos = col.getTypeInfo().isVariableLength() ? 1 : 0;
		OID indexValOid = new OID(indexOid.getValue(), startPos, indexLength);

		indexLength += startPos;

		int newLength = indexOid.getValue().length - indexLength;
		int[] newIndexOid = new int[newLength];
		System.arraycopy(indexOid.getValue(), indexLength, newIndexOid, 0, newLength);
		indexOid.setValue(newIndexOid);

		StringBuffer colRawValue = new StringBuffer();

		String displayValue = getValueAsString(col, indexValOid, colRawValue);
		ResultVarBind toReturn = new SNMP4JResultVarbind(col, displayValue, colRawValue.toString());

		return toReturn;
	}

	/**
	 * Returns the sub-identifiers after colOID, for example 5 for instance 1.3.6.1.2.1.2.2.1.2.5
	 * under column 1.3.6.1.2.1.2.2.1.2. It returns null when the instance does not lie under the
	 * column.
	 */
	public static OID calcIndex(OID instanceOID, OID colOID)
	{
		OID index = null;
		if (instanceOID.startsWith(colOID))
			index = new OID(instanceOID.getValue(), colOID.size(), instanceOID.size() - colOID.size());
		return index;
	}

	public static String stripIndexFromOid(VariableBinding vb, OID index)
	{
		String colOid = vb.getOid().toString();
		if (index != null)
		{
			// Cuts the string just before the dot that precedes the last textual occurrence of the
			// index. When the index text is absent, lastIndexOf gives -1, endPos becomes -2, and
			// the whole OID string is returned.
			int endPos = colOid.lastIndexOf(index.toString()) - 1;
			return colOid.substring(0, endPos > 0 ? endPos : colOid.length());
		}
		else
		{
			return null;
		}
	}

	public static String getValueAsString(MibTableColumn tc, OID indexValOid)
	{
		StringBuffer colValue = new StringBuffer();

		PalSNMPType type = tc.getTypeInfo().getPalType();

		// IP address and OID columns are shown as dotted text. Other non-string types concatenate
		// the decimal value of each sub-identifier with no separator.
		if (!tc.getTypeInfo().isString())
		{
			switch (type)
			{
			case IPADDRESS:
			case OID:
				colValue.append(indexValOid.toString());
				break;
			default:
				for (int curByte : indexValOid.getValue())
				{
					// Unsigned32 is masked into a long so that values stored as negative ints
					// print as unsigned; for example, -1 prints as 4294967295.
					if (tc.getTypeInfo().getBaseType() == PalSNMPTypeInfo.SMIType.Unsigned32)
						colValue.append(curByte & 0xFFFFFFFFL);
					else
						colValue.append(curByte);
				}
				break;
			}
		}
		else
		{
			// For string columns, each sub-identifier becomes one byte before the representation
			// is applied.
			OctetString octString = new OctetString(indexValOid.toByteArray());
			colValue.append(getStringByRep(tc, octString));
		}

		return colValue.toString();
	}

	/**
	 * Also fills rawValue. For non-string columns the raw text and the display text are the same;
	 * for strings the raw text is the hex of the bytes, while the display follows the
	 * representation.
	 */
	private static String getValueAsString(MibTableColumn tc, OID indexValOid, StringBuffer rawValue)
	{
		PalSNMPType type = tc.getTypeInfo().getPalType();

		if (!tc.getTypeInfo().isString())
		{
			switch (type)
			{
			case IPADDRESS:
			case OID:
				rawValue.append(indexValOid.toString());
				break;
			default:
				for (int curByte : indexValOid.getValue())
				{
					if (tc.getTypeInfo().getBaseType() == PalSNMPTypeInfo.SMIType.Unsigned32)
						rawValue.append(curByte & 0xFFFFFFFFL);
					else
						rawValue.append(curByte);
				}
				break;
			}
			return rawValue.toString();
		}
		else
		{
			OctetString octString = new OctetString(indexValOid.toByteArray());
			rawValue.append(octString.toHexString());
			return getStringByRep(tc, octString);
		}
	}

	/**
	 * Renders a response varbind rather than an index; string columns apply the representation
	 * only when the variable really is an OctetString.
	 */
	public static String getValueFromVarBind(MibVariable tc, VariableBinding varBind)
	{
		if (!tc.getTypeInfo().isString())
		{
			return varBind.getVariable().toString();
		}
		else // Handle string types
		{
			if (varBind.getVariable() instanceof OctetString)
			{
				OctetString var = (OctetString) varBind.getVariable();
				return getStringByRep(tc, var);
			}
			else
			{
				return varBind.getVariable().toString();
			}
		}
	}

	private static String getStringByRep(MibVariable tc, OctetString var)
	{
		StringTypeInfo sti = tc.getTypeInfo().getStringInfo();
		StringTypeInfo.StringRepType repType = sti.getRepresentation();
		// With no representation configured, the OctetString's default toString is used.
		if (repType == null)
			return var.toString();
		switch (repType)
		{
		case ASCII:
			// Printable data is returned unchanged; otherwise each non-printable byte appears as
			// NON_PRINT_CHAR.
			if (var.isPrintable())
				return var.toString();
			else
				return var.toASCII(NON_PRINT_CHAR);
		case UTF_8:
			try
			{
				return new String(var.getValue(), "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// fall back to the platform default charset below
			}

			return new String(var.getValue());
		case HEX:
			// HEX and OCT take their separator, and for OCT also the radix, from the column's
			// string type info.
			return var.toHexString(sti.getSeperator());
		case OCT:
			return var.toString(sti.getSeperator(), sti.getRadix());
		default:
			return var.toString();
		}
	}

	/**
	 * Returns the OID of the first non-null column in the row, or null when there are no columns
	 * or every column is null.
	 */
	public static OID getFirstValidOID(TableEvent row)
	{
		VariableBinding[] cols = row.getColumns();
		VariableBinding varBind = null;

		for (int colIndex = 0; varBind == null && colIndex < cols.length; colIndex++)
			varBind = cols[colIndex];

		return varBind == null ? null : varBind.getOid();
	}

	/**
	 * Skips leading null varbinds (columns that did not answer) and returns the first non-null
	 * one, or null if every varbind is null.
	 */
	public static VariableBinding getFirstValidVarBind(List<?> varbinds)
	{
		VariableBinding varBind = null;
		for (int i = 0; varBind == null && i < varbinds.size(); i++)
			varBind = (VariableBinding) varbinds.get(i);
		return varBind;
	}

	/**
	 * Only the first non-null varbind is examined. Its OID is returned if it matches one of the
	 * six USM statistics report OIDs; otherwise the result is null, and later varbinds are never
	 * checked.
	 */
	public static OID isAuthError(List<? extends VariableBinding> vars)
	{
		OID toReturn = null;

		for (VariableBinding var : vars)
		{
			if (var == null)
				continue;
			toReturn = var.getOid();
			if (toReturn.equals(SnmpConstants.usmStatsUnsupportedSecLevels)
					|| toReturn.equals(SnmpConstants.usmStatsUnknownUserNames)
					|| toReturn.equals(SnmpConstants.usmStatsWrongDigests)
					|| toReturn.equals(SnmpConstants.usmStatsUnknownEngineIDs)
					|| toReturn.equals(SnmpConstants.usmStatsDecryptionErrors)
					|| toReturn.equals(SnmpConstants.usmStatsNotInTimeWindows))
			{}
			else
				// Ok This is not an Auth error
				toReturn = null;
			break;
		}

		return toReturn;
	}

	/**
	 * Users match when the security name and both protocols are equal, with null equal to null. A
	 * passphrase is compared only for a protocol that user a has, so privacy passphrases are
	 * ignored when there is no privacy protocol.
	 */
	public static boolean compareUsers(UsmUser a, UsmUser b)
	{
		if (!nsEquals(a.getSecurityName(), b.getSecurityName())
				|| !nsEquals(a.getPrivacyProtocol(), b.getPrivacyProtocol()) || !nsEquals(a.getAuthenticationProtocol(),
						b.getAuthenticationProtocol()))
			return false;
		if (a.getAuthenticationProtocol() != null
				&& !nsEquals(a.getAuthenticationPassphrase(), b.getAuthenticationPassphrase()))
			return false;
		if (a.getPrivacyProtocol() != null && !nsEquals(a.getPrivacyPassphrase(), b.getPrivacyPassphrase()))
			return false;
		return true;
	}

	public static boolean hasUser(USM usm, OctetString engineID, OctetString securityName)
	{
		UsmUserTable userTable = usm.getUserTable();
		// The lookup tries engine ID plus name first. With a null or empty engine ID it retries by
		// name alone, and an empty security name then counts as present even when no entry is
		// found. With a non-empty engine ID, a miss returns false.
		UsmUserEntry entry = userTable.getUser(engineID, securityName);
		boolean emptyEngine = engineID == null ? true : engineID.length() == 0;
		if ((entry == null) && emptyEngine)
		{
			entry = userTable.getUser(securityName);
			if ((entry == null) && (securityName.length() > 0))
			{
				return false;
			}
		}
		else if (entry == null)
			return false;

		return true;
	}

	/**
	 * Null-safe equality: two nulls are equal, and a single null is unequal.
	 */
	private static boolean nsEquals(Object a, Object b)
	{
		if (a == null && b == null)
			return true;
		else if (a == null || b == null)
			return false;
		return a.equals(b);
	}

	public static boolean isInSubTree(OID snmpOidInResponse, OID attrOid)
	{
		// True when the response OID equals attrOid or lies beneath it.
		return snmpOidInResponse.startsWith(attrOid);
	}
}
