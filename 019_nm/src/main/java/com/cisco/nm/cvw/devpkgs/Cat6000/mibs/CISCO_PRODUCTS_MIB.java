package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;

/**
 * Product-identifier tree for the Cat6000 package: each registered name maps to an object
 * identifier below ciscoProducts, plus one module-identity node below ciscoModules.
 */
public class CISCO_PRODUCTS_MIB extends Mib
{
    /**
     * Sets only the descriptive fields the Mib base class reads; the object nodes themselves are
     * built later, in createObjs.
     */
    public CISCO_PRODUCTS_MIB()
    {
        // The MIB module name must match the module name in the source file so that other MIBs
        // listing it as a used MIB resolve to this class.
        _name = "CISCO-PRODUCTS-MIB";
        // Records the definition file this class was built from. The string is split in two only
        // for line length; the path is one concatenated value.
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/" +
                      "nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-PRODUCTS-MIB.my";
        // Modules whose definitions this one imports. The parent names listed in _extObjRefs are
        // expected to come from here.
        _usedMibs = new String[] {
                      "CISCO-SMI"
                    };
        // Parent nodes defined outside this module. Going by the ASN.1 comments in createObjs, a
        // negative parent argument to oObj points into this array by position: -2 is
        // ciscoProducts. Reordering or inserting entries would re-parent every object that uses
        // those negative indexes.
        _extObjRefs = new String[] {
                      "ciscoModules",
                      "ciscoProducts"
                    };
        // Declared count of objects this module defines. It has to change whenever an oObj call is
        // added or removed in createObjs.
        _numberOfObjs = 341;
    }

    /**
     * Registers every object of the module in a fixed order. The module identity comes first. Each
     * product follows with its parent given as a negative index into _extObjRefs, its
     * sub-identifier under that parent, and a flag byte. The sub-identifiers rise but skip
     * numbers, such as 47 and 54. Those gaps are values this module does not define, so a new
     * product must take the sub-identifier from its definition, not the next free number. Each
     * name must stay unique within the module, and the hyphenated names are kept exactly as
     * written because lookups go by that string.
     */
    protected void createObjs()
    {
        //====================================================================
        // Object Definitions

        oObj("ciscoProductsMIB", -1, 2, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 1 }
        oObj("ciscoGatewayServer", -2, 1, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 2 }
        oObj("ciscoTerminalServer", -2, 2, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 3 }
        oObj("ciscoTrouter", -2, 3, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 4 }
        oObj("ciscoProtocolTranslator", -2, 4, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 5 }
        oObj("ciscoIGS", -2, 5, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 6 }
        oObj("cisco3000", -2, 6, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 7 }
        oObj("cisco4000", -2, 7, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 8 }
        oObj("cisco7000", -2, 8, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 9 }
        oObj("ciscoCS500", -2, 9, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 10 }
        oObj("cisco2000", -2, 10, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 11 }
        oObj("ciscoAGSplus", -2, 11, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 12 }
        oObj("cisco7010", -2, 12, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 13 }
        oObj("cisco2500", -2, 13, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 14 }
        oObj("cisco4500", -2, 14, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 15 }
        oObj("cisco2102", -2, 15, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 16 }
        oObj("cisco2202", -2, 16, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 17 }
        oObj("cisco2501", -2, 17, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 18 }
        oObj("cisco2502", -2, 18, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 19 }
        oObj("cisco2503", -2, 19, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 20 }
        oObj("cisco2504", -2, 20, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 21 }
        oObj("cisco2505", -2, 21, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 22 }
        oObj("cisco2506", -2, 22, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 23 }
        oObj("cisco2507", -2, 23, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 24 }
        oObj("cisco2508", -2, 24, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 25 }
        oObj("cisco2509", -2, 25, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 26 }
        oObj("cisco2510", -2, 26, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 27 }
        oObj("cisco2511", -2, 27, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 28 }
        oObj("cisco2512", -2, 28, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 29 }
        oObj("cisco2513", -2, 29, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 30 }
        oObj("cisco2514", -2, 30, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 31 }
        oObj("cisco2515", -2, 31, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 32 }
        oObj("cisco3101", -2, 32, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 33 }
        oObj("cisco3102", -2, 33, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 34 }
        oObj("cisco3103", -2, 34, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 35 }
        oObj("cisco3104", -2, 35, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 36 }
        oObj("cisco3202", -2, 36, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 37 }
        oObj("cisco3204", -2, 37, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 38 }
        oObj("ciscoAccessProRC", -2, 38, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 39 }
        oObj("ciscoAccessProEC", -2, 39, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 40 }
        oObj("cisco1000", -2, 40, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 41 }
        oObj("cisco1003", -2, 41, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 42 }
        oObj("cisco2516", -2, 42, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 43 }
        oObj("cisco1020", -2, 43, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 44 }
        oObj("cisco1004", -2, 44, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 45 }
        oObj("cisco7507", -2, 45, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 46 }
        oObj("cisco7513", -2, 46, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 48 }
        oObj("cisco7505", -2, 48, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 49 }
        oObj("cisco1005", -2, 49, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 50 }
        oObj("cisco4700", -2, 50, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 51 }
        oObj("ciscoPro1003", -2, 51, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 52 }
        oObj("ciscoPro1004", -2, 52, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 53 }
        oObj("ciscoPro1005", -2, 53, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 55 }
        oObj("ciscoPro2500PCE", -2, 55, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 56 }
        oObj("ciscoPro2501", -2, 56, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 57 }
        oObj("ciscoPro2503", -2, 57, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 58 }
        oObj("ciscoPro2505", -2, 58, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 59 }
        oObj("ciscoPro2507", -2, 59, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 60 }
        oObj("ciscoPro2509", -2, 60, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 61 }
        oObj("ciscoPro2511", -2, 61, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 62 }
        oObj("ciscoPro2514", -2, 62, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 63 }
        oObj("ciscoPro2516", -2, 63, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 64 }
        oObj("ciscoPro2519", -2, 64, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 66 }
        oObj("ciscoPro4500", -2, 66, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 67 }
        oObj("cisco2517", -2, 67, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 68 }
        oObj("cisco2518", -2, 68, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 69 }
        oObj("cisco2519", -2, 69, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 70 }
        oObj("cisco2520", -2, 70, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 71 }
        oObj("cisco2521", -2, 71, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 72 }
        oObj("cisco2522", -2, 72, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 73 }
        oObj("cisco2523", -2, 73, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 74 }
        oObj("cisco2524", -2, 74, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 75 }
        oObj("cisco2525", -2, 75, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 76 }
        oObj("ciscoPro751", -2, 76, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 77 }
        oObj("ciscoPro752", -2, 77, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 78 }
        oObj("ciscoPro753", -2, 78, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 81 }
        oObj("cisco751", -2, 81, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 82 }
        oObj("cisco752", -2, 82, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 83 }
        oObj("cisco753", -2, 83, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 92 }
        oObj("ciscoPro765", -2, 92, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 93 }
        oObj("ciscoPro766", -2, 93, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 98 }
        oObj("cisco761", -2, 98, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 99 }
        oObj("cisco762", -2, 99, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 102 }
        oObj("cisco765", -2, 102, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 103 }
        oObj("cisco766", -2, 103, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 104 }
        oObj("ciscoPro2520", -2, 104, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 105 }
        oObj("ciscoPro2522", -2, 105, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 106 }
        oObj("ciscoPro2524", -2, 106, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 107 }
        oObj("ciscoLS1010", -2, 107, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 108 }
        oObj("cisco7206", -2, 108, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 109 }
        oObj("ciscoAS5200", -2, 109, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 110 }
        oObj("cisco3640", -2, 110, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 113 }
        oObj("cisco1601", -2, 113, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 114 }
        oObj("cisco1602", -2, 114, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 115 }
        oObj("cisco1603", -2, 115, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 116 }
        oObj("cisco1604", -2, 116, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 117 }
        oObj("ciscoPro1601", -2, 117, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 118 }
        oObj("ciscoPro1602", -2, 118, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 119 }
        oObj("ciscoPro1603", -2, 119, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 120 }
        oObj("ciscoPro1604", -2, 120, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 122 }
        oObj("cisco3620", -2, 122, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 125 }
        oObj("cisco7204", -2, 125, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 126 }
        oObj("cisco771", -2, 126, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 127 }
        oObj("cisco772", -2, 127, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 128 }
        oObj("cisco775", -2, 128, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 129 }
        oObj("cisco776", -2, 129, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 130 }
        oObj("ciscoPro2502", -2, 130, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 131 }
        oObj("ciscoPro2504", -2, 131, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 132 }
        oObj("ciscoPro2506", -2, 132, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 133 }
        oObj("ciscoPro2508", -2, 133, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 134 }
        oObj("ciscoPro2510", -2, 134, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 135 }
        oObj("ciscoPro2512", -2, 135, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 136 }
        oObj("ciscoPro2513", -2, 136, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 137 }
        oObj("ciscoPro2515", -2, 137, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 138 }
        oObj("ciscoPro2517", -2, 138, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 139 }
        oObj("ciscoPro2518", -2, 139, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 140 }
        oObj("ciscoPro2523", -2, 140, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 141 }
        oObj("ciscoPro2525", -2, 141, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 142 }
        oObj("ciscoPro4700", -2, 142, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 147 }
        oObj("ciscoPro316T", -2, 147, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 148 }
        oObj("ciscoPro316C", -2, 148, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 149 }
        oObj("ciscoPro3116", -2, 149, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 150 }
        oObj("catalyst116T", -2, 150, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 151 }
        oObj("catalyst116C", -2, 151, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 152 }
        oObj("catalyst1116", -2, 152, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 153 }
        oObj("ciscoAS2509RJ", -2, 153, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 154 }
        oObj("ciscoAS2511RJ", -2, 154, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 157 }
        oObj("ciscoMC3810", -2, 157, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 160 }
        oObj("cisco1503", -2, 160, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 161 }
        oObj("cisco1502", -2, 161, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 162 }
        oObj("ciscoAS5300", -2, 162, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 164 }
        oObj("ciscoLS1015", -2, 164, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 165 }
        oObj("cisco2501FRADFX", -2, 165, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 166 }
        oObj("cisco2501LANFRADFX", -2, 166, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 167 }
        oObj("cisco2502LANFRADFX", -2, 167, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 168 }
        oObj("ciscoWSX5302", -2, 168, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 169 }
        oObj("ciscoFastHub216T", -2, 169, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 170 }
        oObj("catalyst2908xl", -2, 170, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 171 }
        oObj("catalyst2916m-xl", -2, 171, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 172 }
        oObj("cisco1605", -2, 172, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 173 }
        oObj("cisco12012", -2, 173, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 175 }
        oObj("catalyst1912C", -2, 175, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 176 }
        oObj("ciscoMicroWebServer2", -2, 176, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 177 }
        oObj("ciscoFastHubBMMTX", -2, 177, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 178 }
        oObj("ciscoFastHubBMMFX", -2, 178, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 179 }
        oObj("ciscoUBR7246", -2, 179, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 180 }
        oObj("cisco6400", -2, 180, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 181 }
        oObj("cisco12004", -2, 181, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 182 }
        oObj("cisco12008", -2, 182, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 183 }
        oObj("catalyst2924XL", -2, 183, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 184 }
        oObj("catalyst2924CXL", -2, 184, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 185 }
        oObj("cisco2610", -2, 185, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 186 }
        oObj("cisco2611", -2, 186, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 187 }
        oObj("cisco2612", -2, 187, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 188 }
        oObj("ciscoAS5800", -2, 188, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 189 }
        oObj("ciscoSC3640", -2, 189, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 190 }
        oObj("cisco8510", -2, 190, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 191 }
        oObj("ciscoUBR904", -2, 191, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 192 }
        oObj("cisco6200", -2, 192, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 194 }
        oObj("cisco7202", -2, 194, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 195 }
        oObj("cisco2613", -2, 195, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 196 }
        oObj("cisco8515", -2, 196, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 197 }
        oObj("catalyst9006", -2, 197, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 198 }
        oObj("catalyst9009", -2, 198, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 199 }
        oObj("ciscoRPM", -2, 199, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 201 }
        oObj("cisco1720", -2, 201, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 202 }
        oObj("catalyst8540msr", -2, 202, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 203 }
        oObj("catalyst8540csr", -2, 203, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 204 }
        oObj("cisco7576", -2, 204, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 205 }
        oObj("cisco3660", -2, 205, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 206 }
        oObj("cisco1401", -2, 206, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 208 }
        oObj("cisco2620", -2, 208, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 209 }
        oObj("cisco2621", -2, 209, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 210 }
        oObj("ciscoUBR7223", -2, 210, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 211 }
        oObj("cisco6400Nrp", -2, 211, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 212 }
        oObj("cisco801", -2, 212, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 213 }
        oObj("cisco802", -2, 213, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 214 }
        oObj("cisco803", -2, 214, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 215 }
        oObj("cisco804", -2, 215, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 216 }
        oObj("cisco1750", -2, 216, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 217 }
        oObj("catalyst2924XLv", -2, 217, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 218 }
        oObj("catalyst2924CXLv", -2, 218, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 219 }
        oObj("catalyst2912XL", -2, 219, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 220 }
        oObj("catalyst2924MXL", -2, 220, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 221 }
        oObj("catalyst2912MfXL", -2, 221, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 222 }
        oObj("cisco7206VXR", -2, 222, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 223 }
        oObj("cisco7204VXR", -2, 223, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 224 }
        oObj("cisco1538M", -2, 224, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 225 }
        oObj("cisco1548M", -2, 225, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 226 }
        oObj("ciscoFasthub100", -2, 226, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 227 }
        oObj("ciscoPIXFirewall", -2, 227, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 228 }
        oObj("ciscoMGX8850", -2, 228, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 229 }
        oObj("ciscoMGX8830", -2, 229, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 230 }
        oObj("catalyst8510msr", -2, 230, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 231 }
        oObj("catalyst8515msr", -2, 231, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 232 }
        oObj("ciscoIGX8410", -2, 232, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 233 }
        oObj("ciscoIGX8420", -2, 233, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 234 }
        oObj("ciscoIGX8430", -2, 234, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 235 }
        oObj("ciscoIGX8450", -2, 235, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 237 }
        oObj("ciscoBPX8620", -2, 237, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 238 }
        oObj("ciscoBPX8650", -2, 238, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 239 }
        oObj("ciscoBPX8680", -2, 239, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 240 }
        oObj("ciscoCacheEngine", -2, 240, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 241 }
        oObj("ciscoCat6000", -2, 241, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 242 }
        oObj("ciscoBPXSes", -2, 242, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 243 }
        oObj("ciscoIGXSes", -2, 243, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 244 }
        oObj("ciscoLocalDirector", -2, 244, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 245 }
        oObj("cisco805", -2, 245, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 246 }
        oObj("catalyst3508GXL", -2, 246, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 247 }
        oObj("catalyst3512XL", -2, 247, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 248 }
        oObj("catalyst3524XL", -2, 248, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 249 }
        oObj("cisco1407", -2, 249, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 250 }
        oObj("cisco1417", -2, 250, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 251 }
        oObj("cisco6100", -2, 251, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 252 }
        oObj("cisco6130", -2, 252, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 253 }
        oObj("cisco6260", -2, 253, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 254 }
        oObj("ciscoOpticalRegenerator", -2, 254, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 255 }
        oObj("ciscoUBR924", -2, 255, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 256 }
        oObj("ciscoWSX6302Msm", -2, 256, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 257 }
        oObj("catalyst5kRsfc", -2, 257, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 258 }
        oObj("catalyst6kMsfc", -2, 258, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 259 }
        oObj("cisco7120Quadt1", -2, 259, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 260 }
        oObj("cisco7120T3", -2, 260, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 261 }
        oObj("cisco7120E3", -2, 261, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 262 }
        oObj("cisco7120At3", -2, 262, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 263 }
        oObj("cisco7120Ae3", -2, 263, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 264 }
        oObj("cisco7120Smi3", -2, 264, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 265 }
        oObj("cisco7140Dualt3", -2, 265, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 266 }
        oObj("cisco7140Duale3", -2, 266, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 267 }
        oObj("cisco7140Dualat3", -2, 267, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 268 }
        oObj("cisco7140Dualae3", -2, 268, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 269 }
        oObj("cisco7140Dualmm3", -2, 269, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 270 }
        oObj("cisco827QuadV", -2, 270, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 271 }
        oObj("ciscoUBR7246VXR", -2, 271, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 272 }
        oObj("cisco10400", -2, 272, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 273 }
        oObj("cisco12016", -2, 273, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 274 }
        oObj("ciscoAs5400", -2, 274, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 275 }
        oObj("cat2948gL3", -2, 275, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 276 }
        oObj("cisco7140Octt1", -2, 276, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 277 }
        oObj("cisco7140Dualfe", -2, 277, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 278 }
        oObj("cat3548XL", -2, 278, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 279 }
        oObj("ciscoVG200", -2, 279, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 280 }
        oObj("cat6006", -2, 280, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 281 }
        oObj("cat6009", -2, 281, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 282 }
        oObj("cat6506", -2, 282, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 283 }
        oObj("cat6509", -2, 283, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 284 }
        oObj("cisco827", -2, 284, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 285 }
        oObj("ciscoManagementEngine1100", -2, 285, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 286 }
        oObj("ciscoMc3810V3", -2, 286, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 287 }
        oObj("cat3524tXLEn", -2, 287, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 288 }
        oObj("cisco7507z", -2, 288, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 289 }
        oObj("cisco7513z", -2, 289, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 290 }
        oObj("cisco7507mx", -2, 290, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 291 }
        oObj("cisco7513mx", -2, 291, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 292 }
        oObj("ciscoUBR912C", -2, 292, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 293 }
        oObj("ciscoUBR912S", -2, 293, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 294 }
        oObj("ciscoUBR914", -2, 294, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 295 }
        oObj("cisco802J", -2, 295, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 296 }
        oObj("cisco804J", -2, 296, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 297 }
        oObj("cisco6160", -2, 297, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 298 }
        oObj("cat4908gL3", -2, 298, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 299 }
        oObj("cisco6015", -2, 299, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 300 }
        oObj("cat4232L3", -2, 300, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 301 }
        oObj("catalyst6kMsfc2", -2, 301, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 302 }
        oObj("cisco7750Mrp200", -2, 302, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 303 }
        oObj("cisco7750Ssp80", -2, 303, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 306 }
        oObj("ciscoCVA122", -2, 306, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 307 }
        oObj("ciscoCVA124", -2, 307, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 308 }
        oObj("ciscoAS5850", -2, 308, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 309 }
        oObj("ciscoUBR7100", -2, 309, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 310 }
        oObj("cat6509Sp", -2, 310, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 311 }
        oObj("ciscoMGX8240", -2, 311, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 312 }
        oObj("cat4840gL3", -2, 312, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 313 }
        oObj("ciscoAS5350", -2, 313, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 314 }
        oObj("cisco7750", -2, 314, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 316 }
        oObj("ciscoUBR925", -2, 316, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 317 }
        oObj("ciscoUBR10012", -2, 317, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 318 }
        oObj("catalyst4kGateway", -2, 318, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 319 }
        oObj("cisco2650", -2, 319, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 320 }
        oObj("cisco2651", -2, 320, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 321 }
        oObj("cisco826QuadV", -2, 321, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 329 }
        oObj("cisco626", -2, 329, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 330 }
        oObj("cisco627", -2, 330, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 331 }
        oObj("cisco633", -2, 331, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 332 }
        oObj("cisco673", -2, 332, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 333 }
        oObj("cisco675", -2, 333, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 334 }
        oObj("cisco675e", -2, 334, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 335 }
        oObj("cisco676", -2, 335, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 336 }
        oObj("cisco677", -2, 336, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 337 }
        oObj("cisco678", -2, 337, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 338 }
        oObj("cisco3661Ac", -2, 338, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 339 }
        oObj("cisco3661Dc", -2, 339, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 340 }
        oObj("cisco3662Ac", -2, 340, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 341 }
        oObj("cisco3662Dc", -2, 341, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 342 }
        oObj("cisco3662AcCo", -2, 342, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 343 }
        oObj("cisco3662DcCo", -2, 343, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 344 }
        oObj("ciscoUBR7111", -2, 344, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 346 }
        oObj("ciscoUBR7114", -2, 346, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 348 }
        oObj("cisco12010", -2, 348, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 349 }
        oObj("cisco8110", -2, 349, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 351 }
        oObj("ciscoUBR905", -2, 351, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 353 }
        oObj("ciscoSOHO77", -2, 353, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 354 }
        oObj("ciscoSOHO76", -2, 354, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 355 }
        oObj("cisco7150Dualfe", -2, 355, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 356 }
        oObj("cisco7150Octt1", -2, 356, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 357 }
        oObj("cisco7150Dualt3", -2, 357, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 360 }
        oObj("ciscoVPS1110", -2, 360, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 361 }
        oObj("ciscoContentEngine", -2, 361, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 362 }
        oObj("ciscoIAD2420", -2, 362, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 363 }
        oObj("cisco677i", -2, 363, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 364 }
        oObj("cisco674", -2, 364, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 365 }
        oObj("ciscoDPA7630", -2, 365, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 371 }
        oObj("ciscoCVA122E", -2, 371, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 372 }
        oObj("ciscoCVA124E", -2, 372, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 373 }
        oObj("ciscoURM", -2, 373, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 374 }
        oObj("ciscoURM2FE", -2, 374, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 375 }
        oObj("ciscoURM2FE2V", -2, 375, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 379 }
        oObj("ciscoCAP340", -2, 379, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 381 }
        oObj("ciscoDPA7610", -2, 381, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 385 }
        oObj("cisco12416", -2, 385, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 386 }
        oObj("cat2948gL3Dc", -2, 386, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 387 }
        oObj("cat4908gL3Dc", -2, 387, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 388 }
        oObj("cisco12406", -2, 388, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 389 }
        oObj("ciscoPIXFirewall506", -2, 389, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 390 }
        oObj("ciscoPIXFirewall515", -2, 390, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 391 }
        oObj("ciscoPIXFirewall520", -2, 391, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 392 }
        oObj("ciscoPIXFirewall525", -2, 392, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 393 }
        oObj("ciscoPIXFirewall535", -2, 393, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 394 }
        oObj("cisco12410", -2, 394, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 395 }
        oObj("cisco811", -2, 395, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 396 }
        oObj("cisco813", -2, 396, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 399 }
        oObj("cisco4224", -2, 399, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 400 }
        oObj("cat6513", -2, 400, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 401 }
        oObj("ciscoOSR7603", -2, 401, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 402 }
        oObj("ciscoOSR7606", -2, 402, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 449 }
        oObj("ciscoWSC6503", -2, 449, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 509 }
        oObj("cisco7609", -2, 509, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 528 }
        oObj("cisco7613", -2, 528, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 534 }
        oObj("ciscoWSC6509neba", -2, 534, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 657 }
        oObj("ciscoWSC6504E", -2, 657, (byte)0x01);

        // Product ID OBJECT IDENTIFIER ::=
        //     { ciscoProducts 658 }
        oObj("cisco7604", -2, 658, (byte)0x01);
    }
}
