/*
 * This task shows no dialog and makes no request. Its constructor stores none of its arguments,
 * and doInBackground returns null.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

public class BrowseSubscriptionAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;

    public BrowseSubscriptionAsync(Activity activity, JSONObject jsonObject, RecyclerView recyclerViewSubscriptionList)
    {
    }

    @Override
    protected String doInBackground(String... strings) {
        return null;
    }
}
