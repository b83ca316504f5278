/*
 * Plain fields that Gson fills in BusObject from the "cmimet" object, matched by exact field name.
 */
package model;

public class CmimetModel {
    public String Nisja;
    public String Destinacioni;
    public int Pika_start;
    public int Pika_end;
    public double cmimi;
    public double cmimi_kthyese;
    public double cmimi_student_kthyese;
}
