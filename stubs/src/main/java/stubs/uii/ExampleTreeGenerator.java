package stubs.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.BasicObjectSelectorTreeGenerator;
import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;

/**
 * The example application's object groups (the host's part, in place of an object group
 * service): the folders Routers and Switches, closed, with their devices. Each entry is
 * "id|label|parent|type|state|more|enabled": type c for a folder and n for an object, state o
 * (open) or c (closed), more 1 when the children come on demand, enabled 0 for a disabled node.
 */
public class ExampleTreeGenerator extends BasicObjectSelectorTreeGenerator {

    public String getTreeEntries(TreeAttributes attribute) {
        StringBuffer entries = new StringBuffer();
        entries.append("routers|Routers|root|c|c|0|1^");
        entries.append("switches|Switches|root|c|c|0|1^");
        for (int n = 1; n <= 2; n++)
            entries.append("router" + n + "|router" + n + "|routers|n|c|0|1^");
        for (int n = 1; n <= 3; n++)
            entries.append("switch" + n + "|switch" + n + "|switches|n|c|0|1^");
        return entries.toString();
    }
}
