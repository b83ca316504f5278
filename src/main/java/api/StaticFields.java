/*
 * Holds fixed string values for search and click types, and two mutable static coordinate strings
 * shared by every class that reads them.
 */
package api;

public class StaticFields {
    public static final String Kerkimet_Web_Type = "WebSearch";
    /**
     * Has the same value as Klikimet_NewsSearch_Type, so comparisons cannot tell them apart.
     */
    public static final String Kerkimet_Lajme_Type = "NewsSearch";
    public static final String Kerkimet_Vetura_Type = "Vetura";
    public static final String Kerkimet_Pune_Type = "Pune";
    public static final String Kerkimet_Bus_Type = "Autobus";
    public static final String Kerkimet_Patundshmeri_Type = "Patundshmeri";
    public static final String Kerkimet_Celulare_Type = "Celulare";
    public static final String Klikimet_Search_Type = "Search";
    public static final String Klikimet_NewsSearch_Type = "NewsSearch";
    public static final String Klikimet_Patundshmeri_Type = "Patundshmeri";
    public static final String Klikimet_Pune_Type = "Pune";
    public static final String Klikimet_Vetura_Type = "Vetura";
    public static final String Klikimet_Celulare_Type = "Celulare";
    public static final String Klikimet_Moti_Type = "Moti";
    /**
     * It is neither final nor synchronized and starts empty. Every reader sees whatever value was
     * last assigned.
     */
    public static String latitude = "";
    public static String longditude = "";
}
