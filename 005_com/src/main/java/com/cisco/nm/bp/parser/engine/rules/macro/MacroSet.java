/*
 * Keeps macros in a map sorted by name and tells registered listeners of each add and remove. Map
 * access locks on the map, and listener calls run while both that lock and the listener-list lock
 * are held, so a listener runs on the thread that changed the set. Subclasses override addMacro
 * and removeMacro, and clear() goes through removeMacro, so those overrides also see clears.
 */
package com.cisco.nm.bp.parser.engine.rules.macro;

import com.cisco.nm.bp.parser.engine.rules.Rules;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MacroSet<M extends Macro>
{
    private Rules mainRules;
    /**
     * TreeMap keeps names sorted, so getMacroNames() and getMacros() return entries in name order.
     */
    private Map<String, M> nameToMacro = new TreeMap<String, M>();
    private List<MacroSetListener> macroSetListeners = new ArrayList<MacroSetListener>();

    public MacroSet(Rules mainRules)
    {
        this.mainRules = mainRules;
    }

    public void clear()
    {
        synchronized (nameToMacro) {
            // Keys are copied first because removeMacro changes the map during the loop.
            List<String> macroNames = new ArrayList<String>(nameToMacro.keySet());
            for (String macroName : macroNames) {
                removeMacro(macroName);
            }
        }
    }

    public void addMacro(M macro)
    {
        synchronized (nameToMacro) {
            // A macro with an existing name replaces the old one, and listeners get only ADDED for
            // the new one.
            nameToMacro.put(macro.getName(), macro);
            notifyListeners(MacroSetListener.ChangeType.ADDED, macro);
        }
    }

    public M removeMacro(String name)
    {
        M removed;
        synchronized (nameToMacro) {
            removed = nameToMacro.remove(name);
            if (removed != null) {
                notifyListeners(MacroSetListener.ChangeType.REMOVED, removed);
            }
        }
        return removed;
    }

    public M getMacro(String name)
    {
        synchronized (nameToMacro) {
            return nameToMacro.get(name);
        }
    }

    public Rules getMainRules()
    {
        return mainRules;
    }

    public boolean isEmpty()
    {
        return nameToMacro.isEmpty();
    }

    public String[] getMacroNames()
    {
        synchronized (nameToMacro) {
            return nameToMacro.keySet().toArray(new String[0]);
        }
    }

    public Macro[] getMacros()
    {
        synchronized (nameToMacro) {
            return nameToMacro.values().toArray(new Macro[0]);
        }
    }

    public void addListener(MacroSetListener macroSetListener)
    {
        synchronized (macroSetListeners) {
            macroSetListeners.add(macroSetListener);
        }
    }

    public void removeListener(MacroSetListener macroSetListener)
    {
        synchronized (macroSetListeners) {
            macroSetListeners.remove(macroSetListener);
        }
    }

    public void notifyListeners(MacroSetListener.ChangeType changeType, M macro)
    {
        synchronized (macroSetListeners) {
            // Listeners are called on a copy, so a listener that adds or removes listeners on this
            // thread does not disturb the loop.
            List<MacroSetListener> newListeners = new ArrayList<MacroSetListener>();
            newListeners.addAll(macroSetListeners);
            for (MacroSetListener listener : newListeners) {
                listener.macroUpdated(changeType, macro);
            }
        }
    }

}
