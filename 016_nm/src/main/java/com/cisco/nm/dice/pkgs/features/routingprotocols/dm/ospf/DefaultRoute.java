/*
 * Models the default-information originate setting of a router configuration. populate reads it
 * from a parsed CmdValues, and the generate methods write CmdValues back into a ConfigValues
 * router mode. generateNewCmd emits one full command and generateDeleteCmd emits one removal.
 * generateModifyCmd compares against a backup copy and emits one command per changed attribute,
 * and isModified reports whether any such change exists. The validate methods check the metric
 * range before the setters store it as text.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RoutePolicy;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class DefaultRoute implements Serializable {
    boolean  _alwaysOriginate;
    /**
     * Metric kept as the decimal text supplied by the parser or a setter; null means no metric
     * keyword.
     */
    String   _metric;
    /**
     * Starts at MetricType.External2_Val (2) through init, and generateNewCmd treats 2 as the
     * value to leave out.
     */
    int      _metricType;
    /**
     * Only its name is written out or compared; null means no route-map.
     */
    RoutePolicy _routePolicy;

    public DefaultRoute() { init(); }
    public DefaultRoute(CmdValues cmd) {
        init();
        populate(cmd);
    }

    public void init() { _metricType = MetricType.External2_Val; }

    /**
     * Returns a deep copy, such as the backup that generateModifyCmd and isModified compare
     * against; on any failure it prints the trace and returns null, so callers must check for
     * null.
     */
    public DefaultRoute cloneModel() {
        try {
            return (DefaultRoute)Cloner.deepClone(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sets only the fields whose keyword is present, so calling it again keeps earlier values for
     * absent keywords. The metric text comes from the cost value and the metric type from lsatype,
     * and a non-numeric lsatype makes parseInt throw NumberFormatException.
     */
    public void populate(CmdValues cmd) {
        if (cmd.containsKey("always")) {
            _alwaysOriginate = true;
        }
        if (cmd.containsKey("metric")) {
            _metric          = cmd.getValue("cost");
        }
        if (cmd.containsKey("metric-type")) {
            int tmp = Integer.parseInt(cmd.getValue("lsatype"));
            _metricType = tmp;
        }
        if (cmd.containsKey("route-map")) {
            _routePolicy = new RoutePolicy("route-map", cmd);
        }
    }

    /**
     * Always emits default-information originate with action 1 and adds only the parts that are
     * set. For example, metric "20" with metric type 1 adds metric 20 and metric-type 1, while
     * metric type 2 is left out.
     */
    protected void generateNewCmd(ConfigValues routerCfgMode) {
        CmdValues cmd = null;
        cmd = new CmdValues("default-information");
        cmd.addValue("originate", "originate");

        if (_alwaysOriginate) {
            cmd.addValue("always", "always");
        }
        if (_metric != null) {
            cmd.addValue("metric", "metric");
            cmd.addValue("cost", "" + _metric);
        }
        if (_metricType != 2) {
            cmd.addValue("metric-type", "metric-type");
            cmd.addValue("lsatype", "" + _metricType);
        }
        if (_routePolicy != null) {
            cmd.addValue("route-map", "route-map");
            cmd.addValue("map-tag", _routePolicy.getName());
        }
        cmd.setAction(1);
        routerCfgMode.addCmdValues(cmd);
    }

    /**
     * The removal names only the originate keyword, with no metric or route-map, and uses action
     * 2.
     */
    protected void generateDeleteCmd(ConfigValues routerCfgMode) {
        CmdValues cmd = null;
        cmd = new CmdValues("default-information");
        cmd.addValue("originate", "originate");
        cmd.setAction(2);
        routerCfgMode.addCmdValues(cmd);
    }

    /**
     * Each helper compares one attribute with the backup and emits at most one command, in the
     * order always, metric, metric-type, route-map; unchanged attributes emit nothing.
     */
    protected void generateModifyCmd(ConfigValues routerCfgMode, DefaultRoute backup) {
        generateAlwaysOriginateCmd(routerCfgMode, backup._alwaysOriginate);
        generateMetricCmd(routerCfgMode, backup._metric);
        generateMetricTypeCmd(routerCfgMode, backup._metricType);
        generateRoutePolicyCmd(routerCfgMode, backup._routePolicy);
    }

    /**
     * Policies are compared by name only, and two nulls count as equal. An added or renamed policy
     * gives action 1 with the new name, and a removed one gives action 2 with the old name: "rm1"
     * to null removes route-map rm1.
     */
    private void generateRoutePolicyCmd(ConfigValues routerCfgMode, RoutePolicy backup) {
        String oldName = (backup == null) ? null : backup.getName();
        String newName = (_routePolicy == null) ? null : _routePolicy.getName();
        if (oldName == null ? newName == null : oldName.equals(newName)) {
            return;
        }
        CmdValues cmd = new CmdValues("default-information");
        cmd.addValue("originate", "originate");
        cmd.addValue("route-map", "route-map");
        cmd.addValue("map-tag", (newName != null) ? newName : oldName);
        cmd.setAction((newName != null) ? 1 : 2);
        routerCfgMode.addCmdValues(cmd);
    }

    /**
     * Emits only when the flag changed: action 1 when always is now on, action 2 when it was
     * turned off.
     */
    public void generateAlwaysOriginateCmd(ConfigValues routerCfgMode, boolean backup) {
        if (backup != _alwaysOriginate) {
            CmdValues cmd = new CmdValues("default-information");
            cmd.addValue("originate", "originate");
            cmd.addValue("always", "always");
            if (_alwaysOriginate) {
                cmd.setAction(1);
            } else {
                cmd.setAction(2);
            }
            routerCfgMode.addCmdValues(cmd);
        }
    }

    /**
     * A removal repeats the old cost to name the line being removed, so backup "10" with current
     * null gives metric 10 with action 2. A change such as "10" to "20" is sent as action 1 with
     * cost 20 alone. backup.equals is reached only when both values are non-null.
     */
    public void generateMetricCmd(ConfigValues routerCfgMode, String backup) {
        if ((backup == null) && (_metric == null)) {
            return;
        }
        CmdValues cmd = null;
        if (backup!=null && _metric==null) {
            cmd = new CmdValues("default-information");
            cmd.addValue("originate", "originate");
            cmd.addValue("metric", "metric");
            cmd.addValue("cost", "" + backup);
            cmd.setAction(2);
            routerCfgMode.addCmdValues(cmd);
        } else if (backup==null && _metric!=null) {
            cmd = new CmdValues("default-information");
            cmd.addValue("originate", "originate");
            cmd.addValue("metric", "metric");
            cmd.addValue("cost", "" + _metric);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        } else if (!backup.equals(_metric)) {
            cmd = new CmdValues("default-information");
            cmd.addValue("originate", "originate");
            cmd.addValue("metric", "metric");
            cmd.addValue("cost", "" + _metric);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }
    }

    /**
     * Sends the current metric type as lsatype when it differs from the backup, so a change from 2
     * to 1 gives metric-type 1.
     */
    public void generateMetricTypeCmd(ConfigValues routerCfgMode, int backup) {
        if (_metricType != backup) {
            CmdValues cmd = new CmdValues("default-information");
            cmd.addValue("originate", "originate");
            cmd.addValue("metric-type", "metric-type");
            cmd.addValue("lsatype", "" + _metricType);
            routerCfgMode.addCmdValues(cmd);
        }
    }
    /**
     * Applies the same per-attribute comparisons as generateModifyCmd: any difference in always,
     * metric text, metric type or route-map name returns true. The backup must not be null,
     * because its fields are read directly.
     */
    public boolean isModified(DefaultRoute backup) {
        if ((_alwaysOriginate != backup._alwaysOriginate) ||
            (_metric == null ? backup._metric != null : !_metric.equals(backup._metric)) ||
            (_metricType != backup._metricType)           ) {
            return true;
        }
        if ((_routePolicy != null) && (backup._routePolicy == null)) {
            return true;
        } else if ((_routePolicy == null) && (backup._routePolicy != null)) {
            return true;
        } else if ((_routePolicy != null) && (backup._routePolicy != null)) {
            if (!(_routePolicy.getName().equals(backup._routePolicy.getName()))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Accepts 0 through 16777214 inclusive; 16777215 or -1 throw DiceException.
     */
    public void validateMetric(int metric) throws DiceException {
        if (metric<0 || metric>16777214) {
            throw new DiceException("Please enter a valid Metric.");
        }
    }
    /**
     * Null or blank text passes as no metric. Any other parse failure, such as "abc", and any
     * out-of-range value are caught and rethrown with the same DiceException message.
     */
    public void validateMetric(String metric) throws DiceException {
        try {
            if (metric==null || metric.trim().length()==0) {
                return;
            }
            validateMetric(Integer.parseInt(metric));
        } catch (Exception ex) {
            throw new DiceException("Please enter a valid Metric.");
        }
    }

    public boolean isAlwaysOriginate() { return _alwaysOriginate; }
    public void    setAlwaysOriginate(boolean always) { _alwaysOriginate = always; }

    public String  getMetric() { return _metric; }
    public void    setMetric(int metric) throws DiceException {
        validateMetric(metric);
        _metric = "" + metric;
    }
    /**
     * Null or blank text clears the metric; any other text is validated and then stored exactly as
     * given.
     */
    public void    setMetric(String metric) throws DiceException {
        if (metric==null || metric.trim().length()==0) {
            _metric = null;
            return;
        }
        validateMetric(metric);
        _metric = "" + metric;
    }

    public int     getMetricType() { return _metricType; }
    public void    setMetricType(int val) { _metricType = val; }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Always originate:\t" + _alwaysOriginate);
        buf.append("\n");
        buf.append("Metric:\t" + _metric);
        buf.append("\n");
        buf.append("MetricType:\t" + _metricType);
        buf.append("\n");
        if (_routePolicy != null) {
            buf.append("Route Policy:\t" + _routePolicy.toString());
        }
        buf.append("\n");
        return buf.toString();
    }
}
