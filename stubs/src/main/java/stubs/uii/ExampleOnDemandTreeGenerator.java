package stubs.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;

/**
 * The example application's object groups for the applet object selector (the host's part): the
 * root ("/") holds the folders only, marked to fetch their devices (more=1) from the selector's
 * servlet when opened; a folder's key gives its devices. A selection calls the page's
 * picked(key, label).
 */
public class ExampleOnDemandTreeGenerator extends ExampleTreeGenerator {

    public String getTreeEntries(TreeAttributes attribute) {
        boolean root = "/".equals(attribute.getGroupKey());
        StringBuffer entries = new StringBuffer();
        for (String entry : super.getTreeEntries(attribute).split("\\^")) {
            String[] field = entry.split("\\|");
            if (root && field[2].equals("root"))
                entries.append('^').append(field[0]).append('|').append(field[1]).append("|root|c|c|1|1");
            else if (field[2].equals(attribute.getGroupKey()))
                entries.append('^').append(entry);
        }
        return entries.toString();
    }

    public String getAppletParameterOnSelect() {
        return "picked(#key#,#label#)";
    }
}
