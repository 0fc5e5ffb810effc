/*
 * Asks the update endpoint whether a newer build exists. It sends the installed version code and a
 * fixed channel name, and returns the answer through LiveData.
 */
package xyz.valtevo.tv.repo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.lifecycle.LiveData;

import xyz.valtevo.tv.App;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.Update;
import xyz.valtevo.tv.service.AppService;

public class AppRepository extends BaseRepository{

    private final AppService appService=getService(AppService.class);

    public LiveData<Result<Update>> checkUpdate(){
        String channelName="movies";
        // 获取版本号
        Context context=App.getContext();
        PackageManager packageManager = context.getPackageManager();
        long versionCode = 0;
        // Any failure of the package lookup is swallowed, and the request then goes out with
        // version code 0.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (Exception ignored) {
        }
        // The returned LiveData has no value until the asynchronous response or failure is posted.
        return sendAsync(appService.checkUpdate(versionCode,channelName));
    }
}
