/*
 * Shows a fixed about text on its own screen, with GoBackButton given this activity on creation
 * and again on each resume.
 */
package com.norneto.maximusflexi;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {
    TextView aboutUsText;

    @Override
    public void onBackPressed() {
        // Back just closes this screen and returns to the activity below it in the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        GoBackButton.getInstance().setActivityForBackButton(this);
        TextView textView = (TextView) findViewById(R.id.tv_about_us);
        this.aboutUsText = textView;
        // Html.fromHtml turns the br tags into line breaks and the u tags into underline spans, so
        // the text shows as styled paragraphs rather than raw markup.
        textView.setText(Html.fromHtml("<br>We are a publicly owned Bhutanese commercial bank, that began as a Unit Trust in 1980, which in turn was a division of the Royal Insurance Corporation of Bhutan. Today, we are owned by more than 4,000 shareholders, and run by  500+ employees. <br><br>We pride ourselves in bringing changes to Bhutanese banking; we were the first to invest in core banking solutions, we bought the ATMs, Point of Sales Machines and credit cards to Bhutan, we linked with Bhutan Telecom to bring in new ways to pay and receive money. And we continue to work towards creating financial tools that will enable you to not only thrive, but prosper.<br><br>For further information, please visit our website: <u>www.bank.example</u> or contact us at our Toll Free No: 5550. You may also email us at <u>contact@bank.example</u><br><br>"));
    }

    @Override
    protected void onResume() {
        // Passed again on every resume, not only in onCreate, so GoBackButton is handed this
        // activity each time it comes back to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
