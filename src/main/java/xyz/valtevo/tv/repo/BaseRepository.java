/*
 * Provides the shared HTTP plumbing for every repository subclass: one static OkHttp client and
 * Retrofit instance, a per-class singleton cache, and helpers that run a Retrofit call
 * synchronously, into LiveData, or into a callback. Each path passes the server envelope through
 * getData, which turns it into a success or error Result and logs the user out on code 401.
 * Subclasses create their service interface in a field initializer via getService.
 */
package xyz.valtevo.tv.repo;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import xyz.valtevo.tv.model.BaseResponse;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.utils.PersistentCookieJar;
import xyz.valtevo.tv.utils.UserUtils;

public abstract class BaseRepository {

    /**
     * Each timeout is four seconds, and cookies persist across requests through
     * PersistentCookieJar.
     */
    private static final OkHttpClient.Builder okHttpClientBuilder=new OkHttpClient.Builder()
            .connectTimeout(4, TimeUnit.SECONDS)
            .readTimeout(4, TimeUnit.SECONDS)
            .callTimeout(4, TimeUnit.SECONDS)
            .cookieJar(new PersistentCookieJar());

    private static final Retrofit retrofit;

    static {
        // This interceptor forwards the request unchanged. The builder field already exists here
        // because static initialisers run in textual order.
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        });
        retrofit=new Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .baseUrl(System.getProperty("xyz.valtevo.tv.baseUrl", "https://tv.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Caches one repository per class. It is read and written only inside the synchronized
     * getInstance.
     */
    private static final Map<Class<BaseRepository>,BaseRepository> repositories=new HashMap<>();

    /**
     * get Repository instance
     * @param cls Repository Class
     * @param <T> T of Class
     * @return Repository
     */
    public static synchronized <T extends BaseRepository> T getInstance(Class<T> cls){
        BaseRepository repository=repositories.get(cls);
        if (repository != null) {
            return (T) repository;
        }

        // Needs an accessible no-argument constructor. If creation fails, the error is logged,
        // nothing is cached, and requireNonNull then throws NullPointerException.
        try {
            repository= cls.newInstance();
            repositories.put((Class<BaseRepository>) cls, repository);
        } catch (Exception e) {
            Log.e("BaseRepository", "getInstance error: ", e);
        }
        return (T) Objects.requireNonNull(repository);
    }

    public <T> T getService(Class<T> tClass){
        return retrofit.create(tClass);
    }

    /**
     * send sync request
     * @param call Retrofit call
     * @param <T> T of Result Body
     * @return Result
     */
    public <T> Result<T> sendSync(Call<BaseResponse<T>> call){
        try {
            return getData(call.execute());
        } catch (Exception e) {
            return Result.error(e);
        }
    }

    /**
     * send async request
     * @param call Retrofit call
     * @param <T> T of Result Body
     * @return LiveData
     */
    public <T> LiveData<Result<T>> sendAsync(Call<BaseResponse<T>> call){
        // Returned immediately and still empty; postValue fills it later and may be called from
        // any thread.
        final MutableLiveData<Result<T>> liveData=new MutableLiveData<>();
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<T>> call, @NonNull retrofit2.Response<BaseResponse<T>> response) {
                liveData.postValue(getData(response));
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<T>> call, @NonNull Throwable t) {
                liveData.postValue(Result.error(t));
            }
        });
        return liveData;
    }

    /**
     * send async request
     * @param call Retrofit call
     * @param callback Result callback
     * @param <T> T of Result Body
     */
    public <T> void sendAsyncCallback(Call<BaseResponse<T>> call, Consumer<Result<T>> callback){
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<T>> call, @NonNull retrofit2.Response<BaseResponse<T>> response) {
                // A null callback still sends the request but discards its result.
                if (callback == null) {
                    return;
                }
                callback.accept(getData(response));
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<T>> call, @NonNull Throwable t) {
                if (callback == null) {
                    return;
                }
                callback.accept(Result.error(t));
            }
        });
    }


    /**
     * Get real data from response
     */
    private <T> Result<T> getData(retrofit2.Response<BaseResponse<T>> response){
        // Retrofit gives a null body for unsuccessful HTTP responses, so those also end here as
        // "body is null".
        BaseResponse<T> data = response.body();
        if (data == null) {
            return Result.error(new Throwable("body is null"));
        }

        // Only code 200 counts as success. Code 401, for example, first clears the login through
        // UserUtils.exitLogin and then returns an error carrying the server message.
        if (data.code != 200) {
            if (data.code == 401) {
                UserUtils.exitLogin();
            }
            return Result.error(new Throwable(data.getMsg()));
        }
        return Result.success(data.getData());
    }


}
