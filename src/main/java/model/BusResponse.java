/*
 * Sorts a JSON array of bus results into direct lines, one BusObject per object element, and
 * indirect lines, one list of BusObjects per nested-array element. Each element is first tried as
 * an object, and the NullPointerException that BusObject throws for an array sends it to the
 * second branch. The price map comes from the first object at position 0.
 */
package model;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

public class BusResponse {
    Map<String, CmimiSipasOperatorit> map;
    /**
     * Overwritten for each element, so it reflects only the last element that parsed successfully.
     */
    boolean indirectLine = false;
    ArrayList<BusObject> directBusesArrayList = new ArrayList<>();
    ArrayList<ArrayList<BusObject>> indirectBusesArrayList = new ArrayList<>();

    public BusResponse(JSONArray array){
        for (int i = 0;  i < array.length(); i++) {
            try{
                if (i == 0) {
                    initializeMap(array);
                }
                directBusesArrayList.add(new BusObject(array.optJSONObject(i)));
                indirectLine = false;
            }catch (Exception e){
                try {
                    if (i == 0) {
                        initializeMap(array.optJSONArray(i));
                    }
                    ArrayList<BusObject> temp = new ArrayList<>();
                    // If any inner element is not an object, the exception drops the whole group,
                    // including the BusObjects already built for it.
                    for (int j = 0; j < array.optJSONArray(i).length(); j++){
                        temp.add(new BusObject(array.optJSONArray(i).optJSONObject(j)));
                    }
                    indirectBusesArrayList.add(temp);
                    indirectLine = true;
                }catch (Exception ignored){

                }
            }
        }
    }


    public void initializeMap(JSONArray Json){
        try {
            // Any failure here is swallowed and leaves map null.
            BusObject dict = new BusObject(Json.optJSONObject(0));
            map = dict.getCmimetSipasOperatorit();

        }catch (Exception ignored) {

        }
    }

    public Map<String, CmimiSipasOperatorit> getMap(){
        return map;
    }

    public ArrayList<BusObject> getBusesArrayList(){
        return  directBusesArrayList;
    }

    public ArrayList<ArrayList<BusObject>> getInd(){
        return  indirectBusesArrayList;
    }

    public boolean isIndirectLine() {
        return indirectLine;
    }
}
