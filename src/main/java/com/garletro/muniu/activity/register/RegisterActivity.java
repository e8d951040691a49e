/*
 * One screen serves both sign-up and password reset: onCreate picks the mode from the data intent
 * extra and sets the title, button text and password hint to match. Clicks go to onViewClicked,
 * which either requests a verify code or sends the trimmed mobile number, code and password to the
 * presenter's doRegister or doForgetPwd. When the presenter reports that a code was sent, a
 * countdown started with 60 relabels and locks the code button, and onDestroy unsubscribes it.
 * Either success closes the screen.
 */
package com.garletro.muniu.activity.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.garletro.muniu.util.RxCountDown;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class RegisterActivity extends BaseActivity<RegisterContract.View,RegisterContract.Presenter> implements RegisterContract.View {


    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.edit_usermobile_register)
    EditText editUsermobile;
    @Bind(R.id.edit_vercode_register)
    EditText editVercode;
    @Bind(R.id.txt_get_verify_code)
    TextView txtGetVerifyCode;
    @Bind(R.id.edit_pwd_register)
    EditText editPwd;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    /**
     * Set once in onCreate and read on every register-button click to choose between doForgetPwd
     * and doRegister.
     */
    private boolean isFromResetPwd;
    /**
     * Held so that onDestroy can stop a running countdown before its callbacks touch the views of
     * a destroyed activity.
     */
    private Subscription subscription;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //寻源忘记密码是否已经转到该页面
        String strExtra = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(strExtra) && strExtra.equals("isFromForgetPwd")){
            isFromResetPwd = true;
            txtTitle.setText(R.string.str_title_forget_pwd);
            btnRegister.setText(R.string.str_finish_reset_pwd);
            editPwd.setHint(R.string.hint_input_new_pwd);
        }else {
            txtTitle.setText(R.string.str_register);
            btnRegister.setText(R.string.str_to_register);
            editPwd.setHint(R.string.hint_set_pwd);
        }
    }

    @OnClick({R.id.txt_get_verify_code, R.id.btn_register,R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_get_verify_code:
                //获取验证码
                getPresenter().getVerifyCode(editUsermobile.getText().toString().trim());
                break;
            case R.id.btn_register:
                if (isFromResetPwd){
                    getPresenter().doForgetPwd(editUsermobile.getText().toString().trim(),
                            editVercode.getText().toString().trim(),editPwd.getText().toString().trim());
                }else {
                    getPresenter().doRegister(editUsermobile.getText().toString().trim(),
                            editVercode.getText().toString().trim(),editPwd.getText().toString().trim());
                }
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @NonNull
    @Override
    public RegisterContract.Presenter createPresenter() {
        // The presenter gets each of its use cases from Injection; the activity holds none
        // directly.
        return new RegisterPresenter(Injection.provideRegisterUseCase(),
                Injection.provideVerifyCodeUseCase(),
                Injection.provideForgetPwdUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        //计时
        subscription = RxCountDown.countdown(60).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                txtGetVerifyCode.setClickable(false);
                txtGetVerifyCode.setBackgroundResource(R.drawable.bg_vercode_counting);
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                txtGetVerifyCode.setText(getString(R.string.str_get_verify_code));
                txtGetVerifyCode.setClickable(true);
                txtGetVerifyCode.setBackgroundResource(R.drawable.btn_selector_solid);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer integer) {
                // Values under 10 get a leading zero: 9 shows 已发送(09s) and 15 shows 已发送(15s).
                txtGetVerifyCode.setText("已发送("+((integer < 10) ? "0"+integer : ""+integer)+"s)");
            }
        });
    }

    @Override
    public void onRegisterSuccess() {
        finish();
    }

    @Override
    public void onResetPwdSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
