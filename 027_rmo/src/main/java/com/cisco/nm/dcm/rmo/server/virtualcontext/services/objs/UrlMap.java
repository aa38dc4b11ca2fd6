/*
 * Models one URL-map entry of an action list as a service object with two enum attributes and two
 * string attributes, and all four are also its keys. The class-level mappings list every
 * Actionlisturlmap row under the Actionlist row given by $(key Actionlist 0). They delete the
 * single row addressed by the four key values. Each field maps to its own column of that same row,
 * and the accessors only read and write the fields.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

/**
 * Because the keys are all four attributes, two entries count as different when any one of scope,
 * directive, source or destination differs. The delete mapping addresses its row through all four
 * ${...} values.
 */
@ServiceObject.Service(
        descShort = "UrlMap",
        attributes = {"urlscope", "replacedirective", "source", "destination"},
        keys = {"urlscope", "replacedirective", "source", "destination"}
        
)
@Mapping.OpList(
        
        tableRows={
            @Mapping.TableRow(keyIndexes = "$(key Actionlist 0)", table = "Actionlist"),
            @Mapping.TableRow(keyIndexes = "*", table = "Actionlisturlmap"),
        },
        cols={},
        tableKeys = {
                @Mapping.TableKey(key = 0, table = "Actionlisturlmap")
        }
       
)
@Mapping.OpDelete(
        multiTableRows = {
                @Mapping.MultiTableRow(
                        tableRows = {
                               @Mapping.TableRow(keyIndexes = "$(key Actionlist 0)", table = "Actionlist"),
                               @Mapping.TableRow(table="Actionlisturlmap", keyIndexes={"${urlscope}","${replacedirective}","${source}","${destination}"}),
                        }
                ),
        }
)
public class UrlMap implements ServiceObject {
    // Both enums are stored through the senum value type; urlscope takes one of the five constants
    // here and replacedirective one of the four on the next line.
    public enum UrlscopeType {all, content, cookie, header, html};
    public enum ReplacedirectiveType{host, pattern, port, protocol};
    
 
    // Each of the four fields maps to the column named after it, in the Actionlisturlmap row found
    // by all four key values beneath the Actionlist row given by $(key Actionlist 0).
    @ServiceObject.Attribute(
            dispName = "urlscope",
            valType = ServiceObject.Attribute.ValType.senum,
            descShort = "urlscope"
    )
	@Mapping.Field(
			col = "Urlscope",
			tableRows = {
					@Mapping.TableRow(keyIndexes = "$(key Actionlist 0)", table = "Actionlist"),
					@Mapping.TableRow(table="Actionlisturlmap", keyIndexes={"${urlscope}","${replacedirective}","${source}","${destination}"})
			})
    private UrlscopeType urlscope;

    
    
    @ServiceObject.Attribute(
            dispName = "replacedirective",
            valType = ServiceObject.Attribute.ValType.senum,
            descShort = "replacedirective"
    )
	@Mapping.Field(
			col = "Replacedirective",
			tableRows = {
					@Mapping.TableRow(keyIndexes = "$(key Actionlist 0)", table = "Actionlist"),
					@Mapping.TableRow(table="Actionlisturlmap", keyIndexes={"${urlscope}","${replacedirective}","${source}","${destination}"})
			})
    private ReplacedirectiveType replacedirective;

    

    // The display name is capitalised, but the attribute name, key name and ${source} placeholder
    // all use lowercase source.
    @ServiceObject.Attribute(
            dispName = "Source",
            valType = ServiceObject.Attribute.ValType.string,
            descShort = "Source"
    )
	@Mapping.Field(
			col = "Source",
			tableRows = {
					@Mapping.TableRow(keyIndexes = "$(key Actionlist 0)", table = "Actionlist"),
					@Mapping.TableRow(table="Actionlisturlmap", keyIndexes={"${urlscope}","${replacedirective}","${source}","${destination}"})
			})
    private String source;
    
    @ServiceObject.Attribute(
            dispName = "Destination",
            valType = ServiceObject.Attribute.ValType.string,
            descShort = "Destination"
    )
	@Mapping.Field(
			col = "Destination",
			tableRows = {
					@Mapping.TableRow(keyIndexes = "$(key Actionlist 0)", table = "Actionlist"),
					@Mapping.TableRow(table="Actionlisturlmap", keyIndexes={"${urlscope}","${replacedirective}","${source}","${destination}"})
			})
    private String destination;
    
   

    
    // ---------------------------------- get/set
    public UrlscopeType getUrlscope() {
		return urlscope;
	}

	// Since urlscope is part of the key, changing it changes which Actionlisturlmap row the
	// ${urlscope} placeholders address; the other three setters behave the same way.
	public void setUrlscope(UrlscopeType urlscope) {
		this.urlscope = urlscope;
	}
	
	public ReplacedirectiveType getReplacedirective() {
		return replacedirective;
	}

	public void setReplacedirective(ReplacedirectiveType replacedirective) {
		this.replacedirective = replacedirective;
	}
	
	
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}
	

	

	
}
