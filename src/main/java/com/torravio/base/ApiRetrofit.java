/*
 * Builds one Retrofit-backed MyApi proxy on the OkHttp client from NoHeadClient and wraps the
 * login, registration, password-reset and SMS-code calls. The login call passes its two strings
 * straight to MyApi. The other three wrap their arguments in a request object and send it as a
 * JSON body built by getRequestBody. Every method returns the RxJava Observable from MyApi
 * unchanged, so callers decide when the call runs. The single instance lives in a lazily
 * initialized holder.
 */
package com.torravio.base;

import com.google.gson.Gson;
import com.torravio.commom.AppConstant;
import com.torravio.model.request.ForgetPwdRequest;
import com.torravio.model.request.GetSmsRequest;
import com.torravio.model.request.RegisterRequest;
import com.torravio.model.response.LoginResponse;
import com.zxl.baselib.bean.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * desc : 初始化retrofit
 */
public class ApiRetrofit extends NoHeadClient {

    public MyApi mApi;

    /**
     * Private so that the holder is the only way to get an instance. The Retrofit instance is a
     * local, and only the MyApi proxy it creates is kept, in mApi.
     */
    private ApiRetrofit() {

        // getClient() is inherited, so this instance's requests go through the client that
        // NoHeadClient's chain supplies. The two factories let MyApi methods take or return
        // Gson-mapped types and return RxJava2 Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.SERVER_URL)
                .client(getClient())
                //使用Gson格式化输出
                .addConverterFactory(GsonConverterFactory.create( ))
                //使用RxJava是创建的请求的Observable对象符合RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mApi = retrofit.create(MyApi.class);
    }

    /**
     * 单例模式,创建一个静态ApiRetrofit
     */
    private static class ApiRetrofitHolder {
        /**
         * The JVM initializes this holder class on the first getInstance call and guards that
         * initialization, so the constructor runs once without explicit locking.
         */
        private static final ApiRetrofit M_INSTANCE = new ApiRetrofit();
    }

    /**
     * 返回一个ApiRetrofit实例
     *
     * @return
     */
    public static ApiRetrofit getInstance() {
        return ApiRetrofitHolder.M_INSTANCE;
    }

    /**
     * 登录接口
     *
     * @param username
     * @param password
     * @return
     */
    public Observable<LoginResponse> requestLogin(String username, final String password) {
        // The username and password go to MyApi as separate arguments rather than a serialized
        // body, so their encoding depends on how MyApi declares requestLogin.
        return mApi.requestLogin(username,password);
    }


    /**
     * 注册接口
     *
     * @param name
     * @param pass
     * @param username
     * @param phoneNum
     * @param smsCode
     * @return
     */
    public Observable<BaseResponse> requestRegister(String name, String pass, String username, String phoneNum,  String smsCode) {

        RegisterRequest registerRequest = new RegisterRequest(name, pass, username,phoneNum,smsCode);

        return mApi.requestRegister(getRequestBody(registerRequest));
    }

    /**
     * 忘记密码
     *
     * @param password
     * @param mobile
     * @param smscode
     * @return
     */
    public Observable<BaseResponse> forgetPassword(String password, String mobile, String smscode) {

        ForgetPwdRequest forgetPwdRequest = new ForgetPwdRequest( password, mobile,smscode);

        return mApi.forgetPassword(getRequestBody(forgetPwdRequest));
    }


    /**
     * 注册绑定获取验证码
     *
     * @param sendMobile
     * @return
     */
    public Observable<BaseResponse> getSms(String sendMobile) {

        GetSmsRequest getSmsRequest = new GetSmsRequest(sendMobile);

        return mApi.querySmsCode(getRequestBody(getSmsRequest));

    }


    /**
     * Java对象转成json格式提交post的RequestBody
     *
     * @param obj
     * @return
     */
    private RequestBody getRequestBody(Object obj) {
        String json = new Gson().toJson(obj);
        // The JSON text is sent with a UTF-8 content type, so the server decodes the characters in
        // each field as UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
