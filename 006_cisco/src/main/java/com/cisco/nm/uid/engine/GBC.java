/*
 * Builds GridBagConstraints from a compact comma-separated text spec, such as
 * "x=0,y=1,gw=rem,a=nw,f=h,wx=1.0,i=2:4:2:4", and offers static factories that set common field
 * combinations. A static table is filled once when the class loads. It maps each field name and
 * its short alias to a field index, and maps prefixed words such as "anchor.nw" or "size.rem" to
 * GridBagConstraints constants. The constructor hands the spec to parseParams, which splits it,
 * looks up each key in the table and converts the value with that field's helper. Fields the spec
 * does not name keep the defaults from the GridBagConstraints constructor.
 */
package com.cisco.nm.uid.engine;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Hashtable;

public class GBC extends GridBagConstraints {
    /**
     * Prefixes that match the table keys for anchor, fill and size words.
     */
    static final String A = "anchor.";
    static final String F = "fill.";
    static final String S = "size.";

    /**
     * Field indices that the table maps names to and that parseParams switches on; each must stay
     * distinct, or two fields would share one switch case.
     */
    static final int GRIDX = 0;
    static final int GRIDY = 1;
    static final int GRIDWIDTH = 2;
    static final int GRIDHEIGHT = 3;
    static final int ANCHOR = 4;
    static final int FILL = 5;
    static final int IPADX = 6;
    static final int IPADY = 7;
    static final int WEIGHTX = 8;
    static final int WEIGHTY = 9;
    static final int INSETS = 10;
    /**
     * Shared by all instances and only read after the static initializer fills it; all keys are
     * lower case, matching the lower-cased keys that parseParams looks up.
     */
    static Hashtable GBC_DEFAULTS = new Hashtable();

    static {
        initialize();
    }

    static void initialize() {
        // Each field gets a full name and a short alias with the same index, so "gridx=2" and
        // "x=2" set the same field.
        GBC_DEFAULTS.put("gridx", new Integer(GRIDX));
        GBC_DEFAULTS.put("x", new Integer(GRIDX));

        GBC_DEFAULTS.put("gridy", new Integer(GRIDY));
        GBC_DEFAULTS.put("y", new Integer(GRIDY));

        GBC_DEFAULTS.put("gridwidth", new Integer(GRIDWIDTH));
        GBC_DEFAULTS.put("gw", new Integer(GRIDWIDTH));

        GBC_DEFAULTS.put("gridheight", new Integer(GRIDHEIGHT));
        GBC_DEFAULTS.put("gh", new Integer(GRIDHEIGHT));

        GBC_DEFAULTS.put("anchor", new Integer(ANCHOR));
        GBC_DEFAULTS.put("a", new Integer(ANCHOR));

        GBC_DEFAULTS.put("fill", new Integer(FILL));
        GBC_DEFAULTS.put("f", new Integer(FILL));

        GBC_DEFAULTS.put("ipadx", new Integer(IPADX));
        GBC_DEFAULTS.put("px", new Integer(IPADX));

        GBC_DEFAULTS.put("ipady", new Integer(IPADY));
        GBC_DEFAULTS.put("py", new Integer(IPADY));

        GBC_DEFAULTS.put("weightx", new Integer(WEIGHTX));
        GBC_DEFAULTS.put("wx", new Integer(WEIGHTX));

        GBC_DEFAULTS.put("weighty", new Integer(WEIGHTY));
        GBC_DEFAULTS.put("wy", new Integer(WEIGHTY));

        GBC_DEFAULTS.put("insets", new Integer(INSETS));
        GBC_DEFAULTS.put("i", new Integer(INSETS));

        /* Fill settings */
        GBC_DEFAULTS.put("fill.both", new Integer(BOTH));
        GBC_DEFAULTS.put("fill.b", new Integer(BOTH));

        // The "fill." and "anchor." prefixes keep clashing short words apart, so "f=n" yields NONE
        // while "a=n" yields NORTH.
        GBC_DEFAULTS.put("fill.none", new Integer(NONE));
        GBC_DEFAULTS.put("fill.n", new Integer(NONE));

        GBC_DEFAULTS.put("fill.vertical", new Integer(VERTICAL));
        GBC_DEFAULTS.put("fill.v", new Integer(VERTICAL));

        GBC_DEFAULTS.put("fill.horizontal", new Integer(HORIZONTAL));
        GBC_DEFAULTS.put("fill.h", new Integer(HORIZONTAL));

        GBC_DEFAULTS.put("anchor.center", new Integer(CENTER));
        GBC_DEFAULTS.put("anchor.c", new Integer(CENTER));

        GBC_DEFAULTS.put("anchor.east", new Integer(EAST));
        GBC_DEFAULTS.put("anchor.e", new Integer(EAST));

        GBC_DEFAULTS.put("anchor.west", new Integer(WEST));
        GBC_DEFAULTS.put("anchor.w", new Integer(WEST));

        GBC_DEFAULTS.put("anchor.north", new Integer(NORTH));
        GBC_DEFAULTS.put("anchor.n", new Integer(NORTH));

        GBC_DEFAULTS.put("anchor.south", new Integer(SOUTH));
        GBC_DEFAULTS.put("anchor.s", new Integer(SOUTH));

        GBC_DEFAULTS.put("anchor.northeast", new Integer(NORTHEAST));
        GBC_DEFAULTS.put("anchor.ne", new Integer(NORTHEAST));

        GBC_DEFAULTS.put("anchor.northwest", new Integer(NORTHWEST));
        GBC_DEFAULTS.put("anchor.nw", new Integer(NORTHWEST));

        GBC_DEFAULTS.put("anchor.southeast", new Integer(SOUTHEAST));
        GBC_DEFAULTS.put("anchor.se", new Integer(SOUTHEAST));

        GBC_DEFAULTS.put("anchor.southwest", new Integer(SOUTHWEST));
        GBC_DEFAULTS.put("anchor.sw", new Integer(SOUTHWEST));

        /* Sizes */
        GBC_DEFAULTS.put("size.relative", new Integer(RELATIVE));
        GBC_DEFAULTS.put("size.rel", new Integer(RELATIVE));

        // Size words let gridwidth and gridheight take RELATIVE or REMAINDER by name through
        // toSize.
        GBC_DEFAULTS.put("size.remainder", new Integer(REMAINDER));
        GBC_DEFAULTS.put("size.rem", new Integer(REMAINDER));
    }

    /**
     * Fields start at the defaults set by the implicit super constructor, and parseParams then
     * overwrites only the named ones; a bad spec throws RuntimeException out of this constructor.
     */
    public GBC(String params) {
        parseParams(params);
    }

    /**
     * Unlike isParam, an absent key is an error here, so an unknown field name or anchor or fill
     * word fails loudly instead of defaulting.
     */
    int getGBCValue(String param) {
        Integer o = (Integer) GBC_DEFAULTS.get(param);

        if (o == null)
            throw new RuntimeException("GBC: unknown param: '" + param + "'");

        return o.intValue();
    }

    boolean isParam(String param) {
        Integer o = (Integer) GBC_DEFAULTS.get(param);

        return (o != null);
    }

    /**
     * Any parse failure, including "1.5" or "", returns 0 rather than an error, so "x=abc" quietly
     * places the component in column 0.
     */
    public static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same fallback as toInt: "0.5" gives 0.5, while "half" gives 0.0, which is no extra space.
     */
    public static double toDouble(String s) {
        try {
            return (Double.valueOf(s)).doubleValue();
        } catch (Exception e) {
            return 0.0;
        }
    }

    int getAnchorValue(String param) {
        return getGBCValue("anchor." + param);
    }

    int getFillValue(String param) {
        return getGBCValue("fill." + param);
    }

    /**
     * A size word wins, and anything else is read as a number: "rem" gives REMAINDER, "2" gives 2
     * and "two" gives 0.
     */
    int toSize(String param) {
        if (isParam("size." + param))
            return getGBCValue("size." + param);
        else
            return toInt(param);
    }

    /**
     * Porbabljive da pred string v0:v1:v2:v3 vrne nov Insets objekt vzet v tem vrstnem redu.
     *
     * @param params
     *            definiran v obliki: v0:v1:v2:v3
     * @return new Insets(v0, v1, v2, v3) or null
     */
    public static Insets toInsets(String params) {
        // Insets takes top, left, bottom, right, so "2:4:2:4" gives top 2, left 4, bottom 2, right
        // 4; "1:2:3" yields null, and so does "1:2:3:" because split drops the empty trailing
        // piece.
        String[] strs = StringUtils.split(params, ":");
        if (strs.length != 4)
            return null;
        return new Insets(toInt(strs[0]), toInt(strs[1]), toInt(strs[2]), toInt(strs[3]));
    }

    void parseParams(String s) {
        // An empty middle piece, as in "x=1,,y=2", has no '=' and throws; a trailing comma adds no
        // piece, so "x=1," is accepted.
        String[] params = StringUtils.split(s, ",");

        for (int i = 0; i < params.length; i++) {
            int eq = params[i].indexOf("=");
            if (eq == -1)
                throw new RuntimeException("GBC: missing '=' in " + params[i]);
            Integer ivalue = null;
            // Both sides are lower-cased so "A=NW" works, but nothing is trimmed, so "x = 1" looks
            // up the key "x " and throws as unknown; only the first '=' splits the piece.
            String key = params[i].substring(0, eq).toLowerCase();
            String value = params[i].substring(eq + 1).toLowerCase();

            // getGBCValue throws before the switch for a key that is not in the table.
            switch (getGBCValue(key)) {
            case GRIDX:
                gridx = toInt(value);
                break;

            case GRIDY:
                gridy = toInt(value);
                break;

            case GRIDWIDTH:
                gridwidth = toSize(value);
                break;

            case GRIDHEIGHT:
                gridheight = toSize(value);
                break;

            case ANCHOR:
                anchor = getAnchorValue(value);
                break;

            case FILL:
                fill = getFillValue(value);
                break;

            case IPADX:
                ipadx = toInt(value);
                break;

            case IPADY:
                ipady = toInt(value);
                break;

            case WEIGHTX:
                weightx = toDouble(value);
                break;

            case WEIGHTY:
                weighty = toDouble(value);
                break;

            case INSETS:
                // On a malformed insets value the previous insets stay in place instead of being
                // replaced.
                Insets parsed = toInsets(value);
                if (parsed != null)
                    insets = parsed;
                break;

            default:
                throw new RuntimeException("GBC: Unknown key: " + key);
            }
        }
    }

    /**
     * Vrne nov GridBagConstraints objekt na lokaciji x, y s CENTER poravnavo in fill = BOTH.
     *
     * @param x
     * @param y
     *
     * @return GridBagConstraints
     */
    public static GridBagConstraints gbc(int x, int y) {
        // Weights stay at their default 0, so this cell takes no extra space when the container
        // grows.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = x;
        gbc.gridy = y;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.BOTH;

        return gbc;
    }

    /**
     * Vrne nov GridBagConstraints objekt na lokaciji x, y z weightx in weighty nastavljeni na 1.0, s CENTER poravnavo in fill = BOTH.
     *
     * @param x
     * @param y
     *
     * @return GridBagConstraints
     */
    public static GridBagConstraints gbcFlex(int x, int y) {
        // Weight 1.0 on both axes lets the cell share extra width and height with other weighted
        // cells.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = x;
        gbc.gridy = y;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.BOTH;

        return gbc;
    }

    /**
     * Vrne nov GridBagConstraints objekt na lokaciji x, y z weightx nastavljenim na 1.0, s CENTER poravnavo in fill = BOTH.
     *
     * @param x
     * @param y
     *
     * @return GridBagConstraints
     */
    public static GridBagConstraints gbcFlexX(int x, int y) {
        // Only the horizontal weight is set, so the cell widens with the container but keeps its
        // preferred height share.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = x;
        gbc.gridy = y;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.BOTH;

        return gbc;
    }

    /**
     * Vrne nov GridBagConstraints objekt na lokaciji x, y z weighty nastavljenim na 1.0, s CENTER poravnavo in fill = BOTH.
     *
     * @param x
     * @param y
     *
     * @return GridBagConstraints
     */
    public static GridBagConstraints gbcFlexY(int x, int y) {
        // Only the vertical weight is set, so the cell grows in height but not in width.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = x;
        gbc.gridy = y;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.BOTH;

        return gbc;
    }

    /**
     * Vrne nov GridBagConstraints objekt na lokaciji x, y.
     *
     * @param x
     * @param y
     * @param anchor
     * @param fill
     *
     * @return GridBagConstraints
     */
    public static GridBagConstraints gbc(int x, int y, int anchor, int fill) {
        // anchor and fill are stored without checking, so callers should pass GridBagConstraints
        // constants such as NORTHWEST or HORIZONTAL.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = x;
        gbc.gridy = y;
        gbc.anchor = anchor;
        gbc.fill = fill;

        return gbc;
    }

    /**
     * Vrne nov GridBagConstraints objekt na lokaciji x, y.
     *
     * @param x
     * @param y
     * @param anchor
     * @param fill
     * @param weightx
     * @param weighty
     *
     * @return GridBagConstraints
     */
    public static GridBagConstraints gbc(int x, int y, int anchor, int fill, double weightx, double weighty) {
        // Weights are copied as given; the layout divides extra space among cells in proportion to
        // them.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = x;
        gbc.gridy = y;
        gbc.anchor = anchor;
        gbc.fill = fill;
        gbc.weightx = weightx;
        gbc.weighty = weighty;

        return gbc;
    }

    /**
     * Vrne nov GridBagConstraints objekt na lokaciji x, y.
     *
     * @param x
     * @param y
     * @param anchor
     * @param fill
     * @param weightx
     * @param weighty
     * @param ipadx
     * @param ipady
     *
     * @return GridBagConstraints
     */
    public static GridBagConstraints gbc(int x, int y, int anchor, int fill, double weightx, double weighty,
            int ipadx, int ipady) {
        // ipadx and ipady add internal padding to the component's minimum size in pixels, unlike
        // insets, which keep the default here.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = x;
        gbc.gridy = y;
        gbc.anchor = anchor;
        gbc.fill = fill;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;

        return gbc;
    }
}
