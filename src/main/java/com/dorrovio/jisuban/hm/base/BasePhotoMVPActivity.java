/*
 * Base activity that lets a screen pick images and upload files to OSS. The picker flow starts
 * with startOpenPhotoAlbum or startOpenCamera, which checks the permission or requests it and
 * shows an explanation dialog. onRequestPermissionsResult reopens the same picker once the
 * permission is granted. Chosen media are turned into file paths and passed to initMediaResult.
 * The upload flow starts with uploadAliOss or uploadListAliOss, which store their target in fields
 * and ask PhotoPresenter for STS credentials. initAliOssTokenInfo then builds an OssService on the
 * task pool and uploads one file or the whole list. A second upload request made before the
 * credentials arrive overwrites the first one's fields.
 */
package com.dorrovio.jisuban.hm.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.CredentialsBean;
import com.galvalio.common.picture.PictureSelectorManager;
import com.galvalio.common.threadpool.CommonTaskManager;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.NetWorkUtils;
import com.galvalio.common.view.ToastUtils;
import com.dorrovio.jisuban.hm.aliyun.AliOSSCallBack;
import com.dorrovio.jisuban.hm.aliyun.AliOSSManage;
import com.dorrovio.jisuban.hm.aliyun.OssService;
import com.dorrovio.jisuban.hm.base.mvp.PhotoController;
import com.dorrovio.jisuban.hm.base.mvp.PhotoPresenter;
import com.dorrovio.jisuban.hm.pop.PositionDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @Description 上传OSS基类
 */
public abstract class BasePhotoMVPActivity<T extends BasePresenter> extends BaseMvpActivity<PhotoPresenter> implements PhotoController.IView {

    /**
     * Used only as the key prefix in list uploads.
     */
    private String bucket;
    /**
     * Shared by single and list uploads, and the most recent caller's callback receives every
     * later result.
     */
    private AliOssUploadCallBack uploadCallBack;
    private String objectKey;
    private String mediaPath;
    PositionDialog positionDialog;
    /**
     * Non-empty selects list mode in initAliOssTokenInfo; uploadAliOss clears it so that single
     * mode is chosen.
     */
    private List<String> mediaPathList = new ArrayList<>();
    protected OssService ossService;
    /**
     * Set on the pool thread from the credentials before uploads start, and passed to every
     * success callback.
     */
    private String Domain;
    @Inject
    protected T mSubPresenter;
    int maxNum;
    boolean isCircle;
    /**
     * Recorded before the permission check so onRequestPermissionsResult knows which picker to
     * reopen.
     */
    int pickSource = 0;//  0 为相机拍摄  1 为相册查找

    /**
     * Static, so it is shared by every instance of every subclass. uploadOssImage fills it and
     * clears it right after initMediaResult returns, so an implementation that keeps the list must
     * copy it.
     */
    public static List<String> tempPathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subclass's return value replaces any injected one, and the presenter is attached
        // before super.onCreate as in the dialog fragment base.
        mSubPresenter = initSubInject();
        attach();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attach() {
        if (mSubPresenter != null) {
            mSubPresenter.attachView(this);
        }
    }

    protected abstract T initSubInject();

    /**
     * These lifecycle hooks are no-ops by default; subclasses override only the ones they need.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        if (mSubPresenter != null) {
            mSubPresenter.detachView();
            mSubPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected PhotoPresenter initInject() {
        // The primary presenter is always a PhotoPresenter; it makes the credential request whose
        // outcome arrives in initAliOssTokenInfo or initAliOssTokenInfoError.
        return new PhotoPresenter(this);
    }

    /**
     * 打开相册
     */
    public void startOpenPhotoAlbum(int maxNum, boolean isCircle) {
        this.maxNum = maxNum;
        this.isCircle = isCircle;
        pickSource = 1;
        // The album needs READ_EXTERNAL_STORAGE; both pickers use request code 1 and are told
        // apart by pickSource.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //打开相册
            PictureSelectorManager.getInstance().openPhotoAlbumWithActivity(this, maxNum, isCircle, new MediaResultCallBack());
        } else {
            //申请权限并显示说明
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            // The explanation dialog stays up beside the system prompt, and
            // onRequestPermissionsResult dismisses it whether the permission is granted or denied.
            positionDialog = new PositionDialog(this);
            positionDialog.setTextDismiss("申请相机权限使用说明：\n方便用户拍照或录视频等场景");
            positionDialog.show();
        }
    }

    /**
     * 打开相机
     */
    public void startOpenCamera(int maxNum, boolean isCircle) {
        this.maxNum = maxNum;
        this.isCircle = isCircle;
        pickSource = 0;
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            //打开相机
            PictureSelectorManager.getInstance().openCameraWithActivity(this, maxNum, isCircle, new MediaResultCallBack());
        } else {
            //申请权限并显示说明
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            positionDialog = new PositionDialog(this);
            positionDialog.setTextDismiss("申请相机权限使用说明：\n方便用户拍照或录视频等场景");
            positionDialog.show();

        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("FXR", "onRequestPermissionsResult: " + requestCode + "   " + grantResults);
        if (requestCode == 1) {
            // Each request asks for a single permission, so only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                positionDialog.dismiss();
                // Reopens the picker with the maxNum and isCircle saved by the original call.
                if (pickSource == 1) {
                    PictureSelectorManager.getInstance().openPhotoAlbumWithActivity(this, maxNum, isCircle, new MediaResultCallBack());
                } else {
                    PictureSelectorManager.getInstance().openCameraWithActivity(this, maxNum, isCircle, new MediaResultCallBack());
                }
            } else {
                positionDialog.dismiss();
            }
        }
    }

    /**
     * Sends picked media to uploadOssImage and a cancelled pick to initMediaResultCancel.
     */
    private class MediaResultCallBack implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            uploadOssImage(result);
        }

        @Override
        public void onCancel() {
            initMediaResultCancel();
        }
    }

    /**
     * 上传一张
     */
    public void uploadAliOss(String objectKey, String mediaPath, String fileDir, AliOssUploadCallBack uploadCallBack) {
        // Only stores the target and requests credentials; the upload itself starts in
        // initAliOssTokenInfo. If mPresenter is null, nothing is sent and no callback ever fires.
        this.objectKey = objectKey;
        this.mediaPath = mediaPath;
        mediaPathList.clear();
        this.uploadCallBack = uploadCallBack;
        if (mPresenter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("fileDir", fileDir);
            mPresenter.initPhotoTokenInfo(map);
        }
    }

    /**
     * 上传多张
     */
    public void uploadListAliOss(String bucket, List<String> imageList, String fileDir, AliOssUploadCallBack uploadCallBack) {
        // The paths are copied, so later changes to imageList do not affect this upload.
        this.bucket = bucket;
        mediaPathList.clear();
        mediaPathList.addAll(imageList);
        this.uploadCallBack = uploadCallBack;
        if (mPresenter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("fileDir", fileDir);
            mPresenter.initPhotoTokenInfo(map);
        }
    }


    /**
     * 选择图片回调 有多张时要进行遍历
     */
    private void uploadOssImage(List<LocalMedia> result) {
        // When offline, the selection is dropped with a toast and initMediaResult is not called.
        if (!NetWorkUtils.isNetConnected()) {
            ToastUtils.show(this, "网络连接错误，请稍后重试");
            return;
        }
        String tempPath;
        if (result != null && result.size() >= 1) {
            for (int i = 0, len = result.size(); i < len; i++) {
                // The checks run in order: a non-empty crop path wins on every Android version, so
                // a cropped image on API 29 still uses its crop path. Otherwise API 29 uses the
                // Android Q path, and other versions use the compressed path if there is one, or
                // else the original path.
                if (result.get(i).isCut() && !TextUtils.isEmpty(result.get(i).getCutPath())) {
                    tempPath = result.get(i).getCutPath();
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    tempPath = result.get(i).getAndroidQToPath();
                } else {
                    if (result.get(i).isCompressed()) {
                        tempPath = result.get(i).getCompressPath();
                    } else {
                        tempPath = result.get(i).getPath();
                    }
                }
                tempPathList.add(tempPath);
            }
            initMediaResult(tempPathList);
            tempPathList.clear();
        } else {
            // A null or empty result only shows a toast.
            ToastUtils.show(this, "请选择图片然后上传");
            //没有选择图片提示
        }
    }

    /**
     * 返回图片地址
     */
    public abstract void initMediaResult(List<String> pathList);

    /**
     * 取消
     */
    public void initMediaResultCancel() {

    }

    @Override
    public void initAliOssTokenInfo(CredentialsBean resultInfo) {
        // A null response is ignored, and uploadCallBack is not told.
        if (resultInfo != null) {
            //写在其他线程中
            CommonTaskManager.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    // Each credential response builds a fresh client and replaces ossService.
                    ossService = AliOSSManage.getInstance().initOSS(resultInfo.getResult().getOssEndpoint(), resultInfo.getResult().getAccessKeyId(), resultInfo.getResult().getAccessKeySecret(), resultInfo.getResult().getSecurityToken()); //获取阿里云提供的令牌
                    Domain = resultInfo.getResult().getDomain();//初始化阿里云地址
                    //判断是单张还是多张然后进行上传
                    if (mediaPathList.size() > 0) {
                        uploadAliOssList(ossService, resultInfo.getResult().getFileKey());
                    } else {
                        // Single mode uploads under the stored objectKey as given, and the
                        // response's fileKey is not used.
                        uploadAliOss(ossService);
                    }
                }
            });
        }
    }

    @Override
    public void initAliOssTokenInfoError(String value) {
        // The error is logged and passed to uploadCallBack.
        Log.e("initAliOssError", value);
        if (uploadCallBack != null) {
            uploadCallBack.onFailedUpload(value);
        }
    }

    //Presenter请求阿里OSS接口完毕后调用
    private void uploadAliOss(OssService ossService) {
        // Unlike list mode, these results are forwarded without runOnUiThread, so they reach
        // uploadCallBack on the thread the SDK reports on.
        ossService.asyncPutImage(objectKey, mediaPath, new AliOSSCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult result) {
                if (uploadCallBack != null) {
                    uploadCallBack.onSuccessUpload(result, mediaPath, objectKey, Domain);
                }
            }

            @Override
            public void onFailedUpload(String error) {
                if (uploadCallBack != null) {
                    uploadCallBack.onFailedUpload(error);
                }
            }

            @Override
            public void onUploadProgress(long percent) {
                if (uploadCallBack != null) {
                    uploadCallBack.onUploadProgress(percent);
                }
            }
        });
    }

    //Presenter请求阿里OSS接口完毕后调用
    private void uploadAliOssList(OssService ossService, String fileKey) {
        if (mediaPathList.size() > 0) {
            // Keeps keys strictly increasing within one call. If two files both read time 5000,
            // the second is bumped to 5001, so files in the same millisecond still get distinct
            // keys.
            long lastUpdate = 0;
            for (String filePath : mediaPathList) {
                DateTimeUtils.getOssFormatTime(System.currentTimeMillis());
                long objectUpdate = System.currentTimeMillis();
                if (objectUpdate <= lastUpdate) {
                    objectUpdate = lastUpdate + 1;
                }
                lastUpdate = objectUpdate;
                // For example, bucket "a", time 5001 and fileKey "k" give "a/5001k.jpg". The
                // extension is always ".jpg" whatever the file is.
                String bucketObjectKey = bucket + "/" + objectUpdate + fileKey + ".jpg";
                // Uploads start without waiting for each other. Progress and results reach
                // uploadCallBack per file, with no aggregate and no index; results come one at a
                // time on the main thread, as the screens count and list them there.
                ossService.asyncPutImage(bucketObjectKey, filePath, new AliOSSCallBack() {
                    @Override
                    public void onSuccessUpload(PutObjectResult result) {
                        runOnUiThread(() -> {
                            if (uploadCallBack != null) {
                                uploadCallBack.onSuccessUpload(result, filePath, bucketObjectKey, Domain);
                            }
                        });
                    }

                    @Override
                    public void onFailedUpload(String error) {
                        runOnUiThread(() -> {
                            if (uploadCallBack != null) {
                                uploadCallBack.onFailedUpload(error);
                            }
                        });
                    }

                    @Override
                    public void onUploadProgress(long percent) {
                        // Progress is not posted to the main thread, and with several files in
                        // flight the percentages of different files are interleaved.
                        if (uploadCallBack != null) {
                            uploadCallBack.onUploadProgress(percent);
                        }
                    }
                });
            }
        }
    }

    /**
     * 设置bucket对象路径
     */
    protected abstract String setBucketObjectKey();

    /**
     * A success carries the local path and object key of the finished file, along with the domain
     * from the credentials. Since there is no index, these values are how a caller matches a
     * result to its file.
     */
    public interface AliOssUploadCallBack {
        void onSuccessUpload(PutObjectResult result, String path, String bucketObjectKey, String domain);

        void onFailedUpload(String error);

        void onUploadProgress(long percent);
    }
}
