/*
 * Reads a spanning-tree summary from a command response and sets the tree mode and feature flags
 * on SystemModel. After load, accept classifies the mode string, then marks each feature enabled
 * when its captured text contains 'enabled', choosing between two PortFast line formats; the mode
 * is logged when Descr.showSystemModelData is set.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpMode;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.InputStream;

public class ShowSpannSumm extends SimpleRegExpParser implements CliResponseHandlerIf
{
    public String            _stpMode;
    public final static String _stpMode_RE                  = ".*Switch is in (.*) mode";

    public String            _etherGuard;
    public final static String _etherGuard_RE             = ".*EtherChannel misconfig.*guard.*is(.*)";

    public String            _extSysID;
    public final static String _extSysID_RE               = ".*Extended system ID.*is(.*)";
    
    public String            _portFastA;
    public final static String _portFastA_RE              = ".*Portfast Default.*is(.*)";
    
    public String            _portFastB;
    public final static String _portFastB_RE              = ".*Portfast.*is (.*) by default";    
    
    public String            _bpduGuard;
    public final static String _bpduGuard_RE              = ".*PortFast BPDU Guard(.*)";
    
    public String            _bpduFilter;
    public final static String _bpduFilter_RE             = ".*Portfast BPDU Filter(.*)";
    
    public String            _loopGuard;
    public final static String _loopGuard_RE              = ".*Loopguard(.*)";
    
    public String            _uplinkFast;
    public final static String _uplinkFast_RE             = ".*UplinkFast.*is (.*)";
    
    public String            _backboneFast;
    public final static String _backboneFast_RE           = ".*BackboneFast.*is (.*)";    

    byte END;

    SystemModel              _system;

    ShowSpannSumm(SystemModel system)
    {
        _system = system;
    }

    public void accept(InputStream in) throws Exception
    {
        
        load(in);
        
        // 'rapid' is tested before 'mst', so a string containing both maps to RAPIDPVST; anything
        // with neither, including an empty string, maps to PVST, and a null _stpMode throws
        // NullPointerException before any flag is set.
        if (-1 != _stpMode.indexOf("rapid"))
        {
            _system._stpMode = StpMode.RAPIDPVST;
        }
        else if (-1 != _stpMode.indexOf("mst"))
        {
            _system._stpMode = StpMode.MST;
        }
        else
        {
            _system._stpMode = StpMode.PVST;
        }

        // Each flag is a substring test on the text after 'is' or after the feature name, e.g.
        // 'enabled' from 'UplinkFast is enabled' gives true; a null capture throws
        // NullPointerException and leaves the later flags unset.
        _system._etherGuardEnabled      = _etherGuard.indexOf("enabled")      != -1;
        _system._extSysIDEnabled        = _extSysID.indexOf("enabled")        != -1;
        _system._bpduGuardEnabled       = _bpduGuard.indexOf("enabled")       != -1;
        _system._bpduFilterEnabled      = _bpduFilter.indexOf("enabled")      != -1;
        _system._loopGuardEnabled       = _loopGuard.indexOf("enabled")       != -1;
        _system._uplinkFastEnabled      = _uplinkFast.indexOf("enabled")      != -1;
        _system._backboneFastEnabled    = _backboneFast.indexOf("enabled")    != -1;
        
        // The 'Portfast Default ... is' line wins when present; otherwise the 'Portfast is X by
        // default' form is used, e.g. 'enabled' from 'Portfast is enabled by default', and both
        // missing throws NullPointerException.
        if (null == _portFastA)
        	_system._portFastEnabled        = _portFastB.indexOf("enabled")   != -1;
        else
        	_system._portFastEnabled		  	= _portFastA.indexOf("enabled")         != -1;
        
        if (Descr.showSystemModelData)
        {
            Log.println("_stpMode = " + _system._stpMode);
        }
    }

}
