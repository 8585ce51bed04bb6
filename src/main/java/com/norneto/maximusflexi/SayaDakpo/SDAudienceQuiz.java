package com.norneto.maximusflexi.SayaDakpo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

/**
 * First step of the Saya Dakpo audience quiz: the user picks one of the four options as the answer
 * to the question put on the show. The chosen option's text goes on to SDAudienceQuizEntries under
 * "answer", where the number of entries and the paying account are chosen.
 */
public class SDAudienceQuiz extends AppCompatActivity {

    TextView showNameText, questionText;
    RadioGroup answerGroup;
    Button submitButton;

    private void init() {
        showNameText = findViewById(R.id.tv_show_name);
        questionText = findViewById(R.id.tvQuizQuestion);
        answerGroup = findViewById(R.id.rgQuizAns);
        submitButton = findViewById(R.id.btn_Submit);

        showNameText.setText(R.string.saya_dakpo_audience);
        questionText.setText(R.string.quiz_note);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process();
            }
        });
    }

    private void process() {
        int checkedId = answerGroup.getCheckedRadioButtonId();
        if (checkedId == -1) {
            Toast.makeText(this, "Please select an answer", Toast.LENGTH_LONG).show();
            return;
        }
        RadioButton answerButton = findViewById(checkedId);
        Intent intent = new Intent(this, SDAudienceQuizEntries.class);
        intent.putExtra("answer", answerButton.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdaudience_quiz);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
