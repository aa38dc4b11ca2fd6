package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

/**
 * This class provides the behavior of table underlying SourceId and handles the insertion of its data.
 */
public class X_SRCID extends Cacheable
{
	/**
	 * This method gets a database record id (row id) with a given srcId String representation.
	 * @param srcId String short description of srcId
	 * @return String record id corresponding to the row containing the given srcId
	 * <br/>
	 *
	 */
	public synchronized String getRowIdBySrcId(String srcId)
		throws Exception
	{
		return getIdByNames(new String[]{
			srcId},
			new String[this.arrColName.length]
		);
	}

	/**
	 Description
	 Insert srcId row into X_SRCID table
	 * @param cacheKey String
	 * @param arrName String[]
	 * @param values String[]
	 * @return String
	 **/
	protected synchronized String insertIdRow( String cacheKey, String[] arrName, String[] values )
		throws Exception
	{
		this.runningAt = 602;
		// The source id string is the first name and becomes the key parsed into the row's
		// component columns.
		String srcId=arrName[0];
		parseSrcIdComponents(srcId, values);
		this.runningAt = 604;
		return super.insertIdRow(cacheKey, arrName, values);
	}

	/**
	 Description
	 parse SrcIdComponents and update values accordingly
	 srcId Format:
	  "device/<deviceType>/module/<moduleName>"
	|| "dcm/appserver/<hostDomain.domainName>/deploy/GridServer-<hostDomain.domainName>.gar"
	|| "dcm/mgmtAgent/<domainName>/<agentType>"
	|| "dcm/scheduler/<domainName>/<name>"
	|| "dcm/template/<domainName>"
	* @param srcId String
	* @param values String[]
	 **/
	public void parseSrcIdComponents (String srcId, String[] values)
		throws Exception
	{
		// At least nine slots are needed because indices 1 to 8 are written below.
		if (srcId==null || values==null || values.length <9) {
			throw new Exception((srcId==null)? "Nulll SrcId!":"values array outof boundary!");
		}

		values[1] = srcId;
		// Components start empty, and slot 8 starts at "0", so an unmatched id still yields a full
		// row.
		values[2] = values[3] = values[4] = values[5] = values[6] = values[7] = "";
		values[8] = "0";

		String[] decode = Converter.stringToStringArray(srcId, "/");
		this.runningAt = 612;       // AFTER srcId has been split, prior to setting the component values

		// An id with no "/" keeps only the full string in slot 1.
		if (decode.length <=1) return;
		if ("device".equals(decode[0])) {
			values[2] = decode[1];
			// For "device/T/module/M/a/b", slot 2 is T, slot 3 is M, slot 4 is a and slot 5 is b.
			if (decode.length >3 && "module".equals(decode[2])) {
				values[3] = decode[3];
				if (decode.length >4) {
					values[4] = decode[4];
					if (decode.length >5) values[5] = decode[5];
				}
			}
		} else if (decode.length >2 && "dcm".equals(decode[0])) {
			// For "dcm/org/X", slot 6 is X; for "dcm/template/X/y/z", slot 7 is X and slot 5 is z.
			if ("org".equals(decode[1])) {
				values[6] = decode[2];
			} else if ("template".equals(decode[1])) {
				values[7] = decode[2];
				if (decode.length >4) {
					values[5] = decode[4];
				}
			}
		}

		// both "device" and "dcm" types,  need to check each component's length
		for (int v=2; v<values.length; v++) {
			if (values[v].length() > 64) {
				EseUtil.sysout(this.getTableName(), values[v] + " length > " + 64);
				values[v] = MsgBase.nonempty(values[v], 64);
			}
		}

		this.runningAt = 614;       // AFTER values array has been updated.
	}

	/**
	 Description
	 Constructor for X_SRCID table
	 **/
	public X_SRCID()
	{
		super ("X_SRCID", -1);
	}
}
