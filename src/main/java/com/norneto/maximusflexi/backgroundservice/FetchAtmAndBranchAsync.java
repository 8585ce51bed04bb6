/*
 * Requests branch and ATM locations from GetBranchAtmLocation and plots them as markers on the
 * GoogleMap given to the constructor. Each BankDetails entry becomes a green marker when its
 * LOCATIONTYPE is "ATM" and a blue one when it is "branch", with case ignored. The marker is
 * titled with the type, with BRANCHLOCATION as the snippet; any other type adds no marker. After
 * the loop, the camera animates to a fixed point at zoom 13. A failure code shows the server
 * description, and the progress dialog is dismissed after either outcome.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchAtmAndBranchAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;
    private GoogleMap googleMap;
    private GoogleMap mMap;

    public FetchAtmAndBranchAsync(Activity activity, JSONObject jsonObject, GoogleMap googleMap) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.googleMap = googleMap;
    }

    protected void onPreExecute() {
        mMap = googleMap;
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        data = MakeServiceRequest.postRequest("GetBranchAtmLocation", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try{
            JSONObject jObj = new JSONObject(data);
            String responseCode = jObj.getString("ResponseCode");
            if(responseCode.equalsIgnoreCase("00")) {

                JSONArray locations = jObj.getJSONArray("BankDetails");
                for (int i = 0; i < locations.length(); i++) {

                    JSONObject objLocationDetails = locations.getJSONObject(i);
                    // Coordinates arrive as strings and are parsed to float. A non-numeric value
                    // throws, which abandons the remaining entries and the camera move, while
                    // markers already added stay on the map.
                    float lat = Float.parseFloat(objLocationDetails.getString("LATTITUDE"));
                    float longitude = Float.parseFloat(objLocationDetails.getString("LANGITUTE"));
                    String type = objLocationDetails.getString("LOCATIONTYPE");
                    String location = objLocationDetails.getString("BRANCHLOCATION");
                    if (type.equalsIgnoreCase("ATM")) {
                        googleMap.addMarker(new MarkerOptions().title(type)
                                .position(new LatLng(lat, longitude))
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                                .snippet(location));

                    } else if (type.equalsIgnoreCase("branch")) {
                        googleMap.addMarker(new MarkerOptions().title(type)
                                .position(new LatLng(lat, longitude))
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                                .snippet(location));
                    }
                }
                // The camera moves only after the whole loop finishes, so an exception in any
                // entry skips it.
                LatLng mapCentre = new LatLng(27.4728, 89.6393);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mapCentre, 13));

            }
            else {
                Toast.makeText(activity, "" + jObj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            // The dismissal after the try block also runs after this catch. By then isShowing is
            // false, so the dialog is dismissed once.
            if(activity!= null && !activity.isFinishing()){
                if(pDialog != null && pDialog.isShowing())
                    pDialog.dismiss();
            }
        }
        if(activity!= null && !activity.isFinishing()){
            if(pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }
    }
}
