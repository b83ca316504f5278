/*
 * Builds a list of SearchNewsModel items, one for each element of the given array, in the same
 * order.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchNews {
   public ArrayList<SearchNewsModel> lista = new ArrayList<>();
    public SearchNews(JSONArray array){
        for(int i=0; i<array.length(); i++) {
            JSONObject ob = array.optJSONObject(i);
            // Each element must be a JSON object, because a null from optJSONObject fails in the
            // constructor.
            lista.add(new SearchNewsModel(ob));
        }
    }

    public ArrayList<SearchNewsModel> getLista() {
        return lista;
    }
}
