/*
 * Wraps one string set at construction; its package-private field has no accessor.
 */
package com.norneto.maximusflexi.getterandsetter;

public class RecentColumnModel {
    String value;

    public RecentColumnModel(String value) {
        this.value = value;
    }
}
