/*
 * Holds one header rule of an HTTP action list: the header name plus operator, reqrestype, value
 * and pattern as Actionlisthttp.parse read them. The one-argument constructor, used by the
 * get-or-create lookup, leaves every field but the name null. The name has no setter, which keeps
 * it equal to the key Actionlisthttp.addAlheader stored it under.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import java.io.Serializable;

public class Alistheader implements Serializable
{
    String _operator;
    String _reqrestype;
    String _headername;
    String _headervalue;
    String _pattern;

    public Alistheader (String headername){
        _headername = headername;
    }

    public Alistheader (String headername, String operator, String reqrestype, String headervalue, String pattern)
    {
        _headername = headername;
        _operator = operator;
        _reqrestype = reqrestype;
        _headervalue = headervalue;
        _pattern = pattern;
    }

    public String getOperator(){
        return _operator;
    }

    public String getreqrestype(){
        return _reqrestype;
    }

    public String getHeadername(){
        return _headername;
    }

    public String getHeadervalue(){
        return _headervalue;
    }

    public String getPattern(){
        return _pattern;
    }

    public void setOperator(String operator){
        _operator = operator;
    }

    public void setReqrestype(String reqrestype){
        _reqrestype = reqrestype;
    }

    public void setHeadervalue(String headervalue){
        _headervalue = headervalue;
    }

    public void setPattern(String pattern){
        _pattern = pattern;
    }
}
