package com.cisco.nm.dice.pkgs.csmmgr.dm.features.map;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A return-code map: for each range of return codes ("low?high"), the action taken, the number of
 * instances and, when set, the reset time.
 */
public class retcodeMap implements Serializable {
    String _name;
    Hashtable _actionTable = new Hashtable();

    /** What a range of return codes does. */
    public static class action implements Serializable {
        String _action, _instances, _resetTime;

        public action(String action, String instances, String resetTime) {
            _action = action;
            _instances = instances;
            _resetTime = resetTime;
        }

        public String getaction() {
            return _action;
        }

        public String getinstances() {
            return _instances;
        }

        /** Whether a reset time other than 0 is set. */
        public boolean getreset() {
            return _resetTime != null && _resetTime.length() > 0 && !_resetTime.equals("0");
        }

        public String getresetTime() {
            return _resetTime;
        }

        public boolean equals(Object o) {
            if (!(o instanceof action))
                return false;
            action a = (action) o;
            return String.valueOf(_action).equals(String.valueOf(a._action))
                && String.valueOf(_instances).equals(String.valueOf(a._instances))
                && String.valueOf(_resetTime).equals(String.valueOf(a._resetTime));
        }

        public int hashCode() {
            return String.valueOf(_action).hashCode();
        }
    }

    public retcodeMap(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    /** Sets the action of the range key. */
    public void popactionTable(String key, String act, String instances, String resetTime) {
        _actionTable.put(key, new action(act, instances, resetTime));
    }

    public void removeAction(String key) {
        _actionTable.remove(key);
    }

    public Hashtable getactionTable() {
        return _actionTable;
    }

    public void setactionTable(Hashtable table) {
        _actionTable = table;
    }

    public int countRetcodes() {
        return _actionTable.size();
    }
}
