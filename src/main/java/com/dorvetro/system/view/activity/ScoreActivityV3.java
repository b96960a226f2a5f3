/*
 * Runs a placement questionnaire. getIntentData takes name, birthday and sex from the intent, and
 * initView asks the presenter for questions. showQuestions builds a title and a RadioGroup per
 * question and records each group in mAnswers. The first scoreBtn press sends the profile plus the
 * chosen option indices; showLevelResult then saves the returned user, swaps the questions for the
 * result and sets graded. The next scoreBtn press clears the activity stack and opens the class
 * list.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.LevelResultBean;
import com.dorvetro.system.model.entity.QuestionsBean;
import com.dorvetro.system.presenter.ScoreContract;
import com.dorvetro.system.presenter.ScorePresenter;
import com.dorvetro.system.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ScoreActivityV3 extends BaseActivity<ScorePresenter> implements ScoreContract.View {

    private String name;
    private String birthday;
    private String sex;
    private LinearLayout mQuestionsLl;
    private TextView mResultTv;
    private Button mSubmitBtn;
    /**
     * Keys are "Q" + question id, which are also the answer keys sent to the presenter; a repeated
     * id keeps only the last group.
     */
    private final Map<String, RadioGroup> mAnswers = new HashMap<>();
    /**
     * Switches scoreBtn from submitting answers to entering the class list; set only in
     * showLevelResult.
     */
    private boolean graded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_v3;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        birthday = intent.getStringExtra("birthday");
        // sex is read as a string and posted unchanged.
        sex = intent.getStringExtra("sex");
    }

    @Override
    protected void initView() {
        super.initView();
        mQuestionsLl = findViewById(R.id.v3_score_questions);
        mResultTv = findViewById(R.id.v3_score_result);
        mSubmitBtn = findViewById(R.id.v3_score_submit);
        mPresenter.getQuestions();
    }

    @Override
    public void showQuestions(QuestionsBean result) {
        // Clearing both the views and the map makes a repeated call replace the questions rather
        // than append to them.
        mQuestionsLl.removeAllViews();
        mAnswers.clear();
        for (QuestionsBean.QuestionBean question : result.getQuestions()) {
            TextView title = new TextView(this);
            title.setText(question.getTitle());
            title.setTextSize(16);
            title.setPadding(0, AppUtils.dp2px(this, 16), 0, 0);
            mQuestionsLl.addView(title);
            RadioGroup group = new RadioGroup(this);
            for (String option : question.getOptions()) {
                RadioButton button = new RadioButton(this);
                button.setText(option);
                group.addView(button);
            }
            mQuestionsLl.addView(group);
            mAnswers.put("Q" + question.getQuestionID(), group);
        }
    }

    public void scoreBtn(View view) {
        if (graded) {
            // Finishes every activity tracked by AppManager, then opens the class list as the new
            // screen.
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(this, ClassListActivityV3.class));
            return;
        }
        Map<String, String> postMap = new HashMap<>();
        postMap.put("NameEn", name);
        postMap.put("Age", birthday);
        postMap.put("Sex", sex);
        for (Map.Entry<String, RadioGroup> answer : mAnswers.entrySet()) {
            RadioGroup group = answer.getValue();
            // An unanswered group returns −1, findViewById(−1) returns null, and that question is
            // left out of the post.
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            // The value is the index of the chosen button within its group: the third option sends
            // "2".
            if (checked != null) postMap.put(answer.getKey(), String.valueOf(group.indexOfChild(checked)));
        }
        mPresenter.gradeInvestigation(postMap);
    }

    @Override
    public void showLevelResult(LevelResultBean result) {
        // Set first, so the next button press takes the enter branch.
        graded = true;
        AppUtils.saveUserInfoData(result.getUser());
        ((View) mQuestionsLl.getParent()).setVisibility(View.GONE);
        mResultTv.setText(getString(R.string.score_result, result.getLevelName(), result.getLevelDesc()));
        mResultTv.setVisibility(View.VISIBLE);
        mSubmitBtn.setText(R.string.score_enter);
    }
}
