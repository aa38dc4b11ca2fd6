/*
 * Models one redistribute entry: which source protocol is redistributed into the invoking domain,
 * with an optional metric, metric type, route map and subnets flag. An entry is built either from
 * a parsed redistribute command or from a Protocol object. Both constructors set the domain before
 * init, because the metric bounds depend on it. The generate methods turn the entry back into
 * redistribute CmdValues added to a ConfigValues mode, with action 1 to set and 2 to unset. The
 * modify path compares each field with a backup entry and emits one command per changed field,
 * each led by the protocol's own tokens.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.math.BigInteger;

public class Redistribution
    implements Serializable {

    /**
     * Domain the routes are redistributed into. init reads it to pick the metric upper bound, and
     * generateModifyCmd reads it to decide whether metric type is compared.
     */
    ProtocolType _inDomain;
    Protocol _protocol;
    /**
     * Defaults to External2, and generateNewCmd writes no metric-type keyword for that value.
     */
    MetricType _metricType=MetricType.External2;
    /**
     * Kept as the raw string given; null means no metric is configured.
     */
    String _metric;
    RoutePolicy _routePolicy;
    boolean _subnets;

    /**
     * Bounds for validateMetric. metricMAX stays null for domains other than BGP and OSPF, which
     * leaves only the lower bound of 0 enforced.
     */
    Integer metricMIN;
    BigInteger metricMAX;
    
    public Redistribution(ProtocolType invokingDomain, CmdValues cmd) {
        _inDomain=invokingDomain;
        
        // Must follow the _inDomain assignment, since init dereferences it.
        init();
        
        String protocolName = cmd.getValue("protocol");
        _protocol = getProtocol(protocolName, cmd);
        // The keyword sits under "metric" and its number under "cost", so presence is tested on
        // one key and the value is read from the other.
        if(cmd.containsKey("metric"))
            _metric = cmd.getValue("cost");

        if(cmd.containsKey("metric-type"))
            _metricType = getMetricType(cmd.getValue("lsatype"));
            
        if(cmd.containsKey("route-map")) {
            _routePolicy = new RoutePolicy("route-map", cmd);
        } 
        if(cmd.containsKey("subnets")) {
            _subnets = true;
        }
    }
    public Redistribution(ProtocolType invokingDomain, Protocol protocol) {
        _inDomain = invokingDomain;
        
        init();
        
        _protocol = protocol;
    }
    /**
     * Sets the metric range from the invoking domain: 0 to 4294967295 (the unsigned 32-bit
     * maximum) for BGP, and 0 to 16777214 for OSPF.
     */
    public void init()
    {
        metricMIN=new Integer(0);
        
        // 3 = BGP, 6 = OSPF
        if(_inDomain.getValue()==ProtocolType.bgp_Val)
        {
            metricMAX=new BigInteger("4294967295");            
        }
        else if(_inDomain.getValue()==ProtocolType.ospf_Val)
        {
            metricMAX=new BigInteger("16777214");            
        }
    }
    
    /**
     * Looks the value up as a description first, and parses it as an integer code only when that
     * fails. A string that is neither throws NumberFormatException.
     */
    public MetricType getMetricType(String val){
        MetricType tmp = MetricType.lookupEnum(val);
        if(tmp==null)
           return MetricType.lookupEnum(Integer.parseInt(val));
        return tmp;
    }
    
    
    /**
     * Deep copy through Cloner. On any exception it prints the trace and returns null, so callers
     * must handle null.
     */
    public Redistribution cloneModel() {
        try {
          return (Redistribution)Cloner.deepClone(this);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        return null;
    }


    ////////////////////////////////////////////////////
    // methods for generating commands
    ////////////////////////////////////////////////////
    /**
     * Generate "SET" commands for Redistribution
     * @param afiCfgMode
     */
    public void generateNewCmd(ConfigValues afiCfgMode) {
        CmdValues cmd = null;
        cmd = new CmdValues("redistribute");
        // The protocol writes its identifying tokens first; the optional keywords are appended
        // after them.
        _protocol.generateNewCmd(cmd);
        if(_metric!=null) {
            cmd.addValue("metric", "metric");
            cmd.addValue("cost", _metric);
        }
        // 2 = External2, the default metric type
        if(_metricType.getValue() != MetricType.External2_Val) {
          cmd.addValue("metric-type" , "metric-type");
          cmd.addValue("lsatype", _metricType.getDescr());
        }
        if(_routePolicy!=null) {
            cmd.addValue("route-map", "route-map");
            cmd.addValue("map-tag", _routePolicy._policyName);            
        }
        if(_subnets) {
            cmd.addValue("subnets", "subnets");
        }
        // Action 1 marks a set command; the delete path uses 2 for unset.
        cmd.setAction(1);
        afiCfgMode.addCmdValues(cmd);
    }
    
    /**
     * Generate "UNSET" Commands for Redistribution
     * @param afiCfgMode
     */
    public void generateDeleteCmd(ConfigValues afiCfgMode) {
        CmdValues cmd = null;
        cmd = new CmdValues("redistribute");
        // Only the protocol tokens are sent, so the whole redistribute line for that source is
        // removed whatever its options.
        _protocol.generateDeleteCmd(cmd);
        cmd.setAction(2);
        afiCfgMode.addCmdValues(cmd);
    }
    
    /**
     * Generate Modify redistribution commands 
     * @param routerCfgMode
     */
    public void generateModifyCmd(ConfigValues routerCfgMode, 
            Redistribution backup) {
        // protocol
        _protocol.generateModifyCmd(routerCfgMode, backup._protocol);
        // metric
        generateMetricCmd(routerCfgMode, backup._metric);
        // metric type, OSPF only
        if(_inDomain.getValue()==ProtocolType.ospf_Val)
                generateMetricTypeCmd(routerCfgMode, backup._metricType);
        // routemap
        generateRouteMapCmd(routerCfgMode, backup._routePolicy);
        // subnets
         generateSubnetCmd(routerCfgMode, backup._subnets);
    }
    
    /**
     * Three cases. A non-blank metric that differs from the backup, or has no backup, is set. An
     * equal metric emits nothing. A null or blank current metric with a backup unsets using the
     * old value: backup "20" with current null gives an unset carrying cost 20.
     */
    public void generateMetricCmd(ConfigValues routerCfgMode, String backup) {
        CmdValues cmd = null;
        if( (_metric != null && _metric.trim().length() != 0))  {
            if((backup != null && !_metric.equals(backup)) || backup==null) {
                cmd = new CmdValues("redistribute");
                _protocol.generateModifyCmd(cmd);
                cmd.addValue("metric", "metric");
                cmd.addValue("cost", _metric);
                cmd.setAction(1);
                routerCfgMode.addCmdValues(cmd);
            }
        } else {
            if(backup != null) {
                cmd = new CmdValues("redistribute");
                _protocol.generateModifyCmd(cmd);
                cmd.addValue("metric", "metric");
                cmd.addValue("cost", backup);
                cmd.setAction(2);
                routerCfgMode.addCmdValues(cmd);
            }
        }
    }
    
    /**
     * Diffs route-map names. A removed map unsets the old name, an added map sets the new one, and
     * a renamed map sets only the new name. Two nulls or equal names emit nothing.
     */
    public void generateRouteMapCmd(ConfigValues routerCfgMode, RoutePolicy backup) {
        CmdValues cmd = null;
        if(backup==null && _routePolicy == null)
            return;

        if(backup!=null && _routePolicy==null) {
                cmd = new CmdValues("redistribute");
                _protocol.generateModifyCmd(cmd);
                cmd.addValue("route-map", "route-map");
                cmd.addValue("map-tag", backup.getName());
                cmd.setAction(2);
                routerCfgMode.addCmdValues(cmd);
        } else if(backup==null && _routePolicy!=null) {
                cmd = new CmdValues("redistribute");
                _protocol.generateModifyCmd(cmd);
                cmd.addValue("route-map", "route-map");
                cmd.addValue("map-tag", _routePolicy.getName());
                cmd.setAction(1);
                routerCfgMode.addCmdValues(cmd);
        } else if(!backup.getName().equals(_routePolicy.getName())) {
                cmd = new CmdValues("redistribute");
                _protocol.generateModifyCmd(cmd);
                cmd.addValue("route-map", "route-map");
                cmd.addValue("map-tag", _routePolicy.getName());
                cmd.setAction(1);
                routerCfgMode.addCmdValues(cmd);
        } 
    }
    
    
    /**
     * Emits a set when the numeric values differ and never an unset. So going from External1 back
     * to External2 sends metric-type with External2's description. The backup must be non-null,
     * because it is dereferenced.
     */
    public void generateMetricTypeCmd(ConfigValues routerCfgMode, MetricType backup) {
        CmdValues cmd = null;
        
            if(backup.getValue()!=_metricType.getValue()) {
                    cmd = new CmdValues("redistribute");
                    _protocol.generateModifyCmd(cmd);
                    cmd.addValue("metric-type", "metric-type");
                    cmd.addValue("lsatype", _metricType.getDescr());
                    cmd.setAction(1);
                    routerCfgMode.addCmdValues(cmd);
             }  
    }
    
    /**
     * A flip to true sets subnets, a flip to false unsets it, and equal flags emit nothing.
     */
    public void generateSubnetCmd(ConfigValues routerCfgMode, boolean backup) {
        if(_subnets != backup) {
            CmdValues cmd = new CmdValues("redistribute");
            _protocol.generateModifyCmd(cmd);
            cmd.addValue("subnets", "subnets");
            if(_subnets)
                cmd.setAction(1);
            else 
                cmd.setAction(2);
            routerCfgMode.addCmdValues(cmd);
        }
    }
    /////////////////////////////////////////////////////////////////
    
    
    public Protocol getProtocol() {
        return _protocol;
    }
    public void setProtocol(Protocol protocol) {
        _protocol = protocol;
    }
    /**
     * Maps the name case-insensitively to a Protocol. "static" is handled before lookupEnum.
     * Connected and RIP get a plain Protocol; BGP, EIGRP, ISIS and OSPF get their subclasses. Any
     * other type value leaves null.
     */
    public Protocol getProtocol(String protocolName, CmdValues cmd) {
        Protocol protocol = null;       
        
        String tmp = protocolName.toLowerCase();

        // Special case for static protocol
        if( tmp.equals("static") ) {
            protocol = new Protocol(ProtocolType.Static, cmd);
            return protocol;
        }
        
        ProtocolType type = ProtocolType.lookupEnum(tmp);
        
        switch (type.getValue()) {
            case ProtocolType.connected_Val :
            case ProtocolType.rip_Val :
                protocol = new Protocol(type, cmd); 
                break;
            case ProtocolType.bgp_Val :
                protocol = new com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.BGP(type, cmd);
                break;
            case ProtocolType.eigrp_Val :
                protocol = new com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.EIGRP(type, cmd);
                break;
            case ProtocolType.isis_Val :
                protocol = new com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ISIS(type, cmd);
                break;
            case ProtocolType.ospf_Val :
                protocol = new com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.OSPF(type, cmd);
                break;
            
        }
        
        return protocol;
    }
    public String getPolicyName(){
        if(_routePolicy==null)
            return "";
        return _routePolicy.getName();
    }
    public String getMetric() {
        return _metric;
    }
    
    /**
     * Parses as BigInteger so that values past the int range, such as BGP's 4294967295, fit. A
     * parse failure and an out-of-range value both end as the same DiceException. For example,
     * "16777215" is rejected under OSPF, and "-1" is rejected in every domain.
     */
    public void validateMetric(String metric)throws DiceException{
        try{
            BigInteger x = new BigInteger(metric);
            if((metricMAX != null && x.compareTo(metricMAX) > 0) || x.compareTo(BigInteger.valueOf(metricMIN.intValue())) < 0 )
                throw new DiceException("Please enter a valid Metric value." );
        }catch(Exception ex){
            throw new DiceException("Please enter a valid Metric value." );
        }
    }
    
    /**
     * Null or blank clears the metric without validation. Otherwise validation runs before the
     * assignment, so a rejected value leaves the old metric in place.
     */
    public void setMetric(String metric)throws DiceException {
        if(metric==null || metric.trim().length()==0)
            _metric = null;
        else{
            validateMetric(metric);
            _metric = metric;
        }
    }
    /**
     * Blank or null names clear the route map, as setMetric does for the metric.
     */
    public void setRoutePolicy(String routeMap) {
        if(routeMap==null || routeMap.trim().length()==0)
            _routePolicy = null;
        else
            _routePolicy = new RoutePolicy("route-map", routeMap);        
    }
    public MetricType getMetricType(){
    	return _metricType;
    }
    public void setMetricType(MetricType metricType){
    	_metricType = metricType;
    }

    /**
     * Sections are appended with no separator between one value and the next label.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Protocol:\t" + _protocol.toString());
        buf.append("metric:\t" + _metric);
        buf.append("RoutePolicy:\t" + _routePolicy);
        
        return buf.toString();
    }
    
    public boolean isSubnets() {
        return _subnets;
    }
    public void setSubnets(boolean b) {
        _subnets = b;
    }
}
