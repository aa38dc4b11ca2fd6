/*
 * Models one extended access-list entry for IGMP traffic, adding a numeric IGMP type and an
 * optional message name to the fields kept by ExtendedACE. setIgmpType stores a number up to 15
 * and clears the name, while setIgmpMessage looks the name up in PortMap and keeps both the name
 * and its number. populate reads the IGMP-TYPE and IGMP-MESSAGE keys from parsed CmdValues, and
 * generateAceCmd writes one of them back. The output methods test the number before the name.
 * equals adds the IGMP fields to the base check, while compare maps the base comparison result for
 * ip and IGMP entries and returns 2 otherwise.
 */
package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

// Referenced classes of package com.cisco.nm.dice.pkgs.features.acl.dm.ip:
//            ExtendedACE, ACEInterface, StandardACE, PortMap;
public class ExtIgmpACE extends ExtendedACE
    implements Cloneable, Serializable
{

    /**
     * IGMP type number, -1 when unset; setIgmpMessage fills it too, so it is set whenever a
     * message was set through that method.
     */
    private int _igmpType;
    /**
     * IGMP message name, null unless set through setIgmpMessage or populate.
     */
    private String _igmpMessage;


    public ExtIgmpACE()
    {
        _igmpType = -1;
        _igmpMessage = null;
        // Type code 5 is stored in the inherited _aceType field for this class.
        _aceType = 5;
        _protocol = "igmp";
    }

    //setIgmpType
    public boolean setIgmpType(int igmpType)
    {
        // Only the upper bound of 15 is checked; any stored name is cleared so that the number
        // alone describes the match.
        if(igmpType > 15)
            return false;
        _igmpType = igmpType;
        _igmpMessage = null;
        setModified();
        return true;
    }

    public int getIgmpType()
    {
        return _igmpType;
    }

    //setIgmpMessage
    public boolean setIgmpMessage(String igmpMessage)
    {
        // The table gives the number for the name, or -1 when the name is unknown, in which case
        // nothing changes.
        int temp = PortMap.findValueByKey(igmpMessage, PortMap.igmpTypeTable);
        if(temp == -1)
        {
            return false;
        } else
        {
            // Both forms are kept, so generateAceCmd, getService, toCLI and the other output
            // methods print the number, not the name, for an entry set this way.
            _igmpType = temp;
            _igmpMessage = igmpMessage;
            setModified();
            return true;
        }
    }

    //setProtocol 该方法什么都没做
    public boolean setProtocol(String protocol)
    {
        return false;
    }

    public String getIgmpMessage()
    {
        return _igmpMessage;
    }

    //拷贝一个ACEInterface中的信息
    public void copy(ACEInterface ace)
    {
        // Base fields are copied first; the IGMP fields are copied only from another ExtIgmpACE
        // and are otherwise left as they are.
        super.copy(ace);
        if(ace instanceof ExtIgmpACE)
        {
            ExtIgmpACE tempAce = (ExtIgmpACE)ace;
            _igmpType = tempAce._igmpType;
            _igmpMessage = tempAce._igmpMessage;
        }
    }

    public Object clone()
    {
        // No IGMP-specific copying is done beyond the superclass clone.
        ExtIgmpACE newObj = (ExtIgmpACE)super.clone();
        return newObj;
    }

    public int compare(ACEInterface aceRule)
    {
        // aceRule must be castable to StandardACE and, after this test, to ExtendedACE. Type 0
        // entries and non-ip extended entries of other classes give 2. Against an ip entry the
        // base result 0 maps to 3, 1 maps to 6, and other results pass through.
        if(((StandardACE)aceRule)._aceType == 0)
            return 2;
        if(aceRule instanceof ExtIgmpACE)
        {
            ExtIgmpACE ace = (ExtIgmpACE)aceRule;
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

    //同上
    protected int compare(ExtIgmpACE aceRule)
    {
        // Delegates wholly to the base comparison, so the IGMP type and message play no part in
        // the result between two IGMP entries.
        return super.compare(aceRule);
    }

    public boolean equals(Object obj)
    {
        // Only an object of exactly the same runtime class can be equal.
        if(obj != null && obj.getClass().equals(getClass()))
        {
            ExtIgmpACE ace = (ExtIgmpACE)obj;
            return equals(ace);
        } else
        {
            return false;
        }
    }

    //比较igmType igmpMessage
    protected boolean equals(ExtIgmpACE ace)
    {
        boolean cmpVal = super.equals(ace) && _igmpType == ace._igmpType;
        // The names are compared only when this entry has one; when this name is null, the other
        // entry's name is not looked at.
        if(_igmpMessage != null)
            cmpVal = cmpVal && _igmpMessage.equals(ace._igmpMessage);
        return cmpVal;
    }

    //设置IGMP-TYPE或IGMP-MESSAGE
    protected CmdValues generateAceCmd()
    {
        CmdValues cmdVal = super.generateAceCmd();
        // The number wins over the name, so at most one IGMP key is written.
        if(_igmpType != -1)
            cmdVal.addValue("IGMP-TYPE", String.valueOf(_igmpType));
        else
        if(_igmpMessage != null && _igmpMessage.length() != 0)
            cmdVal.addValue("IGMP-MESSAGE", _igmpMessage);
        return cmdVal;
    }

    //通过填充cmdval 自己acl设置自己的信息
    public void populate(CmdValues cmdVal)
    {
        super.populate(cmdVal);
        // An absent IGMP-TYPE key leaves the previous number in place, while the message is always
        // replaced, by null when its key is absent.
        String temp = cmdVal.getValue("IGMP-TYPE");
        if(temp != null)
            _igmpType = Integer.parseInt(temp);
        _igmpMessage = cmdVal.getValue("IGMP-MESSAGE");
        // Any IGMP type or message read from the command marks the owning ACL as unsupported,
        // although the values are still kept.
        if(_igmpMessage != null || _igmpType != -1)
            _acl.setUnSupported();
    }

    //获得服务描述字符串
    public String getService()
    {
        // For example, type 2 gives "igmp/2" and an entry with no IGMP match gives "igmp".
        StringBuffer tempString = new StringBuffer("igmp");
        if(_igmpType != -1)
            tempString.append("/").append(String.valueOf(_igmpType));
        else
        if(_igmpMessage != null && _igmpMessage.length() != 0)
            tempString.append("/").append(_igmpMessage);
        return tempString.toString();
    }

    //dscp  precedence tos bLog bLogInput bFragments timeRange reflectACLName
    public String toFormatedString()
    {
        StringBuffer tempString = new StringBuffer();
        // Items are written as value/label, each followed by a comma, for example
        // "2/igmp,fragments,"; with no IGMP match the text starts with "igmp,".
        if(_igmpType != -1)
            tempString.append(String.valueOf(_igmpType)).append("/igmp,");
        else
        if(_igmpMessage != null && _igmpMessage.length() != 0)
            tempString.append(_igmpMessage).append("/igmp,");
        else
            tempString.append("igmp,");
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

    //生成toCLI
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
        // The IGMP number or name follows the destination, for example "deny igmp <source>
        // <destination> 2 log".
        if(_igmpType != -1)
            tempString.append(" ").append(String.valueOf(_igmpType));
        else
        if(_igmpMessage != null && _igmpMessage.length() != 0)
            tempString.append(" ").append(_igmpMessage);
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

    //生成toCLI1
    public String toCLI1()
    {
        StringBuffer tempString = new StringBuffer();
        // flag stays false until the first qualifier, which gets "with "; later qualifiers are
        // joined with ", ".
        boolean flag = false;
        if(!_bGrant)
            tempString.append("deny all ");
        else
            tempString.append("permit all ");
        tempString.append(_protocol).append(" traffic");
        tempString.append(" from ").append(_source.toCLI());
        tempString.append(" to ").append(_destAddress.toCLI()).append(" ");
        if(_igmpType != -1)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("Igmp Type ").append(String.valueOf(_igmpType));
        } else
        if(_igmpMessage != null && _igmpMessage.length() != 0)
        {
            if(flag)
                tempString.append(", ");
            else
            {
                tempString.append("with ");
                flag = true;
            }
            // A message is printed under the same "Igmp Type" label as a number.
            tempString.append("Igmp Type ").append(_igmpMessage);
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
