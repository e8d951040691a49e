package com.garletro.muniu.activity.register;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;

/**
 * Contract between RegisterActivity and its presenter. A successful getVerifyCode leads to
 * onGetVerifyCodeSuccess, which starts the activity's 60-second resend countdown.
 */
public interface RegisterContract {

	interface View extends ActivityHintView,MvpView,ActivityHelperView{

		/**
		 * 获取验证码成功
		 */
		void onGetVerifyCodeSuccess();

		/** 注册成功*/
		void onRegisterSuccess();

		/** 重置密码成功*/
		void onResetPwdSuccess();
	}

	interface Presenter extends MvpPresenter<View>{

		/**
		 * 获取验证码
		 * @param registerName 手机号
		 */
		void getVerifyCode(String registerName);

		/**
		 * 注册
		 * @param registerName 手机号
		 * @param msgCode 验证码
		 */
		void doRegister(String registerName,String msgCode,String pwd);


		/**
		 * 忘记密码
		 * @param registerName 手机号码（用户名）
		 * @param msgCode 验证码
		 * @param pwd 新密码
		 */
		void doForgetPwd(String registerName,String msgCode,String pwd);
	}
}
