package com.cisco.nm.uid.engine.util;

import java.awt.Color;

/** The lighter and darker shades of a colour that a raised or sunken border is drawn with. */
public class ColorHelper {
    public static Color calculateLighterColor(Color c) {
        return c == null ? Color.white : c.brighter();
    }

    public static Color calculateDarkerColor(Color c) {
        return c == null ? Color.gray : c.darker();
    }
}
