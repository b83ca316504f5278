/*
 * Wraps a reply that may carry a weather object and a news object, and builds a WeatherSotObject
 * and a CatMrNews from them when present. The constructor never sets vetura, patundshmeri, puna or
 * celulare; those stay null until a setter fills them. A null jsonObject leaves every field null.
 */
package model;

import org.json.JSONObject;

public class TopShpalljet {
    private Object vetura = null;
    private Object patundshmeri =null;
    private Object puna =null;
    private Object celulare =null;
    private WeatherSotObject weather =null;
    private CatMrNews news = null;

    public TopShpalljet(JSONObject jsonObject){
        if (jsonObject != null){
            // optJSONObject also returns null for a value that is not an object, so a weather or
            // news entry of another type is skipped rather than passed on.
            if (jsonObject.optJSONObject("weather") != null) {
                weather = new WeatherSotObject(jsonObject.optJSONObject("weather"));
            }
            if (jsonObject.optJSONObject("news") != null)
            {
                news = new CatMrNews(jsonObject.optJSONObject("news"),0);
            }
        }
    }
    public Object getVetura() {
        return vetura;
    }

    public void setVetura(Object vetura) {
        this.vetura = vetura;
    }

    public Object getPatundshmeri() {
        return patundshmeri;
    }

    public void setPatundshmeri(Object patundshmeri) {
        this.patundshmeri = patundshmeri;
    }

    public Object getPuna() {
        return puna;
    }

    public void setPuna(Object puna) {
        this.puna = puna;
    }

    public Object getCelulare() {
        return celulare;
    }

    public void setCelulare(Object celulare) {
        this.celulare = celulare;
    }

    public WeatherSotObject getWeather() {
        return weather;
    }

    public void setWeather(WeatherSotObject weather) {
        this.weather = weather;
    }

    public CatMrNews getNews() {
        return news;
    }

    public void setNews(CatMrNews news) {
        this.news = news;
    }
}
