/*
 * Loads gallery image file paths from MediaStore into a grid once read permission is held, asking
 * for it first if needed; which permission is used depends on API level 33. Taps toggle paths in a
 * selected list that the grid redraws from. In profile mode, picking a new image clears the
 * others, so at most one remains. The choose button writes the result into a static field of the
 * caller's class and finishes. Back, or choosing with nothing selected, finishes without writing
 * anything.
 */
package imagepicker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import brilalor.com.R;
import brilalor.com.UploadPicturesActivity;

import fragments.resume.PersonalInfo;

import java.util.ArrayList;

/**
 * Picks images from the device gallery. With extra "profile_picture" one image is picked and left
 * in PersonalInfo.profileImagePath; otherwise the picked paths are added to
 * UploadPicturesActivity.selectedItems. Both callers read them in onResume.
 */
public class GaleryActivity extends FragmentActivity {

    private static final int READ_IMAGES_REQUEST = 1;

    boolean isProfilePicture;
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> selected = new ArrayList<>();
    GaleryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galery_activity);

        // Defaults to multi-select when the extra is missing.
        isProfilePicture = getIntent().getBooleanExtra("profile_picture", false);

        GridView grid = (GridView) findViewById(R.id.galery_grid);
        adapter = new GaleryAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            // Tapping a selected image always deselects it, in both modes, so in profile mode the
            // selection can end up empty.
            if (selected.contains(path)) {
                selected.remove(path);
            } else {
                if (isProfilePicture) {
                    selected.clear();
                }
                selected.add(path);
            }
            adapter.notifyDataSetChanged();
        });

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_zgjidh).setOnClickListener(v -> confirm());

        // From API 33, gallery reads need READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, READ_IMAGES_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the request is denied or cancelled (grantResults is empty), nothing loads and the
        // grid stays empty.
        if (requestCode == READ_IMAGES_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    /**
     * Paths of all images in the gallery, newest first.
     */
    private void loadImages() {
        // Cleared first so that loading again does not duplicate paths.
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the DATA column, the only one requested.
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        if (selected.isEmpty()) {
            finish();
            return;
        }
        if (isProfilePicture) {
            // Only the first entry is used; in profile mode the list never holds more than one.
            PersonalInfo.profileImagePath = selected.get(0);
        } else {
            // Appended, not replaced: paths picked on an earlier visit stay, and a path picked
            // twice appears twice.
            UploadPicturesActivity.selectedItems.addAll(selected);
        }
        finish();
    }

    class GaleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public String getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(GaleryActivity.this).inflate(R.layout.galery_cell, parent, false);
            }
            ImageView thumb = (ImageView) convertView.findViewById(R.id.iv_galery_thumb);
            // MediaStore DATA values are plain file paths, so the file scheme is prefixed before
            // Glide loads them.
            Glide.with(GaleryActivity.this).load("file://" + images.get(position)).centerCrop().into(thumb);
            // Selection marks are redrawn from selected on every bind, so notifyDataSetChanged is
            // enough to refresh them.
            convertView.findViewById(R.id.v_galery_selected).setVisibility(selected.contains(images.get(position)) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
