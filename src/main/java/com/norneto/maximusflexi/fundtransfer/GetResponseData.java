/*
 * A single-method callback that delivers one string value to whoever implements it.
 */
package com.norneto.maximusflexi.fundtransfer;

public interface GetResponseData {
    public void response(String value);
}
