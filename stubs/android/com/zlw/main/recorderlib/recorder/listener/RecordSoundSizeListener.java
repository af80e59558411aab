// Stands in for ZlwAudioRecorder's RecordSoundSizeListener.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {

    /** loudness of the latest sound, in dB */
    void onSoundSize(int soundSize);
}
