/*
 * Shows the login screen and drives it through LoginPresenter. A login tap passes the trimmed name
 * and password to the presenter, which calls onLoginSuccess only when the server accepts them. A
 * success stores the credentials, the user id and IsFirst=false in SpUtils, and that flag makes
 * onCreate skip straight to MainActivity on later launches. Other taps open RegisterActivity, and
 * Back needs two presses within two seconds to end the process.
 */
package com.garletro.muniu.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.roberyao.mvpbase.presentation.widgets.ToastUtils;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.activity.BaseCQActivity;
import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.register.RegisterActivity;
import com.garletro.muniu.data.UserInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.SpUtils;
import com.garletro.muniu.widget.KeyBoardSoftTools;

public class LoginActivity extends BaseCQActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    public static final String ACTION_KEY_LOGIN_SUCCESS = "com.wsd.yjx.user.login.success";

    @Bind(R.id.edit_username_login)
    EditText editUsername;
    @Bind(R.id.edit_pwd_login)
    EditText editPwd;
    @Bind(R.id.txt_forget_pwd)
    TextView txtForgetPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_register_account)
    Button btnRegisterAccount;
    /**
     * Time of the last Back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 已登录（登录时写入 IsFirst=false，退出登录时删除）直接进入主页
        if (!SpUtils.getInstance().getBooleanValue("IsFirst", true)) {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        KeyBoardSoftTools.assistActivity(findViewById(android.R.id.content));
        return R.layout.activity_login;
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(Injection.provideLoginUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onLoginSuccess(HttpResponse<UserInfo> response) {
        // USERNAME and PASSWORD come from the text fields rather than the response and are written
        // only when the result carries user info. IsFirst is cleared either way, so a success
        // without a result still counts as logged in.
        UserInfo userInfo = response.getResult();
        if (userInfo != null) {
            SpUtils.getInstance().saveStringToSp("USERNAME", editUsername.getText().toString().trim());
            SpUtils.getInstance().saveStringToSp("PASSWORD", editPwd.getText().toString().trim());
            SpUtils.getInstance().saveStringToSp("USERID",userInfo.getUserId());
        }
        SpUtils.getInstance().saveBoolenTosp("IsFirst",false);
        startActivity(MainActivity.class);
        // overridePendingTransition has to follow startActivity directly for the fade to apply to
        // this switch.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @OnClick({R.id.txt_forget_pwd, R.id.btn_login, R.id.btn_register_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_forget_pwd:
                startActivity(RegisterActivity.class,"isFromForgetPwd");
                break;
            case R.id.btn_login:
                // Only trimmed text is sent; validation and the network call happen in the
                // presenter, which answers through showToast or onLoginSuccess.
                getPresenter().doLogin(editUsername.getText().toString().trim(), editPwd.getText().toString().trim());

                break;
            case R.id.btn_register_account:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back never reaches super.onKeyDown, so the framework's default back handling is bypassed
        // and exit() alone decides whether to leave; other keys keep the default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    private void exit() {
        // Example: a press at t shows the hint and stores t. A second press at t+1500 ms gives
        // 1500, not above 2000, so the activity finishes and System.exit ends the process; a
        // second press at t+2500 would show the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
