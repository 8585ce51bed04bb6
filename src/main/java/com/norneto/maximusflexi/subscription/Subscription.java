package com.norneto.maximusflexi.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the customer's subscriptions. SubscriptionModuleAsync opens it with the DashboardDetails
 * array of the GetSubcriptionDetails reply, as a string, under "subscriptionData". Each entry is
 * shown as one row of subscription_item: an object entry as its "key: value" lines in reply order,
 * any other entry as its text.
 */
public class Subscription extends AppCompatActivity {

    RecyclerView subscriptionList;
    List<String> subscriptions = new ArrayList<>();

    private void init() {
        subscriptionList = findViewById(R.id.rv_subscription_menu);
        subscriptionList.setLayoutManager(new LinearLayoutManager(this));

        try {
            JSONArray details = new JSONArray(getIntent().getStringExtra("subscriptionData"));
            for (int i = 0; i < details.length(); i++) {
                JSONObject detail = details.optJSONObject(i);
                if (detail == null) {
                    subscriptions.add(details.getString(i));
                    continue;
                }
                StringBuilder text = new StringBuilder();
                Iterator<String> keys = detail.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(key).append(": ").append(detail.optString(key));
                }
                subscriptions.add(text.toString());
            }
        } catch (Exception e) {
            // A missing or malformed extra shows the message and leaves an empty list.
            e.printStackTrace();
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
        }

        if (subscriptions.isEmpty()) {
            Toast.makeText(this, "No subscription found", Toast.LENGTH_SHORT).show();
        }
        subscriptionList.setAdapter(new SubscriptionAdapter(subscriptions));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * One subscription_item row per subscription; the text goes to tv_detail.
     */
    static class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {

        private final List<String> items;

        SubscriptionAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.detailView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView detailView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                detailView = itemView.findViewById(R.id.tv_detail);
            }
        }
    }
}
