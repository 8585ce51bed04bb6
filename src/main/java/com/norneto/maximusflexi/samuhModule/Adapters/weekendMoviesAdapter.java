/*
 * Lists weekend movies with their id, price and title, and turns a tap on a row's payment button
 * into a cinema status request. onBindViewHolder only fills text. The holder's onClick builds a
 * JSONObject from the device id, a reference id, the first stored account number, the mobile
 * number held in mobileNumber, the SamuhaUserID preference and the tapped movie's id. It then
 * hands this JSON, together with that movie's model, to GetSamuhaCinemaStatus and calls execute().
 * The Activity given to the constructor serves as the context for the database helper, the request
 * task and the error toast.
 */
package com.norneto.maximusflexi.samuhModule.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetSamuhaCinemaStatus;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.samuhModule.Model.weekendMoviesModel;
import com.norneto.maximusflexi.samuhModule.mobileNumber;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class weekendMoviesAdapter extends RecyclerView.Adapter<weekendMoviesAdapter.MyViewHolder> {
    ArrayList items;
    Activity activity;

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekend_movies_layout, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final weekendMoviesModel item = (weekendMoviesModel) items.get(position);
        // Only three of the model's fields are bound; the currency, recorder date and image are
        // not shown in the row.
        holder.movieIdView.setText(item.getId());
        holder.movieAmountView.setText(item.getWeekend_cinema_india_bhutan_price());
        holder.movieTitleView.setText(item.getTitle_ar());


    }

    public weekendMoviesAdapter(ArrayList<weekendMoviesModel> items, Activity activity) {

        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView movieIdView, movieAmountView, movieTitleView;

        Button paymentButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            movieIdView = (TextView) itemView.findViewById(R.id.subscribe_movie_id);
            movieAmountView = (TextView) itemView.findViewById(R.id.movie_amount);
            movieTitleView = (TextView) itemView.findViewById(R.id.movie_title);
            paymentButton = (Button) itemView.findViewById(R.id.weekend_videos_payment);
            paymentButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Any exception while the request is built is caught, and the user is then shown a message.
            // An empty account list at get(0) is one such case.
            try {
                DatabaseHelper dh = new DatabaseHelper(activity);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                // Only the first account number returned by DatabaseHelper is sent, however many
                // the list holds.
                jsonObject.put("AccountNumber", dh.getAccountNumber().get(0));
                // Read from a static field of mobileNumber; if it or the SamuhaUserID preference
                // is null, JSONObject.put removes the key, so the request goes out without that
                // entry.
                jsonObject.put("MobileNumber", mobileNumber.samuha_entered_mobile_number);
                jsonObject.put("SamuhaUserID", BaseApplication.readPref("SamuhaUserID"));
                // getAdapterPosition() is read at click time, so the id matches the row under the
                // tapped button.
                jsonObject.put("SamuhaCinemaVideoID", ((weekendMoviesModel) items.get(getAdapterPosition())).getId());
                jsonObject.put("BankCode", "");
                // The tapped movie's model is looked up again by the current adapter position and
                // passed along with the JSON.
                new GetSamuhaCinemaStatus(activity, jsonObject, ((weekendMoviesModel) items.get(getAdapterPosition()))).execute();
            } catch (Exception ex) {
                Toast.makeText(activity, "Unable to process payment. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
