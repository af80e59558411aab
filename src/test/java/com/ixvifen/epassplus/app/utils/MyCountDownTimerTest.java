package com.ixvifen.epassplus.app.utils;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 计时器不依赖 App 启动，用空 Application */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyCountDownTimerTest {

    private final List<String> events = new ArrayList<>();

    private final MyCountDownTimer.CountDownListener listener = new MyCountDownTimer.CountDownListener() {
        @Override
        public void countDownStart() {
            events.add("start");
        }

        @Override
        public void countDowFinish() {
            events.add("finish");
        }

        @Override
        public void trigger(long time) {
            events.add(String.valueOf(time));
        }
    };

    private void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countsDownInSecondsThenFinishes() {
        MyCountDownTimer timer = new MyCountDownTimer(3000, 1000);
        timer.setCountDownListener(listener);
        timer.start();
        runFor(5000);
        assertEquals(List.of("start", "3", "2", "1", "finish"), events);
    }

    @Test
    public void stopCancelsWithoutFinish() {
        MyCountDownTimer timer = new MyCountDownTimer(3000, 1000);
        timer.setCountDownListener(listener);
        timer.start();
        runFor(1500);
        timer.stop();
        runFor(5000);
        assertEquals(List.of("start", "3", "2"), events);
    }

    @Test
    public void startAgainRestartsFromTheBeginning() {
        MyCountDownTimer timer = new MyCountDownTimer(2000, 1000);
        timer.setCountDownListener(listener);
        timer.start();
        runFor(1500);
        timer.start();
        runFor(5000);
        assertEquals(List.of("start", "2", "1", "start", "2", "1", "finish"), events);
    }
}
