/*
 * Holds the program-listing reply. It has four separate ProgramItem lists keyed Program1 to
 * Program4, a static-text list, and a response code and description. Any key absent from the JSON
 * leaves its field null, so callers must null-check each list before iterating. Java serialization
 * needs every runtime list to be serializable. Gson builds ArrayList for List fields, which meets
 * that, but a list passed in through a setter may not.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProgramResponse implements Serializable {

    /**
     * The four lists are independent fields rather than one collection, so adding a fifth program
     * key needs a new field, getter and setter.
     */
    @SerializedName("Program1")
    private List<ProgramItem> Program1;
    @SerializedName("Program2")
    private List<ProgramItem> Program2;
    @SerializedName("Program3")
    private List<ProgramItem> Program3;
    @SerializedName("Program4")
    private List<ProgramItem> Program4;
    /**
     * The code and description stay strings and are not interpreted here.
     */
    @SerializedName("ResponseCode")
    private String ResponseCode;
    @SerializedName("ResponseDesc")
    private String ResponseDesc;
    /**
     * Static text reuses the ProgramItem shape, so each text entry also carries Program, SrNo and
     * Title.
     */
    @SerializedName("StaticText")
    private List<ProgramItem> staticText;

    public List<ProgramItem> getProgram1() {
        return Program1;
    }

    public List<ProgramItem> getProgram2() {
        return Program2;
    }

    public List<ProgramItem> getProgram3() {
        return Program3;
    }

    public List<ProgramItem> getProgram4() {
        return Program4;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseDesc() {
        return ResponseDesc;
    }

    public List<ProgramItem> getStaticText() {
        return staticText;
    }

    public void setProgram1(List<ProgramItem> program1) {
        Program1 = program1;
    }

    public void setProgram2(List<ProgramItem> program2) {
        Program2 = program2;
    }

    public void setProgram3(List<ProgramItem> program3) {
        Program3 = program3;
    }

    public void setProgram4(List<ProgramItem> program4) {
        Program4 = program4;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        ResponseDesc = responseDesc;
    }

    public void setStaticText(List<ProgramItem> staticText) {
        this.staticText = staticText;
    }
}
