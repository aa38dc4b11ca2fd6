package com.cisco.nm.xms.cliparser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Reads a configuration as a device shows it (its running configuration) into ConfigValues,
 * naming each command's words by the grammar of the folder. A line indented more than the one
 * before it is a command of the mode that line entered; a line starting with "!" is a comment,
 * and at the left margin it also ends every mode. A "no" command has action 2. A command the grammar doesn't know, or whose
 * words fit none of its syntaxes, is kept by its name alone; one that enters a mode holds the
 * commands of its mode, none or more. The listener, when set, sees each
 * command of the global configuration, complete with its mode, as soon as it is read, and
 * chooses whether it is kept in the result.
 */
public class ConfigParser {
    final String _iosVersion;
    final String _devType;
    final String _grammarDir;
    private FilterIf _listener;

    public ConfigParser(String iosVersion, String devType, String grammarDir) throws CliGPBException {
        _iosVersion = iosVersion;
        _devType = devType;
        _grammarDir = grammarDir;
        CmdSet.load(grammarDir);
    }

    public void setListener(FilterIf listener) {
        _listener = listener;
    }

    public ConfigValues getConfigValues(InputStream in) throws CliGPBException {
        try {
            BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
            Parse p = new Parse();
            for (String line; (line = rdr.readLine()) != null;)
                p.line(line);
            return p.end();
        } catch (java.io.IOException ex) {
            throw new CliGPBException("reading the configuration: " + ex);
        }
    }

    /** The configuration from its lines (a String may hold several). */
    public ConfigValues getConfigValues(Vector lines) throws CliGPBException {
        Parse p = new Parse();
        for (int i = 0; i < lines.size(); i++) {
            String[] ls = String.valueOf(lines.get(i)).split("\r?\n");
            for (int j = 0; j < ls.length; j++)
                p.line(ls[j]);
        }
        return p.end();
    }

    /** One command of the modes being read: its indentation and the mode it enters. */
    private static class Open {
        final int _indent;
        final CmdValues _cv;
        final String _mode;

        Open(int indent, CmdValues cv, String mode) {
            _indent = indent;
            _cv = cv;
            _mode = mode;
        }
    }

    private class Parse {
        final CmdSet _set;
        final ConfigValues _result = new ConfigValues();
        final Vector _open = new Vector();

        Parse() throws CliGPBException {
            _set = CmdSet.load(_grammarDir);
        }

        void line(String line) {
            int indent = 0;
            while (indent < line.length() && Character.isWhitespace(line.charAt(indent)))
                indent++;
            String text = line.trim();
            if (text.startsWith("!")) {
                if (indent == 0)
                    closeTo(0);
                return;
            }
            if (text.length() == 0)
                return;
            closeTo(indent);
            String mode = _open.isEmpty() ? CmdSet.TOP_MODE : ((Open) _open.lastElement())._mode;
            String[] words = CmdSet.words(text);
            boolean no = words[0].equalsIgnoreCase("no") && words.length > 1;
            int first = no ? 1 : 0;
            CmdValues cv = null;
            String submode = null;
            Vector syntaxes = _set.getSyntaxes(mode, words[first]);
            for (int i = 0; i < syntaxes.size() && cv == null; i++) {
                CmdSet.Syntax s = (CmdSet.Syntax) syntaxes.get(i);
                cv = s.match(words, first + 1);
                if (cv != null)
                    submode = s._submode;
            }
            if (cv == null)
                cv = new CmdValues(words[first]);
            else if (submode != null)
                cv.setModeCmdsValues(new ConfigValues());
            cv.setNoCmd(no);
            if (no)
                cv.setAction(2);
            if (!_open.isEmpty()) {
                CmdValues parent = ((Open) _open.lastElement())._cv;
                if (parent.getModeCmdsValues() == null)
                    parent.setModeCmdsValues(new ConfigValues());
                parent.getModeCmdsValues().addCmdValues(cv);
            }
            _open.addElement(new Open(indent, cv, submode == null ? cv.getCmdName() : submode));
        }

        /** Ends the modes of the commands indented as much as indent or more. */
        void closeTo(int indent) {
            while (!_open.isEmpty() && ((Open) _open.lastElement())._indent >= indent) {
                Open o = (Open) _open.remove(_open.size() - 1);
                if (_open.isEmpty() && (_listener == null || _listener.accept(o._cv)))
                    _result.addCmdValues(o._cv);
            }
        }

        ConfigValues end() {
            closeTo(0);
            return _result;
        }
    }
}
