/*
 * Parses a term, its score and a list of instances, each holding a sentence, url and domain, from
 * a JSON object; both the outer object and its Instance objects are Serializable.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CkaMendonBrilalor implements Serializable {
    private String term;
    private Integer score;
    private ArrayList<Instance> instances = new ArrayList<>();

    /**
     * As a non-static inner class, each Instance holds a reference to its enclosing
     * CkaMendonBrilalor, so serializing an Instance also writes that object.
     */
    public class Instance implements Serializable {
        private String sentence;
        private String url;
        private String domain;

        public Instance(JSONObject object) {
            this.sentence = object.optString("sentence");
            this.url = object.optString("url");
            this.domain = object.optString("domain");
        }

        public String getUrl() {
            return url;
        }

        public String getSentence() {
            return sentence;
        }

        public String getDomain() {
            return domain;
        }
    }

    public CkaMendonBrilalor(JSONObject object) {
        this.term = object.optString("term");
        // optInt gives 0 for a missing score, so score is never null despite its Integer type.
        this.score = object.optInt("score");

        // A missing "instances" key makes ja null, and the loop then throws NullPointerException.
        JSONArray ja = object.optJSONArray("instances");

        for (int i = 0; i < ja.length(); i++) {
            this.instances.add(new Instance(ja.optJSONObject(i)));
        }
    }

    public String getTerm() {
        return term;
    }

    public Integer getScore() {
        return score;
    }

    public ArrayList<Instance> getInstances() {
        return instances;
    }
}
