/*
 * Compares old and new policy configuration objects (policy rules, match conditions, class maps,
 * policy maps and actions) and reports what was added, deleted or changed between them. Every
 * method is static and no state is shared; results come back as raw Vectors holding the original
 * element objects, or as booleans. The list-diff methods test every element of one array against
 * the elements of the other, stopping at the first match, so their cost grows with the product of
 * the two lengths. Rule comparison runs through PREqual, which uses isEqual for inline match
 * conditions and ActionEqual for actions. Both of those rely on objectEqual for null-safe field
 * comparison.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.util.Arrays;
import java.util.Vector;

/**
 * Stateless set of static comparison helpers; there is nothing to construct or initialise before
 * calling them.
 */
public class MPCUtil {
	/**
	 * Returns the rules of newpr that have no counterpart in oldpr under PREqual with forAD true.
	 * That test matches compound rules by class-map name and inline rules by match-condition name
	 * and content, and ignores actions and insert-before placement. A rule whose actions alone
	 * changed is therefore not reported here. Example: old [A(cm1)], new [A(cm1, other actions),
	 * B(cm2)] gives [B].
	 */
	public static Vector getAddedPolicyRules(PolicyRule[] oldpr, PolicyRule[] newpr)
	{
		Vector deltapr = new Vector();
		
		// An absent or empty new list means nothing can have been added, whatever the old list
		// holds.
		if (newpr == null || newpr.length == 0)
			return deltapr;
		
		// With no old rules, every new rule counts as added. They are copied in array order
		// without any comparison.
		if (oldpr == null || oldpr.length == 0)
		{
			deltapr.addAll(Arrays.asList(newpr));
			return deltapr;
		}
		
		// Each new rule is searched for linearly in the old list. Duplicates inside newpr are each
		// reported separately when unmatched.
		for (int i = 0; i < newpr.length; i++)
		{
			boolean hasit = false;
			PolicyRule cpr = newpr[i];
			for (int j = 0; j < oldpr.length; j++)
			{
				PolicyRule bpr = oldpr[j];
				// The argument order is (new, old), the same order getDeletedPolicyRules uses.
				if (PREqual(cpr, bpr, true))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit) deltapr.add(newpr[i]);
		}
		return deltapr;
		
	}
	
	/**
	 * Mirror of getAddedPolicyRules: returns the rules of oldpr that have no identity match
	 * (PREqual with forAD true) anywhere in newpr. Rules whose actions alone changed still match
	 * and are not reported.
	 */
	public static Vector getDeletedPolicyRules(PolicyRule[] oldpr, PolicyRule[] newpr)
	{
		Vector deltapr = new Vector();
		
		// No old rules means nothing can have been deleted.
		if (oldpr == null || oldpr.length == 0)
			return deltapr;
		
		// With the new list absent or empty, every old rule is reported as deleted, in array
		// order.
		if (newpr == null || newpr.length == 0)
		{
			deltapr.addAll(Arrays.asList(oldpr));
			return deltapr;
		}
		
		for (int i = 0; i < oldpr.length; i++)
		{
			boolean hasit = false;
			PolicyRule bpr = oldpr[i];
			for (int j = 0; j < newpr.length; j++)
			{
				PolicyRule cpr = newpr[j];
				if (PREqual(cpr, bpr, true))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit) deltapr.add(oldpr[i]);
		}
		return deltapr;		
	}
	
	/**
	 * Returns the new rules that lack a full match in oldpr under PREqual with forAD false, which
	 * also compares insert-before placement and actions. Brand-new rules have no match either, so
	 * they appear here as well as in getAddedPolicyRules. Example: old [A(cm1, farm X)], new
	 * [A(cm1, farm Y), B(cm2)] gives [A', B].
	 */
	public static Vector getModifiedPolicyRules(PolicyRule[] oldpr, PolicyRule[] newpr)
	{
		Vector deltapr = new Vector();
		
		// An empty or absent old list yields an empty result rather than all new rules, unlike
		// getAddedPolicyRules. When oldpr is non-empty, the loop reads newpr.length, so newpr must
		// be non-null.
		if (oldpr == null || oldpr.length == 0)
			return deltapr;
			
		for (int i = 0; i < newpr.length; i++)
		{
			boolean hasit = false;
			PolicyRule cpr = newpr[i];
			for (int j = 0; j < oldpr.length; j++)
			{
				PolicyRule bpr = oldpr[j];
				if (PREqual(cpr, bpr, false))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit) deltapr.add(cpr);
		}
		return deltapr;
	}
	
	/**
	 * Returns the conditions of newmc with no isEqual counterpart in oldmc. Because isEqual
	 * compares _seqNo first, a condition whose content is unchanged but whose sequence number
	 * moved is reported as added.
	 */
	public static Vector getAddedMatchConditions(MatchCondition[] oldmc, MatchCondition[] newmc)
	{
		Vector deltamc = new Vector();
		
		// An absent or empty new list adds nothing.
		if (newmc == null || newmc.length == 0)
			return deltamc;
		
		// With no old conditions, all new conditions are returned in array order.
		if (oldmc == null || oldmc.length == 0)
		{
			deltamc.addAll(Arrays.asList(newmc));
			return deltamc;
		}
		
		for (int i = 0; i < newmc.length; i++)
		{
			boolean hasit = false;
			MatchCondition cmc = newmc[i];
			for (int j = 0; j < oldmc.length; j++)
			{
				MatchCondition bmc = oldmc[j];
				if (isEqual(cmc, bmc))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit) deltamc.add(newmc[i]);
		}
		return deltamc;
	}
	
	/**
	 * Returns the conditions of oldmc with no isEqual counterpart in newmc, which is the reverse
	 * direction of getAddedMatchConditions.
	 */
	public static Vector getDeletedMatchConditions(MatchCondition[] oldmc, MatchCondition[] newmc)
	{
		Vector deltamc = new Vector();
		
		if (oldmc == null || oldmc.length == 0)
			return deltamc;
		
		// An absent or empty new list means every old condition was deleted.
		if (newmc == null || newmc.length == 0)
		{
			deltamc.addAll(Arrays.asList(oldmc));
			return deltamc;
		}
		
		for (int i = 0; i < oldmc.length; i++)
		{
			boolean hasit = false;
			MatchCondition bmc = oldmc[i];
			for (int j = 0; j < newmc.length; j++)
			{
				MatchCondition cmc = newmc[j];
				if (isEqual(cmc, bmc))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit) deltamc.add(oldmc[i]);
		}
		return deltamc;		
	}
	
	/**
	 * True only when both class maps have the same runtime class, name, feature type and match
	 * type, and a null-safe equal description. Their match-condition lists must also be both null,
	 * or the same length with every condition matched in both directions. bcm and bcm._name are
	 * dereferenced directly, so both must be non-null.
	 */
	public static boolean CMEquals(ClassMap cm, ClassMap bcm)
	{
		// The exact runtime class is compared, so an instance of a subclass never equals an
		// instance of its parent.
		if (cm == null || bcm.getClass() != cm.getClass()) return false;
		
		if (!bcm._name.equals(cm._name)) return false;
		
		if (bcm._featureType != cm._featureType) return false;
		
		if (bcm._matchType != cm._matchType) return false;
		
		// These three checks together give null-safe description equality: both null passes, one
		// null fails, and otherwise equals decides.
		if (bcm._descr == null && cm._descr != null) return false;
		
		if (bcm._descr != null && cm._descr == null) return false;
		
		if (bcm._descr != null && cm._descr != null && !bcm._descr.equals(cm._descr)) return false;

		// One list null while the other is non-null counts as a difference, even if the non-null
		// list is empty.
		if ((bcm._matchConditions == null && cm._matchConditions != null) || (bcm._matchConditions != null && cm._matchConditions == null)) return false;
		
		if (bcm._matchConditions != null && cm._matchConditions != null)
		{

			MatchCondition[] cList = bcm._matchConditions.toArray();
			MatchCondition[] bList = cm._matchConditions.toArray();			
			// The length check comes first because isModified only tests membership. [m1, m1]
			// against [m1] passes isModified, but the lengths 2 and 1 differ.
			if (cList.length != bList.length) return false;
			if (isModified(bList, cList)) return false;
		}
			
		return true;
	}
	
	/**
	 * True when either array holds a condition that has no isEqual match in the other. Order is
	 * ignored and null is treated like an empty array. Example: [a, b] against [b, a] gives false;
	 * [a] against [a, c] gives true.
	 */
	public static boolean isModified(MatchCondition[] oldmc, MatchCondition[] newmc)
	{
		
		if ((oldmc == null || oldmc.length == 0) && (newmc == null || newmc.length == 0))
			return false;
		
		// Only one side is empty, so something was either removed or added.
		if ((oldmc != null && oldmc.length > 0) && (newmc == null || newmc.length == 0)) return true;

		if ((oldmc == null || oldmc.length == 0) && (newmc != null && newmc.length > 0)) return true;
		
		// The first pass finds old conditions missing from the new array, and the second finds new
		// ones missing from the old. Either pass returns at the first unmatched condition.
		for (int i = 0; i < oldmc.length; i++)
		{
			boolean hasit = false;
			MatchCondition bmc = oldmc[i];
			for (int j = 0; j < newmc.length; j++)
			{
				MatchCondition cmc = newmc[j];
				if (isEqual(cmc, bmc))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit) return true;
		}
		
		for (int i = 0; i < newmc.length; i++)
		{
			boolean hasit = false;
			MatchCondition cmc = newmc[i];
			for (int j = 0; j < oldmc.length; j++)
			{
				MatchCondition bmc = oldmc[j];
				if (isEqual(cmc, bmc))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit) return true;
		}
		return false;
	}
	
	// if there is not change, return true.
	public static boolean isEqual(MatchCondition cmc, MatchCondition bmc)
	{
		// Two nulls count as unchanged and a single null as changed, before any field is read.
		if (cmc == null && bmc == null)
			return true;
		else if (cmc == null || bmc == null)
			return false;

		// Sequence numbers are compared before the type dispatch, so two conditions identical in
		// every other field still differ when _seqNo differs. Both null counts as equal.
		if (!objectEqual(cmc._seqNo, bmc._seqNo))
			return false;
				
		// Each branch requires both objects to be instances of the same type; if the types differ,
		// no branch runs and the method ends with false. Because instanceof also accepts
		// subclasses, the first branch whose type both objects share decides the result.
		if (cmc instanceof MatchCondition_L3_L4_classification_virtual_addr &&
			bmc instanceof MatchCondition_L3_L4_classification_virtual_addr)
		{

			// This branch collects the verdict in same rather than returning early. Address, mask
			// and mode are always compared, then only the fields that the shared mode uses.
			// Example: both portEq with protocol tcp, but port1 80 against 8080, gives false. A
			// mode outside the four listed leaves only address, mask and mode to decide.
			boolean same = true;
			MatchCondition_L3_L4_classification_virtual_addr cvmc =
				(MatchCondition_L3_L4_classification_virtual_addr) cmc;
			MatchCondition_L3_L4_classification_virtual_addr bvmc =
				(MatchCondition_L3_L4_classification_virtual_addr) bmc;
			if (!objectEqual(cvmc._vipAddr, bvmc._vipAddr))
				same = false;
			if (!objectEqual(cvmc._ipMask, bvmc._ipMask))
				same = false;
			// Once the modes differ, the mode-specific fields are skipped because the result is
			// already false.
			if (!objectEqual(cvmc._mode, bvmc._mode))
			{
				same = false;
			}
			else if (cvmc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny
				&& bvmc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny)
			{
				// In portAny mode only the protocol matters; ports are ignored.
				if (!objectEqual(cvmc._protocol, bvmc._protocol))
					same = false;
			}
			else if (cvmc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq
				&& bvmc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq)
			{
				if (!objectEqual(cvmc._protocol, bvmc._protocol))
					same = false;
				if (!objectEqual(cvmc._port1, bvmc._port1))
					same = false;	
				
			}
			else if (cvmc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portRange
				&& bvmc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portRange)
			{
				// In portRange mode both range ends, port1 and port2, must match along with the
				// protocol.
				if (!objectEqual(cvmc._protocol, bvmc._protocol))
					same = false;
				if (!objectEqual(cvmc._port1, bvmc._port1))
					same = false;	
				if (!objectEqual(cvmc._port2, bvmc._port2))
					same = false;	
			}
			else if (cvmc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt
				&& bvmc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt )
			{
				if (!objectEqual(cvmc._ipProtNo, bvmc._ipProtNo))
					same = false;
			}

			return same;
		}
		else if (cmc instanceof MatchCondition_L3_L4_classification_access_list &&
			bmc instanceof MatchCondition_L3_L4_classification_access_list)
		{
			MatchCondition_L3_L4_classification_access_list camc =
				(MatchCondition_L3_L4_classification_access_list) cmc;
			MatchCondition_L3_L4_classification_access_list bamc =
				(MatchCondition_L3_L4_classification_access_list) bmc;
				
			// Access-list conditions are equal on ACL name alone. Any mismatch falls through to
			// the final false.
			if (objectEqual(camc._aclName, bamc._aclName))
				return true;
		}
		else if (cmc instanceof MatchCondition_L3_L4_classification_source_addr &&
			bmc instanceof MatchCondition_L3_L4_classification_source_addr)
		{
			MatchCondition_L3_L4_classification_source_addr csmc =
				(MatchCondition_L3_L4_classification_source_addr) cmc;
			MatchCondition_L3_L4_classification_source_addr bsmc =
				(MatchCondition_L3_L4_classification_source_addr) bmc;
				
			// Source-address conditions need both address and mask equal.
			if (objectEqual(csmc._addr, bsmc._addr) &&
				objectEqual(csmc._mask, bsmc._mask))
				return true;				
		}
		else if (cmc instanceof MatchCondition_L3_L4_classification_destination_addr &&
			bmc instanceof MatchCondition_L3_L4_classification_destination_addr)
		{
			MatchCondition_L3_L4_classification_destination_addr cdmc =
				(MatchCondition_L3_L4_classification_destination_addr) cmc;
			MatchCondition_L3_L4_classification_destination_addr bdmc =
				(MatchCondition_L3_L4_classification_destination_addr) bmc;
				
			if (objectEqual(cdmc._addr, bdmc._addr) &&
				objectEqual(cdmc._mask, bdmc._mask))
				return true;				
		}
		else if (cmc instanceof MatchCondition_L3_L4_classification_port &&
			bmc instanceof MatchCondition_L3_L4_classification_port)
		{
			MatchCondition_L3_L4_classification_port cpmc =
				(MatchCondition_L3_L4_classification_port) cmc;
			MatchCondition_L3_L4_classification_port bpmc =
				(MatchCondition_L3_L4_classification_port) bmc;

			// Both sides must share one of the three modes listed. portAny compares the protocol,
			// portEq adds port1, and portRange adds port2. Differing modes, or any other mode,
			// give false.
			if (cpmc._mode == MatchCondition_L3_L4_classification_port_Mode.portAny
				&& bpmc._mode == MatchCondition_L3_L4_classification_port_Mode.portAny)
			{
				if (objectEqual(cpmc._protocol, bpmc._protocol))
				{		
					return true;				
				}
			}
			else if (cpmc._mode == MatchCondition_L3_L4_classification_port_Mode.portEq
				&& bpmc._mode == MatchCondition_L3_L4_classification_port_Mode.portEq)
			{
				if (objectEqual(cpmc._protocol, bpmc._protocol) &&
					objectEqual(cpmc._port1, bpmc._port1))
				{
					return true;				
				}
			}
			else if (cpmc._mode == MatchCondition_L3_L4_classification_port_Mode.portRange
				&& bpmc._mode == MatchCondition_L3_L4_classification_port_Mode.portRange
				&& objectEqual(cpmc._protocol, bpmc._protocol) &&
					objectEqual(cpmc._port1, bpmc._port1) &&
					objectEqual(cpmc._port2, bpmc._port2))
			{
				return true;
			}
		}
		else if (cmc instanceof MatchConditionAny &&
			bmc instanceof MatchConditionAny)
		{
			// Two match-any conditions are always equal once their sequence numbers agree.
			return true;
		}
		else if (cmc instanceof MatchCondition_Mgmt_protocol &&
			bmc instanceof MatchCondition_Mgmt_protocol)
		{
			MatchCondition_Mgmt_protocol cpmc =
				(MatchCondition_Mgmt_protocol) cmc;
			MatchCondition_Mgmt_protocol bpmc =
				(MatchCondition_Mgmt_protocol) bmc;
			
			// The management protocol must match first. Then both sides must be in mode any, or
			// both in sourceAddress with equal address and mask. Any other mode pairing gives
			// false.
			if (objectEqual(cpmc._mgmtProtocol, bpmc._mgmtProtocol))
			{
				if (cpmc._mode == MatchCondition_Mgmt_protocol_Mode.any
					&& bpmc._mode == MatchCondition_Mgmt_protocol_Mode.any)
				{
					return true;
				}
				else if (cpmc._mode == MatchCondition_Mgmt_protocol_Mode.sourceAddress &&
					bpmc._mode == MatchCondition_Mgmt_protocol_Mode.sourceAddress &&
					objectEqual(cpmc._addr, bpmc._addr) &&
					objectEqual(cpmc._mask, bpmc._mask))
				{
					return true;
				}
			}
		}
		else if (cmc instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie && 
			bmc instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie)
		{
			MatchCondition_L7_Server_Load_Balancing_http_cookie ccmc = (MatchCondition_L7_Server_Load_Balancing_http_cookie) cmc;
			MatchCondition_L7_Server_Load_Balancing_http_cookie bcmc = (MatchCondition_L7_Server_Load_Balancing_http_cookie) bmc;

			// The _secondary flag is compared with != before the cookie name and value are
			// examined.
			if (ccmc._secondary != bcmc._secondary)
				return false;

			if (objectEqual(ccmc._cookieValue, bcmc._cookieValue) 
				&& objectEqual(ccmc._cookieName, bcmc._cookieName))
				return true;		
		}
		else if (cmc instanceof MatchCondition_L7_Server_Load_Balancing_http_header && 
			bmc instanceof MatchCondition_L7_Server_Load_Balancing_http_header)
		{
			MatchCondition_L7_Server_Load_Balancing_http_header chmc = (MatchCondition_L7_Server_Load_Balancing_http_header) cmc;
			MatchCondition_L7_Server_Load_Balancing_http_header bhmc = (MatchCondition_L7_Server_Load_Balancing_http_header) bmc;

			if (objectEqual(chmc._headerName, bhmc._headerName) 
				&& objectEqual(chmc._headerValue, bhmc._headerValue))
				return true;				
		}
		else if (cmc instanceof MatchCondition_L7_Server_Load_Balancing_http_url && 
			bmc instanceof MatchCondition_L7_Server_Load_Balancing_http_url)
		{
			MatchCondition_L7_Server_Load_Balancing_http_url cumc = (MatchCondition_L7_Server_Load_Balancing_http_url) cmc;
			MatchCondition_L7_Server_Load_Balancing_http_url bumc = (MatchCondition_L7_Server_Load_Balancing_http_url) bmc;

			// URL conditions need both the URL expression and the method expression equal.
			if (objectEqual(cumc._urlExpr, bumc._urlExpr) 
				&& objectEqual(cumc._methodExpr, bumc._methodExpr))
			return true;
		}
		else if (cmc instanceof MatchCondition_L7_Server_Load_Balancing_http_content &&
			bmc instanceof MatchCondition_L7_Server_Load_Balancing_http_content)
		{
			MatchCondition_L7_Server_Load_Balancing_http_content ccmc = (MatchCondition_L7_Server_Load_Balancing_http_content) cmc;
			MatchCondition_L7_Server_Load_Balancing_http_content bcmc = (MatchCondition_L7_Server_Load_Balancing_http_content) bmc;
			
			// The content expression uses objectEqual, while the offset is compared with ==.
			if (objectEqual(ccmc._contentExpr, bcmc._contentExpr) 
				&& (ccmc._offset == bcmc._offset))
				return true;
		}
		else if (cmc instanceof MatchCondition_L4_Payload &&
			bmc instanceof MatchCondition_L4_Payload)
		{
			MatchCondition_L4_Payload ccmc = (MatchCondition_L4_Payload) cmc;
			MatchCondition_L4_Payload bcmc = (MatchCondition_L4_Payload) bmc;

			// Payload type, regex and offset must all agree.
			if (objectEqual(ccmc._payloadType, bcmc._payloadType)
				&& objectEqual(ccmc._regex, bcmc._regex)
				&& (ccmc._offset == bcmc._offset))
				return true;				
		}
		else if (cmc instanceof MatchCondition_Radius &&
			bmc instanceof MatchCondition_Radius)
		{
			MatchCondition_Radius ccmc = (MatchCondition_Radius) cmc;
			MatchCondition_Radius bcmc = (MatchCondition_Radius) bmc;

			// Radius conditions compare the attribute type, user name and calling-station id.
			if (objectEqual(ccmc._radiusType, bcmc._radiusType)
				&& objectEqual(ccmc._userName, bcmc._userName) 
				&& objectEqual(ccmc._callingStationId, bcmc._callingStationId))
				return true;		
		}
		else if (cmc instanceof MatchCondition_L7_Server_Load_Balancing_source_addr &&
			bmc instanceof MatchCondition_L7_Server_Load_Balancing_source_addr)
		{
			MatchCondition_L7_Server_Load_Balancing_source_addr csmc = (MatchCondition_L7_Server_Load_Balancing_source_addr) cmc;
			MatchCondition_L7_Server_Load_Balancing_source_addr bsmc = (MatchCondition_L7_Server_Load_Balancing_source_addr) bmc;

			if ( objectEqual(csmc._addr, bsmc._addr)
				&& objectEqual(csmc._mask, bsmc._mask))
				return true;
		}
		else if (cmc instanceof MatchCondition_L7_Server_Load_Balancing_ssl_cipher &&
			bmc instanceof MatchCondition_L7_Server_Load_Balancing_ssl_cipher)
		{
			MatchCondition_L7_Server_Load_Balancing_ssl_cipher csmc = (MatchCondition_L7_Server_Load_Balancing_ssl_cipher) cmc;
			MatchCondition_L7_Server_Load_Balancing_ssl_cipher bsmc = (MatchCondition_L7_Server_Load_Balancing_ssl_cipher) bmc;

			if (objectEqual(csmc._cipherName, bsmc._cipherName))
				return true;
		}
		else if (cmc instanceof MatchCondition_classMapRef &&
			bmc instanceof MatchCondition_classMapRef)
		{
			MatchCondition_classMapRef ccmc = (MatchCondition_classMapRef) cmc;
			MatchCondition_classMapRef bcmc = (MatchCondition_classMapRef) bmc;
			
			if (objectEqual(ccmc._name, bcmc._name))
				return true;
		}
		else if (cmc instanceof MatchCondition_HTTP_Inspection &&
			bmc instanceof MatchCondition_HTTP_Inspection)
		{
			MatchCondition_HTTP_Inspection ccmc = (MatchCondition_HTTP_Inspection) cmc;
			MatchCondition_HTTP_Inspection bcmc = (MatchCondition_HTTP_Inspection) bmc;

			// HTTP inspection conditions are compared field by field in
			// sameHTTPInspectionMatchCondition.
			if (sameHTTPInspectionMatchCondition(ccmc, bcmc))
				return true;
		}
		else if (cmc instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command &&
			bmc instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command)
		{
			MatchCondition_L7_FTP_Appl_Inspection_request_command ccmc = (MatchCondition_L7_FTP_Appl_Inspection_request_command) cmc;
			MatchCondition_L7_FTP_Appl_Inspection_request_command bcmc = (MatchCondition_L7_FTP_Appl_Inspection_request_command) bmc;

			// FTP request-command conditions are equal when their getFtpType values are equal.
			if (objectEqual(ccmc.getFtpType(), bcmc.getFtpType()))
				return true;
		} 
		else if (cmc instanceof MatchCondition_Telephony_Inspection && 
				 bmc instanceof MatchCondition_Telephony_Inspection)
		{
			// determine if these are equal
			if (cmc == null && bmc == null)
			{
				return true;
			}
			else if (cmc == null || bmc == null)
			{
				return false;
			}
			// Equality here is whatever MatchCondition_Telephony_Inspection.equals defines; no
			// field is compared in this method.
			MatchCondition_Telephony_Inspection ccmc = (MatchCondition_Telephony_Inspection) cmc;
			MatchCondition_Telephony_Inspection bcmc = (MatchCondition_Telephony_Inspection) bmc;
			return ccmc.equals(bcmc);
		}
		else if (cmc instanceof MatchCondition_L7_Avs &&
			bmc instanceof MatchCondition_L7_Avs)
		{
			MatchCondition_L7_Avs csmc = (MatchCondition_L7_Avs) cmc;
			MatchCondition_L7_Avs bsmc = (MatchCondition_L7_Avs) bmc;
			
			// AVS conditions need a non-null type on both sides; the types are compared by their
			// string form, and the names must also be equal. A null type on either side gives
			// false.
			if ( csmc._avsType != null && bsmc._avsType != null && objectEqual(csmc._avsType.toString(), bsmc._avsType.toString()) && objectEqual(csmc._name, bsmc._name))
			{
				// Type "parameter" also compares the parameter value, and type "regex" compares
				// the regex type and both regex values. Any other type string is equal once type
				// and name match. Example: two regex conditions with the same name and first value
				// but different second values give false.
				if (csmc._avsType.toString().equals("parameter"))
				{
					if ( objectEqual(csmc._parameterValue, bsmc._parameterValue) )
						return true;
				}
				else if (csmc._avsType.toString().equals("regex"))
				{
					if ( objectEqual(csmc._regexType, bsmc._regexType) && objectEqual(csmc._regexFirstValue, bsmc._regexFirstValue) && objectEqual(csmc._regexSecondValue, bsmc._regexSecondValue) )
						return true;
				}
				else return true;	
			}	
		}
		else if (cmc instanceof MatchCondition_HTTP_Inspection &&
			bmc instanceof MatchCondition_HTTP_Inspection)
		{
			MatchCondition_HTTP_Inspection ccmc = (MatchCondition_HTTP_Inspection) cmc;
			MatchCondition_HTTP_Inspection bcmc = (MatchCondition_HTTP_Inspection) bmc;
			
			if (sameHTTPInspectionMatchCondition(ccmc, bcmc))
				return true;
		}
		else if (cmc instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command &&
			bmc instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command)
		{
			MatchCondition_L7_FTP_Appl_Inspection_request_command ccmc = (MatchCondition_L7_FTP_Appl_Inspection_request_command) cmc;
			MatchCondition_L7_FTP_Appl_Inspection_request_command bcmc = (MatchCondition_L7_FTP_Appl_Inspection_request_command) bmc;

			if (objectEqual(ccmc.getFtpType(), bcmc.getFtpType()))
				return true;
		}
		
		// if none of the criteria is met, return false.
		return false;
	}

	/**
	 * True only when both policy maps have the same runtime class, name, feature type, sequence
	 * interval and null-safe description. Their rule lists must also be both null, or the same
	 * length with every rule fully matched both ways by PRModified. A null pm gives false; cpm and
	 * cpm._name must be non-null.
	 */
	public static boolean PMEquals(PolicyMap cpm, PolicyMap pm)
	{
		if (pm == null || cpm.getClass() != pm.getClass())
			return false;

		if (!cpm._name.equals(pm._name))
			return false;

		if (cpm._featureType != pm._featureType)
			return false;

		// The sequence interval is compared with !=, so any difference makes the maps unequal.
		if (cpm._seqInterval != pm._seqInterval)
			return false;

		if (pm._descr == null && cpm._descr != null)
			return false;

		if (pm._descr != null && cpm._descr == null)
			return false;

		if (pm._descr != null && cpm._descr != null && !pm._descr.equals(cpm._descr))
			return false;

		// A null rule list on one side only is a difference, even if the other side's list is
		// empty.
		if ((cpm._rules == null && pm._rules != null) || (cpm._rules != null && pm._rules == null))
			return false;

		if (cpm._rules != null && pm._rules != null)
		{

			PolicyRule[] cList = cpm._rules.toArray();
			PolicyRule[] bList = pm._rules.toArray();
			// The length guard is needed because PRModified only checks membership: [r1, r1]
			// against [r1] would pass it.
			if (cList.length != bList.length)
				return false;
			// The rules of pm are passed as the old array and those of cpm as the new one.
			if (PRModified(bList, cList))
				return false;
		}

		return true;

	}
	/**
	 * Same structure as isModified but for rules, using PREqual with forAD false. A change in
	 * actions or insert-before placement therefore counts as a modification. Example: old [A(farm
	 * X)] against new [A(farm Y)] finds no full match for A and returns true.
	 */
	public static boolean PRModified(PolicyRule[] oldpr, PolicyRule[] newpr)
	{

		if ((oldpr == null || oldpr.length == 0) && (newpr == null || newpr.length == 0))
			return false;
		
		if ((oldpr != null && oldpr.length > 0) && (newpr == null || newpr.length == 0))
			return true;
		
		if ((oldpr == null || oldpr.length == 0) && (newpr != null && newpr.length > 0))
			return true;
		
		// The first pass looks for old rules missing from the new array, and the second for new
		// rules missing from the old. Each returns at the first miss.
		for (int i = 0; i < oldpr.length; i++)
		{
			boolean hasit = false;
			PolicyRule bpr = oldpr[i];
			for (int j = 0; j < newpr.length; j++)
			{
				PolicyRule cpr = newpr[j];
				if (PREqual(cpr, bpr, false))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit)
				return true;
		}

		for (int i = 0; i < newpr.length; i++)
		{
			boolean hasit = false;
			PolicyRule cpr = newpr[i];
			for (int j = 0; j < oldpr.length; j++)
			{
				PolicyRule bpr = oldpr[j];
				if (PREqual(cpr, bpr, false))
				{
					hasit = true;
					break;
				}
			}
			if (!hasit)
				return true;
		}
		return false;
	}

	/**
	 * True when neither rule is insert-before, or when both are and their _classMapName2 and
	 * _matchName2 match null-safely. Example: cpr inserted before a rule and bpr not gives false.
	 * Both rules must be non-null.
	 */
	public static boolean InsertbeforeEqual(PolicyRule cpr, PolicyRule bpr)
	{
		if (cpr._insertBefore)
		{
			if (!bpr._insertBefore)
				return false;
			if (!objectEqual(cpr._classMapName2, bpr._classMapName2))
				return false;
			if (!objectEqual(cpr._matchName2, bpr._matchName2))
				return false;
		}
		else
		{
			if (bpr._insertBefore)
				return false;
		}
		return true;
	}

	/**
	 * forAD selects identity-only comparison, used by the added and deleted rule diffs, or full
	 * comparison, used by getModifiedPolicyRules and PRModified. Identity means the class-map name
	 * for compound rules, or the match-condition name and isEqual content for inline rules. Full
	 * comparison then adds insert-before placement and the actions.
	 */
	public static boolean PREqual(PolicyRule cpr, PolicyRule bpr, boolean forAD)
	{

		if (cpr == null && bpr == null)
			return true;
			
		if (cpr == null && bpr != null)
			return false;		
			
		if (cpr != null && bpr == null)
			return false;
			
		// A compound rule never equals an inline rule, in either order.
		if ( cpr instanceof CompoundRule && bpr instanceof InlineRule)
			return false;
			
		if ( cpr instanceof InlineRule && bpr instanceof CompoundRule)
			return false;

		if ( cpr instanceof CompoundRule && bpr instanceof CompoundRule)
		{
			CompoundRule ccpr = (CompoundRule) cpr;
			CompoundRule bcpr = (CompoundRule) bpr;
			
			if (!objectEqual(ccpr._classMapName,bcpr._classMapName))
				return false;

			// For identity-only comparison the result is settled here, so insert-before placement
			// and actions are ignored.
			if (forAD)
				return true;
		}
		else if ( cpr instanceof InlineRule && bpr instanceof InlineRule)
		{
			InlineRule cipr = (InlineRule) cpr;
			InlineRule bipr = (InlineRule) bpr;

			// Inline rules read _matchCondition directly, so it must be non-null on both sides.
			// Names must agree, and then isEqual compares content, including _seqNo.
			if (!objectEqual(cipr._matchCondition._name,bipr._matchCondition._name))
				return false;
			if (objectEqual(cipr._matchCondition._name,bipr._matchCondition._name))
				if (!isEqual(cipr._matchCondition, bipr._matchCondition))
					return false;
					
			if (forAD)
				return true;

		}
			
		// Same placement rule as InsertbeforeEqual, repeated inline: both rules must agree on
		// _insertBefore and, when it is set, on both target names.
		if (cpr._insertBefore)
		{
			if (!bpr._insertBefore)
				return false;
			if (!objectEqual(cpr._classMapName2, bpr._classMapName2))
				return false;
			if (!objectEqual(cpr._matchName2, bpr._matchName2))
				return false;
		}
		else
		{
			if (bpr._insertBefore)
				return false;
		}

		// Two rules with no actions are equal at this point. If only one side has actions, they
		// differ. Both _actionGroups must be non-null, because toArray is called on them directly.
		ActionGroup[] clist = cpr._actionGroups.toArray();
		ActionGroup[] olist = bpr._actionGroups.toArray();
		if ((clist == null || clist.length == 0) && (olist == null || olist.length == 0))
			return true;
		if (clist == null || clist.length == 0)
			return false;
		if (olist == null || olist.length == 0)
			return false;
		// The rules must have the same number of action groups before individual actions are
		// compared.
		if (clist.length != olist.length)
			return false;

		// For every pair of non-null groups with the same type, the action counts must match.
		// Example: a new LOADBALANCE group with 2 actions against an old LOADBALANCE group with 3
		// gives false. Groups of different types are not compared here.
		for (int k = 0; k < clist.length; k++)
		{
			ActionGroup ag = clist[k];
			Action[] aList = clist[k]._actions.toArray();
			for (int m = 0; m < olist.length; m++)
			{
				ActionGroup oag = olist[m];
				Action[] baList = olist[m]._actions.toArray();
				if (ag != null && oag != null && sameActionGroupType(ag, oag))
				{
					if (aList.length != baList.length)
						return false;
				}
			}
		}

		// Each action of cpr must have an ActionEqual match somewhere in any group of bpr,
		// whatever the group type. hasit stays true once set, so the scan continues without
		// changing the outcome.
		for (int k = 0; k < clist.length; k++)
		{
			Action[] aList = clist[k]._actions.toArray();
			for (int l = 0; l < aList.length; l++)
			{
				boolean hasit = false;
				Action ca = aList[l];
				for (int m = 0; m < olist.length; m++)
				{
					Action[] baList = olist[m]._actions.toArray();
					for (int n = 0; n < baList.length; n++)
					{
						Action ba = baList[n];
						if (ActionEqual(ca, ba))
						{
							hasit = true;
							
						}
					}
				}
				if (!hasit)
					return false;
			}
		}
		return true;
	}

	/**
	 * Two nulls are equal and a single null differs. Otherwise both actions must share one of the
	 * listed types, and that type's fields decide the result. Differing types fall through to
	 * false.
	 */
	public static boolean ActionEqual(Action ca, Action ba)
	{

		if (ca == null && ba == null)
			return true;
		if (ca == null && ba != null)
			return false;
		if (ca != null && ba == null)
			return false;

		if (ba instanceof Action_L3_L4_load_balancing_vipOosArpReply &&
			ca instanceof Action_L3_L4_load_balancing_vipOosArpReply)
		{
			// This action type carries no compared fields, so matching types are enough.
			return true;
		}
		else if (ba instanceof Action_L3_L4_load_balancing_vipAdvertise &&
			ca instanceof Action_L3_L4_load_balancing_vipAdvertise)
		{
			Action_L3_L4_load_balancing_vipAdvertise mca =
				(Action_L3_L4_load_balancing_vipAdvertise) ca;
			Action_L3_L4_load_balancing_vipAdvertise mba =
				(Action_L3_L4_load_balancing_vipAdvertise) ba;

			// vip advertise compares the active flag with ==, plus the frequency and distance
			// metric.
			if (mca._isActive == mba._isActive &&
				objectEqual(mca._frequency, mba._frequency) &&
				objectEqual(mca._distMetric, mba._distMetric))
				return true;
		}
		else if (ba instanceof Action_L3_L4_load_balancing_pmap &&
			ca instanceof Action_L3_L4_load_balancing_pmap)
		{
			Action_L3_L4_load_balancing_pmap mca =
				(Action_L3_L4_load_balancing_pmap) ca;
			Action_L3_L4_load_balancing_pmap mba =
				(Action_L3_L4_load_balancing_pmap) ba;

			// pmap actions are equal on the policy-map name alone.
			if (objectEqual(mca._pMapName, mba._pMapName))
				return true;
		}
		else if (ba instanceof Action_L3_L4_load_balancing_vipInservice &&
			ca instanceof Action_L3_L4_load_balancing_vipInservice)
		{
			return true;
		}
		else if (ba instanceof Action_L3_L4_load_balancing_vipIcmpReply &&
			ca instanceof Action_L3_L4_load_balancing_vipIcmpReply)
		{
			Action_L3_L4_load_balancing_vipIcmpReply mca =
				(Action_L3_L4_load_balancing_vipIcmpReply) ca;
			Action_L3_L4_load_balancing_vipIcmpReply mba =
				(Action_L3_L4_load_balancing_vipIcmpReply) ba;

			// ICMP reply actions compare only the active flag.
			if (mca._isActive == mba._isActive)
				return true;
		}
		else if (ba instanceof Action_L3_L4_nat && ca instanceof Action_L3_L4_nat)
		{
			Action_L3_L4_nat mca = (Action_L3_L4_nat) ca;
			Action_L3_L4_nat mba = (Action_L3_L4_nat) ba;

			// Dynamic NAT compares the NAT id and VLAN. Static NAT compares the mapped address,
			// mask, VLAN, protocol and port. Mixed modes, or any other mode, give false.
			if (mca._mode == Action_L3_L4_nat_Mode.dynamic_nat
				&& mba._mode == Action_L3_L4_nat_Mode.dynamic_nat)
			{
				if (objectEqual(mca._dynamicNatId, mba._dynamicNatId) && objectEqual(mca._vlanNo, mba._vlanNo))
					return true;
			}
			else if (mca._mode == Action_L3_L4_nat_Mode.static_nat
				&& mba._mode == Action_L3_L4_nat_Mode.static_nat)
			{
				if (objectEqual(mca._staticMappedAddr, mba._staticMappedAddr)
					&& objectEqual(mca._vlanNo, mba._vlanNo)
					&& objectEqual(mca._staticMappedMask, mba._staticMappedMask)
					&& objectEqual(mca._protocol, mba._protocol)
					&& objectEqual(mca._staticPort, mba._staticPort))
					return true;
			}
		}
		else if ( ba instanceof Action_L3_L4_ssl_proxy && ca instanceof Action_L3_L4_ssl_proxy)
		{
			Action_L3_L4_ssl_proxy mca = (Action_L3_L4_ssl_proxy) ca;
			Action_L3_L4_ssl_proxy mba = (Action_L3_L4_ssl_proxy) ba;			
			if (objectEqual(mca._sslProxyName, mba._sslProxyName))
				return true;		
		}
		else if ( ba instanceof Action_L3_L4_appl_parameter && ca instanceof Action_L3_L4_appl_parameter)
		{
			Action_L3_L4_appl_parameter mca = (Action_L3_L4_appl_parameter) ca;
			Action_L3_L4_appl_parameter mba = (Action_L3_L4_appl_parameter) ba;
			if (objectEqual(mca._paramMapName, mba._paramMapName)&& objectEqual(mca._paramMapType, mba._paramMapType))
				return true;
		}
		else if ( ba instanceof Action_L3_L4_connections && ca instanceof Action_L3_L4_connections)
		{
			Action_L3_L4_connections mca = (Action_L3_L4_connections) ca;
			Action_L3_L4_connections mba = (Action_L3_L4_connections) ba;
			if (objectEqual(mca._connParamMapName, mba._connParamMapName))
				return true;
		}
		else if ( ba instanceof Action_L7_Server_Load_Balancing_serverfarm && ca instanceof Action_L7_Server_Load_Balancing_serverfarm)
		{
			Action_L7_Server_Load_Balancing_serverfarm mca = (Action_L7_Server_Load_Balancing_serverfarm) ca;
			Action_L7_Server_Load_Balancing_serverfarm mba = (Action_L7_Server_Load_Balancing_serverfarm) ba;
			// In serverfarm mode the farm name, backup farm, sticky flag and aggregate-state flag
			// must match. The drop and forward modes are equal on mode alone, and mixed modes give
			// false.
			if ( mca._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm && mba._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm )
			{
				if ( objectEqual(mca._sfarmName, mba._sfarmName) && objectEqual(mca._bkupFarm, mba._bkupFarm)
					&& mca._isSticky == mba._isSticky  && mca._isAggregateState == mba._isAggregateState)
					return true;			
			}
			else if ( mca._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.drop
				&& mba._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.drop)
			{
				return true;
			}
			else if ( mca._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.forward
				&& mba._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.forward)
			{
				return true;
			}
		}
		else if ( ba instanceof Action_L7_Server_Load_Balancing_insertHttp && ca instanceof Action_L7_Server_Load_Balancing_insertHttp)
		{
			Action_L7_Server_Load_Balancing_insertHttp mca = (Action_L7_Server_Load_Balancing_insertHttp) ca;
			Action_L7_Server_Load_Balancing_insertHttp mba = (Action_L7_Server_Load_Balancing_insertHttp) ba;			
			if (objectEqual(mca._httpHeaderName, mba._httpHeaderName) && objectEqual(mca._httpHeaderValue, mba._httpHeaderValue))
				return true;
		}
		else if ( ba instanceof Action_L7_Server_Load_Balancing_sticky_serverfarm && ca instanceof Action_L7_Server_Load_Balancing_sticky_serverfarm)
		{
			Action_L7_Server_Load_Balancing_sticky_serverfarm mca = (Action_L7_Server_Load_Balancing_sticky_serverfarm) ca;
			Action_L7_Server_Load_Balancing_sticky_serverfarm mba = (Action_L7_Server_Load_Balancing_sticky_serverfarm) ba;			
			if (objectEqual(mca._stickyGroupName, mba._stickyGroupName))
				return true;
		}
		else if ( ba instanceof Action_L7_Server_Load_Balancing_ssl_proxy && ca instanceof Action_L7_Server_Load_Balancing_ssl_proxy)
		{
			Action_L7_Server_Load_Balancing_ssl_proxy mca = (Action_L7_Server_Load_Balancing_ssl_proxy) ca;
			Action_L7_Server_Load_Balancing_ssl_proxy mba = (Action_L7_Server_Load_Balancing_ssl_proxy) ba;			
			if (objectEqual(mca._sslProxyName, mba._sslProxyName) )
				return true;			
		}
		else if ( ba instanceof Action_Mgmt_permit && ca instanceof Action_Mgmt_permit)
		{
			Action_Mgmt_permit mca = (Action_Mgmt_permit) ca;
			Action_Mgmt_permit mba = (Action_Mgmt_permit) ba;			
			// Because && binds tighter than ||, this reads as "both permit, or both deny"; any
			// other pairing gives false.
			if (mca._mode == Action_Mgmt_Mode.permit && mba._mode == Action_Mgmt_Mode.permit 
				|| mca._mode == Action_Mgmt_Mode.deny && mba._mode == Action_Mgmt_Mode.deny )
				return true;
		}
		else if ( ba instanceof Action_Optimization && ca instanceof Action_Optimization)
		{
			Action_Optimization mca = (Action_Optimization) ca;
			Action_Optimization mba = (Action_Optimization) ba;
			if (objectEqual(mca._actionName, mba._actionName) && objectEqual(mca._parameterName, mba._parameterName) )
				return true;
		}
		else if ( ba instanceof Action_L3_L4_inspect && ca instanceof Action_L3_L4_inspect)
		{
			Action_L3_L4_inspect mca = (Action_L3_L4_inspect) ca;
			Action_L3_L4_inspect mba = (Action_L3_L4_inspect) ba;

			// examine generic parameters
			String cMode = null;
			// A null mode on either inspect action gives false before anything else is read. Modes
			// are then compared by their string form, followed by three flags, the DNS maximum
			// length and four map names.
			if (mca.getMode() != null) 
			{
				cMode = mca.getMode().toString();
			}
			else
				return false;
			String bMode = null;		
			if (mba.getMode() != null) 
			{
				bMode = mba.getMode().toString();
			}	
			else
				return false;				

			if (objectEqual(cMode, bMode) 
				&& (mca.getIsStrict() == mba.getIsStrict())
				&& (mca.getIsUrlLogging() == mba.getIsUrlLogging())
				&& (mca.getIsError() == mba.getIsError())
				&& (mca.getDnsMaxLength() == mba.getDnsMaxLength()) 
				&& objectEqual(mca.getFtpPmapName(), mba.getFtpPmapName())
				&& objectEqual(mca.getHttpPmapName(), mba.getHttpPmapName())
				&& objectEqual(mca.getParaMapName(), mba.getParaMapName())
				&& objectEqual(mca.getPmapName(), mba.getPmapName())
				)
			{
				return true;
			}
		}	
		else if ( ba instanceof Action_L7_Ftp_Appl_Inspection && ca instanceof Action_L7_Ftp_Appl_Inspection)
		{
			Action_L7_Ftp_Appl_Inspection mca = (Action_L7_Ftp_Appl_Inspection) ca;
			Action_L7_Ftp_Appl_Inspection mba = (Action_L7_Ftp_Appl_Inspection) ba;		
			String cMode = null;			
			// FTP inspection actions compare only the mode, by string; a null mode on either side
			// gives false.
			if (mca.getMode() != null) 
				cMode = mca.getMode().toString();
			else
				return false;
			String bMode = null;		
			if (mba.getMode() != null) 
				bMode = mba.getMode().toString();		
			else
				return false;
						
			if (objectEqual(cMode, bMode))
				return true;
		}
		else if ( ba instanceof Action_L7_Http_Appl_Inspection && ca instanceof Action_L7_Http_Appl_Inspection)
		{
			Action_L7_Http_Appl_Inspection mca = (Action_L7_Http_Appl_Inspection) ca;
			Action_L7_Http_Appl_Inspection mba = (Action_L7_Http_Appl_Inspection) ba;
			
			// Both modes must be non-null; the rest is left to the action type's own equals.
			if (mca.getMode() != null && mba.getMode() != null && mca.equals(mba))
				return true;
		}	
		else if ( ba instanceof Action_L7_Telephony_Appl_Inspection && ca instanceof Action_L7_Telephony_Appl_Inspection)
		{
			Action_L7_Telephony_Appl_Inspection mca = (Action_L7_Telephony_Appl_Inspection) ca;
			Action_L7_Telephony_Appl_Inspection mba = (Action_L7_Telephony_Appl_Inspection) ba;
			
			if (mca.getMode() != null && mba.getMode() != null && mca.equals(mba))
				return true;
		}	
		else if ( ba instanceof Action_L7_Server_Load_Balancing_compress && ca instanceof Action_L7_Server_Load_Balancing_compress)
		{
			Action_L7_Server_Load_Balancing_compress mca = (Action_L7_Server_Load_Balancing_compress) ca;
			Action_L7_Server_Load_Balancing_compress mba = (Action_L7_Server_Load_Balancing_compress) ba;
			
			// Compression actions are equal on the default method.
			if (objectEqual(mca._defaultMethod, mba._defaultMethod))
				return true;
		}
		else if ( ba instanceof Action_opti_policy && ca instanceof Action_opti_policy)
		{
			Action_opti_policy mca = (Action_opti_policy) ca;
			Action_opti_policy mba = (Action_opti_policy) ba;
			
			if (objectEqual(mca._pMapName, mba._pMapName))
				return true;
		}
		else if (ba instanceof Action_L3_L4_load_balancing_vipUdpFastAge &&
			ca instanceof Action_L3_L4_load_balancing_vipUdpFastAge)
		{
			//  no parameters
			return true;
		}
		else if ( ba instanceof Action_L7_Server_Load_Balancing_actionList &&	ca instanceof Action_L7_Server_Load_Balancing_actionList )
		{
			Action_L7_Server_Load_Balancing_actionList mca = (Action_L7_Server_Load_Balancing_actionList) ca;
			Action_L7_Server_Load_Balancing_actionList mba = (Action_L7_Server_Load_Balancing_actionList) ba;
			// Action-list actions compare the _actionList value with objectEqual.
			if (objectEqual(mca._actionList, mba._actionList) )
				return true;
		}
		else if ( ba instanceof Action_L7_Server_Load_Balancing_serverfarm_nat 
					&&	 ca instanceof Action_L7_Server_Load_Balancing_serverfarm_nat )
		{
			Action_L7_Server_Load_Balancing_serverfarm_nat mca = (Action_L7_Server_Load_Balancing_serverfarm_nat) ca;
			Action_L7_Server_Load_Balancing_serverfarm_nat mba = (Action_L7_Server_Load_Balancing_serverfarm_nat) ba;
			// The NAT id, VLAN and mode must all match.
			if (objectEqual(mca._dynamicNatId, mba._dynamicNatId) && objectEqual(mca._vlanNo, mba._vlanNo) && objectEqual(mca._mode, mba._mode) )
				return true;		
		}
		else if ( ba instanceof Action_L7_Server_Load_Balancing_ipTos
					&&	 ca instanceof Action_L7_Server_Load_Balancing_ipTos )
		{
			Action_L7_Server_Load_Balancing_ipTos mca = (Action_L7_Server_Load_Balancing_ipTos) ca;
			Action_L7_Server_Load_Balancing_ipTos mba = (Action_L7_Server_Load_Balancing_ipTos) ba;
			// ipTos actions compare only the _ipTos value.
			if (objectEqual(mca._ipTos, mba._ipTos) )
				return true;		
		}
		
		return false;
	}

	/**
	 * Returns the actions of bpr, the first argument, that have an ActionEqual counterpart
	 * anywhere in cpr, across all groups regardless of group type. The result follows bpr's group
	 * and action order. Example: old [farm X, sticky G] against new [farm Y, sticky G] returns
	 * [sticky G]. Both rules must have non-null _actionGroups.
	 */
	public static Vector getSameActions(PolicyRule bpr, PolicyRule cpr)
	{
		Vector deltapr = new Vector();

		ActionGroup[] clist = cpr._actionGroups.toArray();
		ActionGroup[] olist = bpr._actionGroups.toArray();
		if ((clist == null || clist.length == 0) && olist == null && olist.length == 0)
			return deltapr;

		for (int k = 0; k < olist.length; k++)
		{
			Action[] baList = olist[k]._actions.toArray();
			for (int l = 0; l < baList.length; l++)
			{
				boolean hasit = false;
				Action ba = baList[l];
				for (int m = 0; m < clist.length; m++)
				{
					Action[] aList = clist[m]._actions.toArray();
					for (int n = 0; n < aList.length; n++)
					{
						Action ca = aList[n];
						if (ActionEqual(ca, ba))
						{							
							hasit = true;
							// break leaves only the innermost loop. Later cpr groups are still
							// scanned, but hasit stays true, so each matched action is added once.
							break;
						}
					}
				}
				if (hasit)
					deltapr.add(ba);
			}
		}
		return deltapr;
	}
	
	/**
	 * Returns the actions of bpr with no ActionEqual counterpart in any group of cpr; the old rule
	 * comes first. With the same example, old [farm X, sticky G] against new [farm Y, sticky G]
	 * returns [farm X].
	 */
	public static Vector getDeletedActions(PolicyRule bpr, PolicyRule cpr)
	{
		Vector deltapr = new Vector();

		ActionGroup[] clist = cpr._actionGroups.toArray();
		ActionGroup[] olist = bpr._actionGroups.toArray();
		if ((clist == null || clist.length == 0) && olist == null && olist.length == 0)
			return deltapr;

		for (int k = 0; k < olist.length; k++)
		{
			Action[] baList = olist[k]._actions.toArray();
			for (int l = 0; l < baList.length; l++)
			{
				boolean hasit = false;
				Action ba = baList[l];
				for (int m = 0; m < clist.length; m++)
				{
					Action[] aList = clist[m]._actions.toArray();
					for (int n = 0; n < aList.length; n++)
					{
						Action ca = aList[n];
						if (ActionEqual(ca, ba))
						{							
							hasit = true;
							break;
						}
					}
				}
				if (!hasit)
					deltapr.add(ba);
			}
		}
		return deltapr;
	}
	
	/**
	 * Returns the actions of cpr with no ActionEqual counterpart in any group of bpr; the old rule
	 * comes first. With the same example it returns [farm Y]. The result follows cpr's order.
	 */
	public static Vector getAddedActions(PolicyRule bpr, PolicyRule cpr)
	{
		Vector deltapr = new Vector();

		ActionGroup[] clist = cpr._actionGroups.toArray();
		ActionGroup[] olist = bpr._actionGroups.toArray();
		if ((clist == null || clist.length == 0) && olist == null && olist.length == 0)
			return deltapr;

		for (int k = 0; k < clist.length; k++)
		{
			Action[] aList = clist[k]._actions.toArray();
			for (int l = 0; l < aList.length; l++)
			{
				boolean hasit = false;
				Action ca = aList[l];
				for (int m = 0; m < olist.length; m++)
				{
					Action[] baList = olist[m]._actions.toArray();
					for (int n = 0; n < baList.length; n++)
					{
						Action ba = baList[n];
						if (ActionEqual(ca, ba))
						{
							hasit = true;
							break;
						}
					}
				}
				if (!hasit)
					deltapr.add(ca);
			}
		}
		return deltapr;
	}
	
	/**
	 * True when both groups are null, or both carry the same one of the eight listed group types.
	 * A type value outside that list returns false even when both groups share it.
	 */
	public static boolean sameActionGroupType(ActionGroup ag, ActionGroup oag)
	{

		if (ag == null && oag == null)
			return true;
		if (ag == null || oag == null)
			return false;

		if (ag._actionGroupType == ActionGroupType.LOADBALANCE
			&& oag._actionGroupType == ActionGroupType.LOADBALANCE)
			return true;			
		else if (ag._actionGroupType == ActionGroupType.ACCESS_CONTROL
			&& oag._actionGroupType == ActionGroupType.ACCESS_CONTROL)
			return true;				
		else if (ag._actionGroupType == ActionGroupType.NAT
			&& oag._actionGroupType == ActionGroupType.NAT)
			return true;		
		else if (ag._actionGroupType == ActionGroupType.MGMT
			&& oag._actionGroupType == ActionGroupType.MGMT)
			return true;		
		else if (ag._actionGroupType == ActionGroupType.CONNECTIONS
			&& oag._actionGroupType == ActionGroupType.CONNECTIONS)
			return true;	
		else if (ag._actionGroupType == ActionGroupType.REPLICATE_CONNECTIONS
			&& oag._actionGroupType == ActionGroupType.REPLICATE_CONNECTIONS)
			return true;
		else if (ag._actionGroupType == ActionGroupType.OPTIMIZATION
			&& oag._actionGroupType == ActionGroupType.OPTIMIZATION)
			return true;
		else if (ag._actionGroupType == ActionGroupType.INSPECT
			&& oag._actionGroupType == ActionGroupType.INSPECT)
			return true;
		else return false;
	
	}

	/**
	 * Null-safe equality: two nulls are equal, a single null differs, and otherwise a.equals(b)
	 * decides. For types that do not override equals, that means reference identity.
	 */
	public final static boolean objectEqual(Object a, Object b)
	{
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		return a.equals(b);
	}

	/**
	 * Compares two HTTP inspection conditions field by field and returns false at the first
	 * difference. Numeric fields are compared with !=, and type-like fields are compared by their
	 * string form.
	 */
	public static boolean sameHTTPInspectionMatchCondition(MatchCondition_HTTP_Inspection cmc, MatchCondition_HTTP_Inspection bmc)
	{	
		if (cmc == null && bmc == null)
		{
			return true;
		}
		else if (cmc == null || bmc == null)
		{
			return false;
		}
		// top level match conditions
		if (cmc.getMatchType() != null && bmc.getMatchType() == null)
		{
			return false;
		}
		else if (cmc.getMatchType() == null && bmc.getMatchType() != null)
		{
			return false;
		}
		else if (cmc.getMatchType() != null && bmc.getMatchType() != null)
		{
			String ctype = cmc.getMatchType().toString();
			String btype = bmc.getMatchType().toString();
			if (!objectEqual(ctype, btype))
			{
				return false;
			}
		}
		
		// content and type
		if (!objectEqual(cmc.getContent(), bmc.getContent()))
		{
			return false;
		}
		if (cmc.getOffset() != bmc.getOffset())
		{
			return false;
		}
		
		// content lengths
		if (cmc.getLengthMode() == null  && bmc.getLengthMode() != null)
		{
			return false;
		}
		else if (cmc.getLengthMode() != null  && bmc.getLengthMode() == null)
		{
			return false;
		}
		else if (cmc.getLengthMode() != null  && bmc.getLengthMode() != null)
		{
			if (!objectEqual(cmc.getLengthMode().toString(), bmc.getLengthMode().toString()))
			{
				return false;
			}
		}
		// Content, header and URL lengths must each match exactly, and their higher and lower
		// bounds are compared separately. A range that differs only in its upper bound therefore
		// still counts as different.
		if (cmc.getContentLength() != bmc.getContentLength())
		{
			return false;
		}
		if (cmc.getContentHigherLength() != bmc.getContentHigherLength())
		{
			return false;
		}
		if (cmc.getContentLowerLength() != bmc.getContentLowerLength())
		{
			return false;
		}
		
		// header lengths
		if (cmc.getHeaderLength() != bmc.getHeaderLength())
		{
			return false;
		}
		if (cmc.getHeaderHigherLength() != bmc.getHeaderHigherLength())
		{
			return false;
		}
		if (cmc.getHeaderLowerLength() != bmc.getHeaderLowerLength())
		{
			return false;
		}
		
		// url length
		if (cmc.getUrlLength() != bmc.getUrlLength())
		{
			return false;
		}
		if (cmc.getUrlHigherLength() != bmc.getUrlHigherLength())
		{
			return false;
		}				
		if (cmc.getUrlLowerLength() != bmc.getUrlLowerLength())
		{
			return false;
		}
		
		// header info
		if (!objectEqual(cmc.getHeaderName(), bmc.getHeaderName()))
		{
			return false;
		}
		if (!objectEqual(cmc.getHeaderValue(), bmc.getHeaderValue()))
		{
			return false;
		}
		if (cmc.getHeaderLengthType() == null && bmc.getHeaderLengthType() != null)
		{
			return false;
		}
		else if (cmc.getHeaderLengthType() != null && bmc.getHeaderLengthType() == null)
		{
			return false;
		}
		else if (cmc.getHeaderLengthType() != null && bmc.getHeaderLengthType() != null)
		{
			if (!objectEqual(cmc.getHeaderLengthType().toString(), bmc.getHeaderLengthType().toString()))
			{
				return false;
			}
		}
		if (!objectEqual(cmc.getHeaderMimeType(), bmc.getHeaderMimeType()))
		{
			return false;
		}	
		
		// request info
		if (cmc.getRequestMethodType() == null && bmc.getRequestMethodType() != null)
		{
			return false;
		}
		else if (cmc.getRequestMethodType() != null && bmc.getRequestMethodType() == null)
		{
			return false;
		}
		else if (cmc.getRequestMethodType() != null && bmc.getRequestMethodType() != null)
		{
			if (!objectEqual(cmc.getRequestMethodType().toString(), bmc.getRequestMethodType().toString()))
			{
				return false;
			}
		}
		if (!objectEqual(cmc.getRequestMethod(), bmc.getRequestMethod()))
		{
			return false;
		}		
		
		// port misuse info		
		if (cmc.getPortMisuseType() == null && bmc.getPortMisuseType() != null)
		{
			return false;
		}
		else if (cmc.getPortMisuseType() != null && bmc.getPortMisuseType() == null)
		{
			return false;
		}
		else if (cmc.getPortMisuseType() != null && bmc.getPortMisuseType() != null)
		{
			if (!objectEqual(cmc.getPortMisuseType().toString(), bmc.getPortMisuseType().toString()))
			{
				return false;
			}
		}
		
		// transfer encoding
		if (cmc.getTransferEncodingType() == null && bmc.getTransferEncodingType() != null)
		{
			return false;
		}
		else if (cmc.getTransferEncodingType() != null && bmc.getTransferEncodingType() == null)
		{
			return false;
		}
		else if (cmc.getTransferEncodingType() != null && bmc.getTransferEncodingType() != null)
		{
			if (!objectEqual(cmc.getTransferEncodingType().toString(), bmc.getTransferEncodingType().toString()))
			{
				return false;
			}
		}
		
		// URL expression
		if (!objectEqual(cmc.getUrlExpression(), bmc.getUrlExpression()))
		{
			return false;
		}
		
		// no unmatched stuff, return true
		return true;
		
	}
}
