package com.google.common.primitives;

import app.detect.MessageConverter;

import com.huawei.hms.videoeditor.ai.common.AIException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import response.ModelInfoResponse;

/**
 * A model's handler base (R8 merged its two kinds into one class under this name): the local-record
 * handler (c, d: record keys; j: does the model on disk need an update; k: does the cloud version
 * need one) and the query handler (h, g: request JSON; e: the answer; f: a failed download; i: an
 * unauthorised answer). A subclass implements one kind; the other answers neutrally.
 */
public abstract class b_2 {
    public void c() {
    }

    public List<String> d(MessageConverter model) {
        return new ArrayList<>();
    }

    public void e(ModelInfoResponse response) {
    }

    public void f(ModelInfoResponse response) {
    }

    public String g(MessageConverter model) {
        return "";
    }

    public void h() {
    }

    public void i(ModelInfoResponse response) throws AIException {
    }

    public boolean j(MessageConverter model, HashMap<String, String> record) {
        return true;
    }

    public void k(ModelInfoResponse response, HashMap<String, String> record) {
    }
}
