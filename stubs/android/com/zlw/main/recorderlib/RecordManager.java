// Stands in for ZlwAudioRecorder's RecordManager.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import static java.nio.charset.StandardCharsets.US_ASCII;

/**
 * There is no microphone on the JVM: the stand-in microphone hears silence; stop() writes what was
 * heard between start() and stop() (by SystemClock.uptimeMillis) to a file in the record folder,
 * as raw PCM or as WAV, and hands it to the RecordResultListener. Listeners are called on the
 * thread that calls start() and stop().
 */
public final class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();
    /** dB reported for silence */
    private static final int SILENCE_DB = 0;

    private Application mContext;
    private RecordConfig mConfig = new RecordConfig();
    private RecordResultListener mResultListener;
    private RecordSoundSizeListener mSoundSizeListener;
    private RecordStateListener mStateListener;
    private RecordHelper.RecordState mState = RecordHelper.RecordState.IDLE;
    private long mStartTime;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param showLog whether the recorder logs; the stand-in doesn't
     */
    public void init(Application application, boolean showLog) {
        this.mContext = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        mConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return mConfig;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.mConfig = config;
    }

    public void changeRecordDir(String recordDir) {
        mConfig.setRecordDir(recordDir);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.mResultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        this.mSoundSizeListener = listener;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.mStateListener = listener;
    }

    public void start() {
        if (mState == RecordHelper.RecordState.RECORDING) {
            return;
        }
        mStartTime = SystemClock.uptimeMillis();
        setState(RecordHelper.RecordState.RECORDING);
        if (mSoundSizeListener != null) {
            mSoundSizeListener.onSoundSize(SILENCE_DB);
        }
    }

    public void stop() {
        if (mState != RecordHelper.RecordState.RECORDING) {
            return;
        }
        setState(RecordHelper.RecordState.STOP);
        long millis = SystemClock.uptimeMillis() - mStartTime;
        int dataSize = (int) (millis * mConfig.getSampleRate() / 1000) * mConfig.getEncoding();
        try {
            File file = write(dataSize);
            setState(RecordHelper.RecordState.FINISH);
            if (mResultListener != null) {
                mResultListener.onResult(file);
            }
        } catch (IOException e) {
            if (mStateListener != null) {
                mStateListener.onError(e.getMessage());
            }
        }
        setState(RecordHelper.RecordState.IDLE);
    }

    private File write(int dataSize) throws IOException {
        String dir = mConfig.getRecordDir() != null ? mConfig.getRecordDir()
                : new File(mContext.getFilesDir(), "Record").getPath();
        File folder = new File(dir);
        folder.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date())
                + mConfig.getFormat().getExtension();
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (mConfig.getFormat() == RecordConfig.RecordFormat.WAV) {
                out.write(wavHeader(dataSize));
            }
            // 8-bit PCM is unsigned: silence is 128; 16-bit silence is 0
            byte silence = (byte) (mConfig.getEncoding() == 1 ? 0x80 : 0);
            byte[] samples = new byte[dataSize];
            Arrays.fill(samples, silence);
            out.write(samples);
        }
        return file;
    }

    private byte[] wavHeader(int dataSize) {
        int sampleRate = mConfig.getSampleRate();
        int bytesPerSample = mConfig.getEncoding();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(US_ASCII)).putInt(36 + dataSize)
                .put("WAVE".getBytes(US_ASCII))
                .put("fmt ".getBytes(US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(sampleRate * bytesPerSample)
                .putShort((short) bytesPerSample).putShort((short) (8 * bytesPerSample))
                .put("data".getBytes(US_ASCII)).putInt(dataSize);
        return header.array();
    }

    private void setState(RecordHelper.RecordState state) {
        mState = state;
        if (mStateListener != null) {
            mStateListener.onStateChange(state);
        }
    }
}
