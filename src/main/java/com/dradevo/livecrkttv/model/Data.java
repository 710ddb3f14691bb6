/*
 * Wraps the points-table answer from GetPointTable: a list of Datum plus a status flag. status is
 * a boxed Boolean, so if (getStatus()) throws when the key is absent.
 */
package com.dradevo.livecrkttv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public List<Datum> getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
