package com.norneto.maximusflexi.chequedeposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SelectBrowseChequeAdapter;
import com.norneto.maximusflexi.getterandsetter.BrowseChequeGS;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cheque books of the chosen account, for StopCheque to stop a range from. BrowseChequeAsync
 * opens it for a result with the CHEQUEBOOKBLOCKLIST reply as "data" (the request as
 * "previousData"). The reply lists the books under "ChequeBookDetails", each with FIRST_CHECK_NO,
 * CHECK_LEAVES and ISSUE_DATE. Tapping a book returns those three, under the same names, to
 * StopCheque; Back returns no result.
 */
public class BrowseChequeDetails extends AppCompatActivity {

    ListView chequeBookList;
    List<BrowseChequeGS> chequeBooks = new ArrayList<>();

    private void init() {
        chequeBookList = findViewById(R.id.lv_cheque_book);

        try {
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            JSONArray books = jsonObject.getJSONArray("ChequeBookDetails");
            for (int i = 0; i < books.length(); i++) {
                JSONObject book = books.getJSONObject(i);
                chequeBooks.add(new BrowseChequeGS(book.getString("FIRST_CHECK_NO"),
                        book.getString("CHECK_LEAVES"),
                        book.getString("ISSUE_DATE")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chequeBookList.setAdapter(new SelectBrowseChequeAdapter(this, chequeBooks));

        chequeBookList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BrowseChequeGS book = chequeBooks.get(position);
                Intent result = new Intent();
                result.putExtra("FIRST_CHECK_NO", book.getStartCheque());
                result.putExtra("CHECK_LEAVES", book.getLeaves());
                result.putExtra("ISSUE_DATE", book.getIssueDate());
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_cheque_details);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
