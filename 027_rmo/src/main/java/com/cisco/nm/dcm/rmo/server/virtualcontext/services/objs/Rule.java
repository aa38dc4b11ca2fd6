/*
 * Represents a class map keyed by name, with its fields bound to the Classmap table and its match
 * conditions held as the inner Matchcondition table under that row. Listing keeps only Classmap
 * rows whose Classmaptype is one of the five load-balancer texts that ClassmapType also produces,
 * and deletion removes the row for name. The conditions live in matchList and matchType decides
 * whether they combine as any or all. The deprecated matchString accessors convert between that
 * pair and one text joined by " or " or " and ", and both setters number conditions from 2 upward.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.Mapping;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ServiceObject.Service(descShort = "", attributes = {"matchType","classmapType","matchList" ,"description" }, keys = {"name"})
@Mapping.OpDelete(multiTableRows = @Mapping.MultiTableRow(tableRows = @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}")))
@Mapping.OpList(tableRows = {
		  @Mapping.TableRow(table = "Classmap", keyIndexes = {
		      "*"
		  })
		},
		tableKeys = {
		  @Mapping.TableKey(table = "Classmap", key = 0)
		  },
		cols = {
		  @Mapping.ColVal(col ="Classmaptype",
				  val="http-loadbalancer|generic-loadbalancer|sip-loadbalancer|radius-loadbalancer|rtsp-loadbalancer")
		})
public class Rule implements ServiceObject {
  
  @ServiceObject.Attribute(dispName = "Name", descShort = "Name.", valType = ServiceObject.Attribute.ValType.string)
  @Mapping.Field(tableRows = @Mapping.TableRow(table = "Classmap", keyIndexes = {"${name}"})
    , col = "Name")
  private String name;
  public String getName() {
    return name;
  }
  public void setName(String Name) {
    this.name = Name;
  }
  
  @ServiceObject.Attribute(dispName = "Description", descShort = "Class map description.", valType = ServiceObject.Attribute.ValType.string)
  @Mapping.Field(tableRows = @Mapping.TableRow(table = "Classmap", keyIndexes = {"${name}"})
  , col = "Description")
  private String description;
	public String getDescription() {
		return description;
	}
	public void setDescription(String desc) {
		this.description = desc;
	}
  
  
	// Defaults to the http-loadbalancer text; it is held as a String, so the setter accepts any
	// text, not only the ClassmapType values.
	@ServiceObject.Attribute(dispName = "Classmap Type", descShort = "Classmap Type.", valType = ServiceObject.Attribute.ValType.string, isHidden=true)
	@Mapping.Field(tableRows = @Mapping.TableRow(table = "Classmap", keyIndexes = "${name}"), col = "Classmaptype")
	private String classmapType = ClassmapType.HTTP_LOADBALANCER.toString();
	public String getClassmapType() {
		return classmapType;
	}
	public void setClassmapType(String classmapType) {
		this.classmapType = classmapType;
	}

  // Each constant's toString returns the exact text stored in the Classmaptype column, and the
  // list filter above names the same five texts.
  public enum ClassmapType {
		HTTP_LOADBALANCER {
	    public String toString() {
	      return "http-loadbalancer";
	    }
	  },
	  GENERIC_LOADBALANCER {
	    public String toString() {
	      return "generic-loadbalancer";
	    }
	  },
	  RADIUS_LOADBALANCER {
	    public String toString() {
	      return "radius-loadbalancer";
	    }
	  },
	  RTSP_LOADBALANCER {
	    public String toString() {
	      return "rtsp-loadbalancer";
	    }
	  },
	  SIP_LOADBALANCER {
	    public String toString() {
	      return "sip-loadbalancer";
	    }
	  };
  }
  
  // toString returns the hyphenated text; getMatchString picks " and " for MATCH_ALL and " or "
  // for anything else.
  public enum MatchType {
	    MATCH_ANY {
	      public String toString() {
	        return "match-any";
	      }
	    },
	 
	    MATCH_ALL {
	      public String toString() {
	        return "match-all";
	      }
	    };

	  }
  
  // Defaults to MATCH_ANY, so a new Rule joins its conditions with " or " until a type is set.
  @ServiceObject.Attribute(dispName = "Match Type",
        descShort = "Match Type.", valType = ServiceObject.Attribute.ValType.senum, isHidden = false)
  @Mapping.Field(tableRows = @Mapping.TableRow(table = "Classmap", keyIndexes = {"${name}"}), col = "Matchtype")
  private MatchType matchType = MatchType.MATCH_ANY;
  public MatchType getMatchType() {
	    return matchType;
	  }
  public void setMatchType(MatchType matchType) {
	    this.matchType = matchType;
	  }
  
  
  
  
  // Starts as an empty array, so getMatchString on a new Rule returns an empty string; the entries
  // come from Matchcondition rows under the Classmap row for name.
  @ServiceObject.Attribute(descShort = "", dispName = "", valType = ServiceObject.Attribute.ValType.serviceObject)
  @Mapping.InnerTable(table = "Matchcondition", tableRows = @Mapping.TableRow(keyIndexes = {"${name}"}, table = "Classmap"))
  private Match[] matchList = new Match[0];
  public Match[] getMatchList() {
    return matchList;
  }
  // Renumbers the Match objects in place before storing the caller's array itself, so the caller
  // sees the new seqnos; three entries get "2", "3" and "4". The array and every element must be
  // non-null, or a NullPointerException is thrown.
  public void setMatchList(Match[] matchList) {
    // sequence numbers are assigned starting at 2
    for(int i = 0; i < matchList.length; i++){
      Match m = matchList[i];
      m.setSeqno(Integer.toString(i + 2));
    }
    this.matchList = matchList;
  }
  

  
  @Deprecated
  @ServiceObject.Attribute(dispName = "Match String", descShort = "Match String.", valType = ServiceObject.Attribute.ValType.string)
  private String matchString;
  
  // Rebuilds the text from matchList on each call and ignores the matchString field; matches "a"
  // and "b" under MATCH_ANY give "a or b", and a single match gives its text with no joiner.
  @Deprecated
  public String getMatchString() {
    String matchString = new String();
    String operator = "";
    MatchType matchType = this.matchType;
    if (matchType == MatchType.MATCH_ALL) {
      operator = " and ";
    } else {
      operator = " or ";
    }
    for (int i = 0; i < matchList.length; i++) {
      matchString = matchString + matchList[i].getMatchString();
      if (i + 1 < matchList.length) {
        matchString = matchString + operator;
      }
    }
    return matchString;
  }
  
  // Derives both matchType and a fresh matchList from one text; "x and y and z" has no " or ", so
  // it becomes MATCH_ALL with three Matches numbered "2", "3" and "4".
  @Deprecated
  public void setMatchString(String MatchString) {

    String patternStr = " or ";
    String replacementStr = " ";

    Pattern pattern = Pattern.compile(patternStr);

    String strippedMatchString = null;

    Matcher matcher = pattern.matcher(MatchString);

    // an " or " anywhere makes it match-any, otherwise " and " separators mean match-all
    if (matcher.find()) {
      matchType = MatchType.MATCH_ANY;
      strippedMatchString = matcher.replaceAll(replacementStr);
    } else {
      patternStr = " and "; 
      pattern = Pattern.compile(patternStr);
      matcher = pattern.matcher(MatchString);
      matchType = MatchType.MATCH_ALL;
      strippedMatchString = matcher.replaceAll(replacementStr);
    }
    // Each space-separated piece becomes one Match, so a condition text that itself contains a
    // space is split into several entries.
    String[] matches = strippedMatchString.split(" ");

    Match[] matchList = new Match[matches.length];
    for(int i = 0; i < matches.length; i++){
      Match match = new Match();
      match.setSeqno(Integer.toString(i+2));
      match.setMatchString(matches[i]);
      matchList[i] = match;
    }
    
    this.matchList = matchList;
    this.matchString = matchString;
  }
}
