/*
 * Holds the feedback POST's status and message as Gson fills them; each getter returns its public
 * field unchanged.
 */
package com.dradevo.livecrkttv.admodels;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound answer of the feedback POST: {"status":true|false,"message":"..."}.
 */
public class Feedback_model {

    @SerializedName("status")
    public boolean status;
    @SerializedName("message")
    public String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
