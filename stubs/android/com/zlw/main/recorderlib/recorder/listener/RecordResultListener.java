// Stands in for ZlwAudioRecorder's RecordResultListener.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    /** the finished recording */
    void onResult(File result);
}
