/*
 * Holds one SIP inspection match condition: a condition type plus the values that belong to that
 * type, converted to and from flat maps keyed by column names such as "Matchconditiontype".
 * getRuleMatchRmoColValues writes the condition type and only the fields of that type, and
 * loadFromRMO reads the same keys back, with convertToType turning stored strings into Integer and
 * enum values. equals and hashCode also consider only the condition type and its own fields, so
 * values left in fields of other types never change equality. The two nested enums map between
 * display names (toString) and the names written to the maps (toRMOName).
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

import java.util.HashMap;

public class InspectSipRuleMatch implements ServiceObject{
	/**
	 * Not written to or read from the column maps, and not compared in equals or used in hashCode.
	 */
	protected Integer seqNo;
	
	public InspectSipRuleMatch(){
	}
	
	public InspectSipRuleMatch(MatchConditionType matchConditionType){
		this.matchConditionType = matchConditionType;
	}
	
	public Integer getSeqNo() {
		return seqNo;
	}
	public void setSeqNo(Integer seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * Defaults to none, which owns no fields, so a fresh object writes just the condition-type
	 * column, with the value "none".
	 */
	MatchConditionType matchConditionType = MatchConditionType.none;
	
	/**
	 * toString gives the display name and toRMOName the name written to the maps. Constants
	 * without their own toRMOName fall back to toString, so uri gives "uri" and "uri-length",
	 * while calledParty gives "called-party" for both.
	 */
	public enum MatchConditionType{
		none,
		messagePath{
			public String toString(){
				return "message-path";
			}
		},requestMethod{
			public String toString(){
				return "request-method";
			}
			public String toRMOName(){
				return "sip-request-method";
			}
		},imSubscriber{
			public String toString(){
				return "im-subscriber";
			}
		},thirdPartyRegistration{
			public String toString(){
				return "third-party-registration";
			}
			public String toRMOName(){
				return "third-party";
			}
		},uri{
			public String toString(){
				return "uri";
			}
			public String toRMOName(){
				return "uri-length";
			}
		},calledParty{
			public String toString(){
				return "called-party";
			}
		},callingParty{
			public String toString(){
				return "calling-party";
			}
		},contentType{
			public String toString(){
				return "content-type";
			}
			public String toRMOName(){
				return "sip-content-type";
			}
		},contentLength{
			public String toString(){
				return "content-length";
			}
			public String toRMOName(){
				return "sip-content-length";
			}
		};
		
		public String toRMOName(){
			return this.toString();
		}
		
		/**
		 * Walks the constants in declaration order and, for each, compares the input first against
		 * toRMOName and then against toString, ignoring case. "URI-LENGTH" and "uri" both give
		 * uri, and "none" gives none. Null input or no match prints a console message and returns
		 * null.
		 */
		public static MatchConditionType toMatchConditionType(String com){
			if (com==null){
				System.out.println("the match condition type is null");
				return null;
			}
			MatchConditionType[] coms = MatchConditionType.values();
			for (MatchConditionType type: coms){
				if (type.toRMOName().equalsIgnoreCase(com)){
					return type;
				}
				
				if (type.toString().equalsIgnoreCase(com)){
					return type;
				}
				
			}
			System.out.println("CANNOT find the match condition type:"+com);
			return null;
		}
		/**
		 * No constant overrides this, so it returns false for all of them.
		 */
		public boolean needSpecialDisplayName(){
			return false;
		}
	};
	
	/**
	 * Each of these fields only matters while matchConditionType selects it; the map, load and
	 * equality code ignore it otherwise.
	 */
	private String messagePath;
	private RequestMethod requestMethod;
	private String imSubscriber;
	private String thirdPartyRegistration;
	public static final String URI_TYPE_SIP = "Sip Uri";
	public static final String URI_TYPE_TEL = "Tel Uri";
	private String uriType;
	
	/**
	 * Each constant's toString returns its own name in lower case, and toRequestMethod matches
	 * that name without regard to case, so "INVITE" gives invite. Null or an unknown name prints a
	 * message and returns null.
	 */
	public enum RequestMethod{
		ack{
			public String toString(){
				return "ack";
			}
		},bye{
			public String toString(){
				return "bye";
			}
		},cancel{
			public String toString(){
				return "cancel";
			}
		},info{
			public String toString(){
				return "info";
			}
		},invite{
			public String toString(){
				return "invite";
			}
		},message{
			public String toString(){
				return "message";
			}
		},notify{
			public String toString(){
				return "notify";
			}
		},options{
			public String toString(){
				return "options";
			}
		},prack{
			public String toString(){
				return "prack";
			}
		},refer{
			public String toString(){
				return "refer";
			}
		},register{
			public String toString(){
				return "register";
			}
		},subscribe{
			public String toString(){
				return "subscribe";
			}
		},unknown{
			public String toString(){
				return "unknown";
			}
		},update{
			public String toString(){
				return "update";
			}
		};
		
		public static RequestMethod toRequestMethod(String com){
			if (com==null){
				System.out.println("the request method type is null");
				return null;
			}
			RequestMethod[] coms = RequestMethod.values();
			for (RequestMethod type: coms){
				if (type.toString().equalsIgnoreCase(com)){
					return type;
				}
			}
			System.out.println("CANNOT find the request method :"+com);
			return null;
		}
	};
	
	public MatchConditionType getMatchConditionType() {
		return matchConditionType;
	}

	public void setMatchConditionType(MatchConditionType matchConditionType) {
		this.matchConditionType = matchConditionType;
	}

	public String getMessagePath() {
		return messagePath;
	}

	public void setMessagePath(String messagePath) {
		this.messagePath = messagePath;
	}

	public RequestMethod getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(RequestMethod requestMethod) {
		this.requestMethod = requestMethod;
	}
	
	
	public String getImSubscriber() {
		return imSubscriber;
	}
	public void setImSubscriber(String imSubscriber) {
		this.imSubscriber = imSubscriber;
	}
	public String getThirdPartyRegistration() {
		return thirdPartyRegistration;
	}
	public void setThirdPartyRegistration(String thirdPartyRegistration) {
		this.thirdPartyRegistration = thirdPartyRegistration;
	}
	
	
	public String getUriType() {
		return uriType;
	}

	public void setUriType(String uriType) {
		this.uriType = uriType;
	}

	/**
	 * New objects start with "gt" as the uri operator; loadFromRMO replaces it with a stored operator.
	 */
	private String uriOperator="gt";
	/**
	 * Becomes null on load when the stored text is missing or is not a decimal integer.
	 */
	private Integer uriLength;
	private String calledParty;
	private String callingParty;
	/**
	 * Compared case-sensitively by isContentTypeSdp.
	 */
	public static final String CONTENT_TYPE_SDP = "sdp";
	private String contentType;

	public String getUriOperator() {
		return uriOperator;
	}

	public void setUriOperator(String uriOperator) {
		this.uriOperator = uriOperator;
	}

	public Integer getUriLength() {
		return uriLength;
	}

	public void setUriLength(Integer uriLength) {
		this.uriLength = uriLength;
	}

	public String getCalledParty() {
		return calledParty;
	}

	public void setCalledParty(String calledParty) {
		this.calledParty = calledParty;
	}

	public String getCallingParty() {
		return callingParty;
	}

	public void setCallingParty(String callingParty) {
		this.callingParty = callingParty;
	}

	/**
	 * Uses an exact, case-sensitive equals, so "SDP" gives false. A null content type also gives
	 * false rather than null.
	 */
	public Boolean isContentTypeSdp(){
		if (contentType != null){
			return contentType.equals(CONTENT_TYPE_SDP);
		}
		return false;
	}
	
	
	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * Starts as "gt" and, as with the uri operator, loadFromRMO replaces it with a stored operator.
	 */
	private String contentOperator="gt";
	private Integer contentLength;

	public String getContentOperator() {
		return contentOperator;
	}

	public void setContentOperator(String contentOperator) {
		this.contentOperator = contentOperator;
	}

	public Integer getContentLength() {
		return contentLength;
	}

	public void setContentLength(Integer contentLength) {
		this.contentLength = contentLength;
	}
	
	/**
	 * Maps a column name to itself. This lists which columns exist and carries no value, and a
	 * null name adds nothing.
	 */
	private void addAttr(HashMap attrs, String colName){
		if (colName != null){
			attrs.put(colName, colName);
		}
	}
	
	/**
	 * A null value becomes "" and a condition type becomes its toRMOName. Any other value becomes
	 * its toString, so requestMethod invite is written as "invite" and uri as "uri-length". With
	 * wantValue false the column name is stored in place of the value.
	 */
	private void addAttr(HashMap attrs, boolean wantValue, String colName, Object value){
		String strValue = "";
		if (value != null){
			strValue = value.toString();
		}
		if (value instanceof MatchConditionType){
			MatchConditionType condType = (MatchConditionType)value;
			strValue = condType.toRMOName();
		}
		attrs.put(colName, wantValue?strValue: colName);
	}
	
	/**
	 * Lists all thirteen match columns whatever the current condition type, each mapped to its own
	 * name.
	 */
	public HashMap getRuleMatchRmoCols(){
		HashMap attrs = new HashMap();
		this.addAttr(attrs, "Matchconditiontype");
		this.addAttr(attrs, "Matchmessagepath");
		this.addAttr(attrs, "Matchrequestmethod");
		this.addAttr(attrs, "Matchimsubscriber");
		this.addAttr(attrs, "Matchthirdparty");
		this.addAttr(attrs, "Matchuritype");
		this.addAttr(attrs, "Matchurioperator");
		this.addAttr(attrs, "Matchurilength");
		this.addAttr(attrs, "Matchcontenttype");
	
		this.addAttr(attrs, "Matchcalledparty");
		this.addAttr(attrs, "Matchcallingparty");
	
		this.addAttr(attrs, "Matchcontentoperator");
		this.addAttr(attrs, "Matchcontentlength");
		return attrs;
	}
	
	public HashMap getRuleMatchRmoColValues(){
		return getRuleMatchRmoColValues(true);
	}
	
	/**
	 * Always writes the condition-type key, then adds only the keys for that type. For example,
	 * uri adds three more keys (type, length, operator) and contentLength adds two. A null or none
	 * type leaves just the one key; for null its value is "".
	 */
	public HashMap getRuleMatchRmoColValues(boolean wantValue){
		HashMap attrs = new HashMap();
		// Goes through the MatchConditionType branch of addAttr, so the stored name (toRMOName) is
		// written, which toMatchConditionType accepts on load.
		this.addAttr(attrs, wantValue, "Matchconditiontype", this.matchConditionType);
		if (matchConditionType == MatchConditionType.messagePath){
			this.addAttr(attrs, wantValue, "Matchmessagepath", this.messagePath);
		}
		
		else if (matchConditionType == MatchConditionType.requestMethod){
			this.addAttr(attrs, wantValue, "Matchrequestmethod", this.requestMethod);
		}
		else if (matchConditionType == MatchConditionType.imSubscriber){
			this.addAttr(attrs, wantValue, "Matchimsubscriber", this.imSubscriber);
		}
		else if (matchConditionType == MatchConditionType.thirdPartyRegistration){
			this.addAttr(attrs, wantValue, "Matchthirdparty", this.thirdPartyRegistration);
		}
		else if (matchConditionType == MatchConditionType.uri){
			this.addAttr(attrs, wantValue, "Matchuritype", this.uriType);
			this.addAttr(attrs, wantValue, "Matchurilength", this.uriLength);
			this.addAttr(attrs, wantValue, "Matchurioperator", this.uriOperator);
		}
		else if (matchConditionType == MatchConditionType.calledParty){
			this.addAttr(attrs, wantValue, "Matchcalledparty", this.calledParty);
		}
		else if (matchConditionType == MatchConditionType.callingParty){
			this.addAttr(attrs, wantValue, "Matchcallingparty", this.callingParty);
		}
		
		else if (matchConditionType == MatchConditionType.contentLength){
			this.addAttr(attrs, wantValue, "Matchcontentlength", this.contentLength);
			this.addAttr(attrs, wantValue, "Matchcontentoperator", this.contentOperator);
		}
		
		else if (matchConditionType == MatchConditionType.contentType){
			this.addAttr(attrs, wantValue, "Matchcontenttype", this.contentType);
		}
	
		return attrs;
	}
	
	/**
	 * Picks a parser by the type name: "Integer" gives null when the value is missing or not
	 * numeric, because Integer.valueOf throws NumberFormatException for null as well. "Boolean"
	 * gives false for null. The two enum names go through their lookup methods. If a stored value
	 * is not a String, the cast throws, the stack trace is printed, and the raw map value is
	 * returned, which is also what happens for any unrecognised type name.
	 */
	private Object convertToType(String type, HashMap attrs, String key){
		try{
			if (type.equalsIgnoreCase("Integer")){
				try{
					return Integer.valueOf((String)attrs.get(key));
				}
				catch(NumberFormatException e){
					return null;
				}
			}
			
			if (type.equalsIgnoreCase("String")){
				return (String)attrs.get(key);
			}

			if (type.equalsIgnoreCase("Boolean")){
				return Boolean.valueOf((String)attrs.get(key));
			}

			if (type.equalsIgnoreCase("RequestMethod")){
				return RequestMethod.toRequestMethod((String)attrs.get(key));
			}

			if (type.equalsIgnoreCase("MatchConditionType")){
				return MatchConditionType.toMatchConditionType((String)attrs.get(key));
			}
			
		}
		catch(Exception e){
			System.out.println("conversion error:");
			e.printStackTrace();
		}

		return attrs.get(key);
	}
	public void loadFromRMO(HashMap attrs){
		// Only the fields of the loaded condition type are read, so values of other types keep
		// whatever this object already held. A missing or unknown condition type
		// leaves matchConditionType null, and then no other field is read.
		this.matchConditionType = (MatchConditionType) convertToType("MatchConditionType", attrs, "Matchconditiontype");
		System.out.println("matchConditionType:"+matchConditionType);
		if (matchConditionType == MatchConditionType.messagePath){
			this.messagePath = (String) convertToType("String", attrs, "Matchmessagepath");
		}
		if (matchConditionType == MatchConditionType.requestMethod){
			this.requestMethod = (RequestMethod) convertToType("RequestMethod", attrs, "Matchrequestmethod");
		}
		if (matchConditionType == MatchConditionType.imSubscriber){
			this.imSubscriber = (String) convertToType("String", attrs, "Matchimsubscriber");
		}
		if (matchConditionType == MatchConditionType.thirdPartyRegistration){
			this.thirdPartyRegistration = (String) convertToType("String", attrs, "Matchthirdparty");
		}
		if (matchConditionType == MatchConditionType.uri){
			this.uriType = (String) convertToType("String", attrs, "Matchuritype");
			this.uriLength = (Integer)convertToType("Integer", attrs, "Matchurilength");
			// A missing operator keeps the current one ("gt" on a new object) rather than clearing
			// it; the length is overwritten with null when it is missing.
			String uriOp = (String) convertToType("String", attrs, "Matchurioperator");
			if (uriOp != null) this.uriOperator = uriOp;
		}
		
		if (matchConditionType == MatchConditionType.calledParty){
			this.calledParty = (String) convertToType("String", attrs, "Matchcalledparty");
		}

		if (matchConditionType == MatchConditionType.callingParty){
			this.callingParty = (String) convertToType("String", attrs, "Matchcallingparty");
		}
		
		if (matchConditionType == MatchConditionType.contentLength){
			this.contentLength = (Integer) convertToType("Integer", attrs, "Matchcontentlength");
			// As with the uri operator, a missing content operator leaves the existing value in
			// place.
			String contentOp = (String) convertToType("String", attrs, "Matchcontentoperator");
			if (contentOp != null) this.contentOperator = contentOp;
		}
		
		if (matchConditionType == MatchConditionType.contentType){
			this.contentType = (String) convertToType("String", attrs, "Matchcontenttype");
		}
		
	}
	
	public static void main(String args[]){
	}
	
	/**
	 * Accepts any InspectSipRuleMatch, subclasses included, and compares the condition types by
	 * identity before comparing that type's fields. Operators and seqNo are not compared, so two
	 * uri matches with length 100 and the same uri type are equal even if one uses "gt" and the
	 * other "lt".
	 */
	public boolean equals(Object object){
		if (!(object instanceof InspectSipRuleMatch)){
			return false;
		}
		
		InspectSipRuleMatch rm = (InspectSipRuleMatch)object;
		
		if (matchConditionType!=rm.getMatchConditionType()){
			return false;
		}
		
		if(!compareMatchConditionFields(rm)){
			return false;
		}
		return true;
	}
	
	public int hashCode(){
		// Derived only from the condition type, so objects that equals accepts always hash alike:
		// null gives 0, none gives 1 and uri (ordinal 5) gives 6.
		return matchConditionType == null ? 0 : matchConditionType.ordinal() + 1;
	}
	
	/**
	 * Each check only runs for this object's own condition type, and the other object's type is
	 * already known to be the same. A null or none type matches no check, so the method returns
	 * true.
	 */
	private boolean compareMatchConditionFields(InspectSipRuleMatch rm){
		if (matchConditionType == MatchConditionType.messagePath){
			if (!compare(this.messagePath,rm.getMessagePath() )) return false;
		}
		
		if (matchConditionType == MatchConditionType.requestMethod){
			if (!compare(this.requestMethod,rm.getRequestMethod() )) return false;
		}
		if (matchConditionType == MatchConditionType.imSubscriber){
			if (!compare(this.imSubscriber,rm.getImSubscriber() )) return false;
		}
		if (matchConditionType == MatchConditionType.thirdPartyRegistration){
			if (!compare(this.thirdPartyRegistration,rm.getThirdPartyRegistration() )) return false;
		}
		if (matchConditionType == MatchConditionType.uri){
			if (!compare(this.uriLength, rm.getUriLength())) return false;
			if (!compare(this.uriType, rm.getUriType())) return false;
		}
		
		if (matchConditionType == MatchConditionType.calledParty){
			if (!compare(this.calledParty,rm.getCalledParty() )) return false;
		}
		if (matchConditionType == MatchConditionType.callingParty){
			if (!compare(this.callingParty,rm.getCallingParty() )) return false;
		}
		
		if (matchConditionType == MatchConditionType.contentLength){
			if (!compare(this.contentLength,rm.getContentLength() )) return false;
		}
		
		if (matchConditionType == MatchConditionType.contentType){
			if (!compare(this.contentType,rm.getContentType() )) return false;
		}
		
		return true;
	}
	
	/**
	 * Null-aware equality: two nulls are equal, a single null is not, and otherwise the result
	 * comes from a.equals(b) in every branch.
	 */
	private boolean compare(Object a, Object b){
			if ((a!=null)&&(b==null)){
				return false;
			}
			
			if ((a==null)&&(b!=null)){
				return false;
			}
			
			if ((a!=null)&&(b!=null)){
				if (a instanceof Integer){
					return a.equals(b);
				}
				
				else if (a instanceof String){
					return a.equals(b);
				}
				
				return a.equals(b);
			}
		return true;
	}
	
	/**
	 * Gives an empty string when the condition type is null. Otherwise it prints every non-null
	 * field, whatever the type, so values kept from an earlier type still appear. The uri part
	 * appears only when uriLength is set, and neither operator field is read here.
	 */
	public String toString(){
		StringBuffer buf = new StringBuffer();
		if (this.matchConditionType!=null){
			buf.append("ConditionType: "+this.matchConditionType);
			buf.append("   ");
			if (this.messagePath!=null){
				buf.append("message-path:"+this.messagePath);
				buf.append(" | ");
			}
			if (this.requestMethod!=null){
				buf.append("request-method:"+this.requestMethod);
				buf.append(" | ");
			}
			if (this.imSubscriber!=null){
				buf.append("im-subscriber:"+this.imSubscriber);
				buf.append(" | ");
			}
			
			if (this.thirdPartyRegistration!=null){
				buf.append("third-party-registration:"+this.thirdPartyRegistration);
				buf.append(" | ");
			}
			if (this.uriLength!=null){
				buf.append("uri type is "+this.uriType+ " length gt "+this.uriLength);
				buf.append(" | ");
			}

			if (this.calledParty!=null){
				buf.append("called-party:"+this.calledParty);
				buf.append(" | ");
			}
			if (this.callingParty!=null){
				buf.append("calling-party:"+this.callingParty);
				buf.append(" | ");
			}

			if (this.contentLength!=null){
				buf.append("content-length is greater than:"+this.contentLength);
				buf.append(" | ");
			}
			if (this.contentType!=null){
				buf.append("content-type is "+this.contentType);
			}
			
		}
		return buf.toString();
	}
}
