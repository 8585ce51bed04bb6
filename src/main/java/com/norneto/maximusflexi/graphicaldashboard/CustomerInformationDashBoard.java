package com.norneto.maximusflexi.graphicaldashboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.Utility;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Graphical summary of the customer's spending, opened by NewDashboardAsync with the whole
 * MpayDashboard reply under "data". It shows the Balance and the amounts spent on FundTransfer,
 * Investment and Recharge, each with its share of their total, the total itself as a share of the
 * balance, and a pie chart of the three shares drawn into pie_chart.
 */
public class CustomerInformationDashBoard extends AppCompatActivity {

    /**
     * Slice colours in the order fund transfer, investment, recharge.
     */
    private static final int[] SLICE_COLORS = {Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 152, 0)};
    private static final int CHART_SIZE = 400;

    ImageView pieChartView;
    TextView balanceView, fundTransferView, fundTransferAmountView, investmentView, investmentAmountView,
            rechargeView, rechargeAmountView, totalAmountView, totalPercentageView;

    private void init() {
        pieChartView = findViewById(R.id.pie_chart);
        balanceView = findViewById(R.id.tv_balance);
        fundTransferView = findViewById(R.id.tv_fundtransfer);
        fundTransferAmountView = findViewById(R.id.tv_fundtransfer_amount);
        investmentView = findViewById(R.id.tv_investment);
        investmentAmountView = findViewById(R.id.tv_investment_amount);
        rechargeView = findViewById(R.id.tv_recharge);
        rechargeAmountView = findViewById(R.id.tv_recharge_amount);
        totalAmountView = findViewById(R.id.tv_total_amount);
        totalPercentageView = findViewById(R.id.tv_total_percentage);

        try {
            JSONObject dashboard = new JSONObject(getIntent().getExtras().getString("data"));
            double balance = Double.parseDouble(dashboard.getString("Balance"));
            double fundTransfer = Double.parseDouble(dashboard.getString("FundTransfer"));
            double investment = Double.parseDouble(dashboard.getString("Investment"));
            double recharge = Double.parseDouble(dashboard.getString("Recharge"));
            double total = fundTransfer + investment + recharge;

            balanceView.setText("Balance: Nu. " + Utility.rupeeFormat(String.valueOf(balance)));
            fundTransferView.setText("Fund Transfer (" + percent(fundTransfer, total) + ")");
            fundTransferAmountView.setText("Nu. " + Utility.rupeeFormat(String.valueOf(fundTransfer)));
            investmentView.setText("Investment (" + percent(investment, total) + ")");
            investmentAmountView.setText("Nu. " + Utility.rupeeFormat(String.valueOf(investment)));
            rechargeView.setText("Recharge (" + percent(recharge, total) + ")");
            rechargeAmountView.setText("Nu. " + Utility.rupeeFormat(String.valueOf(recharge)));
            totalAmountView.setText("Total: Nu. " + Utility.rupeeFormat(String.valueOf(total)));
            totalPercentageView.setText(percent(total, balance) + " of balance");

            pieChartView.setImageBitmap(drawPieChart(new double[]{fundTransfer, investment, recharge}, total));
        } catch (Exception e) {
            // A missing extra or key, or a value that is not a number, closes the screen.
            e.printStackTrace();
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * part as a percentage of whole with two decimals, e.g. 25 of 200 gives "12.50%"; a whole of 0
     * gives "0.00%".
     */
    private static String percent(double part, double whole) {
        double value = whole == 0 ? 0 : part * 100 / whole;
        return String.format(Locale.US, "%.2f%%", value);
    }

    /**
     * One slice per amount, clockwise from twelve o'clock, sized by its share of total. With a
     * total of 0 an empty grey disc is drawn.
     */
    private static Bitmap drawPieChart(double[] amounts, double total) {
        Bitmap bitmap = Bitmap.createBitmap(CHART_SIZE, CHART_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        RectF bounds = new RectF(0, 0, CHART_SIZE, CHART_SIZE);

        if (total <= 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawOval(bounds, paint);
            return bitmap;
        }
        float startAngle = -90f;
        for (int i = 0; i < amounts.length; i++) {
            float sweep = (float) (amounts[i] * 360 / total);
            paint.setColor(SLICE_COLORS[i]);
            canvas.drawArc(bounds, startAngle, sweep, true, paint);
            startAngle += sweep;
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_information_dash_board);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
