/*
 * Shows one video above a paged, scrolling list of further videos. Creating the view picks one of
 * two server catalogues by isStupc and requests page 1; that reply fills the list and fetches the
 * sources of its first entry, whose second-to-last source plays in a MediaPlayer drawn onto a
 * TextureView. A repeating 50 ms poll copies the playback position into the seek bar and time
 * label, and scrolling near the list end requests the next page. The quality chooser swaps sources
 * at the current position, and the static fullScreenTime carries the position across pause, resume
 * and the full-screen activity.
 */
package fragments;

import adapters.VideoAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brilalor.com.CustomFragment;
import brilalor.com.FullScreenActivity;
import brilalor.com.Brilalor;
import brilalor.com.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import model.UserLogin;
import model.VideoObject;
import model.VideoResponse;
import model.Vidjo;
import model.VidjoResponse;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.Utils;

/**
 * The fragment has a constructor with arguments, but when the system recreates it, it uses the
 * no-argument one, leaving fromMenu true and isStupc false.
 */
@SuppressLint("ValidFragment")
public class VideoFragment extends CustomFragment implements TextureView.SurfaceTextureListener {
    /**
     * All bound views are filled by ButterKnife.bind in onViewCreated and are null before that.
     */
    @Bind(R.id.video_texture) android.view.TextureView textureView;
    @Bind(R.id.video_recyclerview) RecyclerView videoRecyclerview;
    @Bind(R.id.prl_holder) PercentRelativeLayout prl_holder;
    @Bind(R.id.prl_title_holder) PercentRelativeLayout prl_title_holder;
    @Bind(R.id.dissmissable_background) RelativeLayout dissmissable_background;

    @Bind(R.id.controls_holder) LinearLayout controls_holder;
    @Bind(R.id.iv_menu) ImageView iv_menu;
    @Bind(R.id.name_underline) ImageView name_underline;
    @Bind(R.id.iv_back) ImageView iv_back;
    @Bind(R.id.iv_brilalor_logo) ImageView iv_brilalor_logo;
    @Bind(R.id.et_search) EditText et_search;
    @Bind(R.id.bt_action) Button bt_action;

    @Bind(R.id.play_pause_button) ImageButton play_pause_button;
    @Bind(R.id.epizodet_title) TextView epizodet_title;
    @Bind(R.id.current_time) TextView current_time;
    @Bind(R.id.video_quality_textview)
    TextView video_quality_textview;
    @Bind(R.id.full_time) TextView full_time;
    @Bind(R.id.view_count) TextView view_count;
    @Bind(R.id.likes_count) TextView likes_count;
    @Bind(R.id.video_name) TextView video_name;
    @Bind(R.id.video_seekbar) SeekBar video_seekbar;
    @Bind(R.id.video_header) RelativeLayout video_header;
    @Bind(R.id.video_quality_holder) LinearLayout video_quality_holder;
    @Bind(R.id.bottomLine) ImageView bottomLine;

    private MediaPlayer mMediaPlayer;
    /**
     * The one player the fragment uses: created in onViewCreated, fed by playNext, start and
     * changeVideoQuality, and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set to whether the player was running when the full-screen activity is opened; being static,
     * it is shared by every instance.
     */
    public static boolean wasPlaying = false;
    /**
     * False while the user drags the seek bar, so the poll does not pull the thumb away; the
     * method updateSeekBar is a separate member with the same name.
     */
    private boolean updateSeekBar = true;
    VideoAdapter adapter;
    /**
     * Address of the source being played, set when sources arrive or a quality row is tapped, and
     * handed to the full-screen activity.
     */
    private String url;
    private Activity activity;
    /**
     * The latest instance whose view was created, set in onViewCreated.
     */
    public static VideoFragment self;
    /**
     * Position in milliseconds that onResume seeks to: the one onPause left, or the one the
     * full-screen activity reached.
     */
    public static int fullScreenTime = 0;
    /**
     * Callback run once an asynchronous prepare started by start has finished and playback has
     * been resumed.
     */
    public interface MediaPlayerIsPrepared {
        void mediaPlayerIsPrepared();
    }
    public MediaPlayerIsPrepared mediaPlayerIsPrepared;
    LinearLayoutManager mLayoutManager;

    /**
     * Playable sources of the current video, one per quality, as last received; the chooser builds
     * its rows from it.
     */
    ArrayList<Vidjo> vidjos = new ArrayList<>();

    /**
     * Returned by handleBackPressed; true for the first second after each resume.
     */
    private boolean shouldStopBack = true;
    /**
     * Tracks whether resume or pause last started or paused the player, so neither calls the
     * player twice in a row; playNext and changeVideoQuality set it true when they start playback.
     */
    private boolean isPlaying = false;
    private boolean isReleased = false;
    /**
     * The running position poll, replaced for every new source and stopped in onDestroy.
     */
    private Subscription seekBarSubscription;
    private boolean fromMenu = true;
    /**
     * Measured height of the quality chooser holder, stored when the holder is placed.
     */
    private int videoHeight = 0;
    /**
     * True while a next-page request is in flight, so the scroll listener does not request more
     * pages; both reply paths clear it.
     */
    private boolean loading = false;
    private boolean fragmentIsVisible = false;
    /**
     * Scratch values of the scroll listener, refreshed on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * One-based page number for the list request, raised before each next-page request and lowered
     * again when that request fails.
     */
    private int currentPage = 1;
    /**
     * Selects which pair of endpoints the list and the sources come from.
     */
    private boolean isStupc;

    /**
     * Filled by the component injection in onCreateView, like userLogin, so network calls must
     * come after it.
     */
    @Inject
    @Named("withoutRxBus")
    ApiService apiService;

    @Inject UserLogin userLogin;

    /**
     * fromMenu chooses the menu icon over the back arrow, and isStupc chooses the catalogue.
     */
    public VideoFragment(boolean fromMenu, boolean isStupc) {
        this.fromMenu = fromMenu;
        this.isStupc = isStupc;
    }

    public VideoFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((Brilalor)getActivity().getApplication()).getComponent().inject(this);
        // Kept for resizeVideo, which needs the window manager.
        activity = getActivity();
        return inflater.inflate(R.layout.video_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsHelper.GATrack(getContext(), "VideoFragment");
        AnalyticsHelper.GAEvent(getContext(), "VideoFragment","U hap");
        self = this;

        // Views must be bound before any of the code below touches them.
        ButterKnife.bind(this, view);

        WifiManager wifiManager = (WifiManager)getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if(connectionInfo != null){
            Integer i = connectionInfo.getLinkSpeed();
        }

        // On API 21 and later, the holder is padded at the top by the status bar height.
        if (Build.VERSION.SDK_INT >= 21) {
            prl_holder.setPadding(0,Utils.getStatusBarHeight(getActivity()),0,0);
        }

        // Opening from the menu shows the menu icon, otherwise the back arrow; the search field,
        // action button and bottom line are hidden here.
        if (fromMenu) {
            iv_menu.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
        iv_brilalor_logo.setVisibility(View.VISIBLE);
        et_search.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        bt_action.setVisibility(View.GONE);

        // The request is asynchronous and its reply is handled on the main thread, which is busy
        // with this method, so the player created below exists by the time playNext runs from a
        // reply.
        if (isStupc) {
            getStupcatVideos();
        } else {
            getKafenejaVideos();
        }

        // Stays in the idle state until a source URL arrives from getStupcVideo or getKafeneVideo.
        // A view created again (back from the back stack) frees the player of the previous one.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // When the texture is ready, onSurfaceTextureAvailable gives the player its output
        // surface.
        textureView.setSurfaceTextureListener(this);

        adapter = new VideoAdapter();
        mLayoutManager = new LinearLayoutManager(getActivity());
        videoRecyclerview.setLayoutManager(mLayoutManager);
        videoRecyclerview.setAdapter(adapter);

        videoRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Moves the header content by the list's scroll offset so it scrolls together with
                // the list.
                video_header.setScrollY(recyclerView.computeVerticalScrollOffset());

                try {
                    // Only downward scrolls can reach the end of the list.
                    if (dy > 0) {

                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                        if (!loading) {
                            // Loads ahead once the last visible row is within two of the end.
                            // Example: 5 rows visible from position 13 of 20 gives 18 >= 18, so
                            // page 2 is requested, and the loading flag blocks repeats until the
                            // reply.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 2) {
                                System.out.println("load more ");
                                loading = true;
                                currentPage++;
                                if (isStupc) {
                                    getStupcatVideos();
                                } else {
                                    getKafenejaVideos();
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        video_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the poll from moving the thumb while it is being dragged.
                updateSeekBar = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because playNext set the maximum to the duration, so
                // it goes to seekTo unchanged.
                mediaPlayer.seekTo(video_seekbar.getProgress());
                updateSeekBar = true;
            }
        });

        // The title width is only known after layout, so the underline is sized 300 ms later, as
        // wide as the title and 3 dp high.
        new Handler().postDelayed(() -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    epizodet_title.getWidth(),
                    Utils.pxFromDp(getActivity(), 3)
            );
            name_underline.setLayoutParams(params);
        },300);
    }

    @OnClick(R.id.fullscree_ib)
    void startFullScreenActivity() {
        // Records the running state and passes the source and the current position in milliseconds
        // as the extras "url" and "time".
        wasPlaying = mediaPlayer.isPlaying();
        Intent i = new Intent(getActivity(), FullScreenActivity.class);
        i.putExtra("url", url);
        i.putExtra("time", mediaPlayer.getCurrentPosition());
        startActivity(i);
    }

    @OnClick(R.id.play_pause_button)
    void playPauseVideo() {
        // Checks the player itself rather than the isPlaying flag, then swaps the icon to show the
        // action the next tap will take.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            play_pause_button.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mediaPlayer.start();
            play_pause_button.setImageResource(android.R.drawable.ic_media_pause);
            // After playback starts, the controls hide themselves 3 s later.
            new Handler().postDelayed(() -> {
                controls_holder.setVisibility(View.GONE);
                play_pause_button.setVisibility(View.GONE);
            },3000);
        }
    }

    /**
     * Shows the controls for 5 s; each tap posts its own hide.
     */
    @OnClick(R.id.video_texture) void showControls() {
         controls_holder.setVisibility(View.VISIBLE);
         play_pause_button.setVisibility(View.VISIBLE);
         new Handler().postDelayed(() -> {
             controls_holder.setVisibility(View.GONE);
             play_pause_button.setVisibility(View.GONE);
         },5000);
    }

    /**
     * Hides the overlay; it is also called after a quality row is picked.
     */
    @OnClick(R.id.dissmissable_background) void hideVideoQuality() {
        dissmissable_background.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the chooser rows from the latest sources every time it opens.
     */
    @OnClick(R.id.video_quality_textview) void showQualityChooser() {
        dissmissable_background.setVisibility(View.VISIBLE);
        setupQualityView(vidjos);
    }

    /**
     * Emits the position read once, when this method is called; repeated subscriptions emit that
     * same number, which is why the poll reads the player again on every tick.
     */
    private Observable<Integer> updateSeekBar() {
        return Observable.just(mediaPlayer.getCurrentPosition());
    }

    public void playSelectedVideo(VideoObject video) {
        // Builds the view-count line as two coloured font spans and renders it through
        // Html.fromHtml.
        String text = "<font color='#f48939'>" + video.getViewCount() + "</font>" + "<font color='#000000'>"+ " Shikime"+"</font>" + ".";
        view_count.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        likes_count.setText(video.getLikeCount());
        video_name.setText(video.getTitle());
        // Fetches the sources of the chosen video by its title; the reply starts playback.
        if (isStupc) {
            getStupcVideo(video.getTitle());
        } else {
            getKafeneVideo(video.getTitle());
        }
    }

    /**
     * Requests the list page for the current page number; the network call runs on an io thread
     * and the reply is handled on the main thread.
     */
    private void getStupcatVideos() {
        // load video array
        apiService.getStupcatVideos(
            ServiceFactory.getDeviceId(getContext()),
            userLogin.getUser().getEmail(),
            ServiceFactory.BRILALOR_KEY,
            currentPage
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(responseBody -> {
            try {
                // The flag is cleared first, so a parse failure below still allows later page
                // requests.
                loading = false;
                JSONArray jsonArray = new JSONArray(responseBody.string());
                VideoResponse videoResponse = new VideoResponse(jsonArray);

                // Hands this page's videos to the adapter.
                adapter.setVideos(videoResponse.getVideoObjects(), false);

                // Load the first video
                if (currentPage <= 1) {
                    getStupcVideo(videoResponse.getVideoObjects().get(0).getTitle());
                    String text = "<font color='#f48939'>" + videoResponse.getVideoObjects().get(0).getViewCount() + "</font>" + "<font color='#000000'>"+ " Shikime"+"</font>";
                    view_count.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                    likes_count.setText(videoResponse.getVideoObjects().get(0).getLikeCount());
                    video_name.setText(videoResponse.getVideoObjects().get(0).getTitle());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, throwable -> {
            throwable.printStackTrace();
            loading = false;
            // A failed next page lowers the counter again, so the next scroll retries the same
            // page; page 1 is never lowered.
            if (currentPage > 1) currentPage--;
        });
    }

    /**
     * Same flow as getStupcatVideos, against the other catalogue's endpoint.
     */
    private void getKafenejaVideos() {
        // load video array
        System.out.println("load " + currentPage);
        apiService.getKafenejaVideos(
                ServiceFactory.getDeviceId(getContext()),
                userLogin.getUser().getEmail(),
                ServiceFactory.BRILALOR_KEY,
                currentPage
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(responseBody -> {
            try {
                loading = false;
                JSONArray jsonArray = new JSONArray(responseBody.string());
                VideoResponse videoResponse = new VideoResponse(jsonArray);

                adapter.setVideos(videoResponse.getVideoObjects(), false);

                // Load the first video
                if (currentPage <= 1) {
                    getKafeneVideo(videoResponse.getVideoObjects().get(0).getTitle());
                    String text = "<font color='#f48939'>" + videoResponse.getVideoObjects().get(0).getViewCount() + "</font>" + "<font color='#000000'>"+ " Shikime"+"</font>";
                    view_count.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                    likes_count.setText(videoResponse.getVideoObjects().get(0).getLikeCount());
                    video_name.setText(videoResponse.getVideoObjects().get(0).getTitle());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, throwable -> {
            throwable.printStackTrace();
            loading = false;
            if (currentPage > 1) currentPage--;
        });
    }

    /**
     * Requests the playable sources of one video by title and plays one of them.
     */
    public void getStupcVideo(String name) {
        // load the video's sources
        apiService.getStupcVideo(name,
                ServiceFactory.getDeviceId(getContext()),
                userLogin.getUser().getEmail(),
                ServiceFactory.BRILALOR_KEY
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(responseBody -> {
            try {
                JSONArray jsonArray = new JSONArray(responseBody.string());
                VidjoResponse vidjoResponse = new VidjoResponse(jsonArray);
                // Picks the second-to-last source as the default quality: with four sources it is
                // index 2. The list needs at least two entries.
                url = vidjoResponse.getVidjoArrayList().get(vidjoResponse.getVidjoArrayList().size() - 2).getUrl();
                video_quality_textview.setText(vidjoResponse.getVidjoArrayList().get(vidjoResponse.getVidjoArrayList().size() - 2).getQuality());
                // playNext blocks until the source is prepared, so the chooser list is replaced
                // only after playback has begun.
                playNext(url);
                vidjos = vidjoResponse.getVidjoArrayList();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Same as getStupcVideo, against the other catalogue's endpoint.
     */
    public void getKafeneVideo(String name) {
        // load the video's sources
        apiService.getKafeneVideo(name,
                ServiceFactory.getDeviceId(getContext()),
                userLogin.getUser().getEmail(),
                ServiceFactory.BRILALOR_KEY
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(responseBody -> {
            try {
                JSONArray jsonArray = new JSONArray(responseBody.string());
                VidjoResponse vidjoResponse = new VidjoResponse(jsonArray);
                url = vidjoResponse.getVidjoArrayList().get(vidjoResponse.getVidjoArrayList().size() - 2).getUrl();
                video_quality_textview.setText(vidjoResponse.getVidjoArrayList().get(vidjoResponse.getVidjoArrayList().size() - 2).getQuality());
                playNext(url);
                vidjos = vidjoResponse.getVidjoArrayList();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture in a Surface so the player renders its frames into the texture view.
        Surface s = new Surface(surface);
        mediaPlayer.setSurface(s);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Fits the video into the full width and 80% of the screen height, keeping its aspect ratio.
     * Example: 1080x1920 screen, 1536 px box, 16:9 video gives 1080x607. Requires a prepared
     * video, since a zero height makes the ratio infinite or NaN.
     */
    public void resizeVideo() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        float videoProportion = (float) videoWidth / (float) videoHeight;

        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int twenty_percent = activity.getWindowManager().getDefaultDisplay().getHeight() * 20 / 100;
        int height = activity.getWindowManager().getDefaultDisplay().getHeight() - twenty_percent;
        int screenHeight = height;
        float screenProportion = (float) screenWidth / (float) screenHeight;

        RelativeLayout.LayoutParams params_ = new RelativeLayout.LayoutParams(0, 0);
        // A video wider than the box fills its width; otherwise it fills the height. Example for
        // the second branch: a 9:16 video (0.5625) in the 1080x1536 box (0.703) comes out
        // 864x1536.
        if (videoProportion > screenProportion) {
            params_.width = screenWidth;
            params_.height = (int) ((float) screenWidth / videoProportion);
        } else {
            params_.width = (int) (videoProportion * (float) screenHeight);
            params_.height = screenHeight;
        }
        params_.addRule(RelativeLayout.CENTER_IN_PARENT);
        textureView.setLayoutParams(params_);
    }

    /**
     * Prepares the current url without blocking, with spaces written as %20; the prepared listener
     * starts playback through resume and then notifies mediaPlayerIsPrepared.
     */
    public void start() {
        try {
            mediaPlayer.setDataSource(url.replace(" ", "%20"));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            resume();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500);

            // Notify the listener that mediaPlayer is prepared
            if (mediaPlayerIsPrepared != null) {
                mediaPlayerIsPrepared.mediaPlayerIsPrepared();
            }
        });
    }

    /**
     * Starts only when the flag says the player is stopped, so calls from both onResume and the
     * prepared listener start it once.
     */
    public void resume() {
        if (mediaPlayer!=null && !isPlaying) {
            mediaPlayer.start();
            isPlaying = true;
        }
    }

    public void pause() {
        if (mediaPlayer != null && isPlaying) {
            mediaPlayer.pause();
            isPlaying = false;
        }
    }

    /**
     * reset and release free the player for good, and getIsReleased reports this afterwards.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            isPlaying = false;
            isReleased = true;
        }
    }

    /**
     * Switches to a new source from its start. The player is stopped and reset to the idle state
     * because setDataSource is only allowed there.
     */
    public void playNext(String url) {
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url.replace(" ", "%20"));
            // prepare blocks the calling thread until the source is ready, so the duration read
            // below is known.
            mediaPlayer.prepare();
            mediaPlayer.start();
            videoRecyclerview.scrollToPosition(0);
            int duration = mediaPlayer.getDuration();
            video_seekbar.setMax(duration);
            String time = new SimpleDateFormat("mm:ss").format(new Date(duration));

            // Polls every 50 ms on the main thread. The loop of the previous video is stopped first,
            // and the last one is stopped in onDestroy.
            if (seekBarSubscription != null) seekBarSubscription.unsubscribe();
            seekBarSubscription = updateSeekBar()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .repeatWhen(completed -> completed.delay(50, TimeUnit.MILLISECONDS))
                    .subscribe(integer -> updateCurrentTime(mediaPlayer.getCurrentPosition()),Throwable::printStackTrace);

            full_time.setText(time);

            // Marks the player as running so that a later pause from onPause takes effect.
            isPlaying = true;
            new Handler().postDelayed(() -> {
                controls_holder.setVisibility(View.GONE);
                play_pause_button.setVisibility(View.GONE);
            },3000);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped while the user drags the thumb; otherwise it moves the thumb and writes the position
     * with the mm:ss pattern.
     */
    public void updateCurrentTime(int currentTime) {
        if (updateSeekBar) {
            video_seekbar.setProgress(currentTime);
            String current = new SimpleDateFormat("mm:ss").format(new Date(currentTime));
            current_time.setText(current);
        }
    }

    public boolean getIsPlaying(){
        return isPlaying;
    }

    public boolean getIsReleased(){
        return isReleased;
    }

    @Override
    public void onResume() {
        super.onResume();
        // handleBackPressed returns true for the first second after the fragment comes back.
        shouldStopBack = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            shouldStopBack = false;
            }
        }, 1000);

        enableLeftMenu(fromMenu);
        // Seeks to the position saved by onPause or set from full screen, before resuming.
        mediaPlayer.seekTo(fullScreenTime);
        resume();
        AnalyticsHelper.GATrack(getContext(), "VideoFragment");
        AnalyticsHelper.GAEvent(getContext(), "VideoFragment","U hap");
    }

    @Override
    public void onPause() {
    super.onPause();
        // The position is saved before pausing so onResume can return to it.
        fullScreenTime = mediaPlayer.getCurrentPosition();
        pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The poll is stopped before the player is released, since every tick reads the player's
        // position.
        if (seekBarSubscription != null) seekBarSubscription.unsubscribe();
        release();
    }

    @Override
    public boolean handleBackPressed() {
        return shouldStopBack;
    }

    /**
     * Rebuilds the chooser as one white text row per source and places it over the quality label.
     */
    private void setupQualityView(ArrayList<Vidjo> vidjos) {
        // Drops the rows from the previous opening so they are not doubled.
        video_quality_holder.removeAllViews();

        final Rect myViewRect = new Rect();
        // Gets the label's screen coordinates; only its bottom edge is used for placement.
        video_quality_textview.getGlobalVisibleRect(myViewRect);

        float x = myViewRect.left;
        float y = myViewRect.bottom;

        RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        holderParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.video_quality_textview);
        // -1 is RelativeLayout.TRUE, so the holder sticks to the parent's right edge, 10 dp in.
        holderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        holderParams.setMargins(0, 0, Utils.pxFromDp(getActivity(), 10),0);
        video_quality_holder.setLayoutParams(holderParams);

        for ( int i = 0; i < vidjos.size(); i++ ) {
            final TextView textView = new TextView(getActivity());
            textView.setPadding(Utils.pxFromDp(getActivity(),15),Utils.pxFromDp(getActivity(),8),Utils.pxFromDp(getActivity(),15),Utils.pxFromDp(getActivity(),8));
            textView.setText(vidjos.get(i).getQuality());
            textView.setBackgroundColor(Color.WHITE);
            // The click lambda needs an effectively final copy of the index, and it reads the list
            // passed in, not the field.
            final int finalI = i;
            textView.setOnClickListener(view -> {
                video_quality_textview.setText(vidjos.get(finalI).getQuality());
                url = vidjos.get(finalI).getUrl();
                hideVideoQuality();

                // Restarts the chosen source at the current position of the old one.
                changeVideoQuality(mediaPlayer.getCurrentPosition());
            });
            video_quality_holder.addView(textView);
        }
        // The holder's height is only known after its rows are laid out, so the move is posted.
        // Example: a label bottom at 400 px and a 300 px holder put its top at 100, lining its
        // bottom up with the label's.
        video_quality_holder.post(() -> {
            videoHeight = video_quality_holder.getHeight();
            video_quality_holder.setY(y - videoHeight);
        });
    }

    /**
     * Follows the same steps as playNext, but seeks back to seekTo after starting, and a poll
     * error resets the time display to zero.
     */
    private void changeVideoQuality(int seekTo) {
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url.replace(" ", "%20"));
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The seek comes after start, since the new source begins at zero.
            mediaPlayer.seekTo(seekTo);
            videoRecyclerview.scrollToPosition(0);
            int duration = mediaPlayer.getDuration();
            video_seekbar.setMax(duration);
            String time = new SimpleDateFormat("mm:ss").format(new Date(duration));

            if (seekBarSubscription != null) seekBarSubscription.unsubscribe();
            seekBarSubscription = updateSeekBar()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .repeatWhen(completed -> completed.delay(50, TimeUnit.MILLISECONDS))
                    .subscribe(integer -> updateCurrentTime(mediaPlayer.getCurrentPosition()), throwable -> {
                        throwable.printStackTrace();
                        updateCurrentTime(0);
                    });

            full_time.setText(time);

            isPlaying = true;
            new Handler().postDelayed(() -> {
                controls_holder.setVisibility(View.GONE);
                play_pause_button.setVisibility(View.GONE);
            },3000);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
