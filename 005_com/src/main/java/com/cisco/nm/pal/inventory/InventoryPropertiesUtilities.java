/*
 * Collects, by reflection over the public String fields of InventoryProperties, the inventory
 * property names and their annotated metadata, and lists which properties hold secrets. The
 * metadata map is built once when the class loads. Every lookup reads that one map, including
 * InventoryPropertiesMessages.getString. The set and map getters return the shared static
 * collections themselves, so a change made by one caller is seen by all others.
 */
package com.cisco.nm.pal.inventory;

import com.cisco.nm.pal.run.PALLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class InventoryPropertiesUtilities {

    /**
     * Names of the properties whose values are passwords, passphrases or keys.
     */
    private static final Set<String> protectedInventoryPropertiesSet = new HashSet<String>(Arrays.asList(
            new String[]{
                "CLI_ENABLE_PASSWORD",
                "CLI_LOGIN_PASSWORD",
                "CLI_SSH2_PASSPHRASE",
                "CLI_SSH2_PRIVATE_KEY",
                "CLI_SSH2_PUBLIC_KEY",
                "DB_LOGIN_PASSWORD",
                "HTTP_PASSWORD",
                "REMOTEFILE_PASSWORD",
                "SNMP_AUTH_PASSPHRASE",
                "SNMP_PRIV_PASSPHRASE",
                "TL1_PASSWORD"
            }));
    private static final TreeMap<String, InventoryPropertyMetadata> inventoryPropertiesValueMetadata = buildAllInventoryPropertiesValueMetaData();

    public static Set<String> getAllProtectedInventoryProperties() {
        return protectedInventoryPropertiesSet;
    }

    /**
     * The TreeSet sorts the values in natural String order, and a value held by two fields appears
     * only once; fields whose value cannot be read are skipped.
     */
    public static List<String> getAllInventoryProperties() {
        Set<String> results = new TreeSet<String>();
        for (Field field : InventoryProperties.class.getFields()) {
            if (field.getType().equals(String.class)) {
                try {
                    String value = field.get(null).toString();
                    if (!results.contains(value)) {
                        results.add(value);
                    }
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
        return new ArrayList<String>(results);
    }

    /**
     * Keyed by field name rather than value, in case-sensitive order. A field whose name and value
     * differ still appears here, while the metadata map leaves an annotated field like that out.
     */
    public static Map<String, String> getAllInventoryPropertiesNameValues() {
        Map<String, String> results = new TreeMap<String, String>();
        for (Field field : InventoryProperties.class.getFields()) {
            if (field.getType().equals(String.class)) {
                try {
                    results.put(field.getName(), field.get(null).toString());
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
        return results;
    }

    public static List<InventoryPropertyMetadata> getAllInventoryPropertiesMetaData() {
        return new ArrayList<InventoryPropertyMetadata>(inventoryPropertiesValueMetadata.values());
    }

    public static Map<String, InventoryPropertyMetadata> getAllInventoryPropertiesValueMetaData() {
        return inventoryPropertiesValueMetadata;
    }

    /**
     * Keys compare ignoring case, so a lookup of "cli_login_password" finds the entry stored as
     * "CLI_LOGIN_PASSWORD"; an unknown name gives null.
     */
    public static InventoryPropertyMetadata getInventoryPropertyMetaData(String name) {
        return inventoryPropertiesValueMetadata.get(name);
    }

    /**
     * Returns null when no metadata is stored under the name.
     */
    public static String getInventoryPropertyDescription(String name) {
        InventoryPropertyMetadata inventoryPropertyMetadata = getInventoryPropertyMetaData(name);
        if (inventoryPropertyMetadata != null) {
            return inventoryPropertyMetadata.description();
        }
        return null;
    }

    private static TreeMap<String, InventoryPropertyMetadata> buildAllInventoryPropertiesValueMetaData() {
        // Keys are ordered ignoring case, so two values that differ only in case share one key,
        // and the later put replaces the earlier metadata.
        TreeMap<String, InventoryPropertyMetadata> results = new TreeMap<String, InventoryPropertyMetadata>(
                new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareToIgnoreCase(s2);
            }
        });
        for (Field field : InventoryProperties.class.getFields()) {
            if (field.getType().equals(String.class)) {
                try {
                    InventoryPropertyMetadata inventoryPropertyMetadata = field.getAnnotation(InventoryPropertyMetadata.class);
                    if (inventoryPropertyMetadata != null) {
                        String name = field.getName();
                        String value = field.get(null).toString();
                        // Only annotated fields whose name matches their value ignoring case are
                        // stored, keyed by the value; a mismatch is logged as an error and left
                        // out of the map.
                        if (name.equalsIgnoreCase(value)) {
                            results.put(field.get(null).toString(), inventoryPropertyMetadata);
                        } else {
                            PALLogger.logger.error("Inventory Property name/value doesn't match. Name: " + name + " Value: " + value);
                        }

                    }
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
        return results;
    }
}
