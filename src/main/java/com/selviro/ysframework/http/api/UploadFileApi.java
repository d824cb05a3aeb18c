/*
 * Upload request for mmk/fileapi/upload that carries one File with the type code 11.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class UploadFileApi implements IRequestApi {
    private String defineid = "11";
    private File file;

    public UploadFileApi(File file) {
        this.file = file;
    }

    @Override
    public String getApi() {
        return "mmk/fileapi/upload";
    }
}
