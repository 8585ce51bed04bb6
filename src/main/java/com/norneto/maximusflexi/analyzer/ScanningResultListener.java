/*
 * Callback that receives a scan's result as a single string.
 */
package com.norneto.maximusflexi.analyzer;

public interface ScanningResultListener {
    void onScanned(String result);
}
