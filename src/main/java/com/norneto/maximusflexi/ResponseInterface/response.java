/*
 * Callback for delivering loaded accounts, both as SelectAccount objects and as plain strings.
 */
package com.norneto.maximusflexi.ResponseInterface;

import com.norneto.maximusflexi.getterandsetter.SelectAccount;

import java.util.ArrayList;

public interface response {

    void getAccounts (ArrayList<SelectAccount> accountNoTypeArray, ArrayList<String> accounts);
}
