package com.dradevo.livecrkttv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of Data's list: the rows of one points table.
 */
public class Datum {

    @SerializedName("contents")
    @Expose
    private List<Content> contents = null;

    public List<Content> getContents() {
        return contents;
    }
}
