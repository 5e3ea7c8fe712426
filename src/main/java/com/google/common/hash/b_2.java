package com.google.common.hash;

import app.detect.MessageConverter;

import com.huawei.hms.network.file.api.a_2;
import com.huawei.hms.network.file.api.exception.NetworkException;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;

import app.download4.GetRequest;
import transfer.DataRequest;
import transfer.ProgressInfo;

/**
 * R8 merged two bases under this name: a model's path handler (d: its folder, c: its file key from
 * the stored record) and the file manager's download callback (l onStart, k onProgress, m onSuccess,
 * j onException). A subclass implements one kind.
 */
public abstract class b_2 {
    public String c(MessageConverter model, HashMap<String, String> record) {
        return "";
    }

    public String d(MessageConverter model) {
        return "";
    }

    public void j(a_2 request, NetworkException error, DataRequest dataRequest) {
    }

    public void k(a_2 request, ProgressInfo progress) {
    }

    public a_2 l(a_2 request) {
        return request;
    }

    public void m(DataRequest<GetRequest, File, Closeable> dataRequest) {
    }
}
