package ownads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import brilalor.com.R;
import fragments.MenaxhoShpalljetFragment;
import fragments.PostoVeturaFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing one of my ads from its row; the form comes filled and the list shows the change. */
public class EditAdTest extends OwnAdsSupport {

    @Test
    public void editACarFromItsRow() throws Exception {
        loginAs(USER);
        launch();
        main.findViewById(R.id.postoShpallje).performClick();
        MenaxhoShpalljetFragment manage = shown(MenaxhoShpalljetFragment.class);
        RecyclerView list = manage.getView().findViewById(R.id.shpallje_recycler);
        waitFor("my ads", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Volkswagen Passat B7", ((TextView) row.findViewById(R.id.titulli_textview)).getText().toString());
        row.findViewById(R.id.edito_button).performClick();

        PostoVeturaFragment form = shown(PostoVeturaFragment.class);
        assertEquals("Edito shpalljen", text(form, R.id.posto_shpalljen));
        assertEquals("Volkswagen", text(form, R.id.lloji));
        assertEquals("Passat", text(form, R.id.modeli_shpalljes));
        assertEquals("7800", text(form, R.id.cmimi_shpalljes));
        type(form, R.id.titulli_shpalljes, "Volkswagen Passat B7 Highline");
        pick(form, R.id.viti, "2014");
        click(form, R.id.posto_shpalljen);

        waitFor("edited", () -> "Shpallja u editua me sukses".equals(ShadowToast.getTextOfLatestToast()) && !form.isAdded());
        waitFor("the reloaded list", () -> "Volkswagen Passat B7 Highline".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.titulli_textview)).getText().toString()));
        String kept = PostAdTest.call("ManageShpalljet/getshpalljet", "email=" + USER);
        assertTrue(kept, kept.contains("\"Titulli\":\"Volkswagen Passat B7 Highline\"") && kept.contains("\"Viti\":\"2014\""));
    }
}
