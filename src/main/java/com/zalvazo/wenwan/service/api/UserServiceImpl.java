/*
 * Implements the user account calls by handing each request to ApiClient.executeAsync with a fixed
 * relative endpoint path, a newly built type token given this service instance, and the caller's
 * query. Handler and what go through unchanged. Each method returns right after that single call,
 * and the class holds no fields, so nothing is kept between calls.
 */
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
    public void loginBuyer(Handler handler, int what, LoginBuyersQuery query) {
        ApiClient.executeAsync(handler, what, "users/loginUsers.action", new LoginBuyerTypeToken(this), query);
    }

    @Override
    public void loginSeller(Handler handler, int what, LoginSellerQuery query) {
        // Seller login goes to the vipUsers path rather than users, unlike buyer login.
        ApiClient.executeAsync(handler, what, "vipUsers/loginVipUsers.action", new LoginSellerTypeToken(this), query);
    }

    @Override
    public void verifyCode(Handler handler, int what, VerifyCodeQuery query) {
        ApiClient.executeAsync(handler, what, "code/regCode.action", new VerifyCodeTypeToken(this), query);
    }

    @Override
    public void registerBuyer(Handler handler, int what, RegisterBuyersQuery query) {
        ApiClient.executeAsync(handler, what, "users/regUsers.action", new RegisterBuyerTypeToken(this), query);
    }

    @Override
    public void registerSeller(Handler handler, int what, RegisterSellerQuery query) {
        // Shares users/regUsers.action with registerBuyer; only the query type and the type token
        // differ, so changing the path here also changes where buyer registration does not go.
        ApiClient.executeAsync(handler, what, "users/regUsers.action", new RegisterSellerTypeToken(this), query);
    }

    @Override
    public void registerSellerNext(Handler handler, int what, RegisterSellerNextQuery query) {
        // Second seller registration step, posted to its own addVipUsers path rather than the
        // shared users path.
        ApiClient.executeAsync(handler, what, "addVipUsers/addVipUsers.action", new RegisterSellerNextTypeToken(this), query);
    }

    @Override
    public void getUser(Handler handler, int what, UserIdQuery query) {
        ApiClient.executeAsync(handler, what, "users/selectUser.action", new SelectUserTypeToken(this), query);
    }

    @Override
    public void completeRegisterBuyer(Handler handler, int what, RegisterBuyersQuery query) {
        // Shares users/updateUsers.action with completeRegisterSeller; the two differ only in
        // query type and token.
        ApiClient.executeAsync(handler, what, "users/updateUsers.action", new UpdateBuyerTypeToken(this), query);
    }

    @Override
    public void completeRegisterSeller(Handler handler, int what, RegisterSellerQuery query) {
        ApiClient.executeAsync(handler, what, "users/updateUsers.action", new UpdateSellerTypeToken(this), query);
    }

    @Override
    public void updateUserMessage(Handler handler, int what, UpdateUserMessageQuery query) {
        // Uses a separate updateMessage path from the registration completion calls, even though
        // both update user data.
        ApiClient.executeAsync(handler, what, "users/updateMessage.action", new UpdateMessageTypeToken(this), query);
    }
}
