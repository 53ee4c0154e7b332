/*
 * Two callbacks: a readiness signal, then a finish call with seconds and a path.
 */
package com.taltanor.audio.listener;

/**
 * 录音回调监听
 */
public interface AudioListener {
     void wellPrepared();
     void onFinish(float second, String path);
}
