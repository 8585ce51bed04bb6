package com.norneto.maximusflexi.Reward.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.activity.RewardActivity;
import com.norneto.maximusflexi.Reward.model.LoyaltyNotification;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyDeclineAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.request_money.RequestMoneyConfirmationNew;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_LOYALTY = 0;
    private static final int VIEW_TYPE_OTHER = 1;

    ArrayList notifications;
    Context context;

    public NotificationAdapter(Context context, ArrayList<LoyaltyNotification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        LoyaltyNotification item = (LoyaltyNotification) notifications.get(position);
        if (item.getSubject().equalsIgnoreCase("Loyalty")) {
            return VIEW_TYPE_LOYALTY;
        } else {
            return VIEW_TYPE_OTHER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
            String message =((LoyaltyNotification) notifications.get(position)).dESC;
            if((((LoyaltyNotification) notifications.get(position)).action !=null) && !((LoyaltyNotification) notifications.get(position)).action.isEmpty())
                {
                    notificationHolder.redeemButton.setText(((LoyaltyNotification) notifications.get(position)).action);
                    notificationHolder.redeemButton.setVisibility(View.VISIBLE);
            }else {
                notificationHolder.redeemButton.setVisibility(View.GONE);
            }
            notificationHolder.bind(message);
        notificationHolder.redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,RewardActivity.class));
            }
        });
        } else if (holder instanceof RequestViewHolder) {
            RequestViewHolder requestHolder = (RequestViewHolder) holder;

            LoyaltyNotification item = (LoyaltyNotification) notifications.get(position);
            requestHolder.bind(item,context,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_LOYALTY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
            return new NotificationViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bell_notification_details, parent, false);
            return new RequestViewHolder(view);
        }
    }

    // ----- ViewHolder 1: Loyalty -----
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        Button redeemButton;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tv_notification_message1);
            redeemButton = itemView.findViewById(R.id.btn_redeem_now);
            }

        public void bind(String message) {
            messageText.setText(message);
        }
    }

    // ----- ViewHolder 2: Other -----
    static class RequestViewHolder extends RecyclerView.ViewHolder {

        private static boolean isAmountValid(RequestViewHolder holder,Context context) {
           return holder.validated(context);
        }

        TextView dateText, requesterNameText, requestedAmountText, validUptoText, remarkText;
        Button declineButton, payButton, editButton;
        LinearLayout remarkLayout;

        public RequestViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tv_date);
            requesterNameText = itemView.findViewById(R.id.tv_requester_name);
            requestedAmountText = itemView.findViewById(R.id.tv_requested_amount);
            validUptoText = itemView.findViewById(R.id.tv_valid_upto);

            declineButton = itemView.findViewById(R.id.btn_decline);
            payButton = itemView.findViewById(R.id.btn_pay);

            remarkLayout = itemView.findViewById(R.id.ll_remark);
            remarkText = itemView.findViewById(R.id.tv_remark);

            editButton = itemView.findViewById(R.id.btn_edit);
        }

        String enteredAmount;
        private Double DebitAmount;

        private boolean validated(Context context) {

            if (!enteredAmount.equalsIgnoreCase("")) {
                if (enteredAmount.equals("0") || (DebitAmount = Double.valueOf(enteredAmount)).equals(0d)) {
                    Toast.makeText(context, "Invalid Amount!", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                   return  true;

                }
            } else {
                Toast.makeText(context, "Amount cannot be empty", Toast.LENGTH_SHORT).show();
            }
        return false;
          }
        @SuppressLint("ResourceType")
        public void bind(LoyaltyNotification request, Context context, int position) {
            dateText.setText(request.getcREATEDON());
            requesterNameText.setText(request.getBenificiaryName());
            requestedAmountText.setText("Nu. " + Utility.rupeeFormat(request.getAmount()));
            validUptoText.setText("Valid Upto " + request.getExpireDates());

            if ("null".equalsIgnoreCase(request.getRemark()) || request.getRemark() == null) {
                remarkText.setText("");
            } else {
                remarkText.setText(request.getRemark());
            }
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    @SuppressLint("ResourceType")
                    View decView = View.inflate(context, R.layout.dailog_edittext, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            context);

                    final EditText userInput = (EditText) decView
                            .findViewById(R.id.etComments);

                    alertDialogBuilder.setMessage("Do you want to Decline the Request ?").setCancelable(false);

                    alertDialogBuilder
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            try {


                                                // Remark entered in the dialog
                                                String remark = userInput.getText().toString();
                                                payload.put("IsPayment","false");
                                                payload.put("DeviceID",Utility.getDeviceId(context));
                                                payload.put("REFERENCENUMBER", request.getrEFERENCENUMBER());
                                                payload.put("BENIFICIARYMOBILENUMBER", request.getbENIFICIARYMOBILENUMBER());
                                                payload.put("TXNAMT", request.getAmount());
                                                payload.put("REMITTERNAME", Utility.getName(context));
                                                payload.put("BENIFICIARYACC", request.getbENIFICIARYACC());
                                                payload.put("Remark", remark);
                                                payload.put("BenificiaryNickName", request.getBenificiaryName());
                                                DatabaseHelper databaseHelper = new DatabaseHelper(((Activity) context).getApplication());
                                                String phone =  databaseHelper.getPhoneNumber();

                                                payload.put("MobileNumber",phone);



                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            RequestMoneyDeclineAsync requestMoneyDeclineAsync = new RequestMoneyDeclineAsync((Activity) context, payload);
                                            requestMoneyDeclineAsync.execute();
                                        }
                                    });

                    alertDialogBuilder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.dismiss();
                                }
                            });

                    alertDialogBuilder.setView(decView);
                    alertDialogBuilder.create();
                    alertDialogBuilder.show();
                }
            });
            payButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        payload = new JSONObject();
                        String amount = requestedAmountText.getText().toString().substring(4).replace(",", "");
                        payload.put("TXNAMT",amount);
                        payload.put("ReferenceNumber", request.getrEFERENCENUMBER());
                        payload.put("BenificiaryMobileNumber", request.bENIFICIARYMOBILENUMBER);
                        payload.put("BENIFICIARYACC", request.getbENIFICIARYACC());
                        payload.put("BenificiaryNickName", request.getBenificiaryName());
                        payload.put("Remark", request.getRemark());
                        Intent intent = new Intent(context, RequestMoneyConfirmationNew.class);
                        intent.putExtra("redirectTo", RedirectTo.BELL_NOTIFICATION);
                        intent.putExtra("data", payload.toString());
                        context.startActivity(intent);

                        if(context instanceof Activity){
                            ((Activity) context).finish();
                        }

                    } catch (Exception e) {

                    }
                }
            });

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    @SuppressLint("ResourceType")
                    View decView = View.inflate(context, R.layout.requested_amount, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            context);

                    final EditText userInput = (EditText) decView
                            .findViewById(R.id.etComments);
                    userInput.setFilters(new InputFilter[] { amountFilter });
                    userInput.setText(request.getAmount());
                    alertDialogBuilder.setMessage("Edit Amount").setCancelable(false);

                    alertDialogBuilder
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            enteredAmount = userInput.getText().toString();
                                            boolean isAmountValid = isAmountValid(RequestViewHolder.this, context);


                                            if (isAmountValid) {
                                                dialog.dismiss();
                                                for (int i=0;i<=position;i++) {
                                                    try {
                                                        requestedAmountText.setText("Nu. " + enteredAmount);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                        }
                                    });

                    alertDialogBuilder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.dismiss();
                                }
                            });

                    alertDialogBuilder.setView(decView);
                    alertDialogBuilder.create();
                    alertDialogBuilder.show();
                }
            });
        }

        JSONObject payload = new JSONObject();
        InputFilter amountFilter = new InputFilter() {
            final int maxIntegerDigits = 9;
            final int maxDecimalDigits = 2;

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, source.subSequence(start, end).toString());

                if (builder.length() > 0 && !builder.toString().matches(
                        "(([0-9]{1})([0-9]{0,"+(maxIntegerDigits - 1)+"})?)(\\.[0-9]{0,"+maxDecimalDigits+"})?"
                )) {
                    return dest.subSequence(dstart, dend);
                }

                return null;
            }
        };
    }
}
