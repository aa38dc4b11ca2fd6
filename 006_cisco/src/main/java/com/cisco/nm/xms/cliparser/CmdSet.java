package com.cisco.nm.xms.cliparser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The commands of a device's configuration grammar, mode by mode, as read from the file
 * "grammar.txt" of a grammar folder on the class path. Each line of that file is the syntax of one
 * command; "[mode]" starts the commands of a mode (those before the first such line are the
 * global configuration's, mode "config"), and "{mode}" after a syntax names the mode that the
 * command enters. In a syntax, a plain word is a keyword, kept under its own name; "<KEY>" is one
 * word kept under KEY, "<KEY:a|b>" one of the words listed, "<KEY...>" the rest of the line;
 * "[ ... ]" is optional and "( ... | ... )" takes one of its branches. "#" starts a comment line.
 * The first word of a syntax is the command's name, which is not kept as a value.
 */
public class CmdSet {
    public static final String TOP_MODE = "config";
    private static final Hashtable _Loaded = new Hashtable();
    private static final Pattern SYNTAX_TOKEN = Pattern.compile("<[^>]*>|[\\[\\]()|{}]|[^\\s\\[\\]()|{}<>]+");

    /** mode name to the Vector of its Syntax, in the file's order */
    final Hashtable _modes = new Hashtable();

    /** The grammar of a folder, read once. */
    static synchronized CmdSet load(String grammarDir) throws CliGPBException {
        String dir = grammarDir == null ? "/" : (grammarDir.startsWith("/") ? "" : "/") + grammarDir;
        if (!dir.endsWith("/"))
            dir += "/";
        CmdSet set = (CmdSet) _Loaded.get(dir);
        if (set != null)
            return set;
        InputStream in = CmdSet.class.getResourceAsStream(dir + "grammar.txt");
        if (in == null)
            throw new CliGPBException("no grammar at " + dir + "grammar.txt");
        set = new CmdSet();
        try {
            BufferedReader rdr = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String mode = TOP_MODE;
            int lineNo = 0;
            for (String line; (line = rdr.readLine()) != null;) {
                lineNo++;
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#"))
                    continue;
                if (line.startsWith("[") && line.endsWith("]") && line.indexOf(' ') < 0)
                    mode = line.substring(1, line.length() - 1);
                else
                    set.modeSyntaxes(mode).addElement(new Syntax(line, dir + "grammar.txt:" + lineNo));
            }
            rdr.close();
        } catch (CliGPBException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new CliGPBException("cannot read " + dir + "grammar.txt: " + ex);
        } finally {
            try {
                in.close();
            } catch (Exception ignore) {
            }
        }
        _Loaded.put(dir, set);
        return set;
    }

    private Vector modeSyntaxes(String mode) {
        Vector v = (Vector) _modes.get(mode);
        if (v == null)
            _modes.put(mode, v = new Vector());
        return v;
    }

    /**
     * The syntaxes of the command named name in the mode, or when the mode has none of that
     * name, those of every mode.
     */
    Vector getSyntaxes(String mode, String name) {
        Vector v = new Vector();
        collect((Vector) _modes.get(mode == null ? TOP_MODE : mode), name, v);
        if (v.isEmpty())
            for (Enumeration e = _modes.elements(); e.hasMoreElements();)
                collect((Vector) e.nextElement(), name, v);
        return v;
    }

    private static void collect(Vector syntaxes, String name, Vector out) {
        if (syntaxes != null)
            for (int i = 0; i < syntaxes.size(); i++)
                if (((Syntax) syntaxes.get(i))._name.equalsIgnoreCase(name))
                    out.addElement(syntaxes.get(i));
    }

    /** The syntaxes, as written in the grammar, of every command whose name starts with token. */
    public Vector findCmdTrees(String token) {
        Vector out = new Vector();
        for (Enumeration e = _modes.elements(); e.hasMoreElements();) {
            Vector v = (Vector) e.nextElement();
            for (int i = 0; i < v.size(); i++)
                if (((Syntax) v.get(i))._name.toLowerCase().startsWith(token.toLowerCase()))
                    out.addElement(((Syntax) v.get(i))._text);
        }
        return out;
    }

    /** The words of a configuration line; a double-quoted string is one word, quotes kept. */
    static String[] words(String line) {
        Vector v = new Vector();
        Matcher m = Pattern.compile("\"[^\"]*\"?|\\S+").matcher(line);
        while (m.find())
            v.addElement(m.group());
        return (String[]) v.toArray(new String[v.size()]);
    }

    /** One command's syntax. */
    static class Syntax {
        final String _text, _name;
        String _submode;
        final Vector _elems;

        Syntax(String text, String where) throws CliGPBException {
            Vector toks = new Vector();
            Matcher m = SYNTAX_TOKEN.matcher(text);
            while (m.find())
                toks.addElement(m.group());
            int n = toks.size();
            if (n >= 3 && toks.get(n - 3).equals("{") && toks.get(n - 1).equals("}")) {
                _submode = (String) toks.get(n - 2);
                toks.setSize(n - 3);
            }
            _text = text;
            int[] pos = {0};
            _elems = seq(toks, pos, where);
            if (pos[0] < toks.size() || _elems.isEmpty() || !(_elems.get(0) instanceof String))
                throw new CliGPBException(where + ": bad syntax " + text);
            _name = (String) _elems.remove(0);
        }

        /** A sequence of elements up to a closing bracket or a bar. */
        private static Vector seq(Vector toks, int[] pos, String where) throws CliGPBException {
            Vector out = new Vector();
            while (pos[0] < toks.size()) {
                String t = (String) toks.get(pos[0]);
                if (t.equals("]") || t.equals(")") || t.equals("|"))
                    break;
                pos[0]++;
                if (t.equals("[") || t.equals("(")) {
                    Group g = new Group(t.equals("["));
                    String close = g._optional ? "]" : ")";
                    while (true) {
                        g._alts.addElement(seq(toks, pos, where));
                        if (pos[0] >= toks.size())
                            throw new CliGPBException(where + ": " + close + " missing");
                        String s = (String) toks.get(pos[0]++);
                        if (s.equals(close))
                            break;
                        if (!s.equals("|"))
                            throw new CliGPBException(where + ": " + close + " expected, not " + s);
                    }
                    out.addElement(g);
                } else if (t.startsWith("<")) {
                    out.addElement(new Param(t.substring(1, t.length() - 1)));
                } else {
                    out.addElement(t);
                }
            }
            return out;
        }

        /** The values of the words from the first on, or null when they don't fit this syntax. */
        CmdValues match(String[] words, int first) {
            CmdValues cv = new CmdValues(_name);
            return match(new Frame(_elems, 0, null), words, first, cv) ? cv : null;
        }

        private static boolean match(Frame f, String[] w, int i, CmdValues cv) {
            if (f == null)
                return i == w.length;
            if (f._i == f._seq.size())
                return match(f._next, w, i, cv);
            Object e = f._seq.get(f._i);
            Frame rest = new Frame(f._seq, f._i + 1, f._next);
            if (e instanceof Group) {
                Group g = (Group) e;
                for (int a = 0; a < g._alts.size(); a++)
                    if (match(new Frame((Vector) g._alts.get(a), 0, rest), w, i, cv))
                        return true;
                return g._optional && match(rest, w, i, cv);
            }
            if (i >= w.length)
                return false;
            String key, val;
            int next = i + 1;
            if (e instanceof String) {
                if (!((String) e).equalsIgnoreCase(w[i]))
                    return false;
                key = val = (String) e;
            } else {
                Param p = (Param) e;
                key = p._key;
                val = w[i];
                if (p._rest) {
                    StringBuffer sb = new StringBuffer(w[i]);
                    for (next = i + 1; next < w.length; next++)
                        sb.append(' ').append(w[next]);
                    val = sb.toString();
                } else if (p._choices != null && !p.isChoice(val)) {
                    return false;
                }
            }
            String old = cv.getValue(key);
            cv.setValue(key, val);
            if (match(rest, w, next, cv))
                return true;
            if (old == null)
                cv.removeValue(key);
            else
                cv.setValue(key, old);
            return false;
        }

        /**
         * The words of the command for the values, or null when some value has no place here or
         * the words would not read back as the same values.
         */
        String build(CmdValues cv) {
            Vector keys = new Vector();
            keys(_elems, keys);
            for (Enumeration e = cv.keys(); e.hasMoreElements();) {
                Object k = e.nextElement();
                if (!keys.contains(k) && !k.equals(_name))
                    return null;
            }
            StringBuffer sb = new StringBuffer(_name);
            build(_elems, cv, sb);
            CmdValues back = match(words(sb.toString()), 1);
            for (Enumeration e = cv.keys(); back != null && e.hasMoreElements();) {
                String k = (String) e.nextElement();
                if (!k.equals(_name) && !cv.getValue(k).equalsIgnoreCase(String.valueOf(back.getValue(k))))
                    back = null;
            }
            return back == null ? null : sb.toString();
        }

        private static void keys(Vector seq, Vector out) {
            for (int i = 0; i < seq.size(); i++) {
                Object e = seq.get(i);
                if (e instanceof String)
                    out.addElement(e);
                else if (e instanceof Param)
                    out.addElement(((Param) e)._key);
                else
                    for (int a = 0; a < ((Group) e)._alts.size(); a++)
                        keys((Vector) ((Group) e)._alts.get(a), out);
            }
        }

        /** How many values of cv a branch takes; -1 when a value is not one its parameter allows. */
        private static int fit(Vector seq, CmdValues cv) {
            int n = 0;
            for (int i = 0; i < seq.size(); i++) {
                Object e = seq.get(i);
                if (e instanceof String) {
                    n += cv.containsKey((String) e) ? 1 : 0;
                } else if (e instanceof Param) {
                    String v = cv.getValue(((Param) e)._key);
                    if (v != null && ((Param) e)._choices != null && !((Param) e).isChoice(v))
                        return -1;
                    n += v == null ? 0 : 1;
                } else {
                    int best = 0;
                    for (int a = 0; a < ((Group) e)._alts.size(); a++)
                        best = Math.max(best, fit((Vector) ((Group) e)._alts.get(a), cv));
                    n += best;
                }
            }
            return n;
        }

        private static void build(Vector seq, CmdValues cv, StringBuffer sb) {
            for (int i = 0; i < seq.size(); i++) {
                Object e = seq.get(i);
                String val = null;
                if (e instanceof String)
                    val = (String) e;
                else if (e instanceof Param)
                    val = cv.getValue(((Param) e)._key);
                else {
                    // the branch that takes most values; none, and the group is left out
                    Vector alts = ((Group) e)._alts, best = null;
                    int bestFit = 0;
                    for (int a = 0; a < alts.size(); a++) {
                        int f = fit((Vector) alts.get(a), cv);
                        if (f > bestFit) {
                            bestFit = f;
                            best = (Vector) alts.get(a);
                        }
                    }
                    if (best != null)
                        build(best, cv, sb);
                }
                if (val != null)
                    sb.append(' ').append(val);
            }
        }
    }

    /** What is left to match: the elements of a sequence from _i on, then those of _next. */
    private static class Frame {
        final Vector _seq;
        final int _i;
        final Frame _next;

        Frame(Vector seq, int i, Frame next) {
            _seq = seq;
            _i = i;
            _next = next;
        }
    }

    /** "[ ... | ... ]" or "( ... | ... )". */
    private static class Group {
        final boolean _optional;
        final Vector _alts = new Vector();

        Group(boolean optional) {
            _optional = optional;
        }
    }

    /** "<KEY>", "<KEY:a|b>" or "<KEY...>". */
    private static class Param {
        String _key;
        String[] _choices;
        boolean _rest;

        Param(String spec) {
            int colon = spec.indexOf(':');
            _key = colon < 0 ? spec : spec.substring(0, colon);
            if (colon >= 0)
                _choices = spec.substring(colon + 1).split("\\|");
            if (_key.endsWith("...")) {
                _rest = true;
                _key = _key.substring(0, _key.length() - 3);
            }
        }

        /** Whether val is one of the words listed, or matches one listed as "~regular expression". */
        boolean isChoice(String val) {
            for (int i = 0; i < _choices.length; i++)
                if (_choices[i].startsWith("~") ? val.matches(_choices[i].substring(1)) : _choices[i].equalsIgnoreCase(val))
                    return true;
            return false;
        }
    }
}
