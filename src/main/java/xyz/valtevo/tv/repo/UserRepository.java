/*
 * Wraps the account endpoints. The login check reports through a callback, while fetching the
 * logged-in user, verification-code login and order creation each return LiveData. As with every
 * repository call, a 401 response code runs UserUtils.exitLogin before the error is delivered.
 */
package xyz.valtevo.tv.repo;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import xyz.valtevo.tv.model.PayResponse;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.User;
import xyz.valtevo.tv.model.UserAuth;
import xyz.valtevo.tv.service.UserService;

public class UserRepository extends BaseRepository{

    private final UserService userService=getService(UserService.class);

    public void checkLogin(Consumer<Result<Object>> callback){
        sendAsyncCallback(userService.checkLogin(),callback);
    }

    public LiveData<Result<User>> getLoginUser(){
        return sendAsync(userService.getLoginUser());
    }

    public LiveData<Result<UserAuth>> verifyCodeLogin(String code){
        return sendAsync(userService.verifyCodeLogin(code));
    }

    public LiveData<Result<PayResponse>> createOrder(){
        return sendAsync(userService.createOrder());
    }
}
