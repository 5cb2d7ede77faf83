/*
 * Runs a single icon change as an enum singleton. changeIcon stores the calling activity and
 * listener and opens the photo picker, and that activity must forward its onActivityResult calls
 * here. A picked image, or a camera shot saved to the temp file, goes to the system crop activity
 * with a square 250 by 250 output. The cropped file is decoded and handed to the listener, then
 * compressed at quality 80 into the temp file and uploaded, with upload events forwarded to the
 * listener. reset cancels the upload and clears the activity, listener and temp file, and every
 * upload callback checks the listener for null.
 */
package com.valvalin.partner.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.IUploadFileAsyncHttpResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.file.UploadFileInfoFromServer;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.ImageTools;
import com.valvalin.partner.core_module.utils.SimpleCopyFileTools;
import com.valvalin.partner.core_module.utils.SimpleStorageUtilTools;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.global_data_cache.LocalCacheDataPathConstantTools;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.custom_view.ActionSheet;

import java.io.File;
import java.io.InputStream;

/**
 * <p>功能描述：修改图标管理者,每次修改图标必须要通过它来完成<br></p>
 */
public enum ChangeIconManage {

    /**
     * The only constant, used as ChangeIconManage.getInstance; every public method synchronizes on
     * it.
     */
    getInstance;

    //------------------------------成员变量-------------------------------
    /**扩展activity处理表示修改图标的情况*/
    private static final int REQUEST_TO_CAMERA = 1;
    /**
     * These request codes are the only thing onActivityResult uses to tell camera, album and crop
     * results apart. A host activity that forwards every result must not use the same numbers for
     * its own requests.
     */
    private static final int REQUEST_TO_PHOTOALBUM = 2;
    private static final int REQUEST_TO_PHOTOCUTED = 3;

    /**修改图片的界面参数*/
    private Activity activity;
    /**
     * Set by changeIcon and cleared by reset. A null value makes onActivityResult ignore results
     * and keeps the upload callbacks silent.
     */
    private IChangeIconAsyncHttpResponseListener changeIconAsyncHttpResponseListener;

    /**上传图片的网络处理对象*/
    private INetRequestHandle netRequestHandleForUploadImage = new NetRequestHandleNilObject();

    /**保存相机或者裁切后的图片数据或者uri*/
    //拍摄出来的是数据,然后要再保存到sd卡,需要一张临时的文件路径来存放拍摄得到的数据,而剪裁后返回的直接是对应文件路径的uri
    private final File userIconTmp = new File(LocalCacheDataPathConstantTools.userIconTmpCachePathInSDCard() + "/tmp.jpg");
    /**
     * Set by cutImage to the crop output location and read when the crop result arrives, so it is
     * only meaningful after a crop has been started.
     */
    private Uri uritempFile;
    //------------------------------成员变量-------------------------------
    //------------------------------内部接口-------------------------------
    /**
     * <p>功能描述：拍照和从手机相册选择完成后的回调</p>
     * <p>使用注意：文件在外部sdcard目录下面</p>
     */
    public interface IChangeIconAsyncHttpResponseListener {
        /***********拍照和相册选择相关回调************/
        /**
         * <p> 方法说明：选取专辑的图片, 剪切完成后的回调</p>
         */
        public void onChoosedComplete(Bitmap bitmap);

        /***********上传图片回调************/
        /**
         * <p> 方法说明：上传开始的回调</p>
         */
        void onUploadBegin();

        /**
         * @param progress 进度，小于0表示进度无法计算
         */
        void onUploadProgress(float progress);

        /**
         * <p> 方法说明：上传成功的回调</p>
         *
         * @param uploadFileInfo
         */
        void onUploadSuccess(UploadFileInfoFromServer uploadFileInfo);

        /**
         * <p> 方法说明：上传失败的回调</p>
         *
         * @param error 详细的错误信息
         */
        void onUploadFailure(ErrorBean error);

        /**
         * <p> 方法说明：上传结束的回调，不管上传成功或者失败的时候都会进入这个回调中</p>
         */
        void onUploadEnd();
    }


    //------------------------------内部接口-------------------------------

    /**
     * <p> 方法职责：执行修改图标的功能</p>
     * <p>使用注意：每次修改图标时必须要保证整个过程都是唯一的</p>
     *
     * @param activity
     * @param changeIconAsyncHttpResponseListener
     * @return void
     */
    public synchronized void changeIcon(Activity activity, IChangeIconAsyncHttpResponseListener changeIconAsyncHttpResponseListener) {
        // Resetting first cancels an upload left over from the previous change and deletes its
        // temp file before the new activity and listener are stored.
        reset();
        this.activity = activity;
        this.changeIconAsyncHttpResponseListener = changeIconAsyncHttpResponseListener;
        // The flow goes straight to the album picker, without offering a choice.
        toPhotoAlbum();
    }

    /**
     * <p> 方法说明：重置该对象的数据，方便下次再次使用</p>
     *
     * @return void
     */
    public synchronized void reset() {
        // On the first use this calls cancel on the nil-object handle.
        netRequestHandleForUploadImage.cancel();
        activity = null;
        changeIconAsyncHttpResponseListener = null;
        // File.delete returns false instead of throwing when the file does not exist.
        userIconTmp.delete();
    }

    /**
     * <p>方法说明：act里面调用的onActivityResult</p>
     *
     * @return void
     */
    public synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results that arrive after reset, are dropped without any message.
        if (resultCode == Activity.RESULT_CANCELED || activity == null || changeIconAsyncHttpResponseListener == null)
            return;
        // Any exception thrown below, such as a missing crop file from openInputStream, ends in a
        // toast that shows the exception's message.
        try {
            switch (requestCode) {
                case REQUEST_TO_CAMERA:
                    // The camera writes to userIconTmp through EXTRA_OUTPUT, so success is judged
                    // by whether that file exists, not by the returned intent.
                    if (resultCode == Activity.RESULT_OK && userIconTmp.exists()) {
                        Uri uri = Uri.fromFile(userIconTmp);
                        cutImage(uri);
                        break;
                    } else {
                        Toast.makeText(activity, "获取图片失败.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                case REQUEST_TO_PHOTOALBUM:
                    // The album returns the chosen image as a URI in the result intent, which can
                    // be missing.
                    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        cutImage(uri);
                    } else {
                        Toast.makeText(activity, "获取图片失败.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_TO_PHOTOCUTED:
                    // RESULT_CANCELED was already filtered out above, so this catches any other
                    // result code that is not OK.
                    if (resultCode != Activity.RESULT_OK) {
                        Toast.makeText(activity, "剪切图片失败.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reads the file the crop activity wrote to the location chosen in cutImage.
                    InputStream inputStream = activity.getContentResolver().openInputStream(uritempFile);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                    changeIconAsyncHttpResponseListener.onChoosedComplete(bitmap);
                    // The temp file is deleted before it is rewritten, so it holds only the
                    // recompressed cropped image.
                    userIconTmp.delete();
                    byte[] bfile = ImageTools.bitmapToByteArray(bitmap, 80);
                    SimpleCopyFileTools.copyFileUseBufferedStream(bfile, userIconTmp.getPath());//将byte写入Sdcard

                    //进行网络请求上传图片文件
                    netRequestHandleForUploadImage = AppNetworkEngineSingleton.getInstance.requestImageUpload(userIconTmp.getPath(), new IUploadFileAsyncHttpResponseListener() {
                        @Override
                        public void onBegin() {
                            // The listener is read again at callback time, because reset may have
                            // cleared it while the upload was running.
                            if (changeIconAsyncHttpResponseListener != null) {
                                changeIconAsyncHttpResponseListener.onUploadBegin();
                            }
                        }

                        @Override
                        public void onSuccess(UploadFileInfoFromServer uploadFileInfo) {
                            if (changeIconAsyncHttpResponseListener != null) {
                                changeIconAsyncHttpResponseListener.onUploadSuccess(uploadFileInfo);
                            }
                        }

                        @Override
                        public void onFailure(ErrorBean error) {
                            if (changeIconAsyncHttpResponseListener != null) {
                                changeIconAsyncHttpResponseListener.onUploadFailure(error);
                            }
                        }

                        @Override
                        public void onEnd() {
                            if (changeIconAsyncHttpResponseListener != null) {
                                changeIconAsyncHttpResponseListener.onUploadEnd();
                            }
                        }

                        @Override
                        public void onProgress(float progress) {
                            if (changeIconAsyncHttpResponseListener != null) {
                                changeIconAsyncHttpResponseListener.onUploadProgress(progress);
                            }
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //------------------------------拍照和相册选择相关------------------------------------
    /**
     * <p> 方法说明：打开相机进行拍照</p>
     */
    private synchronized void toCamera() {
        // Does nothing once reset has cleared the activity.
        if (activity == null)
            return;
        // The photo is written to a file on external storage, so the camera is only opened when
        // that storage is writable.
        if (!SimpleStorageUtilTools.isExternalStoreWritable()) {
            SimpleToast.showShortToast("SD卡不存在, 无法使用拍照功能.");
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera app saves the full image to the temp file instead
            // of returning a thumbnail in the intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(userIconTmp));
            activity.startActivityForResult(cameraIntent, REQUEST_TO_CAMERA);
        }
    }

    /**
     * <p> 方法说明：打开相册进行选择</p>
     */
    private synchronized void toPhotoAlbum() {
        if (activity == null)
            return;
        Intent picture = new Intent(Intent.ACTION_PICK);
        picture.setType("image/*");
        // When no app can handle the pick intent, the exception is only printed, and the listener
        // never hears back.
        try {
            activity.startActivityForResult(picture, REQUEST_TO_PHOTOALBUM);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * <p> 方法说明：更换专辑图标</p>
     */
    private void showChoosePhotoActionSheet(Context context) {
        final ActionSheet imageChooseActionSheet = new ActionSheet(context, 18);
        imageChooseActionSheet.setCancelButtonTitle("取消");
        imageChooseActionSheet.addItems("拍照", "从相册选择");
        imageChooseActionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps that arrive too fast are ignored, so the picker is not opened twice.
                if(FastDoubleClickTestTools.isFastDoubleClick()){
                    return;
                }
                // Only position 1 does anything, and it opens the album; every other position
                // falls through to no action.
                switch (position) {
                    case 1:
                        toPhotoAlbum();
                        break;
                    default:
                        break;
                }
            }
        });
        imageChooseActionSheet.setCancelableOnTouchMenuOutside(true);
        imageChooseActionSheet.showMenu();
    }
    //------------------------------拍照和相册选择相关------------------------------------

    //------------------------------剪切相关------------------------------------

    /**
     * <p> 方法说明：裁剪图片方法实现</p>
     */
    private synchronized void cutImage(Uri uri) {
        if (activity == null) {
            return;
        }
        // Asks an external crop activity to crop the given image, and its result comes back as
        // REQUEST_TO_PHOTOCUTED.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("noFaceDetection", true);
        // The crop output always goes to the same file at the root of external storage, so each
        // crop overwrites the previous one.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_TO_PHOTOCUTED);
    }
    //------------------------------剪切相关------------------------------------
}
