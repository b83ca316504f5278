package fragments;

import adapters.FullScreenImageAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import java.util.ArrayList;

/**
 * Full-screen pager over a listing's photos, opened from DetailImageAdpater at the tapped photo.
 * Back (or the back icon) pops it off MainActivity's stack.
 */
public class FullScreenImagesFragment extends CustomFragment {

    ArrayList<String> photos = new ArrayList<>();
    int position;

    public FullScreenImagesFragment() {
    }

    public FullScreenImagesFragment(ArrayList<String> photos, int position) {
        this.photos = photos;
        this.position = position;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.full_screen_images_fragment, container, false);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            photos = savedInstanceState.getStringArrayList("photos");
            position = savedInstanceState.getInt("position");
        }
        ViewPager pager = (ViewPager) view.findViewById(R.id.full_screen_pager);
        FullScreenImageAdapter adapter = new FullScreenImageAdapter(getActivity());
        pager.setAdapter(adapter);
        adapter.setPhotosArray(photos);
        pager.setCurrentItem(position);

        view.findViewById(R.id.iv_close_full_screen).setOnClickListener(v -> getActivity().onBackPressed());
    }

    /**
     * Keeps the photos and the tapped position for a fragment the system creates again through the
     * empty constructor.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("photos", photos);
        outState.putInt("position", position);
    }

    /**
     * Lets MainActivity pop this fragment on back.
     */
    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
