package com.cisco.nm.xms.xdi;

public class Version {

    public static final String NAME="xDI";
    public static final String VERSION ="1.0";
    public static final String BUILD_ID ="SOL_CIDS1_0_20041019_2102";
    public static final String COPYRIGHT ="Copyright (c) 2003 Example Corp.";
    public static final String COPYRIGHT2="All rights reserved";

    /**
     * Prints the name, version and build id as literal strings instead of reading the constants
     * above.
     */
    public static void main(String[] args) {
        System.out.println("NAME     = \"xDI\"");
        System.out.println("VERSION  = \"1.0\"");
        System.out.println("BUILD_ID = SOL_CIDS1_0_20041019_2102");
    }
}
