/*
 * One per-operator price entry, which Gson fills in BusObject from each object under "cso".
 */
package model;

public class CmimiSipasOperatorit {
        public int id;
        public int operatorID;
        public int start;
        public int end;
        public double price;
        public int valuta;
}
