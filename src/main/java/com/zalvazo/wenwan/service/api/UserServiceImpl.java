package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.LoginBuyersQuery;
import com.zalvazo.wenwan.entity.query.LoginSellerQuery;
import com.zalvazo.wenwan.entity.query.RegisterBuyersQuery;
import com.zalvazo.wenwan.entity.query.RegisterSellerNextQuery;
import com.zalvazo.wenwan.entity.query.RegisterSellerQuery;
import com.zalvazo.wenwan.entity.query.VerifyCodeQuery;
import com.zalvazo.wenwan.entity.query.user.UpdateUserMessageQuery;
import com.zalvazo.wenwan.entity.query.user.UserIdQuery;
import com.zalvazo.wenwan.service.ApiClient;

public class UserServiceImpl implements UserAccountService {

    @Override
    public void loginBuyer(Handler handler, int requestCode, LoginBuyersQuery query) {
        ApiClient.executeAsync(handler, requestCode, "users/loginUsers.action", new LoginBuyerTypeToken(this), query);
    }

    @Override
    public void loginSeller(Handler handler, int requestCode, LoginSellerQuery query) {
        ApiClient.executeAsync(handler, requestCode, "vipUsers/loginVipUsers.action", new LoginSellerTypeToken(this), query);
    }

    @Override
    public void verifyCode(Handler handler, int requestCode, VerifyCodeQuery query) {
        ApiClient.executeAsync(handler, requestCode, "code/regCode.action", new VerifyCodeTypeToken(this), query);
    }

    @Override
    public void registerBuyer(Handler handler, int requestCode, RegisterBuyersQuery query) {
        ApiClient.executeAsync(handler, requestCode, "users/regUsers.action", new RegisterBuyerTypeToken(this), query);
    }

    @Override
    public void registerSeller(Handler handler, int requestCode, RegisterSellerQuery query) {
        ApiClient.executeAsync(handler, requestCode, "users/regUsers.action", new RegisterSellerTypeToken(this), query);
    }

    @Override
    public void registerSellerNext(Handler handler, int requestCode, RegisterSellerNextQuery query) {
        ApiClient.executeAsync(handler, requestCode, "addVipUsers/addVipUsers.action", new RegisterSellerNextTypeToken(this), query);
    }

    @Override
    public void getUser(Handler handler, int requestCode, UserIdQuery query) {
        ApiClient.executeAsync(handler, requestCode, "users/selectUser.action", new SelectUserTypeToken(this), query);
    }

    @Override
    public void completeRegisterBuyer(Handler handler, int requestCode, RegisterBuyersQuery query) {
        ApiClient.executeAsync(handler, requestCode, "users/updateUsers.action", new UpdateBuyerTypeToken(this), query);
    }

    @Override
    public void completeRegisterSeller(Handler handler, int requestCode, RegisterSellerQuery query) {
        ApiClient.executeAsync(handler, requestCode, "users/updateUsers.action", new UpdateSellerTypeToken(this), query);
    }

    @Override
    public void updateUserMessage(Handler handler, int requestCode, UpdateUserMessageQuery query) {
        ApiClient.executeAsync(handler, requestCode, "users/updateMessage.action", new UpdateMessageTypeToken(this), query);
    }
}
