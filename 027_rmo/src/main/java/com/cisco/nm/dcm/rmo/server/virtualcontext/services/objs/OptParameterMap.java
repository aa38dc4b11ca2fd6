/*
 * Models one named parameter map as a service object. Each field holds one setting and is
 * declared, through @Attribute and @Field, as a column of the Optimizationparametermap row
 * selected by the ${optName} key placeholder. Class-level annotations add a delete of that row and
 * a listing of the table's rows whose Type column is "optimization". The methods are plain
 * accessors that read or replace one field each, with no checks and no links between fields, so
 * any range or pairing of values is left to callers. optName is the key in every row mapping and
 * in the delete, so it identifies the one row that all the other fields describe.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.ColVal;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.Field;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.MultiTableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpDelete;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.OpList;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableKey;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping.TableRow;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute.ValType;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

@Service(attributes = {
		"optName",
		"type",
		"Ignoreservercontent",
		"Asoptimizeratepercent",
		"Aspassthruratepercent",
		"Summaryvalue",
		"Postcontentbufferlimit",
		"Requestgroupingstring",
		"Bfanonymouslevel",
		"Cachekeymodifier",
		"Cachettlmax",
		"Cachettlmin",
		"Cachettlpercent",
		"Cacheparameter",
		"Canonicalurl",
		"Condensecacheablecontent",
		"Condensefirstvisit",
		"Condensepagesizemin",
		"Condensepagesizemax",
		"Clientscriptdefault",
		"Condenseexiframe",
		"Condenseexnonascii",
		"Condenseexscript",
		"Expiressetting",
		"Expiressettingsec",
		"Extractmeta",
		"Ffrefreshpolicy",
		"Rbdeltapercent",
		"Rbflashforwardpercent",
		"Rbhistorysize",
		"Rbmodcooloffperiod",
		"Rbresetperiod",
		"Cachepolicyrequest",
		"Cachepolicyresponse",
		"Utf8threshold",
		"Sltriggerpercent",
		"Slttlchangepercent",
		"Deltatype",
		"Deltanameprefix",
		"parametermapMimetypes"},
	keys="optName",
	descShort="Parameter Maps")

@OpDelete(multiTableRows={@MultiTableRow(
		tableRows={@TableRow(
				table="Optimizationparametermap",
				keyIndexes={"${optName}"})})})

@OpList(cols={@ColVal(col="Type", val="optimization")}, tableKeys={@TableKey(key=0,table="Optimizationparametermap")},
	tableRows={@TableRow(table="Optimizationparametermap",keyIndexes={"*"})})

public class OptParameterMap implements ServiceObject
{
	
	// Returns the key value named by every ${optName} placeholder in this class; it is null until
	// setOptName runs, because the field has no initializer.
	public String getOptName() {
		return optName;
	}

	// Unlike every other setter here, this one also writes a line to standard output on each call;
	// a null name is still stored and prints as "setoptname null" through string concatenation.
	public void setOptName(String optName) {
		System.out.println("setoptname "+optName);
		this.optName = optName;
	}

	// The key is mapped to the column Name, not to a column named after the field; the @Service
	// keys entry and each ${optName} placeholder spell this field's name, so a rename touches all
	// of them.
	@Attribute(dispName="Parameter Maps",valType=Attribute.ValType.string, descShort="Parameter Maps.")
	@Field(col="Name", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String optName;
	
	// Returns "optimization" on a fresh object, since this field has an initializer, unlike
	// optName and every setting field except parametermapMimetypes.
	public String getType() {
		return type;
	}

	// Stores any value; once it is anything other than "optimization", this object no longer
	// matches the Type filter declared in @OpList.
	public void setType(String type) {
		this.type = type;
	}

	// Starts as "optimization", the same literal the @OpList filter uses, and is the only
	// attribute marked isHidden; its column is Type, capitalized unlike the field.
	@Attribute(dispName="Type",valType=Attribute.ValType.string, descShort="Parameter-Map Type.", isHidden=true)
	@Field(col="Type", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String type = "optimization";
	
	public String getIgnoreservercontent() {
		return Ignoreservercontent;
	}

	// The parameter differs from the field only in the case of its first letter, so the
	// unqualified assignment reaches the field; renaming the parameter to the field's exact
	// spelling would turn it into a self-assignment that leaves the field unchanged. Every setter
	// below relies on the same pattern.
	public void setIgnoreservercontent(String ignoreservercontent) {
		Ignoreservercontent = ignoreservercontent;
	}

	// No initializer, so the value is null until set. From here on, each @Field column is spelled
	// exactly as its field, except for parametermapMimetypes.
	@Attribute(dispName="Ignoreservercontent",valType=Attribute.ValType.string, descShort="Ignoreservercontent")
	@Field(col="Ignoreservercontent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Ignoreservercontent;	
	
	// Integer getters in this class return null when the field was never set; unboxing that
	// result, as in int p = getAsoptimizeratepercent(), throws NullPointerException, and the same
	// holds for every Boolean getter.
	public Integer getAsoptimizeratepercent() {
		return Asoptimizeratepercent;
	}

	public void setAsoptimizeratepercent(Integer asoptimizeratepercent) {
		Asoptimizeratepercent = asoptimizeratepercent;
	}

	// Integer fields are declared with valType integer, matching the Java type; setters take any
	// Integer, so values such as -5, 150 or null are stored as given.
	@Attribute(dispName="Asoptimizeratepercent",valType=Attribute.ValType.integer, descShort="Asoptimizeratepercents")
	@Field(col="Asoptimizeratepercent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Asoptimizeratepercent;
	
	public Integer getAspassthruratepercent() {
		return Aspassthruratepercent;
	}

	public void setAspassthruratepercent(Integer aspassthruratepercent) {
		Aspassthruratepercent = aspassthruratepercent;
	}

	// Stored independently of Asoptimizeratepercent; no method here reads one when the other
	// changes.
	@Attribute(dispName="Aspassthruratepercent",valType=Attribute.ValType.integer, descShort="Aspassthruratepercent")
	@Field(col="Aspassthruratepercent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Aspassthruratepercent;
	
	public Integer getSummaryvalue() {
		return Summaryvalue;
	}

	public void setSummaryvalue(Integer summaryvalue) {
		Summaryvalue = summaryvalue;
	}

	@Attribute(dispName="Summaryvalue",valType=Attribute.ValType.integer, descShort="Summaryvalue")
	@Field(col="Summaryvalue", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Summaryvalue;
	
	public Integer getPostcontentbufferlimit() {
		return Postcontentbufferlimit;
	}

	public void setPostcontentbufferlimit(Integer postcontentbufferlimit) {
		Postcontentbufferlimit = postcontentbufferlimit;
	}

	// Like the other Integer columns, null here is a state distinct from 0: an unset limit stays
	// null rather than defaulting to zero.
	@Attribute(dispName="Postcontentbufferlimit",valType=Attribute.ValType.integer, descShort="Postcontentbufferlimit")
	@Field(col="Postcontentbufferlimit", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Postcontentbufferlimit;
	
	public String getRequestgroupingstring() {
		return Requestgroupingstring;
	}

	public void setRequestgroupingstring(String requestgroupingstring) {
		Requestgroupingstring = requestgroupingstring;
	}
	
	// String columns carry valType string; the setter stores the given reference, null included,
	// with no trimming or format check.
	@Attribute(dispName="Requestgroupingstring",valType=Attribute.ValType.string, descShort="Requestgroupingstring")
	@Field(col="Requestgroupingstring", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Requestgroupingstring;
	
	public Integer getBfanonymouslevel() {
		return Bfanonymouslevel;
	}

	public void setBfanonymouslevel(Integer bfanonymouslevel) {
		Bfanonymouslevel = bfanonymouslevel;
	}

	@Attribute(dispName="Bfanonymouslevel",valType=Attribute.ValType.integer, descShort="Bfanonymouslevel")
	@Field(col="Bfanonymouslevel", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Bfanonymouslevel;
	
	public String getCachekeymodifier() {
		return Cachekeymodifier;
	}

	public void setCachekeymodifier(String cachekeymodifier) {
		Cachekeymodifier = cachekeymodifier;
	}
	
	// Stored as given; no code here combines it with Cacheparameter or the cache policy strings.
	@Attribute(dispName="Cachekeymodifier",valType=Attribute.ValType.string, descShort="Cachekeymodifier")
	@Field(col="Cachekeymodifier", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Cachekeymodifier;
	
	public Integer getCachettlmax() {
		return Cachettlmax;
	}
	
	public void setCachettlmax(Integer cachettlmax) {
		Cachettlmax = cachettlmax;
	}
	
	// The three Cachettl attributes alone prefix dispName with "Content " and descShort with
	// "Configure "; their columns still use the bare field names.
	@Attribute(dispName="Content Cachettlmax",valType=Attribute.ValType.integer, descShort="Configure Cachettlmax")
	@Field(col="Cachettlmax", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Cachettlmax;
	
	public Integer getCachettlmin() {
		return Cachettlmin;
	}

	// No check ties this value to Cachettlmax: setting the minimum to 600 and the maximum to 60
	// stores both as given.
	public void setCachettlmin(Integer cachettlmin) {
		Cachettlmin = cachettlmin;
	}
	
	@Attribute(dispName="Content Cachettlmin",valType=Attribute.ValType.integer, descShort="Configure Cachettlmin")
	@Field(col="Cachettlmin", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Cachettlmin;
	
	public Integer getCachettlpercent() {
		return Cachettlpercent;
	}

	// Like the other Cachettl setters, this stores the Integer unchanged; 0 and null are kept as
	// different states.
	public void setCachettlpercent(Integer cachettlpercent) {
		Cachettlpercent = cachettlpercent;
	}
	
	@Attribute(dispName="Content Cachettlpercent", valType=Attribute.ValType.integer, descShort="Configure Cachettlpercent")
	@Field(col="Cachettlpercent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Cachettlpercent;
	
	public String getCacheparameter() {
		return Cacheparameter;
	}
	
	public void setCacheparameter(String cacheparameter) {
		Cacheparameter = cacheparameter;
	}
	
	@Attribute(dispName="Cacheparameter",valType=Attribute.ValType.string, descShort="Cacheparameter")
	@Field(col="Cacheparameter", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Cacheparameter;
	
	public Integer getCondensepagesizemin() {
		return Condensepagesizemin;
	}
	
	// Like the Cachettl pair, Condensepagesizemin and Condensepagesizemax are set independently,
	// and neither setter compares its value against the other.
	public void setCondensepagesizemin(Integer condensepagesizemin) {
		Condensepagesizemin = condensepagesizemin;
	}
	
	@Attribute(dispName="Condensepagesizemin",valType=Attribute.ValType.integer, descShort="Condensepagesizemin")
	@Field(col="Condensepagesizemin", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Condensepagesizemin;
	
	public Integer getCondensepagesizemax() {
		return Condensepagesizemax;
	}

	public void setCondensepagesizemax(Integer condensepagesizemax) {
		Condensepagesizemax = condensepagesizemax;
	}
	
	@Attribute(dispName="Condensepagesizemax",valType=Attribute.ValType.integer, descShort="Condensepagesizemax")
	@Field(col="Condensepagesizemax", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Condensepagesizemax;
	
	public String getCanonicalurl() {
		return Canonicalurl;
	}

	public void setCanonicalurl(String canonicalurl) {
		Canonicalurl = canonicalurl;
	}
	
	@Attribute(dispName="Canonicalurl",valType=Attribute.ValType.string, descShort="Canonicalurl")
	@Field(col="Canonicalurl", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Canonicalurl;
	
	public Boolean getCondensecacheablecontent() {
		return Condensecacheablecontent;
	}

	public void setCondensecacheablecontent(Boolean condensecacheablecontent) {
		Condensecacheablecontent = condensecacheablecontent;
	}
	
	// Boolean attributes use valType bool, an "Is " prefix on dispName and an "enable " prefix on
	// descShort; the field starts null, so it has three states (null, false and true), and only an
	// explicit setter call makes it false.
	@Attribute(dispName="Is Condensecacheablecontent",valType=Attribute.ValType.bool, descShort="enable Condensecacheablecontent")
	@Field(col="Condensecacheablecontent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Boolean Condensecacheablecontent;
	
	public Boolean getCondensefirstvisit() {
		return Condensefirstvisit;
	}
	
	public void setCondensefirstvisit(Boolean condensefirstvisit) {
		Condensefirstvisit = condensefirstvisit;
	}
	
	@Attribute(dispName="Is Condensefirstvisit",valType=Attribute.ValType.bool, descShort="enable Condensefirstvisit")
	@Field(col="Condensefirstvisit", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Boolean Condensefirstvisit;
	
	public String getClientscriptdefault() {
		return Clientscriptdefault;
	}

	public void setClientscriptdefault(String clientscriptdefault) {
		Clientscriptdefault = clientscriptdefault;
	}
	
	@Attribute(dispName="Clientscriptdefault",valType=Attribute.ValType.string, descShort="Clientscriptdefault")
	@Field(col="Clientscriptdefault", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Clientscriptdefault;
	
	public Boolean getCondenseexiframe() {
		return Condenseexiframe;
	}
	
	public void setCondenseexiframe(Boolean condenseexiframe) {
		Condenseexiframe = condenseexiframe;
	}
	
	@Attribute(dispName="Is Condenseexiframe",valType=Attribute.ValType.bool, descShort="enable Condenseexiframe")
	@Field(col="Condenseexiframe", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Boolean Condenseexiframe;
	
	public Boolean getCondenseexnonascii() {
		return Condenseexnonascii;
	}
	
	public void setCondenseexnonascii(Boolean condenseexnonascii) {
		Condenseexnonascii = condenseexnonascii;
	}
	
	@Attribute(dispName="Is Condenseexnonascii",valType=Attribute.ValType.bool, descShort="enable Condenseexnonascii")
	@Field(col="Condenseexnonascii", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Boolean Condenseexnonascii;
	
	public Boolean getCondenseexscript() {
		return Condenseexscript;
	}
	
	public void setCondenseexscript(Boolean condenseexscript) {
		Condenseexscript = condenseexscript;
	}
	
	@Attribute(dispName="Is Condenseexscript",valType=Attribute.ValType.bool, descShort="enable Condenseexscript")
	@Field(col="Condenseexscript", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Boolean Condenseexscript;
	
	public String getCondenseexmimetype() {
		return Condenseexmimetype;
	}
	
	public void setCondenseexmimetype(String condenseexmimetype) {
		Condenseexmimetype = condenseexmimetype;
	}
	
	@Attribute(dispName="Condenseexmimetype",valType=Attribute.ValType.string, descShort="Condenseexmimetype")
	@Field(col="Condenseexmimetype", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Condenseexmimetype;
	
	public String getExpiressetting() {
		return Expiressetting;
	}

	public void setExpiressetting(String expiressetting) {
		Expiressetting = expiressetting;
	}
	
	// Stored apart from Expiressettingsec; neither setter reads or clears the other, so a caller
	// changing one leaves the other as it was.
	@Attribute(dispName="Expiressetting",valType=Attribute.ValType.string, descShort="Expiressetting")
	@Field(col="Expiressetting", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Expiressetting;

	public Integer getExpiressettingsec() {
		return Expiressettingsec;
	}
	
	public void setExpiressettingsec(Integer expiressettingsec) {
		Expiressettingsec = expiressettingsec;
	}
	
	@Attribute(dispName="Expiressettingsec",valType=Attribute.ValType.integer, descShort="Expiressettingsec")
	@Field(col="Expiressettingsec", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Expiressettingsec;
	
	public Boolean getExtractmeta() {
		return Extractmeta;
	}

	public void setExtractmeta(Boolean extractmeta) {
		Extractmeta = extractmeta;
	}
	
	@Attribute(dispName="Is Extractmeta",valType=Attribute.ValType.bool, descShort="enable Extractmeta")
	@Field(col="Extractmeta", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Boolean Extractmeta;
	
	public String getFfrefreshpolicy() {
		return Ffrefreshpolicy;
	}

	public void setFfrefreshpolicy(String ffrefreshpolicy) {
		Ffrefreshpolicy = ffrefreshpolicy;
	}
	
	@Attribute(dispName="Ffrefreshpolicy",valType=Attribute.ValType.string, descShort="Ffrefreshpolicy")
	@Field(col="Ffrefreshpolicy", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Ffrefreshpolicy;
	
	public Integer getRbdeltapercent() {
		return Rbdeltapercent;
	}

	public void setRbdeltapercent(Integer rbdeltapercent) {
		Rbdeltapercent = rbdeltapercent;
	}
	
	// The Rb fields that follow are five independent Integer columns; each setter writes only its
	// own field, so any combination of values, including some left null, is stored as given.
	@Attribute(dispName="Rbdeltapercent",valType=Attribute.ValType.integer, descShort="Rbdeltapercent")
	@Field(col="Rbdeltapercent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Rbdeltapercent;
	
	public Integer getRbflashforwardpercent() {
		return Rbflashforwardpercent;
	}
	
	public void setRbflashforwardpercent(Integer rbflashforwardpercent) {
		Rbflashforwardpercent = rbflashforwardpercent;
	}
	
	@Attribute(dispName="Rbflashforwardpercent",valType=Attribute.ValType.integer, descShort="Rbflashforwardpercent")
	@Field(col="Rbflashforwardpercent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Rbflashforwardpercent;
	
	public Integer getRbhistorysize() {
		return Rbhistorysize;
	}

	public void setRbhistorysize(Integer rbhistorysize) {
		Rbhistorysize = rbhistorysize;
	}
	
	@Attribute(dispName="Rbhistorysize",valType=Attribute.ValType.integer, descShort="Rbhistorysize")
	@Field(col="Rbhistorysize", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Rbhistorysize;
	
	public Integer getRbmodcooloffperiod() {
		return Rbmodcooloffperiod;
	}
	
	public void setRbmodcooloffperiod(Integer rbmodcooloffperiod) {
		Rbmodcooloffperiod = rbmodcooloffperiod;
	}
	
	@Attribute(dispName="Rbmodcooloffperiod",valType=Attribute.ValType.integer, descShort="Rbmodcooloffperiod")
	@Field(col="Rbmodcooloffperiod", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Rbmodcooloffperiod;
	
	public Integer getRbresetperiod() {
		return Rbresetperiod;
	}

	public void setRbresetperiod(Integer rbresetperiod) {
		Rbresetperiod = rbresetperiod;
	}
	
	@Attribute(dispName="Rbresetperiod",valType=Attribute.ValType.integer, descShort="Rbresetperiod")
	@Field(col="Rbresetperiod", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Rbresetperiod;
	
	public String getCachepolicyrequest() {
		return Cachepolicyrequest;
	}

	public void setCachepolicyrequest(String cachepolicyrequest) {
		Cachepolicyrequest = cachepolicyrequest;
	}
	
	// The request and response policies are two separate String columns; setting one never changes
	// the other.
	@Attribute(dispName="Cachepolicyrequest",valType=Attribute.ValType.string, descShort="Cachepolicyrequest")
	@Field(col="Cachepolicyrequest", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Cachepolicyrequest;
	
	public String getCachepolicyresponse() {
		return Cachepolicyresponse;
	}

	public void setCachepolicyresponse(String cachepolicyresponse) {
		Cachepolicyresponse = cachepolicyresponse;
	}
	
	@Attribute(dispName="Cachepolicyresponse",valType=Attribute.ValType.string, descShort="Cachepolicyresponse")
	@Field(col="Cachepolicyresponse", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Cachepolicyresponse;
	
	public Boolean getUtf8detection() {
		return Utf8detection;
	}
	
	public void setUtf8detection(Boolean utf8detection) {
		Utf8detection = utf8detection;
	}
	
	// A Boolean flag kept separately from Utf8threshold; the threshold is stored whether this flag
	// is true, false or null.
	@Attribute(dispName="Is Utf8detection",valType=Attribute.ValType.bool, descShort="enable Utf8detection")
	@Field(col="Utf8detection", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Boolean Utf8detection;
	
	public Integer getUtf8threshold() {
		return Utf8threshold;
	}
	
	public void setUtf8threshold(Integer utf8threshold) {
		Utf8threshold = utf8threshold;
	}
	
	@Attribute(dispName="Utf8threshold",valType=Attribute.ValType.integer, descShort="Utf8threshold")
	@Field(col="Utf8threshold", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Utf8threshold;
	
	public Integer getSltriggerpercent() {
		return Sltriggerpercent;
	}

	public void setSltriggerpercent(Integer sltriggerpercent) {
		Sltriggerpercent = sltriggerpercent;
	}
	
	@Attribute(dispName="Sltriggerpercent",valType=Attribute.ValType.integer, descShort="Sltriggerpercent")
	@Field(col="Sltriggerpercent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Sltriggerpercent;
	
	public Integer getSlttlchangepercent() {
		return Slttlchangepercent;
	}

	public void setSlttlchangepercent(Integer slttlchangepercent) {
		Slttlchangepercent = slttlchangepercent;
	}
	
	// Stored independently of Sltriggerpercent, with no range check; a value such as 250 is kept
	// as 250.
	@Attribute(dispName="Slttlchangepercent",valType=Attribute.ValType.integer, descShort="Slttlchangepercent")
	@Field(col="Slttlchangepercent", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private Integer Slttlchangepercent;
	
	public String getDeltatype() {
		return Deltatype;
	}

	public void setDeltatype(String deltatype) {
		Deltatype = deltatype;
	}
	
	// Deltatype, DeltoptNameprefix and Deltanameprefix are three separate String columns; none of
	// their setters reads another.
	@Attribute(dispName="Deltatype",valType=Attribute.ValType.string, descShort="Deltatype")
	@Field(col="Deltatype", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Deltatype;
	
	public String getDeltoptNameprefix() {
		return DeltoptNameprefix;
	}

	// Writes DeltoptNameprefix only; Deltanameprefix below is a separate field with its own
	// column, so this setter leaves it unchanged.
	public void setDeltoptNameprefix(String deltoptNameprefix) {
		DeltoptNameprefix = deltoptNameprefix;
	}
	
	@Attribute(dispName="DeltoptNameprefix",valType=Attribute.ValType.string, descShort="DeltoptNameprefix")
	@Field(col="DeltoptNameprefix", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String DeltoptNameprefix;
	
	// Reads Deltanameprefix, the spelling listed in the @Service attributes; getDeltoptNameprefix
	// reads a different field.
	public String getDeltanameprefix() {
		return Deltanameprefix;
	}

	public void setDeltanameprefix(String deltanameprefix) {
		Deltanameprefix = deltanameprefix;
	}
	
	@Attribute(dispName="Deltanameprefix",valType=Attribute.ValType.string, descShort="Deltanameprefix")
	@Field(col="Deltanameprefix", 
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes={"${optName}"})})
	private String Deltanameprefix;
	
	// The only array-typed field; it starts as a two-element array, so the getter returns non-null
	// until a caller passes null. Its column, ParametermapMimetypes, differs from the field and
	// its @Service entry only by the capital P.
	@Attribute(descShort="",dispName="", valType=ValType.string)
	@Field(col="ParametermapMimetypes",
		tableRows={@TableRow(table="Optimizationparametermap", keyIndexes="${optName}")})
	private String[] parametermapMimetypes = {"toberemove","toberemove"};

	// Returns the stored array itself, not a copy, so writing into an element of the result
	// changes this object's value as well.
	public String[] getParametermapMimetypes() {
		return parametermapMimetypes;
	}

	// Keeps the caller's array reference without copying, so later changes to that array show
	// here; passing null replaces the two-element default with null.
	public void setParametermapMimetypes(String[] parametermapMimetypes) {
		this.parametermapMimetypes = parametermapMimetypes;
	}

}
