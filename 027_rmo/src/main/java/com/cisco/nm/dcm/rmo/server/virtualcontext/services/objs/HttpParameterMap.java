/*
 * Describes an HTTP parameter map as a service object keyed by httpName, with each field mapped to
 * a column of its Httpparametermap row. The constructor sets defaults through the setters:
 * case-insensitive TRUE, length exceed drop, persistence rebalance and server reuse FALSE, and a
 * delimiter string. The two max parse lengths stay null. Delete removes the row for the name, and
 * listing reads all rows with the fixed Type value http, which is also the starting value of the
 * hidden type field. HttpParameterMapBaikal extends this class and builds on these defaults.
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
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Attribute.ValType;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject.Service;

@Service(
		descShort = "Parameter Maps", 
		attributes = {"httpName", "type", "caseInsensitive", "serverConnReuse",
				"persistenceRebalance", "lengthExceed", "contentMaxparseLength",
				"headerMaxparseLength", "secondaryCookieDelimiters"}, 
		keys = {"httpName"}
)
@OpDelete(multiTableRows = @MultiTableRow(
		tableRows = @TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")))
@OpList(tableKeys = { 
		  @TableKey(table = "Httpparametermap", key = 0)
	  }, 
	  cols = { 
		  @ColVal(col="Type", val="http") 
	  }, 
	  tableRows = { 
		  @TableRow(table = "Httpparametermap", keyIndexes = "*")
	  }
)
public class HttpParameterMap implements ServiceObject {
	// Defaults are set through the public setters, so if a subclass overrode one, the override
	// would run here, before the subclass's own fields are initialised.
	public HttpParameterMap () {
		this.setCaseInsensitive(Boolean.TRUE);
		this.setLengthExceed(LengthExceed.drop);
		this.setIspersistencerebalance(Boolean.FALSE);
		this.setServerConnReuse(Boolean.FALSE);
		// Default delimiters: four characters stored as one string.
		this.setSecondaryCookieDelimiters("/&#+");
	}
	// The constant Continue is capitalised because continue is a Java keyword and cannot be used
	// as a constant name. Both constants override toString to return the lower-case word, so
	// Continue prints as "continue" while name() still returns "Continue".
	public static enum LengthExceed {
		
		Continue{
			@Override public String toString()
			{
				return ("continue");
			}
		},
		drop{
			@Override public String toString()
			{
				return ("drop");
			}
		};

	}
	@Attribute(dispName = "Parameter Maps", descShort = "Parameter Maps.", 
		valType = ValType.string)
	@Field(col = "Name", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
	})
	private String httpName;

	public String getHttpName() {
		return httpName;
	}

	public void setHttpName(String httpName) {
		this.httpName = httpName;
	}
	
	// Hidden and fixed at "http", matching the listing's Type value; no setter in this class
	// changes it.
	@Attribute(dispName = "Type", descShort = "Parameter-Map Type.", 
			valType = ValType.string, isHidden = true)
	@Field(col = "Type", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
	})
	private String type = "http";
	
	@Attribute(dispName = "Case-insensitive", descShort = "Enable case-insensitive matching for HTTP.", valType = ValType.bool)
	@Field(col = "Iscaseinsensitive", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
	})
	private Boolean caseInsensitive;

	public Boolean getCaseInsensitive() {
		return caseInsensitive;
	}

	public void setCaseInsensitive(Boolean caseInsensitive) {
		this.caseInsensitive = caseInsensitive;
	}
	
	@Attribute(dispName = "TCP Server Reuse", descShort = "TCP server reuse.", valType = ValType.bool)
	@Field(col = "Isserverconnreuse", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")				
	})
	private Boolean serverConnReuse;

	public Boolean getServerConnReuse() {
		return serverConnReuse;
	}

	public void setServerConnReuse(Boolean serverConnReuse) {
		this.serverConnReuse = serverConnReuse;
	}
	
	@Attribute(dispName = "HTTP Persistence  Rebalance", descShort = "HTTP persistence  rebalance.",
			valType = ValType.bool)
	@Field(col = "Ispersistencerebalance", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
	})
	private Boolean persistenceRebalance;
	
	public Boolean getPersistenceRebalance() {
		return persistenceRebalance;
	}
	// The setter is named setIspersistencerebalance while the getter is getPersistenceRebalance;
	// the constructor calls this setter by that name.
	public void setIspersistencerebalance(Boolean persistenceRebalance) {
		this.persistenceRebalance = persistenceRebalance;
	}
	// Maps to the Length column and holds LengthExceed.drop right after construction.
	@Attribute(dispName = "Exceed Max Parse Length", descShort = "Exceed Max Parse Length.", valType = ValType.senum)
	@Field(col = "Length", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
	})
    private LengthExceed lengthExceed;
	
	public LengthExceed getLengthExceed() {
		return lengthExceed;
	}

	public void setLengthExceed(LengthExceed lengthExceed) {
		this.lengthExceed = lengthExceed;
	}

	// No default, so this and headerMaxparseLength are null until they are set.
	@Attribute(dispName = "Content Max Parse Length", descShort = "Configure content maxparse length.", valType = ValType.integer)
	@Field(col = "Contentmaxparselength", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
	})
	private Integer contentMaxparseLength;
	
	public Integer getContentMaxparseLength() {
		return contentMaxparseLength;
	}

	public void setContentMaxparseLength(Integer contentMaxparseLength) {
		this.contentMaxparseLength = contentMaxparseLength;
	}

	@Attribute(dispName =  "Header Max Parse Length", descShort = "Configure header maxparse length<.", valType = ValType.integer)
	@Field(col = "Headermaxparselength", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
	})
	private Integer headerMaxparseLength;
	
	public Integer getHeaderMaxparseLength() {
		return headerMaxparseLength;
	}
	public void setHeaderMaxparseLength(Integer headerMaxparseLength) {
		this.headerMaxparseLength = headerMaxparseLength;
	}
	
	// Starts as the four-character string set in the constructor and maps to the
	// Secondarycookiedelimiters column.
	@Attribute(dispName = "Secondary Cookie Delimiters", descShort = "Configure URL/COOKIE (cookie-in-url-query) delimiter.", valType = ValType.string)
	@Field(col = "Secondarycookiedelimiters", tableRows = {
		@TableRow(table = "Httpparametermap", keyIndexes = "${httpName}")
	})
	private String secondaryCookieDelimiters;
	
	public String getSecondaryCookieDelimiters() {
		return secondaryCookieDelimiters;
	}
	
	public void setSecondaryCookieDelimiters(String secondaryCookieDelimiters) {
		this.secondaryCookieDelimiters = secondaryCookieDelimiters;
	}
}
