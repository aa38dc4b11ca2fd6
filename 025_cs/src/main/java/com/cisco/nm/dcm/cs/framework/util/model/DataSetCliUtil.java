/*
 * Renders a DataSet as indented CLI command text. dataSetToCli walks the top-level entries: plain
 * values become "key value" lines through attrToCli, and tables go to dataTableToCli.
 * dataTableToCli writes one line per row and recurses into nested tables with a deeper indent. An
 * optional MDMObject supplies metadata that drops columns which are UI-read, scoped "none" or at
 * their default. escapeString puts a backslash before special characters and quotes values that
 * contain a space.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DataSetCliUtil {
    /**
     * Not final, so reassigning it changes the indent of every later call.
     */
    public static String INDENT_SPACE = "    ";

    public static final String escapeChars = "!?$\"\\";

    public static final char ESCAPE = '\\';

    /**
     * Turn all entries into CLI command.
     */
    public static String dataSetToCli(DataSet ds) {
        return dataSetToCli(ds, null);
    }

    public static String dataSetToCli(DataSet ds, MDMObject mdo) {
        StringBuffer buf = new StringBuffer(1000);
        String indent = INDENT_SPACE;
        if (ds == null || ds.size() == 0) {
            return "";
        }
        Iterator itr = ds.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry entry = (Map.Entry) itr.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Entries with null values are skipped. Each plain value line gets a trailing newline,
            // while table text supplies its own.
            if (DataTable.isTableObject(value)) {
                buf.append(dataTableToCli(new String[] { key }, (DataTable) value, indent, mdo));
            } else if (value != null) {
                buf.append(attrToCli(indent, key, value) + "\n");
            }
        }
        return buf.toString();
    }

    public static String dataTableToCli(String name, DataTable table, String indent) {
        return dataTableToCli(new String[] { name }, table, indent, null);
    }

    public static String dataTableToCli(String[] tableIndex, DataTable table, String indent, MDMObject mdo) {
        if (table == null || table.size() == 0) {
            return "";
        }

        StringBuffer buf = new StringBuffer(1000);
        String[] mdKeys = null;
        if (mdo != null) {
            // tableIndex alternates table names and row keys. The table names at even positions
            // are copied, and one slot is left for the column name. Example: for [t, k, c] the
            // length is 3, so level is 2 and mdKeys becomes [t, c, column].
            int level = (tableIndex.length + 1) / 2;
            mdKeys = new String[level + 1];
            for (int i = 0; i < level; i++) {
                mdKeys[i] = tableIndex[i * 2];
            }
        }
        String[] titles = table.getTitles();
        int cols = titles.length;
        String[] index = table.getTableIndex();
        List indexList = null;
        if (index != null) {
            indexList = Arrays.asList(index);
        }
        Iterator itr = table.getRowIndexes().iterator();
        while (itr.hasNext()) {
            String rowKey = (String) itr.next();
            DataTable.Row row = table.getRow(rowKey);

            // a dirty fix to remove the prefix from multi-string key.
            String keyStrs[] = Utils.splitStr(rowKey, "#".charAt(0));
            rowKey = Utils.flattenStrarr(keyStrs);

            // handle removed entries.
            if (row.status == 1) {
                // A row with status 1 is written only as a "no" command; its columns and
                // sub-tables are skipped. getString adds a space after each name, so index [t]
                // with key k prints "    no t  k" with two spaces.
                buf.append(indent + "no " + getString(tableIndex) + " " + rowKey + "\n");
            } else {
                String rowString = indent + getString(tableIndex) + " " + rowKey;
                for (int i = 0; i < cols; i++) {
                    String colName = titles[i];
                    Object colValue = row.vec.get(i);
                    try {
                        if (mdKeys != null) {
                            mdKeys[mdKeys.length - 1] = colName;
                        }
                        // A column is written only if it has a value, is not one of the table's
                        // index columns and is not itself a table. When metadata is given, it must
                        // also be neither UI-read, nor scoped "none", nor equal to its default.
                        if ((mdo == null || (!mdo.uiRead(mdKeys) && !"none".equals(mdo.getApplicationScope(mdKeys))))
                                && colValue != null && (indexList == null || !indexList.contains(colName))
                                && (!DataTable.isTableObject(colValue) && (mdo == null || !colValue.equals(mdo.getDefaultValue(mdKeys)))))
                            rowString += attrToCli(" ", colName, colValue);
                    } catch (MDException ex) {
                        // Metadata errors are rethrown unchecked and name the full key path that
                        // failed.
                        throw new IllegalStateException("Error in checking metadata for column " + Arrays.asList(mdKeys), ex);
                    }
                }
                buf.append(rowString + "\n");
                String[] subTableIndex = null;
                int len = tableIndex.length;
                for (int i = 0; i < cols; i++) {
                    String colName = titles[i];
                    Object colValue = row.vec.get(i);
                    if (DataTable.isTableObject(colValue)) {
                        // One path array is shared by all sub-tables of this row. Only its last
                        // two slots are overwritten per column, so each recursive call sees the
                        // path for its own column.
                        if (subTableIndex == null) {
                            // first subtable
                            subTableIndex = new String[len + 2];
                            System.arraycopy(tableIndex, 0, subTableIndex, 0, len);
                        }
                        subTableIndex[len] = rowKey;
                        subTableIndex[len + 1] = colName;
                        buf.append(dataTableToCli(subTableIndex, (DataTable) colValue, indent + INDENT_SPACE, mdo));
                    }
                }
            }
        }
        // Every table block ends with a blank line, nested ones included.
        buf.append("\n");
        return buf.toString();
    }

    private static String getString(String[] strs) {
        StringBuffer buf = new StringBuffer();
        for (String s : strs) {
            buf.append(s).append(' ');
        }
        return buf.toString();
    }

    /**
     * Convert a single key-value pair into CLI command. The value type shall be
     * String, Boolean or Vector of String.
     */
    public static String attrToCli(String indent, String key, Object value) {
        // Matching uses the exact class, so any type other than String, Vector or Boolean,
        // subclasses included, yields an empty string.
        if (value == null) {
            return "";
        }
        StringBuffer cliStr = new StringBuffer();
        // handle String, Vector
        if (value.getClass() == String.class) {
            // The value is trimmed first. An all-blank string escapes to null, and the attribute
            // is then left out.
            String strValue = escapeString(((String) value).trim());
            if (strValue != null) {
                cliStr.append(indent).append(key).append(" ").append(strValue);
            }
        } else if (value.getClass() == Vector.class) {
            Vector vec = (Vector) value;
            if (vec.size() > 0) {
                // An empty vector writes nothing. Example: key k with elements a and "b c" gives k
                // [a "b c"].
                cliStr.append(indent).append(key).append(" [");
                for (int i = 0; i < vec.size(); i++) {
                    if (i > 0) {
                        cliStr.append(" ");
                    }
                    cliStr.append(escapeString((String) vec.get(i)));
                }
                cliStr.append("]");
            }
        } else if (value.getClass() == Boolean.class) {
            cliStr.append(indent).append(key).append(" ").append(value);
        }
        return cliStr.toString();
    }

    public static String escapeString(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        // quote strings if a space is contained.
        int spacePos = str.indexOf(' ');
        int position = 0;
        int maxPosition = str.length();
        StringBuffer buf = null;
        int count = 0; // number of escaping chars inserted so far.
        while (position < maxPosition) {
            char c = str.charAt(position);
            if (escapeChars.indexOf(c) < 0) {
                position++;
                continue;
            } else if (buf == null) {
                buf = new StringBuffer(str);
            }
            // count moves the insert point past the backslashes already added. For a$b?c the
            // second insert lands at 3+1, giving a\$b\?c.
            buf.insert(position + count++, ESCAPE);
            position++;
        }
        // both no characters to be escaped.
        if (buf == null && spacePos < 0) {
            return str;
        }
        // insert quote chars
        if (spacePos >= 0) {
            if (buf == null) {
                buf = new StringBuffer(str);
            }
            buf.insert(0, '"');
            buf.append('"');
        }
        return buf.toString();
    }

}
