/*
 * Shares three pieces of state between screens: earn/redeem history, the program response and the
 * account list. Each sits in a MutableLiveData whose setters publish a new value to observers. The
 * getters hand out the read-only LiveData type, so only this class can change the values. setValue
 * must run on the main thread, and callers on other threads would need postValue instead.
 */
package com.norneto.maximusflexi.Reward.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class SharedViewModel extends ViewModel {
    /**
     * The holders are final and created once per ViewModel, so observers registered early keep
     * seeing later updates.
     */
    private final MutableLiveData<LayaltyProgram> earnRedeemHistory = new MutableLiveData<>();
    private final MutableLiveData<ProgramResponse> programResponse = new MutableLiveData<>();
    /**
     * Setting a new list replaces the reference only. Mutating a list that has already been set
     * does not notify observers.
     */
    private final MutableLiveData<ArrayList<CustomerDetail>> customAccountList = new MutableLiveData<>();

    public void setAccountDetails(ArrayList<CustomerDetail> item) {
        customAccountList.setValue(item);
    }

    public void setEarnRedeemHistory(LayaltyProgram item) {
        earnRedeemHistory.setValue(item);
    }

    public void setProgramResponse(ProgramResponse item) {
        programResponse.setValue(item);
    }

    public LiveData<ArrayList<CustomerDetail>> getAccountDetails() {
        return customAccountList;
    }

    public LiveData<LayaltyProgram> getEarnRedeemHistory() {
        return earnRedeemHistory;
    }

    public LiveData<ProgramResponse> getProgramResponse() {
        return programResponse;
    }
}
