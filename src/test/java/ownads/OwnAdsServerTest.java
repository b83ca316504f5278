package ownads;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The backend stand-in's rules for own ads: who may change what, once-a-day refresh, what a post must hold. */
public class OwnAdsServerTest extends OwnAdsSupport {
    static final String ME = "email=" + USER;

    static String call(String path, String form) throws Exception {
        return PostAdTest.call(path, form);
    }

    @Test
    public void managingRefusesWhatIsNotMineOrNotPossible() throws Exception {
        assertTrue(call("ManageShpalljet/getshpalljet", "email=nobody@app.example&page=0").startsWith("401"));
        assertEquals(1, call("ManageShpalljet/getshpalljet", ME + "&page=1").split("\"Id\"").length - 1);
        assertEquals("200 []", call("ManageShpalljet/getshpalljet", ME + "&page=2"));
        assertTrue(call("ManageShpalljet/fshijSHpalljen%20", ME + "&id=5101&vertikalja=3").startsWith("404"));
        assertTrue(call("ManageShpalljet/fshijSHpalljen%20", ME + "&id=5001&vertikalja=3").startsWith("404"));
        assertTrue(call("ManageShpalljet/riktheShpalljen", ME + "&id=5001&vertikalja=1").startsWith("400"));
        assertTrue(call("ManageShpalljet/rifreskoShpalljen", ME + "&id=5003&vertikalja=4").startsWith("400"));
        assertEquals("200 true", call("ManageShpalljet/rifreskoShpalljen", ME + "&id=5005&vertikalja=1"));
        assertTrue(call("ManageShpalljet/rifreskoShpalljen", ME + "&id=5005&vertikalja=1").startsWith("400"));
    }

    @Test
    public void aPostOrEditNeedsKnownPhotosItsFieldsAFutureExpiryAndATownOfItsCountry() throws Exception {
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
        String later = LocalDate.now().plusDays(10).format(day);
        String job = ME + "&Titulli=Shites&Kompania=Dyqani&Lloji=Me+orar&Kategorit=Shitje&Shteti=Kosov%C3%AB&Rajoni=Pej%C3%AB&DataSkadimitStr=" + later;
        assertTrue(call("PostPune/postopunen", job).contains("Ju lutem ngarkoni se paku nje foto"));
        assertTrue(call("PostPune/postopunen", job + "&fototmepresje=own5004").contains("Foto e panjohur"));
        assertTrue(call("PostImages/uploadimage", ME).startsWith("400"));
        String edit = job + "&postId=5004&fototmepresje=own5004";
        assertTrue(call("EditVetura/editcar", edit).startsWith("404"));
        assertTrue(call("EditPune/editjob", edit.replace("Kompania=Dyqani", "Kompania=")).contains("Mungon fusha Kompania"));
        assertTrue(call("EditPune/editjob", edit.replace("Rajoni=Pej%C3%AB", "Rajoni=Tiran%C3%AB")).startsWith("400"));
        assertTrue(call("EditPune/editjob", edit.replace(later, LocalDate.now().minusDays(1).format(day))).contains("Data e skadimit ka kaluar"));
        assertEquals("200 true", call("EditPune/editjob", edit));
        assertTrue(call("ManageShpalljet/getshpalljet", ME).contains("\"Kompania\":\"Dyqani\""));
        assertTrue(call("PostVetura/QytetetPerShtet", ME).startsWith("400"));
        assertEquals("200 [\"Shkup\",\"Tetovë\",\"Gostivar\",\"Kumanovë\"]", call("PostVetura/QytetetPerShtet", ME + "&shteti=Maqedoni"));
    }
}
