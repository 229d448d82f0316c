/*
 * Describes one of six kinds of point of interest by looking up a position in static parallel
 * tables: list icon, pressed list icon, type key, display name, POI code, and a map icon pair. The
 * int constructor copies entry pos from every table except iconPressedList into instance fields,
 * and the no-argument getters return those copies. The getters that take pos read the tables
 * directly and ignore the instance, so any instance works as a lookup. Adding a kind means putting
 * its values at the same new index in every array.
 */
package com.obdania.community.mode.beans;

import com.obdania.community.R;

import java.io.Serializable;

public class KindOfPOIBean implements Serializable{


    private int icon;
    private String type;
    private String name;
    private String poiCode;
    private int iconPoi;
    private int iconPoiPressed;


    // The following arrays are parallel: the same index describes the same kind of POI.
    public static int[] iconList = {R.drawable.ic_bus, R.drawable.ic_subway, R.drawable.ic_school, R.drawable.ic_hospital,
            R.drawable.ic_bank, R.drawable.ic_police};

    public static int[] iconPressedList = {R.drawable.ic_bus_pressed, R.drawable.ic_subway_pressed, R.drawable.ic_school_pressed,
            R.drawable.ic_hospital_pressed, R.drawable.ic_bank_pressed, R.drawable.ic_police_pressed};

    public  static final String  TYPE_BUS="typeBus";
    public  static final String  TYPE_SUBWAY="typeSubway";
    public  static final String  TYPE_SCHOOL="typeSchool";
    public  static final String  TYPE_HOSPITAL="typeHospital";
    public  static final String  TYPE_BANK="typeBank";
    public  static final String  TYPE_POLICE="typePolice";
    public static String[] typeList = {TYPE_BUS, TYPE_SUBWAY, TYPE_SCHOOL,
            TYPE_HOSPITAL, TYPE_BANK, TYPE_POLICE};


    /**
     * Entries follow typeList order, so index 3 pairs TYPE_HOSPITAL with "医院".
     */
    public static String[] nameList = {"公交", "地铁", "学校", "医院",
            "银行", "警务"};


    /**
     * Positions 0 and 5 hold empty strings, so getPoiCode returns "" rather than null for the bus
     * and police kinds.
     */
    public static String[] poiCodeList = {"" ,"150500", "141200", "090100",
            "160100", ""};



    public static int[] iconPoiList = {R.drawable.ic_poi_bus, R.drawable.ic_poi_subway, R.drawable.ic_poi_school,
                R.drawable.ic_poi_hospital, R.drawable.ic_poi_bank, R.drawable.ic_poi_police};

    public static int[] iconPoiPressedList = {R.drawable.ic_poi_bus_pressed, R.drawable.ic_poi_subway_pressed, R.drawable.ic_poi_school_pressed,
                R.drawable.ic_poi_hospital_pressed, R.drawable.ic_poi_bank_pressed, R.drawable.ic_poi_police_pressed};

    /**
     * Leaves every field at 0 or null.
     */
    public KindOfPOIBean() {
    }

    /**
     * pos must be 0 to 5. A value outside that range throws ArrayIndexOutOfBoundsException on the
     * first lookup, so no object is built. Example: pos 2 stores TYPE_SCHOOL and poi code
     * "141200".
     */
    public KindOfPOIBean(int pos) {
        icon = getIcon(pos);
        type=getType(pos);
        name=getName(pos);
        poiCode=getPoiCode(pos);
        iconPoi=getIconPoi(pos);
        iconPoiPressed = getIconPoiPressed(pos);
    }

    /**
     * Has the same 0 to 5 range as the constructor and throws ArrayIndexOutOfBoundsException
     * outside it.
     */
    public  int getIcon(int pos){
        return iconList[pos];
    }

    public  int getIconPressed(int pos){
        return iconPressedList[pos];
    }

    public String getType(int pos){
        return typeList[pos];
    }

    public String getName(int pos){
        return nameList[pos];
    }

    public String getPoiCode(int pos){
        return poiCodeList[pos];
    }

    public int getIconPoi(int pos){
        return iconPoiList[pos];
    }

    public int getIconPoiPressed(int pos){
        return iconPoiPressedList[pos];
    }


    /**
     * Returns the value copied at construction, or 0 after the no-argument constructor.
     */
    public int getIcon() {
        return icon;
    }


    public String getType() {
        return type;
    }


    public String getName() {
        return name;
    }


    public String getPoiCode() {
        return poiCode;
    }

    public int getIconPoi() {
        return iconPoi;
    }

    public int getIconPoiPressed() {
        return iconPoiPressed;
    }
}
