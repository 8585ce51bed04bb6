/*
 * Holds one titled program entry bound by Gson. It is reused for every program list and for the
 * static-text list in ProgramResponse.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgramItem implements Serializable {
    /**
     * Gson binds private fields through reflection using these keys, so the fields need no public
     * access.
     */
    @SerializedName("Program")
    private String Program;
    @SerializedName("SrNo")
    private int SrNo;
    @SerializedName("Title")
    private String Title;

    public String getProgram() {
        return Program;
    }

    public int getSrNo() {
        return SrNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setProgram(String program) {
        Program = program;
    }

    public void setSrNo(int srNo) {
        SrNo = srNo;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
