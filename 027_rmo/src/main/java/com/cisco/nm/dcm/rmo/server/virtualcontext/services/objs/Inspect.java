/*
 * Models one inspection setting, identified by its l3l4PMId, l3l4PMRuleId and l3l4CMId, with
 * per-protocol properties chosen by an InspectType. Setters just store values, except that a
 * non-empty blocked FTP command list also turns strict mode on. convertToBlockedFtpRequestMethods
 * flattens the FTP rule actions into that blocked-command array. delta compares two instances
 * field by field for the active type and returns the reasons they differ, or an empty list when
 * nothing relevant changed. toString renders every field for logging, and supportTypes lists the
 * types offered for a given OS string.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the three id fields as both attributes and keys of this service object; the protocol
 * properties below are not listed here.
 */
@ServiceObject.Service(
		attributes = { "l3l4PMId", "l3l4PMRuleId", "l3l4CMId" },
		keys = { ("l3l4CMId"), ("l3l4PMId"), ("l3l4PMRuleId") },
		descShort = "")
public class Inspect implements ServiceObject {
	
	/**
	 * Inspection Policy Map Type
	 */
	public enum InspectType {
		/**
		 * none is the field default and is never returned by supportTypes. Every constant's
		 * toString yields its own name, so valueOf(x.toString()) gives back x, as main does with
		 * dns.
		 */
		none,
		dns {
			public String toString() {return "dns";} },
		ftp {
			public String toString() {return "ftp";}
			// Only ftp, http and sip override this, so ftp yields "ftp-inspect" while dns falls
			// back to the empty string of the shared method.
			public String getPolicyMapType() {
				return "ftp-inspect";
			}
			},
		http { 
			public String toString() {return "http";}
			public String getPolicyMapType() {
				return "http-inspect";
				}
			},
		icmp { public String toString() {return "icmp";} },
		rtsp { public String toString() {return "rtsp";} },
		
		/* The following types are only supported on ACE2 devices */
		ldap { public String toString() {return "ldap";} },
		sip { public String toString() {return "sip";}
			public String getPolicyMapType() {
				return "sip-inspect";
			}
			},
			
		h323 { public String toString() {return "h323";} },
		skinny { public String toString() {return "skinny";} },
		rsh { public String toString() {return "rsh";} }
		
		;
		
		/**
		 * @return the  type of inspection policy map. ("" means there's no policy-map for the type.)
		 */
		public String getPolicyMapType() {
			return "";
		}
		}
	

	// Starts as none, which delta handles like h323 or skinny: no field is compared, so two none
	// objects never differ.
	protected InspectType inspectType  = Inspect.InspectType.none;
	
	@Attribute(
			descShort = "L3L4PM of the virtual server",
			dispName = "",
			valType = Attribute.ValType.string)
	protected String l3l4PMId;
	
	@Attribute(
			descShort = "L3L4PM Rule of the virtual server",
			dispName = "",
			valType = Attribute.ValType.string)
	protected String l3l4PMRuleId;
	
	@Attribute(
			descShort = "L3L4CM the virtual server",
			dispName = "",
			valType = Attribute.ValType.string)
	protected String l3l4CMId;
	

	// delta compares this and secParameterMap only when the type is sip, and a null on either side
	// counts as a change.
	@Attribute(
			descShort = "",
			dispName = "",
			valType = Attribute.ValType.string)
	protected String sipParameterMap;

	protected String secParameterMap;

	protected String l3l4InspectActionId;
	
	// Stored as set; generateInspectName computes a name but never assigns it to this field.
	protected String inspectName;
	// name for the inspect
	
	/** properties **/
	
	/* DNS */
	protected Integer maxLength;
	
	/* FTP */
	protected Boolean strict;
	
	// Null until set or converted. A non-empty array turns strict on through its setter, and delta
	// compares it ignoring element order.
	protected InspectFtpRule.RequestMethod[] blockedFtpCommands = null;
	
	/* FTP - new classes */
	protected InspectFtpRuleAction[] inspectFtpRuleActions;
	
	/* HTTP - new classes */
	protected InspectHttpRuleAction[] inspectHttpRuleActions;
	
	/* SIP - additional properties */
	protected InspectSipRuleAction[] inspectSipRuleActions;
	
	/* HTTP */
	protected Boolean urlLogging;
	protected Boolean error; // ICMP only
	
	
	public InspectType getInspectType() {
		return inspectType;
	}
	public void setInspectType(InspectType inspectType) {
		this.inspectType = inspectType;
	}
	public String getL3l4PMId() {
		return l3l4PMId;
	}
	public void setL3l4PMId(String l3l4PMId) {
		this.l3l4PMId = l3l4PMId;
	}
	public String getL3l4PMRuleId() {
		return l3l4PMRuleId;
	}
	public void setL3l4PMRuleId(String l3l4PMRuleId) {
		this.l3l4PMRuleId = l3l4PMRuleId;
	}
	public String getL3l4CMId() {
		return l3l4CMId;
	}
	public void setL3l4CMId(String l3l4cmId) {
		l3l4CMId = l3l4cmId;
	}
	
	public String getSipParameterMap() {
		return sipParameterMap;
	}
	public void setSipParameterMap(String sipParameterMap) {
		this.sipParameterMap = sipParameterMap;
	}
	public String getSecParameterMap() {
		return secParameterMap;
	}
	public void setSecParameterMap(String secParameterMap) {
		this.secParameterMap = secParameterMap;
	}
	public String getL3l4InspectActionId() {
		return l3l4InspectActionId;
	}
	public void setL3l4InspectActionId(String l3l4InspectActionId) {
		this.l3l4InspectActionId = l3l4InspectActionId;
	}
	public String getInspectName() {
		return inspectName;
	}
	public void setInspectName(String inspectName) {
		this.inspectName = inspectName;
	}
	// Joins l3l4CMId and the type name with a dash, so "vs1" with http gives "vs1-http". A null id
	// is concatenated as the text "null".
	public String generateInspectName() {
		return l3l4CMId+"-"+ getInspectType().toString();
	}
	public Integer getMaxLength() {
		return maxLength;
	}
	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}
	public Boolean getStrict() {
		return strict;
	}
	public void setStrict(Boolean strict) {
		this.strict = strict;
	}
	public InspectFtpRule.RequestMethod[] getBlockedFtpCommands() {
		return blockedFtpCommands;
	}
	// A non-empty array sets strict to true, but a null or empty array leaves strict as it was
	// rather than clearing it.
	public void setBlockedFtpCommands(InspectFtpRule.RequestMethod[] blockedFtpCommands) {
		this.blockedFtpCommands = blockedFtpCommands;
		if ((blockedFtpCommands != null) && (blockedFtpCommands.length > 0)) {
			setStrict(true);
		}
	}
	public InspectFtpRuleAction[] getInspectFtpRuleActions() {
		return inspectFtpRuleActions;
	}
	// Storing new FTP rule actions does not recompute blockedFtpCommands; call
	// convertToBlockedFtpRequestMethods afterwards to derive it.
	public void setInspectFtpRuleActions(
			InspectFtpRuleAction[] inspectFtpRuleActions) {
		this.inspectFtpRuleActions = inspectFtpRuleActions;
	}
	public InspectHttpRuleAction[] getInspectHttpRuleActions() {
		return inspectHttpRuleActions;
	}
	public void setInspectHttpRuleActions(
			InspectHttpRuleAction[] inspectHttpRuleActions) {
		this.inspectHttpRuleActions = inspectHttpRuleActions;
	}
	public InspectSipRuleAction[] getInspectSipRuleActions() {
		return inspectSipRuleActions;
	}
	public void setInspectSipRuleActions(
			InspectSipRuleAction[] inspectSipRuleActions) {
		this.inspectSipRuleActions = inspectSipRuleActions;
	}
	public Boolean getUrlLogging() {
		return urlLogging;
	}
	public void setUrlLogging(Boolean urlLogging) {
		this.urlLogging = urlLogging;
	}
	public Boolean getError() {
		return error;
	}
	public void setError(Boolean error) {
		this.error = error;
	}
	
	/* HTTP default action */
	
	protected InspectHttpRuleAction.Action defaultAction = InspectHttpRuleAction.Action.permit;
	// defaultAction starts as permit, so it is null only if explicitly set that way.
	public InspectHttpRuleAction.Action getDefaultAction() {
		return defaultAction;
	}
	public void setDefaultAction(InspectHttpRuleAction.Action defaultAction) {
		this.defaultAction = defaultAction;
	}
	
	/* SIP */
	
	protected InspectSipRuleAction.Action defaultSipAction = InspectSipRuleAction.Action.permit;
	public InspectSipRuleAction.Action getDefaultSipAction() {
		return defaultSipAction;
	}
	public void setDefaultSipAction(InspectSipRuleAction.Action defaultAction) {
		this.defaultSipAction = defaultAction;
	}
	
	// Starts false rather than null, so a fresh object differs in delta from one whose logging was
	// set to true or to null.
	protected Boolean defaultSipLogging = false;
	public Boolean getDefaultSipLogging() {
		return defaultSipLogging;
	}
	public void setDefaultSipLogging(Boolean defaultLogging) {
		this.defaultSipLogging = defaultLogging;
	}
	
	
	
	// Rebuilds blockedFtpCommands from the FTP rule actions. An inline action adds its own request
	// method; otherwise every non-null tuple method of its attached rule is taken. The HashMap
	// keyed by method drops duplicates, so an inline get plus a rule with tuples get and put gives
	// a two-element array whose order follows the map, not the input. With no actions the result
	// is an empty array, not null. Strict is left untouched because the field is assigned
	// directly, bypassing the setter.
	public void convertToBlockedFtpRequestMethods() {
		
		HashMap resolveMap = new HashMap();
		
		if ((inspectFtpRuleActions != null) && (inspectFtpRuleActions.length > 0)) {
			for (int i=0; i<inspectFtpRuleActions.length; i++) {

				InspectFtpRuleAction ruleAction = inspectFtpRuleActions[i];
						
				// An inline action whose request method is null adds nothing, and its attached
				// rule, if any, is not consulted.
				if (ruleAction.getUseInline() == true) {
					
					if (ruleAction.getRequestMethod() != null) {
						resolveMap.put(ruleAction.getRequestMethod(), ruleAction.getRequestMethod());
					}
				}
				
				// if it's not inline, collect the request methods from the rule's tuples
				else if (ruleAction.getInspectFtpRule() != null) {
					InspectFtpRule ftpRule = ruleAction.getInspectFtpRule();
					InspectFtpRuleTuple[] tuples = ftpRule.getInspectFtpRuleTuples();
					if (tuples != null) {
						for (int j=0; j<tuples.length; j++) {
							if ( (tuples[j] != null) && (tuples[j].getRequestMethod() != null)){
								resolveMap.put(tuples[j].getRequestMethod(), tuples[j].getRequestMethod());
							}
						}
					}
				}
			}
		}
		
		// Sizing from values() and then calling toArray fills the new array in place, so its
		// length equals the number of distinct methods.
		blockedFtpCommands = new InspectFtpRule.RequestMethod[resolveMap.values().size()];
		resolveMap.values().toArray(blockedFtpCommands);
	}
	
	// Prints "dns is:dns", showing that valueOf and toString agree for dns.
	public static void main(String[] args) {
		InspectType x = InspectType.valueOf("dns");
		System.out.println("dns is:" + x.toString());
	}
	
	// Reasons returned by delta. empty marks a field that is set on one side and null on the
	// other. wrongObject and inspectType end the comparison at once.
	public enum DeltaReason {
		wrongObject,
		empty, inspectType, dnsLength, icmpError, ftpStrict, blockedFtpCommand,
		
		urlLogging, defaultSipLogging,
		httpRuleAction, sipRuleAction,
		
		defaultSipAction, defaultAction, sipParameterMap, secParameterMap,
	}
	
	// Returns the reasons this object and other differ in the fields that matter for this object's
	// type; an empty list means no relevant change. Most fields follow one pattern: both non-null
	// and unequal adds the field's own reason, exactly one null adds empty or the field's reason,
	// and both null adds nothing. The id fields are never compared. The raw list can also hold
	// Strings, because the http and sip rule-action checks add the empty reason's name joined with
	// text.
	public List delta(Object other) {
		
		List deltaReasons = new ArrayList();
		
		//
		// object or type cannot be changed.
		//
		if (other instanceof Inspect == false) {
			deltaReasons.add(DeltaReason.wrongObject);
			return deltaReasons;
		}
		
		Inspect otherInspect = (Inspect) other;
		// A type change is reported alone, and no further field is compared.
		if (inspectType.equals(otherInspect.getInspectType()) == false) {
			deltaReasons.add(DeltaReason.inspectType);
			return deltaReasons;
		}

		//
		// DNS would only change length
		//
		
		if (inspectType.equals(InspectType.dns)) {
			// For example maxLength 512 against 1024 adds dnsLength, while 512 against null adds
			// empty.
			if ((maxLength != null) && (otherInspect.getMaxLength() != null) && maxLength.equals(otherInspect.getMaxLength()) == false) {
				deltaReasons.add(DeltaReason.dnsLength);
			}
			
			if ((maxLength != null) && (otherInspect.getMaxLength() == null)) {
				deltaReasons.add(DeltaReason.empty);
			}
			if ((maxLength == null) && (otherInspect.getMaxLength() != null)) {
				deltaReasons.add(DeltaReason.empty);
			}
			return deltaReasons;
		}

		//
		// ICMP - error
		//

		if (inspectType.equals(InspectType.icmp)) {
			// The ICMP error flag follows the same pattern: true against false adds icmpError, and
			// a null on one side adds empty.
			if ((error != null) && (otherInspect.getError() != null) && error.equals(otherInspect.getError()) == false) {
				deltaReasons.add(DeltaReason.icmpError);
			}

			if ((error != null) && (otherInspect.getError() == null)) {
				deltaReasons.add(DeltaReason.empty);
			}
			if ((error == null) && (otherInspect.getError() != null)) {
				deltaReasons.add(DeltaReason.empty);
			}
			
			return deltaReasons;
		}

		//
		// ldap, rsh -- nothing is compared.
		//
		if (inspectType.equals(InspectType.ldap) ||
				inspectType.equals(InspectType.rsh)) {
			// These types carry no compared property, so their result is always empty.
			return deltaReasons;
		}

		//
		// RTSP
		//
		
		if (inspectType.equals(InspectType.rtsp)) {
			return deltaReasons;
		}
		
		//
		// FTP -- strict and blockFTPCommand
		//
		if (inspectType.equals(InspectType.ftp)) {

			// arrayContentCompare ignores order, so [get, put] against [put, get] adds nothing.
			// The three checks exclude each other, so blockedFtpCommand is added at most once.
			if ((blockedFtpCommands != null) && (otherInspect.getBlockedFtpCommands() != null)
					&& ( arrayContentCompare(blockedFtpCommands, otherInspect.getBlockedFtpCommands() ) == false) ) {
				deltaReasons.add(DeltaReason.blockedFtpCommand);
			}

			if ((blockedFtpCommands != null) && (otherInspect.getBlockedFtpCommands() == null)) {
				deltaReasons.add(DeltaReason.blockedFtpCommand);
			}
			if ((blockedFtpCommands == null) && (otherInspect.getBlockedFtpCommands() != null)) {
				deltaReasons.add(DeltaReason.blockedFtpCommand);
			}
			
			// Strict is compared only when this object blocks no commands, since a non-empty list
			// sets strict through setBlockedFtpCommands. The other object's blocked list does not
			// gate this check.
			if ((blockedFtpCommands == null) || (blockedFtpCommands.length == 0)) {
				if ((strict != null) && (otherInspect.getStrict() != null) 
						&& strict.equals(otherInspect.getStrict()) == false) {
					deltaReasons.add(DeltaReason.ftpStrict);
				}

				if ((strict == null) && (otherInspect.getStrict() != null)) {
					deltaReasons.add(DeltaReason.ftpStrict);
				}
				if ((strict != null) && (otherInspect.getStrict() == null)) {
					deltaReasons.add(DeltaReason.ftpStrict);
				}
			}
			return deltaReasons;
		}
		
		
		//
		// HTTP -- rule actions, default action, urlLogging
		//
		
		if (inspectType.equals(InspectType.http)) {
			
			// Rule actions are matched position by position, so the same actions in another order
			// count as a change.
			if ((inspectHttpRuleActions != null) && (otherInspect.getInspectHttpRuleActions() != null)
					&& (compareHttpRuleActions(inspectHttpRuleActions, otherInspect.getInspectHttpRuleActions()) == false)) {
				deltaReasons.add(DeltaReason.httpRuleAction);
			}
			
			// A null list against an empty array adds nothing because of the length checks. The
			// element added here is the String "emptyon rule action", not a DeltaReason.
			if ((inspectHttpRuleActions != null) && (inspectHttpRuleActions.length > 0) && (otherInspect.getInspectHttpRuleActions() == null)) {
				deltaReasons.add(DeltaReason.empty + "on rule action");
			}
			if ((inspectHttpRuleActions == null) && (otherInspect.getInspectHttpRuleActions() != null)
					&& (otherInspect.getInspectHttpRuleActions().length > 0)) {
				deltaReasons.add(DeltaReason.empty + " (other) on rule action");
			}
			
			// A null on one side adds empty here, not defaultAction.
			if ((defaultAction != null) && (otherInspect.getDefaultAction() != null) &&
					defaultAction.equals(otherInspect.getDefaultAction()) == false) {
				deltaReasons.add(DeltaReason.defaultAction);
			}

			if ((defaultAction != null) && (otherInspect.getDefaultAction() == null)) {
				deltaReasons.add(DeltaReason.empty);
			}
			if ((defaultAction == null) && (otherInspect.getDefaultAction() != null)) {
				deltaReasons.add(DeltaReason.empty);
			}
			
			// Unlike defaultAction, a null on one side of urlLogging adds urlLogging itself.
			if ((urlLogging != null) && (otherInspect.getUrlLogging() != null) &&
					urlLogging.equals(otherInspect.getUrlLogging()) == false) {
				deltaReasons.add(DeltaReason.urlLogging);
			}

			if ((urlLogging == null) && (otherInspect.getUrlLogging() != null)) {
				deltaReasons.add(DeltaReason.urlLogging);
			}
			if ((urlLogging != null) && (otherInspect.getUrlLogging() == null)) {
				deltaReasons.add(DeltaReason.urlLogging);
			}

			return deltaReasons;
			
		}
		
		
		//
		// SIP -- rule actions, parameter maps, default action and logging
		//
		
		if (inspectType.equals(InspectType.sip)) {
			// SIP rule actions use the same index-by-index comparison and the same String-valued
			// empty entries as the http branch.
			if ((inspectSipRuleActions != null) && (otherInspect.getInspectSipRuleActions() != null)
					&& (compareSipRuleActions(inspectSipRuleActions, otherInspect.getInspectSipRuleActions()) == false)) {
				deltaReasons.add(DeltaReason.sipRuleAction);
			}

			if ((inspectSipRuleActions != null) && (inspectSipRuleActions.length > 0) && (otherInspect.getInspectSipRuleActions() == null)) {
				deltaReasons.add(DeltaReason.empty + "(other) on sipRuleAction");
			}
			if ((inspectSipRuleActions == null) && (otherInspect.getInspectSipRuleActions() != null)
					&& (otherInspect.getInspectSipRuleActions().length > 0)) {
				deltaReasons.add(DeltaReason.empty + " on sipRuleAction");
			}
			
			// Each parameter map adds its own reason whether the values differ or just one side is
			// null.
			if ((sipParameterMap != null) && (otherInspect.getSipParameterMap() != null) &&
					sipParameterMap.equals(otherInspect.getSipParameterMap()) == false) {
				deltaReasons.add(DeltaReason.sipParameterMap);
			}

			if ((sipParameterMap != null) && (otherInspect.getSipParameterMap() == null)) {
				deltaReasons.add(DeltaReason.sipParameterMap);
			}
			if ((sipParameterMap == null) && (otherInspect.getSipParameterMap() != null)) {
				deltaReasons.add(DeltaReason.sipParameterMap);
			}
			

			if ((secParameterMap != null) && (otherInspect.getSecParameterMap() != null) &&
					secParameterMap.equals(otherInspect.getSecParameterMap()) == false) {
				deltaReasons.add(DeltaReason.secParameterMap);
			}

			if ((secParameterMap != null) && (otherInspect.getSecParameterMap() == null)) {
				deltaReasons.add(DeltaReason.secParameterMap);
			}
			if ((secParameterMap == null) && (otherInspect.getSecParameterMap() != null)) {
				deltaReasons.add(DeltaReason.secParameterMap);
			}
			
			
			// defaultSipAction adds empty when one side is null, while defaultSipLogging below
			// adds its own reason in that case.
			if ((defaultSipAction != null) && (otherInspect.getDefaultSipAction() != null) &&
					defaultSipAction.equals(otherInspect.getDefaultSipAction()) == false) {
				deltaReasons.add(DeltaReason.defaultSipAction);
			}

			if ((defaultSipAction != null) && (otherInspect.getDefaultSipAction() == null)) {
				deltaReasons.add(DeltaReason.empty);
			}
			if ((defaultSipAction == null) && (otherInspect.getDefaultSipAction() != null)) {
				deltaReasons.add(DeltaReason.empty);
			}
			
			if ((defaultSipLogging != null) && (otherInspect.getDefaultSipLogging() != null) &&
					defaultSipLogging.equals(otherInspect.getDefaultSipLogging()) == false) {
				deltaReasons.add(DeltaReason.defaultSipLogging);
			}

			if ((defaultSipLogging == null) && (otherInspect.getDefaultSipLogging() != null)) {
				deltaReasons.add(DeltaReason.defaultSipLogging);
			}
			if ((defaultSipLogging != null) && (otherInspect.getDefaultSipLogging() == null)) {
				deltaReasons.add(DeltaReason.defaultSipLogging);
			}
			return deltaReasons;
			
		}
		
		// Reached only for none, h323 and skinny, which have no branch, so their list is always
		// empty.
		return deltaReasons;
	}
	
	// Requires equal lengths, then checks that each element of one equals some element of two, so
	// order is ignored. The inner loop keeps scanning after a match.
	private boolean arrayContentCompare(InspectFtpRule.RequestMethod[] one, InspectFtpRule.RequestMethod[] two) {
		if (one.length != two.length) {
			return false;
		}
		
		for (int i=0; i<one.length; i++) {
			boolean onefound = false;
			for (int j=0; j < two.length; j++) {
				if (one[i].equals(two[j])) {
					onefound =true;
				}
			}
			if (!onefound) {
				return false;
			}
		}
		return true;
	}
	
	// Unlike the FTP comparison, elements are matched by index using the action class's equals.
	private boolean compareHttpRuleActions(InspectHttpRuleAction[] one, InspectHttpRuleAction[] two) {
		if (one.length != two.length) {
			return false;
		}
		
		for (int i=0; i<one.length; i++) {
			
			if (one[i].equals(two[i]) == false) {
				return false;
			}
		}
		return true;
	}
	
	private boolean compareSipRuleActions(InspectSipRuleAction[] one, InspectSipRuleAction[] two) {
		if (one.length != two.length) {
			return false;
		}
		for (int i=0; i<one.length; i++) {
			
			if (one[i].equals(two[i]) == false) {
				return false;
			}
		}
		return true;
	}
	
	// Builds a multi-line dump with one label:value line per scalar field. Null fields print as
	// "null" through string concatenation, except the default SIP and HTTP actions, which print
	// N/A.
	public String toString(){
		StringBuffer buf =new StringBuffer();
		buf.append("InspectType:"+inspectType.toString());
		buf.append("\n");
		buf.append("L3L4PolicyMapId:"+ l3l4PMId);
		buf.append("\n");
		buf.append("L3L4PolicyMapRuleId:"+  l3l4PMRuleId);
		buf.append("\n");
		buf.append("L3L4CMId(vserver):"+l3l4CMId);
		buf.append("\n");
		buf.append("L3L4InspectActionId:"+ l3l4InspectActionId);
		buf.append("\n");
		buf.append("InspectName:"+ inspectName);
		buf.append("\n");
		
		//DNS 
		buf.append("DNSMaxLength:"+maxLength);
		buf.append("\n");
		//FTP
		buf.append("FtpStrict:"+ strict);
		buf.append("\n");
		
		//ICMP
		buf.append("ICMPError:"+error);
		buf.append("\n");
		//HTTP
	    buf.append("URLLogging:"+urlLogging);
	    buf.append("\n");
	    buf.append("FTPBlockedCommands:");
	    buf.append("\n");
	    
	    buf.append("SipParameterMap:"+sipParameterMap);
	    buf.append("\n");
	    buf.append("SecParameterMap:"+secParameterMap);
	    buf.append("\n");
	    
	    // Null entries are skipped. Names are separated by single spaces with no trailing newline,
	    // so the next label follows on the same line.
	    if (null!=blockedFtpCommands) {
	    	for(int i=0; i< blockedFtpCommands.length; i++) {
	    		if (null!=blockedFtpCommands[i]) {
	    			buf.append(blockedFtpCommands[i].toString());
	    			buf.append(" ");
	    		}
	    	}
	    }

	    buf.append("InspectFTPRuleActions:");
	    if (inspectFtpRuleActions != null) {
	    	buf.append("\n");
	    	buf.append("count:" + inspectFtpRuleActions.length);
	    	buf.append("\n");
	    	for (int i=0; i<inspectFtpRuleActions.length; i++) {
	    		if (inspectFtpRuleActions[i] != null) {
	    			buf.append(inspectFtpRuleActions[i].toString());
	    			buf.append("\n");
	    		}
	    	}
	    }
	    buf.append("\n");

	    buf.append("InspectHttpRuleActions:");
	    if (inspectHttpRuleActions != null) {
	    	buf.append("\n");
	    	buf.append("count:" + inspectHttpRuleActions.length);
	    	buf.append("\n");
	    	// The index label is appended even when the entry is null, unlike the FTP loop above.
	    	for (int i=0; i<inspectHttpRuleActions.length; i++) {
	    		buf.append("Action#: " + i);
	    		if (inspectHttpRuleActions[i] != null) {
	    			buf.append(inspectHttpRuleActions[i].toString());
	    			buf.append("\n");
	    		}
	    	}
	    }
	    buf.append("\n");

	    buf.append("InspectSipRuleActions:");
	    if (inspectSipRuleActions != null) {
	    	buf.append("\n");
	    	buf.append("\tcount:" + inspectSipRuleActions.length);
	    	buf.append("\n");
	    	for (int i=0; i<inspectSipRuleActions.length; i++) {
	    		buf.append("\t******************** Action#: " + i);
	    		buf.append("\n");
	    		if (inspectSipRuleActions[i] != null) {
	    			buf.append(inspectSipRuleActions[i].toString());
	    			buf.append("\n");
	    		}
	    	}
	    }
	    buf.append("\n");
	    
	    buf.append("DefaultSipActions:");
	    if (defaultSipAction != null) {
	    	buf.append(defaultSipAction.toString());
	    } else {
	    	buf.append("N/A");
	    }
	    buf.append("\n");

	    buf.append("DefaultSipLogging:");
	    if (defaultSipLogging != null) {
	    	buf.append(defaultSipLogging.toString());
	    }
	    buf.append("\n");
	    
	    
	    buf.append("DefaultActions:");
	    if (defaultAction != null) {
	    	buf.append(defaultAction.toString());
	    } else {
	    	buf.append("N/A");
	    }
	    buf.append("\n");

	    return buf.toString();
	}
	
	
	// Returns the five base types for any OS string and adds five more only when osType equals
	// "ACE2" exactly, case included. none is never in the list.
	public List supportTypes(String osType) {
		ArrayList ret = new ArrayList();
		
		ret.add(InspectType.dns);
		ret.add(InspectType.ftp);
		ret.add(InspectType.http);
		ret.add(InspectType.icmp);
		ret.add(InspectType.rtsp);
		
		if (osType.equals("ACE2")) {
			ret.add(InspectType.ldap);
			ret.add(InspectType.sip);
			ret.add(InspectType.h323);
			ret.add(InspectType.skinny);
			ret.add(InspectType.rsh);
		}
		
		return ret;
	}
}
