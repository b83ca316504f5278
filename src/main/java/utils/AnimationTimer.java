/*
 * Produces animation ticks: a java.util.Timer fires at a fixed rate on its own thread and posts an
 * empty message to a Handler on the constructing thread's Looper, so callbacks run there. The
 * two-argument handler counts frames and reports progress. At the last frame it either wraps to
 * zero or stops and reports completion. The one-argument handler only reports progress.
 */
package utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class AnimationTimer {
    private Timer animationTimer;
    private int cFrame;

    private float framerate;
    private int frameCount;

    private boolean loopAnimation;
    private boolean isRunning;

    public EventCallbacks eventCallbacks;
    public StateCallbacks stateCallbacks;

    private Handler crossThreadHandler;


    /**
     * Never advances cFrame, so every tick reports progress 0 until stop().
     */
    public AnimationTimer(int newFramerate) {
        framerate = newFramerate;
        crossThreadHandler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message m) {
                if (eventCallbacks != null)
                    eventCallbacks.timerProgressUpdated(getProgress());
                return false;
            }
        });
        frameCount = 1;
        animationTimer = new Timer();
    }

    public AnimationTimer(int newFramerate, final int frameCount) {
        framerate = newFramerate;
        crossThreadHandler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message m) {
                cFrame++;
                if (eventCallbacks != null)
                    eventCallbacks.timerProgressUpdated(getProgress());

                // This compares against the field, so setFrameCount changes both getProgress
                // and where the animation ends.
                if (cFrame == AnimationTimer.this.frameCount) {
                    if (!loopAnimation) {
                        if (stateCallbacks != null)
                            stateCallbacks.animationFinished();
                        stop();
                    } else {
                        // Looping with frameCount 10: the tick that reaches 10 reports 1.0, and
                        // the next tick reports 0.1.
                        cFrame = 0;
                    }
                }
                return false;
            }
        });
        this.frameCount = frameCount;
        animationTimer = new Timer();
    }

    /**
     * Cancels any earlier Timer first, because a cancelled Timer cannot be rescheduled and two
     * live timers would double the tick rate. The period is 1000 / framerate truncated: 30 gives
     * 33 ms, while a framerate above 1000 gives 0, which scheduleAtFixedRate rejects.
     */
    public void start() {
        stop();

        cFrame = 0;

        animationTimer = new Timer();
        animationTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                crossThreadHandler.sendEmptyMessage(0);
            }
        }, 0, (int) (1000 / framerate));
        isRunning = true;
    }

    /**
     * Ticks already posted to the Handler before cancel() can still be delivered afterwards.
     */
    public void stop() {
        isRunning = false;
        animationTimer.cancel();
        animationTimer.purge();
    }

    public float getFramerate() {
        return framerate;
    }

    /**
     * Takes effect at the next start(); a running Timer keeps its period.
     */
    public void setFramerate(float newFramerate) {
        framerate = newFramerate;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setLoopAnimation(boolean loopAnimation) {
        this.loopAnimation = loopAnimation;
    }

    /**
     * Fraction of frames done, clamped to 1: cFrame 3 of 12 gives 0.25.
     */
    public float getProgress() {
        float progress = (float) cFrame / (float) frameCount;
        if (progress > 1) progress = 1;
        return progress;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public interface EventCallbacks {
        void timerProgressUpdated(float progress);
    }

    public interface StateCallbacks {
        void animationFinished();
    }
}
