package com.cisco.nm.dcm.app.web.veltools;

import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.Perl5Substitution;
import org.apache.oro.text.regex.Util;
import org.apache.velocity.tools.view.tools.ViewTool;

/**
 * A viewtool for regular expression processing in a Velocity template.<br>
 */
public class RegexpTool implements ViewTool
    {

    /**
     * The matcher is shared, so lastResult and the results of replace and split are not safe to
     * use from more than one thread at a time.
     */
    private Perl5Matcher matcher = null;
    private Perl5Compiler compiler = null;
    private Map patternMap = null;
    private Map substitutionMap = null;
    private MatchResult lastResult = null;

    public void init(Object object)
        {
        }

    /**
     * Replace all matches of the given pattern in the input str with the given substitution
     * @param pattern A "pattern" to match in the input
     * @param replace A "subst" portion program that corresponds to the pattern
     * @param str The input string to map
     * @return The replaced string
     */
    public String replace(String pattern, String replace, String str)
            throws MalformedPatternException
        {
        String retval = str;
        // The pattern "()" is skipped because it matches the empty string at every position.
        if (replace != null && str != null && pattern != null && !pattern.equals(("()")))
            {
            Pattern p = getPattern(pattern);
            Perl5Substitution subs = getSubstitution(replace);
            retval = Util.substitute(matcher, p, subs, str, -1);
            }
        return retval;
        }

    /**
     * Split the input at each match of the pattern
     * @param pattern
     * @param str
     * @return A List of the strings between the pattern matches
     */
    public List split(String pattern, String str)
            throws MalformedPatternException
        {
        List retval = new ArrayList();
        Pattern p = getPattern(pattern);

        Util.split(retval, matcher, p, str);

        return retval;
        }

    /**
     * Determine if pattern matches the input. Can then get the matches
     * via the {@link RegexpTool#getMatch(int)} method
     * @param pattern
     * @param str
     * @return True if it matches
     */
    public boolean matches(String pattern, String str)
            throws MalformedPatternException
        {
        Pattern p = getPattern(pattern);

        // contains finds a match anywhere in str, not just a match of the whole string.
        boolean retval = matcher.contains(str, p);
        lastResult = retval ? matcher.getMatch() : null;

        return retval;
        }

    /**
     * Get the i'th match from the pattern after the previous match
     * @param index
     * @return A group result corresponding to the index
     */
    public String getMatch(int index)
        {
        String retval = null;
        if (lastResult != null)
            {
            int num_groups = lastResult.groups();
            // Group 0 is the whole match; an index at or above the group count gives null.
            if (index < num_groups)
                {
                retval = lastResult.group(index);
                }
            }
        return retval;
        }

    /**
     * Return a compiled pattern<br>
     * <CITE>CLASS MEMBER SAFETY</CITE><br>
     * This method is not synchronized and specifies WRITE access to class
     * members.  Care should be taken to avoid deadlocks and excessive thread
     * blocking.
     */
    public Pattern getPattern(String match)
            throws MalformedPatternException
        {
        initData();

        Pattern pattern = (Pattern) patternMap.get(match);
        if (pattern == null)
            {
            // if there is not yet a Pattern object, create one

            // compile as read-only and case insensitive
            pattern = compiler.compile(match, 32769);
            // cache the pattern for reuse
            patternMap.put(match, pattern);
            }

        return pattern;
        }

    /**
     * Return a substitution pattern
     * <CITE>CLASS MEMBER SAFETY</CITE><br>
     * This method is not synchronized and specifies WRITE access to class
     * members.  Care should be taken to avoid deadlocks and excessive
     * thread blocking.
     */
    public Perl5Substitution getSubstitution(String match)
            throws MalformedPatternException
        {
        // Relies on initData having been run by an earlier getPattern call; replace calls
        // getPattern first.
        Perl5Substitution subs = (Perl5Substitution) substitutionMap.get(match);
        if (subs == null)
            {
            // if there is not yet a Substitution object, create one
            subs = new Perl5Substitution(match);
            substitutionMap.put(match, subs);
            }

        return subs;
        }

    /**
     * Initialize internal variables
     * <CITE>CLASS MEMBER SAFETY</CITE><br>
     * This is a synchronized method that reads and specifies WRITE access
     * to class members.  Care should be taken to avoid deadlocks and
     * excessive thread blocking.
     */
    public synchronized void initData()
        {
        if (matcher == null)
            {
            matcher = new Perl5Matcher();
            matcher.setMultiline(true);
            compiler = new Perl5Compiler();
            // Both caches are SoftAgeHashMap objects made with 20 and -1, and patterns are stored
            // by their source text.
            patternMap = new SoftAgeHashMap(20, -1);
            substitutionMap = new SoftAgeHashMap(20, -1);
            }
        }
    }
