/*
 * Models one extended access-list entry for ICMP traffic, holding the ICMP match either as a named
 * message or as a numeric type with an optional code, on top of the fields kept by ExtendedACE.
 * The setters keep the two forms exclusive: a name found in PortMap goes in _icmpMessage with
 * _isMessage set and both numbers at -1, and otherwise the numbers are stored and the message is
 * null. populate reads the parsed CmdValues keys ICMP-TYPE, ICMP-CODE and ICMP-MESSAGE, and
 * generateAceCmd writes the same keys back. The to*String methods render the state as CLI text or
 * as readable summaries, and equals and compare add the ICMP fields to the base checks.
 */
package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

// Referenced classes of package com.cisco.nm.dice.pkgs.features.acl.dm.ip:
//            ExtendedACE, ACEInterface, StandardACE, PortMap;
public class ExtIcmpACE extends ExtendedACE
    implements Cloneable, Serializable
{

    /**
     * Named ICMP match; null when the match is numeric or "any".
     */
    private String _icmpMessage;
    /**
     * Numeric ICMP type, -1 when unset; every output method tests it before the message, so a set
     * type wins.
     */
    private int _icmpType;
    /**
     * Numeric ICMP code, -1 when unset; it is emitted only alongside a set type.
     */
    private int _icmpCode;
    /**
     * True when the match is held by name in _icmpMessage rather than by number.
     */
    private boolean _isMessage;


    //构造函数_icmpMessage=null
    public ExtIcmpACE()
    {
        _icmpMessage = null;
        _icmpType = -1;
        _icmpCode = -1;
        _isMessage = false;
        // Type code 4 is the value getACEType returns for this class.
        _aceType = 4; //acl的ace类型
        _protocol = "icmp"; //acl的ace协议
    }

    public int getACEType()
    {
        return _aceType;
    }

    public String getIcmpMessage()
    {
        return _icmpMessage;
    }

    public boolean isIcmpMessage()
    {
        return _isMessage;
    }

    //协议固定为icmp，不允许修改
    public boolean setProtocol(String protocol)
    {
        return false;
    }

    //设置icmpMessage
    public boolean setIcmpMessage(String icmpMessage)
    {
        // Only names present in the ICMP type table are accepted; on failure nothing changes, and
        // the false result lets setICMPTypeOrMessage fall back to a numeric parse.
        if(PortMap.findValueByKey(icmpMessage, PortMap.icmpTypeTable) == -1)
            return false;
        _icmpMessage = icmpMessage;
        _icmpType = -1;
        _icmpCode = -1;
        _isMessage = true;
        setModified();
        return true;
    }

    public int getIcmpType()
    {
        return _icmpType;
    }

    //按"any"、icmp消息名或类型数字设置
    public void setICMPTypeOrMessage(String icmpType)
        throws DiceException
    {
        // "any" clears every ICMP field, so getICMPTypeOrMessage then returns "any" and
        // generateAceCmd writes no ICMP keys.
        if(icmpType.equals("any"))
        {
            _icmpMessage = null;
            _icmpType = -1;
            _icmpCode = -1;
            _isMessage = false;
            setModified();
            return;
        }
        // A name is tried before a number, so a string found in the table never reaches
        // Integer.parseInt.
        if(setIcmpMessage(icmpType))
            return;
        int iType ;
        try{
        	iType = Integer.parseInt(icmpType);
        }catch(NumberFormatException e)
        {
            throw new DiceException("Invalid ICMP type {0}. A valid type is a number from 1 to 255 or an ICMP message.", 
                    icmpType);
        }
        // Negative numbers are rejected here and numbers above 255 by setIcmpType, so only 0 to
        // 255 get through. For example "300" parses but setIcmpType returns false and the
        // exception is thrown, while "abc" already fails in parseInt.
        if(iType >= 0 && setIcmpType(iType))
            return;
        else           
        	throw new DiceException("Invalid ICMP type {0}. A valid type is a number from 1 to 255 or an ICMP message.", 
                icmpType);
    }

    //getICMPTypeOrMessage
    public String getICMPTypeOrMessage()
    {
        // The order mirrors the stored state: a name first, then a number, and "any" when neither
        // is set.
        if(_isMessage)
            return _icmpMessage;
        if(_icmpType != -1)
            return String.valueOf(_icmpType);
        else
            return "any";
    }

    //setICmpType
    public boolean setIcmpType(int icmpType)
    {
        // Keeps the current code, which is -1 after a message was set.
        return setIcmpType(icmpType, _icmpCode);
    }

    //setICmpType
    public boolean setIcmpType(int icmpType, int icmpCode)
    {
        // Only the upper bound is checked here; setICMPTypeOrMessage screens out negative input
        // before calling.
        if(icmpType > 255)
            return false;
        if(icmpCode > 255)
            return false;
        // If PortMap has a name for this type and code pair, the numbers are dropped and the name
        // is kept instead, so a later getIcmpType returns -1 even though a number was passed in.
        _icmpMessage = PortMap.getIcmpTypeName(icmpType, icmpCode);
        if(_icmpMessage == null)
        {
            _icmpType = icmpType;
            _icmpCode = icmpCode;
            _isMessage = false;
        } else
        {
            _icmpType = -1;
            _icmpCode = -1;
            _isMessage = true;
        }
        setModified();
        return true;
    }

    //设置icmpCode
    public boolean setIcmpCode(int icmpCode)
    {
        // Reuses the stored type, which is -1 while a message is held, so in that case the lookup
        // and the stored numbers use type -1.
        return setIcmpType(_icmpType, icmpCode);
    }

    public int getIcmpCode()
    {
        return _icmpCode;
    }

    //通过接口copy一个ace的信息
    public void copy(ACEInterface ace)
    {
        // Base fields are copied first; the ICMP fields follow only when the source is also an
        // ExtIcmpACE, and otherwise they keep their current values.
        super.copy(ace);
        if(ace instanceof ExtIcmpACE)
        {
            ExtIcmpACE tempAce = (ExtIcmpACE)ace;
            _icmpCode = tempAce._icmpCode;
            _icmpType = tempAce._icmpType;
            _icmpMessage = tempAce._icmpMessage;
            _isMessage = tempAce._isMessage;
        }
    }

    public Object clone()
    {
        // Adds no field copying of its own beyond the superclass clone.
        ExtIcmpACE newObj = (ExtIcmpACE)super.clone();
        return newObj;
    }

    public int compare(ACEInterface aceRule)
    {
        // aceRule must be castable to StandardACE and, past this test, to ExtendedACE. The result
        // is 2 for type 0 entries and for extended entries that are not ExtIcmpACE and whose
        // protocol is not ip. Against an ip entry the base result 0 becomes 3, 1 becomes 6, and
        // other values pass through.
        if(((StandardACE)aceRule)._aceType == 0)
            return 2;
        if(aceRule instanceof ExtIcmpACE)
        {
            ExtIcmpACE ace = (ExtIcmpACE)aceRule;
            return compare(ace);
        }
        if(((ExtendedACE)aceRule).getProtocol().equals("ip"))
        {
            int superCompResult = super.compare(aceRule);
            if(superCompResult == 0)
                return 3;
            if(superCompResult == 1)
                return 6;
            else
                return superCompResult;
        } else
        {
            return 2;
        }
    }

    //同继承的接口方法相似
    protected int compare(ExtIcmpACE aceRule)
    {
        // Any difference in the base or ICMP fields gives 2, so only fully equal entries reach the
        // base comparison.
        if(!equals(aceRule))
            return 2;
        else
            return super.compare(aceRule);
    }

    //比较_icmpCode _icmpType _icmpMessage
    public boolean equals(Object obj)
    {
        // Requires the exact same runtime class, so a subclass instance never equals an
        // ExtIcmpACE.
        if(obj != null && obj.getClass().equals(getClass()))
        {
            ExtIcmpACE ace = (ExtIcmpACE)obj;
            return equals(ace);
        } else
        {
            return false;
        }
    }

    //比较_icmpCode _icmpType _icmpMessage
    protected boolean equals(ExtIcmpACE ace)
    {
        boolean cmpVal = super.equals(ace) && _icmpType == ace._icmpType && _icmpCode == ace._icmpCode;
        // Message names must be both null or both equal; one null and one set returns false
        // straight away.
        if(_icmpMessage != null && ace._icmpMessage != null)
            cmpVal = cmpVal && _icmpMessage.equals(ace._icmpMessage);
        else
        if(_icmpMessage == null && ace._icmpMessage == null)
            cmpVal = cmpVal;
        else
            return false;
        return cmpVal;
    }

    //设置ICMP-TYPE  ICMP-CODE
    protected CmdValues generateAceCmd()
    {
        CmdValues cmdVal = super.generateAceCmd();
        // A numeric type takes precedence over a message, and the code key is written only
        // together with a type.
        if(_icmpType != -1)
        {
            cmdVal.addValue("ICMP-TYPE", String.valueOf(_icmpType));
            if(_icmpCode != -1)
                cmdVal.addValue("ICMP-CODE", String.valueOf(_icmpCode));
        } else
        if(_icmpMessage != null && _icmpMessage.length() != 0)
            cmdVal.addValue("ICMP-MESSAGE", _icmpMessage);
        return cmdVal;
    }

    //通过cmdval设置ace的信息
    public void populate(CmdValues cmdVal)
    {
        super.populate(cmdVal);
        // Each key found overrides the current field; an absent type or code key leaves the value
        // set before, such as the -1 from the constructor.
        String temp = cmdVal.getValue("ICMP-TYPE");
        if(temp != null)
        {
            _icmpType = Integer.parseInt(temp);
            _isMessage = false;
        }
        temp = cmdVal.getValue("ICMP-CODE");
        if(temp != null)
            _icmpCode = Integer.parseInt(temp);
        // The message is always replaced, by null when the key is absent, and a present message
        // marks the entry as a message.
        _icmpMessage = cmdVal.getValue("ICMP-MESSAGE");
        if(_icmpMessage != null)
            _isMessage = true;
        // The owning ACL is marked unsupported when a code is present or the message is not in the
        // ICMP table, even though the fields are still stored.
        if(_icmpCode != -1 || _icmpMessage != null && PortMap.findValueByKey(_icmpMessage, PortMap.icmpTypeTable) == -1)
            _acl.setUnSupported();
    }

    //获得服务描述字符串
    public String getService()
    {
        StringBuffer tempString = new StringBuffer();
        tempString.append("icmp");
        // For example, type 3 with code 1 gives "icmp/3,1/icmp code", and a named message gives
        // "icmp/" followed by the name.
        if(_icmpType != -1)
        {
            tempString.append("/").append(String.valueOf(_icmpType));
            if(_icmpCode != -1)
                tempString.append(",").append(String.valueOf(_icmpCode)).append("/icmp code");
        } else
        if(_icmpMessage != null && _icmpMessage.length() != 0)
            tempString.append("/").append(_icmpMessage);
        return tempString.toString();
    }

    //dscp precedence tos bLog bLogInput bFragments _timeRange _reflectACLName
    public String toFormatedString()
    {
        StringBuffer tempString = new StringBuffer();
        // Each part is written as value/label followed by a comma, so type 8 with logging on
        // yields "8/icmp,log," with a trailing comma; with no ICMP match the text starts with
        // "icmp,".
        if(_icmpType != -1)
        {
            tempString.append(String.valueOf(_icmpType)).append("/icmp,");
            if(_icmpCode != -1)
                tempString.append(String.valueOf(_icmpCode)).append("/icmp code,");
        } else
        if(_icmpMessage != null && _icmpMessage.length() != 0)
            tempString.append(_icmpMessage).append("/icmp,");
        else
            tempString.append("icmp,");
        if(_dscp != null && _dscp.length() != 0)
            tempString.append(_dscp).append("/").append("dscp").append(",");
        if(_precedence != null && _precedence.length() != 0)
            tempString.append(_precedence).append("/").append("precedence").append(",");
        if(_tos != null && _tos.length() != 0)
            tempString.append(_tos).append("/").append("tos").append(",");
        if(_bLog)
            tempString.append("log").append(",");
        if(_bLogInput)
            tempString.append("log-input").append(",");
        if(_bFragments)
            tempString.append("fragments").append(",");
        if(_timeRange != null && _timeRange.length() != 0)
            tempString.append(_timeRange).append("/").append("time-range").append(",");
        if(_reflectACLName != null && _reflectACLName.length() != 0)
            tempString.append(_reflectACLName).append("/").append("reflect").append(",");
        return tempString.toString();
    }

    //toCLI
    public String toCLI()
    {
        StringBuffer tempString = new StringBuffer();
        if(!_bGrant)
            tempString.append("deny");
        else
            tempString.append("permit");
        tempString.append(" ").append(_protocol);
        tempString.append(" ").append(_source.toCLI());
        tempString.append(" ").append(_destAddress.toCLI());
        // Type and code follow the destination as bare numbers, for example "permit icmp <source>
        // <destination> 3 1 log"; the message is written only when no number is set.
        if(_icmpType != -1)
        {
            tempString.append(" ").append(String.valueOf(_icmpType));
            if(_icmpCode != -1)
                tempString.append(" ").append(String.valueOf(_icmpCode));
        } else
        if(_icmpMessage != null && _icmpMessage.length() != 0)
            tempString.append(" ").append(_icmpMessage);
        if(_dscp != null && _dscp.length() != 0)
            tempString.append(" ").append("dscp").append(" ").append(_dscp);
        if(_precedence != null && _precedence.length() != 0)
            tempString.append(" ").append("precedence").append(" ").append(_precedence);
        if(_tos != null && _tos.length() != 0)
            tempString.append(" ").append("tos").append(" ").append(_tos);
        if(_bLog)
            tempString.append(" ").append("log");
        if(_bLogInput)
            tempString.append(" ").append("log-input");
        if(_bFragments)
            tempString.append(" ").append("fragments");
        if(_timeRange != null && _timeRange.length() != 0)
            tempString.append(" ").append("time-range").append(" ").append(_timeRange);
        if(_reflectACLName != null && _reflectACLName.length() != 0)
            tempString.append(" ").append("reflect").append(" ").append(_reflectACLName);
        return tempString.toString();
    }

    //toCLI1
    public String toCLI1()
    {
        StringBuffer tempString = new StringBuffer();
        // flag records whether a qualifier has been written, so the first one is prefixed with
        // "with " and later ones with ", ", giving for example "... to <destination> with Icmp
        // Type 3, Icmp Code 1, log".
        boolean flag = false;
        if(!_bGrant)
            tempString.append("deny all ");
        else
            tempString.append("permit all ");
        tempString.append(_protocol).append(" traffic");
        tempString.append(" from ").append(_source.toCLI());
        tempString.append(" to ").append(_destAddress.toCLI()).append(" ");
        if(_icmpType != -1)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("Icmp Type ").append(String.valueOf(_icmpType));
            if(_icmpCode != -1)
                tempString.append(", Icmp Code ").append(String.valueOf(_icmpCode));
        } else
        if(_icmpMessage != null && _icmpMessage.length() != 0)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("Icmp Message ").append(_icmpMessage);
        }
        if(_dscp != null && _dscp.length() != 0)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("dscp").append("=").append(_dscp);
            flag = true;
        }
        if(_precedence != null && _precedence.length() != 0)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("precedence").append(" = ").append(_precedence);
        }
        if(_tos != null && _tos.length() != 0)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("tos").append(" = ").append(_tos);
        }
        if(_bLog)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("log");
        }
        if(_bLogInput)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("log-input");
        }
        if(_bFragments)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("fragments");
        }
        if(_timeRange != null && _timeRange.length() != 0)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("time-range").append(" = ").append(_timeRange);
        }
        if(_reflectACLName != null && _reflectACLName.length() != 0)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("reflect").append(" = ").append(_reflectACLName);
        }
        return tempString.toString();
    }
}
