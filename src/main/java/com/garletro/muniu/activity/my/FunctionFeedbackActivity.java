/*
 * Lets the user type feedback, submit it and reach a manpower phone line. onCreate sets the title,
 * keeps the customerId intent extra, attaches a live character counter and asks the presenter for
 * the manpower phone number. That number arrives later in onManpowerServiceSucdcess and is kept in
 * manServiceTele. onViewClicked dispatches the three bound clicks by id. Submission goes through
 * the presenter, and onFeedbackSuccess shows the server message and closes the screen.
 */
package com.garletro.muniu.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.roberyao.mvpbase.presentation.BaseActivity;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.Constant;

/**
 * 功能反馈
 */

public class FunctionFeedbackActivity extends BaseActivity<FeedbackContract.View, FeedbackContract.Presenter> implements FeedbackContract.View{

    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.edit_issue)
    EditText editIssue;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.btn_submit_feedback)
    Button btnSubmitFeedback;
    @Bind(R.id.txt_dial_manpower)
    TextView txtDialManpower;

    /**
     * Taken from the "customerId" intent extra; it is null if the extra was not supplied, and is
     * then passed as is to submmitFeedback.
     */
    private String customerId;
    /**
     * Null until the presenter's manpower call reports success; Constant.call receives whatever
     * value this holds at click time.
     */
    private String manServiceTele;

    @Override
    protected int getLayoutResId() {
        return R.layout.fuction_feedback;
    }

    @NonNull
    @Override
    public FeedbackContract.Presenter createPresenter() {
        return new FeedbackPresenter(Injection.provideFeedbackUseCase(),Injection.provideManPowerServiceUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getString(R.string.str_function_feedback));
        customerId = getIntent().getStringExtra("customerId");
        editIssue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so typing "ab c" shows "4/500"; this code only
                // displays the 500 and does not check against it.
                tvNum.setText(editIssue.length()+"/500");
            }
        });
        // Requested once per creation, so the dial option has a number only after this request
        // succeeds.
        getPresenter().getManpowerService();
    }

    @OnClick({R.id.lay_back, R.id.btn_submit_feedback,R.id.txt_dial_manpower})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.txt_dial_manpower:
                Constant.call(this,manServiceTele);
                break;
            case R.id.btn_submit_feedback:
                // Trimming means input made only of spaces counts as empty, so it shows the
                // feedback-is-null toast instead of calling the presenter.
                String feedBackContent = editIssue.getText().toString().trim();
                if (!feedBackContent.isEmpty()){
                    getPresenter().submmitFeedback(customerId,feedBackContent);
                }else {
                    showToast(getString(R.string.str_feedback_is_null));
                }

                break;
        }
    }

    @Override
    public void onFeedbackSuccess(HttpResponse httpResponse) {
        showToast(httpResponse.getMessage());
        this.finish();
    }

    @Override
    public void onManpowerServiceSucdcess(HttpResponse httpResponse) {
        manServiceTele = httpResponse.getResult().toString();
    }
}
