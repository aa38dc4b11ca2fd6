/*
 * Applies sticky-group configuration commands to the StickyModel held in a DiceContainer. Each of
 * create, update and delete turns the command into a DALConfigEntryTable and branches on its table
 * name. "Sticky" rows act on whole sticky groups. "Sticky%StickyStatics" rows act on static
 * entries inside a parent group named by the first composite object id. getdStickyId derives a
 * group's model key from its type and name attributes, getPopulatedSticky copies group attributes
 * onto a Sticky, and getPopulatedStaticSticky copies static-entry attributes using the parent's
 * type; one shared handler comes from instance().
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.sticky_gr.cli.StickyModel;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.SGType;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.StaticSticky;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.Sticky;
import com.cisco.nm.util.IPAddress;

import java.util.Map;

public class StickyConfigHandler extends BaseConfigHandler {

	private static StickyConfigHandler instance;
	static Logger logger = Logger.getLogger(StickyConfigHandler.class);

	/**
	 * Lazily creates the single shared handler; the method is synchronized so two concurrent first
	 * calls cannot each build one.
	 */
	public static synchronized StickyConfigHandler instance() {

		if (instance == null) {
			instance = new StickyConfigHandler();
		}

		return instance;
	}

	protected ConfigErrorItem create(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		ConfigErrorItem err = new ConfigErrorItem();

		if (cmd == null) {
			err.setErrorMessage("ConfigTableEntry is null");
			return err;
		}

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		// Both the table name and the object id are required; without either, an error item is
		// returned before any model is touched.
		if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
			err
					.setErrorMessage("table name or table value is null in craete StickyConfigHandler");
			logger
					.error("table name or table value is null in create StickyConfigHandler");
			return err;
		}

		logger.debug("dal.getTableName():" + dal.getTableName());
		if (dal.getTableName().equals("Sticky")) {
			Sticky st = null;

			// The group's model key is the composite id built from its type and name attributes,
			// not the plain object id: a cookie group named "sess" with object id "grp1" is keyed
			// "sess:grp1".
			String stId = getdStickyId(dal);
			StickyModel stModel = diceContainer
					.getDataModel(StickyModel.class);
			if (stModel != null) {
				st = new Sticky(stId);
				// getPopulatedSticky recomputes the same id and copies the remaining attributes,
				// so the group is fully populated before addSticky stores it.
				getPopulatedSticky(st, dal);
				if (st != null) {

					stModel.addSticky(st);
				}
			} else {

				err
						.setErrorMessage("StickyModel is null "
								+ dal.getTableName());
				logger.error("StickyModel is null " + dal.getTableName());

			}

		}
		if (dal.getTableName().equals("Sticky%StickyStatics")) {

			Sticky st = null;
			String[] objId = dal.getCompositeObjectIds();
			// The first composite id is split into tokens: ids[0] is the parent sticky key and
			// ids[1] the static entry key.
			String ids[] = ServerFarmConfigHandler
					.getTokens(objId[0]);
			StickyModel stModel = diceContainer
					.getDataModel(StickyModel.class);
			if (stModel != null) {
				// A missing parent sticky is skipped: its static entry is not populated, added or
				// saved.
				st = stModel.getSticky(ids[0]);
				StaticSticky stat = new StaticSticky(ids[1]);
				if (st != null) {
					// The parent's type is read inside this call, so it runs only for a known
					// parent.
					getPopulatedStaticSticky(stat, dal, st);
					st.addStaticSticky(stat);
					// The parent is stored again with editSticky after the new static entry has
					// been attached to it.
					stModel.editSticky(st);
				}

			} else {

				err
						.setErrorMessage("StickyModel is null "
								+ dal.getTableName());
				logger.error("StickyModel is null " + dal.getTableName());

			}

		}

		return null;

	}

	protected ConfigErrorItem update(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		ConfigErrorItem err = new ConfigErrorItem();

		if (cmd == null) {
			err.setErrorMessage("ConfigTableEntry is null");
			return err;
		}

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
			err
					.setErrorMessage("table name or table value is null in update StickyConfigHandler");
			logger
					.error("table name or table value is null in update StickyConfigHandler");
			return err;
		}

		logger.debug("dal.getTableName():" + dal.getTableName());
		if (dal.getTableName().equals("Sticky")) {
			Sticky st = null;

			// Here the object id is used directly as the model key, unlike create, which keys the
			// group by the id from getdStickyId.
			String stId = dal.getObjectId();
			StickyModel stModel = diceContainer
					.getDataModel(StickyModel.class);
			if (stModel != null) {
				st = stModel.getSticky(stId);
				getPopulatedSticky(st, dal);
				if (st != null) {

					stModel.editSticky(st);
				}

			} else {

				err.setErrorMessage("StickyModel is null ");
				logger.error("StickyModel is null ");

			}

		}

		if (dal.getTableName().equals("Sticky%StickyStatics")) {

			Sticky st = null;
			String[] objId = dal.getCompositeObjectIds();
			String ids[] = ServerFarmConfigHandler
					.getTokens(objId[0]);
			StickyModel stModel = diceContainer
					.getDataModel(StickyModel.class);
			if (stModel != null) {
				st = stModel.getSticky(ids[0]);
				// An unknown sticky key is skipped.
				if (st != null) {
					// The existing static entry is edited in place, and the parent is then written
					// back with editSticky.
					StaticSticky stat = st.getStaticSticky(ids[1]);
					getPopulatedStaticSticky(stat, dal, st);

					stModel.editSticky(st);
				}

			} else {

				err
						.setErrorMessage("StickyModel is null "
								+ dal.getTableName());
				logger.error("StickyModel is null " + dal.getTableName());

			}

		}

		return null;
	}

	protected ConfigErrorItem delete(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		ConfigErrorItem err = new ConfigErrorItem();

		if (cmd == null) {
			err.setErrorMessage("ConfigTableEntry is null");
			return err;
		}

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
			err
					.setErrorMessage("table name or table value is null in delete StickyConfigHandler");
			logger
					.error("table name or table value is null in delete StickyConfigHandler");
			return err;
		}

		logger.debug("dal.getTableName():" + dal.getTableName());
		if (dal.getTableName().equals("Sticky")) {

			String stId = dal.getObjectId();
			StickyModel stModel = diceContainer
					.getDataModel(StickyModel.class);
			if (stModel != null) {
				// A whole group is removed by its object id.
				stModel.deleteSticky(stId);

			} else {

				err
						.setErrorMessage("StickyModel is null "
								+ dal.getTableName());
				logger.error("StickyModel is null " + dal.getTableName());

			}

		}

		if (dal.getTableName().equals("Sticky%StickyStatics")) {

			Sticky st = null;
			String[] objId = dal.getCompositeObjectIds();
			String ids[] = ServerFarmConfigHandler
					.getTokens(objId[0]);
			StickyModel stModel = diceContainer
					.getDataModel(StickyModel.class);
			if (stModel != null) {
				st = stModel.getSticky(ids[0]);
				// As in update, an unknown parent is skipped, and so is a missing static entry.
				if (st != null) {
					StaticSticky stat = st.getStaticSticky(ids[1]);
					// Static entries are removed by their sequence number as a string, not by
					// ids[1]: an entry with sequence 5 is deleted under "5".
					if (stat != null)
						st.deleteStaticSticky(new Integer(stat.getSeqnumber())
								.toString());
				}

			} else {

				err
						.setErrorMessage("StickyModel is null "
								+ dal.getTableName());
				logger.error("StickyModel is null " + dal.getTableName());

			}

		}
		return null;
	}

	private void getPopulatedSticky(Sticky st, DALConfigEntryTable dal)
			throws Exception {
		String str = "";
		// A null id, from an empty or unrecognized Type, leaves the group's existing id unchanged.
		String stId = getdStickyId(dal);
		if (stId != null)
			st.setStickyId(stId);

		// Type is compared with each SGType's string form. An empty or unmatched value leaves the
		// type as it was.
		str = dal.getAttributeValue("Type");
		if (str != null) {
			if (str.equals("")) {

			} else {

				if (str.equals(SGType.http_cookie.toString())) {
					st.setType(SGType.http_cookie);
				} else if (str.equals(SGType.http_header.toString()))
					st.setType(SGType.http_header);
				else if (str.equals(SGType.ip_netmask.toString()))
					st.setType(SGType.ip_netmask);
				else if (str.equals(SGType.ssl.toString()))
					st.setType(SGType.ssl);
				else if (str.equals(SGType.http_content.toString()))
					st.setType(SGType.http_content);
				else if (str.equals(SGType.layer4_payload.toString()))
					st.setType(SGType.layer4_payload);
				else if (str.equals(SGType.radius.toString()))
					st.setType(SGType.radius);
				else if (str.equals(SGType.rtsp_header.toString()))
					st.setType(SGType.rtsp_header);
				else if (str.equals(SGType.sip_header.toString()))
					st.setType(SGType.sip_header);

			}
		}
		// Boolean attributes follow one rule: exactly "true" sets true, any other present value
		// sets false, and an absent attribute leaves the field unchanged.
		str = dal.getAttributeValue("Browserexpire");
		if (str != null) {
			if (str.equals("true")) {
				st.setBrowserexpire(true);
			} else
				st.setBrowserexpire(false);
		}
		str = dal.getAttributeValue("Enableinsert");
		if (str != null) {
			if (str.equals("true")) {
				st.setInsert(true);
			} else
				st.setInsert(false);
		}
		// An absent or empty Offset or Length stores -1. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException out of this method.
		str = dal.getAttributeValue("Offset");
		if (str != null && !str.equals(""))
			st.setOffset(Integer.parseInt(str));
		else
			st.setOffset(-1);

		str = dal.getAttributeValue("Length");
		if (str != null && !str.equals(""))
			st.setLength(Integer.parseInt(str));
		else
			st.setLength(-1);

		// Absent text attributes such as Secondaryname and the begin and end patterns are stored
		// as empty strings. Absent server farm names leave their fields unchanged.
		str = dal.getAttributeValue("Secondaryname");
		if (str != null)
			st.setSecName(str);
		else
			st.setSecName("");
		str = dal.getAttributeValue("Serverfarmid");
		if (str != null) {

			st.setSFName(str);

		}

		str = dal.getAttributeValue("Backupserverfarmid");
		if (str != null) {

			st.setbackupSFName(str);

		}
		str = dal.getAttributeValue("Aggregatestate");
		if (str != null) {
			if (str.equals("true")) {
				st.setAggregatestate(true);
			} else
				st.setAggregatestate(false);
		}
		str = dal.getAttributeValue("Stickyenabled");
		if (str != null) {
			if (str.equals("true")) {
				st.setSticky(true);
			} else
				st.setSticky(false);
		}
		str = dal.getAttributeValue("Replication");
		if (str != null) {
			if (str.equals("true")) {
				st.setReplicate(true);
			} else
				st.setReplicate(false);
		}

		// Unlike Offset, an absent or empty Timeout keeps the current value instead of storing -1.
		str = dal.getAttributeValue("Timeout");
		if (str != null)
			if (str.equals("")) {

			} else
				st.setTimeout(Integer.parseInt(str));

		str = dal.getAttributeValue("Activeconns");
		if (str != null) {
			if (str.equals("true"))
				st.setActiveConns(true);
			else
				st.setActiveConns(false);
		}

		// Only the two known RADIUS attribute names are kept; any other present value clears the
		// field to "".
		str = dal.getAttributeValue("Radiusattr");
		if (str != null) {
			if (str.equals("Radius-calling-id"))

				st.setRadiusattr("Radius-calling-id");
			else if (str.equals("Radius-user-name"))
				st.setRadiusattr("Radius-user-name");
			else
				st.setRadiusattr("");
		}

		str = dal.getAttributeValue("Beginpattern");
		if (str != null)
			st.setBeginpattern(str);
		else
			st.setBeginpattern("");

		str = dal.getAttributeValue("Endpattern");
		if (str != null)
			st.setEndpattern(str);
		else
			st.setEndpattern("");

		str = dal.getAttributeValue("Content");
		if (str != null) {
			if (str.equals("true")) {
				st.setContent(true);
			} else {
				st.setContent(false);
			}
		}
		str = dal.getAttributeValue("layer4payload");
		if (str != null) {
			if (str.equals("true")) {
				st.setLayer4payload(true);
			} else {
				st.setLayer4payload(false);
			}
		}
		str = dal.getAttributeValue("Response");
		if (str != null) {
			if (str.equals("true")) {
				st.setResponse(true);
			} else {
				st.setResponse(false);
			}
		}

	}

	private void getPopulatedStaticSticky(StaticSticky stat,
			DALConfigEntryTable dal, Sticky st) {
		String str = "";
		String stId = "";
		str = dal.getAttributeValue("Seqnumber");
		if (str != null) {
			if (str.equals("")) {

			} else
				stat.setSeqnumber(Integer.parseInt(str));

		}
		str = dal.getAttributeValue("Staticvalue");
		if (str != null) {
			if (str.equals("")) {

			} else {
				// The parent's type decides the target field: ssl groups keep the value as a
				// session id, and every other type keeps it as the sticky value.
				if (st.getType() == SGType.ssl)
					stat.setSessionId(str);
				else
					stat.setStickyValue(str);
				stId = str;
			}
		}
		str = dal.getAttributeValue("Staticsource");
		if (str != null) {
			if (str.equals("")) {

			} else {
				stat.setSourceIP(new IPAddress(str));
				stId += str;
			}
		}

		str = dal.getAttributeValue("Staticdestination");
		if (str != null) {
			if (str.equals("")) {

			} else {
				stat.setDestinationIP(new IPAddress(str));
				stId += str;
			}
		}

		str = dal.getAttributeValue("Globalrealserverid");
		if (str != null) {
			if (str.equals("")) {

			} else {
				stat.setRsName(str);
			}
		}
		str = dal.getAttributeValue("Port");
		if (str != null) {
			if (str.equals("")) {

			} else {
				stat.setPort(Integer.parseInt(str));
			}
		}
		stat.setStaticId(stId);

	}

	/**
	 * Builds a sticky group's model key as "<name>:<object id>", where the name depends on Type.
	 * It is the cookie or header name, "<netmask>$<address type>" for ip_netmask, and a fixed
	 * label for the other types. An empty or unrecognized Type yields null, and a missing name
	 * attribute is concatenated as the text "null".
	 */
	private String getdStickyId(DALConfigEntryTable dal) throws Exception {
		String stId = null;
		String str = "";
		String headername = dal.getAttributeValue("Headername");
		String cookiename = dal.getAttributeValue("Cookiename");
		String ipnetmask = dal.getAttributeValue("Ipnetmask");

		String grName = dal.getObjectId();
		str = dal.getAttributeValue("Type");
		if (str != null) {
			if (str.equals("")) {

			} else {

				if (str.equals(SGType.http_cookie.toString())) {
					stId = cookiename + ":" + grName;
				} else if (str.equals(SGType.http_header.toString())) {
					stId = headername + ":" + grName;
				} else if (str.equals(SGType.ip_netmask.toString())) {
					stId = ipnetmask + "$"
							+ dal.getAttributeValue("Addresstype") + ":"
							+ grName;
				} else if (str.equals(SGType.ssl.toString()))
					stId = "ssl" + ":" + grName;
				else if (str.equals(SGType.http_content.toString()))
					stId = "http-content" + ":" + grName;
				else if (str.equals(SGType.layer4_payload.toString()))
					stId = "layer4-payload" + ":" + grName;
				else if (str.equals(SGType.radius.toString()))
					stId = "radius" + ":" + grName;
				else if (str.equals(SGType.rtsp_header.toString()))
					stId = "rtsp-header" + ":" + grName;
				else if (str.equals(SGType.sip_header.toString()))
					stId = "sip-header" + ":" + grName;

			}
		}

		return stId;

	}

}
