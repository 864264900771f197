/*
 * Uploads image paths in sequence through the model. It collects the id the server returns for
 * each one and stops at the first failure.
 */
package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.api.client.ApiErrors.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

import org.apache.http.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a draft's images one by one and keeps the ids the server gave them. Blocking.
 */
public class ImageUploader {
    /**
     * Grows across calls and is never cleared here, so reuse keeps earlier ids.
     */
    public final List<String> uploadedImageIds = new ArrayList<>();

    /**
     * Returns null when every image went up or the list was null or empty. Otherwise it returns
     * the first failure: the server's message, or code -1 when there was no result. Earlier ids
     * stay; with three images where the second fails, one id remains.
     */
    public ActionMessage upload(ZhiyueModel zhiyueModel, List<String> images) throws HttpException, ApiException {
        if (images != null) {
            for (String image : images) {
                ActionMessage result = zhiyueModel.uploadImage(image);
                if (result == null || result.getCode() != 0) {
                    return result == null ? new ActionMessage(-1, "图片上传失败") : result;
                }
                uploadedImageIds.add(result.getExtra());
            }
        }
        return null;
    }
}
