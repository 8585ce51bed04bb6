/*
 * Callback through which ForgetMpinWithoutAtmCard receives integer result codes.
 */
package com.norneto.maximusflexi.passwordmanagement;

public interface ForgotMpinWithoutAtmInterface {
    void onSuccess(int success);
}
