/*
 * Settings screen that shows how many whole megabytes the downloads folder holds. From here the
 * user can clear the cache, open the password, device check, about and account cancellation
 * screens, upload logs, or log out. Every action comes through setupBtn, keyed on the clicked
 * view's id. Clearing, log upload and logout first ask for confirmation in a CommonDialog and run
 * only in its click listener. Log upload collects matching files from the app's external files
 * folder, zips them and posts them as a multipart form, hiding the loading indicator on success
 * and on failure.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;
import cn.jpush.android.api.JPushInterface;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.exception.NoNetworkException;
import com.dorvetro.system.model.util.RxUtil;
import com.dorvetro.system.util.DataCleanManager;
import com.dorvetro.system.util.DelectFileUtil;
import com.dorvetro.system.util.SPUtils;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.util.ZipUtils;
import com.dorvetro.system.view.widget.CommonDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SetUpActivityV3 extends BaseActivity {

    @BindView(R.id.v3_setup_bar)
    public FrameLayout mBar;

    @BindView(R.id.v3_setup_filesize)
    public TextView mFileSize;

    /**
     * Declared without a presenter type, so there is nothing to inject.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size is shown on creation and refreshed only after a cache clear.
        upDateFileSize();
    }

    @Override
    protected void initView() {
        super.initView();

        // The title and back button live inside the bar layout, so they are looked up on mBar
        // rather than bound.
        TextView titleTv = mBar.findViewById(R.id.v3_bar_title);
        titleTv.setText("设置");
        mBar.findViewById(R.id.v3_bar_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(SetUpActivityV3.this);
            }
        });
    }

    public void setupBtn(View view) {
        switch (view.getId()) {
            case R.id.v3_setup_clean:
                CommonDialog.showUtile(SetUpActivityV3.this, "确认清除缓存？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading("清除中");
                        // A Handler made here posts to the thread that created it, so the clearing
                        // and the UI updates run on that thread one second later, after the
                        // loading indicator is shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DataCleanManager.clearAllCache(SetUpActivityV3.this);
                                ToastUtils.showLongToast(SetUpActivityV3.this, "清除成功");
                                hideLoading();
                                upDateFileSize();
                            }
                        }, 1000);
                    }
                });
                break;
            case R.id.v3_setup_changepass:
                startActivity(new Intent(this, ChangePassWordActivity.class));
                break;
            case R.id.v3_setup_check:
                startActivity(new Intent(this, CheckDevicesActivity.class));
                break;
            case R.id.v3_setup_aboutus:
                startActivity(new Intent(this, AboutUsActivityV3.class));
                break;
            case R.id.v3_setup_cancel:
                startActivity(new Intent(this, UserLogoutActivity.class));
                break;
            case R.id.v3_setup_logreport:
                CommonDialog.showUtile(SetUpActivityV3.this, "确认上传课程日志吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<File> logFiles = new ArrayList<>();
                        // Fixed path under external storage:
                        // Android/data/com.dorvetro.system/files.
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + File.separator + "Android" + File.separator + "data"
                                + File.separator + "com.dorvetro.system" + File.separator
                                + "files";
                        File dir = new File(path);
                        File[] files = dir.listFiles();
                        // listFiles returns null when the folder is missing or unreadable; the
                        // list then stays empty and the no-log toast is shown.
                        if (files != null) {
                            for (int i = 0;i < files.length;i++){
                                // Takes names containing zegoavlog and ending in .txt, or named
                                // exactly log.log; no name meets both tests, so no file is added
                                // twice.
                                if (files[i].getName().contains("zegoavlog")
                                        &&files[i].getName().endsWith(".txt")){
                                    logFiles.add(files[i]);
                                }
                                if ("log.log".equals(files[i].getName())){
                                    logFiles.add(files[i]);
                                }
                            }
                        }
                        if (logFiles.size()>0){
                            showLoading("上传中...");
                            File postFile = new File(dir.getAbsolutePath()
                                    + File.separator + "postFile.zip");
                            // Removes any zip left by an earlier upload before a new one is
                            // written; postFile.zip matches neither name test, so it is never
                            // packed into a later archive.
                            postFile.delete();

                            File zipFile = ZipUtils.compressZipFiles(logFiles, postFile.getAbsolutePath());
                            // A null result means compression produced no archive; that branch
                            // also hides the loading indicator started above.
                            if (zipFile != null){
                                RequestBody requestBody = MultipartBody.create(MultipartBody.FORM, zipFile);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", zipFile.getName(), requestBody);
                                // The response body is ignored; any reply that reaches the first
                                // consumer counts as success.
                                AiRoomApplication.getInstance().getNetComponent().getApiService()
                                        .postLogReport(body)
                                        .compose(RxUtil.<ResponseModel<Object>>rxSchedulerHelper())
                                        .subscribe(new Consumer<ResponseModel<Object>>() {
                                            @Override
                                            public void accept(ResponseModel<Object> model) {
                                                hideLoading();
                                                ToastUtils.showShortToast(SetUpActivityV3.this, "上传成功！");
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                hideLoading();
                                                // A NoNetworkException gets its own no-network
                                                // message; every other error shows the generic
                                                // upload failure.
                                                if (throwable instanceof NoNetworkException){
                                                    ToastUtils.showShortToast(SetUpActivityV3.this,"当前无网路！");
                                                }else{
                                                    ToastUtils.showShortToast(SetUpActivityV3.this,"上传失败！");
                                                }
                                            }
                                        });
                            }else {
                                ToastUtils.showShortToast(SetUpActivityV3.this,"当前无日志文件！");
                                hideLoading();
                            }
                        }else {
                            ToastUtils.showShortToast(SetUpActivityV3.this,"当前无日志文件！");
                        }
                    }
                });
                break;
            case R.id.v3_setup_finish:
                CommonDialog.showUtile(SetUpActivityV3.this, "确认退出登录？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes every activity tracked by AppManager, removes the stored token
                        // and user info, drops WeChat authorization if granted and deletes the
                        // push alias, then opens the login screen.
                        AppManager.getAppManager().finishAllActivity();
                        SPUtils.remove("userToken");
                        SPUtils.remove("userInfo");
                        if (JShareInterface.isAuthorize(Wechat.Name)) {
                            JShareInterface.removeAuthorize(Wechat.Name, null);
                        }
                        JPushInterface.deleteAlias(SetUpActivityV3.this,10003);
                        startActivity(new Intent(SetUpActivityV3.this, LoginActivityV3.class));
                    }
                });
                break;
        }
    }

    private void upDateFileSize() {
        long folderSize = DelectFileUtil.getFolderSize(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        // Bytes are divided by 1024 twice with integer division, so the value is truncated:
        // 5,500,000 bytes gives 5371, then 5 MB, and anything under 1 MB shows 0MB.
        mFileSize.setText((int) (folderSize / 1024 / 1024) + "MB");
    }
}
