/*
 * Shows chosen pictures in a horizontal thumbnail strip with a large preview, uploads the entries
 * that are local file paths one at a time, and then closes the screen. Three static lists are
 * shared by every instance and outlive it: selectedItems, photoHashes and postPhotos. In them, an
 * entry starting with "/" is a local file, and any other entry is a server hash shown as a PNG
 * from the CDN. onResume merges new selections into postPhotos. onClick gathers the local paths,
 * and uploadImages sends them in order, with each success adding the returned hash and starting
 * the next upload. A pulsing loader runs during uploads and stops through a shared flag.
 */
package brilalor.com;

import adapters.PictureAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import model.UserLogin;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;

public class UploadPicturesActivity extends Activity {
    PictureAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Set in onCreate to the most recently created instance and kept until another instance
     * replaces it.
     */
    public static UploadPicturesActivity self;
    Context ctx;

    @Bind(R.id.picture_thumb_list)
    RecyclerView pictureThumbList;
    @Bind(R.id.image_preview)
    ImageView imagePreview;
    @Bind(R.id.ngarko_fotot)
    Button ngarkoFotot;
    @Inject
    @Named("image")
    ApiService apiService;
    /**
     * Local file paths taken from postPhotos in onClick; uploadImages walks this list by
     * uploadIndex.
     */
    ArrayList<String> itemsForUpload = new ArrayList<>();
    @Inject
    UserLogin userLogin;
    /**
     * postPhotos is the list given to the adapter and kept after uploads, photoHashes builds up
     * the returned server hashes, and selectedItems holds new picks that are not yet merged;
     * clearData empties all three.
     */
    public static ArrayList<String> selectedItems=new ArrayList<>();
    public static ArrayList<String> photoHashes=new ArrayList<>();
    public static ArrayList<String> postPhotos=new ArrayList<>();
    /**
     * Read from the launching intent in onCreate; when true, onClick refuses to upload more than
     * one local picture.
     */
    public static boolean isPune=false;


    @Bind(R.id.iv_loader)
    ImageView iv_loader;
    @Bind(R.id.loader)
    public RelativeLayout loader;
    @Bind(R.id.rl_loader_holder)
    RelativeLayout rl_loader_holder;

    /**
     * Checked at the end of each fade step; hideBrilalorLoader sets it to false so the next step
     * end starts the exit animation instead.
     */
    boolean animShouldContinue = true;
    /**
     * Each alpha fade takes 500 ms, and each scale step takes DURATION/2, which is 250 ms.
     */
    private static final int DURATION = 500;
    private static final int HIDE_DURATION = 125;
    /**
     * The exit animation grows the holder from 1 to 1.275 times its size about its centre, then
     * shrinks it.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 1.275f;



    /**
     * Index into itemsForUpload of the file being sent; onClick resets it to 0.
     */
    int uploadIndex=0;
    public static int nrOfChecked=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_pictures_activity);
        ctx=this;

        AnalyticsHelper.GATrack(this,"UploadPicturesActivity");
        AnalyticsHelper.GAEvent(this,"UploadPicturesActivity","U hap");

        // Binding must happen before pictureThumbList is used below. Injection supplies the
        // apiService and userLogin that uploadImages needs.
        ButterKnife.bind(this);
        ((Brilalor)getApplication()).getComponent().inject(this);
        self=this;

        Bundle extras = getIntent().getExtras();
        // Missing extras leave the flag false, and each create overwrites the value left by an
        // earlier launch.
        isPune = extras != null && extras.getBoolean("isPune");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The callback copies the adapter's current selection into all three static lists, making
        // them equal, and stores its size. For example, the selection [h1, /a] gives each list
        // [h1, /a] and sets nrOfChecked to 2.
        adapter=new PictureAdapter(this, new PictureAdapter.Listener() {
            @Override
            public void onRemoveClicked(ArrayList<String> selectedItems) {
                nrOfChecked=(selectedItems.size());
                UploadPicturesActivity.selectedItems.clear();
                UploadPicturesActivity.selectedItems.addAll(selectedItems);
                UploadPicturesActivity.photoHashes.clear();
                UploadPicturesActivity.photoHashes.addAll(selectedItems);
                UploadPicturesActivity.postPhotos.clear();
                UploadPicturesActivity.postPhotos.addAll(UploadPicturesActivity.selectedItems);
            }
        });
        pictureThumbList.setLayoutManager(linearLayoutManager);
        pictureThumbList.setAdapter(adapter);
        // When a fresh postPhotos is empty but hashes remain from earlier uploads, the display
        // list is seeded from those hashes.
        if (postPhotos.isEmpty())
            postPhotos.addAll(photoHashes);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pending picks are dropped, and so are local paths in postPhotos, so only uploaded hashes
        // remain for the next visit.
        selectedItems.clear();
        removeFilePaths();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.GATrack(this,"UploadPicturesActivity");
        AnalyticsHelper.GAEvent(this,"UploadPicturesActivity","U hap");
        if (adapter!=null) adapter.notifyDataSetChanged();
        nrOfChecked=selectedItems.size();
        // postPhotos is trimmed to its first 15 entries before the new picks are appended, so the
        // list can exceed 15 afterwards.
        if(postPhotos.size()>15){
            postPhotos.subList(15,postPhotos.size()).clear();
        }
        // Both branches end the same way: photoHashes becomes a copy of postPhotos, selectedItems
        // is appended to postPhotos, and selectedItems is cleared. For example, postPhotos [h1]
        // with selectedItems [/a] gives photoHashes [h1] and postPhotos [h1, /a].
        if(selectedItems.size()>0 && photoHashes.size()!=0){
            photoHashes.clear();
            photoHashes.addAll(postPhotos);
            postPhotos.clear();
            postPhotos.addAll(photoHashes);
            postPhotos.addAll(selectedItems);
            selectedItems.clear();
        }
        else{
            photoHashes.clear();
            photoHashes.addAll(postPhotos);
            postPhotos.addAll(selectedItems);
            selectedItems.clear();
        }
        adapter.setSelectedItems(postPhotos);
        // The first entry is always built into a CDN URL here, unlike showPicturePreview, which
        // also handles local paths; the logo is the placeholder and the error image.
        if (postPhotos.size()>0)
            Glide.with(this).load("https://cdn.example/mrj1/"+postPhotos.get(0)+".png").centerCrop().placeholder(R.mipmap.brilalor_logo).error(R.mipmap.brilalor_logo).into(imagePreview);
    }

    public static void clearData(){
        photoHashes.clear();
        postPhotos.clear();
        selectedItems.clear();
    }

    public void showPicturePreview(String imagepath){
        if (imagepath.startsWith("/")) // local storage
            Glide.with(getApplicationContext()).load("file://"+imagepath).centerCrop().placeholder(R.mipmap.brilalor_logo).error(R.mipmap.brilalor_logo).into(imagePreview);
        else // storage blob
            Glide.with(getApplicationContext()).load("https://cdn.example/mrj1/"+imagepath+".png").centerCrop().placeholder(R.mipmap.brilalor_logo).error(R.mipmap.brilalor_logo).into(imagePreview);
    }
    @OnClick(R.id.ngarko_fotot)
    public void onClick() {
        uploadIndex=0;
        // The static postPhotos now refers to whatever list the adapter returns.
        postPhotos=adapter.getPostImages();
        itemsForUpload.clear();
        selectedItems.clear();
        // Only local paths are queued; entries that are already hashes stay in postPhotos without
        // being sent.
        for (int j=0;j<postPhotos.size();j++){
            if (postPhotos.get(j).startsWith("/")) { // local file path
                itemsForUpload.add(postPhotos.get(j));
            }
        }
        // The checks run in order. First, isPune with two or more local files shows a toast and
        // stays open. Otherwise, any local files start the chain at index 0. With none queued but
        // pictures present, the screen just closes. With nothing at all, a toast shows and the
        // screen closes. For example, isPune false and [h1, /a, /b] queue [/a, /b].
        if ((isPune) && (itemsForUpload.size() > 1)) {
            Toast.makeText(getApplicationContext(), "Lejohet  vetëm nje foto!", Toast.LENGTH_SHORT).show();
            uploadIndex = 0;
        } else if (itemsForUpload.size() > 0) {
            uploadImages(uploadIndex);
        } else if (adapter.getPostImages().size()>0){
            finish();
        }
        else{
            Toast.makeText(getApplicationContext(), "Nuk keni zgjedhur foto.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void uploadImages(int i) {
        // An empty queue or an index past the end only shows a toast.
        if(itemsForUpload.size()>0 && i<itemsForUpload.size()){
            showBrilalorLoader();
            File file = new File(itemsForUpload.get(i));
            // The size uses integer division into whole MiB, so a file of 8.9 MiB truncates to 8
            // and passes. A file of 9,437,184 bytes gives 9, which is over 8, so it is skipped.
            if (file.length()/(1024*1024)>8) {
                Toast.makeText(getApplicationContext(), "Imazhi Nr."+(i + 1)+" është " + file.length() / (1024 * 1024) + "MB (Max: 8MB për imazh).", Toast.LENGTH_LONG).show();
                // A file that is too large is skipped by advancing uploadIndex and recursing on
                // the next index.
                uploadIndex++;
                if(uploadIndex<itemsForUpload.size() )
                    uploadImages(uploadIndex);
                hideBrilalorLoader();
            }
            else {
                MultipartBody.Part body;
                // The request sends the file as the multipart part "file", plus three plain-text
                // parts: the app key, the device id and the logged-in user's email, so userLogin
                // must hold a user here.
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
                body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
                RequestBody key = RequestBody.create(MediaType.parse("text/plain"), ServiceFactory.BRILALOR_KEY);
                RequestBody dId = RequestBody.create(MediaType.parse("text/plain"), ServiceFactory.getDeviceId(ctx));
                RequestBody em = RequestBody.create(MediaType.parse("text/plain"), userLogin.getUser().getEmail());
                // The network call runs on the io scheduler, and both callbacks run on the main
                // thread, where they can touch views and the static lists. The next upload starts
                // only from the success callback, so uploads never overlap.
                apiService.uploadImage(body, key, dId, em)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {
                                    try {
                                        // The body text is taken as the hash with all double
                                        // quotes removed, so "x1" in quotes becomes x1.
                                        String hash = responseBody.string().replaceAll("\"", "");

                                        // postPhotos is rebuilt from photoHashes, so it shows the
                                        // hashes gathered so far with no local paths.
                                        photoHashes.add(hash);
                                        postPhotos.clear();
                                        postPhotos.addAll(photoHashes);

                                        uploadIndex++;
                                        if (uploadIndex < itemsForUpload.size()) {
                                            uploadImages(uploadIndex);
                                            } else {
                                            // After the last file, local paths are removed, both
                                            // lists are trimmed to 15, the selection is cleared,
                                            // the loader stops and the screen closes.
                                            removeFilePaths();
                                            removeFilePaths();

                                            AnalyticsHelper.GAEvent(this, "1 foto",
                                                    "U uploadu");

                                            if (photoHashes.size() > 15)
                                                photoHashes.subList(15, photoHashes.size()).clear();
                                            if (postPhotos.size() > 15)
                                                postPhotos.subList(15, postPhotos.size()).clear();
                                            selectedItems.clear();
                                            hideBrilalorLoader();
                                            finish();
                                        }
                                    } catch (IOException e) {
                                        // If reading the body fails, the chain stops: the loader
                                        // is hidden, local paths are removed and the screen
                                        // closes.
                                        AnalyticsHelper.GAEvent(this, "1 foto",
                                                "Nuk u uploadu");
                                        e.printStackTrace();
                                        hideBrilalorLoader();
                                        removeFilePaths();
                                        finish();
                                    }
                                },
                                throwable -> {
                                    // On any request error, the screen closes with local paths
                                    // removed from postPhotos.
                                    hideBrilalorLoader();
                                    removeFilePaths();
                                    removeFilePaths();

                                    AnalyticsHelper.GAEvent(this, "1 foto",
                                            "U uploadu");

                                    finish();

                                    // The status stays 0 unless the throwable is an HttpException,
                                    // because a failed cast is caught. A 401 sends the user to the
                                    // login screen.
                                    int statusCode = 0;
                                    try {
                                        statusCode = ((HttpException) throwable).code();
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                    if (statusCode == 401) {
                                        HelperFunctions.goLogin(this);
                                    }
                                });



            }
        }
        else{
            Toast.makeText(getApplicationContext(),"Ju lutem zgjedhni se paku një foto",Toast.LENGTH_SHORT).show();
        }

    }

    private void removeFilePaths() {
        // Entries are removed in place, and k-- re-checks the element that shifted into slot k.
        // For example, [/a, /b, h1] loses /a, then /b at the same index, and keeps h1.
        for(int k=0;k<postPhotos.size();k++){
            if (postPhotos.get(k).startsWith("/")) { // local file path
                postPhotos.remove(k);
                k--;
            }
        }
    }

    public void showBrilalorLoader() {
        // The flag is set before the first fade so the pulse loop keeps going.
        animShouldContinue = true;
        loader.setVisibility(View.VISIBLE);
        increaseAlhpaAnim();
    }

    public void hideBrilalorLoader() {
        // Only the flag is cleared: the current fade finishes, and then the 250 ms grow and 250 ms
        // shrink run before the loader is hidden, up to about 1000 ms in all.
        animShouldContinue = false;
    }

    private void increaseAlhpaAnim() {
        // This fades to full opacity and, while the flag holds, hands off to decreaseAlhpaAnim;
        // the two form a loop between 0.35 and 1.
        iv_loader.animate()
                .alpha(1f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (animShouldContinue)
                            decreaseAlhpaAnim();
                        else
                            scaleUpLoaderView();
                    }
                });
    }

    private void decreaseAlhpaAnim() {
        iv_loader.animate()
                .alpha(0.35f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (animShouldContinue)
                            increaseAlhpaAnim();
                        else
                            scaleUpLoaderView();
                    }
                });
    }

    private void scaleUpLoaderView() {
        // A pivot of 0.5 RELATIVE_TO_SELF on both axes scales around the holder's centre. When
        // this step ends, the shrink step starts.
        ScaleAnimation animation = new ScaleAnimation(MIN_SCALE, MAX_SCALE, MIN_SCALE, MAX_SCALE, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION/2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                scaleDownLoaderView();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rl_loader_holder.startAnimation(animation);
    }

    private void scaleDownLoaderView() {
        // The holder shrinks from 1.275 to 0.1 of its size, and the whole loader is set to GONE
        // once this finishes.
        ScaleAnimation animation = new ScaleAnimation(MAX_SCALE, 0.1f, MAX_SCALE, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION/2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                loader.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rl_loader_holder.startAnimation(animation);
    }

}
