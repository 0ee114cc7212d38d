/*
 * Sends one file as a multipart form to the upload endpoint and reports the result back to the
 * photo fragment. A successful reply is parsed from JSON into an UploadResponse. Its name and
 * stored path are added to the fragment's image list or its voice list, depending on isImg. A
 * non-success status or any exception calls the fragment's uploadError instead.
 */
package com.zalridex.inspection.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalridex.inspection.beans.beans2.UploadBean;
import com.zalridex.inspection.beans.beans2.UploadResponse;
import com.zalridex.inspection.common.Constants;
import com.zalridex.inspection.views.fragments.PhotoFrags;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadUtil {
    /**
     * Shared base client; each upload derives a client with longer timeouts from it through
     * newBuilder.
     */
    private static OkHttpClient mOkHttpClient = new OkHttpClient();

    /**
     * execute() below blocks until the server answers, so this must run off the main thread.
     */
    public static void uploadFile(PhotoFrags frags, File file, final boolean isImg) {
        try {
            //构造上传请求，类似web表单
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // A null media type sends the file part without a declared content type.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(null, file));
            RequestBody body = builder.build();
            Request request = new Request.Builder().url(Constants.UPLOAD_URL).post(body).build();
            //等待请求回复
            Call call = mOkHttpClient.newBuilder()
                    .connectTimeout(500, TimeUnit.SECONDS)
                    .readTimeout(500, TimeUnit.SECONDS)
                    .writeTimeout(500, TimeUnit.SECONDS)
                    .build()
                    .newCall(request);
            // Synchronous call; the 500-second timeouts bound how long this thread can wait.
            Response response = call.execute();
            if (response != null && response.isSuccessful()) {

                // string() reads the whole body and closes it.
                String bodyStr = response.body().string();
                if (!TextUtils.isEmpty(bodyStr)) {
                    UploadResponse res = new Gson().fromJson(bodyStr, UploadResponse.class);
                    // A reply that is empty or has no file path is dropped silently: neither a
                    // path is added nor uploadError called.
                    if (res != null && !TextUtils.isEmpty(res.getFilePath())) {
                        if (isImg) {
                            frags.addImgPath(new UploadBean.ImagesBean(res.getFileName(), res.getFilePath()));
                        } else {
                            frags.addVoicePath(new UploadBean.AudiosBean(res.getFileName(), res.getFilePath()));
                        }
                    }
                }
            } else {
                //上传出错
                Log.e("ins3", "upload error");
                // Closes the failed response before the error is reported to the fragment.
                response.close();
                frags.uploadError();
            }
        } catch (Exception e) {
            frags.uploadError();
            e.printStackTrace();
            Log.e("ins3", "upload error:", e);
        }
    }
}
