/*
 * Runs a QR scanner activity that returns the decoded text to its caller under
 * CameraScan.SCAN_RESULT with RESULT_OK. Text comes by one of two paths. Either QRCodeAnalyzer
 * decodes live camera frames and delivers them to onScanResultCallback, or, once the permissions
 * are granted, a gallery image is picked and parsePhoto decodes it on a single background thread,
 * then posts back to the UI thread. Both paths set the result and finish. A failed decode shows a
 * toast and leaves the scanner open, so the user can retry.
 */
package com.lorvario.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;
import com.king.zxing.util.CodeUtils;
import com.lt.base.BaseApplication;
import com.lorvario.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActScan extends BarcodeCameraScanActivity {
    /**
     * Ties the gallery-picker launch to its case in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1001;
    /**
     * A single thread runs photo decodes one at a time off the main thread; onDestroy shuts it
     * down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void initUI() {
        super.initUI();
        //修改状态栏背景颜色
        createStatusBarConfig().init();
        //退出
        View vBack = findViewById(R.id.bt_back);
        // Each button is looked up by id and wired only if the layout has it, so a layout without
        // one still works.
        if (vBack != null) vBack.setOnClickListener(v -> finish());
        //相册
        View ivPhoto = findViewById(R.id.bt_photo);
        if (ivPhoto != null) ivPhoto.setOnClickListener(v -> requestPermission());
    }

    @Override
    public void initCameraScan(@NonNull CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        //扫码成功播放提示音
        cameraScan.setPlayBeep(true);
    }

    @NonNull
    @Override
    public Analyzer<Result> createAnalyzer() {
        DecodeConfig mDecodeConfig = new DecodeConfig();
        // Decoding uses only the QR-code hints, and analysis is limited to an area rect of ratio
        // 0.8 with zero vertical and horizontal offset rather than the full frame.
        mDecodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS).setFullAreaScan(false).setAreaRectRatio(0.8f).setAreaRectVerticalOffset(0).setAreaRectHorizontalOffset(0);//识别二维码
        return new QRCodeAnalyzer(mDecodeConfig);
    }

    /**
     * 返回布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_qrcode_scan;
    }

    /**
     * 成功结果回调
     */
    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<Result> mResult) {
        // An empty result returns before analysis is stopped, so the camera keeps scanning after
        // the toast.
        if (TextUtils.isEmpty(mResult.getResult().getText())) {
            BaseApplication.getInstance().showToast("解析二维码失败");
            return;
        }
        // Stops frame analysis so frames still in flight cannot deliver a second result while the
        // activity finishes.
        getCameraScan().setAnalyzeImage(false);
        //返回扫描结果
        Intent intent = new Intent();
        intent.putExtra(CameraScan.SCAN_RESULT, mResult.getResult().getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //修改状态栏背景颜色
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).statusBarDarkFont(true)//状态栏字体是深色
                .navigationBarColor(R.color.white)//设置导航栏颜色
                .autoDarkModeEnable(true, 0.2f);
    }

    //申请相机权限 和 媒体文件权限
    protected void requestPermission() {
        // Camera, image and video access are all requested together.
        List<IPermission> mPers = new ArrayList<>();
        mPers.add(PermissionLists.getCameraPermission());//相机
        mPers.add(PermissionLists.getReadMediaImagesPermission());//图片
        mPers.add(PermissionLists.getReadMediaVideoPermission());//视频
        //申请权限
        XXPermissions.with(this).permissions(mPers).request(new OnPermissionCallback() {
            @Override
            public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                // If any of the three is denied, only the toast is shown and the picker does not
                // open.
                if (!deniedList.isEmpty()) {
                    BaseApplication.getInstance().showToast("必要权限获取失败");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
            }
        });
    }

    //相册选择结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data is ignored and the scanner stays open.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_CODE_PHOTO://相册
                parsePhoto(data);
                break;
        }
    }

    //识别相册里的二维码
    private void parsePhoto(Intent data) {
        try {
            // The bitmap is loaded on the UI thread inside the try, so a failure to read the
            // picked image gives the "解码错误" toast; only the decoding goes to the executor.
            Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            //线程获取二维码
            asyncThread(() -> {
                String mRes = CodeUtils.parseCode(photo);
                // Toasts, setResult and finish are views and lifecycle work, so they are posted
                // back to the main thread.
                runOnUiThread(() -> {
                    if (TextUtils.isEmpty(mRes)) {
                        BaseApplication.getInstance().showToast("解析二维码失败");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(CameraScan.SCAN_RESULT, mRes);
                    setResult(RESULT_OK, intent);
                    finish();
                });
            });
        } catch (Exception e) {
            BaseApplication.getInstance().showToast("解码错误");
            e.printStackTrace();
        }
    }

    //执行线程
    private void asyncThread(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    protected void onDestroy() {
        // A parse still queued finishes, then the executor's thread ends.
        executor.shutdown();
        super.onDestroy();
    }

}
