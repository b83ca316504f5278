/*
 * Builds the option lists for a filter screen from a JSON response. The constructor takes one
 * object and copies the "title" of each entry under a set of keys into a separate list per key. It
 * always reads "keys", "shtetet" and "rajonet", and reads the other keys only for the category
 * that uses them. getArrayBasedOnKey then returns a list by the same key string the JSON used, and
 * two setters later replace the "modelet" and "rajonet" lists. Every getter returns the live list,
 * so callers and this model share one copy of each.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FiltersModel
{
    /**
     * Parallel to keysArray: the constructor adds one empty string for each key, so index i here
     * lines up with keysArray index i. For example, three keys give ["", "", ""]. Nothing in this
     * class writes other values, so callers change entries through the list returned by
     * getSelectedFilters.
     */
    ArrayList<String> selectedFilters = new ArrayList<>();

    /**
     * Filled for every category from the "title" of each object under "shtetet". rajonetArray is
     * filled the same way from "rajonet" and can later be replaced by setRajonetArray.
     */
    ArrayList<String> shtetetArray = new ArrayList<>();
    ArrayList<String> rajonetArray = new ArrayList<>();
    /**
     * Plain strings read directly from "keys", not "title" values from objects as in every other
     * list the constructor fills.
     */
    ArrayList<String> keysArray = new ArrayList<>();
    /**
     * llojetArray is also filled for "Celulare" and "Pune". The two qmimet lists, marrveshjeArray
     * and urgjentArray are also filled for "Celulare" and "Patundshmeri". The remaining lists down
     * to targatArray, apart from modeletArray, are filled only for "Vetura".
     */
    ArrayList<String> llojetArray = new ArrayList<>();
    /**
     * Never filled by the constructor, so it stays empty until setModeletArray is called.
     */
    ArrayList<String> modeletArray = new ArrayList<>();
    ArrayList<String> lendetDjegseArray = new ArrayList<>();
    ArrayList<String> marshetArray = new ArrayList<>();
    ArrayList<String> qmimetNgaArray = new ArrayList<>();
    ArrayList<String> qmimetDeriArray = new ArrayList<>();
    ArrayList<String> kmNgaArray = new ArrayList<>();
    ArrayList<String> kmDeriArray = new ArrayList<>();
    ArrayList<String> vitetArray = new ArrayList<>();
    ArrayList<String> marrveshjeArray = new ArrayList<>();
    ArrayList<String> urgjentArray = new ArrayList<>();
    ArrayList<String> vitetDeriArray = new ArrayList<>();
    ArrayList<String> targatArray = new ArrayList<>();

    /**
     * llojetShpallesArray is filled for "Celulare" and "Patundshmeri", and kategoritArray for
     * "Patundshmeri" and "Pune". The nrDhomave and two kuadratura lists are filled only for
     * "Patundshmeri".
     */
    ArrayList<String> llojetShpallesArray = new ArrayList<>();
    ArrayList<String> kategoritArray = new ArrayList<>();
    ArrayList<String> nrDhomaveArray = new ArrayList<>();
    ArrayList<String> kuadraturaNgaArray = new ArrayList<>();
    ArrayList<String> kuadraturaDeriArray = new ArrayList<>();

    /**
     * These three lists are filled only when categoryName is "Pune".
     */
    ArrayList<String> kompanitArray = new ArrayList<>();
    ArrayList<String> datatprejArray = new ArrayList<>();
    ArrayList<String> datatperskadimArray = new ArrayList<>();


    /**
     * Leaves every list empty, including selectedFilters. getArrayBasedOnKey still returns an
     * empty list for any key it knows.
     */
    public FiltersModel()
    {

    }

    /**
     * Reads response[0][0] as the filter object and appends titles in JSON order, keeping
     * duplicates. A category other than the four in the switch fills only keys, shtetet and
     * rajonet. A null categoryName throws NullPointerException at the switch, because Java cannot
     * switch on a null String.
     */
    public FiltersModel(JSONArray response, String categoryName)throws JSONException
    {
        // The first element of response must itself be an array: optJSONArray returns null
        // otherwise, and the next line would then throw NullPointerException. getJSONObject(0)
        // throws JSONException if that array has no object at index 0.
        JSONArray filtersResponse = response.optJSONArray(0);
        JSONObject firstObj = filtersResponse.getJSONObject(0);

        //Keys
        JSONArray keysArr= firstObj.optJSONArray("keys");
        // Every key read with optJSONArray here and below must be present as an array.
        // optJSONArray returns null for a missing or non-array value, and the loop's length() call
        // would then throw NullPointerException.
        for (int i = 0; i < keysArr.length(); i++)
        {
            // Keys are plain strings, and optString turns a null entry into an empty string. Each
            // key also adds one "" to selectedFilters, so the two lists always have the same
            // length after construction.
            String keyStr = keysArr.optString(i);
            keysArray.add(keyStr);
            selectedFilters.add("");
        }

        //Shtetet
        JSONArray shtetetArr= firstObj.optJSONArray("shtetet");
        for (int i = 0; i < shtetetArr.length(); i++)
        {
            // Each entry must be an object, since optJSONObject returns null for anything else and
            // the next call would throw. optString("title") gives "" for an object without a
            // title, so such an entry still adds an empty string. The same holds for every loop
            // below.
            JSONObject shtetetObj = shtetetArr.optJSONObject(i);
            String shtetetStr = shtetetObj.optString("title");

            shtetetArray.add(shtetetStr);
        }


        //Rajonet
        JSONArray rajonetArr= firstObj.optJSONArray("rajonet");
        for (int i = 0; i < rajonetArr.length(); i++)
        {
            JSONObject rajonetObj = rajonetArr.optJSONObject(i);
            String rajonetStr = rajonetObj.optString("title");

            rajonetArray.add(rajonetStr);
        }

        // Chooses which further keys to read. The labels must match categoryName exactly, case
        // included; for example "vetura" matches no case and leaves every category list empty.
        switch (categoryName)
        {
            // Reads twelve keys, the widest set. It includes both the "nga" and "deri" lists for
            // qmimet and km, and "vitet" together with "vitetderi".
            case ("Vetura"):
                //Llojet
                JSONArray llojetArr= firstObj.optJSONArray("llojet");
                for (int i = 0; i < llojetArr.length(); i++)
                {
                    JSONObject llojetObj = llojetArr.optJSONObject(i);
                    String llojetStr = llojetObj.optString("title");

                    llojetArray.add(llojetStr);
                }

                //Lendet Djegse
                JSONArray fuelArr= firstObj.optJSONArray("lendetdjegse");
                for (int i = 0; i < fuelArr.length(); i++)
                {
                    JSONObject fuelObj = fuelArr.optJSONObject(i);
                    String fuelStr = fuelObj.optString("title");

                    lendetDjegseArray.add(fuelStr);
                }

                //Marshet
                JSONArray marshetArr= firstObj.optJSONArray("marshet");
                for (int i = 0; i < marshetArr.length(); i++)
                {
                    JSONObject marshetObj = marshetArr.optJSONObject(i);
                    String marshetStr = marshetObj.optString("title");

                    marshetArray.add(marshetStr);
                }

                //Qmimet Nga
                JSONArray qmimetNgaArr= firstObj.optJSONArray("qmimetnga");
                for (int i = 0; i < qmimetNgaArr.length(); i++)
                {
                    JSONObject qmimetNgaObj = qmimetNgaArr.optJSONObject(i);
                    String qmimetNgaStr = qmimetNgaObj.optString("title");

                    qmimetNgaArray.add(qmimetNgaStr);
                }

                //Qmimet Deri
                JSONArray qmimetDeriArr= firstObj.optJSONArray("qmimetderi");
                for (int i = 0; i < qmimetDeriArr.length(); i++)
                {
                    JSONObject qmimetDeriObj = qmimetDeriArr.optJSONObject(i);
                    String qmimetDeriStr = qmimetDeriObj.optString("title");

                    qmimetDeriArray.add(qmimetDeriStr);
                }

                //km Nga
                JSONArray kmNgaArr= firstObj.optJSONArray("kmnga");
                for (int i = 0; i < kmNgaArr.length(); i++)
                {
                    JSONObject kmNgaObj = kmNgaArr.optJSONObject(i);
                    String kmNgaStr = kmNgaObj.optString("title");

                    kmNgaArray.add(kmNgaStr);
                }

                //km Deri
                JSONArray kmDeriArr= firstObj.optJSONArray("kmderi");
                for (int i = 0; i < kmDeriArr.length(); i++)
                {
                    JSONObject kmDeriObj = kmDeriArr.optJSONObject(i);
                    String kmDeriStr = kmDeriObj.optString("title");

                    kmDeriArray.add(kmDeriStr);
                }

                //Vitet
                JSONArray vitetArr= firstObj.optJSONArray("vitet");
                for (int i = 0; i < vitetArr.length(); i++)
                {
                    JSONObject vitetObj = vitetArr.optJSONObject(i);
                    String vitetStr = vitetObj.optString("title");

                    vitetArray.add(vitetStr);
                }

                //Marrveshje
                JSONArray marrveshjeArr= firstObj.optJSONArray("marrveshje");
                for (int i = 0; i < marrveshjeArr.length(); i++)
                {
                    JSONObject marrveshjeObj = marrveshjeArr.optJSONObject(i);
                    String marrveshjeStr = marrveshjeObj.optString("title");

                    marrveshjeArray.add(marrveshjeStr);
                }

                //Urgjent
                JSONArray urgjentArr= firstObj.optJSONArray("urgjent");
                for (int i = 0; i < urgjentArr.length(); i++)
                {
                    JSONObject urgjentObj = urgjentArr.optJSONObject(i);
                    String urgjentStr = urgjentObj.optString("title");

                    urgjentArray.add(urgjentStr);
                }

                //Vitet Deri
                JSONArray vitetDeriArr= firstObj.optJSONArray("vitetderi");
                for (int i = 0; i < vitetDeriArr.length(); i++)
                {
                    JSONObject vitetDeriObj = vitetDeriArr.optJSONObject(i);
                    String vitetDeriStr = vitetDeriObj.optString("title");

                    vitetDeriArray.add(vitetDeriStr);
                }

                //Targat
                JSONArray targatArr= firstObj.optJSONArray("targat");
                for (int i = 0; i < targatArr.length(); i++)
                {
                    JSONObject targatObj = targatArr.optJSONObject(i);
                    String targatStr = targatObj.optString("title");

                    targatArray.add(targatStr);
                }
                // Without this break, control would fall into the "Celulare" case and append its
                // titles onto lists already filled here. For example, llojetArray would then hold
                // both sets of "llojet" titles.
                break;

            // Reads six keys, including "llojeteshpalljes", which "Vetura" does not read. The
            // marshet, km, vitet and targat lists stay empty for this category.
            case ("Celulare"):
                //Llojet
                JSONArray llojetCelArr= firstObj.optJSONArray("llojet");
                for (int i = 0; i < llojetCelArr.length(); i++)
                {
                    JSONObject llojetCelObj = llojetCelArr.optJSONObject(i);
                    String llojetCelStr = llojetCelObj.optString("title");

                    llojetArray.add(llojetCelStr);
                }

                //Qmimet Nga
                JSONArray qmimetNgaCelArr= firstObj.optJSONArray("qmimetnga");
                for (int i = 0; i < qmimetNgaCelArr.length(); i++)
                {
                    JSONObject qmimetNgaCelObj = qmimetNgaCelArr.optJSONObject(i);
                    String qmimetNgaCelStr = qmimetNgaCelObj.optString("title");

                    qmimetNgaArray.add(qmimetNgaCelStr);
                }

                //Qmimet Deri
                JSONArray qmimetDeriCelArr= firstObj.optJSONArray("qmimetderi");
                for (int i = 0; i < qmimetDeriCelArr.length(); i++)
                {
                    JSONObject qmimetDeriCelObj = qmimetDeriCelArr.optJSONObject(i);
                    String qmimetDeriCelStr = qmimetDeriCelObj.optString("title");

                    qmimetDeriArray.add(qmimetDeriCelStr);
                }

                //Marrveshje
                JSONArray marrveshjeCelArr= firstObj.optJSONArray("marrveshje");
                for (int i = 0; i < marrveshjeCelArr.length(); i++)
                {
                    JSONObject marrveshjeCelObj = marrveshjeCelArr.optJSONObject(i);
                    String marrveshjeCelStr = marrveshjeCelObj.optString("title");

                    marrveshjeArray.add(marrveshjeCelStr);
                }

                //Urgjent
                JSONArray urgjentCelArr= firstObj.optJSONArray("urgjent");
                for (int i = 0; i < urgjentCelArr.length(); i++)
                {
                    JSONObject urgjentCelObj = urgjentCelArr.optJSONObject(i);
                    String urgjentCelStr = urgjentCelObj.optString("title");

                    urgjentArray.add(urgjentCelStr);
                }

                //Lloj shpalljes
                JSONArray llojetShpalljesArr= firstObj.optJSONArray("llojeteshpalljes");
                // The JSON key is "llojeteshpalljes" while the field is llojetShpallesArray.
                // getArrayBasedOnKey maps that same key string to this field, so both spellings
                // must stay as they are.
                for (int i = 0; i < llojetShpalljesArr.length(); i++)
                {
                    JSONObject llojetShpalljesObj = llojetShpalljesArr.optJSONObject(i);
                    String llojetShpalljesStr = llojetShpalljesObj.optString("title");

                    llojetShpallesArray.add(llojetShpalljesStr);
                }
                break;

            // Reads nine keys and is the only case that fills nrDhomaveArray and the two
            // kuadratura lists.
            case("Patundshmeri"):
                //Kategorit
                JSONArray kategoritArr= firstObj.optJSONArray("kategorit");
                for (int i = 0; i < kategoritArr.length(); i++)
                {
                    JSONObject kategoritObj = kategoritArr.optJSONObject(i);
                    String kategoritStr = kategoritObj.optString("title");

                    kategoritArray.add(kategoritStr);
                }

                //Nr.dhomave
                JSONArray nrdhomaveArr= firstObj.optJSONArray("nrdhomave");
                for (int i = 0; i < nrdhomaveArr.length(); i++)
                {
                    JSONObject nrdhomaveObj = nrdhomaveArr.optJSONObject(i);
                    String nrdhomaveStr = nrdhomaveObj.optString("title");

                    nrDhomaveArray.add(nrdhomaveStr);
                }

                //Kuadratura Nga
                JSONArray kuadraturaNgaArr= firstObj.optJSONArray("kuadraturatnga");
                // The JSON keys are "kuadraturatnga" and "kuadraturatderi", spelled with a "t".
                // These match the labels in getArrayBasedOnKey rather than the field names.
                for (int i = 0; i < kuadraturaNgaArr.length(); i++)
                {
                    JSONObject kuadraturaNgaObj = kuadraturaNgaArr.optJSONObject(i);
                    String kuadraturaNgaStr = kuadraturaNgaObj.optString("title");

                    kuadraturaNgaArray.add(kuadraturaNgaStr);
                }

                //Kuadratura Deri
                JSONArray kuadraturaDeriArr= firstObj.optJSONArray("kuadraturatderi");
                for (int i = 0; i < kuadraturaDeriArr.length(); i++)
                {
                    JSONObject kuadraturaDeriObj = kuadraturaDeriArr.optJSONObject(i);
                    String kuadraturaDeriStr = kuadraturaDeriObj.optString("title");

                    kuadraturaDeriArray.add(kuadraturaDeriStr);
                }

                //Qmimet Nga
                JSONArray qmimetNgaPatArr= firstObj.optJSONArray("qmimetnga");
                for (int i = 0; i < qmimetNgaPatArr.length(); i++)
                {
                    JSONObject qmimetNgaPatObj = qmimetNgaPatArr.optJSONObject(i);
                    String qmimetNgaPatStr = qmimetNgaPatObj.optString("title");

                    qmimetNgaArray.add(qmimetNgaPatStr);
                }

                //Qmimet Deri
                JSONArray qmimetDeriPatArr= firstObj.optJSONArray("qmimetderi");
                for (int i = 0; i < qmimetDeriPatArr.length(); i++)
                {
                    JSONObject qmimetDeriPatObj = qmimetDeriPatArr.optJSONObject(i);
                    String qmimetDeriPatStr = qmimetDeriPatObj.optString("title");

                    qmimetDeriArray.add(qmimetDeriPatStr);
                }

                //Lloj shpalljes
                JSONArray llojetShpalljesPatArr= firstObj.optJSONArray("llojeteshpalljes");
                for (int i = 0; i < llojetShpalljesPatArr.length(); i++)
                {
                    JSONObject llojetShpalljesPatObj = llojetShpalljesPatArr.optJSONObject(i);
                    String llojetShpalljesPatStr = llojetShpalljesPatObj.optString("title");

                    llojetShpallesArray.add(llojetShpalljesPatStr);
                }

                //Marrveshje
                JSONArray marrveshjePatArr= firstObj.optJSONArray("marrveshje");
                for (int i = 0; i < marrveshjePatArr.length(); i++)
                {
                    JSONObject marrveshjePatObj = marrveshjePatArr.optJSONObject(i);
                    String marrveshjePatStr = marrveshjePatObj.optString("title");

                    marrveshjeArray.add(marrveshjePatStr);
                }

                //Urgjent
                JSONArray urgjentPatArr= firstObj.optJSONArray("urgjent");
                for (int i = 0; i < urgjentPatArr.length(); i++)
                {
                    JSONObject urgjentPatObj = urgjentPatArr.optJSONObject(i);
                    String urgjentPatStr = urgjentPatObj.optString("title");

                    urgjentArray.add(urgjentPatStr);
                }
                break;

            // Reads five keys and is the only case that fills kompanitArray, datatprejArray and
            // datatperskadimArray.
            case("Pune"):
                //Kategorit
                JSONArray kategoritPunArr= firstObj.optJSONArray("kategorit");
                for (int i = 0; i < kategoritPunArr.length(); i++)
                {
                    JSONObject kategoritPunObj = kategoritPunArr.optJSONObject(i);
                    String kategoritPunStr = kategoritPunObj.optString("title");

                    kategoritArray.add(kategoritPunStr);
                }

                //Kompanit
                JSONArray kompanitPunArr= firstObj.optJSONArray("kompanit");
                for (int i = 0; i < kompanitPunArr.length(); i++)
                {
                    JSONObject kompanitPunObj = kompanitPunArr.optJSONObject(i);
                    String kompanitPunStr = kompanitPunObj.optString("title");

                    kompanitArray.add(kompanitPunStr);
                }

                //Llojet
                JSONArray llojetPunArr= firstObj.optJSONArray("llojet");
                for (int i = 0; i < llojetPunArr.length(); i++)
                {
                    JSONObject llojetPunObj = llojetPunArr.optJSONObject(i);
                    String llojetPunStr = llojetPunObj.optString("title");

                    llojetArray.add(llojetPunStr);
                }

                //Data e publikimit
                JSONArray datatprej= firstObj.optJSONArray("datatprej");
                for (int i = 0; i < datatprej.length(); i++)
                {
                    JSONObject datatprejObj = datatprej.optJSONObject(i);
                    String datatprejStr = datatprejObj.optString("title");

                    datatprejArray.add(datatprejStr);
                }

                //Data e skadimit
                JSONArray datatperskadimArr= firstObj.getJSONArray("datatperskadim");
                // The array above is the only one read with getJSONArray. A missing or non-array
                // "datatperskadim" therefore throws JSONException from the constructor, rather
                // than a NullPointerException in this loop.
                for (int i = 0; i < datatperskadimArr.length(); i++)
                {
                    JSONObject datatperskadimObj = datatperskadimArr.optJSONObject(i);
                    String datatperskadimStr = datatperskadimObj.optString("title");

                    datatperskadimArray.add(datatperskadimStr);
                }
                break;
        }
    }


    /**
     * Returns the live list, not a copy, as do all getters below. Changes a caller makes are seen
     * by this model and by getArrayBasedOnKey.
     */
    public ArrayList<String> getShtetetArray()
    {
        return shtetetArray;
    }

    public ArrayList<String> getRajonetArray() {
        return rajonetArray;
    }

    public ArrayList<String> getKeysArray() {
        return keysArray;
    }

    public ArrayList<String> getLlojetArray() {
        return llojetArray;
    }

    public ArrayList<String> getLendetDjegseArray() {
        return lendetDjegseArray;
    }

    public ArrayList<String> getMarshetArray() {
        return marshetArray;
    }

    public ArrayList<String> getQmimetNgaArray() {
        return qmimetNgaArray;
    }

    public ArrayList<String> getQmimetDeriArray() {
        return qmimetDeriArray;
    }

    public ArrayList<String> getKmNgaArray() {
        return kmNgaArray;
    }

    public ArrayList<String> getKmDeriArray() {
        return kmDeriArray;
    }

    public ArrayList<String> getVitetArray() {
        return vitetArray;
    }

    public ArrayList<String> getMarrveshjeArray() {
        return marrveshjeArray;
    }

    public ArrayList<String> getUrgjentArray() {
        return urgjentArray;
    }

    public ArrayList<String> getVitetDeriArray() {
        return vitetDeriArray;
    }

    public ArrayList<String> getTargatArray() {
        return targatArray;
    }

    public ArrayList<String> getLlojetShpallesArray() {
        return llojetShpallesArray;
    }

    public ArrayList<String> getKategoritArray() {
        return kategoritArray;
    }

    public ArrayList<String> getNrDhomaveArray() {
        return nrDhomaveArray;
    }

    public ArrayList<String> getKuadraturaNgaArray() {
        return kuadraturaNgaArray;
    }

    public ArrayList<String> getKuadraturaDeriArray() {
        return kuadraturaDeriArray;
    }

    public ArrayList<String> getKompanitArray() {
        return kompanitArray;
    }

    public ArrayList<String> getDatatprejArray() {
        return datatprejArray;
    }

    public ArrayList<String> getDatatperskadimArray() {
        return datatperskadimArray;
    }

    /**
     * Returns the list the constructor filled with one "" per key, so entry i pairs with entry i
     * of getKeysArray.
     */
    public ArrayList<String> getSelectedFilters() {
        return selectedFilters;
    }

    /**
     * Replaces the contents in place: it clears and then refills the same list. A list obtained
     * earlier from getModeletArray therefore sees the new values, and repeated calls do not pile
     * up. Entries are plain strings, so ["A","B"] leaves exactly ["A","B"].
     */
    public void setModeletArray(JSONArray arr) {
        modeletArray.clear();

        for (int i=0;i< arr.length();i++)
        {
            String model = arr.optString(i);
            modeletArray.add(model);
        }
    }

    /**
     * Replaces the rajonet titles the constructor loaded, again clearing and refilling the same
     * list. Unlike the constructor, it reads each entry as a plain string, so an array of objects
     * would store each object's JSON text instead of its title.
     */
    public void setRajonetArray(JSONArray arr) {
        rajonetArray.clear();

        for (int i=0;i< arr.length();i++)
        {
            String rajon = arr.optString(i);
            rajonetArray.add(rajon);
        }
    }

    public ArrayList<String> getModeletArray() {
        return modeletArray;
    }

    /**
     * Looks up a list by the key strings the constructor reads from JSON, plus "modelet"; "keys"
     * has no case. For example, "kmnga" returns kmNgaArray, which is empty unless the category was
     * "Vetura". Matching is exact and case-sensitive.
     */
    public ArrayList<String> getArrayBasedOnKey(String key)
    {
        switch (key) {
            case "shtetet":
                return getShtetetArray();
            case "rajonet":
                return getRajonetArray();
            case "llojet":
                return getLlojetArray();
            case "modelet":
                return getModeletArray();
            case "lendetdjegse":
                return getLendetDjegseArray();
            case "marshet":
                return getMarshetArray();
            case "qmimetnga":
                return getQmimetNgaArray();
            case "qmimetderi":
                return getQmimetDeriArray();
            case "kmnga":
                return getKmNgaArray();
            case "kmderi":
                return getKmDeriArray();
            case "vitet":
                return getVitetArray();
            case "marrveshje":
                return getMarrveshjeArray();
            case "urgjent":
                return getUrgjentArray();
            case "vitetderi":
                return getVitetDeriArray();
            case "targat":
                return getTargatArray();
            case "llojeteshpalljes":
                return getLlojetShpallesArray();
            case "kategorit":
                return getKategoritArray();
            case "nrdhomave":
                return getNrDhomaveArray();
            case "kuadraturatnga":
                return getKuadraturaNgaArray();
            case "kuadraturatderi":
                return getKuadraturaDeriArray();
            case "kompanit":
                return getKompanitArray();
            case "datatprej":
                return getDatatprejArray();
            case "datatperskadim":
                return getDatatperskadimArray();


        }

        // Reached for any key without a case, so callers get a NullPointerException rather than
        // null or an empty list. A null key fails earlier, at the switch itself.
        throw new NullPointerException();
    }
}
