/*
 * Plays a video full screen in landscape, taking the address from the "url" extra and the start
 * position in milliseconds from "time". A single MediaPlayer draws into the TextureView's surface
 * once that surface becomes available. The static VideoFragment.wasPlaying flag decides whether
 * playback starts at once or waits at that position for the play button. A repeating Rx chain
 * polls the player position every 50 ms to move the seek bar and time label, unless the user is
 * dragging. Leaving by back writes the position to VideoFragment.fullScreenTime, and onDestroy
 * stops the polling before the player is released.
 */
package brilalor.com;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fragments.VideoFragment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FullScreenActivity extends Activity implements TextureView.SurfaceTextureListener {

    @Bind(R.id.video_texture)
    TextureView textureView;

    @Bind(R.id.controls_holder) LinearLayout controls_holder;
    @Bind(R.id.current_time) TextView current_time;
    @Bind(R.id.full_time) TextView full_time;
    @Bind(R.id.video_seekbar) SeekBar video_seekbar;

    @Bind(R.id.play_pause_button) ImageButton play_pause_button;



    private MediaPlayer mediaPlayer;
    private boolean isPlaying=false;
    /**
     * Cleared while the user drags the seek bar, so polling does not move the thumb under the
     * finger.
     */
    private boolean updateSeekBar=true;
    private boolean wasNotPlaying=true;
    private Subscription seekBarSubscription;
    String url;
    int currentTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.GATrack(this, "FullScreenActivity");
        AnalyticsHelper.GAEvent(this,"Video MediaPlayer","U bo fullscreen");
        // The title feature must be requested before setContentView, which Android enforces.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.full_screen_video);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        currentTime = getIntent().getIntExtra("time",0);
        mediaPlayer=new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        textureView.setSurfaceTextureListener(this);

        // A tap on the video shows the controls and play button, then hides them again 3000 ms
        // later.
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controls_holder.setVisibility(View.VISIBLE);
                play_pause_button.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    controls_holder.setVisibility(View.GONE);
                    play_pause_button.setVisibility(View.GONE);
                }, 3000);
            }
        });

        // The player is driven by VideoFragment's static flag, so the previous screen's state
        // carries over.
        if (VideoFragment.wasPlaying) {
            playNext(url, currentTime);
        } else {
            play_pause_button.setImageResource(android.R.drawable.ic_media_play);
            setupToContinue(url, currentTime);
        }

        video_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                updateSeekBar=false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because the bar's max is set to the video duration,
                // so it can be passed straight to seekTo.
                mediaPlayer.seekTo(video_seekbar.getProgress());
                updateSeekBar=true;
            }
        });


    }
    @OnClick(R.id.play_pause_button)
    void playPauseVideo() {
        // Pauses when playing and otherwise starts, switching the icon to the action the next tap
        // will take. After starting, the controls hide 3000 ms later.
        if ( mediaPlayer.isPlaying() ) {
            mediaPlayer.pause();
            play_pause_button.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mediaPlayer.start();
            play_pause_button.setImageResource(android.R.drawable.ic_media_pause);

            new Handler().postDelayed(() -> {
                controls_holder.setVisibility(View.GONE);
                play_pause_button.setVisibility(View.GONE);
            }, 3000);
        }
    }

    @OnClick(R.id.fullscree_ib)
    void exitFullscreen() {
        onBackPressed();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The player gets its output surface only here, once the TextureView is ready.
        Surface s = new Surface(surfaceTexture);
        mediaPlayer.setSurface(s);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    public void playNext(String url, int time) {

        try {
            mediaPlayer.stop();
            // reset returns the player to its idle state whatever state it was in, so a data
            // source can be set again.
            mediaPlayer.reset();
            // Only spaces are encoded: "my clip.mp4" becomes "my%20clip.mp4", while other
            // characters pass unchanged.
            mediaPlayer.setDataSource(url.replace(" ", "%20"));
            // prepare returns only once the source is ready, so getDuration below is valid. An
            // IOException here or from setDataSource skips every later step, leaving the labels
            // and polling unset.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.seekTo(time);

            int duration = mediaPlayer.getDuration();
            video_seekbar.setMax(duration);
            // mm:ss shows the minutes and seconds of the millisecond count, without hours.
            String durationTime = new SimpleDateFormat("mm:ss").format(new Date(duration));
            String currentTime = new SimpleDateFormat("mm:ss").format(new Date(time));

            // Resubscribes every 50 ms; each position read inside the subscriber is fresh. The
            // subscription is kept and cancelled in onDestroy.
            seekBarSubscription = updateSeekBar()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .repeatWhen(completed -> completed.delay(50, TimeUnit.MILLISECONDS))
                    .subscribe(integer -> {
                        updateCurrentTime(mediaPlayer.getCurrentPosition());
                    });
            full_time.setText(durationTime);
            current_time.setText(currentTime);

            isPlaying = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    controls_holder.setVisibility(View.GONE);
                    play_pause_button.setVisibility(View.GONE);
                }
            }, 3000);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the same source as playNext and seeks to time without starting, so playback waits at
     * that position for the play button. The polling chain and labels are set up the same way.
     */
    public void setupToContinue(String url, int time) {
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url.replace(" ", "%20"));
            mediaPlayer.prepare();
            mediaPlayer.seekTo(time);

            int duration = mediaPlayer.getDuration();
            video_seekbar.setMax(duration);
            String durationTime = new SimpleDateFormat("mm:ss").format(new Date(duration));
            String currentTime = new SimpleDateFormat("mm:ss").format(new Date(time));

            // Same polling as playNext: values arrive on the main thread, where updateCurrentTime
            // may touch the views.
            seekBarSubscription = updateSeekBar()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .repeatWhen(completed -> completed.delay(50, TimeUnit.MILLISECONDS))
                    .subscribe(integer -> {
                        updateCurrentTime(mediaPlayer.getCurrentPosition());
                    });
            full_time.setText(durationTime);
            current_time.setText(currentTime);

            isPlaying = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Observable<Integer> updateSeekBar() {
        // The value is read when this method runs and is ignored by both subscribers.
        return Observable.just(mediaPlayer.getCurrentPosition());
    }

    public void updateCurrentTime(int currentTime) {
        // Skipped while the user is dragging the seek bar.
        if(updateSeekBar)
        {
            video_seekbar.setProgress(currentTime);
            String current=new SimpleDateFormat("mm:ss").format(new Date(currentTime));
            current_time.setText(current);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Read after super.onBackPressed, which finishes the activity. The player is still alive
        // here because it is released only in onDestroy.
        VideoFragment.fullScreenTime = mediaPlayer.getCurrentPosition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }
    public void pause() {
        // Also depends on isPlaying, so a play started from the button after
        // onPause is not paused here.
        if(mediaPlayer!=null && isPlaying && mediaPlayer.isPlaying())
        {
            mediaPlayer.pause();
            isPlaying=false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.GATrack(this, "FullScreenActivity");
        AnalyticsHelper.GAEvent(this,"Video MediaPlayer","U bo fullscreen");
    }

    @Override
    protected void onDestroy() {
        // Polling is cancelled before release, so no poll reads the position of a released player.
        if (seekBarSubscription != null) {
            seekBarSubscription.unsubscribe();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes pause a no-op if it is called afterwards.
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
