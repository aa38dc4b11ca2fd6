/*
 * Holds one URL mapping rule (scope, replacement directive, source, destination) and turns it into
 * a "urlmap" command record added to a ConfigValues. generateNewCmds and generateDeleteCmds both
 * go through generateCmds, passing action 1 or 2. A command is emitted only when all four fields
 * are non-null. equals(Urlmap) compares the four fields case-insensitively, with null matching
 * only null, and isModified is its negation.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public  class Urlmap implements Serializable {

    String _urlName;

    int _urlPriority = DEFAULT_PRIORITY;

    boolean _isPeer = false;

    public static final int DEFAULT_PRIORITY = 0;

    String _urlscope = null;

    String _replacedirective = null;

    String _source = null;

    String _destination = null;



    public Urlmap() {
	super();
        init();
    }

    /**
     * All or nothing: if any argument is null, none is stored and all four fields stay null, so
     * generateCmds later emits no command for this instance.
     */
    public Urlmap(String urlscope, String rd, String src, String dest) {
	super();
        init();
        if (urlscope != null && rd != null && src != null && dest != null) {
            _urlscope = urlscope;
            _replacedirective = rd;
            _source = src;
            _destination = dest;
        } else
            Log.println("Urlmap one of the args are null");
    }

    /**
     * Called first by both constructors; its body is empty, so construction sets no state beyond
     * the field initializers.
     */
    public void init() {
    }

    public void generateNewCmds(ConfigValues subCfg) {
        generateCmds(subCfg, 1);
    }

    public void generateDeleteCmds(ConfigValues configMode) {
        generateCmds(configMode, 2);
    }

    /**
     * The action value is handed unchanged to CmdValues.setAction; the callers in this class pass
     * 1 for new and 2 for delete.
     */
    public void generateCmds(ConfigValues subCfg, int action) {
        Log.println("generate Urlmap new cmds " + toString());

        // A partly filled rule produces nothing, with no error, so callers cannot tell a skipped
        // rule from an emitted one except by inspecting subCfg.
        if (_urlscope == null || _source == null || _destination == null)
            return;
        if (_replacedirective == null)
            return;

        // Values are added in order: the keyword "scope", the scope type, directive, source, the
        // keyword "to", then the destination. Each keyword is stored under a name equal to its own
        // text.
        CmdValues urlCmd = new CmdValues("urlmap");

        urlCmd.addValue("scope", "scope");
        urlCmd.addValue("scopetype", _urlscope);

        urlCmd.addValue("replacementDirective", _replacedirective);

        urlCmd.addValue("source", _source);
        urlCmd.addValue("to", "to");
        urlCmd.addValue("destination", _destination);
        urlCmd.setAction(action);
        subCfg.addCmdValues(urlCmd);
        Log.println("adding urlmap cli " + subCfg);
    }

    /**
     * Takes a Urlmap, not an Object, so it does not override Object.equals; collection methods
     * such as Vector.remove still compare by identity. A null p throws at p.toString() before any
     * field check. Example: scope "HTTP" and scope "http" with the other fields equal compare as
     * equal.
     */
    public boolean equals(Urlmap p) {
        Log.println("url equals  " + toString() + p.toString());
        if (getUrlscope() != null && p.getUrlscope() != null)
            if (!getUrlscope().equalsIgnoreCase(p.getUrlscope()))
                return false;
        // Catches the case the first check skips: one side null and the other not counts as
        // different.
        if ((getUrlscope() == null && p.getUrlscope() != null)
                || (p.getUrlscope() == null && getUrlscope() != null))
            return false;
        if (getReplacedirective() != null && p.getReplacedirective() != null)
            if (!getReplacedirective().equalsIgnoreCase(
                    p.getReplacedirective()))
                return false;
        if ((getReplacedirective() == null && p.getReplacedirective() != null)
                || (p.getReplacedirective() == null && getReplacedirective() != null))
            return false;
        if (getSource() != null && p.getSource() != null)
            if (!getSource().equalsIgnoreCase(p.getSource()))
                return false;

        if ((getSource() == null && p.getSource() != null)
                || (p.getSource() == null && getSource() != null))
            return false;

        if (getDestination() != null && p.getDestination() != null)
            if (!getDestination().equalsIgnoreCase(p.getDestination()))
                return false;

        if ((getDestination() == null && p.getDestination() != null)
                || (p.getDestination() == null && getDestination() != null))
            return false;
        Log.println("returning true ");
        return true;

    }

    /**
     * A changed field on either side makes two rules unequal, so a modified rule is reported as
     * modified.
     */
    public boolean isModified(Urlmap p) {
        return !equals(p);
    }

    /**
     * Tab-separated fields, used only in the log lines here; null fields print as "null".
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("\tUrl scope: " + _urlscope);
        buf.append(" \t " + _replacedirective);
        buf.append(" \t " + _source);
        buf.append(" \t " + _destination);
        return buf.toString();
    }


    /**
     * @return Returns the _destination.
     */
    public String getDestination() {
        return _destination;
    }

    /**
     * @param destination
     *                The _destination to set.
     */
    public void setDestination(String destination) {
        _destination = destination;
    }

    /**
     * @return Returns the _replacedirective.
     */
    public String getReplacedirective() {
        return _replacedirective;
    }

    /**
     * @param replacedirective
     *                The _replacedirective to set.
     */
    public void setReplacedirective(String replacedirective) {
        _replacedirective = replacedirective;
    }

    /**
     * @return Returns the _source.
     */
    public String getSource() {
        return _source;
    }

    /**
     * @param source
     *                The _source to set.
     */
    public void setSource(String source) {
        _source = source;
    }

    /**
     * @return Returns the _urlscope.
     */
    public String getUrlscope() {
        return _urlscope;
    }

    /**
     * @param urlscope
     *                The _urlscope to set.
     */
    public void setUrlscope(String urlscope) {
        _urlscope = urlscope;
    }

}
