/*
 * Holds two server base strings in public, non-final static fields that other code reads.
 */
package com.norneto.maximusflexi.serverutility;

public class ServerUtility {
    public static String SERVER_IP = "https://mobile.bank.example:8076";
    public static String SERVER_ADDRESS = "https://mobile.bank.example/api/MobileBanking/";
}
