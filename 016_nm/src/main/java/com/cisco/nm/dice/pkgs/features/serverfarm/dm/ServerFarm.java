/*
 * Holds one server farm's settings, filled from a parsed configuration command tree by parse and
 * changed later through setters, several of which check ranges. parse reads the farm header, then
 * walks each mode subcommand in order. It sets predictor, health, fail-action, bind and threshold
 * fields, and it collects return-code maps and real servers. Return-code maps are keyed by
 * "min:max" in _retCodeMaps and real servers by a name-and-port string in _realServers. getReal
 * and getRetCode create and store an entry when the key is missing, so a lookup through them also
 * adds. Most integer fields start at -1 until a value is read or set.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ServerFarm implements Serializable {
	//Device Mapping Properties
	public String _sfName = "";
	//Both Server Farm Common feilds
	public ServerFarmType _sfType = ServerFarmType.host;
	/**
	 * Stays ipv4 unless parse sees the address-ipv6 keyword on the farm header.
	 */
	public AddressType _addressType = AddressType.ipv4;
	/**
	 * Stays -1 until a bindid subcommand or setBindId gives a value.
	 */
	public int _bindId = -1;
	public String _description = "";
	//Predictor feilds
	public PredictorType _predictor = PredictorType.roundrobin;    
	/**
	 * Stays null unless a hash address predictor line carries MASK-TYPE.
	 */
	public MaskType _maskType = null;
	/**
	 * Set for the hash address predictor; parse stores an all-ones mask when that line has no
	 * IP-MASK.
	 */
	public Netmask _ipMask = null;
	public String _urlPrefix = "";
	public String _urlSuffix = "";
	public int _slowStartDuration = -1;
	public String _cookie = "";
	public String _header = "";
	public String _beginPattern = "";
    public String _endPattern = "";
    public int _length = -1;
    public int _offset = -1;
    public int _assessTime =-1;
    public int _leastBandwidthSamples = -1;
    public String _prSnmpName = "";
    public String _responseType = "";
    public int _responseSamples = -1;
    public int _thresholdTime = -1;
	//Transparent fields
	public FailActionType  _faction = null;
	public boolean _isTransparent = false;
	/**
	 * Maps a "NAME:PORT" or bare-port string to its Reals object; the key format is built in
	 * parse.
	 */
	public Hashtable _realServers = new Hashtable();
	/**
	 * Maps a "min:max" string to its RetCodeMap; the first map stored for an id is kept.
	 */
	public Hashtable _retCodeMaps = new Hashtable();
	/**
	 * Probe names in the order added; neither parse nor addProbe checks for duplicates.
	 */
	public Vector  _probes = new Vector();
	public boolean _healthFlag = false;
	public int _hretries = -1;
	public int _finterval = -1;
	/**
	 * Unlike most numeric fields these start at 0, and one partial-threshold subcommand sets both
	 * together.
	 */
	public int _partialThreshold = 0;       
	public int _backInservice = 0;
	
	public ServerFarm() {}
	public ServerFarm(String sfName) { 
		_sfName = sfName;
	}  
	
	/********************/
	/* Get Operations */
	/********************/
	public String getName() { return _sfName; }    
	public ServerFarmType getType() { return _sfType; }
	/**
	 * Descriptions come out in the order of PredictorType.getAll, so index i here matches element
	 * i there.
	 */
	public String[] getPredictorTypeAsStr(){
		PredictorType[] pd = PredictorType.getAll();
		String[] pdstr = new String[pd.length];
		for(int i=0; i<pd.length; i++){
			pdstr[i]= pd[i].getDescr();
		}
		return pdstr;
	}
	
	/**
	 * Linear search by description; an unknown description falls back to roundrobin instead of
	 * null, and a null descr throws NullPointerException at equals.
	 */
	public PredictorType getPredictorType(String descr){
		PredictorType[] pd = PredictorType.getAll();
		for(int i=0; i<pd.length; i++){
		if(descr.equals(pd[i].getDescr()))
	      return pd[i];
		}
		return PredictorType.roundrobin;
	}
	
	public int getBindId() { return _bindId;}
	public PredictorType getPredictor() { return _predictor; }	
	public MaskType getMaskTypeType(){ return  _maskType;  }
	public Netmask getIPMask(){ return  _ipMask; }
    public int getSlowStartDuration(){ return _slowStartDuration; }
    public String getUrlPrefix() { return _urlPrefix; }
    public String getUrlSuffix() { return _urlSuffix; }
    public String getCookie() { return _cookie; }
    public String getHeader() { return _header; }
	public AddressType getAddressType() { return _addressType; }
	/** A farm read or added without a failaction line holds none as null: its fail action is none. */
	public FailActionType getfaction() { return _faction == null ? FailActionType.none : _faction;  }
	public boolean isTransparent() { return _isTransparent; }
	
	/**
	 * Copies into a new array, so a caller writing to the result leaves _probes unchanged; with no
	 * probes the array is empty.
	 */
	public String[] getProbes() { 
		String[] probes = new String[_probes.size()];
		_probes.copyInto(probes);
		return probes;
	}
	
	public void addProbe(String probe){
		_probes.add(probe);
		
	}
	
	/**
	 * Vector.remove drops only the first equal entry and does nothing when the name is absent.
	 */
	public void deleteProbe(String probe){
		_probes.remove(probe);
	}

	public boolean getHealthFlag() {return _healthFlag; }
	public int getRetryCount() {return _hretries; }
	public int getRetryInterval() {return _finterval; }
	public String getDescription() { return _description; }
	public int getPartialThreshold() { return _partialThreshold; }
	public int getBackInservice() { return _backInservice; }
	
	public String getbeginPattern(){ return _beginPattern;  }
    public String getEndPattern(){ return _endPattern; }
    public String getPrSnmpName() { return _prSnmpName; }
    public String getResponseType() { return _responseType; }
    public int getLength(){ return _length; }
    public int getOffset() { return _offset; }
    public int getAssessTime() { return _assessTime; }
    public int getLeastBandwidthSamples(){ return _leastBandwidthSamples; }
    public int getResponseSamples() { return _responseSamples;  }
    public int getThresholdTime(){ return _thresholdTime;}
    
	/**********************/
	/* Set Operations */
	/**********************/
	public void setName(String sfName) throws DiceException {
		// Rejects null or blank, then trims and upper-cases before checking characters. Example: "
		// web1 " is stored as "WEB1", while " web farm " becomes "WEB FARM" and throws on the
		// inner space.
		if ((sfName == null) || (sfName.trim().length() == 0)){
			throw new DiceException("");
		}
		sfName = sfName.trim().toUpperCase();
		// server farm name should not contain whitespace or '?' char
		int count = sfName.length();
		for (int i=0; i < count; i++){
			if (Character.isWhitespace(sfName.charAt(i))){
				throw new DiceException("");
			}
			if (sfName.charAt(i) == '?'){
				throw new DiceException("");
			}
		}
		// The length check runs after trimming, so surrounding spaces do not count toward the 64.
		if (sfName.length() > 64){
			throw new DiceException("A server farm  name cannot exceed 64 characters.");
		}
		_sfName = sfName;
	}
	
	public void setType(ServerFarmType sfType){ _sfType = sfType; }
	public void setPredictor(PredictorType predictor) throws DiceException {
		_predictor = predictor;
	}
	public void setMaskType(MaskType maskType){ _maskType =  maskType; }
	public void setIPMask(String ipMask)throws DiceException{
        // A null or blank string clears the mask rather than parsing an empty value.
        if ((ipMask == null) || (ipMask.trim().length() == 0))
           _ipMask = null;
        else
          _ipMask= new Netmask(ipMask);
         
    }
	
	public void setBindId(int bindId) throws DiceException {
		// Values up to 65535 are stored; 65536 throws and keeps the old value.
		if(bindId > 65535 ) throw new DiceException("Please enter valid BindId value");
		else _bindId = bindId;
	}
	
	public void setSlowStartDuration(int slowStartDuration)throws DiceException{
		// Both ends are inclusive: 0 and 65535 are accepted, -1 and 65536 throw.
		if(slowStartDuration < 0  || slowStartDuration > 65535) throw new DiceException("Please enter valid Slow start duration value");
		else	_slowStartDuration = slowStartDuration;
		
	}
	
	public void setCookie(String cookie) throws DiceException {
		 // Names up to 63 characters are accepted and 64 throws; a null cookie throws
		 // NullPointerException at length().
		 if(cookie.length() < 0 || cookie.length() > 63 ) throw new DiceException("Please enter valid cookie name value");
		 _cookie = cookie;
	}
	
	public void setHeader(String header) throws DiceException{
		if(header.length() < 0 || header.length() > 63 ) throw new DiceException("Please enter valid header name value");
		_header = header;
	}
	
	public void setUrlPrefix (String urlPrefix) throws DiceException{
		// Accepts up to 255 characters; the same limit holds in setUrlSuffix.
		if(urlPrefix.length() < 0 || urlPrefix.length() > 255 ) throw new DiceException("Please enter valid Url begin pattern value");
		_urlPrefix = urlPrefix;
	}
	
	public void setUrlSuffix(String urlSuffix)throws DiceException{
		if(urlSuffix.length() < 0 || urlSuffix.length() > 255 ) throw new DiceException("Please enter valid Url end pattern value");
		_urlSuffix = urlSuffix;
	}
	
	public void setAddressType(AddressType addType){ _addressType = addType; }
	public void setfaction(FailActionType faction){ _faction = faction; }
	public void setDescription(String description) {_description = description; }
	public void setTransparent(boolean isTransparent){ _isTransparent = isTransparent; }
	
	/**
	 * Returns null instead of throwing when the deep clone fails, so callers must check the
	 * result.
	 */
	public ServerFarm cloneServerFarm() {
		ServerFarm clonedServerFarm = null;
		try { 
			clonedServerFarm = (ServerFarm)Cloner.deepClone(this);
		}
		catch (Exception ex) { 
			clonedServerFarm = null;
		}
		return clonedServerFarm;
	}

	
	/**
	 * Get-or-create: a missing name gets a new Reals that is stored before returning, so the
	 * result is never null and the lookup itself adds the real.
	 */
	public Reals getReal(String rsname){
		Reals rs;
		Object obj =_realServers.get(rsname);
		if (obj != null)
			return (Reals)obj;
		rs = new Reals(rsname);
		_realServers.put(rsname, rs);
		return rs;
	}
	
	public boolean isRealExist(String rsname){
		Object obj =_realServers.get(rsname);
		if (obj != null)
			return true;
		return false;   
	}
	
	/**
	 * Stores under rs._rsName with no duplicate check, replacing any real already held under that
	 * name.
	 */
	public void addReal(Reals rs) throws DiceException{
		_realServers.put(rs._rsName, rs);
		
	}
	
	public void addReal(String sfname, Reals rs) throws DiceException{
		// A duplicate name throws with the name as the second argument and stores nothing.
		if(isRealExist(rs._rsName)) throw new DiceException("Real already exists",rs._rsName);
		_realServers.put(rs._rsName, rs);
		String[] newReals = new String[1];
		newReals[0] = rs._rsName;
		
	}
	
	/**
	 * Copies the keys and sorts them by String order, so the result does not depend on Hashtable
	 * order. Example: keys "web2:80" and "web1:443" come back as "web1:443", "web2:80".
	 */
	public String[] getRealsName(){
	
		Set c = _realServers.keySet();
		Iterator ite = c.iterator();
		String[] rc = new String[c.size()];
		 
		for(int i = 0 ; ite.hasNext(); i++){
			rc[i] = (String)ite.next();
		}
		Arrays.sort(rc);
		return rc;
	}
	
	public void deleteReal(String rsname) throws DiceException{
		_realServers.remove(rsname);
		
	}
   
	/**
	 * Get-or-create like getReal: an unknown id gets a new RetCodeMap that is stored and returned.
	 */
	public RetCodeMap getRetCode(String retCodeId){
		RetCodeMap retc;
		Object obj =_retCodeMaps.get(retCodeId);
		if (obj != null)
			return (RetCodeMap)obj;
		retc = new RetCodeMap(retCodeId);
		_retCodeMaps.put(retCodeId, retc);
		return retc;
	}
	
	public boolean isRetCodeExist(String retCodeId){
		Object obj =_retCodeMaps.get(retCodeId);
		if (obj != null)
			return true;
		return false;
	}
	
	/**
	 * Keeps the first map for an id; a later map with the same id is dropped without error, so a
	 * repeated retcode range in parse does not replace the first.
	 */
	public void addRetCode(RetCodeMap retc) throws DiceException{
		if (! isRetCodeExist(retc.getRetCodeId()))
			_retCodeMaps.put(retc.getRetCodeId(), retc);
	}
	
	public String[] getRetCodeIds(){
		
		Set c = _retCodeMaps.keySet();
		Iterator ite = c.iterator();
		String[] rc = new String[c.size()];
		 
		for(int i = 0 ; ite.hasNext(); i++){
			rc[i] = (String)ite.next();
		}
		Arrays.sort(rc);
		return rc;
	}
	
	/**
	 * Unlike deleteReal, an absent id throws here.
	 */
	public void deleteRetCode(String retCodeId) throws DiceException{
		if (! isRetCodeExist(retCodeId))
			throw new DiceException("Retcode map doesn't exist", retCodeId);
		_retCodeMaps.remove(retCodeId);
	}
	
	/**
	 * Stores the caller's Vector itself, so later changes to that Vector appear in this farm.
	 */
	public void setProbes(Vector probes){  _probes = probes; 	}
	public void setHealthFlag(boolean healthFlag){ _healthFlag = healthFlag; }
	/**
	 * Accepts 0 to 65534, one less than the retry interval's upper limit.
	 */
	public void setRetryCount(int hretries)throws DiceException{	
		if(hretries < 0 || hretries > 65534 ) throw new DiceException("Please enter valid retry count value");
		else	_hretries = hretries;
		
	}
	public void setRetryInterval(int finterval)throws DiceException{
		if(finterval < 0  || finterval > 65535) throw new DiceException("Please enter valid retry interval value");
		else	_finterval = finterval;
	}

	public void setPartialThreshold(int partialThreshold){ _partialThreshold = partialThreshold; }
	public void setBackInservice(int backInservice){  _backInservice = backInservice; }
	public void setLength(int length){ _length = length; }
	public void setOffset(int offset){ _offset = offset; }
	public void setAssessTime(int assessTime){ _assessTime = assessTime; }
	public void setLeastBandwidthSamples(int samples){ _leastBandwidthSamples = samples; }
	public void setResponseSamples(int samples){ _responseSamples = samples; }
	public void setThresholdTime(int thresholdTime){ _thresholdTime = thresholdTime; }	
	public void setBeginPattern(String beginPattern){ _beginPattern = beginPattern; }
    public void setEndPattern(String endPattern){ _endPattern = endPattern; }
    public void setPrSnmpName(String prSnmpName){ _prSnmpName = prSnmpName; }
    public void setResponseType(String responseType){ _responseType = responseType; }
    
	/**
	 * Later subcommands of the same kind overwrite scalar fields, while probe lines append and
	 * rserver lines merge into the Reals under the same key. Integer.parseInt throws
	 * NumberFormatException on non-numeric values, which propagates out.
	 */
	public void parse(CmdValues subcv, Device _device) throws DiceException {
		Reals rs = null;
		// lookupEnum returns null for an unknown label, and that null is stored as the type.
		_sfType = ServerFarmType.lookupEnum(subcv.getValue("TYPE"));
		
		if(subcv.containsKey("address-ipv6"))
			_addressType = AddressType.ipv6;
		
		if(subcv.containsKey("transparent"))
			_isTransparent = true;
		
		ConfigValues cfgsubVals = subcv.getModeCmdsValues();
		// With no subcommands only type, address family and transparency are set, and the log line
		// is not written.
		if(cfgsubVals == null) return;
		/* the sub commands in the server farm */
		int numCmds = cfgsubVals.numCmds();
		for (int j = 0; (j < numCmds); j++){
			CmdValues subcv1 = cfgsubVals.getCmdValues(j);
			
			
			// A predictor line with PREDICTOR-TYPE takes that type directly; DURATION is read only
			// when slowstart is present.
			if( subcv1.getCmdName().equals("predictor") && subcv1.containsKey("PREDICTOR-TYPE")){
				_predictor = PredictorType.lookupEnum(subcv1.getValue("PREDICTOR-TYPE"));
				if(subcv1.containsKey("slowstart"))
					_slowStartDuration = Integer.parseInt(subcv1.getValue("DURATION"));
			}else if(subcv1.getCmdName().equals("predictor") && subcv1.containsKey("hash")){
				// Within a hash predictor line the first matching keyword in this chain decides
				// the predictor; fields of other predictor kinds keep their earlier values.
				if(subcv1.containsKey("address")){					
					_predictor = PredictorType.hash_address;					
					if(subcv1.containsKey("MASK-TYPE")){						
						_maskType =  MaskType.lookupEnum(subcv1.getValue("MASK-TYPE"));
						}
					// An explicit IP-MASK wins; otherwise the default all-ones mask is stored.
					if(subcv1.containsKey("IP-MASK")){
						_ipMask = new Netmask(subcv1.getValue("IP-MASK"));						
						}
					else{
						//Indicates default value
						_ipMask = new Netmask("255.255.255.255");				  		
					}				
				}
				
				else if(subcv1.containsKey("cookie")){
					_predictor = PredictorType.hash_cookie;
					_cookie = subcv1.getValue("COOKIE-NAME");
				}
				
				else if(subcv1.containsKey("header")){
					_predictor = PredictorType.hash_header;
					_header = subcv1.getValue("HEADER-NAME");
				}
				
				else if(subcv1.containsKey("url")){
					_predictor = PredictorType.hash_url;
					if(subcv1.containsKey("begin-pattern"))
						_urlPrefix = subcv1.getValue("URL-PREFIX");
					if(subcv1.containsKey("end-pattern"))
						_urlSuffix = subcv1.getValue("URL-SUFFIX");
				}	else if(subcv1.containsKey("content") || subcv1.containsKey("layer4-payload") ){
					// Content and layer4-payload share the pattern, length and offset fields;
					// layer4-payload then overrides the type to hash_layer4.
					_predictor = PredictorType.hash_content;
					if(subcv1.containsKey("layer4-payload"))
						_predictor = PredictorType.hash_layer4;
					if(subcv1.containsKey("begin-pattern"))
						_beginPattern = subcv1.getValue("BEGIN-PATTERN");
					if(subcv1.containsKey("end-pattern"))
						_endPattern = subcv1.getValue("END-PATTERN");
					if(subcv1.containsKey("length"))
						_length = Integer.parseInt(subcv1.getValue("LENGTH"));
					if(subcv1.containsKey("offset"))
						_offset = Integer.parseInt(subcv1.getValue("OFFSET"));                    
				} else if(subcv1.containsKey("least-bandwidth")){
					_predictor = PredictorType.leastbandwidth;
					if(subcv1.containsKey("samples")) 
						_leastBandwidthSamples = Integer.parseInt(subcv1.getValue("SAMPLES"));
					if(subcv1.containsKey("assess-time"))
						_assessTime = Integer.parseInt(subcv1.getValue("ASSESS-TIME"));                                                    

				} else if(subcv1.containsKey("least-loaded")){
					_predictor = PredictorType.leastloaded;
					if(subcv1.containsKey("probe"))
						_prSnmpName = subcv1.getValue("PR-SNMP");                    

				} else if(subcv1.containsKey("response")){
					_predictor = PredictorType.response;
					// With neither syn keyword the response type becomes app-req-to-resp.
					if(subcv1.containsKey("syn-to-close"))
						_responseType = "syn-to-close";
					else if(subcv1.containsKey("syn-to-synack"))
						_responseType = "syn-to-synack";
					else
						_responseType = "app-req-to-resp";
					if(subcv1.containsKey("samples"))
						_responseSamples = Integer.parseInt(subcv1.getValue("SAMPLES"));
					if(subcv1.containsKey("threshold"))
						_thresholdTime = Integer.parseInt(subcv1.getValue("THRESHOLD"));
				}
			}
			if(subcv1.getCmdName().equals("partial-threshold")){
				// PAR-TH and BACK-INSER are both read from the same line.
				_partialThreshold = Integer.parseInt(subcv1.getValue("PAR-TH"));
				_backInservice = Integer.parseInt(subcv1.getValue("BACK-INSER"));
			}			
			if(subcv1.getCmdName().equals("failaction") && subcv1.containsKey("MODE")){
				_faction = FailActionType.lookupEnum(subcv1.getValue("MODE"));				
			}
			
			if(subcv1.getCmdName().equals("retcode")){
				// With RETTYPE, threshold and reset are read, and resume time only when
				// resume-service is present; without RETTYPE the type is count and all three stay
				// -1.
				long threshold = -1, resumeTime = -1, reset = -1;
				RetCodeType retcodetype;
				if(subcv1.containsKey("RETTYPE")){
					retcodetype = RetCodeType.lookupEnum(subcv1.getValue("RETTYPE"));
					threshold = Long.parseLong(subcv1.getValue("THRESHOLD"));
					reset = Long.parseLong(subcv1.getValue("RESET"));
					if(subcv1.containsKey("resume-service"))
						resumeTime = Long.parseLong(subcv1.getValue("RESUME-SERVICE"));
				}
				else
					retcodetype = RetCodeType.count;   // command is "retcode <typecode>"
					
				int minRetCode = Integer.parseInt(subcv1.getValue("MIN"));
				int maxRetCode = Integer.parseInt(subcv1.getValue("MAX"));
				// The id joins both bounds. Example: MIN 200 and MAX 299 give "200:299".
				String retCodeId = new String(minRetCode + ":" + maxRetCode);
				RetCodeMap retc = new RetCodeMap(retCodeId, retcodetype, threshold, reset, resumeTime);
				addRetCode(retc);
			}
			
			if(subcv1.getCmdName().equals("bindid")) _bindId=Integer.parseInt(subcv1.getValue("ID-VALUE"));   	
			if(subcv1.getCmdName().equals("description"))_description = subcv1.getValue("DESCRIPTION");
			// A transparent subcommand sets the same flag as the transparent keyword on the farm
			// header.
			if(subcv1.getCmdName().equals("transparent")) _isTransparent = true;
			if(subcv1.getCmdName().equals("probe") && subcv1.containsKey("PROBE-NAME")) _probes.add(subcv1.getValue("PROBE-NAME"));
			// Both COUNT and SECONDS must be present; these values are stored directly, without
			// the range checks in setRetryCount and setRetryInterval.
			if(subcv1.getCmdName().equals("health") && subcv1.containsKey("COUNT") && subcv1.containsKey("SECONDS") ){
				_healthFlag = true;
				_hretries = Integer.parseInt(subcv1.getValue("COUNT"));                    
				_finterval = Integer.parseInt(subcv1.getValue("SECONDS"));    
			}
			
			if(subcv1.getCmdName().equals("rserver")) {
				// Key is "NAME:PORT" for a named server and the bare port otherwise, with "0" when
				// no PORT is given. Example: REAL-NAME web1 without PORT gives "web1:0"; unnamed
				// with PORT 80 gives "80".
				String tempname = "";
				boolean isNamed = false;
				if(subcv1.containsKey("REAL-NAME")){ 
					tempname = subcv1.getValue("REAL-NAME")+":";
					isNamed = true;
				}
				if(subcv1.containsKey("PORT"))
					tempname += subcv1.getValue("PORT");
				else tempname += "0";
				
				// getReal creates the entry on first sight, so repeated rserver lines with one key
				// update the same Reals.
				rs = getReal(tempname);
	
				if(rs!=null){
					if(subcv1.containsKey("local")) rs._local=true;
					// The named flag is set before rs.parse reads the rest of the line.
					rs.setType(isNamed);
					rs.parse(subcv1);	
									 		   	         
				}
				
			}	
		}
		Log.println("Parsing is done for ServerFarm module");
	}

	public void print() {
	}
	

	public void printReals(){
		// Walks the real names in sorted order from getRealsName.
		String[] reals = getRealsName();
		for(int i = 0; i < reals.length; i++){
				Reals rs = (Reals)_realServers.get(reals[i]);
				 
		}
	}
}
